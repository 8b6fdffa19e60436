/*
 * Shows a list of MediaItemBean entries in a RecyclerView, each with a title, a size, a bitmap
 * thumbnail and a selection icon. The list comes only from addData, and getItemCount reports 0
 * until addData supplies one. The click callback comes from setOnItemClickData. The chosen row is
 * stored through SharedPreferencesUtil.LoginUtil under the key "setVideoId" as its position in
 * text form. Every bind reads that value back, so the highlight persists after the adapter is
 * recreated.
 */
package net.selvitra.ljl.laoguigu2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.MediaItemBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

public class SelectVideoAdapter extends RecyclerView.Adapter<SelectVideoAdapter.MyViewHolder> {
    OnItemClickData mOnItemClickData;
    Context mContext;
    /**
     * Held by reference; addData swaps it without calling any notify method, so the caller has to
     * trigger the refresh.
     */
    ArrayList<MediaItemBean> searchVideo;
    public SelectVideoAdapter(Context activity) {
        mContext = activity;
    }
    public void setOnItemClickData(OnItemClickData onItemClickData) {
        mOnItemClickData = onItemClickData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_video_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.videoTitle.setText(searchVideo.get(position).getName());
        // The icon is set only when a saved position exists. With nothing saved, the holder keeps
        // the icon from its layout or from its previous bind. A saved "3" marks only the row at
        // position 3.
        if (SharedPreferencesUtil.LoginUtil.getCacheDate("setVideoId")!=null){
            String index = SharedPreferencesUtil.LoginUtil.getCacheDate("setVideoId");
            if (index.equals(position+"")){
                holder.selecticon.setImageResource(R.mipmap.selecters);
            }else {
                holder.selecticon.setImageResource(R.mipmap.select);
            }
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is saved only when a listener is set, after the callback runs. It
                // uses the position captured when this row was bound.
                if (mOnItemClickData != null) {
                    mOnItemClickData.onItemClick(searchVideo.get(position));
                    SharedPreferencesUtil.LoginUtil.saveCacheDate("setVideoId",position+"");
                }
            }
        });
        holder.headericon.setImageBitmap(searchVideo.get(position).getImageUrl());
        holder.headericon.setScaleType(ImageView.ScaleType.FIT_XY);
        // Divides by 1024 twice to turn a byte count into megabytes before appending M, so
        // 52428800 gives 50.
        holder.videoSize.setText(searchVideo.get(position).getSize()/1024/1024+"M");
    }

    @Override
    public int getItemCount() {
        if (searchVideo != null) {
            return searchVideo.size();
        }else {
            return 0;
        }
    }

    public void addData(ArrayList<MediaItemBean> search) {
        this.searchVideo = search;
    }
    public interface OnItemClickData {
        void onItemClick(MediaItemBean mediaItemBean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView selecticon;
        TextView videoTitle;
        TextView videoSize;
        ImageView headericon;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.videoselectitem);
            selecticon = itemView.findViewById(R.id.selecticon);
            videoSize = itemView.findViewById(R.id.videoSize);
            videoTitle = itemView.findViewById(R.id.videoTitle);
            headericon = itemView.findViewById(R.id.headericon);
        }
    }
}
