/*
 * Requests a page of video entries from URL_videoProblemsAll, optionally filtered by keyword. It
 * sets fields on the MaRetrofit instance, then subscribes the caller's observer, which is the only
 * way results and errors reach the caller.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.VideoPlayItemEntity;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class VideoPlayModel {
    Observable<VideoPlayItemEntity> observable;
    public void loadData(int pageNum, int pageSize,String keyword, NetAllObserver observer){
        // The value returned here is discarded, so the keyword reaches the request only through
        // state kept by the object getInstance returns; a null keyword calls addNewJSONObject
        // instead.
        if(keyword!=null) {
            MaRetrofit.getInstance()
                    .addJson(ConstantUtil.keyword, keyword);
        }else{
            MaRetrofit.getInstance()
                    .addNewJSONObject();
        }
        UrlServiceInterface loginServiceVideoPlay = MaRetrofit.getInstance()
                .addJson(ConstantUtil.pageNum, pageNum)
                .addJson(ConstantUtil.pageSize, pageSize)
                .getUrlServiceInterface();
        observable = loginServiceVideoPlay.URL_videoProblemsAll().compose(RxSchedulers.ioMain());
        observable.subscribe(observer);
    }
}
