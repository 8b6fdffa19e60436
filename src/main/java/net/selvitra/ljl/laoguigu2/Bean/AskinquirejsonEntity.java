/*
 * Adds a list of AskBean in data to the BaseEntity fields; getData hands back that same list, or
 * null before setData.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class AskinquirejsonEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<AskBean> data;

    public ArrayList<AskBean> getData() {
        return data;
    }

    public void setData(ArrayList<AskBean> data) {
        this.data = data;
    }
}
