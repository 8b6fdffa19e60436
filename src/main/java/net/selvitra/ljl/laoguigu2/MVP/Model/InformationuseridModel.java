/*
 * Requests the saved-item list with no body fields: informationuserid() yields an Observable of
 * InformationEntity, which is composed with RxSchedulers.ioMain() and subscribed by the caller's
 * observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.InformationEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Informationuserid;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe:  查询收藏列表公共Model 层，处理相关网络操作
 */
public class InformationuseridModel implements Informationuserid.Model {
    /**
     * Each loadData call swaps in a new Observable here, so only the latest request is kept.
     */
    public Observable<InformationEntity> observable;

    // 查询关注
    @Override
    public void loadData(NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.informationuserid()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
