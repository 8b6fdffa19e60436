package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface CommentsOperation {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * price is a boxed Double and may be null; the other overload leaves price out.
         */
        void loadData(String comment,int bookId,int imageId,Double price,NetAllObserver netAllObserver);
        void loadData(String comment,int bookId,int imageId,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface Presenter{}
}
