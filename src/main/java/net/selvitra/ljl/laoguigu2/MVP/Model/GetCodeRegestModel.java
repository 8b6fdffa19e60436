/*
 * Requests a verification code for a phone number with the same steps as GetCodeModel, but behind
 * the GetCodeRegest.Model contract. Phone and autype go into the body, and getGifCode() gives the
 * Observable. RxSchedulers.ioMain() is composed in, and baseDataInterface subscribes.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.GetCodeRegest;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe:  获取验证码公共Model 层，处理相关网络操作
 */
public class GetCodeRegestModel implements GetCodeRegest.Model {
    /**
     * Each loadData call replaces this value, so a caller reading it sees only the latest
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
