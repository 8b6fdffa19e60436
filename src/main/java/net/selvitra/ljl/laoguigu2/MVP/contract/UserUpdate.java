/*
 * Model's loadData takes pudatetype and password strings, then a NetAllObserver, and View and
 * Presenter are empty.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：修改用户信息根据条件
 */

public interface UserUpdate {
    /**
     * Model层的方法
     */
    interface Model{
        void  loadData(String pudatetype,String password,NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
