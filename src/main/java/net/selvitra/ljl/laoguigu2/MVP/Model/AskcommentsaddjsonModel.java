/*
 * Posts to the askcommentsaddjson endpoint through one of two overloads and forwards the
 * AskcommentsaddjsonEntity result to the given observer. Both overloads start a new JSON body,
 * compose the stream and subscribe, and both write the one shared observable field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AskcommentsaddjsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askcommentsaddjson;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class AskcommentsaddjsonModel implements Askcommentsaddjson.Model {
    public Observable<AskcommentsaddjsonEntity> observable;
    /**
     * Sends text, id and status only; no commentid key is added to the body.
     */
    @Override
    public void loadData(String text, int id,int status, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("text", text)
                .addJson("id", id)
                .addJson("status", status)
                .getUrlServiceInterface();
        observable=urlServiceInterface.askcommentsaddjson()
                .compose(RxSchedulers.<AskcommentsaddjsonEntity>ioMain());
        observable.subscribe(observer);
    }

    /**
     * Identical to the overload above except that commentid is added between id and status, so the
     * same endpoint receives one extra field.
     */
    @Override
    public void loadData(String text, int id,int commentid, int status, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("text", text)
                .addJson("id", id)
                .addJson("commentid",commentid)
                .addJson("status", status)
                .getUrlServiceInterface();
        observable=urlServiceInterface.askcommentsaddjson()
                .compose(RxSchedulers.<AskcommentsaddjsonEntity>ioMain());
        observable.subscribe(observer);
    }
}
