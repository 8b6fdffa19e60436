package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 *类描述：根据产品ID购买数据
 */

public interface IndentBuyProductMoney {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * id, location_id and count are ints; nothing here checks for zero or negatives.
         */
        void loadData(int id,int location_id,int count,String payway,String softway,String registrationId,NetAllObserver netAllObserver);
    }
    
    interface  View{
        
    }
    
    interface  Presenter{}
}
