/*
 * Fetches a share link in two forms. One overload is general, sends no body fields and calls
 * getInviteurl(). The other is for a single video and calls getVideoInviteurl() with an id field.
 * Both overloads compose with RxSchedulers.ioMain(), subscribe baseDataInterface, and store their
 * Observable in the one shared field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.GetInviteurlCode;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe: 分享链接处理网络操作
 */
public class GetInviteurlModel implements GetInviteurlCode.Model {
    /**
     * Whichever overload ran last owns this value: a general-link call followed by a video-link
     * call leaves the video request's Observable here.
     */
    public Observable<AllDataEntity> observable;

    // 分享链接
    @Override
    public void loadData(NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.getInviteurl()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }

    // 视频分享链接
    @Override
    public void loadData(int id, NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .addJson("id", id)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.getVideoInviteurl()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
