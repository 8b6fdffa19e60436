/*
 * Model's loadData takes just a NetAllObserver, and Presenter and View are both empty interfaces.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：会员获取所有
 */

public interface MemberAll {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
