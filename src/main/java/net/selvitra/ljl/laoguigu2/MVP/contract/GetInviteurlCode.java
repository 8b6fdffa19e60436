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
         * One overload takes no userId and the other takes an explicit one; both report through
         * netAllObserver.
         */
        void  loadData(NetAllObserver netAllObserver);
        void  loadData(int userId,NetAllObserver netAllObserver);
    }
    
    interface View{
        
    }
    
    interface  Presenter{}
}
