package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.base.BaseView;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface VideoIndexContract {

    interface View extends BaseView{

        void onError();

        <T extends BaseEntity> void onLoading(T entity, String Tag);

        /**
         * Unlike onSucceed in SignUpIndexContract and VideoPlayerContract, this one passes a tag.
         */
        void onSucceed(String tag);
    }

    interface Presenter{
        void getTitleData();

        void getVideoTitle(int categorieId);

        /**
         * Passes the same seven values that the last Model.loadData takes, in the same order,
         * minus the observer.
         */
        void getVideo(String userId,  String limit,int sort,int order,String isRelease,String keyword,int categorieId);
    }

    /**
     * Model层的方法
     */
    interface Model{

        public void loadData(NetAllObserver netAllObserver);

        public void loadData(int categorieId,NetAllObserver netAllObserver);

        public void loadData(String userId, String limit,int sort,int order,String isRelease,String keyword,int categorieId,NetAllObserver netAllObserver);

    }
}
