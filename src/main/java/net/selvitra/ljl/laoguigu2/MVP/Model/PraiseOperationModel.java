/*
 * Sends a like for an item identified by id and type, and passes the PraiseOperationEntity reply
 * to the caller's observer. Both ints go into the body after addNewJSONObject(), and
 * praiseOperation() gives the Observable, which is composed with RxSchedulers.ioMain() and
 * subscribed.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.PraiseOperationEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.PraiseOperation;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe:  公共Model 层，处理相关网络操作
 */
public class PraiseOperationModel implements PraiseOperation.Model {
    /**
     * Each call replaces this field, so only the latest like request is held.
     */
    public Observable<PraiseOperationEntity> observable;

    // 点赞操作
    @Override
    public void loadData(int id, int type, NetAllObserver baseDataInterface) {
        // For example, loadData(7, 2, obs) puts id 7 and type 2 into the body, both as ints.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id", id)
                .addJson("type", type)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.praiseOperation()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
