/*
 * Sends a type, an id and paging values to commentSelect and passes the CommentsSelectEntity
 * result to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.CommentsSelectEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.CommentsSelect;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class CommentModel implements CommentsSelect.Model {
    public Observable<CommentsSelectEntity> observable;
    @Override
    public void loadData(int type, int id, String pageNum, String pageSize, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("type", type)
                .addJson("id", id)
                .addJson("pageNum", pageNum)
                .addJson("pageSize", pageSize)
                .getUrlServiceInterface();
        // The field is overwritten here, so it refers only to the most recent request's stream.
        observable=urlServiceInterface.commentSelect()
                .compose(RxSchedulers.<CommentsSelectEntity>ioMain());
        observable.subscribe(observer);
    }
}
