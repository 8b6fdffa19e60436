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
         * Paged by page and pageSize; nickName and phoneNumber are passed alongside as strings.
         */
        void loadData(int page,int pageSize,String nickName,String phoneNumber,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface Presenter{}
}
