/*
 * Sends an id under the ConstantUtil.id key to deleteIndent and delivers the DeleteIndentEntity
 * result to the given observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.DeleteIndentEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.DeleteIndent;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class DeleteIndentModel implements DeleteIndent.Model {
    /**
     * Public and reassigned by each loadData call.
     */
    public Observable<DeleteIndentEntity> observable;


    @Override
    public void loadData(int id, NetAllObserver observer) {
        // Like BooksidModel and AgreementModel, addJson is called on the getInstance() result
        // without addNewJSONObject first.
        UrlServiceInterface urlServiceInterface=MaRetrofit.getInstance()
                .addJson(ConstantUtil.id,id)
                .getUrlServiceInterface();
        observable=urlServiceInterface.deleteIndent()
                .compose(RxSchedulers.<DeleteIndentEntity>ioMain());
        // Results reach the caller only through the observer.
        observable.subscribe(observer);
    }
}
