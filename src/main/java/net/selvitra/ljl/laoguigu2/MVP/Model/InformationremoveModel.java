/*
 * Removes one saved item by its numeric id and passes the server's reply, typed as
 * InformationremoveEntity, to the caller's observer. The id goes into the body, and
 * informationremove() gives the Observable, which is composed with RxSchedulers.ioMain() and
 * subscribed.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.InformationremoveEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Informationremove;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe:  收藏公共Model 层，处理相关网络操作
 */
public class InformationremoveModel implements Informationremove.Model {
    public Observable<InformationremoveEntity> observable;

    // 删除关注
    @Override
    public void loadData(int id, NetAllObserver baseDataInterface) {
        // The int id is added straight after getInstance(), without an addNewJSONObject() call.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .addJson("id", id)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.informationremove()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
