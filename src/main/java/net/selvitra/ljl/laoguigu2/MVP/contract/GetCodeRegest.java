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
         * Mirrors GetCode.Model, but names the number parameter phone rather than phoneNumber.
         */
        void loadData(String phone,String verCode,NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
