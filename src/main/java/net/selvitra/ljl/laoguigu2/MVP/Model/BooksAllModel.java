/*
 * Calls the BooksAll endpoint with no request parameters and passes the BooksEntity result to the
 * supplied observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.BooksEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.BookAll;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class BooksAllModel implements BookAll.Model {

    public Observable<BooksEntity> observable;

    @Override
    public void loadData(NetAllObserver observer) {
        // Unlike the models that send fields, neither addNewJSONObject nor addJson is called
        // before getting the service interface.
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().getUrlServiceInterface();
        observable=urlServiceInterface.BooksAll()
                .compose(RxSchedulers.<BooksEntity>ioMain());
        observable.subscribe(observer);
    }
}
