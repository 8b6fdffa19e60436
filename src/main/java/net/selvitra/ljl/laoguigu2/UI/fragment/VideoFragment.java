/*
 * Shows the video home page: a banner sized from the screen width, a search button, and a grid of
 * video categories that opens a detail page on tap. The grid is first filled from the
 * SQLVideoPageManager cache. initData then creates the presenter and requests the title data. When
 * the stuCategoryalljson result arrives in onLoading, the adapter gets the new list and that list
 * is written back to the cache. onSucceed and onError just log.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.music.player.lib.util.MusicUtils;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.SecondCategoryBean;
import net.selvitra.ljl.laoguigu2.Bean.SecondCategoryEntity;
import net.selvitra.ljl.laoguigu2.Bean.StuCategoryalljsonBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoIndexEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoIndexTitleEntity;
import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.Presenter.VideoIndexPresenter;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoIndexContract;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseFragment;
import net.selvitra.ljl.laoguigu2.UI.widget.GridViewScroll;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.Logger;
import net.selvitra.ljl.laoguigu2.Util.SQLHelper.SQLVideoPageManager;
import net.selvitra.ljl.laoguigu2.adapter.VideoIndexAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class VideoFragment extends BaseFragment<VideoIndexPresenter> implements View.OnClickListener, VideoIndexContract.View, View.OnTouchListener {
    public String TAG = VideoFragment.class.getName();
    private View layout, chileView1;
    private ImageView banner_header;
    private LinearLayout rootview;
    private TextView applicationcasetitle, loadmore, basictheoryvideotitle;

    private ImageView searchvideo;

    private VideoIndexAdapter mVideoIndexAdapter;

    private SecondCategoryEntity mSecondCategoryEntity;
    private volatile VideoIndexEntity mVideoIndexEntity;
    private VideoIndexTitleEntity mVideoIndexTitleEntity;
   private volatile int secondPageId = 0;
    int sort = 0;
    private String pageNum = "1";
    private int
            category_id,
            second_category_id;
    int[][] indexint = new int[category_id][second_category_id];
    private ScrollView mScrollView;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null root, View.inflate attaches the layout to that root and returns it. So
        // the container must already hold a child at index 0, and layout is that child.
        layout = View.inflate(context, R.layout.indexvideo_fragment, (ViewGroup) container.getChildAt(0));
        mScrollView = layout.findViewById(R.id.scroll_view);
        banner_header = layout.findViewById(R.id.banner_header);
        int width = MusicUtils.getInstance().getScreenWidth(context);
        // The height is 9/15 of the screen width less 30dp. On a 1080px screen at 3x density this
        // gives (1080 - 90) * 9 / 15 = 594px. The multiplication comes before the integer division
        // so precision is not lost.
        int height = (width - MusicUtils.getInstance().dpToPxInt(context, 30)) * 9 / 15;
        ViewGroup.LayoutParams lp = banner_header.getLayoutParams();
        // The banner has not been laid out yet, so editing its existing params in place takes
        // effect in the first layout pass.
        lp.height = height;

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.banner_1);
        // The request is tied to the application rather than to the fragment, so Glide does not
        // cancel it when the fragment's lifecycle ends.
        Glide.with(AppApplication.getInstance()).load("https://images.example/app/firstpageimg/bg_top.png").apply(options).into(banner_header);


        searchvideo = layout.findViewById(R.id.searchvideo);
        searchvideo.setOnClickListener(this);
        rootview = layout.findViewById(R.id.rootview);

        // loadView needs rootview, so it runs after rootview is found. initViewVideoLeft uses
        // loadmore, which loadView sets.
        loadView();
        initViewVideoLeft();
        return layout;
    }

    @Override
    public void initData() {
        super.initData();
        createPresenter(new VideoIndexPresenter());
        getPresenter().getTitleData();
    }


    /**
     * 加载视频数据开始
     */
    private void loadView() {
        // Starts empty and is handed to the adapter as its first list.
        final ArrayList<StuCategoryalljsonBean> datastr = new ArrayList<>();
        chileView1 = View.inflate(context, R.layout.video_one, null);
        loadmore = chileView1.findViewById(R.id.loadmore);
        GridViewScroll gridView = chileView1.findViewById(R.id.grideView);
        gridView.setOnTouchListener(VideoFragment.this);
        mVideoIndexAdapter = new VideoIndexAdapter(getContext(), datastr);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<StuCategoryalljsonBean> datastrs = new ArrayList<>();

                datastr.clear();
                // The item is looked up through the adapter, so it comes from whatever list
                // setNewData last installed.
                StuCategoryalljsonBean videoIndexBean = (StuCategoryalljsonBean) mVideoIndexAdapter.getItem(position);
                datastrs.add(videoIndexBean);
                JumpUtils.goVideoItemActivity(getContext(), videoIndexBean);
            }
        });
        gridView.setAdapter(mVideoIndexAdapter);

        // Cached rows from an earlier session fill the grid before any network result arrives. An
        // empty cache leaves the grid empty until onLoading. size() is called directly, so the
        // query must return a list and not null.
        ArrayList<StuCategoryalljsonBean> list = (ArrayList<StuCategoryalljsonBean>) SQLVideoPageManager.getInstance().queryVideosList();
        if (list.size() > 0) {
            mVideoIndexAdapter.setNewData(list);
            mVideoIndexAdapter.notifyDataSetChanged();
        }

        rootview.addView(chileView1);

    }

    private int scrollY;

    /**
     * Checks whether the scroll view has reached its bottom, meaning the scroll offset plus the
     * viewport height equals the content height. For example, scrollY 1200 plus height 800 matches
     * content height 2000. At that point loadmore is hidden if any part of it is on screen.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mScrollView.invalidate();
            scrollY = mScrollView.getScrollY();
            int height = mScrollView.getHeight();
            int scrollViewMeasuredHeight = mScrollView.getChildAt(0).getMeasuredHeight();
            if ((scrollY + height) == scrollViewMeasuredHeight) {
                if (isVisible(loadmore)) {
                    loadmore.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Message msg;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                scrollY = mScrollView.getScrollY();
                msg = new Message();
                msg.what = 0x1212;
                break;
            case MotionEvent.ACTION_UP:
                Logger.e("isvisi", "====" + scrollY);

                break;
            case MotionEvent.ACTION_CANCEL:
                msg = new Message();
                msg.what = 0x1212;
                break;
        }
        return false;
    }

    /**
     * getLocalVisibleRect returns true when any part of the view lies within the visible area.
     */
    private boolean isVisible(View view) {
        Rect mRect = new Rect();
        return view.getLocalVisibleRect(mRect);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchvideo:
                //跳转到一个搜索界面
                JumpUtils.goSearchActivity(AppApplication.currentActivity());
                break;
        }
    }

    private void initViewVideoLeft() {
        // Nothing is set up until second-category data exists. Once it does, the first entry's id
        // and sort become the current selection and paging restarts at page 1.
        if (mSecondCategoryEntity == null) {
            return;
        }
        second_category_id = ((SecondCategoryBean) mSecondCategoryEntity.getData().get(0)).getId();
        sort = ((SecondCategoryBean) mSecondCategoryEntity.getData().get(0)).getSort();
        pageNum = "1";
        loadmore.setText("加载更多...");

    }

    @Override
    public <T extends BaseEntity> void onLoading(T result, String interfaceUrl) {
        // Only the stuCategoryalljson interface is handled here; results for any other url are
        // ignored.
        if (interfaceUrl.equals("StuCategoryController/stuCategoryalljson")) {

            mVideoIndexTitleEntity = null;
            mVideoIndexTitleEntity = (VideoIndexTitleEntity) result;
            Logger.e(TAG, result.toString());
            ArrayList<StuCategoryalljsonBean> listdata = (ArrayList<StuCategoryalljsonBean>) ((VideoIndexTitleEntity) result).getData();
            mVideoIndexAdapter.setNewData(listdata);
            // The same list is cached so that the next loadView can show it at once.
            SQLVideoPageManager.getInstance().insertVideoListData(listdata);

        }

    }

    @Override
    public void onError() {
        Logger.e(TAG, "onError");
    }

    @Override
    public void onSucceed(String urlServiceInterface) {
        // If a title request finished without onLoading setting the entity, the method returns
        // without logging.
        if (urlServiceInterface.equals("StuCategoryController/stuCategoryalljson") && mVideoIndexTitleEntity == null) {
            return;
        }
        Logger.e(TAG, "onSucceed请求已完成");
    }

}
