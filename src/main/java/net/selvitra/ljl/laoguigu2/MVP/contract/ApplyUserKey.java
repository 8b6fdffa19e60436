/*
 * Model's single loadData takes an int orderid and a NetAllObserver, and View and Presenter
 * declare nothing.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：申请用户授权Key
 */

public interface ApplyUserKey {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(int orderid,NetAllObserver netAllObserver);
    }

    interface View{

    }

    interface  Presenter{}
}
