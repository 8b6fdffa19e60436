/*
 * Drives the video index screen through three requests on one VideoIndexContract.Model: top-level
 * categories, second-level categories for a category id, and a page of videos. Each method wraps
 * the view in an observer that forwards the response to onLoading and completion to onSucceed.
 * Both are tagged with the same path string, so the view's shared callbacks can tell the three
 * requests apart.
 */
package net.selvitra.ljl.laoguigu2.MVP.Presenter;

import net.selvitra.ljl.laoguigu2.Bean.SecondCategoryEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoIndexEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoIndexTitleEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.VideoIndexModel;
import net.selvitra.ljl.laoguigu2.MVP.base.BasePresenter;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoIndexContract;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.Util.Logger;

public class VideoIndexPresenter extends BasePresenter<VideoIndexContract.View> implements VideoIndexContract.Presenter {
    /**
     * Declared as the contract type; the three methods reach its overloaded loadData methods
     * through their different argument lists.
     */
    private VideoIndexContract.Model mModel = new VideoIndexModel();

    @Override
    public void getTitleData() {
        NetAllObserver<VideoIndexTitleEntity> videoIndexObserver = new NetAllObserver<VideoIndexTitleEntity>() {
            @Override
            public void onHandle(VideoIndexTitleEntity baseEntity) {
                getView().onLoading(baseEntity, "StuCategoryController/stuCategoryalljson");
            }

            @Override
            public void onComplete() {
                getView().onSucceed("StuCategoryController/stuCategoryalljson");
            }
        };
        mModel.loadData(videoIndexObserver);
    }

    @Override
    public void getVideoTitle(int id) {
            NetAllObserver<SecondCategoryEntity> videoIndexObserver = new NetAllObserver<SecondCategoryEntity>() {
                @Override
                public void onComplete() {
                    getView().onSucceed("StuCategoryController/stuSecondCategoryalljson");
                }

                @Override
                public void onHandle(SecondCategoryEntity baseEntity) {
                    getView().onLoading(baseEntity, "StuCategoryController/stuSecondCategoryalljson");
                }
            };
            mModel.loadData(id,videoIndexObserver);
    }

    @Override
    public void getVideo(String pageNum, String pageSize, int category_id, int second_category_id, String keyword, String status, int sort) {
        NetAllObserver<VideoIndexEntity> videoIndexObserver = new NetAllObserver<VideoIndexEntity>() {
            @Override
            public void onComplete() {
                getView().onSucceed("StuVideoController/StuVideoNewSet");
            }


            @Override
            public void onHandle(VideoIndexEntity baseEntity) {
                // The entity's toString is logged with Logger.e before the view receives it.
                Logger.e("mVideoIndexEntity==",baseEntity.toString());
                getView().onLoading(baseEntity, "StuVideoController/StuVideoNewSet");
            }
        };
        mModel.loadData(pageNum,pageSize,category_id,second_category_id,keyword,status,sort,videoIndexObserver);
        }
}
