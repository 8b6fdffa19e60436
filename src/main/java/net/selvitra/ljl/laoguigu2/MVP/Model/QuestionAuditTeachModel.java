/*
 * Fetches QuestionAuditTeachEntity data through teacherAskExamine(), composing the Observable with
 * RxSchedulers.ioMain() and subscribing the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.QuestionAuditTeachEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.QuestionAuditTeach;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe: 老师审核问题数据 处理网络操作
 */
public class QuestionAuditTeachModel implements QuestionAuditTeach.Model {
    /**
     * Each loadData call replaces this field with the new Observable.
     */
    public Observable<QuestionAuditTeachEntity> observable;

    /**
     * Calls addNewJSONObject() but adds no fields, then asks teacherAskExamine(); the reply
     * reaches the caller only through baseDataInterface.
     */
    @Override
    public void loadData(NetAllObserver baseDataInterface) {
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .addNewJSONObject()
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.teacherAskExamine()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
