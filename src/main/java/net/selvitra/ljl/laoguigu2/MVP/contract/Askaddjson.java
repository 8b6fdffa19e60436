package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：新增提问
 */

public interface Askaddjson {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * title and synopsis are strings here, unlike the int ids in most of these contracts.
         */
        void loadData(String title,String synopsis,NetAllObserver netAllObserver);
    }

    interface View{

    }

    interface  Presenter{

    }
}
