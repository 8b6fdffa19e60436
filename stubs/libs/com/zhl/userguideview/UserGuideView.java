/*
 * Stand-in for the UserGuideView library: a plain view that layouts can hold (no caller uses any
 * member of it).
 */
package com.zhl.userguideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class UserGuideView extends View {
    public UserGuideView(Context context) {
        super(context);
    }

    public UserGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
