/*
 * Shows one video, its comment list and actions on it. initData takes the video id from an intent
 * extra or a deep-link query parameter, asks the presenter for the video and loads the comments
 * through a comment model. The presenter's result comes back through onLoading, and loadVideoData
 * then either builds the GSY player on a proxy-cached link or shows a cover image whose click
 * opens a purchase dialog. The header row of the comment list holds share and audio buttons:
 * sharing fetches an invite URL before opening the share popup, and audio hands a one-item list to
 * the music player activity. Posting or praising a comment sends message 1 to the handler, which
 * reloads the comment list.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.util.MusicUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.StorageUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.AllDataEntity;
import net.selvitra.ljl.laoguigu2.Bean.AudioInfo;
import net.selvitra.ljl.laoguigu2.Bean.CommentsSelectEntity;
import net.selvitra.ljl.laoguigu2.Bean.MusicParams;
import net.selvitra.ljl.laoguigu2.Bean.PayWXEntity;
import net.selvitra.ljl.laoguigu2.Bean.UsercommentsBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoPlayerEntity;
import net.selvitra.ljl.laoguigu2.Bean.WatchaddEntity;
import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.CommentModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.CommentsOperationModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.GetInviteurlModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.IndentBuyVideoModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.PraiseOperationModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.WatchModel;
import net.selvitra.ljl.laoguigu2.MVP.Presenter.VideoPlayerPresenter;
import net.selvitra.ljl.laoguigu2.MVP.contract.CommentsOperation;
import net.selvitra.ljl.laoguigu2.MVP.contract.CommentsSelect;
import net.selvitra.ljl.laoguigu2.MVP.contract.GetInviteurlCode;
import net.selvitra.ljl.laoguigu2.MVP.contract.IndentBuyVideo;
import net.selvitra.ljl.laoguigu2.MVP.contract.PraiseOperation;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoPlayerContract;
import net.selvitra.ljl.laoguigu2.MVP.contract.Watchadd;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.fragment.SummarizedLayout;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.CopyPicUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.PayUtil;
import net.selvitra.ljl.laoguigu2.Util.Permisstion;
import net.selvitra.ljl.laoguigu2.Util.StringUnicodeTool;
import net.selvitra.ljl.laoguigu2.Util.Util;
import net.selvitra.ljl.laoguigu2.adapter.CommentAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.dialog.ShareDialogPopupWIndow;
import net.selvitra.ljl.laoguigu2.video.SampleCoverVideo;

/**
 * Acts as the presenter's view (onLoading, onError, onSucceed), the share popup's click target and
 * a cache listener on the video proxy, and handles clicks on the comment-entry bar.
 */
public class VideoPlayActivity extends BaseActivity<VideoPlayerPresenter> implements View.OnClickListener, VideoPlayerContract.View, ShareDialogPopupWIndow.OnClickShare, CacheListener {

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Also passed to the GSY builder as the play tag in initVideosPlayer.
     */
    public final static String TAG = "VideoPlayActivity";

    private SampleCoverVideo videoPlayer;
    private ImageView videoimg;
    /**
     * loadVideoData overwrites this with the server link, which may be null; the cover-image click
     * passes it to playBtn, and a null or empty value there opens the purchase dialog.
     */
    private String url = "http://www.video-site.example/Public/Home/images/index-d1-d1-d4-img2.jpg";
    /**
     * Set in loadVideoData to the Gson JSON of the current VideoBean.
     */
    private String videoJsonData;
    /**
     * One builder is kept and reconfigured on each initVideosPlayer call; onDestroy sets it to
     * null.
     */
    GSYVideoOptionBuilder mGSYVideoOptionBuilder;
    //获取topview
    private SummarizedLayout summarizedLayout;
    //评论id
    private int commentids;
    //评论内容
    static ArrayList<UsercommentsBean> commentlist;
    private int commentnum = 0;

    /**
     * Starts empty and is replaced by the server's VideoBean in loadVideoData; the header, the
     * share title, the cover image and the audio item all read it.
     */
    VideoBean mVideoBean = new VideoBean();
    //获取视频播放类
    private VideoPlayerContract.Model model = null;
    //定义评论的list
    private RecyclerView mRecyclerView = null;
    //评论适配器
    private CommentAdapter mCommentAdapter;

