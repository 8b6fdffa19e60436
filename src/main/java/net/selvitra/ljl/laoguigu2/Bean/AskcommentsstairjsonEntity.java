/*
 * Same shape as AskcommentssecondjsonEntity: BaseEntity fields plus an AskcommentsBean list in
 * data, returned as stored and null until set.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class AskcommentsstairjsonEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<AskcommentsBean> data;

    public ArrayList<AskcommentsBean> getData() {
        return data;
    }

    public void setData(ArrayList<AskcommentsBean> data) {
        this.data = data;
    }
}
