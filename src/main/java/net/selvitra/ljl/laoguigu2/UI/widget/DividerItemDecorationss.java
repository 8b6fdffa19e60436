package net.selvitra.ljl.laoguigu2.UI.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A line between the rows of a vertical list, drawn with the theme's list divider.
 */
public class DividerItemDecorationss extends DividerItemDecoration {

    public DividerItemDecorationss(Context context) {
        super(context, VERTICAL);
    }
}
