/*
 * Withdraws a like by sending one id to praisepraiseRmove() and passes the PraisepraiseRmoveEntity
 * reply to the caller's observer. The id here is a String, whereas PraiseOperationModel sends an
 * int id. The Observable is composed with RxSchedulers.ioMain() and subscribed.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.PraisepraiseRmoveEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.PraisepraiseRmove;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe:  公共Model 层，处理相关网络操作
 */
public class PraisepraiseRmoveModel implements PraisepraiseRmove.Model {
    /**
     * Each call overwrites this field with its own Observable.
     */
    public Observable<PraisepraiseRmoveEntity> observable;

    // 取消点赞
    @Override
    public void loadData(String id, NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id", id)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.praisepraiseRmove()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
