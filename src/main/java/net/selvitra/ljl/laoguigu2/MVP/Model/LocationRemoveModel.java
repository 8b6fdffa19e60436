/*
 * Deletes a saved address by sending its id to LocationRemove() and passes the AllDataEntity reply
 * to the caller's observer. The id travels as the String addressId, not as an int. The Observable
 * is composed with RxSchedulers.ioMain() before baseDataInterface subscribes, and it is kept in
 * the public field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.LocationRemove;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe: 地址删除 处理网络操作
 */
public class LocationRemoveModel implements LocationRemove.Model {
    /**
     * Each delete call overwrites this field, so it refers only to the last one.
     */
    public Observable<AllDataEntity> observable;

    // 删除地址
    @Override
    public void loadData(String orderDelete, String addressId, NetAllObserver baseDataInterface) {
        // The body starts afresh and carries the id of the address to delete.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id", addressId)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.LocationRemove()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
