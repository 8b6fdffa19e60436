/*
 * Reply wrapper that holds a single VideoBean as data next to BaseEntity's status and msg.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class VideoPlayerEntity<T> extends BaseEntity implements Serializable {
    private VideoBean data;

    public VideoBean getData() {
        return data;
    }

    public void setData(VideoBean data) {
        this.data = data;
    }
}
