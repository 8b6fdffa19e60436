package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface LocationAlter {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * The two overloads differ only by the leading id; all other fields are strings in
         * the same order.
         */
        void loadData(int id,String province,String city,String district,String site,String phone,String name,NetAllObserver netAllObserver);
        void loadData(String province,String city,String district,String site,String phone,String name,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
