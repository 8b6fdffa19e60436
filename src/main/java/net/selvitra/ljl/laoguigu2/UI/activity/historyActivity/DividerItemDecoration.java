package net.selvitra.ljl.laoguigu2.UI.activity.historyActivity;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The line between list rows: androidx's divider, with the setter name the screens call.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public void setDividerDrawable(Drawable drawable) {
        setDrawable(drawable);
    }
}