    /**
     * True until the first loadVideoData call adds the header. Because every resume reloads the
     * data, this keeps later loads from running addHeader again. The buy-VIP button sets it back
     * to true so the next load adds it once more.
     */
    boolean falg = true;
    /**
     * Holds the comment-input dialog created by showAlert so that commentsOperation can dismiss it
     * after a post; the purchase dialog uses its own local variable instead.
     */
    volatile AlertDialog alertDialog = null;

    /**
     * Fetched lazily from AppApplication in playVideoIntance; onDestroy unregisters this activity
     * as its cache listener.
     */
    HttpProxyCacheServer proxyCacheServer;
    //实例化评论文字的控件
    private LinearLayout layoutRipple;
    //分享的弹窗
    private ShareDialogPopupWIndow shareDialogPopupWindow;
    /**
     * videoid is set in initData and reused by every request and by the purchase dialog;
     * mScreenWidth sizes the player in initView.
     */
    private int videoid, mScreenWidth;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity;
     * message 1 reloads the comments.
     */
    MyPriHandler myPriHandler = new MyPriHandler();
    /**
     * After a praise request is handled, it posts message 1 so that the comment list, and with it
     * the praise counts, is fetched again.
     */
    NetAllObserver praiseobserver = new NetAllObserver<BaseEntity>() {
        @Override
        public void onHandle(BaseEntity baseEntity) {

            Message meseage = new Message();
            meseage.what = 1;
            myPriHandler.sendMessage(meseage);
        }
    };


    //分享的数据
    private AllDataEntity mbaseEntity;

