/*
 * Submits a feedback text and passes the reply, typed as FeedbackcsdaddEntity, to the caller's
 * observer. The suggest string is added to the body, and feedbackCsdadd() gives the Observable,
 * which is composed with RxSchedulers.ioMain() and subscribed by baseDataInterface.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.FeedbackcsdaddEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Feedbackcsdadd;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe: 反馈提交公共Model 层，处理相关网络操作
 */
public class GetFeedBackModel implements Feedbackcsdadd.Model {
    public Observable<FeedbackcsdaddEntity> observable;

    // 反馈提交
    @Override
    public void loadData(String suggest, NetAllObserver baseDataInterface) {
        // The field is added straight after getInstance(), with no addNewJSONObject() call first,
        // unlike GetCodeModel.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance()
                .addJson("suggest", suggest)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.feedbackCsdadd()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
