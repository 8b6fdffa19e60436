/*
 * Sends a verification-code request for a phone number and passes the outcome to an observer the
 * caller supplies. The MaRetrofit builder takes phone and autype as body fields after
 * addNewJSONObject() and then yields the service. Its getGifCode() call gives the Observable,
 * which is composed with RxSchedulers.ioMain() and then subscribed by baseDataInterface.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.GetCode;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe:  获取验证码公共Model层处理网络操作
 */
public class GetCodeModel implements GetCode.Model {
    /**
     * It is public, and each loadData call overwrites it, so it holds only the most recent
     * request's Observable.
     */
    public Observable<AllDataEntity> observable;

    // 获取验证码
    @Override
    public void loadData(String phone, String autype, NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson("phone", phone)
                .addJson("autype", autype)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.getGifCode()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
