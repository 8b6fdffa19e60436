/*
 * Model's only method is a loadData taking a NetAllObserver, and Presenter and View declare
 * nothing.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：商城获取所有的商品
 */

public interface PriceAll {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
