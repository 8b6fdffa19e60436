/*
 * Draws a countdown ring and drives it from a main-thread Handler. start records the start time
 * and posts tick. tick recomputes remaining from the uptime clock and reposts itself every frame
 * until remaining reaches zero. onDraw turns remaining into the arc length and the seconds label.
 * Because remaining comes from elapsed time rather than a per-tick decrement, late frames do not
 * stretch the countdown.
 */
package net.selvitra.ljl.laoguigu2.UI.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The splash countdown: a ring that empties over a few seconds with the seconds left in its
 * middle. When the count reaches zero it calls OnCountDownFinish once; cancelAnim() stops it
 * without calling it.
 */
public class CircleTimerView extends View {

    /**
     * Full countdown in milliseconds; with FRAME as the delay between redraws, a full count takes
     * about 60 ticks.
     */
    private static final long DURATION = 3000;
    private static final long FRAME = 50;

    public interface OnCountDownFinish {
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnCountDownFinish onCountDownFinish;
    private long startTime;
    private long remaining = DURATION;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is measured against startTime. Clamping at zero keeps the arc and label
            // from going negative when the last tick arrives late: 3020 ms after start gives 0,
            // not -20.
            remaining = Math.max(0, DURATION - (SystemClock.uptimeMillis() - startTime));
            invalidate();
            if (remaining > 0) {
                // Only a nonzero remainder reposts the tick, so onFinish runs on the single tick
                // that sees zero.
                handler.postDelayed(this, FRAME);
            } else {
                if (onCountDownFinish != null) {
                    onCountDownFinish.onFinish();
                }
            }
        }
    };

    public CircleTimerView(Context context) {
        this(context, null);
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.parseColor("#66FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setColor(Color.parseColor("#FF4081"));
        fillPaint.setColor(Color.parseColor("#80000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCountDownFinish(OnCountDownFinish onCountDownFinish) {
        this.onCountDownFinish = onCountDownFinish;
    }

    /**
     * Starts the countdown from the full time.
     */
    public void start() {
        // Removing any pending tick first keeps a second start from leaving two loops running.
        cancelAnim();
        startTime = SystemClock.uptimeMillis();
        remaining = DURATION;
        handler.post(tick);
    }

    /**
     * Stops the countdown; onFinish is not called.
     */
    public void cancelAnim() {
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A screen that is gone must not be led on by its countdown.
        cancelAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // Subtracting the stroke width keeps the ring inside the view. With 3dp strokes at density
        // 2 on a 100px view, the stroke is 6px and the radius is 44px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, fillPaint);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at the top (-90 degrees) and sweeps clockwise in proportion to the time
        // left; 1500 ms remaining draws 180 degrees.
        canvas.drawArc(oval, -90, 360f * remaining / DURATION, false, progressPaint);
        // Rounds up, so anything from 2001 ms to 3000 ms shows 3s, 1 ms still shows 1s, and 0s
        // appears only at exactly zero.
        long seconds = (remaining + 999) / 1000;
        // Offsetting by half of descent plus ascent centres the text vertically on cy.
        canvas.drawText(seconds + "s", cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
