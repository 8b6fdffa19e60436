package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：验证码登陆
 */

public interface UserCodeLogin {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * Besides the code, this sends device model, brand, color, channel and version strings.
         */
        void loadData(String phoneNumber,String verCode,String model,String brand,String color,String sourceChannel,String versionCode,NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
