/*
 * Wraps a response whose data is a single PayWXBean, beside the status and msg inherited from
 * BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class PayWXEntity<T> extends BaseEntity implements Serializable {
    private PayWXBean data;

    public PayWXBean getData() {
        return data;
    }

    public void setData(PayWXBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Calls data.toString() directly, so a null data throws NullPointerException here.
        return "PayWXEntity{" +
                "data=" + data.toString() +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
