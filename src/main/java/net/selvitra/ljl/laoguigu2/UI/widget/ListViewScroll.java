package net.selvitra.ljl.laoguigu2.UI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list inside a ScrollView: it measures all its rows, so the outer ScrollView does the
 * scrolling.
 */
public class ListViewScroll extends ListView {

    public ListViewScroll(Context context) {
        super(context);
    }

    public ListViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
