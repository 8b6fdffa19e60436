/*
 * Clips the image to the largest circle centred in the view; the path is built in onSizeChanged
 * and applied around each draw.
 */
package net.selvitra.ljl.laoguigu2.UI.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its picture in a circle (avatars).
 */
public class RoundImageView3 extends AppCompatImageView {

    private final Path clipPath = new Path();

    public RoundImageView3(Context context) {
        super(context);
    }

    public RoundImageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The smaller side sets the diameter: a 120x80 view gets a circle of radius 40 centred at
        // (60, 40).
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is undone after drawing, so nothing drawn later is cut to the circle.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
