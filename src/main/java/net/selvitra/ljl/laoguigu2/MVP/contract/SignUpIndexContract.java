/*
 * Defines a sign-up contract in which Presenter's toSignUp and toGetSignData match Model's two
 * loadData overloads minus the trailing NetAllObserver. View declares onError, onLoading and
 * onSucceed.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.base.BaseView;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface SignUpIndexContract {

    /**
     * Appears as a parameter of both toSignUp and the first Model loadData.
     */
    enum  EnumIndexPage{
        juexinClassid,
        yingxiaoClassid,
        zhangkongClassid
    }

    interface  View extends BaseView{

        void onError();

        <T extends BaseEntity> void onLoading(T entity, String Tag, String entityType);

        void onSucceed();
    }

    interface  Presenter{
     void toSignUp(String idCar,String name,String sex,
                        int age,String phone,String province,
                        String city,String area,String corporateName,
                        String payway,String soft,EnumIndexPage enumIndexPage);

     void toGetSignData(int classId);
    }

    /**
     * Model层的方法
     */
    interface  Model{

        void loadData(String idCar,String name,String sex,
                       int age,String phone,String province,
                       String city,String area,String corporateName,
                       String payway,String soft,EnumIndexPage enumIndexPage,NetAllObserver netAllObserver);

        /**
         * Takes a boxed Integer classId, so a null compiles, while toGetSignData takes a primitive
         * int.
         */
        void loadData(Integer classId,NetAllObserver netAllObserver);
    }

}
