package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述:付款
 */

public interface RepaymentsPay {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * payway and softway are strings, so nothing at this boundary checks them.
         */
        void loadData(int indentId,String payway,String softway,NetAllObserver netAllObserver);
    }
}
