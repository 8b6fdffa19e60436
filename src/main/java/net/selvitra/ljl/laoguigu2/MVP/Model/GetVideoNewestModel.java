/*
 * Loads pages of videos from the single videoNewest() endpoint, with four overloads that differ
 * only in which filter fields are sent beside pageNum and pageSize. The filters are none,
 * category_id, keyword, or category_id plus status. Each overload builds the body, gets the
 * Observable, composes it with RxSchedulers.ioMain(), subscribes the caller's observer, and stores
 * the Observable in the shared field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.VideoEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoNewset;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe: 获取视频播放公共Model 层，处理相关网络操作
 */
public class GetVideoNewestModel implements VideoNewset.Model {
    /**
     * Every overload overwrites this field, so it reflects only the last page request made on this
     * instance.
     */
    public Observable<VideoEntity> observable;

    // 获取视频播放 （分页查询）
    @Override
    public void loadData(String pageNum, String pageSize, NetAllObserver baseDataInterface) {
        // The paging values are strings and are added as given: for example, pageNum "2" and
        // pageSize "20" are sent as those strings, not parsed into numbers.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson("pageNum", pageNum)
                .addJson("pageSize", pageSize).
                        getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.videoNewest()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }

    // 获取视频播放 (根据种类查询)
    @Override
    public void loadData(String pageNum, String pageSize, int category_id, NetAllObserver baseDataInterface) {
        // Java picks the overload by the type of the third argument. loadData("1", "10", 3, obs)
        // lands here with category_id 3, while loadData("1", "10", "news", obs) goes to the
        // keyword overload below.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson("pageNum", pageNum)
                .addJson("pageSize", pageSize)
                .addJson("category_id", category_id).
                        getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.videoNewest()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }

    // 获取视频播放 （根据关键字查询）
    @Override
    public void loadData(String pageNum, String pageSize, String keyword, NetAllObserver baseDataInterface) {
        // This overload and the next one add their fields straight after getInstance(), without
        // the addNewJSONObject() call the two above make.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .addJson("pageNum", pageNum)
                .addJson("pageSize", pageSize)
                .addJson("keyword", keyword).
                        getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.videoNewest()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }

    // 获取视频播放 （根据种类和状态查询）
    @Override
    public void loadData(String pageNum, String pageSize, int category_id, String status, NetAllObserver baseDataInterface) {
        // Five arguments select this overload. category_id keeps its int type, and status is added
        // as the string given.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .addJson("pageNum", pageNum)
                .addJson("pageSize", pageSize)
                .addJson("category_id", category_id)
                .addJson("status", status).
                        getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.videoNewest()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
