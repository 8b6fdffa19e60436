/*
 * Wraps a response whose data is a list of CarouselimgsBean, beside the status and msg inherited
 * from BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.Bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;

public class SelectAllImgEntity<T>extends BaseEntity implements Serializable{
    private ArrayList<CarouselimgsBean> data;

    public ArrayList<CarouselimgsBean> getData() {
        return data;
    }

    public void setData(ArrayList<CarouselimgsBean> data) {
        this.data = data;
    }
}
