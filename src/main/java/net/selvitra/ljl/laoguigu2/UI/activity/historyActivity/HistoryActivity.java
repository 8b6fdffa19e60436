/*
 * Shows the user's watch history and lets them delete entries in bulk. initData fetches the
 * records through VideoHistoryModel, copies them into mList for HistoryAdapter, and replaces the
 * list with the nointerest image when there are none. The editor button toggles edit mode, which
 * shows the bottom bar and makes row taps flip each row's selection. index counts the selected
 * rows and drives the counter text, the select-all label and the delete button. Confirming a
 * delete removes the selected rows locally and posts their ids, joined by commas, through mHandler
 * to WatchRmoveModel; outside edit mode a tap opens VideoPlayActivity.
 */
package net.selvitra.ljl.laoguigu2.UI.activity.historyActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.VideoBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoHistoryEntity;
import net.selvitra.ljl.laoguigu2.Bean.WatchRmoveEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.VideoHistoryModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.WatchRmoveModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoHistory;
import net.selvitra.ljl.laoguigu2.MVP.contract.WatchRmove;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoPlayActivity;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class HistoryActivity extends BaseActivity implements View.OnClickListener, HistoryAdapter.OnItemClickListener {
    RecyclerView mRecyclerview;
    ImageView nointerest;
    private HistoryAdapter mRadioAdapter = null;
    private List<VideoBean> mList = new ArrayList<>();
    /**
     * updataEditMode flips this between MYLIVE_MODE_CHECK and MYLIVE_MODE_EDIT and passes it on to
     * the adapter.
     */
    private int mEditMode = 0;
    Button mBtnDelete;
    ImageView mBtnEditor;
    /**
     * 底部弹出的layout
     */
    LinearLayout mLlMycollectionBottomDialog;
    /**
     * 选择数量
     */
    TextView mTvSelectNum;
    /**
     * 全选部分
     */
    TextView mSelectAll;
    /**
     * 是否全选
     */
    private boolean isSelectAll = false;

    /**
     * 编辑状态
     */
    private static final int MYLIVE_MODE_EDIT = 1;
    private static final int MYLIVE_MODE_CHECK = 0;
    /**
     * 编辑器是否显示状态
     */
    private boolean editorStatus = false;
    /**
     * Number of rows currently marked selected. selectAllMain, row taps, clearAll and the delete
     * confirmation all update it, and 0 turns the delete button off.
     */
    private int index = 0;
    /**
     * The only message code that mHandler acts on.
     */
    private static final int DELETE_HISTORY_FLAG = 1;

    @Override
    protected void initView() {
        mRecyclerview = findViewById(R.id.recyclerview);
        nointerest=findViewById(R.id.nointerest);
        //底部编辑效果
        mTvSelectNum = findViewById(R.id.tv_select_num);
        mBtnDelete = findViewById(R.id.btn_delete);
        mSelectAll = findViewById(R.id.select_all);
        mLlMycollectionBottomDialog = findViewById(R.id.ll_mycollection_bottom_dialog);
        mBtnEditor = findViewById(R.id.btn_editor);
        final ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mRadioAdapter = new HistoryAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration itemDecorationHeader = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        itemDecorationHeader.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.divider_main_bg_height_1));
        mRecyclerview.addItemDecoration(itemDecorationHeader);
        mRecyclerview.setAdapter(mRadioAdapter);
        // Runs when the history request returns; the size of its data decides between showing the
        // list and showing the nointerest image.
        NetAllObserver<VideoHistoryEntity> videoHistory= new NetAllObserver<VideoHistoryEntity>(AppApplication.currentActivity(),true) {
            @Override
            public void onHandle(VideoHistoryEntity baseEntity) {
                Log.e("TAG===","====="+baseEntity.getData().size());
                if(baseEntity.getData().size()==0){
                    nointerest.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                }else{
                    mRecyclerview.setVisibility(View.VISIBLE);
                    nointerest.setVisibility(View.GONE);
                }
                // Each record is cast to VideoBean, so the history data must hold that type. mList
                // itself, not a fresh list, is handed to the adapter.
                for (int i=0;i<baseEntity.getData().size();i++){
                    mList.add((VideoBean) baseEntity.getData().get(i));
                    mRadioAdapter.notifyAdapter(mList,false);
                }

            }
        };
        VideoHistory.Model model = new VideoHistoryModel();
        // The request is started only after the adapter is attached, so the callback finds
        // mRecyclerview and mRadioAdapter set up.
        model.loadData(videoHistory);

        // Registers listeners on mRadioAdapter, so it has to run after the adapter is created
        // above.
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }
    private LinearLayoutManager mLinearLayoutManager;
    //设置删除按钮的背景
    private void setBtnBackground(int mIndex) {
        // Any nonzero count enables the button in the active style; 0 disables it and greys the
        // text.
        if (mIndex != 0) {
            mBtnDelete.setBackgroundResource(R.drawable.button_shape);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        } else {
            mBtnDelete.setBackgroundResource(R.drawable.button_noclickable_shape);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this,R.color.color_b7b8bd));
        }
    }


    //点击事件的监听
    private void initListener() {
        mRadioAdapter.setOnItemClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mSelectAll.setOnClickListener(this);
        mBtnEditor.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteVideo();
                break;
            case R.id.btn_editor:
                updataEditMode();
                break;
            case R.id.select_all:
                selectAllMain();
                break;
            default:
                break;
        }
    }

    /**
     * 全选操作的时候，计算全部的数量和全部的item的checkbox的状态
     */
    private void selectAllMain() {
        if (mRadioAdapter == null) {
            return;
        }

        // isSelectAll decides the direction. The first press marks every row and sets index to the
        // row count, and the next press clears them and sets index to 0. For example, with 4 rows
        // the counter shows "4" and the label reads "取消全选".
        if (!isSelectAll) {
            int j = mRadioAdapter.getMyLiveList().size();
            for (int i = 0; i < j; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(true);
            }
            index = mRadioAdapter.getMyLiveList().size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            int j = mRadioAdapter.getMyLiveList().size();
            for (int i = 0; i < j; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }

        // Rows are redrawn after the loop so each checkbox reflects its new state; the button and
        // counter then follow index.
        mRadioAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        mTvSelectNum.setText(String.valueOf(index));
    }

    //删除按钮点击之后的操作
    String listDelVideoId = "";
    /**
     * Asks for confirmation before deleting the index selected rows; listDelVideoId is rebuilt on
     * each confirmation to hold the ids to send.
     */
    private void deleteVideo() {
        // With nothing selected, no dialog is shown.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
        } else {
            final AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.show();
            final Window window = builder.getWindow();
            if (window == null) return;
            // The dialog is shown first and its content is replaced with pop_user; the three views
            // are looked up only after that, because they come from that layout.
            window.setContentView(R.layout.pop_user);
            final TextView tv_msg =  builder.findViewById(R.id.tv_msg);
            final Button btn_cancle =  builder.findViewById(R.id.btn_cancle);
            final Button btn_sure =  builder.findViewById(R.id.btn_sure);
            if (!(tv_msg != null && btn_cancle != null && btn_sure != null)) {
                return;
            }
            // The prompt uses the single-item wording for one row and inserts the count for more.
            if(index==1){
                tv_msg.setText("删除后不可恢复，是否删除该条目？");
            }else{
                tv_msg.setText("删除后不可恢复，是否删除这"+index+"个条目？");
            }
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();

                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listDelVideoId="";
                    // Walks backwards so that removing a row does not shift the rows still to be
                    // checked. Example: for rows with ids 3, 5 and 7 where 3 and 7 are selected,
                    // the string becomes "7,3," and index drops by 2.
                    for (int i = mRadioAdapter.getMyLiveList().size();0<i;i--){
                        VideoBean myLive = mRadioAdapter.getMyLiveList().get(i-1);
                        if (myLive.isSelect()){
                            listDelVideoId += myLive.getId()+",";
                            mRadioAdapter.getMyLiveList().remove(myLive);
                            index--;
                        }
                    }
                    // Drops the trailing comma, so "7,3," becomes "7,3".
                    listDelVideoId = listDelVideoId.substring(0, listDelVideoId.length()-1);
                    //调用删除历史记录的网络请求
                    Message msg = new Message();
                    // The server request is posted to mHandler rather than made here, so it starts
                    // on a later pass of the main loop, after this handler finishes.
                    msg.what = DELETE_HISTORY_FLAG;
                    msg.obj = listDelVideoId;//将要删除的ID放在 Message 里面
                    mHandler.sendMessage(msg);//把这个消息发送出去
                    index = 0;
                    mTvSelectNum.setText(String.valueOf(0));
                    setBtnBackground(index);
                    // Once the list is empty, the bottom bar is hidden.
                    if(mRadioAdapter.getMyLiveList().size()==0)
                        mLlMycollectionBottomDialog.setVisibility(View.GONE);
                    mRadioAdapter.notifyDataSetChanged();
                    builder.dismiss();
                }

            });
        }
    }
    //将选中的ID拼接成一个字符串，传给服务器去删除
    private Handler mHandler = new Handler() {
        // Sends the comma-joined ids from msg.obj to WatchRmoveModel, and a toast confirms when
        // the reply comes back. The rows were already removed from the list before this request is
        // made.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DELETE_HISTORY_FLAG: {
                    Log.e("===","-=-=--"+msg.obj);
                    NetAllObserver netAllObserver = new NetAllObserver<WatchRmoveEntity>() {
                        @Override
                        public void onHandle(WatchRmoveEntity baseEntity) {
                            Toast.makeText(HistoryActivity.this, "删除成功!", Toast.LENGTH_SHORT).show();
                        }
                    };
                    WatchRmove.Model models = new WatchRmoveModel();
                    models.loadData(msg.obj.toString(),netAllObserver);
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void updataEditMode() {
        // Each press flips between check and edit mode; leaving edit mode also clears every
        // selection through clearAll.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT){
            // The editor icon changes its image along with the mode.
            Glide.with(this).load(R.mipmap.btn_navigation_delete_normal).into(mBtnEditor);
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
        }
        else{
            Glide.with(this).load(R.mipmap.btn_navigation_delete_pressed).into(mBtnEditor);
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
            clearAll();

        }

        // The adapter receives the new mode and rebinds its rows.
        mRadioAdapter.setEditMode(mEditMode);
    }

    /**
     * 清空数量，全选置为false全选字样还原
     */
    private void clearAll() {
        // The rows' selections go with the count, so the next edit starts from none.
        for (VideoBean myLive : mRadioAdapter.getMyLiveList()) {
            myLive.setSelect(false);
        }
        // Puts the counter, the select-all label and the delete button back into their
        // no-selection state.
        index = 0;
        mTvSelectNum.setText(String.valueOf(0));
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }

    /**
     * item的点击事件，点击之后，item的编辑效果改变，数量改变
     *
     * @param pos
     * @param myLiveList
     */
    @Override
    public void onItemClickListener(int pos, List<VideoBean> myLiveList) {
        Log.e("TAG===","====="+pos);
        // editorStatus follows the edit mode and decides what a tap does. In edit mode the tap
        // toggles the row: selecting raises index and switches the label to "取消全选" once index
        // equals the list size, as with the third of 3 rows. Deselecting lowers index and always
        // clears isSelectAll.
        VideoBean myLive = myLiveList.get(pos);
        if (editorStatus) {
            if (!myLive.isSelect()) {
                index++;
                myLive.setSelect(true);

                if (index == myLiveList.size()) {
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                myLive.setSelect(false);
                index--;
                isSelectAll = false;
                mSelectAll.setText("全选");
            }
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
            mRadioAdapter.notifyDataSetChanged();
        } else {
            // Outside edit mode the tap opens the player with this row's id under "setVideoId",
            // the same key that VideoItemActivity uses.
            Intent intent = new Intent(this, VideoPlayActivity.class);
            Log.e("TAG","历史item项"+myLive.getId());
            intent.putExtra("setVideoId", myLive.getId());
            startActivity(intent);
        }
    }
}
