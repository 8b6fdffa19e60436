/*
 * Model's loadData takes an int newsId and a NetAllObserver, and View and Presenter declare
 * nothing.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：资讯的删除
 */

public interface Informationremove {
    /**
     * Model层的方法
     */
    interface Model{
        void  loadData(int newsId, NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
