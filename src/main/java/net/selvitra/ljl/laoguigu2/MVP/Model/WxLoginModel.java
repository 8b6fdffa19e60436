/*
 * Sends a login code to the wxLogin endpoint through the wxLogin.Model contract and passes the
 * wxLoginEntity response to the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.wxLoginEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.wxLogin;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

public class WxLoginModel implements wxLogin.Model {
    public Observable<wxLoginEntity> observable;

    @Override
    public  void loadData(String code, NetAllObserver observer){
        // addNewJSONObject is called first, then the code is added under the ConstantUtil.code
        // key, so code is the only field this chain adds.
        UrlServiceInterface loginService = MaRetrofit.getInstance()
                .addNewJSONObject()
                .addJson(ConstantUtil.code,code)
                .getUrlServiceInterface();
        // The Observable stays in the public field, which is replaced on each call, and is
        // subscribed at once.
        observable = loginService.wxLogin().compose(RxSchedulers.ioMain());
        observable.subscribe(observer);
    }
}
