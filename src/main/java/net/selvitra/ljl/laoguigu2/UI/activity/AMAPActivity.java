package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.widget.ImageView;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;

/**
 * 学校位置. Stand-in for the map screen: a map view is a renderer that no package here provides,
 * so the layout shows a plain map area with a marker placeholder and the school's name and address.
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
