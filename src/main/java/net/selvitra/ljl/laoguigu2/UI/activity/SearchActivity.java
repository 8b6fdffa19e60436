/*
 * Runs a live video search: every edit of the title field calls toshearch, which queries
 * GetVideoNewestModel with the current text and shows the results in a two-column grid. Empty
 * text, or a result with no items, hides the results and shows the hot-search tag area instead.
 * Tapping a hot tag fills the field and searches. videoListBeans holds the last accepted result,
 * and a tapped item's position indexes into it when opening the player.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import net.selvitra.ljl.laoguigu2.Bean.VideoDataBean;
import net.selvitra.ljl.laoguigu2.Bean.VideoEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.GetVideoNewestModel;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.widget.WordWrapView;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.adapter.VideoSearchAdapter;
import net.selvitra.ljl.laoguigu2.app.AppApplication;
import net.selvitra.ljl.laoguigu2.dialog.SpaceItemDecoration;

public class SearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher, BaseQuickAdapter.OnItemClickListener {
    private ImageView searchbtn;
    private AppCompatEditText searchtitle;
    private WordWrapView mHotSearch;
    private LinearLayout hot_search;
    private LinearLayout searchdata;
    private RecyclerView mRecyclerView;
    private VideoSearchAdapter mVideoSearchAdapter;
    /**
     * Replaced by each accepted search answer and read by onItemClick, so a tapped position
     * matches the list last given to the adapter.
     */
    ArrayList<VideoDataBean> videoListBeans = new ArrayList<>();

    @Override
    protected void initView() {
        // Passing 0 for both animations opens this screen with no transition.
        overridePendingTransition(0,0);
        mHotSearch = findViewById(R.id.wwv_hot_search);
        searchbtn = findViewById(R.id.searchbtn);
        hot_search = findViewById(R.id.hot_search);
        searchtitle = findViewById(R.id.searchtitle);
        // Focus is requested and the window's soft input mode is set to always visible, so the
        // keyboard comes up on open.
        showSoftInputFromWindow(searchtitle);
        searchtitle.addTextChangedListener(this);

        searchbtn.setOnClickListener(this);
        initHotSearch();
        mRecyclerView = findViewById(R.id.fg_menu_rcy);
        searchdata = findViewById(R.id.searchdata);

        mVideoSearchAdapter = new VideoSearchAdapter(R.layout.video_item);
        mVideoSearchAdapter.setHeaderAndEmpty(true);
        mVideoSearchAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mVideoSearchAdapter);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AppApplication.currentActivity(), 20));
        mVideoSearchAdapter.setOnItemClickListener(this);
        ImageView finish= findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInputFromWindow(searchtitle);
                finish();
            }
        });
    }

    public void showSoftInputFromWindow(AppCompatEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    /**
     * Only changes the window's soft input mode to hidden, done just before finishing.
     */
    public void hideSoftInputFromWindow(AppCompatEditText editText) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Empty text resets the view to the hot-search tags and sends no request.
     */
    private void toshearch() {
        String searText = searchtitle.getText().toString();
        if (searText.equals("")) {
            searchdata.setVisibility(View.GONE);
            hot_search.setVisibility(View.VISIBLE);
            return;
        }
        NetAllObserver<VideoEntity> observer = new NetAllObserver<VideoEntity>() {
            @Override
            public void onHandle(VideoEntity videoEntity) {
                // An answer for text that is no longer in the field is dropped.
                if (!searText.equals(searchtitle.getText().toString())) {
                    return;
                }
                // An answer with zero items shows the hot-search area again while the adapter is
                // still given the empty list.
                if (videoEntity.getData().size() > 0) {
                    hot_search.setVisibility(View.GONE);
                    searchdata.setVisibility(View.VISIBLE);
                } else {
                    searchdata.setVisibility(View.GONE);
                    hot_search.setVisibility(View.VISIBLE);
                }
                videoListBeans = videoEntity.getData();
                Log.e("tag22222222", "" + videoListBeans.size());
                mVideoSearchAdapter.setNewData(videoEntity.getData());
            }
        };
        // The current text is the third argument; since each edit sends its own request, answers
        // may arrive in any order, and the check at the top of the observer keeps only the one
        // matching the field.
        new GetVideoNewestModel().loadData("1", "6", searText, observer);

    }

    private void initHotSearch() {
        /*
        初始化热搜标签,此处用的本地假数据
         */
        for (int i = 0; i < 1; i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_search_history, null);
            TextView textView = linearLayout.findViewById(R.id.tv_search_history);
            textView.setText("程序");
            textView.setOnClickListener(mOnClickListener);
            mHotSearch.addView(linearLayout);
        }
    }
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is set on the TextView itself, so v is that view and findViewById
            // returns v because its own id matches.
            TextView textView = v.findViewById(R.id.tv_search_history);
            // setText fires afterTextChanged, which already calls toshearch; the next line then
            // sends a second request for the same text.
            searchtitle.setText(textView.getText());
            toshearch();
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search button does nothing here; searching is driven by text changes.
            case R.id.searchbtn:
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for every change, including programmatic setText calls.
        toshearch();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The list and position go to the player screen, with the current activity from
        // AppApplication as the context.
        JumpUtils.goVideoPlayActivity3(AppApplication.currentActivity(),videoListBeans, position);
    }
}
