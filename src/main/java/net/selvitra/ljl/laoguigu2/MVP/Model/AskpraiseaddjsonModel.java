/*
 * Sends one id in a new JSON body to the askpraiseaddjson endpoint and delivers the
 * AskpraiseaddjsonEntity response to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AskpraiseaddjsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askpraiseaddjson;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class AskpraiseaddjsonModel implements Askpraiseaddjson.Model {
    /**
     * Replaced on each loadData call; it keeps only the latest composed stream.
     */
    public Observable<AskpraiseaddjsonEntity> observable;
    @Override
    public void loadData(int id, NetAllObserver observer) {
        // Same body-building sequence as the other single-id models here: new object first, then
        // the id.
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id",id)
                .getUrlServiceInterface();
        observable=urlServiceInterface.askpraiseaddjson()
                .compose(RxSchedulers.<AskpraiseaddjsonEntity>ioMain());
        observable.subscribe(observer);
    }
}
