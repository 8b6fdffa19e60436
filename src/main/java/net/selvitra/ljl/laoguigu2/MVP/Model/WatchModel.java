/*
 * Adds a watch entry for the given id through the Watchadd.Model contract and reports the
 * WatchaddEntity result to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.WatchaddEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Watchadd;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class WatchModel implements Watchadd.Model {
    public Observable<WatchaddEntity> observable;

    @Override
    public void loadData(String id, NetAllObserver observer) {
        // The id goes in as a String under the literal key "id", with no addNewJSONObject call
        // first. WatchRmoveModel does call it before adding the same key.
        UrlServiceInterface loginService = MaRetrofit.getInstance().addJson("id", id).getUrlServiceInterface();
        observable = loginService.watchAdd().compose(RxSchedulers.ioMain());
        observable.subscribe(observer);
    }
}
