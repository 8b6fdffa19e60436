/*
 * Pairs a Model whose loadData takes phone, code, password and autype strings with a Presenter
 * holding the method list of Askinquirejson and an empty View.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import android.os.Bundle;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：密码登录
 */

public interface UserLogin {
    /**
     *Model层的方法
     */
    interface Model{
        /**
         * Only code, password and autype accompany the phone, fewer fields than UserCodeLogin
         * takes.
         */
        public void loadData(String phone, String code,String password,String autype,NetAllObserver netAllObserver);
    }

    /**
     * Presenter's loadData takes one String and no observer, so it does not match Model's
     * signature.
     */
    interface Presenter{
        void process(Bundle bundle);
        void loadData(String cats);
        void pullToRefresh(boolean cats);
        void loadPictureData(String cats);
        void notifyDataThemeChanged(List<String> cats,int themeId);
        void refreshHeaderTag(String title);
        void fail(String errMsg);
        void initData(Bundle intent, Bundle savedInstanceState);
        void onSaveInstanceState(Bundle outState);
        void requestError();
    }


    /**
     * Declares no methods, unlike the View of Askinquirejson.
     */
    interface  View{

    }
}
