/*
 * Starts a VIP purchase request through the VipPrice.Model contract and delivers a PayWXEntity to
 * the caller's observer. After addNewJSONObject, six values go into the request fields: the
 * numeric id, latitude and longitude as strings, payway, softway under the ConstantUtil.softway
 * key, and registrationId.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.VipPrice;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class VipPriceModel implements VipPrice.Model {
    public Observable<PayWXEntity> observable;
    @Override
    public void loadData(int id,String payway,String softway,String latitude,String longitude,String registrationId, NetAllObserver observer) {
        UrlServiceInterface loginService = MaRetrofit.getInstance()
                .addNewJSONObject()
                .addJson("id", id)
                .addJson("latitude",latitude)
                .addJson("longitude",longitude)
                .addJson("payway",payway)
                .addJson(ConstantUtil.softway,softway)
                .addJson("registrationId",registrationId)
                .getUrlServiceInterface();
        // The Observable is stored in the public field and then subscribed, so the caller gets the
        // PayWXEntity, or an error, only through observer.
        observable = loginService.vipPrice().compose(RxSchedulers.ioMain());
        observable.subscribe(observer);
    }
}
