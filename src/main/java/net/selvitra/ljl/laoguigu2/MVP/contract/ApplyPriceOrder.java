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
         * Only payway is an int; the other fields travel as strings, so nothing at this boundary
         * checks them.
         */
        void loadData(String name,String company,String industry,String phone,String site,int payway,String registrationId,NetAllObserver netAllObserver);
    }

    interface  Presenter{

    }
     interface View{

    }

}
