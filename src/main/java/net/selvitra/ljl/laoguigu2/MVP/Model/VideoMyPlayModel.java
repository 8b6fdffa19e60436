/*
 * Fetches one page of the user's own video entries through URL_getUserVideoProblems, sending
 * pageNum and pageSize as ints. The caller's observer receives the VideoPlayItemEntity result.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.VideoPlayItemEntity;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class VideoMyPlayModel {
    /**
     * Package-private, unlike the other models' public field; it holds the observable from the
     * latest call.
     */
    Observable<VideoPlayItemEntity> observable;
    public void loadData(int pageNum, int pageSize,  NetAllObserver netAllObserver){
        // No addNewJSONObject() call comes before the two page fields.
        UrlServiceInterface maRetrofit = MaRetrofit.getInstance()
                .addJson(ConstantUtil.pageNum,pageNum)
                .addJson(ConstantUtil.pageSize,pageSize)
                .getUrlServiceInterface();
        this.observable=maRetrofit.URL_getUserVideoProblems().compose(RxSchedulers.<VideoPlayItemEntity>ioMain());
        observable.subscribe(netAllObserver);
    }
}
