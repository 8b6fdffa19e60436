package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 *类描述:发起图书交易
 */

public interface Booksiurchase {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * locationid is a plain int, so nothing here rules out zero or negatives.
         */
        void loadData(int id,int locationid,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface Presenter{}


}
