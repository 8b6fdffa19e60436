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
         * id is a single String rather than an int; its format is not checked here.
         */
        void loadData(String id,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
