/*
 * Shows one user's details in a list header, with that user's orders below it. initData takes the
 * user id from the intent and parses the cached user record from SharedPreferences into a VipBean.
 * It writes that record's fields into an inflated header view attached to the adapter, then
 * requests the orders for the id. The observer fills the adapter only when the reply status is
 * 200.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import net.selvitra.ljl.laoguigu2.Bean.IndentUserAllEntity;
import net.selvitra.ljl.laoguigu2.Bean.VipBean;
import net.selvitra.ljl.laoguigu2.MVP.Model.IndentUserAllModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.IndentUserAll;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.widget.SlideRecyclerView;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.adapter.BillsAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class BillsUserActivity extends BaseActivity {

    private BillsAdapter mBillsAdapter;

    @Override
    protected void initView() {
        // The list is a SlideRecyclerView but is driven by the same BillsAdapter and row layout as
        // BillsActivity.
        SlideRecyclerView mRecyclerView = findViewById(R.id.fg_menu_rcy);
        mBillsAdapter = new BillsAdapter(R.layout.bills_item);
        mBillsAdapter.setHeaderAndEmpty(true);
        mBillsAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mBillsAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillsUserActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // With no extra the id defaults to 0, and that value is still passed to the order request.
        int userid = getIntent().getIntExtra(ConstantUtil.userid, 0);
        // Header data comes from the locally cached JSON under ConstantUtil.userCacheDate, not
        // from the id in the intent.
        String userinfo = SharedPreferencesUtil.LoginUtil.getCacheDate(ConstantUtil.userCacheDate);//    个人中心头部信息
        // Inflated without a parent because the adapter, not a ViewGroup, takes the view as its
        // header.
        View view = LayoutInflater.from(this).inflate(R.layout.userinfoheader, null);       //              头部布局

        VipBean userinfobean = new Gson().fromJson(userinfo, VipBean.class);//      个人头部信息
        TextView phone = view.findViewById(R.id.phone);
        TextView name = view.findViewById(R.id.name);
        TextView membername = view.findViewById(R.id.membername);
        TextView begingtime = view.findViewById(R.id.begingtime);
        TextView endtime = view.findViewById(R.id.endtime);
        TextView address = view.findViewById(R.id.address);
        TextView ip = view.findViewById(R.id.ip);
        phone.setText("手机号:" + userinfobean.getUser().getPhone());
        name.setText("名字:" + userinfobean.getUser().getName());
        membername.setText("会员等级:" + userinfobean.getMemberName());
        begingtime.setText("开始时间:" + userinfobean.getBegintime());
        endtime.setText("结束时间:" + userinfobean.getEndtime());
        address.setText("地址:" + userinfobean.getAddress());
        ip.setText("ip地址:" + userinfobean.getUser().getIp());
        // The header is added before the data request, and setHeaderAndEmpty(true) keeps it
        // visible alongside the empty view while no orders are loaded.
        mBillsAdapter.addHeaderView(view);

        IndentUserAll.Model model = new IndentUserAllModel();
        model.loadData(userid, observer);
    }

    /**
     * The field initializer runs while the activity object is constructed, so the observer
     * receives whatever activity AppApplication reports at that moment.
     */
    NetAllObserver observer = new NetAllObserver<IndentUserAllEntity>(AppApplication.currentActivity(), true) {
        @Override
        public void onHandle(IndentUserAllEntity indentUserAllEntity) {
            // Unlike BillsActivity, a non-200 status leaves the list as it was.
            if (indentUserAllEntity.getStatus().equals("200")) {
                Log.e("TAG", indentUserAllEntity.getData() + "==-=");
                mBillsAdapter.setNewData(indentUserAllEntity.getData());
            }
        }
    };

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills_user;
    }
}
