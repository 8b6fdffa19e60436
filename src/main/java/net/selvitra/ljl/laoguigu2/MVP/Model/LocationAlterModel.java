/*
 * Adds or edits an address through the single LocationAlter() endpoint. After addNewJSONObject(),
 * both overloads fill the same six text fields: province, city, district, site, phone and name.
 * The edit overload also puts the address id first. Each overload then composes the Observable
 * with RxSchedulers.ioMain(), subscribes the caller's observer, and stores the Observable in the
 * shared field.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.LocationAlterEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.LocationAlter;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;

/**
 *      @class describe: 地址添加/修改 处理网络操作
 */
public class LocationAlterModel implements LocationAlter.Model {
    /**
     * Both overloads share this field, so an add followed by an edit leaves the edit's Observable
     * here.
     */
    public Observable<LocationAlterEntity> observable;

    //地址添加
    @Override
    public void loadData(String province, String city, String district, String site, String phone, String name, NetAllObserver baseDataInterface) {
        // No id field is sent here, and that is the only body difference from the overload below.
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson("province", province)
                .addJson("city", city)
                .addJson("district", district)
                .addJson("site", site)
                .addJson("phone", phone)
                .addJson("name", name).
                        getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.LocationAlter()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }

    // 地址修改
    @Override
    public void loadData(int id, String province, String city, String district, String site, String phone, String name, NetAllObserver baseDataInterface) {
        // For example, loadData(12, province, city, district, site, phone, name, obs) sends id 12
        // plus the same six fields an add sends, all to LocationAlter().
        UrlServiceInterface urlServiceInterface;
        // 构造请求接口
        urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson("id", id)
                .addJson("province", province)
                .addJson("city", city)
                .addJson("district", district)
                .addJson("site", site)
                .addJson("phone", phone)
                .addJson("name", name).
                        getUrlServiceInterface();

        // 得到被观察者
        observable = urlServiceInterface.LocationAlter()
                .compose(RxSchedulers.ioMain());
        // 执行订阅操作
        observable.subscribe(baseDataInterface);
    }
}
