/*
 * Renders one bill record per row. convert writes the body and time, then builds the price label
 * by joining the prefix, the price and the 元 suffix. It then chooses an icon by type: types "2" to
 * "6" each load a bundled mipmap into myorderimg through Glide. Any other type string leaves the
 * image untouched.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.IndentBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * 账单
 */

public class BillsAdapter  extends BaseQuickAdapter<IndentBean,BaseViewHolder> {
    public BillsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndentBean item) {
        TextView body = helper.getView(R.id.body);
        TextView price = helper.getView(R.id.price);
        TextView time = helper.getView(R.id.time);
        body.setText(item.getBody());
        time.setText(item.getTime());
        // Plain concatenation with no separator. For example, prefix "-" and price "30" produce
        // "-30元".
        price.setText(item.getPrefix() + item.getPrice() + "元");
        // 设置图标，类型 "1" 不设置图标
        ImageView myorderimg = helper.getView(R.id.myorderimg);
        // A switch on a String compares with equals, so the type must be the exact digit string. A
        // null type throws a NullPointerException at this switch.
        switch (item.getType()) {
            case "2":
                Glide.with(AppApplication.getInstance())
                        .load(R.mipmap.icon_introduce)
                        .into(myorderimg);
                break;
            case "3":
                Glide.with(AppApplication.getInstance())
                        .load(R.mipmap.icon_video)
                        .into(myorderimg);
                break;
            case "4":
                Glide.with(AppApplication.getInstance())
                        .load(R.mipmap.icon_book)
                        .into(myorderimg);
                break;
            case "5":
                Glide.with(AppApplication.getInstance())
                        .load(R.mipmap.icon_enroll)
                        .into(myorderimg);
                break;
            case "6":
                Glide.with(AppApplication.getInstance())
                        .load(R.mipmap.icon_recharge)
                        .into(myorderimg);
                break;
        }
    }
}
