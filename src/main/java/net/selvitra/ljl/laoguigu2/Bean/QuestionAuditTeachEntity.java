/*
 * Adds a list of QuestionTeacBean in data to the BaseEntity fields; getData returns the stored
 * list itself, null until setData runs.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class QuestionAuditTeachEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<QuestionTeacBean> data;

    public ArrayList<QuestionTeacBean> getData() {
        return data;
    }

    public void setData(ArrayList<QuestionTeacBean> data) {
        this.data = data;
    }
}
