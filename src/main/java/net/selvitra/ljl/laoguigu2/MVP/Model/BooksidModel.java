/*
 * Sends an id to the Booksid endpoint and routes the BooksidEntity response to the given observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.BooksidEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Booksid;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class BooksidModel implements Booksid.Model {

    public Observable<BooksidEntity> observable;

    @Override
    public void loadData(int id, NetAllObserver observer) {
        // The id is added straight onto the getInstance() result, with no addNewJSONObject call
        // first, all in one chained line.
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addJson("id",id).getUrlServiceInterface();
        observable=urlServiceInterface.Booksid()
                .compose(RxSchedulers.<BooksidEntity>ioMain());
        observable.subscribe(observer);
    }
}
