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
         * Besides phone and code, this takes password, autype, ip, latitude and longitude strings.
         */
        void loadData(String phone,String code,String password,String autype,String ip,String latitude,String longitude,NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
