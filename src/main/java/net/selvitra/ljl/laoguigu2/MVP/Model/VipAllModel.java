/*
 * Requests the full VIP listing: the chain calls addNewJSONObject and adds nothing else before
 * vipAll is called and the caller's observer is subscribed.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.VipAllEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.VipAll;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class VipAllModel implements VipAll.Model {
    /**
     * Public, and replaced by every loadData call.
     */
    public Observable<VipAllEntity> observable;
    @Override
    public void loadData(NetAllObserver observer) {
        UrlServiceInterface loginService = MaRetrofit.getInstance().addNewJSONObject().getUrlServiceInterface();
        observable = loginService.vipAll().compose(RxSchedulers.ioMain());
        observable.subscribe(observer);
    }
}
