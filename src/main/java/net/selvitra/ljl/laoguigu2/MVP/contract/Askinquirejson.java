package net.selvitra.ljl.laoguigu2.MVP.contract;

import android.os.Bundle;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：接口联动
 */

public interface Askinquirejson {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * antistop, the search keyword, is passed as a string, matching Askaddjson.
         */
        void loadData(String antistop,NetAllObserver netAllObserver);
    }

    /**
     * IndentUserPurchase declares the same method set, but the two are separate interfaces, so a
     * change to one does not carry over to the other.
     */
    interface Presenter{

        /**
         * 进入详情
         */
        void process(Bundle bundle);

        /**
         * 请求列表数据
         * @param cats
         */
        void loadData(String cats);

        /**
         * 下拉刷新
         * @param cats
         */
        void pullToRefresh(boolean cats);

        void loadPictureData(String cats);

        void notifyDataThemeChanged(List<String> cats,int themeId);

        /**
         * 标题栏
         * @param title
         */
        void refreshHeaderTag(String title);

        /**
         * 失败的逻辑
         * @param errMsg
         */
        void fail(String errMsg);

        /**
         * 第一次进入
         * @param intent
         * @param savedInstanceState
         */
        void initData(Bundle intent, Bundle savedInstanceState);

        /**
         * 屏幕旋转
         * @param outState
         */
        void onSaveInstanceState(Bundle outState);

        void requestError();
    }
    interface  View{

        /**
         *显示数据
         */
        void updateData(List<String> categories);

        void updateHeaderView(String title);

        /**
         * 刷新
         * @param title
         */
        void refreshHeaderTag(String title);

        /**
         * Taking CharSequence lets callers pass styled text as well as a plain String.
         */
        void showMessage(CharSequence errMsg);

        void showRequestError();

        /**
         * This is kept separate from showRequestError. Neither takes an argument, so any message
         * text comes from the view.
         */
        void showLoadMoreRequestError();

    }
}
