package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface LocationAlter {
    /**
     * Model层的方法
     */
    interface Model{
        /**
         * The two overloads differ only by the leading addressId; all other fields are strings in
         * the same order.
         */
        void loadData(int addressId,String receiverName,String receiverPhone,String provinceName,String cityName,String areaName,String detailAddress,NetAllObserver netAllObserver);
        void loadData(String receiverName,String receiverPhone,String provinceName,String cityName,String areaName,String detailAddress,NetAllObserver netAllObserver);
    }
    interface View{

    }

    interface  Presenter{}
}
