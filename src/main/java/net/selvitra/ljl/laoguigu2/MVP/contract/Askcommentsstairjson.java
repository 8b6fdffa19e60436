/*
 * Model's sole loadData takes an int realQuestionId and a NetAllObserver, and View and Presenter
 * declare no methods.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：回复评论
 */

public interface Askcommentsstairjson {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(int realQuestionId,NetAllObserver netAllObserver);
    }

    interface View{

    }

    interface  Presenter{}
}
