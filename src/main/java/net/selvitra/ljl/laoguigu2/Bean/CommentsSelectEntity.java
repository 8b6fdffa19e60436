/*
 * Adds a list of UsercommentsBean in data to the BaseEntity fields; getData returns the stored
 * list, null until setData runs.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class CommentsSelectEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<UsercommentsBean> data;

    public ArrayList<UsercommentsBean> getData() {
        return data;
    }

    public void setData(ArrayList<UsercommentsBean> data) {
        this.data = data;
    }
}
