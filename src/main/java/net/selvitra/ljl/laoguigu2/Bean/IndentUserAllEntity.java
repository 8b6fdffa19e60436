/*
 * Same shape as IndentEntity: BaseEntity fields plus an IndentBean list in data, returned as
 * stored and null until set.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class IndentUserAllEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<IndentBean> data;

    public ArrayList<IndentBean> getData() {
        return data;
    }

    public void setData(ArrayList<IndentBean> data) {
        this.data = data;
    }
}
