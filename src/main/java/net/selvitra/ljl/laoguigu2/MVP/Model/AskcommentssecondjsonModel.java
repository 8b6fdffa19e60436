/*
 * Sends one id to the askcommentssecondjson endpoint and passes the AskcommentssecondjsonEntity
 * result to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AskcommentssecondjsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askcommentssecondjson;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class AskcommentssecondjsonModel implements Askcommentssecondjson.Model {
    /**
     * Overwritten by each loadData call; nothing here clears it.
     */
    public Observable<AskcommentssecondjsonEntity> observable;
    @Override
    public void loadData(int id, NetAllObserver observer) {
        // A new JSON object is started before the id is added, the same sequence
        // AskcommentsstairjsonModel uses.
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id",id)
                .getUrlServiceInterface();
        observable=urlServiceInterface.askcommentssecondjson()
                .compose(RxSchedulers.<AskcommentssecondjsonEntity>ioMain());
        observable.subscribe(observer);
    }
}
