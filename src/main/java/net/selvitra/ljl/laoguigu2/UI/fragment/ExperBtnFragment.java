/*
 * Displays the video_summerized2 layout, inflated without a parent, and keeps a VideoBean that
 * callers can swap in through setData; the other lifecycle overrides have empty bodies.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.selvitra.ljl.laoguigu2.Bean.VideoBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.Base.BaseXFragment;

public class ExperBtnFragment extends BaseXFragment {
    /**
     * Starts as a new empty bean so the field is non-null before any setData call.
     */
    VideoBean mVideoBean =new VideoBean();


    @Override
    public void initResume() {

    }

    @Override
    public void destroy() {

    }
    public void setData(VideoBean mVideoBean){
     this.mVideoBean =mVideoBean;
    }
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.video_summerized2,null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void destroyView() {

    }
}
