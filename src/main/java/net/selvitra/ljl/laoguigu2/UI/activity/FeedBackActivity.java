/*
 * Lists submitted feedback entries and offers two actions: dialing a phone number and writing new
 * feedback. initView builds the RecyclerView with FeedbackcsdselectAllAdapter. initData creates
 * the model once and starts a load, and the observer puts each result into the adapter. initResume
 * calls initData again, so the list reloads whenever the base class runs its resume hook.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.selvitra.ljl.laoguigu2.Bean.FeedbackcsdselectAllEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.FeedbackcsdselectAllModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.FeedbackcsdselectAll;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.adapter.FeedbackcsdselectAllAdapter;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created lazily in the first initData call. Every later reload reuses the same model
     * instance.
     */
    FeedbackcsdselectAll.Model model = null;
    private FeedbackcsdselectAllAdapter mFeedbackAdapter;

    /**
     * setNewData swaps in the whole result list rather than appending to it, so reloading several
     * times does not duplicate rows.
     */
    private NetAllObserver observer = new NetAllObserver<FeedbackcsdselectAllEntity>() {
        @Override
        public void onHandle(FeedbackcsdselectAllEntity baseEntity) {
            Log.e("====", baseEntity.getData().size() + "==");

            if (mFeedbackAdapter != null) {
                mFeedbackAdapter.setNewData(baseEntity.getData());
            }
            mFeedbackAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void initView() {
        ImageView imageView = findViewById(R.id.writefeedback);
        ImageView Contactus = findViewById(R.id.Contactus);
        imageView.setOnClickListener(this);
        Contactus.setOnClickListener(this);
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView mRecyclerView = findViewById(R.id.rv_album_list);
        mFeedbackAdapter = new FeedbackcsdselectAllAdapter(R.layout.feedbackcsdselect_item);

        // With this flag the adapter shows its header and its empty view together when the list
        // has no data.
        mFeedbackAdapter.setHeaderAndEmpty(true);
        mFeedbackAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mFeedbackAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initResume() {
        super.initResume();
        // Each resume goes through initData, which also calls super.initData every time, not only
        // on the first load.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        if (model == null) {
            model = new FeedbackcsdselectAllModel();
        }
        model.loadData(observer);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this switch. Contactus opens the dialer with ACTION_DIAL, which only
        // fills in the number and needs no call permission. writefeedback opens
        // FeedBackWriteActivity.
        switch (v.getId()) {
            case R.id.Contactus:
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02000000000"));
                startActivity(call);//调用系统拨号功能
                break;
            case R.id.writefeedback:
                Intent intent = new Intent(this, FeedBackWriteActivity.class);
                startActivity(intent);
                break;
        }
    }
}
