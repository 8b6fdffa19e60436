/*
 * Submits a teacher's review of a question. askId, content and examine go into the body under keys
 * taken from ConstantUtil. examineAsk() gives the Observable, which is composed with
 * RxSchedulers.ioMain() and subscribed by the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.QuestToAuditEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.QuestToAudit;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

/**
 *      @class describe: Quest To Audit 处理老师审核问答数据
 */
public class QuestToAuditModel implements QuestToAudit.Model {
    /**
     * Each review call overwrites this field, leaving only the latest request's Observable.
     */
    public Observable<QuestToAuditEntity> observable;

    // 老师审核问答
    @Override
    public void loadData(int askId, String content, String examine, NetAllObserver baseDataInterface) {
        // The key names live in ConstantUtil, so changing a key there also changes the fields this
        // body sends.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson(ConstantUtil.askId, askId)
                .addJson(ConstantUtil.content, content)
                .addJson(ConstantUtil.examine, examine)
                .getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.examineAsk()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
