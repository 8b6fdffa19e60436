/*
 * Lists saved addresses. Each row shows the name, the phone, and one address string joined from
 * province, city, district and site with no separators. editaddress is registered as a child click
 * target, so the owner's child-click listener receives the tapped row's position.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.LocationBean;
import net.selvitra.ljl.laoguigu2.R;

/**
 * 地址管理
 */

public class LocationUseridAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {
    public LocationUseridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        helper.addOnClickListener(R.id.editaddress);
        TextView addressname = helper.getView(R.id.addressname);
        TextView addressphone = helper.getView(R.id.addressphone);
        TextView address = helper.getView(R.id.address);
        addressname.setText(item.getName());
        address.setText(item.getProvince() + item.getCity() + item.getDistrict() + item.getSite());
        addressphone.setText(item.getPhone());
    }
}
