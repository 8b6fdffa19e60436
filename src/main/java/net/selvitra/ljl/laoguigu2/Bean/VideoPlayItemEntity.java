/*
 * Wraps a response whose data is a list of VideoPlayDataBean; it takes no type parameter and does
 * not declare Serializable.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class VideoPlayItemEntity extends BaseEntity{
    private ArrayList<VideoPlayDataBean> data;

    public void setData(ArrayList<VideoPlayDataBean> data) {
        this.data = data;
    }

    public ArrayList<VideoPlayDataBean> getData() {
        return data;
    }
}
