/*
 * Part of the stand-in for the EasySnackBar library: does the work of
 * com.sun.easysnackbar.EasySnackBar, which hands each call on to this class (see there why). The
 * bar's content view is added to the screen's content frame, at its bottom or top, and shown or
 * hidden.
 */
package easysnackbar;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SnackBarLayer {
    private final ViewGroup parent;
    private final View contentView;
    private final boolean top;

    private SnackBarLayer(ViewGroup parent, View contentView, boolean top) {
        this.parent = parent;
        this.contentView = contentView;
        this.top = top;
    }

    /** The screen's content frame when the view is (or holds) it, else the view itself. */
    private static ViewGroup findParent(View view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) view;
    }

    public static View convertToContentView(View view, int layoutRes) {
        return LayoutInflater.from(view.getContext()).inflate(layoutRes, findParent(view), false);
    }

    public static SnackBarLayer make(View view, View contentView, boolean top) {
        return new SnackBarLayer(findParent(view), contentView, top);
    }

    /** Shows the bar; true when it was not shown before. */
    public boolean show() {
        if (contentView.getParent() == null) {
            ViewGroup.LayoutParams given = contentView.getLayoutParams();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = top ? Gravity.TOP : Gravity.BOTTOM;
            parent.addView(contentView, params);
        } else if (contentView.getVisibility() == View.VISIBLE) {
            return false;
        }
        contentView.setVisibility(View.VISIBLE);
        contentView.bringToFront();
        return true;
    }

    /** Hides the bar; true when it was shown before. */
    public boolean dismiss() {
        if (contentView.getParent() == null || contentView.getVisibility() != View.VISIBLE) {
            return false;
        }
        contentView.setVisibility(View.GONE);
        return true;
    }
}
