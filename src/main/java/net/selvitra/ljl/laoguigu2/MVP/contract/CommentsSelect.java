package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：发表的评论
 */

public interface CommentsSelect {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * Paged by pageNum and pageSize, passed as strings; type and id are passed alongside as ints.
         */
        void loadData(int type,int id,String pageNum,String pageSize,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface Presenter{}
}
