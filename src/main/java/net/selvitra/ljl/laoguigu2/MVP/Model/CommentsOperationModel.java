/*
 * Sends text with an id and type to the commentsOperation endpoint through two overloads, the
 * second adding a grade, and routes the BaseEntity reply to the observer. Both overloads write the
 * same public observable field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.CommentsOperation;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class CommentsOperationModel implements CommentsOperation.Model {
    public Observable<BaseEntity> observable;
    /**
     * Sends only text, id and type; no grade key appears in the body.
     */
    @Override
    public void loadData(String text, int id, int type, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("text", text)
                .addJson("id", id)
                .addJson("type", type)
                .getUrlServiceInterface();
        observable=urlServiceInterface.commentsOperation()
                .compose(RxSchedulers.<BaseEntity>ioMain());
        observable.subscribe(observer);
    }

    /**
     * grade is a boxed Double added after type; the rest of the body and the endpoint match the
     * overload above.
     */
    @Override
    public void loadData(String text, int id, int type, Double grade, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("text", text)
                .addJson("id", id)
                .addJson("type", type)
                .addJson("grade", grade)
                .getUrlServiceInterface();
        observable=urlServiceInterface.commentsOperation()
                .compose(RxSchedulers.<BaseEntity>ioMain());
        observable.subscribe(observer);
    }
}
