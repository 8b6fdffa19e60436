package net.selvitra.ljl.laoguigu2.UI.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that is shown in full when it is short. A longer one is cut to a few lines with a
 * 展开 toggle below it, which shows the rest and turns into 收起.
 */
public class CollapsibleTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private final TextView content;
    private final TextView toggle;
    private boolean expanded;
    /** Set by setFullString: the next measure decides whether the text needs the toggle. */
    private boolean checkLines;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.parseColor("#666666"));
        toggle = new TextView(context);
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggle.setTextColor(Color.parseColor("#3F51B5"));
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                showState();
            }
        });
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFullString(String fullString) {
        expanded = false;
        checkLines = true;
        toggle.setVisibility(GONE);
        content.setMaxLines(Integer.MAX_VALUE);
        content.setText(fullString);
    }

    private void showState() {
        content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggle.setText(expanded ? "收起" : "展开");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The full text has just been measured at the real width, so its line count is known.
        if (checkLines && content.getLayout() != null) {
            checkLines = false;
            if (content.getLineCount() > COLLAPSED_LINES) {
                toggle.setVisibility(VISIBLE);
                showState();
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
