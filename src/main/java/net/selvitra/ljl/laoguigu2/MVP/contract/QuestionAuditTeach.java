/*
 * Model's loadData accepts only a NetAllObserver, and View and Presenter have no methods.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：问答交易类别列表
 */

public interface QuestionAuditTeach {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
