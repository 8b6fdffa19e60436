/*
 * Fetches purchase records with no body fields: getInstance() yields the service directly, and
 * IndentUserPurchase() gives an Observable of IndentEntity, which is composed with
 * RxSchedulers.ioMain() and subscribed by the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.IndentEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.IndentUserPurchase;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe:  IndentUserPurchaseModel 处理网络操作
 */
public class IndentUserPurchaseModel implements IndentUserPurchase.Model {
    /**
     * Each loadData call replaces this field, so it refers only to the latest request.
     */
    public Observable<IndentEntity> observable;

    // 购买情况
    @Override
    public void loadData(NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.IndentUserPurchase()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
