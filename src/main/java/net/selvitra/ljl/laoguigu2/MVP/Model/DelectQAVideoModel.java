/*
 * Sends vId under the ConstantUtil.vId key to URL_delectUserVideoProblems and passes the
 * DelectUserVideoEntity result to the observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.DelectUserVideoEntity;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class DelectQAVideoModel {
    /**
     * Package-private rather than public, and overwritten on each call.
     */
    Observable<DelectUserVideoEntity> observable;
    public void loadData(int vId, NetAllObserver observer) {
        // The key comes from ConstantUtil, and no addNewJSONObject call precedes addJson.
        UrlServiceInterface urlServiceInterface = MaRetrofit.getInstance()
                .addJson(ConstantUtil.vId, vId)
                .getUrlServiceInterface();
        observable = urlServiceInterface.URL_delectUserVideoProblems()
                .compose(RxSchedulers.<DelectUserVideoEntity>ioMain());
        observable.subscribe(observer);
    }
}
