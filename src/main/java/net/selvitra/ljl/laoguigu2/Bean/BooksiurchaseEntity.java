/*
 * Holds a single booksWithBLOBsBean, not a list, in data beside the BaseEntity fields; getData
 * returns null before setData.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class BooksiurchaseEntity<T> extends BaseEntity implements Serializable {
    private booksWithBLOBsBean data;

    public booksWithBLOBsBean getData() {
        return data;
    }

    public void setData(booksWithBLOBsBean data) {
        this.data = data;
    }
}
