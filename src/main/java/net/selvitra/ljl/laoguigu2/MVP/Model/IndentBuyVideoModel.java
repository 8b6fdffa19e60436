/*
 * Places a purchase order for a video and passes the payment reply, typed as PayWXEntity, to the
 * caller's observer. After addNewJSONObject(), the video id, payway, softway and registrationId
 * are added, with the softway key taken from ConstantUtil rather than written inline.
 * IndentBuyVideo() then gives the Observable, which is composed with RxSchedulers.ioMain() and
 * subscribed.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.IndentBuyVideo;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

/**
 *      @class describe: 购买视频公共Model 层，处理相关网络操作
 */
public class IndentBuyVideoModel implements IndentBuyVideo.Model {
    /**
     * Each purchase call overwrites this field, so it keeps only the latest order request.
     */
    public Observable<PayWXEntity> observable;

    // 购买视频
    @Override
    public void loadData(int id, String payway, String softway, String registrationId, NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id", id)
                .addJson("payway", payway)
                .addJson(ConstantUtil.softway, softway)
                .addJson("registrationId", registrationId)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.IndentBuyVideo()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
