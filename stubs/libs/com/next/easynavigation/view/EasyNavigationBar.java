/*
 * Stand-in for the EasyNavigation library: a bottom tab bar usable from XML. Above a row of tabs
 * (title under its icon, plus an unread dot) it holds the tab fragments, created from the classes
 * handed to fragmentList() and shown one at a time in the given FragmentManager. Each tab gets
 * its own fragment container (id from View.generateViewId()); a fragment is added when its tab is
 * first shown, then hidden and shown. The shown fragment gets setUserVisibleHint(true), the one
 * hidden setUserVisibleHint(false).
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private static final int NORMAL_COLOR = 0xFF888888;
    private static final int SELECT_COLOR = 0xFF3F51B5;

    /** Asked before a tapped tab is shown: true means the tap is consumed and the tab stays. */
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private String[] titles = new String[0];
    private int[] normalIcons;
    private int[] selectIcons;
    private List<Class> fragmentClasses = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private final FrameLayout content;
    private final LinearLayout tabBar;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<TextView> points = new ArrayList<>();
    private int[] containerIds;
    private Fragment[] fragments;
    private int current = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        titles = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        normalIcons = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        selectIcons = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Class> fragmentList) {
        fragmentClasses = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    /** Nothing to set: the tabs switch only by tapping or selectTab, never by swiping. */
    public EasyNavigationBar canScroll(boolean scroll) {
        return this;
    }

    /** Lays out one tab per title and shows tab 0. */
    public void build() {
        content.removeAllViews();
        tabBar.removeAllViews();
        tabs.clear();
        points.clear();
        containerIds = new int[titles.length];
        fragments = new Fragment[titles.length];
        current = -1;
        // Fragments of an earlier instance of this screen (restored by the FragmentManager) are
        // dropped, since their containers are gone; fresh ones are created below.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < titles.length; i++) {
            Fragment old = fragmentManager.findFragmentByTag(tag(i));
            if (old != null) {
                transaction.remove(old);
            }
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < titles.length; i++) {
            FrameLayout container = new FrameLayout(getContext());
            containerIds[i] = View.generateViewId();
            container.setId(containerIds[i]);
            content.addView(container, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addTab(i);
        }
        show(0);
    }

    private void addTab(final int position) {
        FrameLayout cell = new FrameLayout(getContext());
        TextView tab = new TextView(getContext());
        tab.setText(titles[position]);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.setPadding(0, dp(5), 0, dp(5));
        tab.setCompoundDrawablePadding(dp(2));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(v, position)) {
                    show(position);
                }
            }
        });
        cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView point = new TextView(getContext());
        point.setTextColor(Color.WHITE);
        point.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        point.setGravity(Gravity.CENTER);
        point.setMinWidth(dp(16));
        point.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        dot.setCornerRadius(dp(8));
        point.setBackground(dot);
        point.setVisibility(GONE);
        FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        pointParams.leftMargin = dp(24);
        pointParams.topMargin = dp(2);
        cell.addView(point, pointParams);
        tabBar.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.add(tab);
        points.add(point);
        paintTab(position, false);
    }

    private void paintTab(int position, boolean selected) {
        TextView tab = tabs.get(position);
        int[] icons = selected ? selectIcons : normalIcons;
        Drawable icon = icons != null && position < icons.length ? getContext().getDrawable(icons[position]) : null;
        if (icon != null) {
            icon.setBounds(0, 0, dp(24), dp(24));
        }
        tab.setCompoundDrawables(null, icon, null, null);
        tab.setTextColor(selected ? SELECT_COLOR : NORMAL_COLOR);
    }

    /** Shows a tab without asking the OnTabClickListener (that is asked on taps only). */
    public void selectTab(int position) {
        show(position);
    }

    private void show(int position) {
        if (position == current || position < 0 || position >= titles.length) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment hidden = current >= 0 ? fragments[current] : null;
        if (hidden != null) {
            transaction.hide(hidden);
        }
        Fragment shown = fragments[position];
        if (shown == null) {
            shown = fragmentManager.getFragmentFactory().instantiate(getContext().getClassLoader(), fragmentClasses.get(position).getName());
            fragments[position] = shown;
            transaction.add(containerIds[position], shown, tag(position));
        } else {
            transaction.show(shown);
        }
        transaction.commitNowAllowingStateLoss();
        if (current >= 0) {
            paintTab(current, false);
        }
        paintTab(position, true);
        current = position;
        if (hidden != null) {
            hidden.setUserVisibleHint(false);
        }
        shown.setUserVisibleHint(true);
    }

    /** Shows the unread dot with the count on a tab; a count of 0 or less hides it. */
    public void setMsgPointCount(int position, int count) {
        TextView point = points.get(position);
        point.setText(count > 99 ? "99+" : String.valueOf(count));
        point.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void clearMsgPoint(int position) {
        points.get(position).setVisibility(GONE);
    }

    private String tag(int position) {
        return "EasyNavigationBar:" + position;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
