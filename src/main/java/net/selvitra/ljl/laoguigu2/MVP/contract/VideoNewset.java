package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：最新视频
 */

public interface VideoNewset {
    /**
     *Model层的方法
     */
    interface Model{
        /**
         * All four overloads start with sort and word. The two int userId versions differ only by
         * isRelease.
         */
        void loadData(String sort,String word,int userId,String isRelease,NetAllObserver netAllObserver);
        void loadData(String sort,String word,String pdVideoOrderVOList,NetAllObserver netAllObserver);
        void loadData(String sort,String word,int userId,NetAllObserver netAllObserver);
        void loadData(String sort,String word,NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
