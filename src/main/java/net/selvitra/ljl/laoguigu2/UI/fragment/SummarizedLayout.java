/*
 * Fills a video detail panel inside a given LinearLayout and lists related videos. setData must
 * come before setLayout, because initData and initView both read mVideoBean. initData loads videos
 * from the current video's first category into the adapter, and tapping a row opens
 * VideoPlayActivity with that video's id. Tapping the collect area sends a praise operation. On
 * status "200" it flips typebol, swaps the icon, changes the stored count, and posts SDK_PAY_FLAG
 * so the handler reloads the related list.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.PraiseOperationEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoDataBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.GetVideoNewestModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.PraiseOperationModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoNewset;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoPlayActivity;
import net.selvitra.ljl.laoguigu2.adapter.SummarizedAdapter;

public class SummarizedLayout {
    private VideoBean mVideoBean = null;
    public LinearLayout videoshare, collectionvideo, music_videosummer;
    ArrayList<VideoDataBean> mVideoSearchDataBeans = new ArrayList<>();
    private SummarizedAdapter mSummarizedAdapter = new SummarizedAdapter(R.layout.summarized_item);
    /**
     * True while the current video counts as collected. initView sets it from the status field,
     * and each successful operation flips it.
     */
    private boolean typebol = false;
    private TextView snmpraise;
    private ImageView collection;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * construction needs such a thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    initData();
                    break;
                default:
                    break;
            }
        }
    };

    View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            int videoid = mVideoBean.getId();
            NetAllObserver netAllObserver = new NetAllObserver<PraiseOperationEntity>() {

                @Override
                public void onHandle(PraiseOperationEntity baseEntity) {

                    // Status is compared as text. Any other status leaves the icon, count and flag
                    // unchanged.
                    if (baseEntity.getStatus().equals("200")) {
                        //收藏完成
                        if (typebol) {
                            //已经收藏
                            Toast.makeText(mContext, "取消收藏", Toast.LENGTH_LONG).show();
                            Glide.with(mContext).load(R.mipmap.btn_video_interest_normal).into(collection);
                            // Count is kept as a string. For example "12" becomes "11". A
                            // non-numeric value makes parseInt throw.
                            int numb = Integer.parseInt(mVideoBean.getSnmpraise()) - 1;
                            mVideoBean.setSnmpraise(numb + "");
                            typebol = !typebol;
                        } else {
                            Toast.makeText(mContext, "收藏成功", Toast.LENGTH_LONG).show();
                            Glide.with(mContext).load(R.mipmap.btn_video_interest_selected).into(collection);
                            int numb = Integer.parseInt(mVideoBean.getSnmpraise()) + 1;
                            mVideoBean.setSnmpraise(numb + "");
                            typebol = !typebol;
                        }
                        // Reaches initData through the handler's SDK_PAY_FLAG case.
                        Message message = new Message();
                        message.what = SDK_PAY_FLAG;
                        mHandler.sendMessage(message);

                    }
                }
            };
            PraiseOperationModel model = new PraiseOperationModel();
            model.loadData(videoid, 1, netAllObserver);
        }
    };


    private Context mContext;

    public SummarizedLayout(Context context) {
        mContext = context;
    }


    public void setLayout(LinearLayout linearLayout) {
        // Data is requested before the views are found. This works because the adapter is a field
        // and can take data before it is attached.
        initData();
        initView(linearLayout);
    }

    public void setData(VideoBean videoBean) {
        mVideoBean = videoBean;
    }

    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(mContext, VideoPlayActivity.class);
            // Position indexes mVideoSearchDataBeans, which initData sets to the same list it
            // gives the adapter, so rows and entries match.
            Log.e("TAG", position + "=-=" + mVideoSearchDataBeans.get(position).getId());
            intent.putExtra("setVideoId",mVideoSearchDataBeans.get(position).getId());
            mContext.startActivity(intent);
        }
    };


    public void initView(LinearLayout linearLayout) {

        TextView title = linearLayout.findViewById(R.id.title);
        TextView snmwatch = linearLayout.findViewById(R.id.snmwatch);
        collection = linearLayout.findViewById(R.id.collection);
        TextView category = linearLayout.findViewById(R.id.category);

        videoshare = linearLayout.findViewById(R.id.videoshare);
        collectionvideo = linearLayout.findViewById(R.id.collectionvideo);
        music_videosummer = linearLayout.findViewById(R.id.music_videosummer);

        collectionvideo.setOnClickListener(mListener);
        snmpraise = linearLayout.findViewById(R.id.snmpraise);

        String synopsis = mVideoBean.getSynopsis();
        String replace = synopsis.replace("</*>", "\t");
        String replace1 = replace.replace("</#>", "\n");
        title.setText(mVideoBean.getName());


        // Status "1" means collected. Any other value shows the normal icon.
        if (mVideoBean.getSnmpraise_status().equals("1")) {
            typebol = true;
            Glide.with(mContext).load(R.mipmap.btn_video_interest_selected).into(collection);
        } else {
            typebol = false;
            Glide.with(mContext).load(R.mipmap.btn_video_interest_normal).into(collection);
        }
        snmwatch.setText(mVideoBean.getSnmwatch() + "观看量");
        snmpraise.setText("收藏");
        // Uses only the first category. An empty category list makes get(0) throw.
        category.setText(mVideoBean.getStuCategoryList().get(0).getCategory() + "篇");


        RecyclerView relatedVideo = linearLayout.findViewById(R.id.fg_menu_rcy);
        relatedVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mSummarizedAdapter.setOnItemClickListener(mOnItemClickListener);
        relatedVideo.setAdapter(mSummarizedAdapter);


        Button yunchou = linearLayout.findViewById(R.id.combtn);


    }

    public void initData() {
        //关联视频
        NetAllObserver netAllObserver = new NetAllObserver<VideoEntity>() {
            @Override
            public void onHandle(VideoEntity videoEntity) {
                ArrayList<VideoDataBean> data = videoEntity.getData();

                mVideoSearchDataBeans = data;
                mSummarizedAdapter.setNewData(data);
            }
        };
        VideoNewset.Model model = new GetVideoNewestModel();
        // Uses the same first-category id as the label in initView. An empty list throws here as
        // well.
        model.loadData("1", "6", mVideoBean.getStuCategoryList().get(0).getId(), "1", netAllObserver);
    }


}
