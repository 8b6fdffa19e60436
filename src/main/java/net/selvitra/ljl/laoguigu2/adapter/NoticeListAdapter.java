/*
 * Fills a ListView with notices, inflating notice_item for each row and setting a title chosen by
 * notice type, a Unicode-decoded body and the time.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.InformationBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.Util.StringUnicodeTool;

public class NoticeListAdapter extends BaseAdapter {
    Context mContext;
    List<InformationBean> mNoticeListBeans;
    public NoticeListAdapter(Context context, List<InformationBean> noticeListBeans){
        mContext = context;
        mNoticeListBeans = noticeListBeans;
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return mNoticeListBeans == null? 0 :mNoticeListBeans.size();
    }
    @Override
    public Object getItem(int position) {
        return mNoticeListBeans.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so no state carries
        // over between rows.
        View v = LayoutInflater.from(mContext).inflate(R.layout.notice_item, parent, false);
        //获取一些控件的引用为显示做准备
        TextView title = v.findViewById(R.id.title);
        TextView body = v.findViewById(R.id.body);
        ImageView notice_img = v.findViewById(R.id.notice_img);
        TextView time = v.findViewById(R.id.time);
        // Types "1", "2" and "3" choose the title; any other type keeps the layout's default
        // title, and only type "3" loads an icon.
        if(mNoticeListBeans.get(position).getType().equals("1")){
            title.setText("系统提示");
        }
        if(mNoticeListBeans.get(position).getType().equals("2")){
            title.setText("活动");
        }
        if(mNoticeListBeans.get(position).getType().equals("3")){
            title.setText("订单");
            Glide.with(mContext).load(R.mipmap.icon_book).into(notice_img);
        }
        // The body arrives with Unicode escapes and is decoded through StringUnicodeTool before
        // display.
        body.setText(StringUnicodeTool.unicodetoString(mNoticeListBeans.get(position).getBody()));
        time.setText(mNoticeListBeans.get(position).getTime());
        return v;
    }
}
