/*
 * Model's loadData takes only a NetAllObserver and no request parameters, and View and Presenter
 * declare nothing.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 *类描述：精选图书获取所有
 */

public interface BookAll {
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
