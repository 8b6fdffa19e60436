/*
 * Sends sign-up data and class lookups for the sign-up page. The first loadData puts the
 * applicant's identity, address, company and payment choices into one JSON body. It then picks one
 * of three payment endpoints by the EnumIndexPage value and subscribes the caller's observer to
 * it. The second loadData sends only a class id and delivers ReportDataEntity class information to
 * the observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.Bean.ReportDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.SignUpIndexContract;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.Logger;

public class SignUpIndexModel implements SignUpIndexContract.Model {
    /**
     * indexPage chooses the endpoint but not the body, so all three cases send the same fields.
     * The soft argument is sent under the softway key.
     */
    @Override
    public void loadData(String idCar, String name, String sex, int age, String phone, String province, String city, String area, String corporateName, String payway, String soft, SignUpIndexContract.EnumIndexPage indexPage, NetAllObserver netAllObserver) {
        Logger.e("发送请求","提交报名信息");
        UrlServiceInterface urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson(ConstantUtil.idCar,idCar)
                .addJson(ConstantUtil.name,name)
                .addJson(ConstantUtil.sex,sex)
                .addJson(ConstantUtil.age,age)
                .addJson("phone",phone)
                .addJson(ConstantUtil.province,province)
                .addJson(ConstantUtil.city,city)
                .addJson(ConstantUtil.area,area)
                .addJson(ConstantUtil.corporateName,corporateName)
                .addJson(ConstantUtil.payway,payway)
                .addJson(ConstantUtil.softway,soft)
                .getUrlServiceInterface();
        Observable<PayWXEntity<String>> mObservable = null;
        // Each case composes its call with RxSchedulers.ioMain(). For example, a yingxiaoClassid
        // value calls marketingStudentPay() and logs that case name.
        switch (indexPage){
            case juexinClassid:
                //唤醒学员订单
                Logger.e("SignUpIndexPresenter","juexinClassid");
                mObservable = urlServiceInterface.awakenStudentsPay().compose(RxSchedulers.<PayWXEntity<String>>ioMain());
                break;
            case yingxiaoClassid:
                //营销课报名
                mObservable = urlServiceInterface.marketingStudentPay().compose(RxSchedulers.<PayWXEntity<String>>ioMain());
                Logger.e("SignUpIndexPresenter","yingxiaoClassid");
                break;
            case zhangkongClassid:
                //掌控力课报名
                mObservable = urlServiceInterface.controlStudentPay().compose(RxSchedulers.<PayWXEntity<String>>ioMain());
                Logger.e("SignUpIndexPresenter","zhangkongClassid");
                break;
            // Any indexPage outside the three listed cases throws IllegalStateException, so no
            // endpoint is called and netAllObserver is never subscribed.
            default:
                throw new IllegalStateException("Unexpected value: " + indexPage);
        }
        if(mObservable!=null){
            mObservable.subscribe(netAllObserver);
        }
    }

    /**
     * Looks up one class by classId, sent under the ConstantUtil.id key. This chain adds that
     * field without first calling addNewJSONObject(), unlike the sign-up call above.
     */
    @Override
    public void loadData(Integer classId, NetAllObserver netAllObserver) {
        UrlServiceInterface urlServiceInterface = MaRetrofit.getInstance()
                .addJson(ConstantUtil.id,classId)
                .getUrlServiceInterface();
        Observable<ReportDataEntity> mObservable = urlServiceInterface.selectClassInformation().compose(RxSchedulers.<ReportDataEntity>ioMain());
        mObservable.subscribe(netAllObserver);
    }
}
