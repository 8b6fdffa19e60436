/*
 * The list loads once in initData, unlike the screens that reload on resume, so it stays as first
 * fetched while the screen is open. The observer replaces the adapter data with the reply's list.
 * Each row shows the remove text and the money, and a tap reads the PriceBean at that position to
 * build the PayActivity intent.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.MemberAllEntity;
import net.selvitra.ljl.laoguigu2.Bean.PriceBean;
import net.selvitra.ljl.laoguigu2.MVP.Model.MemberAllModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.MemberAll;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;

/**
 * 会员充值: lists the VIP packages (MemberController/MemberAll, each a MemberBean carrying the
 * PriceBean fields) and opens PayActivity with the tapped package's id and money.
 */
public class VipRechargeActivity extends BaseActivity {

    private BaseQuickAdapter<PriceBean, BaseViewHolder> mPriceAdapter;

    private NetAllObserver observer = new NetAllObserver<MemberAllEntity>() {
        @Override
        public void onHandle(MemberAllEntity baseEntity) {
            // Each reply replaces the whole list rather than adding to it.
            mPriceAdapter.setNewData(baseEntity.getData());
        }
    };

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView mRecyclerView = findViewById(R.id.fg_menu_rcy);
        mPriceAdapter = new BaseQuickAdapter<PriceBean, BaseViewHolder>(R.layout.vip_recharge_item) {
            @Override
            protected void convert(BaseViewHolder helper, PriceBean item) {
                // The row's name label shows the remove field.
                helper.setText(R.id.vipname, item.getRemove());
                // The money value is concatenated after the ￥ sign with no formatting, so it
                // appears exactly as its string form.
                helper.setText(R.id.vipmoney, "￥" + item.getMoney());
            }
        };
        mPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast is needed because the listener receives the adapter as a raw type; the
                // data holds the PriceBean rows from the reply.
                PriceBean priceBean = (PriceBean) adapter.getData().get(position);
                Intent intent = new Intent(VipRechargeActivity.this, PayActivity.class);
                // Unboxes the Integer id, so a null id throws NullPointerException here.
                intent.putExtra(ConstantUtil.moneyid, priceBean.getId().intValue());
                // Money is sent as a string built with + "", so a null value arrives as "null".
                intent.putExtra(ConstantUtil.money, priceBean.getMoney() + "");
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mPriceAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        MemberAll.Model model = new MemberAllModel();
        model.loadData(observer);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge;
    }
}
