/*
 * Loads player data for a video id and hands it to the view. getVideoData builds an observer with
 * the current activity and true, forwards the response to onLoading tagged
 * "StuVideoController/stuVideoplayer", and passes the observer to VideoplayerModel to start the
 * request. Completion makes no view call.
 */
package net.selvitra.ljl.laoguigu2.MVP.Presenter;

import net.selvitra.ljl.laoguigu2.Bean.VideoPlayerEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.VideoplayerModel;
import net.selvitra.ljl.laoguigu2.MVP.base.BasePresenter;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoPlayerContract;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class VideoPlayerPresenter extends BasePresenter<VideoPlayerContract.View> implements VideoPlayerContract.Presenter{
    /**
     * Package-private and created with the presenter; every getVideoData call reuses it, and the
     * model replaces its stored Observable each time.
     */
    VideoplayerModel mVideoplayerModel =new VideoplayerModel();
    @Override
    public void getShareVideoUrl(int id) {

    }

    @Override
    public void getVideoData(int id) {
        NetAllObserver<VideoPlayerEntity>  observer = new NetAllObserver<VideoPlayerEntity>(AppApplication.currentActivity(),true){
            @Override
            public void onComplete() {

            }

            @Override
            public void onHandle(VideoPlayerEntity baseEntity) {
                getView().onLoading(baseEntity, "StuVideoController/stuVideoplayer");
            }
        };
        mVideoplayerModel.loadData(id,observer);
    }
}
