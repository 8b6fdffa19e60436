package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：用户信息更新
 */

public interface UserbasicUpdate {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * The overloads differ by arity, taking either two strings or only headimg; both report
         * through netAllObserver.
         */
        void loadData(String name,String namestr,NetAllObserver netAllObserver);
        void loadData(String headimg,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface Presenter{}
}
