/*
 * Connects the sign-up screen to one SignUpIndexModel for two requests: submitting a sign-up with
 * a payment choice, and loading sign-up data for a class. Each method builds an observer that
 * sends the response to the view's onLoading with a path string and calls onSucceed on completion,
 * then hands that observer to the model.
 */
package net.selvitra.ljl.laoguigu2.MVP.Presenter;

import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.Bean.ReportDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.SignUpIndexModel;
import net.selvitra.ljl.laoguigu2.MVP.base.BasePresenter;
import net.selvitra.ljl.laoguigu2.MVP.contract.SignUpIndexContract;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class SignUpIndexPresenter extends BasePresenter <SignUpIndexContract.View> implements SignUpIndexContract.Presenter {
       private SignUpIndexModel mSignUpIndexModel = new SignUpIndexModel();
        @Override
        public void toSignUp(final String idCar, final String name, final String sex, final int age, final String phone, final String province, final String city, final String area, final String corporateName, final String payway, final String soft, SignUpIndexContract.EnumIndexPage enumIndexPage){
            // This observer is built with the current activity and true, while the one in
            // toGetSignData uses the no-argument constructor.
            NetAllObserver<PayWXEntity> netAllObserver = new NetAllObserver<PayWXEntity>(AppApplication.currentActivity(),true) {
                @Override
                public void onHandle(PayWXEntity baseEntity) {
                    // payway must not be null, since equals is called on it, and it is compared
                    // with each enum constant's toString. WX and ZFB both call onLoading with the
                    // same path and differ only in the third argument, so the view tells them
                    // apart by that string. wanyingpay, and any other value, reach no view call
                    // here.
                    if(payway.equals(ConstantUtil.EnumPayWay.enumPayWay.WX.toString())){
                        getView().onLoading(baseEntity, "AwakenStudentsController/awakenStudentsPay", ConstantUtil.EnumPayWay.enumPayWay.WX.toString());
                    }else if(payway.equals(ConstantUtil.EnumPayWay.enumPayWay.ZFB.toString())){
                        getView().onLoading(baseEntity, "AwakenStudentsController/awakenStudentsPay", ConstantUtil.EnumPayWay.enumPayWay.ZFB.toString());
                    }else if(payway.equals(ConstantUtil.EnumPayWay.enumPayWay.wanyingpay.toString())){

                    }
                }

                @Override
                public void onComplete() {
                    getView().onSucceed();
                }
        };
        mSignUpIndexModel.loadData(idCar,name,sex,age,phone,province,city,area,corporateName,payway,soft,enumIndexPage,netAllObserver);
    }

    @Override
    public void toGetSignData(int classId) {
        NetAllObserver<ReportDataEntity> netAllObserver = new NetAllObserver<ReportDataEntity>() {
            @Override
            public void onComplete() {
                getView().onSucceed();
            }

            @Override
            public void onHandle(ReportDataEntity baseEntity) {
                getView().onLoading(baseEntity, "ClassInformationController/selectClassInformation",null);
            }
        };
        // classId is boxed into an Integer before the call; the response reaches the view tagged
        // with the class-information path and a null third argument.
        mSignUpIndexModel.loadData(Integer.valueOf(classId),netAllObserver);
    }
}
