/*
 * Wraps a response whose data is a list of StoreLocationsBean, beside the status and msg inherited
 * from BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class SelectAllEntity<T> extends BaseEntity implements Serializable{
    private ArrayList<StoreLocationsBean> data;

    public ArrayList<StoreLocationsBean> getData() {
        return data;
    }

    public void setData(ArrayList<StoreLocationsBean> data) {
        this.data = data;
    }
}
