/*
 * Feeds a RecyclerView with video episodes, each row showing a name, a "时长:" duration line and a
 * preview image loaded by Glide. Callers append data through notifyAdapter. The same lazily
 * created list backs getItemCount, binding and the click callback, which receives the tapped
 * position together with that whole list. Rows slide in from the bottom when they are attached to
 * the window, and mLastPosition records the last row animated.
 */
package net.selvitra.ljl.laoguigu2.UI.activity.VideoItemActivity;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;

import java.util.ArrayList;
import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.VideoDataBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private static final int MYLIVE_MODE_CHECK = 0;

    /**
     * Stays null until getMyLiveList or notifyAdapter creates it; getItemCount reports 0 in that
     * state.
     */
    private List<VideoDataBean> mMyLiveList;
    private OnItemClickListener mOnItemClickListener;
    int mEditMode = MYLIVE_MODE_CHECK;
    private int secret = 0;
    private String title = "";

    private Interpolator mInterpolator = new LinearInterpolator();
    private int mDuration = 300;
    private BaseAnimation mSelectAnimation = new SlideInBottomAnimation();
    BaseAnimation animation = null;
    private boolean mOpenAnimationEnable = true;
    /**
     * While false, the check in addAnimation passes on every attach, so rows animate again each
     * time they are scrolled back into view.
     */
    private boolean mFirstOnlyEnable = false;
    /**
     * Layout position of the row animated most recently; -1 means none yet.
     */
    private int mLastPosition = -1;
    private String strtitle ="";
    private Context context;//上下文
    public VideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces: calling it twice with 3 items each leaves 6 rows, then every
     * row is rebound.
     */
    public void notifyAdapter(List<VideoDataBean> myLiveList) {
        mMyLiveList = getMyLiveList();
        mMyLiveList.addAll(myLiveList);
        notifyDataSetChanged();
    }

    /**
     * Creates the backing list on first use so callers can add to it without a null check.
     */
    public List<VideoDataBean> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_page_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(VideoAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        addAnimation(holder);
    }

    /**
     * Runs the slide-in animators for the row. With mFirstOnlyEnable set, only positions past
     * mLastPosition animate: after position 5 has animated, reattaching position 3 does nothing,
     * while position 6 animates.
     */
    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (mOpenAnimationEnable) {
            if (!mFirstOnlyEnable || holder.getLayoutPosition() > mLastPosition) {
                animation = mSelectAnimation;
                for (Animator anim : animation.getAnimators(holder.itemView)) {
                    startAnim(anim, holder.getLayoutPosition());
                }
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    protected void startAnim(Animator anim, int index) {
        anim.setDuration(mDuration).start();
        anim.setInterpolator(mInterpolator);
    }

    @Override
    public int getItemCount() {
        return mMyLiveList == null?0 :mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the holder's adapter position rather than the position parameter.
        final VideoDataBean myLive = mMyLiveList.get(holder.getAdapterPosition());
        if (mMyLiveList != null){
            holder.mTvTitle.setText(myLive.getName());
        }
        holder.mTvSource.setText("时长:"+myLive.getDuration());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.videopic)//加载占位图
                .fallback(R.mipmap.videopic)  //url为空的时候,显示的图片
                .error(R.mipmap.videopic);//加载失败显示的图片
        Glide.with(AppApplication.getInstance())
                .load(myLive.getImgurl())
                .apply(options)
                .into(holder.mRadioImg);
        // The position is read again at click time, so a row that has moved since binding reports
        // where it is now. setOnItemClickListener has to be called before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),mMyLiveList);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Looks each child view up once per inflated row so that binding can reuse the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //视频预览图
        ImageView mRadioImg;
        //视频标题
        TextView mTvTitle;
        //视频时长
        TextView mTvSource;
        //每个条目的根布局
        LinearLayout mRootView;
        public ViewHolder(View itemView) {
            super(itemView);
            mRadioImg = itemView.findViewById(R.id.radio_img);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvSource = itemView.findViewById(R.id.tv_source);
            mRootView = itemView.findViewById(R.id.root_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<VideoDataBean> myLiveList);
    }

    public void setTitle(String title) {
        this.strtitle =title;
    }
}
