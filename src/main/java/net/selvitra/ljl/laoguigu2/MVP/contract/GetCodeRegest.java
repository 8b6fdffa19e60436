package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：注册验证码
 */

public interface  GetCodeRegest {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * Mirrors GetCode.Model, with the same phone and autype parameters.
         */
        void loadData(String phone,String autype,NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
