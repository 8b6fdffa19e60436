/*
 * Queries the current user through userInquire without adding any fields. The caller's observer
 * receives the AllDataEntity result, and the composed observable is also kept in a public field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserInquire;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class UserInquireModel implements UserInquire.Model{

    public Observable<AllDataEntity> observable;//基类请求数据

    @Override
    public void loadData(NetAllObserver netAllObserver) {

        // No field is added here; the service comes straight from the MaRetrofit instance.
        UrlServiceInterface loginService = MaRetrofit.getInstance().getUrlServiceInterface();

        this.observable = loginService.userInquire().compose(RxSchedulers.<AllDataEntity>ioMain());
        observable.subscribe(netAllObserver);
    }

}
