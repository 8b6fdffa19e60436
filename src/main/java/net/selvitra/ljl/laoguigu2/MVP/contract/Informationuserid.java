/*
 * Model's loadData needs no arguments besides a NetAllObserver, and View and Presenter are empty
 * interfaces.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：获取所有咨询板块
 */

public interface Informationuserid {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface Presenter{}
}
