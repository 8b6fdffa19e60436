/*
 * Model's loadData takes phone and autype strings, then a NetAllObserver, and Presenter and View
 * declare no methods.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：获取验证码
 */

public interface GetCode {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(String phone,String autype,NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
