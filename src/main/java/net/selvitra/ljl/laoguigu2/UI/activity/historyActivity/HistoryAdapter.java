/*
 * Binds a list of VideoBean history entries into a RecyclerView. The screen supplies or extends
 * the list through notifyAdapter, switches the mark on and off with setEditMode, and receives taps
 * through OnItemClickListener. One list reference is read by binding, counting and the click
 * callback alike. The listener gets that same list, so changes it makes to the beans show after
 * the next refresh.
 */
package net.selvitra.ljl.laoguigu2.UI.activity.historyActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.VideoBean;
import net.selvitra.ljl.laoguigu2.R;

/**
 * Rows of the watch history: cover and name, and in edit mode a mark showing whether the row is
 * selected. A tap is handed to OnItemClickListener with the row's position and the list.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /**
     * Edit-mode value that hides the selection mark; any other value passed to setEditMode shows
     * it.
     */
    private static final int MYLIVE_MODE_CHECK = 0;

    private final Context mContext;
    /**
     * Starts empty, so getItemCount is zero before the first notifyAdapter call.
     */
    private List<VideoBean> mMyLiveList = new ArrayList<>();
    private int mEditMode = MYLIVE_MODE_CHECK;
    private OnItemClickListener mOnItemClickListener;

    public HistoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * isAdd false shows the given list itself (later changes to it show after a refresh); true
     * appends its items.
     */
    public void notifyAdapter(List<VideoBean> myLiveList, boolean isAdd) {
        if (isAdd) {
            // Appending adds to whatever list is current, which after a replacing call is the
            // caller's own list.
            mMyLiveList.addAll(myLiveList);
        } else {
            mMyLiveList = myLiveList;
        }
        notifyDataSetChanged();
    }

    public List<VideoBean> getMyLiveList() {
        return mMyLiveList;
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
        // A full refresh rebinds every row, so each one shows or hides its mark at once.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        VideoBean videoBean = mMyLiveList.get(position);
        holder.name.setText(videoBean.getName());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.videopic)
                .fallback(R.mipmap.videopic)
                .error(R.mipmap.videopic);
        // The same picture stands in while loading, when the URL is null and when loading fails.
        Glide.with(mContext).load(videoBean.getImgurl()).apply(options).into(holder.img);
        if (mEditMode == MYLIVE_MODE_CHECK) {
            holder.check.setVisibility(View.GONE);
        } else {
            holder.check.setVisibility(View.VISIBLE);
            // The mark's picture follows isSelect: selecters when the row is selected, select
            // otherwise.
            holder.check.setImageResource(videoBean.isSelect() ? R.mipmap.selecters : R.mipmap.select);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows can move after binding.
                // NO_POSITION means the row is leaving the list or the data is being reset, and
                // the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClickListener(pos, mMyLiveList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMyLiveList.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<VideoBean> myLiveList);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView check;
        ImageView img;
        TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.history_item_check);
            img = itemView.findViewById(R.id.history_item_img);
            name = itemView.findViewById(R.id.history_item_name);
        }
    }
}
