package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：申请所要购买的订单信息
 */

public interface ApplyPriceOrder {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * Start and end prices travel as strings, so nothing at this boundary checks they are
         * numeric.
         */
        void loadData(String title,String description,String startPrice,String endPrice,String contactNumber,int productId,String contactAddress,NetAllObserver netAllObserver);
    }

    interface  Presenter{

    }
     interface View{

    }

}
