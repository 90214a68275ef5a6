/*
 * Draws a filled blue disc with a white tick on top, and the tick's stroke grows along two
 * segments. start rebuilds the path from the view's current size and runs a 500 ms ValueAnimator
 * through three points. The helper objects it builds receive this view and share currentPoint and
 * path with it, while onDraw only paints what the path holds at that moment. The disc and the tick
 * take their opacity from the same ratio.
 */
package com.megvii.faceidiol.sdk.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import cn.idcard.sdk.base.callback.OnStepFinishedListener;

/**
 * The tick shown when a side passed: start draws it stroke by stroke (PointFEvaluator moves the
 * pen, CheckMarkUpdateListener extends the path) and reports the step when done;
 * setTickRatio fades it (1 opaque, 0 gone).
 */
public class CheckMarkView extends View {

    /**
     * Left package-private, like path, so classes in this package, such as the helpers built in
     * start, can read and change them while the animation runs.
     */
    PointF currentPoint;
    Path path = new Path();
    private final Paint paint = new Paint();
    private final Paint circlePaint = new Paint();
    private float ratio = 1.0f;
    private ValueAnimator animator;

    public CheckMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.WHITE);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.rgb(0x1e, 0x90, 0xff));
    }

    public void setTickRatio(Float ratio) {
        this.ratio = ratio == null ? 1.0f : ratio;
        invalidate();
    }

    /** Draws the tick from its start; listener hears onStepFinished(index) at the end. */
    public void start(int index, OnStepFinishedListener listener) {
        // Cancelling first stops an earlier run from extending the path that is reset below.
        if (animator != null) {
            animator.cancel();
        }
        float w = getWidth();
        float h = getHeight();
        // The points are fractions of the current size. A 200 by 200 view gives (54,104), (90,140)
        // and (150,70); before layout all three points fall on (0,0).
        PointF from = new PointF(w * 0.27f, h * 0.52f);
        PointF corner = new PointF(w * 0.45f, h * 0.70f);
        PointF to = new PointF(w * 0.75f, h * 0.35f);
        path.reset();
        path.moveTo(from.x, from.y);
        currentPoint = from;
        // A tick that setTickRatio has faded becomes fully opaque again for the new run.
        ratio = 1.0f;
        // With three values the animator reaches the corner halfway through, at 250 ms of the 500.
        animator = ValueAnimator.ofObject(new PointFEvaluator(this), from, corner, to);
        animator.addUpdateListener(new CheckMarkUpdateListener(this));
        animator.addListener(new CheckMarkEndListener(this, listener, index));
        animator.setDuration(500);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ratio is clamped to 0..1 first: 0.5 gives alpha 127, and 1.7 gives 255.
        int alpha = (int) (255 * Math.max(0f, Math.min(1f, ratio)));
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circlePaint.setAlpha(alpha);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        paint.setAlpha(alpha);
        // The stroke is a sixth of the radius, but never under 4 px: radius 60 gives 10, and
        // radius 18 gives 4.
        paint.setStrokeWidth(Math.max(4f, radius / 6f));
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from driving a view that is no longer attached.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
