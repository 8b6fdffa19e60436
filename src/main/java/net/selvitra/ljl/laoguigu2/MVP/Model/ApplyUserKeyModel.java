/*
 * Starts a new JSON object, adds the caller's id, calls ApplyUserKey and delivers the
 * ApplyUserKeyEntity result to the supplied observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.ApplyUserKeyEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.ApplyUserKey;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class ApplyUserKeyModel implements ApplyUserKey.Model {
    /**
     * Holds only the stream from the most recent loadData call; each call overwrites it.
     */
    public Observable<ApplyUserKeyEntity> observable;

    @Override
    public void loadData(int id, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id",id)
                .getUrlServiceInterface();
        observable=urlServiceInterface.ApplyUserKey()
                .compose(RxSchedulers.<ApplyUserKeyEntity>ioMain());
        // The method returns nothing; results and errors reach the caller only through the
        // observer.
        observable.subscribe(observer);
    }
}
