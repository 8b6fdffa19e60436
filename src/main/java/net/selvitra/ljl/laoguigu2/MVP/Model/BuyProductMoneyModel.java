/*
 * Builds a request of six fields, calls booksPrice and delivers the PayWXEntity result to the
 * observer; the response type is the same one ApplyPriceOrderModel uses.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.IndentBuyProductMoney;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class BuyProductMoneyModel implements IndentBuyProductMoney.Model {

    public Observable<PayWXEntity> observable;


    @Override
    public void loadData(int id, int location_id, int count, String payway,String softway,String registrationId, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id",id)
                .addJson("location_id",location_id)
                .addJson("count",count)
                .addJson("payway",payway)
                .addJson("softway",softway)
                .addJson("registrationId",registrationId)
                .getUrlServiceInterface();
        // The stream is stored in the public field, then subscribed.
        observable=urlServiceInterface.booksPrice()
                .compose(RxSchedulers.<PayWXEntity>ioMain());
        observable.subscribe(observer);
    }
}
