/*
 * Holds a context and the views of an itemize page. The constructor stores the context and then
 * calls the overridable initData hook. initItemizeView inflates the fragment_itemize layout and
 * keeps its title container, tab-title row and TabLayout for subclasses to fill.
 */
package net.selvitra.ljl.laoguigu2.UI.fragment.Itemize;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.selvitra.ljl.laoguigu2.R;

public class BaseItemize {
    protected ViewPager mViewPager;
    private LinearLayout mTitleViewPage;
    private CardView advertisingspace;
    private ImageView mImageView;
    private Context mContext;
    protected LinearLayout mLinearLayout;

    public BaseItemize(Context context) {
        mContext = context;
        // initData runs inside the constructor, so a subclass override executes before the
        // subclass's own field initializers and constructor body have run.
        initData();
    }

    public Context getContext() {
        return mContext;
    }

    public void initData() {
    }

    /**
     * Stays null until initItemizeView has run, so subclasses that add tabs depend on that call
     * coming first.
     */
    protected TabLayout btntab;

    public View initItemizeView() {
        View view = View.inflate(getContext(), R.layout.fragment_itemize, null);

        LinearLayout titleViewPage = view.findViewById(R.id.titleViewPage);
        setTitleViewPage(titleViewPage);
        mLinearLayout = view.findViewById(R.id.tabletitle);
        btntab = view.findViewById(R.id.btntab);
        return view;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    public LinearLayout getTitleViewPage() {
        return mTitleViewPage;
    }

    public void setTitleViewPage(LinearLayout titleViewPage) {
        mTitleViewPage = titleViewPage;
    }

}
