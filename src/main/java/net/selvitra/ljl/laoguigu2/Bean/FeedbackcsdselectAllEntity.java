/*
 * Adds a list of FeedbackBean in data to the BaseEntity fields; getData returns the list as
 * stored, or null before setData.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class FeedbackcsdselectAllEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<FeedbackBean> data;

    public ArrayList<FeedbackBean> getData() {
        return data;
    }

    public void setData(ArrayList<FeedbackBean> data) {
        this.data = data;
    }
}
