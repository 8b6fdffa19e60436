/*
 * Presenter offers getVideoData and getShareVideoUrl, both taking an int videoId, while Model has
 * a single loadData for a videoId.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.base.BaseView;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface VideoPlayerContract {

    /**
     * Same callbacks as the View of VideoIndexContract, except that onSucceed takes no tag.
     */
    interface View extends BaseView{

        void onError();

        <T extends BaseEntity> void onLoading(T entity, String Tag);

        void onSucceed();
    }

    interface Presenter{

        void getVideoData(int videoId);

        void getShareVideoUrl(int videoId);
    }

    /**
     * Model层的方法
     */
    interface Model{

        public void loadData(int videoId,NetAllObserver netAllObserver);
    }
}
