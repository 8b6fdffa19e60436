package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：注册密码相关
 */

public interface UserRegister {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * Arguments go in the order phone, code, password. All three are strings, so
         * swapping them still compiles.
         */
        void loadData(String phone,String code,String password,NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
