/*
 * Model's loadData takes an int productId and a NetAllObserver, and View and Presenter are empty
 * interfaces.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：通过ID来查询数据
 */

public interface Booksid {
    /**
     * Model层的方法
     */
    interface Model{
        void  loadData(int productId,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface Presenter{}
}