    // 点赞的点击监听
    BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the comment id from the static list at the tapped position, so a comment load
            // must have succeeded first. The result goes to praiseobserver, which triggers a
            // reload.
            commentids = commentlist.get(position).getId();
            PraiseOperation.Model models = new PraiseOperationModel();
            models.loadData(commentids, 2, praiseobserver);
        }
    };


    /**
     * Both overrides only call the superclass methods, so scrolling triggers no loading here.
     */
    RecyclerView.OnScrollListener loadingMoreListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play3;
    }


    @Override
    protected void initView() {
        // The presenter is created here so that getPresenter in initData has one to return.
        createPresenter(new VideoPlayerPresenter());
        mGSYVideoOptionBuilder = new GSYVideoOptionBuilder();
        videoPlayer = findViewById(R.id.listVideo);
        videoimg = findViewById(R.id.videoimg);
        mRecyclerView = findViewById(R.id.fg_menu_rcy);
        mCommentAdapter = new CommentAdapter(R.layout.video_comment_list);
        mRecyclerView.setAdapter(mCommentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(loadingMoreListener);
        mCommentAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        layoutRipple = findViewById(R.id.aswrite);
        mScreenWidth = MusicUtils.getInstance().getScreenWidth(AppApplication.currentActivity());
        // The player keeps a 14:9 ratio of the width minus 30dp, using integer division. For
        // example, width 1080 px at density 3 gives (1080 − 90) × 9 / 14 = 8910 / 14 = 636 px.
        int mVideoHeight = (mScreenWidth - MusicUtils.getInstance().dpToPxInt(AppApplication.currentActivity(), 30)) * 9 / 14;
        videoPlayer.getLayoutParams().height = mVideoHeight;
        // BaseQuickAdapter keeps the header visible together with the empty view, so the video
        // summary still shows when there are no comments.
        mCommentAdapter.setHeaderAndEmpty(true);
        mCommentAdapter.setEnableLoadMore(true);
        layoutRipple.setOnClickListener(this);
        // The popup reports the chosen scene back through onShareDialogClick.
        shareDialogPopupWindow = new ShareDialogPopupWIndow(AppApplication.currentActivity()).setOnClickShare(this);
        commentnum = 1;
        ConstantUtil.firstLoad = true;
    }

    /**
     * url is the proxy address from playVideoIntance and can be null if the proxy call failed. The
     * cover is loaded with Glide from mVideoBean, so mVideoBean must already hold the server data.
     */
    private void initVideosPlayer(String url, String title) {
        //增加封面
        ImageView imageView = new ImageView(AppApplication.currentActivity());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.videopic)
                .fallback(R.mipmap.videopic)
                .error(R.mipmap.videopic);
        Glide.with(AppApplication.currentActivity()).load(mVideoBean.getImgurl()).apply(options).into(imageView);

        mGSYVideoOptionBuilder
                .setIsTouchWiget(true)
                .setThumbImageView(imageView)
                .setUrl(url)
                .setNeedShowWifiTip(false)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setContinueFromLastPosition(true)
                .setPlayTag(TAG)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // Stores the current position under the url passed in, on every progress
                        // tick.
                        StorageUtils.savePlayPosition(getApplicationContext(), url, currentPosition);
                    }
                })
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(videoid)
                .build(videoPlayer);


        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In fullscreen the back click does nothing here; only the normal view closes the
                // activity.
                if (!GSYVideoManager.isFullState(AppApplication.currentActivity())) {
                    finish();
                }

            }
        });

        // Hides the player's own top audio and share icons.
        videoPlayer.getIv_audio_top().setVisibility(View.GONE);
        videoPlayer.getIv_share_top().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(videoPlayer);

            }
        });

    }

    /**
     * Builds a single AudioInfo from mVideoBean, with fixed duration and size values that are not
     * read from the video. The audio path is the proxy URL of the video link, so the music player
     * reads through the same cache.
     */
    private void playMusic() {
        //开始播放音乐
        List<AudioInfo> allMusicData = new ArrayList<>();
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setClass_enty("item_music");
        audioInfo.setItemType(4);
        audioInfo.setAudioCover(mVideoBean.getImgurl());//音频封面
        audioInfo.setAudioDurtion(9999999L);
        audioInfo.setAudioHashKey("");
        audioInfo.setAudioId(mVideoBean.getId().intValue());
        audioInfo.setAudioName(mVideoBean.getName());
        audioInfo.setAudioPath(playVideoIntance(mVideoBean.getLink()));
        audioInfo.setAudioSize(3000L);
        audioInfo.setAvatar(mVideoBean.getImgurl());
        audioInfo.setSelected(false);
        audioInfo.setLastPlayTime(0L);
        audioInfo.setNickname(mVideoBean.getAuthor());
        audioInfo.setUserid("0");
        allMusicData.add(audioInfo);
        if (allMusicData.size() > 0) {
            // Sets the music manager's channel to 0 before opening the player activity.
            MusicPlayerManager.getInstance().setPlayingChannel(0);
            startToMusicPlayer(mVideoBean.getId().intValue(), allMusicData);
        }
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // GSY's two boolean arguments hide the action bar and the status bar in fullscreen.
        standardGSYVideoPlayer.startWindowFullscreen(AppApplication.currentActivity(), true, true);
    }


    /**
     * The list goes over as Gson JSON in KEY_MUSIC_LIST together with the selected id as a long in
     * KEY_MUSIC_ID.
     */
    protected void startToMusicPlayer(long musicID, List<AudioInfo> audioInfos) {
        Intent intent = new Intent(AppApplication.currentActivity(), MusicPlayerActivity.class);
        MusicParams musicParams = new MusicParams();
        musicParams.setAudioInfos(audioInfos);
        Gson gson = new Gson();
        String jsonMusicList = gson.toJson(musicParams);
        intent.putExtra("KEY_MUSIC_LIST", jsonMusicList);
        intent.putExtra("KEY_MUSIC_ID", musicID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Runs only when external storage is mounted; if it is not, the tap has no effect. With write
     * permission it requests the invite URL for this video, and a "200" reply stores the entity
     * and opens the share popup. A reply with any other status shows nothing.
     */
    private void shareVideo() {
        CopyPicUtil.copyPic("test");
        if (Environment.getExternalStorageState().equals
                (Environment.MEDIA_MOUNTED)) {
            // The grant is read right after this call, so sharing proceeds only if the permission
            // is held at that moment.
            Permisstion.checkPermission(this);
            int permission = ActivityCompat.checkSelfPermission(AppApplication.getInstance(),
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission == PackageManager.PERMISSION_GRANTED) {
                CopyPicUtil.copyPic("test");
                NetAllObserver<AllDataEntity> mEntityDataNetAllObserver = new NetAllObserver<AllDataEntity>() {
                    @Override
                    public void onHandle(AllDataEntity baseEntity) {
                        if (baseEntity.getStatus().equals("200")) {
                            mbaseEntity = baseEntity;
                            shareDialogPopupWindow.show();
                        }
                    }
                };
                GetInviteurlCode.Model  mGetInviteurlModel = new GetInviteurlModel();
                mGetInviteurlModel.loadData(videoid,mEntityDataNetAllObserver);
            } else {
                Permisstion.showMissingPermissionDialog(this, "分享需要开启内存卡读取权限");
            }
        }
    }

    @Override
    public void onShareDialogClick(int scene) {
        // If no invite URL has been fetched, nothing is shared, but the popup still closes.
        if (mbaseEntity != null)
            Util.showWXShare(mbaseEntity.getUrl(), mVideoBean.getTitle(), scene);
        shareDialogPopupWindow.close();
    }

    private void addHeader() {
        initTopHeaderView();
    }

    /**
     * Inflates the summary header, binds mVideoBean to it through SummarizedLayout and attaches it
     * to the adapter. It is only reached from loadVideoData, after the video data has arrived.
     */
    private void initTopHeaderView() {
        LinearLayout headerview = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.video_summerized2, null);
        // 获取topview
        summarizedLayout = new SummarizedLayout(this);
        summarizedLayout.setData(mVideoBean);
        summarizedLayout.setLayout(headerview);
        mCommentAdapter.setHeaderView(headerview);
        summarizedLayout.videoshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo();
            }
        });

        summarizedLayout.music_videosummer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMusic();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses GSY playback whenever the activity stops being visible.
        GSYVideoManager.onPause();
    }


    @Override
    protected void initResume() {
        super.initResume();
        if (ConstantUtil.IS_LOGINED) {
            initData();
        } else {
            finish();
        }
    }


    /**
     * Only an empty or null link does anything here, opening the purchase dialog with the price
     * text.
     */
    private void playBtn(String link, String paymony) {
        if (TextUtils.isEmpty(link)) {
            showMissingPermissionDialog(paymony);
            return;
        }

    }

    @Override
    protected void initData() {
        // The "setVideoId" extra wins. When it is 0 or missing, the deep link's video_id is used,
        // so ...?video_id=42 gives 42. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        videoid = getIntent().getIntExtra("setVideoId", 0);
        if (videoid == 0) {
            Uri data = getIntent().getData();
            String videoIdParam = data == null ? null : data.getQueryParameter("video_id");
            if (!TextUtils.isEmpty(videoIdParam))
                videoid = Integer.parseInt(videoIdParam);

        }

        synchronized (VideoPlayActivity.this) {
            getPresenter().getVideoData(videoid);
        }
        // Comments are requested right away, without waiting for the video data.
        getComment();
    }

    /**
     * 观看记录
     */
    private void watchadd() {
        // Records a view for this video, sending the id as a string; a successful reply is only
        // logged. It is called only when a playable link arrived.
        NetAllObserver addobserver = new NetAllObserver<WatchaddEntity>() {

            @Override
            public void onHandle(WatchaddEntity baseEntity) {

                Log.e("btn", "=添加浏览记录成功=");

            }
        };
        Watchadd.Model model = new WatchModel();
        model.loadData(videoid + "", addobserver);

    }

    //获取评论
    private void getComment() {
        CommentsSelect.Model commentsSelectModel = new CommentModel();
        // Each call replaces the whole list; both the praise and the comment-post paths end up
        // here through the handler.
        commentsSelectModel.loadData(1, videoid, "1", "1000", commentselect);
    }


    private volatile NetAllObserver commentselect = new NetAllObserver<CommentsSelectEntity>() {
        @Override
        public void onHandle(CommentsSelectEntity baseEntity) {
            // An answer that arrives after onDestroy dropped the adapter is ignored.
            if (mCommentAdapter == null) {
                return;
            }
            // Only a "200" reply replaces the adapter data and the static list together, so they
            // stay aligned. Other replies leave the old list but still refresh the view.
            if (baseEntity.getStatus().equals("200")) {
                mCommentAdapter.setNewData(baseEntity.getData());
                commentlist = baseEntity.getData();
            }
            mCommentAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Purchase dialog showing the price p. Buying the video places a WeChat-pay order answered
     * through vipPrice, and the VIP button opens the recharge screen. Every button closes the
     * dialog.
     */
    private void showMissingPermissionDialog(String p) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.paydialogStyle);
        View alerview = LayoutInflater.from(this).inflate(R.layout.alear_layout, null);
        final AlertDialog alertDialog = builder.setView(alerview).create();
        TextView textbody = alerview.findViewById(R.id.textbody);
        final Button buyvip = alerview.findViewById(R.id.buyvip);
        Button videobuy = alerview.findViewById(R.id.videobuy);
        ImageView alear_cancel = alerview.findViewById(R.id.alear_cancel);
        textbody.setText("本视频需要" + p + "元");
        videobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndentBuyVideo.Model indentBuyVideoModel = new IndentBuyVideoModel();
                // The order carries the video id, the WX pay-way name and the registration id; the
                // reply goes to vipPrice.
                indentBuyVideoModel.loadData(videoid, ConstantUtil.EnumPayWay.enumPayWay.WX.toString(), "2", ConstantUtil.RegistrationID, vipPrice);
                alertDialog.dismiss();
            }
        });

        alear_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        buyvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击升级VIP跳转到VIP购买界面
                falg = true;
                // falg was reset just above so that the next data load, on returning here, runs
                // addHeader again.
                JumpUtils.goVipRechargeActivity(AppApplication.currentActivity(), videoid);
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Only the comment-entry bar is handled, and it opens the comment-input dialog.
        switch (v.getId()) {
            case R.id.aswrite:
                showAlert(VideoPlayActivity.this, "", null);
                break;
        }
    }

    private volatile NetAllObserver vipPrice = new NetAllObserver<PayWXEntity>() {
        @Override
        public void onHandle(PayWXEntity payEntity) {
            // Passes the order reply to PayUtil.WXPay to start the payment.
            PayUtil.WXPay(payEntity);
        }
    };


    volatile NetAllObserver commentsOperation = new NetAllObserver<BaseEntity>() {
        @Override
        public void onHandle(BaseEntity baseEntity) {
            // Shows the success toast, closes the input dialog held in the field and posts message
            // 1 to reload the comments.
            Toast.makeText(AppApplication.currentActivity(), "评论成功", Toast.LENGTH_LONG).show();
            if (alertDialog != null)
                alertDialog.dismiss();
            Message message = new Message();
            message.what = 1;
            myPriHandler.sendMessage(message);
        }
    };


    /**
     * Opens a bottom-anchored dialog with a text field and stores it in alertDialog, so each call
     * replaces the dialog that commentsOperation will dismiss. The method is synchronized on the
     * activity.
     */
    private synchronized void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(ctx);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(ctx);
        View centerview = mLayoutInflater.inflate(R.layout.layout_cmmt, null);
        TextView button = centerview.findViewById(R.id.tv_cancel);
        final AppCompatEditText et_cmmt = centerview.findViewById(R.id.et_cmmt);
        TextView tv_ok = centerview.findViewById(R.id.tv_ok);
        alertDialog = localBuilder.setView(centerview).create();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部出现
        window.setWindowAnimations(R.style.BottomPopAnim);//底部出现动画
        alertDialog.show();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text goes through StringUnicodeTool.stringToUnicode before it is
                // checked for emptiness and sent.
                String comm = StringUnicodeTool.stringToUnicode(et_cmmt.getText().toString().trim());
                Log.e("comm", comm);
                if (comm.equals("")) {
                    Toast.makeText(ctx, "请输入评论", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommentsOperation.Model commentsOperationModel = new CommentsOperationModel();
                // The result arrives in commentsOperation, which closes this dialog and reloads
                // the list.
                commentsOperationModel.loadData(comm, videoid, 1, commentsOperation);

            }
        });

    }


    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

    }

    /**
     * Gets the shared proxy on first use, registers this activity for cache updates on s and
     * returns the local proxy URL for it. Any exception makes it return null, which callers pass
     * on as the play or audio path.
     */
    public String playVideoIntance(String s) {
        try {
            if (proxyCacheServer == null) {
                proxyCacheServer = AppApplication.getProxy(AppApplication.currentActivity());
            }
            proxyCacheServer.registerCacheListener(this, s);
            return proxyCacheServer.getProxyUrl(s);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSucceed() {

    }

    /**
     * Chooses among three cases. A non-null link builds the player and records the view. A null
     * link with status "0" shows the player view but builds no player here. A null link with any
     * other status shows the cover, makes it open the purchase dialog and disables sharing and
     * audio.
     */
    private void loadVideoData(VideoPlayerEntity videoPlayerEntity) {
        url = videoPlayerEntity.getData().getLink();
        mVideoBean = videoPlayerEntity.getData();
        Gson mGson = new Gson();
        videoJsonData = mGson.toJson(mVideoBean);
        Log.e("url", mVideoBean + "");
        // The header is added only once per falg cycle, before the share and audio buttons get
        // their clickable state below.
        if (falg) {
            falg = false;
            addHeader();

        }

        if (videoPlayerEntity.getData().getLink() != null) {
            String strUrl = videoPlayerEntity.getData().getLink();
            videoimg.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            // Pauses whatever is playing before the player is reconfigured for the new link.
            GSYVideoManager.onPause();
            initVideosPlayer(playVideoIntance(strUrl), mVideoBean.getName());
            watchadd();
            if (summarizedLayout != null) {
                summarizedLayout.videoshare.setClickable(true);
                summarizedLayout.music_videosummer.setClickable(true);
            }
        } else {
            if (videoPlayerEntity.getData().getStatus().equals("0")) {
                String strUrl = videoPlayerEntity.getData().getLink();
                videoimg.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
                playVideoIntance(strUrl);
            } else {
                if (videoPlayerEntity.getData().getLink() == null && !videoPlayerEntity.getData().getStatus().equals("0")) {
                    videoimg.setVisibility(View.VISIBLE);
                    videoPlayer.setVisibility(View.GONE);
                    // The price is captured as text at load time, so money 9.9 becomes "9.9" in
                    // the dialog.
                    final String strs = videoPlayerEntity.getData().getMoney() + "";
                    videoimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // url was set to this null link at the top of loadVideoData, so
                            // playBtn opens the purchase dialog; audio already playing in the
                            // music player is also stopped.
                            playBtn(url, strs);
                            if (MusicPlayerManager.getInstance().isPlaying()) {
                                MusicPlayerManager.getInstance().onStop();
                            }
                        }
                    });

                    if (summarizedLayout != null) {
                        summarizedLayout.videoshare.setClickable(false);
                        summarizedLayout.music_videosummer.setClickable(false);
                    }


                }
                // The cover is drawn into videoimg only in this branch, with the same placeholder
                // used for the player thumbnail.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.videopic)
                        .fallback(R.mipmap.videopic)
                        .error(R.mipmap.videopic);
                Glide.with(this).load(mVideoBean.getImgurl()).apply(options).into(videoimg);
            }

        }


    }

    @Override
    public <T extends BaseEntity> void onLoading(T mbean, String url) {
        // Only the result of this endpoint is handled; results for any other path are ignored.
        if (url.equals("StuVideoController/stuVideoplayer")) {
            mVideoPlayerEntity = (VideoPlayerEntity) mbean;
            loadVideoData(mVideoPlayerEntity);

        }


    }


    /**
     * what == 1 reloads the comment list; any other code is ignored.
     */
    class MyPriHandler extends Handler {


        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getComment();
            }

        }
    }

    /**
     * Last video result from the presenter, stored before it is applied.
     */
    private VideoPlayerEntity mVideoPlayerEntity;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放所有
        mCommentAdapter = null;
        // Releases every GSY video and detaches the cache listener that playVideoIntance
        // registered; the player and builder references are dropped afterwards.
        GSYVideoManager.releaseAllVideos();
        if (proxyCacheServer != null) {
            proxyCacheServer.unregisterCacheListener(this);
        }
        videoPlayer = null;
        mGSYVideoOptionBuilder = null;
    }
}
