package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：获取邀请网址与二维码
 */

public interface GetInviteurlCode {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * One overload takes no id and the other takes a video's id; both report through
         * netAllObserver.
         */
        void  loadData(NetAllObserver netAllObserver);
        void  loadData(int id,NetAllObserver netAllObserver);
    }
    
    interface View{
        
    }
    
    interface  Presenter{}
}
