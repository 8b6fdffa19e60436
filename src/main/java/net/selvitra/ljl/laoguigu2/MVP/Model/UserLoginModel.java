/*
 * Logs a user in with a phone number plus either a password or a verification code. A fresh JSON
 * body gets phone and autype, then one credential chosen by autype, and the caller's observer
 * receives the userLogin result.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserLogin;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class UserLoginModel implements UserLogin.Model{

    public Observable<AllDataEntity> observable;//基类请求数据

    @Override
    public void loadData(String phone,  String code, String password,String autype,NetAllObserver netAllObserver) {

        MaRetrofit maRetrofit = MaRetrofit.getInstance()
                .addNewJSONObject()
                .addJson("phone",phone)
                .addJson("autype",autype);
                // autype must be non-null. "1" adds the password, "2" adds the code, and any other
                // value sends phone and autype with no credential. Unlike the code-login model,
                // this adds no registration id, location fields or cached id.
                if (autype.equals("1")){
                    maRetrofit.addJson("password",password);
                }
                if (autype.equals("2")){
                    maRetrofit.addJson("code",code);
                }
        UrlServiceInterface loginService = maRetrofit.getUrlServiceInterface();

        this.observable = loginService.userLogin().compose(RxSchedulers.<AllDataEntity>ioMain());
        observable.subscribe(netAllObserver);
    }

}
