/*
 * Wraps a response whose data is a list of VideoBean, beside the status and msg inherited from
 * BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

//观看历史视频
public class VideoHistoryEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<VideoBean> data;

    public ArrayList<VideoBean> getData() {
        return data;
    }

    public void setData(ArrayList<VideoBean> data) {
        this.data = data;
    }
}
