/*
 * Each load goes through loadData, which sends the trimmed search text to a single lazily created
 * model, and the observer replaces the whole list with each reply. Loads come from each resume and
 * from each edit of the search box, so typing sends one request per change, and the reply that
 * arrives last decides what is shown.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.selvitra.ljl.laoguigu2.Bean.AskinquirejsonEntity;
import net.selvitra.ljl.laoguigu2.MVP.Model.AskinquirejsonModel;
import net.selvitra.ljl.laoguigu2.MVP.contract.Askinquirejson;
import net.selvitra.ljl.laoguigu2.Nets.NetAllObserver;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.Util.JumpUtils;
import net.selvitra.ljl.laoguigu2.adapter.AskinquirejsonAdapter;

/**
 * 问答列表: lists the text questions, searches them by keyword, opens one, and opens the write screen.
 */
public class QAListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the first loadData call, which creates the one model that later calls reuse.
     */
    Askinquirejson.Model model = null;
    private AskinquirejsonAdapter mAskAdapter;
    private AppCompatEditText qasearch;

    /**
     * Each response replaces the whole list.
     */
    private NetAllObserver observer = new NetAllObserver<AskinquirejsonEntity<String>>() {
        @Override
        public void onHandle(AskinquirejsonEntity<String> baseEntity) {
            mAskAdapter.setNewData(baseEntity.getData());
        }
    };

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(this);
        ImageView writeqa = findViewById(R.id.writeqa);
        writeqa.setOnClickListener(this);
        qasearch = findViewById(R.id.qasearch);
        // afterTextChanged fires on each insert or delete, so each keystroke starts a new request
        // with no debounce.
        qasearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                loadData();
            }
        });
        RecyclerView mRecyclerView = findViewById(R.id.rv_album_list);
        mAskAdapter = new AskinquirejsonAdapter(R.layout.qa_item);
        // The adapter and position are passed on, so the details screen reads the tapped question
        // from the adapter's data.
        mAskAdapter.setOnItemClickListener((adapter, view, position) ->
                JumpUtils.goQADetailsActivity(QAListActivity.this, adapter, position));
        mRecyclerView.setAdapter(mAskAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qalist;
    }

    /**
     * Loads on every resume, so a question posted from QAWriteActivity shows on return.
     */
    @Override
    protected void initResume() {
        super.initResume();
        loadData();
    }

    /**
     * An empty keyword lists all questions.
     */
    private void loadData() {
        if (model == null) {
            model = new AskinquirejsonModel();
        }
        // The text is trimmed before sending: "  java " sends "java", and spaces alone send an
        // empty keyword.
        model.loadData(qasearch.getText().toString().trim(), observer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.writeqa:
                // This screen is not finished, so returning to it triggers onResume, which reloads
                // the list.
                startActivity(new Intent(this, QAWriteActivity.class));
                break;
        }
    }
}
