/*
 * initData always runs before initView, so anything it sets up is ready when the view is built.
 * Each hook runs after its super call, so the fragment is already in that lifecycle state when the
 * subclass code runs.
 */
package net.selvitra.ljl.laoguigu2.UI.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 不带Presenter的Fragment基类, 生命周期转给initData/initView/initResume/destroyView/destroy
 */
public abstract class BaseXFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs on every onCreateView, so initData repeats each time the view is rebuilt, for
        // example when the fragment returns from the back stack.
        initData();
        return initView(inflater, container);
    }

    /**
     * Must return the root view; the container is passed so the layout can take its layout params,
     * and the Fragment attaches the view itself.
     */
    public abstract View initView(LayoutInflater inflater, ViewGroup container);

    public void initData() {
    }

    public void initResume() {
    }

    public void destroyView() {
    }

    public void destroy() {
    }

    @Override
    public void onResume() {
        super.onResume();
        initResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
    }
}
