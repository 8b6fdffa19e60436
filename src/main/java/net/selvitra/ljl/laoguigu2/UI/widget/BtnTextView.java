package net.selvitra.ljl.laoguigu2.UI.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The label of a category tab button (item_btn). A plain text view; the tab around it takes the
 * clicks.
 */
public class BtnTextView extends AppCompatTextView {

    public BtnTextView(Context context) {
        super(context);
    }

    public BtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
