/*
 * Sends an id and a locationid in a new JSON body to the Booksiurchase endpoint and passes the
 * BooksiurchaseEntity result to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.BooksiurchaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Booksiurchase;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class BooksiurchaseModel implements Booksiurchase.Model {
    /**
     * Reassigned on every loadData call.
     */
    public Observable<BooksiurchaseEntity> observable;
    @Override
    public void loadData(int id, int locationid, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id",id)
                .addJson("locationid",locationid)
                .getUrlServiceInterface();
        observable=urlServiceInterface.Booksiurchase()
                .compose(RxSchedulers.<BooksiurchaseEntity>ioMain());
        observable.subscribe(observer);
    }
}
