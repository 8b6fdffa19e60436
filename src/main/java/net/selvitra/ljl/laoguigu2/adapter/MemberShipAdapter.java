/*
 * Shows one VipBean per row through BaseViewHolder.setText, putting fixed Chinese labels before
 * the phone, nickname, membership level and recharge address. The phone and nickname are read from
 * the nested user object, so getUser() must return an object for every item.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.VipBean;
import net.selvitra.ljl.laoguigu2.R;

public class MemberShipAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {
    public MemberShipAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean item) {
        helper.setText(R.id.phone,"手机号:"+item.getUser().getPhone());
        helper.setText(R.id.name,"昵称:"+item.getUser().getName());
        helper.setText(R.id.membername,"会员等级:"+item.getMemberName());
        helper.setText(R.id.address,"会员充值地址:"+item.getAddress());

    }
}
