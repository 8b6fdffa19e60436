/*
 * Lists the episodes of one series. initData parses the series from a JSON extra with Gson and
 * posts two messages to Myhandler. The first message sets the toolbar title, and the second asks
 * StuVideoNewSetModel for the episodes using the series id. The reply arrives in getVideoList,
 * which appends the episodes to videoAdapter and shows the empty-state image when there are none.
 * Tapping a row opens VideoPlayActivity with that episode's id, and the search icon opens the
 * search screen.
 */
package net.selvitra.ljl.laoguigu2.UI.activity.VideoItemActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.StuCategoryalljsonBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoDataBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoIndexEntity;
import net.selvitra.ljl.laoguigu2.Bean.base.BaseEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.StuVideoNewSetModel;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoPlayActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.historyActivity.DividerItemDecoration;
import net.selvitra.ljl.laoguigu2.Util.ConstantUtil;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.app.AppApplication;

/**
 * 视频 具体的item子项
 */
public class VideoItemActivity extends BaseActivity implements View.OnClickListener {
    ImageView video_fragm_no;//数据为空时的图片
    ImageView searchvideo;
    LinearLayoutManager mLinearLayoutManager;
    @Override
    protected void initView() {
        final ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.video_item);
        video_fragm_no=findViewById(R.id.video_fragm_no);
        searchvideo =findViewById(R.id.searchvideo) ;
        searchvideo.setOnClickListener(this);
        // Myhandler and getVideoList both use videoAdapter, so it has to exist before either
        // message is handled.
        videoAdapter = new VideoAdapter(AppApplication.currentActivity());
        videoAdapter.setOnItemClickListener(mOnItemClickListener);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Rows are separated by the divider_main_bg_height_1 drawable.
        DividerItemDecoration itemDecorationHeader = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        itemDecorationHeader.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.divider_main_bg_height_1));
        recyclerView.addItemDecoration(itemDecorationHeader);
        recyclerView.setAdapter(videoAdapter);
    }

    /**
     * Message codes for Myhandler: titleint sets the title, datalist loads the episodes.
     */
    private final int titleint =1;//获取系列标题
    private final int datalist =2;//获取里面的集数
    VideoAdapter videoAdapter;
    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // Without extras no series is parsed and neither message is posted, so the title and the
        // list stay empty.
        if (b == null){
            return;
        }
        String videoitem = b.getString(ConstantUtil.videoItem);
        Gson gson = new Gson();
        // Gson yields null here when the bundle holds no string under that key.
        stuCategoryalljsonBean = gson.fromJson(videoitem, StuCategoryalljsonBean.class);
        Log.e("stud",String.valueOf(stuCategoryalljsonBean));

        Message message=new Message();
        message.what=titleint;
        // The two messages carry fixed uptime values, 100 and 500, so the queue delivers the title
        // message before the list request.
        mMyhandler.sendMessageAtTime(message, 100);

        Message message2=new Message();
        message2.what=datalist;
        mMyhandler.sendMessageAtTime(message2, 500);
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is registered with this listener; the back arrow has its own.
        switch (v.getId()){
            case R.id.searchvideo://跳到搜索界面
                JumpUtils.goSearchActivity(AppApplication.currentActivity());
                break;
            default:
        }
    }

    private Myhandler mMyhandler= new Myhandler();
    class Myhandler  extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case titleint:
                    if (stuCategoryalljsonBean == null){
                        return;
                    }

                    TextView toolbarTitle = findViewById(R.id.toolbar_title);
                    toolbarTitle.setText(stuCategoryalljsonBean.getTitle());
                    // The adapter also keeps its own copy of the series title.
                    videoAdapter.setTitle(stuCategoryalljsonBean.getTitle());
                    break;
                case datalist:
                    // Without a series there is no id to ask for, as with the title above.
                    if (stuCategoryalljsonBean == null){
                        return;
                    }
                    StuVideoNewSetModel stuVideoNewSetModel = new StuVideoNewSetModel();
                    // getVideoList is handed in as the callback that receives the reply.
                    stuVideoNewSetModel.loadData("1","100",stuCategoryalljsonBean.getId(),"1",getVideoList);
                    break;
                default:
            }
        }
    }
    /**
     * 适配器条目点击的接口回调
     */
    VideoAdapter.OnItemClickListener mOnItemClickListener = new VideoAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(int pos, List<VideoDataBean> myLiveList) {
            // Each tap starts a new player screen for the tapped episode.
            Intent intent = new Intent(AppApplication.currentActivity(), VideoPlayActivity.class);
            intent.putExtra("setVideoId", myLiveList.get(pos).getId());//一集的id
            startActivity(intent);
        }
    };

    /**
     * Set in initData and read by Myhandler; it stays null until initData parses it.
     */
    StuCategoryalljsonBean stuCategoryalljsonBean;
    /*
     *视频中的一系列的集数
     */
    NetAllObserver getVideoList = new NetAllObserver<BaseEntity>() {
        @Override
        public void onHandle(BaseEntity baseEntity) {
            // The reply is cast to VideoIndexEntity, so the model must deliver that subtype. Its
            // data list decides the empty-state image: for example, 0 episodes leaves
            // video_fragm_no visible.
            VideoIndexEntity videoIndex = (VideoIndexEntity)baseEntity;
            videoAdapter.notifyAdapter(videoIndex.getData());
            if (videoIndex.getData().size()>0){
                video_fragm_no.setVisibility(View.GONE);
            }else {
                video_fragm_no.setVisibility(View.VISIBLE);
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_item;
    }
}
