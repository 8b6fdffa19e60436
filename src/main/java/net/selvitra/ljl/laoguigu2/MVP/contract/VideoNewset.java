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
         * All four overloads start with pageNum and pageSize. The two int category_id versions
         * differ only by status.
         */
        void loadData(String pageNum,String pageSize,int category_id,String status,NetAllObserver netAllObserver);
        void loadData(String pageNum,String pageSize,String keyword,NetAllObserver netAllObserver);
        void loadData(String pageNum,String pageSize,int category_id,NetAllObserver netAllObserver);
        void loadData(String pageNum,String pageSize,NetAllObserver netAllObserver);
    }

    interface Presenter{}

    interface  View{}
}
