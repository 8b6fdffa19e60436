/*
 * Loads MemberAllEntity data with no body fields: MemberAll() yields the Observable, which is
 * composed with RxSchedulers.ioMain() and subscribed by the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.MemberAllEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.MemberAll;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe:  MemberAll 处理网络操作
 */
public class MemberAllModel implements MemberAll.Model {
    /**
     * Each loadData call replaces this field with its new Observable.
     */
    public Observable<MemberAllEntity> observable;

    // 购买课程 页面
    @Override
    public void loadData(NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.MemberAll()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
