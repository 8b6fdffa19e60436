/*
 * Binds order records to rows of a BaseQuickAdapter list, showing a type label and icon from the
 * order type, a status label on the pay button, and the price and order code. The pay button and
 * the secondary button are registered as child click targets. For book and sign-up orders the
 * secondary button also gets its own listener, which opens the feedback or sign-up detail screen.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.IndentBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.activity.FeedBackOrderActivity;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class OrderAdapter extends BaseQuickAdapter<IndentBean, BaseViewHolder> {
    /**
     * The row layout comes from the caller.
     */
    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final IndentBean item) {
        //添加子控件的点击事件
        helper.addOnClickListener(R.id.paybutton);
        // Taps on the pay button and on this one are reported through the adapter's item-child
        // click listener, together with the row position.
        helper.addOnClickListener(R.id.paywritecom);
        //获取一些控件的引用为显示做准备
        TextView ordercode = helper.getView(R.id.ordercode);
        TextView type = helper.getView(R.id.type);
        TextView body = helper.getView(R.id.body);
        TextView view = helper.getView(R.id.time);
        TextView price = helper.getView(R.id.price);
        Button paybutton = helper.getView(R.id.paybutton);
        TextView allmoney = helper.getView(R.id.allmoney);
        ImageView myorderimg = helper.getView(R.id.myorderimg);
        String typestr = "视频";
        Button paywritecom = helper.getView(R.id.paywritecom);
        // Rows are recycled, so the secondary button starts hidden and only the cases below show
        // it again.
        paywritecom.setVisibility(View.GONE);
        // The icon is cleared for the same reason; types without one of their own show none.
        Glide.with(AppApplication.getInstance()).clear(myorderimg);
        ///类型：1首单,2转介绍,3视频,4购书,5 报名,6 充值
        switch (item.getType()){
            // Types outside "1" to "6" keep the label "视频" and get no icon; type "1" also gets no
            // icon.
            case "1":
                typestr = "首单";
                break;
            case "2":
                typestr = "转介";
                Glide.with(AppApplication.getInstance()).load(R.mipmap.icon_introduce).into(myorderimg);
                break;
            case "3":
                paywritecom.setVisibility(View.GONE);
                typestr = "视频";
                Glide.with(AppApplication.getInstance()).load(R.mipmap.icon_video).into(myorderimg);
                break;
            case "4":
                typestr = "购书";
                // A paid book order ("2") shows a comment button that opens FeedBackOrderActivity
                // with the order id as extra "bookid". An unpaid one ("1") relabels the button as
                // cancel order without setting a listener here.
                if(item.getStatus().equals("2")){
                    paywritecom.setVisibility(View.VISIBLE);
                    paywritecom.setText("评论");
                    paywritecom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent fbintent = new Intent(AppApplication.getInstance(), FeedBackOrderActivity.class);
                            int bookid = item.getId();
                            fbintent.putExtra("bookid", bookid);
                            ActivityUtils.startActivity(fbintent);
                        }
                    });
                }
                if(item.getStatus().equals("1")){
                    paywritecom.setVisibility(View.VISIBLE);
                    paywritecom.setText("取消订单");
                }
                Glide.with(AppApplication.getInstance()).load(R.mipmap.icon_book).into(myorderimg);
                break;
            case "5":
                typestr = "报名";
                // The details button is visible only for paid sign-ups, but its listener is set in
                // every case and passes the order's taggable type to the details screen.
                paywritecom.setText("报名详情");
                if(item.getStatus().equals("2")){
                    paywritecom.setVisibility(View.VISIBLE);
                }
                paywritecom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.goSignUpDetailsActivity(AppApplication.currentActivity(),item.getTaggableType());
                    }
                });
                Glide.with(AppApplication.getInstance()).load(R.mipmap.icon_enroll).into(myorderimg);
                break;
            case "6":
                typestr = "充值";
                Glide.with(AppApplication.getInstance()).load(R.mipmap.icon_recharge).into(myorderimg);
                break;
        }
        //1:待支付，2:已支付，3已取消，4退款
        String paybtnstr = "支付完成";
        // Status "1" to "4" map to pending, paid, cancelled and refund; any other value keeps
        // "支付完成".
        switch (item.getStatus()) {
            case "1":
                paybtnstr = "待支付";
                break;
            case "2":
                paybtnstr = "已支付";
                break;
            case "3":
                paybtnstr = "已取消";
                break;
            case "4":
                paybtnstr = "退款";
                break;
        }
        body.setText(item.getBody());
        // Price and total both show the same item price with the yuan suffix appended.
        price.setText(item.getPrice()+"元");
        paybutton.setText(paybtnstr);
        allmoney.setText(item.getPrice()+"元");
        type.setText(typestr);
        ordercode.setText(item.getOrdercode());
    }
}
