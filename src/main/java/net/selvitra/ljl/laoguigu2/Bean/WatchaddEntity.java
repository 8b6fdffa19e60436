/*
 * Wraps a response whose data is a list of CategoryItemBean, beside the status and msg inherited
 * from BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class WatchaddEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<CategoryItemBean> data;

    public ArrayList<CategoryItemBean> getData() {
        return data;
    }

    public void setData(ArrayList<CategoryItemBean> data) {
        this.data = data;
    }
}
