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
         * questionTypeId is a string here, unlike the int ids in most of these contracts.
         */
        void loadData(String questionContent,String questionTypeId,NetAllObserver netAllObserver);
    }

    interface View{

    }

    interface  Presenter{

    }
}
