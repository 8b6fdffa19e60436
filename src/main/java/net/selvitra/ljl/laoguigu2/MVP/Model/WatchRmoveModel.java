/*
 * Removes a watch entry for the given id. It calls addNewJSONObject, adds id under the key "id",
 * calls watchRmove, applies RxSchedulers.ioMain() and subscribes the caller's observer, which
 * receives the WatchRmoveEntity.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.WatchRmoveEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.WatchRmove;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class WatchRmoveModel implements WatchRmove.Model {
    /**
     * Public, and overwritten by each loadData call.
     */
    public Observable<WatchRmoveEntity> observable;

    @Override
    public void loadData(String id, NetAllObserver observer) {
        UrlServiceInterface loginService = MaRetrofit.getInstance().addNewJSONObject().addJson("id",id).getUrlServiceInterface();
        observable = loginService.watchRmove().compose(RxSchedulers.ioMain());
        observable.subscribe(observer);
    }
}
