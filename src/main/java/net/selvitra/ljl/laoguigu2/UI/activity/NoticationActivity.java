package net.selvitra.ljl.laoguigu2.UI.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseActivity;
import net.selvitra.ljl.laoguigu2.UI.fragment.NoticeFragment;

public class NoticationActivity extends BaseActivity {

    @Override
    protected void initView() {
        ImageView backlog =  findViewById(R.id.finish);
        backlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FragmentManager fragmentManager=getSupportFragmentManager();
        // A NoticeFragment is added into the container unless the fragment manager has restored
        // one there, as it does when the screen is recreated.
        if (fragmentManager.findFragmentById(R.id.fragment_container_view_tag) == null) {
            fragmentManager.beginTransaction().add(R.id.fragment_container_view_tag,new NoticeFragment()).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notication;
    }
}
