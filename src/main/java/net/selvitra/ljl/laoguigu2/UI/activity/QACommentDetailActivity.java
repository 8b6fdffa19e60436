/*
 * Detail screen for one question comment: initData parses the comment from the "jsonAskBean"
 * extra, fills a header view with it, adds a footer, shows a persistent bottom bar and loads the
 * replies by the comment's id. The reply adapter, the bottom bar and the model are shared fields.
 * Scrolling down hides the bar and scrolling up shows it. Tapping the bar opens
 * QACommentPopupWindow, and picking an item there reloads the replies through the same observer.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.sun.easysnackbar.EasySnackBar;

import net.selvitra.ljl.laoguigu2.Bean.AskcommentsBean;
import net.selvitra.ljl.laoguigu2.Bean.AskcommentssecondjsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.AskcommentssecondjsonModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askcommentssecondjson;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.widget.QACommentPopupWindow;
import net.selvitra.ljl.laoguigu2.UI.widget.WindowBar;
import net.selvitra.ljl.laoguigu2.adapter.AskcommentssecondjsonAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class QACommentDetailActivity extends BaseActivity implements View.OnClickListener {

    View viewheader;
    View viewfooter;
    /**
     * Null until initData parses the extra. setView, onClick and both loads read its id and
     * fields.
     */
    AskcommentsBean askComment=null;
    private AskcommentssecondjsonAdapter mReplyAdapter;
    QACommentPopupWindow mCommentPopupWindow;
    EasySnackBar easySnackBar;
    /**
     * Created in initData. showPopupwindow reuses it and creates a new one only when it is null.
     */
    Askcommentssecondjson.Model model;
    /**
     * This is read from the "qacomid" extra, default 0. The popup receives it together with
     * askComment.getId().
     */
    int qaid=0;

    @Override
    protected void initView() {

        //状态栏浅色模式
        WindowBar.StatusBarLightMode(this);
        //android 5.0 后能 setStatusBarColor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
        }

        ImageView finish=findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView mRecyclerView = findViewById(R.id.rv_album_list);
        mReplyAdapter = new AskcommentssecondjsonAdapter(R.layout.addres_qacomasw_item);
        mReplyAdapter.setHeaderAndEmpty(true);
        mReplyAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mReplyAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The listener is a field initialized at construction, so it is already non-null when
        // added here.
        mRecyclerView.addOnScrollListener(loadingMoreListener);
    }
    RecyclerView.OnScrollListener loadingMoreListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //向下滚动
            if (dy > 0) {
                easySnackBar.dismiss();
            } else {
                easySnackBar.show();
            }
        }
    };
    private void setView(View view){
        ImageView qaaswheadimgurl = view.findViewById(R.id.qaaswheadimgurl);
        TextView qaaswusername=view.findViewById(R.id.qaaswusername);
        TextView qaaswdate =view.findViewById(R.id.qaaswdate);
        TextView qaaswboss =view.findViewById(R.id.qaaswboss);
        TextView qaaswcontent=view.findViewById(R.id.qaaswcontent);
        // The boss label appears only for a non-null userstatus equal to "4", and null or any
        // other value hides it.
        if(askComment.getUserstatus()!=null&&askComment.getUserstatus().equals("4")){
            qaaswboss.setVisibility(View.VISIBLE);
        }else {
            qaaswboss.setVisibility(View.GONE);
        }
        qaaswusername.setText(askComment.getUsername());
        qaaswcontent.setText(askComment.getContent());
        qaaswdate.setText(askComment.getDate());
        // Glide is bound to the application instance, so this load is not tied to the activity's
        // lifecycle.
        Glide.with(AppApplication.getInstance())
                .load(askComment.getHeadimgurl())
                .into(qaaswheadimgurl);
    }
    private void writeAsw(){
        View view = getWindow().getDecorView();
        // The bar is attached to the decor view and stays until dismissed. Its R.id.aswrite area
        // routes taps to onClick.
        View contentView = EasySnackBar.convertToContentView(view, R.layout.layout_asw);
        // -2: 一直显示
        easySnackBar = EasySnackBar.make(view, contentView, Snackbar.LENGTH_INDEFINITE, false);
        ConstraintLayout layoutRipple = contentView.findViewById(R.id.aswrite);
        layoutRipple.setOnClickListener(this);
        easySnackBar.show();
    }
    private NetAllObserver observers = new NetAllObserver<AskcommentssecondjsonEntity>(){

        @Override
        public void onHandle(AskcommentssecondjsonEntity baseEntity) {
            if(mReplyAdapter!=null){
                // setNewData replaces the whole list, so each load shows the latest full set of
                // replies instead of appending.
                mReplyAdapter.setNewData(baseEntity.getData());
            }
            mReplyAdapter.notifyDataSetChanged();
        }
    };
    @Override
    protected void initData() {
        super.initData();
        Gson gson=new Gson();
        // The extra must hold JSON for AskcommentsBean. The id of the parsed bean drives the reply
        // load below.
        String jsonAskBean=getIntent().getStringExtra("jsonAskBean");
        qaid=getIntent().getIntExtra("qacomid",0);
        Log.e("TAG=-=-=-",jsonAskBean);
        askComment=gson.fromJson(jsonAskBean,AskcommentsBean.class);

        viewheader = LayoutInflater.from(this).inflate(R.layout.qacommentdetailheader, null, false);
        viewfooter = LayoutInflater.from(this).inflate(R.layout.qadetailsfooter, null, false);
        // The header is filled before it is added, because setView reads askComment, which was
        // parsed just above.
        setView(viewheader);
        mReplyAdapter.addHeaderView(viewheader);
        mReplyAdapter.addFooterView(viewfooter);
        // The bar is created before loading so that the scroll listener has a bar to hide or show.
        writeAsw();
        model = new AskcommentssecondjsonModel();
        // Replies arrive in observers, which refreshes the adapter.
        model.loadData(askComment.getId(), observers);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qacomment_detail;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.aswrite:
                // Passes the qacomid extra and the comment id, in that order.
                showPopupwindow(qaid,askComment.getId());
                break;
        }
    }
    private void showPopupwindow(int qaid,int qacomid){
        // A new popup is built on each tap. Its listener reloads the replies for the same comment,
        // whatever type is passed back.
        mCommentPopupWindow=new QACommentPopupWindow(this, R.style.ActionSheetDialogStyle);
        mCommentPopupWindow.setOnItemClickListener(new QACommentPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                if(model==null) {
                    model = new AskcommentssecondjsonModel();
                }
                model.loadData(askComment.getId(), observers);
            }
        });
        // The third argument is the fixed string "Children".
        mCommentPopupWindow.setQaid(qaid,qacomid,"Children");
    }
}
