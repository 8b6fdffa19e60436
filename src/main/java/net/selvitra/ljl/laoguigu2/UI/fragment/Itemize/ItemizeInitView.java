/*
 * Builds custom tabs for the TabLayout that initItemizeView finds, one tab per call to
 * initBannerView. Each call reads the shared label and icon fields, so callers set them through
 * setBtname and setIcons before each call. The icon view it creates is kept as the most recent
 * one. A tap on a tab is passed, with that tab's index, to the listener registered through
 * Onclick.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment.Itemize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import net.selvitra.ljl.laoguigu2.Bean.BtnListBean;
import net.selvitra.ljl.laoguigu2.R;
import net.selvitra.ljl.laoguigu2.UI.widget.BtnTextView;

public class ItemizeInitView extends BaseItemize {
    private View bottomcolor;
    private int currIndex = 0;

    private final int WC = LinearLayout.LayoutParams.WRAP_CONTENT;
    private final int FP = LinearLayout.LayoutParams.MATCH_PARENT;
    /**
     * Default label used when setBtname has not been called before initBannerView.
     */
    private String btname = "视频";
    private int icons;
    private ImageView imageViews;
    List<BtnListBean> mBtnListBeanss;

    public List<BtnListBean> getBtnListBeanss() {
        return mBtnListBeanss;
    }

    public void setBtnListBeanss(List<BtnListBean> btnListBeanss) {
        mBtnListBeanss = btnListBeanss;
    }

    public ItemizeInitView(Context context) {
        super(context);
    }

    /**
     * x must equal the current tab count, because a tab is appended and then fetched at index x;
     * the third call, for example, must pass 2. initItemizeView must have run first so btntab and
     * mLinearLayout are set, and Onclick must be called before any tab is tapped, since the
     * handler calls mSetOnli directly.
     */
    public void initBannerView(final int x) {
        // The parent is passed only so the item gets layout params; attachToRoot is false, so the
        // row is not added to mLinearLayout.
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.item_btn, mLinearLayout, false);
        final ImageView btnimg = layoutView.findViewById(R.id.btnimg);
        BtnTextView btname = layoutView.findViewById(R.id.btname);
        btname.setText(getBtname());
        Glide.with(getContext()).load(getIcons()).into(btnimg);
        setImageViews(btnimg);
        btntab.addTab(btntab.newTab());//添加tab布局
        TabLayout.Tab tab = btntab.getTabAt(x);
        tab.setCustomView(layoutView);
        // The listener goes on the custom view's parent, which is the tab's own view, so a tap
        // anywhere on the tab reaches it; the tag records the tab's index.
        View view = (View) tab.getCustomView().getParent();
        view.setTag(x);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetOnli.oncli(x);
            }
        });
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public View getBottomcolor() {
        return bottomcolor;
    }

    public void setBottomcolor(View bottomcolor) {
        this.bottomcolor = bottomcolor;
    }

    public ImageView getImageViews() {
        return imageViews;
    }

    public void setImageViews(ImageView imageViews) {
        this.imageViews = imageViews;
    }

    public String getBtname() {
        return btname;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    public int getIcons() {
        return icons;
    }

    public void setIcons(int icons) {
        this.icons = icons;
    }

    public interface setOnli {
        public void oncli(int x);
    }

    /**
     * Receives tab taps and is set through Onclick.
     */
    setOnli mSetOnli;

    public void Onclick(setOnli mSetOnli) {
        this.mSetOnli = mSetOnli;
    }


}
