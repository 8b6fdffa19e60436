/*
 * Binds each VideoDataBean into a row of the layout passed to the constructor, showing a name, a
 * title, a cover image and a price label. BaseQuickAdapter calls convert once for each row it
 * binds.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.VideoDataBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class SummarizedAdapter extends BaseQuickAdapter<VideoDataBean, BaseViewHolder> {
    public SummarizedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDataBean item) {

        TextView titlename = helper.getView(R.id.titlename);
        TextView synopsis = helper.getView(R.id.synopsis);
        ImageView videoimg = helper.getView(R.id.videoimg);
        // The same videopic drawable covers loading, a null URL (fallback) and a failed load. In
        // each of those cases the row shows videopic rather than a blank image.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.videopic).fallback(R.mipmap.videopic).error(R.mipmap.videopic);
        Glide.with(AppApplication.getInstance()).load(item.getImgurl()).apply(options).into(videoimg);

        TextView money = helper.getView(R.id.money);
        titlename.setText(item.getName());
        // A zero price shows a fixed label. Otherwise intValue drops any fractional part, so 19.9
        // shows as 19 followed by the unit suffix.
        if (item.getMoney() == 0) {
            money.setText( "免费");
        }else {
            money.setText( new Double(item.getMoney()).intValue()+"元");
        }
        // Logs the whole bean at error level each time a row is bound.
        Log.e("TAG===",""+item.toString());
        synopsis.setText(item.getTitle());
    }
}
