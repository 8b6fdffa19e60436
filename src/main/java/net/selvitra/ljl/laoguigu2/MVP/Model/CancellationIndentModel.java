/*
 * Sends indentId under the key held in ConstantUtil.indentId to URL_cancellationIndent and passes
 * the BaseEntity result to the observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.Logger;

/**
 * Implements no contract interface and keeps no field; the composed stream lives only in a local
 * variable.
 */
public class CancellationIndentModel {
    public void loadData(int indentId, NetAllObserver observer) {
        // Logged on every call, before the request is built.
        Logger.e("发送请求","待支付订单重新唤起支付");
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson(ConstantUtil.indentId,indentId)
                .getUrlServiceInterface();
        Observable<BaseEntity> mObservable=urlServiceInterface.URL_cancellationIndent()
                .compose(RxSchedulers.<BaseEntity>ioMain());
        mObservable.subscribe(observer);
    }

}
