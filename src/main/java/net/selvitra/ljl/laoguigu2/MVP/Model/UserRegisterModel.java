/*
 * Registers a user by sending the phone, verification code and password to userRegister. It keeps
 * the composed observable in a public field and subscribes the caller's observer to it.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserRegister;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class UserRegisterModel implements UserRegister.Model{
    public Observable<AllDataEntity> observable;//基类请求数据
    @Override
    public void loadData(String phone, String code, String password, NetAllObserver netAllObserver) {
        // The three fields are added without calling addNewJSONObject() first, unlike the login
        // models.
        UrlServiceInterface loginService = MaRetrofit.getInstance()
                .addJson("phone",phone)
                .addJson("code",code)
                .addJson("password",password)
                .getUrlServiceInterface();
        this.observable = loginService.userRegister().compose(RxSchedulers.<AllDataEntity>ioMain());
        observable.subscribe(netAllObserver);
    }
}
