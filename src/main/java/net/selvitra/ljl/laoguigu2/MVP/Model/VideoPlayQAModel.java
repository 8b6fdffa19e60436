/*
 * Fetches the answer link for one video: vId is added to the MaRetrofit request fields,
 * URL_getVideoAnswerLink is composed with RxSchedulers.ioMain(), and the caller's observer is
 * subscribed.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.VideoPlayItemEntity;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class VideoPlayQAModel {
    /**
     * Holds only the Observable from the latest loadData call; each call replaces it.
     */
    Observable<VideoPlayItemEntity> observable;
    public void loadData(int vId, NetAllObserver observer){
        UrlServiceInterface loginServiceVideoPlay = MaRetrofit.getInstance().addJson(ConstantUtil.vId, vId).getUrlServiceInterface();
        observable = loginServiceVideoPlay.URL_getVideoAnswerLink().compose(RxSchedulers.ioMain());
        observable.subscribe(observer);
    }
}
