/*
 * Model declares two loadData overloads, one with an int userId and one without, and View and
 * Presenter are empty.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：获取账户全部订单
 */

public interface IndentUserAll {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(int userId,NetAllObserver netAllObserver);
        void loadData(NetAllObserver netAllObserver);
    }
    
    interface  View{
        
    }
    
    interface  Presenter{}
}
