/*
 * Fetches saved addresses with no body fields: LocationUserid() yields an Observable of
 * LocationUseridEntity, which is composed with RxSchedulers.ioMain() and subscribed by the
 * caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.LocationUseridEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.LocationUserid;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe: 获取地址处理网络操作
 */
public class LocationUseridModel implements LocationUserid.Model {
    /**
     * Holds the Observable from the latest loadData call, and each call replaces it.
     */
    public Observable<LocationUseridEntity> observable;

    // 获取地址
    @Override
    public void loadData(NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.LocationUserid()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
