/*
 * Fetches the user's video history through videoHistory, starting from a fresh JSON body with no
 * fields added. The caller's observer receives the VideoHistoryEntity result, and the observable
 * is kept in a public field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.VideoHistoryEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoHistory;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class VideoHistoryModel implements VideoHistory.Model {

    public Observable<VideoHistoryEntity> observable;//基类请求数据

    @Override
    public void loadData(NetAllObserver netAllObserver) {

        // addNewJSONObject() is called even though no fields follow, whereas the inquiry and
        // version models skip it.
        UrlServiceInterface loginService = MaRetrofit.getInstance().addNewJSONObject().getUrlServiceInterface();

        this.observable = loginService.videoHistory().compose(RxSchedulers.<VideoHistoryEntity>ioMain());
        observable.subscribe(netAllObserver);
    }
}
