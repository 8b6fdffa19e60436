package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述:显示当前点赞情况
 */

public interface PraiseOperation {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * Needs both bookId and imageId; results arrive through netAllObserver.
         */
        void loadData(int bookId,int imageId,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
