/*
 * Shows one question, parsed from JSON in the launching Intent, together with its first-level
 * comments, and lets the user like a comment, open its second-level replies, or write an answer
 * from a bar docked at the bottom of the screen. initView builds the list and adapter. initData
 * fills the question header, creates that bar through writeAsw and requests the comments, which
 * the observer loads into the adapter with pinned comments on top. initResume and the scroll
 * listener both use the bar, so they need initData to have run first. The list is reloaded when a
 * like succeeds, which reruns all of initData, and when a state-5 notice arrives through
 * MyListener.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.sun.easysnackbar.EasySnackBar;

import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.AskBean;
import net.selvitra.ljl.laoguigu2.Bean.AskcommentsBean;
import net.selvitra.ljl.laoguigu2.Bean.AskcommentsstairjsonEntity;
import net.selvitra.ljl.laoguigu2.Bean.AskpraiseaddjsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.AskcommentsstairjsonModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.AskpraiseaddjsonModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askcommentsstairjson;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askpraiseaddjson;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.ReceiverService.listener.MyListener;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.widget.CollapsibleTextView;
import net.selvitra.ljl.laoguigu2.UI.widget.QACommentPopupWindow;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.StringUnicodeTool;
import net.selvitra.ljl.laoguigu2.adapter.AskcommentsstairjsonAdapter;

/**
 * 问答区域详情表单及表单回复表单 ，显示内容，显示答复内容
 *
 */
public class QADetailsActivity extends BaseActivity implements View.OnClickListener, MyListener.StateChangeListener {
    private QACommentPopupWindow mCommentPopupWindow;
    private String praisestatus = "";
    private EasySnackBar easySnackBar;
    private ImageView headimg;
    private CollapsibleTextView qasynopsis;
    private TextView qatitle, qadate, qaperson, headname, qaaswlike;
    //评论回复数据
    private AskcommentsstairjsonAdapter mCommentAdapter;

    /**
     * Comment-list model, created in initData and reused by mynotice to fetch the list again.
     */
    private Askcommentsstairjson.Model model;

