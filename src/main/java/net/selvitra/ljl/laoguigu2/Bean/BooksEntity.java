package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

//Not generic: callers use it raw and read the typed list.
public class BooksEntity extends BaseEntity implements Serializable {
    private ArrayList<BookListBean> data;

    public ArrayList<BookListBean> getData() {
        return data;
    }

    public void setData(ArrayList<BookListBean> data) {
        this.data = data;
    }
}
