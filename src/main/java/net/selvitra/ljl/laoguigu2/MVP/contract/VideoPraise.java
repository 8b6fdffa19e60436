/*
 * Model's loadData takes only a NetAllObserver, and View and Presenter declare nothing.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：视频点赞
 */

public interface VideoPraise {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(NetAllObserver netAllObserver);
    }

    interface View{}

    interface Presenter{}



}
