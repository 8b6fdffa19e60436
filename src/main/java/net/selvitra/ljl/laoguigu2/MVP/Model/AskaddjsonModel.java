/*
 * Sends a title and synopsis as JSON fields to the askaddjson endpoint and routes the
 * AskaddjsonEntity<String> response to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AskaddjsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askaddjson;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class AskaddjsonModel implements Askaddjson.Model {
    /**
     * The entity is generic and this model fixes its argument to String; the same type argument is
     * passed to ioMain below so compose yields this field's type.
     */
    public Observable<AskaddjsonEntity<String>> observable;
    @Override
    public void loadData(String title, String synopsis, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("title", title)
                .addJson("synopsis", synopsis)
                .getUrlServiceInterface();
        observable=urlServiceInterface.askaddjson()
                .compose(RxSchedulers.<AskaddjsonEntity<String>>ioMain());
        observable.subscribe(observer);
    }
}
