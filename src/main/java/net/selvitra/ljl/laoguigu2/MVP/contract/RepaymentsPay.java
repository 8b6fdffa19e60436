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
         * pay and money are strings, so nothing at this boundary checks they are numeric.
         */
        void loadData(int questionId,String pay,String money,NetAllObserver netAllObserver);
    }
}
