/*
 * Sends pudatetype and password in a fresh JSON body to userUpdate. The caller's observer receives
 * the UserupdateEntity result, and the observable is also stored in a public field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.UserupdateEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserUpdate;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class UserUpdateModel implements UserUpdate.Model {

    public Observable<UserupdateEntity> observable;//基类请求数据

    @Override
    public void loadData(String pudatetype,String password, NetAllObserver netAllObserver) {
        // pudatetype is sent under that same spelling as its key, together with the password,
        // after addNewJSONObject().
        UrlServiceInterface loginService = MaRetrofit.getInstance()
                .addNewJSONObject()
                .addJson("pudatetype",pudatetype)
                .addJson("password",password)
                .getUrlServiceInterface();
        this.observable = loginService.userUpdate().compose(RxSchedulers.<UserupdateEntity>ioMain());
        observable.subscribe(netAllObserver);
    }
}
