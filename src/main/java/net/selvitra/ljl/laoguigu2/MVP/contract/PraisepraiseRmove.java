package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述:去掉点赞
 */

public interface PraisepraiseRmove {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * idList is a single String rather than a collection; its format is not checked here.
         */
        void loadData(String idList,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
