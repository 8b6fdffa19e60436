/*
 * Model's loadData takes orderDelete and addressId, both as strings, then a NetAllObserver, and
 * View and Presenter are empty.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：删除收件地址
 */

public interface LocationRemove {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(String orderDelete,String addressId,NetAllObserver netAllObserver);
    }
    interface View{

    }
    interface  Presenter{}
}
