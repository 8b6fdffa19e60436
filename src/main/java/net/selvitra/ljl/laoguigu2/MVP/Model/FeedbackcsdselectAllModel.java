/*
 * Calls feedbackcsdselectAll with no fields added to the request and passes the
 * FeedbackcsdselectAllEntity result to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.FeedbackcsdselectAllEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.FeedbackcsdselectAll;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class FeedbackcsdselectAllModel implements FeedbackcsdselectAll.Model {
    public Observable<FeedbackcsdselectAllEntity> observable;
    @Override
    public void loadData( NetAllObserver observer) {
        // A new JSON object is started but no addJson follows, unlike BooksAllModel, which skips
        // addNewJSONObject altogether.
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .getUrlServiceInterface();
        observable=urlServiceInterface.feedbackcsdselectAll()
                .compose(RxSchedulers.<FeedbackcsdselectAllEntity>ioMain());
        // Each call overwrites the public field before subscribing.
        observable.subscribe(observer);
    }
}
