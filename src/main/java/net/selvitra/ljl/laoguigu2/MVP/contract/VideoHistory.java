/*
 * Model's only loadData accepts a NetAllObserver alone, and View and Presenter are empty
 * interfaces.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 * 类描述：获取观看历史
 */

public interface VideoHistory {
    /**
     * Model层的方法
     */
    interface Model{
        void loadData(NetAllObserver netAllObserver);
    }

    interface  View{}

    interface Presenter{}
}
