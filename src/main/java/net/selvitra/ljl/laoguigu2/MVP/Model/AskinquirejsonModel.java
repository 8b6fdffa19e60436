/*
 * Sends the caller's antistop string under the "antistop" key to askinquirejson and hands the
 * AskinquirejsonEntity<String> result to the observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AskinquirejsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askinquirejson;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class AskinquirejsonModel implements Askinquirejson.Model {

    /**
     * Typed with String as the entity's type argument, matching the explicit type given to ioMain.
     */
    public Observable<AskinquirejsonEntity<String>> observable;

    @Override
    public void loadData(String antistop, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("antistop", antistop)
                .getUrlServiceInterface();
        observable=urlServiceInterface.askinquirejson()
                .compose(RxSchedulers.<AskinquirejsonEntity<String>>ioMain());
        // Subscribing is the last step; the method itself returns nothing to the caller.
        observable.subscribe(observer);
    }
}
