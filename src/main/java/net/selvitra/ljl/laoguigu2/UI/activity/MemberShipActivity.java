/*
 * Shows the member list from VipAllModel. initView builds a RecyclerView with MemberShipAdapter, a
 * divider, and a centred TextView header that later shows the total. initData starts the load, and
 * the observer fills both the list and the header. Tapping a row saves that member as JSON under
 * ConstantUtil.userCacheDate, then opens the bills screen for their user id.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import net.selvitra.ljl.laoguigu2.Bean.VipAllEntity;
import net.selvitra.ljl.laoguigu2.Bean.VipBean;
import net.selvitra.ljl.laoguigu2.MVP.Model.VipAllModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.VipAll;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.widget.DividerItemDecorationss;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;
import net.selvitra.ljl.laoguigu2.adapter.MemberShipAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class MemberShipActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    MemberShipAdapter membership;
    TextView textView;

    /**
     * Replaces the whole list and the header text on each result. The first entry is logged only
     * when the list is non-empty, so an empty result still updates the total and clears the rows.
     */
    NetAllObserver vipPrice = new NetAllObserver<VipAllEntity>() {
        @Override
        public void onHandle(VipAllEntity vipAllEntity) {
            if (!vipAllEntity.getData().isEmpty()) {
                Log.e("pay====", vipAllEntity.getData().get(0).toString());
            }
            textView.setText("会员总数:" + vipAllEntity.getVipsum());
            membership.setNewData(vipAllEntity.getData());
            membership.notifyDataSetChanged();
        }
    };

    @Override
    protected void initView() {
        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRecyclerView = findViewById(R.id.recycle);
        membership = new MemberShipAdapter(R.layout.membershipitem);
        membership.setEnableLoadMore(true);
        mRecyclerView.setAdapter(membership);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecorationss(this));
        // The header is built in code and shows "总数" until the first result replaces its text.
        textView = new TextView(this);
        textView.setText("总数");
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        membership.setHeaderView(textView);

        membership.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData() directly. The cast assumes every item is a
                // VipBean.
                int sUserId = ((VipBean) adapter.getData().get(position)).getUserId();
                // The whole bean is serialized with Gson and cached before the jump, so the next
                // screen can read it under userCacheDate.
                String userCache = new Gson().toJson(adapter.getData().get(position));
                SharedPreferencesUtil.LoginUtil.saveCacheDate(ConstantUtil.userCacheDate, userCache);
                // Uses AppApplication.currentActivity() as the context for the jump, and passes
                // only the user id taken from the tapped row.
                JumpUtils.goBillsUserActivity(AppApplication.currentActivity(),sUserId);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_ship;
    }

    @Override
    protected void initData() {
        super.initData();
        // A new model is built on every initData call, and each call starts a fresh load into
        // vipPrice.
        VipAll.Model commentmodel = new VipAllModel();
        commentmodel.loadData(vipPrice);
    }
}
