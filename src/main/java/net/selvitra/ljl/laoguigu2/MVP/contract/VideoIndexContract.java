/*
 * Each Presenter method lines up with a Model loadData overload: getTitleData with the
 * observer-only one, getVideoTitle with categorieId, and getVideo with the paging parameter list.
 */
package net.selvitra.ljl.laoguigu2.MVP.contract;

import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.base.BaseView;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;

public interface VideoIndexContract {

    /**
     * Unlike the View of SignUpIndexContract, onLoading takes no entityType and onSucceed takes a
     * tag.
     */
    interface View extends BaseView{

        void onError();

        <T extends BaseEntity> void onLoading(T entity, String Tag);

        void onSucceed(String tag);
    }

    interface Presenter{
        void getTitleData();

        void getVideoTitle(int categorieId);

        void getVideo(String pageNum,  String pageSize,int category_id,int second_category_id,String keyword,String status,int sort);
    }

    /**
     * Model层的方法
     */
    interface Model{

        public void loadData(NetAllObserver netAllObserver);

        public void loadData(int categorieId,NetAllObserver netAllObserver);

        /**
         * pageNum, pageSize, keyword and status are strings, while the two category ids and sort
         * are ints.
         */
        public void loadData(String pageNum, String pageSize,int category_id,int second_category_id,String keyword,String status,int sort,NetAllObserver netAllObserver);

    }
}
