/*
 * Reply wrapper that carries BaseEntity's status and msg plus a list of VideoDataBean, and prints
 * all three.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class VideoIndexEntity<T> extends BaseEntity implements Serializable {
    private ArrayList<VideoDataBean> data;

    public ArrayList<VideoDataBean> getData() {
        return data;
    }

    public void setData(ArrayList<VideoDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Reads the protected status and msg fields inherited from BaseEntity; the data list
        // prints through ArrayList's toString, which calls VideoDataBean.toString for each entry.
        return "VideoIndexEntity{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
