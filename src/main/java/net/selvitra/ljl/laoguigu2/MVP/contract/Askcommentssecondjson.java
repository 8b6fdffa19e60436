/*
 * Model's one loadData takes an int replyCommentId plus a NetAllObserver, and the View and
 * Presenter interfaces declare no methods.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：根据回复Id获取评论二级回复
 */

public interface Askcommentssecondjson {


        /**
         * Model层的方法
         */
        interface Model{
            void loadData(int replyCommentId,NetAllObserver netAllObserver);
        }

        interface View{

        }

        interface  Presenter{}
}
