/*
 * Sends one request with an "id" parameter through the MaRetrofit builder and hands the result to
 * the caller's NetAllObserver; the composed stream is also kept in a public field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AgreementEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.Agreement;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class AgreementModel implements Agreement.Model {
    /**
     * Reassigned on every loadData call, so it refers only to the latest stream.
     */
    public Observable<AgreementEntity> observable;

    @Override
    public void loadData(int id, NetAllObserver observer) {
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance()
                .addJson("id",id)
                .getUrlServiceInterface();
        observable=urlServiceInterface.agreement()
                .compose(RxSchedulers.<AgreementEntity>ioMain());
        observable.subscribe(observer);
    }
}
