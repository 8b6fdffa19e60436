/*
 * Same shape as AskcommentssecondjsonModel but aimed at askcommentsstairjson: one id goes into a
 * new JSON body and the AskcommentsstairjsonEntity result goes to the given observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AskcommentsstairjsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askcommentsstairjson;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class AskcommentsstairjsonModel implements Askcommentsstairjson.Model {
    /**
     * Public and reassigned per call, so it points at the most recent request's stream.
     */
    public Observable<AskcommentsstairjsonEntity> observable;
    @Override
    public void loadData(int id, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id",id)
                .getUrlServiceInterface();
        observable=urlServiceInterface.askcommentsstairjson()
                .compose(RxSchedulers.<AskcommentsstairjsonEntity>ioMain());
        observable.subscribe(observer);
    }
}
