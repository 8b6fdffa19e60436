/*
 * Logs a user in either by password or by verification code. The body always carries the phone,
 * the login type and the stored registration id. The login type decides whether the password is
 * added, or the code together with ip and location fields. A cached id, when present, is added as
 * wechatid before the userLogin call is subscribed.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserCodeLogin;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

public class UserCodeLoginModel implements UserCodeLogin.Model {
    /**
     * Keeps the latest login observable; each call overwrites it.
     */
    public Observable<AllDataEntity> observable;//基类请求数据
    @Override
    public void loadData(String phone,  String code, String password,String autype,String ip,String latitude,String longitude,NetAllObserver netAllObserver) {
        MaRetrofit maRetrofit = MaRetrofit.getInstance()
                .addNewJSONObject()
                .addJson("phone",phone)
                .addJson("autype",autype)
                .addJson("registrationId",ConstantUtil.RegistrationID);
                // autype must not be null, or equals throws NullPointerException. A value of "1"
                // adds only the password. Any value other than "1" or "2" sends neither password
                // nor code.
                if (autype.equals("1")){
                    maRetrofit.addJson("password",password);
                }
                // For "2", ip, latitude, longitude and code are all added; no other autype value
                // sends them.
                if (autype.equals("2")){
                    maRetrofit.addJson("ip",ip).addJson("latitude",latitude).addJson("longitude",longitude).addJson("code",code);
                }

        // The cached value under ConstantUtil.data is added as an integer unless it reads "null".
        // For example, "15" is sent as 15, but a non-numeric string makes parseInt throw
        // NumberFormatException before the request is sent.
        if(!SharedPreferencesUtil.LoginUtil.getCacheDateWithUnlogin(ConstantUtil.data).equals("null")){
            maRetrofit.addJson(ConstantUtil.wechatid, Integer.parseInt( SharedPreferencesUtil.LoginUtil.getCacheDateWithUnlogin(ConstantUtil.data)));
        }

        UrlServiceInterface loginService = maRetrofit.getUrlServiceInterface();

        this.observable = loginService.userLogin().compose(RxSchedulers.<AllDataEntity>ioMain());
        observable.subscribe(netAllObserver);
    }

}
