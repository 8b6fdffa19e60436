package net.selvitra.ljl.laoguigu2.UI.activity.InterestedActivity;

import android.content.Context;

/**
 * The same list divider as the history screen's, under this package's name.
 */
public class DividerItemDecoration extends net.selvitra.ljl.laoguigu2.UI.activity.historyActivity.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
