/*
 * Wraps a response whose data is a list of MemberBean, beside the status and msg inherited from
 * BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class MemberAllEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<MemberBean> data;

    public ArrayList<MemberBean> getData() {
        return data;
    }

    public void setData(ArrayList<MemberBean> data) {
        this.data = data;
    }
}
