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
         * Needs both id and type; results arrive through netAllObserver.
         */
        void loadData(int id,int type,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
