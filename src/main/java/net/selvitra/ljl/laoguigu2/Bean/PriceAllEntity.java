/*
 * Wraps a response whose data is a list of PriceBean, beside the status and msg inherited from
 * BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class PriceAllEntity<T>  extends BaseEntity implements Serializable{
    private ArrayList<PriceBean> data;

    public ArrayList<PriceBean> getData() {
        return data;
    }

    public void setData(ArrayList<PriceBean> data) {
        this.data = data;
    }
}
