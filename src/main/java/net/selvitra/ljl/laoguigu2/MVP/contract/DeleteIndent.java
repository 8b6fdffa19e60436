/*
 * Model's loadData takes an int orderId and a NetAllObserver, and nothing here bounds orderId;
 * View and Presenter are empty.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 *类描述:通过id删除订单
 */

public interface DeleteIndent {

    /**
     * Model层的方法
     */
    interface Model{
        void loadData(int orderId,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
