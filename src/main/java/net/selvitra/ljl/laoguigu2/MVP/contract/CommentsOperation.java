package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface CommentsOperation {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * grade is a boxed Double and may be null; the other overload leaves grade out.
         */
        void loadData(String text,int id,int type,Double grade,NetAllObserver netAllObserver);
        void loadData(String text,int id,int type,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface Presenter{}
}
