/*
 * Data comes in from VideoPraiseModel through videoPraise, which replaces the adapter list, and
 * goes out through removeInterest, whose observer deletes the row. showEmpty runs after each of
 * those changes to swap the list for the nointerest text. Both observers use mInterestAdapter,
 * which initView creates, so they must not receive a response before initView has run.
 */
package net.selvitra.ljl.laoguigu2.UI.activity.InterestedActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.selvitra.ljl.laoguigu2.Bean.PraisepraiseRmoveEntity;
import net.selvitra.ljl.laoguigu2.Bean.VideoBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoPraiseEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.PraisepraiseRmoveModel;
import net.selvitra.ljl.laoguigu2.MVP.Model.VideoPraiseModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.PraisepraiseRmove;
import net.selvitra.ljl.laoguigu2.MVP.contract.VideoPraise;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.activity.VideoPlayActivity;

/**
 * 感兴趣的: the videos the user collected. A tap plays one, "取消收藏" removes it. The list is
 * fetched again on every resume, so a collect changed in the player shows on return.
 */
public class InterestedActivity extends BaseActivity {

    RecyclerView mRecyclerview;
    TextView nointerest;
    private BaseQuickAdapter<VideoBean, BaseViewHolder> mInterestAdapter;

    /**
     * Created with the activity, but it only fires after loadData is called in initResume, by
     * which time the adapter exists.
     */
    private NetAllObserver videoPraise = new NetAllObserver<VideoPraiseEntity>(this, true) {
        @Override
        public void onHandle(VideoPraiseEntity baseEntity) {
            // setNewData swaps in the whole reply list, so rows removed locally but still
            // collected on the server come back here.
            mInterestAdapter.setNewData(baseEntity.getData());
            showEmpty();
        }
    };

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nointerest = findViewById(R.id.nointerest);
        mRecyclerview = findViewById(R.id.recyclerview);
        mInterestAdapter = new BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.interested_item) {
            @Override
            protected void convert(BaseViewHolder helper, VideoBean item) {
                helper.setText(R.id.titlename, item.getName());
                helper.setText(R.id.author, item.getAuthor());
                // Registers the interestremove child, so a tap on it goes to the child-click
                // listener instead of the row-click listener.
                helper.addOnClickListener(R.id.interestremove);
                ImageView videoimg = helper.getView(R.id.videoimg);
                // The same image serves as placeholder and error image, so a missing or failed
                // cover still shows the default picture.
                Glide.with(mContext).load(item.getImgurl()).placeholder(R.mipmap.videopic).error(R.mipmap.videopic).into(videoimg);
            }
        };
        mInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InterestedActivity.this, VideoPlayActivity.class);
                // The position indexes the adapter's current data, so the id sent is the one of
                // the row that was tapped.
                intent.putExtra("setVideoId", mInterestAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mInterestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // interestremove is the only child registered in convert, so any child click here
                // means remove.
                removeInterest(position);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Uses this package's DividerItemDecoration, which passes its arguments unchanged to the
        // history screen's version.
        DividerItemDecoration itemDecorationHeader = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecorationHeader.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
        mRecyclerview.addItemDecoration(itemDecorationHeader);
        mRecyclerview.setAdapter(mInterestAdapter);
    }

    @Override
    protected void initResume() {
        super.initResume();
        VideoPraise.Model model = new VideoPraiseModel();
        // A new model is built on each resume, so each return to the screen sends a fresh request.
        model.loadData(videoPraise);
    }

    /**
     * The row goes only once the server has removed the collect.
     */
    private void removeInterest(final int position) {
        // Holds on to the bean rather than the position, since the list can change before the
        // server replies.
        final VideoBean videoBean = mInterestAdapter.getData().get(position);
        NetAllObserver rmoveObserver = new NetAllObserver<PraisepraiseRmoveEntity>() {
            @Override
            public void onHandle(PraisepraiseRmoveEntity baseEntity) {
                // indexOf looks the bean up again at reply time; VideoBean does not override
                // equals, so the match is by identity. If a reload swapped in new objects
                // meanwhile, the result is -1 and the row stays as that reload left it.
                int index = mInterestAdapter.getData().indexOf(videoBean);
                if (index >= 0) {
                    mInterestAdapter.remove(index);
                }
                showEmpty();
                Toast.makeText(InterestedActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
            }
        };
        PraisepraiseRmove.Model model = new PraisepraiseRmoveModel();
        // The id is sent as text; a null id becomes "null".
        model.loadData(videoBean.getId() + "", rmoveObserver);
    }

    private void showEmpty() {
        // An empty list shows the nointerest text and hides the RecyclerView; any other size does
        // the reverse.
        if (mInterestAdapter.getData().size() == 0) {
            nointerest.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        } else {
            mRecyclerview.setVisibility(View.VISIBLE);
            nointerest.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interested;
    }
}