    /**
     * Parsed question. onClick and mynotice read it, so both need initData to have run first.
     */
    private AskBean askBean = null;
    /**
     * Question id, passed to the second-level reply screen with the tapped comment.
     */
    private int qacomid = 0;
    /**
     * Started in onStart and stopped in onDestroy. Between those calls it delivers notices to
     * mynotice.
     */
    private MyListener myListener;
    /**
     * Like model, created on the first like and reused after that.
     */
    private Askpraiseaddjson.Model praiseaddmodel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qadetails;
    }

    @Override
    protected void initView() {
        //设置透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        qatitle = findViewById(R.id.qatitle);
        qadate = findViewById(R.id.qadate);
        qaperson = findViewById(R.id.qaperson);
        headname = findViewById(R.id.headname);
        headimg = findViewById(R.id.headimg);
        qasynopsis = findViewById(R.id.qasynopsis);
        qasynopsis.setOnClickListener(this);

        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView mRecyclerView = findViewById(R.id.rv_album_list);

        mCommentAdapter = new AskcommentsstairjsonAdapter(R.layout.addres_qaasw_item);
        // Keeps the header and footer visible even while the adapter shows its empty view.
        mCommentAdapter.setHeaderAndEmpty(true);
        mCommentAdapter.setEnableLoadMore(true);

        mRecyclerView.setAdapter(mCommentAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the StateChangeListener, so notices come back to mynotice.
        myListener = new MyListener(this, this);

        mRecyclerView.addOnScrollListener(loadingMoreListener);

        mCommentAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        // The footer is inflated with no parent, so the layout params from its root XML are not
        // applied.
        View footerView = LayoutInflater.from(QADetailsActivity.this).inflate(R.layout.qadetailsfooter, null);
        mCommentAdapter.addFooterView(footerView);
    }

    @Override
    protected void initResume() {
        super.initResume();
        // Brings the answer bar back on each resume. easySnackBar is only created in writeAsw,
        // during initData.
        easySnackBar.show();
    }

    /**
     * adapter 监听
     */
    BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = (adapter, view, position) -> {

        // The whole current list goes to the reply screen, with the question id and the tapped
        // index, so that screen can find the comment.
        List<AskcommentsBean> askcommentsBeanList = adapter.getData();
        switch (view.getId()) {
            case R.id.qaperson:
                //跳转到二级回复界面
                JumpUtils.goQACommentDetailActivity(QADetailsActivity.this, askcommentsBeanList, qacomid, position);
                break;
            case R.id.qaaswlike:
                //用户点赞评论
                int commentId = QADetailsActivity.this.getDataList.get(position).getId();
                if (praiseaddmodel == null) {
                    praiseaddmodel = new AskpraiseaddjsonModel();
                }
                // On success the like observer reruns initData, which fetches the list again with
                // the new like counts.
                praiseaddmodel.loadData(commentId, QADetailsActivity.this.mAskcommentsstairjsonObserver);
                break;
            default:
                break;
        }
    };

    //评论点赞回显
    private NetAllObserver mAskcommentsstairjsonObserver = new NetAllObserver<AskpraiseaddjsonEntity>() {
        @Override
        public void onHandle(AskpraiseaddjsonEntity baseEntity) {
            // Reruns all of initData: the Intent is parsed again, the header refilled, the answer
            // bar rebuilt and the comments fetched again.
            QADetailsActivity.this.initData();

        }
    };


    //上拉，下拉
    RecyclerView.OnScrollListener loadingMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //newState为1表示用户正在滚动。
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolling toward the end of the list (dy > 0) hides the answer bar. Any other dy
            // shows it, including 0.
            super.onScrolled(recyclerView, dx, dy);
            //dx为x轴增加量，dy为y轴增加量，大于0表示向右或向下滚动
            if (dy > 0) {
                //大于0向外滚动
                easySnackBar.dismiss();
            } else {
                //小于0向内滚动
                easySnackBar.show();
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        Gson gson = new Gson();
        String jsonAskBean = getIntent().getStringExtra("jsonAskBean");
        Log.e("TAG=-=-=-", jsonAskBean);
        // Precondition: the Intent carries "jsonAskBean" as the JSON of an AskBean. Every line
        // below reads askBean.
        askBean = gson.fromJson(jsonAskBean, AskBean.class);

        // Title and synopsis are decoded from unicode escapes, the form in which QAWriteActivity
        // sends them. Date and name are shown as received.
        qatitle.setText(StringUnicodeTool.unicodetoString(askBean.getTitle()));
        qacomid = askBean.getId();
        // The default head icon is used while loading, when the URL is null and when loading
        // fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_data_head)
                .fallback(R.mipmap.icon_data_head)
                .error(R.mipmap.icon_data_head);

        Glide.with(this).load(askBean.getHeadimgurl()).apply(options).into(headimg);
        qadate.setText(askBean.getDate());
        headname.setText(askBean.getName());
        qasynopsis.setFullString(StringUnicodeTool.unicodetoString(askBean.getSynopsis()));
        // For example, a person count of 3 shows as "3个人回答".
        qaperson.setText(askBean.getPerson() + "个人回答");

        // Must come before any use of easySnackBar.
        writeAsw();

        //评论回复
        model = new AskcommentsstairjsonModel();
        // The result arrives in observer, which rebuilds the list.
        model.loadData(askBean.getId(), observer);
    }

    /**
     * Emptied on each load, then pointed at the adapter's data so that like clicks can look up ids
     * by position.
     */
    private ArrayList<AskcommentsBean> getDataList = new ArrayList<>();

    //评论获取成功，刷新列表
    private NetAllObserver observer = new NetAllObserver<AskcommentsstairjsonEntity>() {
        @Override
        public void onHandle(AskcommentsstairjsonEntity baseEntity) {
            // Starts the adapter from an empty list before rebuilding, so results are not appended
            // to old rows.
            getDataList.clear();
            if (mCommentAdapter != null) {
                mCommentAdapter.setNewData(getDataList);
                // Pinned comments (userstatus "4") are inserted at index 0 and the rest are
                // appended. With statuses 1, 4, 2, 4 for comments a, b, c, d, the list becomes d,
                // b, a, c, so a later pinned comment sits above an earlier one.
                for (int i = 0; i < baseEntity.getData().size(); i++) {
                    AskcommentsBean askcommentsBean = (AskcommentsBean) baseEntity.getData().get(i);
                    //userstatus为4的评论置顶
                    if ("4".equals(askcommentsBean.getUserstatus())) {
                        mCommentAdapter.addData(0, askcommentsBean);
                        mCommentAdapter.notifyItemChanged(0);
                        mCommentAdapter.notifyItemRangeChanged(0, mCommentAdapter.getItemCount() - 0);
                    } else {
                        mCommentAdapter.addData(askcommentsBean);
                    }
                }
            }
            // Rebinds getDataList to the adapter's final list in its shown order.
            getDataList = (ArrayList<AskcommentsBean>) mCommentAdapter.getData();
            mCommentAdapter.notifyDataSetChanged();
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        myListener.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myListener.onDestory();
    }

    private void writeAsw() {

        // The bar is attached to the decor view and uses LENGTH_INDEFINITE, so it stays until
        // dismiss is called, as the scroll listener does.
        View view = getWindow().getDecorView();
        // 以自定义布局作为SnackBar的内容
        View contentView = EasySnackBar.convertToContentView(view, R.layout.layout_asw);
        easySnackBar = EasySnackBar.make(view, contentView,
                Snackbar.LENGTH_INDEFINITE, false);

        ConstraintLayout layoutRipple = contentView.findViewById(R.id.aswrite);
        // Taps on the bar reach onClick through the aswrite case.
        layoutRipple.setOnClickListener(this);

        easySnackBar.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aswrite:
                // Opens the answer popup for the question currently shown.
                showPopupwindow(askBean.getId());
                break;

        }
    }

    private void showPopupwindow(int qaid) {
        // Each tap builds a new popup for the given question id.
        mCommentPopupWindow = new QACommentPopupWindow(QADetailsActivity.this, R.style.ActionSheetDialogStyle);
        mCommentPopupWindow.setQaid(qaid, "father");
    }


    /**
     * 状态通知回调
     *
     * @param intent
     */
    @Override
    public void mynotice(Intent intent) {

        // A notice with no state reads as 0 and is ignored. Only state 5 fetches the comments
        // again, creating the model first if it is missing.
        int state = intent.getIntExtra("state", 0);//状态码
        switch (state) {
            case 5:
                //更新评论
                if (model == null) {
                    model = new AskcommentsstairjsonModel();
                }
                model.loadData(askBean.getId(), observer);
                break;
            default:
                break;
        }
    }
}
