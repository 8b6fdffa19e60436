/*
 * Model's loadData takes only a NetAllObserver, and View and Presenter declare no methods.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：根据用户ID查询地址信息
 */

public interface LocationUserid {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(NetAllObserver netAllObserver);
    }
    interface View{

    }
    interface  Presenter{}
}
