/*
 * Model has the same signature as in Askcommentsstairjson, an int realQuestionId and a
 * NetAllObserver, and View and Presenter stay empty.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：问答板块添加点赞
 */

public interface Askpraiseaddjson {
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
