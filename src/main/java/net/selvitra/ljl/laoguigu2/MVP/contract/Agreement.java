/*
 * Groups a Model taking an int id and an observer, beside empty View and Presenter interfaces.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

/**
 *  短视频云软件协议
 */
public interface Agreement {

    interface  Model{
        void loadData(int id, NetAllObserver netAllObserver);
    }

    interface View{

    }

    interface  Presenter{}
}
