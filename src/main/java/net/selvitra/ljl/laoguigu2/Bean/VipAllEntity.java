/*
 * Wraps a response holding a list of VipBean as data plus a separate vipsum string, beside the
 * status and msg inherited from BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

//会员价格列表
public class VipAllEntity<T> extends BaseEntity implements Serializable {
    private String vipsum;
    private ArrayList<VipBean> data;

    public ArrayList<VipBean> getData() {
        return data;
    }

    public void setData(ArrayList<VipBean> data) {
        this.data = data;
    }

    public String getVipsum() {
        return vipsum;
    }

    public void setVipsum(String vipsum) {
        this.vipsum = vipsum;
    }
}
