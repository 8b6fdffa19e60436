/*
 * Loads three kinds of data for the video index page: all top-level categories, the second-level
 * categories under one category id, and a filtered, sorted page of videos. Each overload builds
 * its request on the MaRetrofit builder, composes the endpoint call with RxSchedulers.ioMain() and
 * subscribes the caller's observer. Results therefore arrive only through that observer.
 */
package net.selvitra.ljl.laoguigu2.MVP.Model;

import io.reactivex.Observable;

import net.selvitra.ljl.laoguigu2.Bean.SecondCategoryEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoIndexEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoIndexTitleEntity;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoIndexContract;
import net.selvitra.ljl.laoguigu2.Nets.MaRetrofit;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Nets.RxSchedulers;
import net.selvitra.ljl.laoguigu2.Nets.UrlServiceInterface;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.Logger;

public class VideoIndexModel implements VideoIndexContract.Model {
    /**
     * Asks for the category titles with an empty, fresh JSON body.
     */
    @Override
    public void loadData(NetAllObserver netAllObserver) {
        Logger.e("发送请求","请求取到标题");
        UrlServiceInterface urlServiceInterface = MaRetrofit.getInstance().addNewJSONObject().getUrlServiceInterface();
        Observable<VideoIndexTitleEntity<String>> mObservable = urlServiceInterface.stuCategoryalljson().compose(RxSchedulers.<VideoIndexTitleEntity<String>>ioMain());
        mObservable.subscribe(netAllObserver);
    }

    /**
     * Sends the category id under ConstantUtil.id to fetch that category's second-level
     * categories. No addNewJSONObject() call comes before the field.
     */
    @Override
    public void loadData(int id, NetAllObserver netAllObserver) {
        Logger.e("发送请求","请求取到二级分类数据");
        UrlServiceInterface urlServiceInterface = MaRetrofit.getInstance().addJson(ConstantUtil.id,id).getUrlServiceInterface();
        Observable<SecondCategoryEntity<String>> mObservable = urlServiceInterface.stuSecondCategoryalljson().compose(RxSchedulers.<SecondCategoryEntity<String>>ioMain());
        mObservable.subscribe(netAllObserver);
    }

    /**
     * Filters by category, second-level category, keyword and status, and pages the result by
     * pageNum and pageSize.
     */
    @Override
    public void loadData(String pageNum, String pageSize, int category_id, int second_category_id, String keyword, String status, int sort, NetAllObserver netAllObserver) {
        Logger.e("发送请求","请求取到视频分类数据");
        UrlServiceInterface urlServiceInterface = MaRetrofit.getInstance()
                .addJson(ConstantUtil.pageNum,pageNum)
                .addJson(ConstantUtil.pageSize,pageSize)
                .addJson("category_id",category_id)
                .addJson(ConstantUtil.second_category_id,second_category_id)
                .addJson(ConstantUtil.keyword,keyword)
                .addJson(ConstantUtil.status,status)
                .addJson(ConstantUtil.sort,sort-1)
                .getUrlServiceInterface();
        // This is the same StuVideoNewSet endpoint that StuVideoNewSetModel uses, but here the
        // result is typed as VideoIndexEntity<String> and the request carries more filter fields.
        Observable<VideoIndexEntity<String>> mObservable = urlServiceInterface.StuVideoNewSet().compose(RxSchedulers.<VideoIndexEntity<String>>ioMain());
        mObservable.subscribe(netAllObserver);
    }

}
