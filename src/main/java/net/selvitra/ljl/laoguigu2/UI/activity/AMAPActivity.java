/*
 * Screen that only inflates activity_amap through BaseActivity and wires the finish image to close
 * it; it loads no data of its own.
 */
package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.widget.ImageView;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;

/**
 * 学校位置.
 */
public class AMAPActivity extends BaseActivity {

    @Override
    protected void initView() {
        ImageView finish = findViewById(R.id.finish);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amap;
    }
}
