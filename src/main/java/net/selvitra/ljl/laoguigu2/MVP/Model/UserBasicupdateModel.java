/*
 * Updates one basic profile field per call through the userBasicUpdate endpoint: either the head
 * image or the name. Both overloads add their field to the MaRetrofit builder, keep the composed
 * observable in a public field and subscribe the caller's observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.UserbasicUpdateEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.UserbasicUpdate;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class UserBasicupdateModel implements UserbasicUpdate.Model{
    /**
     * Holds the observable from the latest loadData call; each call replaces it.
     */
    public Observable<UserbasicUpdateEntity> observable;//基类请求数据
    @Override
    public void loadData(String headimg, NetAllObserver netAllObserver) {
        // Sends only the headimg field and does not call addNewJSONObject() first.
        UrlServiceInterface loginService = MaRetrofit.getInstance().addJson("headimg",headimg).getUrlServiceInterface();
        this.observable = loginService.userBasicUpdate().compose(RxSchedulers.<UserbasicUpdateEntity>ioMain());
        observable.subscribe(netAllObserver);
    }

    @Override
    public void loadData(String name, String namestr, NetAllObserver netAllObserver) {
        // The value sent under the name key comes from namestr.
        UrlServiceInterface loginService = MaRetrofit.getInstance().addJson("name",namestr).getUrlServiceInterface();
        this.observable = loginService.userBasicUpdate().compose(RxSchedulers.<UserbasicUpdateEntity>ioMain());
        observable.subscribe(netAllObserver);
    }
}
