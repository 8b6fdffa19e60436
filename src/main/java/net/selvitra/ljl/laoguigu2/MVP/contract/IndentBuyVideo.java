/*
 * Declares a Model for an int id with payway, softway and registrationId strings plus an observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 *类描述：订单对于录屏的交易
 */

public interface IndentBuyVideo {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * Like IndentBuyProductMoney, but without location_id or count.
         */
        void loadData(int id,String payway,String softway,String registrationId,NetAllObserver netAllObserver);
    }
    
    /**
     * Empty, as is Presenter, so only Model carries a method.
     */
    interface  View{
        
    }
    
    interface Presenter{}
}
