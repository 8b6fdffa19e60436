/*
 * Wraps a response whose data is a single VersionsSelectBean, beside the inherited status and msg.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class VersionsSelectEntity<T> extends BaseEntity implements Serializable {
    private VersionsSelectBean data;

    public VersionsSelectBean getData() {
        return data;
    }

    public void setData(VersionsSelectBean data) {
        this.data = data;
    }
}
