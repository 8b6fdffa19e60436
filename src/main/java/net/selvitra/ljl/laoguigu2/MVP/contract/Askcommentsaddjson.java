package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：新增评论
 */

public interface Askcommentsaddjson {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * The two overloads differ only by commentid; the shorter one leaves it out entirely.
         */
        void loadData(String text,int id,int commentid,int status,NetAllObserver netAllObserver);
        void loadData(String text,int id,int status,NetAllObserver netAllObserver);
    }

    interface View{

    }

    interface  Presenter{}
}
