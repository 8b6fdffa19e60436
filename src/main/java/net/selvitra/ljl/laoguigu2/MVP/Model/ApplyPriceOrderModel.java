/*
 * Builds a request body of seven fields from the caller's form values, calls ApplyPriceOrder on
 * the service interface and passes the PayWXEntity stream to the given observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.ApplyPriceOrder;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class ApplyPriceOrderModel implements ApplyPriceOrder.Model {

    public Observable<PayWXEntity> observable;

    /**
     * The JSON keys are not always the parameter names: company goes out as "company_name", and
     * payway is sent as an int.
     */
    @Override
    public void loadData(String name, String company, String industry, String phone, String site, int payway,String registrationId,NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("name",name)
                .addJson("company_name",company)
                .addJson("industry",industry)
                .addJson("phone",phone)
                .addJson("site",site)
                .addJson("payway",payway)
                .addJson("registrationId",registrationId)
                .getUrlServiceInterface();
        // The composed stream is stored in the field before subscribing, replacing any earlier
        // one.
        observable=urlServiceInterface.ApplyPriceOrder()
                .compose(RxSchedulers.<PayWXEntity>ioMain());
        observable.subscribe(observer);
    }
}
