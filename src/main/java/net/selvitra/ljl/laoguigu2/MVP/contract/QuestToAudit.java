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
         * askId is an int, while content and examine are passed as free strings.
         */
        void loadData(int askId,String content,String examine,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
