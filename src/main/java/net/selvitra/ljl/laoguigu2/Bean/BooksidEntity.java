package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

//Not generic: callers use it raw and read the typed list.
public class BooksidEntity extends BaseEntity implements Serializable {
    private ArrayList<BooksidBean> data;

    public ArrayList<BooksidBean> getData() {
        return data;
    }

    public void setData(ArrayList<BooksidBean> data) {
        this.data = data;
    }
}
