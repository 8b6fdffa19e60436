package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：前台审批接口
 */

public interface QuestToAudit {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * questionId is an int, while conclusion and title are passed as free strings.
         */
        void loadData(int questionId,String conclusion,String title,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
