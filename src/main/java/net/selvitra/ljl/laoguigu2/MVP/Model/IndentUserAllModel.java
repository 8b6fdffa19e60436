/*
 * Queries orders in two ways that reach different endpoints. The no-argument overload calls
 * IndentUserAll() with no body fields, while the int overload adds a user id and calls
 * indentAll(). Both overloads compose with RxSchedulers.ioMain(), subscribe the caller's observer,
 * and write the same shared field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.IndentUserAllEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.IndentUserAll;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

/**
 *      @class describe:  按参数IndentUserAllModel处理网络操作
 */
public class IndentUserAllModel implements IndentUserAll.Model {
    /**
     * Either overload assigns its result here, so both endpoints must return
     * Observable<IndentUserAllEntity> for the code to compile.
     */
    public Observable<IndentUserAllEntity> observable;

    // 无参数 Intent 历史操作
    @Override
    public void loadData(NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .getUrlServiceInterface();
        // 得到被观察者
        observable = urlServiceInterface.IndentUserAll()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }

    // 有参数 按用户id查询
    @Override
    public void loadData(int userid, NetAllObserver baseDataInterface) {
        // The key name comes from ConstantUtil.userid, and no addNewJSONObject() call comes before
        // it.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .addJson(ConstantUtil.userid, userid)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.indentAll()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
