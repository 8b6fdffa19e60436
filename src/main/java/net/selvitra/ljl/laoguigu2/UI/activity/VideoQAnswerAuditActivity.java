/*
 * Shows the user's question-and-answer videos, loading the first page of ten into a swipeable
 * list, and lets the user switch into an edit mode where a ticked row can be deleted on the
 * server. Each model's loadData call reports back through a NetAllObserver field, and that
 * callback fills the adapter, trims it, or opens the answer popup. The checkbox click writes
 * selectDelVideoId and recyclerPosition, and those two fields are read later by the delete confirm
 * button and its callback. Tapping a row's answer area either opens the upload screen in answer
 * mode or fetches the stored answer and shows it in a popup.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;


import net.selvitra.ljl.laoguigu2.Bean.DelectUserVideoEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoPlayDataBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoPlayItemEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.DelectQAVideoModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.VideoMyPlayModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.VideoPlayQAModel;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.InterestedActivity.DividerItemDecoration;
import net.selvitra.ljl.laoguigu2.UI.widget.SlideRecyclerView;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.adapter.VideoQAAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.dialog.VideoAnsweredPopupWIndow;

public class VideoQAnswerAuditActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {


    private SlideRecyclerView recyclerView = null;
    private VideoQAAdapter mVideoQAAdapter;

    private ImageView mBtnEditor;//主标题编辑

    private LinearLayout btn_delete;
    private Button btn_deleteOk;
    private Button btn_deleteCancel;


    /**
     * Switches between MYLIVE_MODE_CHECK and MYLIVE_MODE_EDIT in updataEditMode, and is passed to
     * the adapter on every switch.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;//类型
    //编辑状态
    private boolean editorStatus = false;
    private ImageView qaansw_bg;

    /**
     * Starts at 0 and is not reset after a delete or when edit mode is left, so confirm always
     * sends whichever id was ticked most recently.
     */
    private int selectDelVideoId; // 要删除的视频ID
    /**
     * Set when a row's checkbox is ticked, with selectDelVideoId. After a delete, the row removed
     * is the one ticked last.
     */
    private int recyclerPosition;

    private VideoMyPlayModel videoMyPlayModel;
    VideoPlayQAModel mVideoPlayQAModel;
    /**
     * Mode values 0 and 1 are what the adapter receives through setEditMode.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private VideoAnsweredPopupWIndow videoAnsweredPopupWIndow;

    @Override
    protected void initView() {
        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        recyclerView = findViewById(R.id.recyclequestion);
        qaansw_bg = findViewById(R.id.qaansw_bg);
        btn_delete = findViewById(R.id.btn_delete);
        mBtnEditor = findViewById(R.id.btn_editor);
        btn_deleteOk = findViewById(R.id.btn_deleteOk);
        btn_deleteOk.setOnClickListener(this);
        btn_deleteCancel = findViewById(R.id.btn_deleteCancel);
        btn_deleteCancel.setOnClickListener(this);
        mBtnEditor.setOnClickListener(this);
        // Starts empty and is filled only by mNetAllObserver once the list request returns.
        mVideoQAAdapter = new VideoQAAdapter(R.layout.video_layout3);



        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a horizontal divider between the vertical rows, using the divider_main_bg_height_2
        // drawable.
        DividerItemDecoration itemDecorationHeader = new DividerItemDecoration(AppApplication.currentActivity(), LinearLayoutManager.VERTICAL);
        itemDecorationHeader.setDividerDrawable(ContextCompat.getDrawable(AppApplication.currentActivity(), R.drawable.divider_main_bg_height_2));
        recyclerView.addItemDecoration(itemDecorationHeader);
        recyclerView.setAdapter(mVideoQAAdapter);
        mVideoQAAdapter.setOnItemChildClickListener(this);
        // Created once here and reused by videoQAnsObserver for every answered row that is opened.
        videoAnsweredPopupWIndow = new VideoAnsweredPopupWIndow(AppApplication.currentActivity());

    }

    @Override
    public void onClick(View v) {
        // The editor and cancel buttons both call updataEditMode, so cancel while in edit mode
        // returns to check mode and greys out confirm.
        switch (v.getId()) {
            case R.id.btn_editor:
                updataEditMode();
                break;
            case R.id.btn_deleteOk:
                // Only sends the delete request; the row leaves the list in delectUserVideoObs
                // after the server answers.
                DelectQAVideoModel delectQAVideoModel = new DelectQAVideoModel();
                delectQAVideoModel.loadData(selectDelVideoId, delectUserVideoObs);
                break;
            case R.id.btn_deleteCancel:
                updataEditMode();
                break;
        }
    }

    /**
     * size is used only as a flag: any nonzero value makes confirm red and enabled, and 0 makes it
     * grey and disabled. The checkbox passes 1; leaving edit mode and a finished delete pass 0.
     */
    private void setBtnBackground(int size) {
        if (size != 0) {
            btn_deleteOk.setBackgroundColor(Color.RED);
            btn_deleteOk.setEnabled(true);
        } else {
            btn_deleteOk.setBackgroundColor(Color.LTGRAY);
            btn_deleteOk.setEnabled(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared GSYVideoManager player so playback stops while this screen is in the
        // background.
        GSYVideoManager.onPause();
    }

    private void updataEditMode() {
        // Flips the mode on each call. From CHECK (0) it goes to EDIT (1), which shows the delete
        // bar and the pressed icon. A second call returns to 0, which hides the bar and disables
        // confirm.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            Glide.with(this).load(R.mipmap.btn_navigation_delete_pressed).into(mBtnEditor);
            btn_delete.setVisibility(View.VISIBLE);
            editorStatus = true;
        } else {
            Glide.with(this).load(R.mipmap.btn_navigation_delete_normal).into(mBtnEditor);
            btn_delete.setVisibility(View.GONE);
            editorStatus = false;
            setBtnBackground(0);
        }
        mVideoQAAdapter.setEditMode(mEditMode);
    }

    NetAllObserver<VideoPlayItemEntity> mNetAllObserver = new NetAllObserver<VideoPlayItemEntity>(AppApplication.currentActivity(), true) {
        @Override
        public void onHandle(VideoPlayItemEntity baseEntity) {
            // addData appends to whatever the adapter already holds. An empty result hides the
            // list and shows the qaansw_bg placeholder instead.
            if (baseEntity.getData().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                qaansw_bg.setVisibility(View.GONE);
                mVideoQAAdapter.addData(baseEntity.getData());
                mVideoQAAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                qaansw_bg.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onComplete() {
        }
    };


    @Override
    protected void initData() {
        super.initData();
        videoMyPlayModel = new VideoMyPlayModel();
        // Requests page 1 with 10 items; this screen makes no request for later pages.
        videoMyPlayModel.loadData(1, 10, mNetAllObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_and_answer_audit;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.mCheckBox:
                // Saved so the delete callback knows which row to remove.
                recyclerPosition = position;
                // Marks the row in the adapter by id and remembers that id for deletion, which
                // also enables confirm. The row is looked up in the adapter, which drops deleted rows.
                selectDelVideoId = ((VideoPlayDataBean) adapter.getItem(position)).getId();
                mVideoQAAdapter.setImageIt(selectDelVideoId);
                setBtnBackground(1);
                break;
            case R.id.alreadyAnswered:
//                加载视频播放已经回答过的问题
                if (((VideoPlayDataBean) adapter.getItem(position)).getStatus().equals("0")) {
                    if (SharedPreferencesUtil.LoginUtil.getLogin()) {
                        if (SharedPreferencesUtil.LoginUtil.getUserInfo().getVideoType().equals(ConstantUtil.videoType1)) {
                            JumpUtils.goUpLoadVideo(AppApplication.currentActivity(), ConstantUtil.enumVideoWay.Answer.toString(), ((VideoPlayDataBean) adapter.getItem(position)).getId());
                        }
                    }
                } else {
                    mVideoPlayQAModel = new VideoPlayQAModel();
                    mVideoPlayQAModel.loadData(((VideoPlayDataBean) adapter.getItem(position)).getId(), videoQAnsObserver);
                }
                break;

        }
    }

    NetAllObserver<DelectUserVideoEntity> delectUserVideoObs = new NetAllObserver<DelectUserVideoEntity>() {
        @Override
        public void onHandle(DelectUserVideoEntity baseEntity) {
            if (videoMyPlayModel == null) {
                videoMyPlayModel = new VideoMyPlayModel();
            }
            ToastUtils.showShort(baseEntity.getMsg() + "");
            // Removes the row at the position saved when it was ticked. Confirm then stays
            // disabled until another row is ticked.
            mVideoQAAdapter.remove(recyclerPosition);
            setBtnBackground(0);
            mVideoQAAdapter.notifyDataSetChanged();

        }

        @Override
        public void onComplete() {
        }
    };

    private NetAllObserver videoQAnsObserver = new NetAllObserver<VideoPlayItemEntity>() {
        @Override
        public void onHandle(VideoPlayItemEntity baseEntity) {

            // Passes the first item of the returned data to the popup and then shows the popup.
            videoAnsweredPopupWIndow.addVideoData(baseEntity.getData().get(0));
            videoAnsweredPopupWIndow.show();
        }

        @Override
        public void onComplete() {

        }
    };
}
