/*
 * Pairs a Model whose loadData takes only a NetAllObserver with a Presenter and View whose method
 * lists match those in Askinquirejson, declared here without Javadoc.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import android.os.Bundle;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：根据id获取订单
 */

public interface IndentUserPurchase {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(NetAllObserver netAllObserver);
    }

    /**
     * Presenter's loadData takes one String and no observer, unlike Model's, and pullToRefresh
     * takes a boolean named cats.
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
     * showMessage takes a CharSequence, while Presenter.fail takes a String.
     */
    interface  View{
        void updateData(List<String> categories);
        void updateHeaderView(String title);
        void refreshHeaderTag(String title);
        void showMessage(CharSequence errMsg);
        void showRequestError();
        void showLoadMoreRequestError();

    }
    
}
