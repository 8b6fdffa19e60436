/*
 * Adds a list of InformationBean in data to the BaseEntity fields; getData returns the list as
 * stored, or null before setData.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class InformationEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<InformationBean> data;

    public ArrayList<InformationBean> getData() {
        return data;
    }

    public void setData(ArrayList<InformationBean> data) {
        this.data = data;
    }
}
