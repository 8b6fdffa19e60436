/*
 * Requests video praise data through the VideoPraise.Model contract and passes the
 * VideoPraiseEntity response to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.VideoPraiseEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoPraise;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class VideoPraiseModel implements VideoPraise.Model {
    public Observable<VideoPraiseEntity> observable;

    @Override
    public void loadData(NetAllObserver observer) {
        // Unlike the other loaders here, it adds no fields and does not call addNewJSONObject
        // before getting the service.
        UrlServiceInterface loginService = MaRetrofit.getInstance().getUrlServiceInterface();
        observable = loginService.videoPraise().compose(RxSchedulers.ioMain());
        observable.subscribe(observer);
    }
}
