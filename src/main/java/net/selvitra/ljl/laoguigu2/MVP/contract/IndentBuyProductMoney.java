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
         * amount, productId and addressId are ints; nothing here checks for zero or negatives.
         */
        void loadData(int amount,int productId,int addressId,String name,String phone,String remark,NetAllObserver netAllObserver);
    }
    
    interface  View{
        
    }
    
    interface  Presenter{}
}
