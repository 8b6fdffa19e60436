/*
 * Base for MVP fragments that maps the fragment lifecycle onto overridable hooks. initData and
 * then initView run while the view is built, initEvent runs once the activity is created,
 * firstRefresh runs on every hide or show, and destroyView and destroy run on teardown. It also
 * caches the host activity as context and syncs the stored login state once per create.
 */
package net.selvitra.ljl.laoguigu2.UI.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import net.selvitra.ljl.laoguigu2.MVP.base.BasePresenter;
import net.selvitra.ljl.laoguigu2.MVP.base.BaseView;
import net.selvitra.ljl.laoguigu2.Util.SharedPreferencesUtil;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private P mPresenter;
    public Context context;
    public View fragmentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        initlogin();
    }

    protected void createPresenter(P presenter) {
        this.mPresenter = presenter;
        mPresenter.attach(this);
    }

    public P getPresenter() {
        return mPresenter;
    }

    public static Fragment getInstance() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs before initView each time the view is rebuilt, so it cannot reach this
        // fragment's views yet.
        initData();
        fragmentView = initView(inflater, container, savedInstanceState);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires on both hiding and showing, and hidden is not passed on, so overrides must call
        // isHidden() to tell the two apart.
        firstRefresh();
    }

    protected void firstRefresh() {
    }

    public void initData() {
    }

    public void initEvent() {
    }

    public void destroyView() {
    }

    public void destroy() {
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyView();
        // The presenter is detached when the view is torn down, while the fragment itself may live
        // on.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
    }

    /**
     * Unlike in BaseActivity, this runs only from onCreate and not on resume.
     */
    private void initlogin() {

        if (SharedPreferencesUtil.LoginUtil.getLogin()) {

            SharedPreferencesUtil.LoginUtil.initLoginState();

        } else {

            SharedPreferencesUtil.LoginUtil.loginOut();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initResume();
    }

    public void initResume() {

    }
}
