/*
 * Fetches one page of videos for a category. The page number, page size, category_id and sort
 * order go into a fresh JSON body, and the caller's observer receives the StuVideoNewSet response,
 * typed here as BaseEntity.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.Logger;

public class StuVideoNewSetModel {
    /**
     * pageNum and pageSize are sent as strings and category_id as an int. sort is sent exactly as
     * passed, with no offset.
     */
    public void loadData(String pageNum, String pageSize, int category_id, String sort,NetAllObserver netAllObserver) {
        Logger.e("发送请求","待支付订单重新唤起支付");
        UrlServiceInterface urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject()
                .addJson(ConstantUtil.pageNum, pageNum)
                .addJson(ConstantUtil.pageSize, pageSize)
                .addJson("category_id", category_id)
                .addJson(ConstantUtil.sort, sort)
                .getUrlServiceInterface();
        // The result reaches netAllObserver only once it is subscribed on the next line.
        Observable<BaseEntity> mObservable = urlServiceInterface.StuVideoNewSet().compose(RxSchedulers.<BaseEntity>ioMain());
        mObservable.subscribe(netAllObserver);
    }
}
