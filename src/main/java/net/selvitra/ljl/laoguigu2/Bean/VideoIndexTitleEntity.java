/*
 * Wraps a response whose data is a list of StuCategoryalljsonBean, beside the status and msg
 * inherited from BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

//总课程类型
public class VideoIndexTitleEntity<T> extends BaseEntity implements Serializable {

    //课程类型名字 列表
    private List<StuCategoryalljsonBean> data;

    public List<StuCategoryalljsonBean> getData() {
        return data;
    }

    public void setData(List<StuCategoryalljsonBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints status and data but not msg; a null data list throws NullPointerException here.
        return "VideoIndexTitleEntity{" +
                "status='" + status + '\'' +
                ", data=" + data.toString() +
                '}';
    }
}
