package net.selvitra.ljl.laoguigu2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.PayDialogItemBean;
import net.selvitra.ljl.laoguigu2.R;

/**
 * 支付方式列表: 每行是图标(payicon)和名字(paybody), 顺序与传入的list相同
 */
public class PayDialogItemAdapter extends ArrayAdapter<PayDialogItemBean> {

    private final int mResource;

    public PayDialogItemAdapter(Context context, int resource, List<PayDialogItemBean> objects) {
        super(context, resource, objects);
        mResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        PayDialogItemBean item = getItem(position);
        ImageView payicon = v.findViewById(R.id.payicon);
        TextView paybody = v.findViewById(R.id.paybody);
        payicon.setImageResource(item.getImgSrc());
        paybody.setText(item.getName());
        return v;
    }
}
