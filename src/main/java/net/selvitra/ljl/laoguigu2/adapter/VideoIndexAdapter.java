/*
 * Feeds an AdapterView with StuCategoryalljsonBean items, each shown as a title over a rounded
 * image whose height is derived from the screen width. getView inflates a new video_item view on
 * every call and does not reuse convertView. setNewData replaces the list and refreshes the view.
 * addData appends to the current list in place.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.music.player.lib.util.MusicUtils;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.StuCategoryalljsonBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.widget.RoundImageView;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class VideoIndexAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<StuCategoryalljsonBean> mVideoSearchDataBeans;


    /**
     * The list must not be null, since getCount calls size on it; it is kept by reference.
     */
    public VideoIndexAdapter(Context context, ArrayList<StuCategoryalljsonBean> videoSearchDataBeans) {
        mContext = context;
        this.mVideoSearchDataBeans = videoSearchDataBeans;
    }

    @Override
    public int getCount() {
        return mVideoSearchDataBeans.size();
    }
    public void setNewData(ArrayList<StuCategoryalljsonBean> newData) {
        this.mVideoSearchDataBeans = newData;
        notifyDataSetChanged();
    }
    /**
     * Appends into the same list object, so the caller's list grows too. No notifyDataSetChanged
     * is issued here.
     */
    public void addData(ArrayList<StuCategoryalljsonBean> newData) {
        this.mVideoSearchDataBeans.addAll(newData);
    }
    @Override
    public Object getItem(int position) {
        return mVideoSearchDataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int mScreenWidth = MusicUtils.getInstance().getScreenWidth(mContext);
        // Takes the screen width minus 30dp and scales it by 6/19 with integer division. A 1080 px
        // screen at density 3 gives (1080 - 90) * 6 / 19 = 312.
        int itemHeight = (mScreenWidth-MusicUtils.getInstance().dpToPxInt(mContext,30))*6/19;
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false);
        TextView titlename =view.findViewById(R.id.titlename);
        RoundImageView videoimg = view.findViewById(R.id.videoimg);
        videoimg.getLayoutParams().height = itemHeight;
        titlename.setText(mVideoSearchDataBeans.get(position).getTitle());
        // DiskCacheStrategy.ALL keeps both the original download and the resized result on disk.
        Glide.with(AppApplication.getInstance())
                .load(mVideoSearchDataBeans.get(position).getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(videoimg);
        return view;
    }
}
