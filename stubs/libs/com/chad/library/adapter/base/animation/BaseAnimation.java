/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (2.x API): a row appearance animation.
 */
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
