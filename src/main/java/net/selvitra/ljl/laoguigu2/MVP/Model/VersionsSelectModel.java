/*
 * Queries version information through getVersionsSelect with no request fields. The caller's
 * observer receives the VersionsSelectEntity result, and the composed observable is kept in a
 * public field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.VersionsSelectEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.VersionsSelect;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

public class VersionsSelectModel implements VersionsSelect.Model {

    public Observable<VersionsSelectEntity> observable;//基类请求数据

    @Override
    public void loadData(NetAllObserver netAllObserver) {

        // Nothing is added to the builder before getUrlServiceInterface(), so this call takes no
        // caller input.
        UrlServiceInterface loginService = MaRetrofit.getInstance().getUrlServiceInterface();

        this.observable = loginService.getVersionsSelect().compose(RxSchedulers.<VersionsSelectEntity>ioMain());
        observable.subscribe(netAllObserver);
    }
}
