/*
 * Lists the user's notices and lets them delete their own. initData creates the backing list,
 * requests data from InformationuseridModel and starts a background thread. The observer refills
 * the list and switches between the list view and the empty image bg_notice. A long press stores
 * the item id and, unless its userId is -1, opens a confirmation dialog whose confirm button sends
 * that id to InformationremoveModel. A successful delete reloads the list through initData.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.InformationBean;
import net.selvitra.ljl.laoguigu2.Bean.InformationEntity;
import net.selvitra.ljl.laoguigu2.Bean.InformationremoveEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.InformationremoveModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.InformationuseridModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Informationremove;
import net.selvitra.ljl.laoguigu2.MVP.contract.Informationuserid;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseFragment;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.adapter.NoticeListAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * The list, adapter, views and observer belong to each instance, so an answer fills the views of
 * the fragment that asked for it. Only the handler and its runnable are shared.
 */
public class NoticeFragment extends BaseFragment {

    private ListView         noticelist;
    private NoticeListAdapter noticeListAdapter;
    private  List<InformationBean> mNoticeListBeans =null;
    private  Informationuserid.Model model  =null;
    NetAllObserver observer = new NetAllObserver<InformationEntity>() {

        @Override
        public void onHandle(InformationEntity baseEntity) {
            // Clearing and refilling the same list object keeps the rows the adapter shows in step
            // with the data. An empty response hides the list and shows bg_notice.
            mNoticeListBeans.clear();
            mNoticeListBeans.addAll(baseEntity.getData());
            if(mNoticeListBeans.size()<1){
                noticelist.setVisibility(View.GONE);
                bg_notice.setVisibility(View.VISIBLE);
            }else {
                noticelist.setVisibility(View.VISIBLE);
                bg_notice.setVisibility(View.GONE);
            }
            noticeListAdapter.notifyDataSetChanged();
        }
    };
    private ImageView bg_notice;
 /**
  * Static and shared by every instance. It receives the empty message MyRunnable posts every two
  * seconds and does nothing beyond the default handling.
  */
 static    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View     viewMain              = View.inflate(context, R.layout.fragment_notice, null);
        noticelist = viewMain.findViewById(R.id.noticelist);
        bg_notice = viewMain.findViewById(R.id.bg_notice);
        noticeListAdapter = new NoticeListAdapter(context,mNoticeListBeans);
        noticelist.setAdapter(noticeListAdapter);
        noticelist.setOnItemLongClickListener(mOnItemLongClickListener);
        ConstantUtil.firstLoad = true;
        return viewMain;
    }

    private Thread    thread         = null;
    /**
     * A singleton for the whole process that getInstance creates on its first call. Its run loop
     * never ends: each pass marks it running, sleeps two seconds and posts an empty message to
     * mHandler. An interrupt is printed and the loop carries on.
     */
    static class MyRunnable implements Runnable{
        private  static MyRunnable    mInstance      = null;
        private  boolean isRun = false;

        private MyRunnable() {
        }

        public boolean isRun() {
            return isRun;
        }

        public void setRun(boolean run) {
            isRun = run;
        }

        static MyRunnable getInstance(){
            if(mInstance == null){
                mInstance = new MyRunnable();
            }

            return mInstance;
        }

        @Override
        public void run() {

            while (true){
                setRun(true);
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.sendMessage(new Message());
            }

        }
    }

    /**
     * Static, so every instance shares it. It is true after the fragment is shown and false after
     * it is hidden.
     */
    private static boolean hiddenFm = false;
    private Informationremove.Model mModel = null;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(hidden) {
            hiddenFm = false;
        }
        else {
            hiddenFm = true;
        }
    }
    @Override
    public void initData() {
        if(mNoticeListBeans == null){
            mNoticeListBeans = new ArrayList<>();
        }

            if(model == null){
                model = new InformationuseridModel();
            }
            model.loadData(observer);

            // Each instance wraps the one shared runnable in its own Thread, which is created once
            // and started only while it is not alive.
            MyRunnable runnable = MyRunnable.getInstance();
            if(thread == null){
               thread = new Thread(runnable);
            }
        if(!thread.isAlive()){
            synchronized (this) {
                // isRun becomes true once any thread enters the loop, so a later instance does not
                // start a second loop after the first one is running.
                if (runnable.isRun == false) {
                    thread.start();
                }
            }
        }


    }
    /**
     * Id of the last long-pressed notice. The confirm button reads it later, so the long press
     * must set it before deleteNotice runs.
     */
    int noticeid =0;

    private void deleteNotice() {
        final AlertDialog builder = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced, and the buttons are looked up
        // only after that. If any of the three views is missing, the dialog stays open with no
        // handlers.
        builder.show();
        if(builder.getWindow() == null){
            return ;
        }

        builder.getWindow().setContentView(R.layout.pop_user);

        TextView msg = builder.findViewById(R.id.tv_msg);
        Button cancle = builder.findViewById(R.id.btn_cancle);
        Button sure = builder.findViewById(R.id.btn_sure);
        if(msg!=null&&cancle!=null&&sure!=null){
            msg.setText("删除后不可恢复，是否删除该条目？");
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mModel == null) {
                        mModel = new InformationremoveModel();
                    }
                    mModel.loadData(noticeid, mInformationremoveObserver);
                    builder.dismiss();
                }
            });
        }
    }
    AdapterView.OnItemLongClickListener mOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes mNoticeListBeans directly.
            noticeid  = mNoticeListBeans.get(position).getId();
            Integer userid = mNoticeListBeans.get(position).getUserId();
            // A userId of -1 gets a long toast saying it cannot be deleted instead of the dialog.
            // Returning false leaves the long press unconsumed.
            if (userid != -1) {
              deleteNotice();
            }
            else {

                Toast.makeText(AppApplication.getInstance(),"系统信息不允许删除", Toast.LENGTH_LONG).show();
            }
            return false;
        }
    };
    private NetAllObserver mInformationremoveObserver = new NetAllObserver<InformationremoveEntity>() {
        @Override
        public void onHandle(InformationremoveEntity baseEntity) {
            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
            // Reloads after a successful delete. The background thread is already alive, so only
            // the data request runs again.
            initData();
        }
    };
}
