/*
 * Shows a video list with pull-to-refresh, a keyword search and buttons that lead to upload, a web
 * page and a question list. A VideoPlayModel is created the first time the fragment becomes
 * visible, and every load goes through it into videoProblemsAllObserver. The observer passes the
 * result to MyVideoPlayAdapter, shows the empty image when nothing comes back and stops the
 * refresh spinner on completion. Search and refresh reuse that model, so they depend on the
 * visibility callback having run first. onStop releases every player held by GSYVideoManager.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.VideoPlayDataBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoPlayItemEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.VideoPlayModel;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseFragment;
import net.selvitra.ljl.laoguigu2.UI.activity.QAListActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.adapter.MyVideoPlayAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class PlayVideoFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private FloatingActionButton     uploadVideo;
    private FloatingActionButton     videobroadcast;
    private FloatingActionButton     qaList;
    private ImageView                playvideoqa;
    private MyVideoPlayAdapter       myVideoAdapter;
    private SwipeRefreshLayout       swipeRefreshLayout;
    private ArrayList<VideoPlayDataBean> mVideoPlayDataBeans;

    private final static int        PERMISSION_CODE_FIRST = 20;
private VideoPlayModel videoPlayObserver;
private ImageView searchbtn;
private ImageView video_player_cancelsearch;
private AppCompatEditText video_searchdata;
    private RecyclerView videolistRec;
    /**
     * The message code shared by onRefresh and VideoHandler; its value only has to match between
     * the sender and the handler.
     */
    private static int PHOTO_CAMERA = 547;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the fragment, and onRefresh's message is handled there.
     */
    private VideoHandler                   mVideoHandler = new VideoHandler();
private LinearLayout     video_player_search;
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The keyword is trimmed first. For example, "  cat " loads page 1 with 10 items
            // filtered by "cat", while an empty box or one holding only spaces reloads page 1 with
            // 50 items and no filter. Each text change sends a request.
            String searchdata = video_searchdata.getText().toString();
            searchdata = searchdata.trim();

                if (!searchdata.isEmpty()) {
                    videoPlayObserver.loadData( 1, 10,searchdata, videoProblemsAllObserver);
                }else {
                    videoPlayObserver.loadData( 1, 50, null,videoProblemsAllObserver);}
        }
    };
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.playvideo, null);
        uploadVideo = layout.findViewById(R.id.uploadVideo);
        videobroadcast = layout.findViewById(R.id.videobroadcast);
        qaList = layout.findViewById(R.id.qaList);
        playvideoqa = layout.findViewById(R.id.playvideoqa);
        searchbtn = layout.findViewById(R.id.searchbtn);
        video_player_cancelsearch = layout.findViewById(R.id.video_player_cancelsearch);
        video_searchdata = layout.findViewById(R.id.video_searchdata);
        video_searchdata.addTextChangedListener(mTextWatcher);
        searchbtn.setOnClickListener(this);
        video_player_cancelsearch.setOnClickListener(this);
        video_player_search = layout.findViewById(R.id.video_player_search);
        uploadVideo.setOnClickListener(this);
        videobroadcast.setOnClickListener(this);
        qaList.setOnClickListener(this);
        swipeRefreshLayout = layout.findViewById(R.id.srl_refresh);
        // The spinner shows from the start and stays until the observer's onComplete clears it
        // after the first load.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        videolistRec = layout.findViewById(R.id.videolistRec);

        videolistRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        videolistRec.setHasFixedSize(false);
        videolistRec.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        videolistRec.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        // The adapter starts with no data; rows arrive later through addData in the observer.
        myVideoAdapter = new MyVideoPlayAdapter(getActivity());
        videolistRec.setAdapter(myVideoAdapter);
        return layout;
    }


    @Override
    public void onStop() {
        super.onStop();

        // Stops and releases every player once the fragment is stopped.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onRefresh() {
        // The load request is made on a worker thread. As soon as loadData returns, a PHOTO_CAMERA
        // message asks VideoHandler to refresh the adapter on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                videoPlayObserver.loadData( 1, 50,null, videoProblemsAllObserver);
                        Message message = new Message();
                        message.what = PHOTO_CAMERA;
                        mVideoHandler.sendMessage(message);
            }
        }).start();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//判断当前Fragment是否处于可见状态

        // Only the call that finds videoPlayObserver null loads anything; later visibility changes
        // trigger nothing.
        if (isVisibleToUser){
            // 首次可见时加载视频列表
            if (videoPlayObserver == null) {
                initLoadData();
            }
        }
    }

    private void initLoadData() {
        videoPlayObserver = new VideoPlayModel();
        videoPlayObserver.loadData( 1, 50,null, videoProblemsAllObserver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.uploadVideo:
                JumpUtils.goUpLoadVideo(AppApplication.currentActivity(),ConstantUtil.enumVideoWay.Problems.toString(),-1);
                break;
            case R.id.videobroadcast:
                JumpUtils.goWebViewActivity(AppApplication.currentActivity(), "https://v.douyin.com/JDVEwHG/");
                break;
            case R.id.qaList:
                startActivity(new Intent(getActivity(), QAListActivity.class));
                break;
            case R.id.searchbtn:
                // Search and cancel swap the search bar with the search button. Cancel leaves the
                // typed text in place.
                video_player_search.setVisibility(View.VISIBLE);
                searchbtn.setVisibility(View.GONE);
                break;

            case R.id.video_player_cancelsearch:
                video_player_search.setVisibility(View.GONE);
                searchbtn.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
NetAllObserver videoProblemsAllObserver = new NetAllObserver<VideoPlayItemEntity>() {



    @Override
    public void onComplete() {
      // Ends the spinner for both the first load and pull-to-refresh.
      swipeRefreshLayout.setRefreshing(false);


    }
    @Override
    public void onHandle(VideoPlayItemEntity baseEntity) {
        // Each response replaces mVideoPlayDataBeans. The placeholder playvideoqa shows only when
        // that list is empty, for example after a search with no match.
        mVideoPlayDataBeans = baseEntity.getData();
        myVideoAdapter.addData(mVideoPlayDataBeans);
        if (mVideoPlayDataBeans.size()>0){
            playvideoqa.setVisibility(View.GONE);
        }else {
            playvideoqa.setVisibility(View.VISIBLE);
        }
        myVideoAdapter.notifyDataSetChanged();
    }
};

    class VideoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only PHOTO_CAMERA messages, which onRefresh sends, make the list redraw.
            if(msg.what==PHOTO_CAMERA){
                myVideoAdapter.notifyDataSetChanged();
            }
        }


    }

}
