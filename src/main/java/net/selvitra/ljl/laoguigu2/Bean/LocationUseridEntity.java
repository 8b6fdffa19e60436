/*
 * Adds a list of LocationBean in data to the BaseEntity fields; getData returns the stored list,
 * null until setData runs.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class LocationUseridEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<LocationBean> data;

    public ArrayList<LocationBean> getData() {
        return data;
    }

    public void setData(ArrayList<LocationBean> data) {
        this.data = data;
    }
}
