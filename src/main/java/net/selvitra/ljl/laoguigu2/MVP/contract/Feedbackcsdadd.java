/*
 * Model's loadData takes a String content and a NetAllObserver, and a null or empty content is not
 * excluded here.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：新增反馈
 */

public interface Feedbackcsdadd {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(String content,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
