/*
 * Lets the user close an activity by swiping its content to the right from the left edge.
 * attachToActivity moves the window's content inside this layout. Touch handling then scrolls that
 * content with the finger, and on release a Scroller animates it either back to 0 or a full width
 * to the right, one frame at a time from computeScroll. When the content ends fully off-screen,
 * computeScroll finishes the stored activity, and a shadow drawn just left of the content shows as
 * it moves.
 */
package com.megvii.faceidiol.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import cn.idcard.sdk.base.R;

public class SlidingLayout extends FrameLayout {
    private Scroller scroller;

    private Drawable shadow;
    private int shadowWidth;

    private int downX;
    private int lastX;
    private int lastY;
    /**
     * Becomes true once an edge gesture turns horizontal and stays true until ACTION_UP, so later
     * vertical movement still scrolls.
     */
    private boolean dragging = false;

    private Activity activity;

    /**
     * Kept apart from the onTouchEvent fields because the intercept pass watches the gesture while
     * children may still be handling it.
     */
    private int interceptDownX;
    private int interceptLastX;
    private int interceptLastY;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        shadow = getResources().getDrawable(R.drawable.idcard_cn_left_shadow);
        // density is cut to an int before the multiply, so density 2.75 gives 2 * 16 = 32 px.
        shadowWidth = (int) getResources().getDisplayMetrics().density * 16;
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) this.activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The child must leave the decor first because a view that has a parent can't be added to
        // another one; addView would throw IllegalStateException.
        decor.removeView(decorChild);
        addView(decorChild);
        decor.addView(this);
    }

    private void revert() {
        int startX = getScrollX();
        // Scrolls back by the current offset to 0 over 300 ms. The scroller only computes
        // positions, and invalidate starts the computeScroll loop that applies them.
        int dx = 0 - getScrollX();
        scroller.startScroll(startX, 0, dx, 0, 300);
        invalidate();
    }

    private void slideOut() {
        int startX = getScrollX();
        // Targets scrollX = -width so the content moves fully off to the right; for example, from
        // -600 in a 1080-wide view dx is -480.
        int dx = -getScrollX() - getWidth();
        scroller.startScroll(startX, 0, dx, 0, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each draw applies its current x and schedules another frame.
        // Once it has finished, an offset of at least the full width means a slide-out has
        // completed.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else {
            if (-getScrollX() >= getWidth()) {
                activity.finish();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawShadow(canvas);
    }

    private void drawShadow(Canvas canvas) {
        // The canvas is in scrolled coordinates, so shifting left by shadowWidth places the shadow
        // just outside the content's left edge, where it moves with the content. dispatchDraw
        // paints it after the children.
        shadow.setBounds(0, 0, shadowWidth, getHeight());
        canvas.save();
        canvas.translate(-shadowWidth, 0);
        shadow.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptDownX = x;
                interceptLastX = x;
                interceptLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - interceptLastX;
                int dy = y - interceptLastY;
                // Only gestures that start in the left tenth count, for example x < 108 in a
                // 1080-wide view, and only once a move is more horizontal than vertical; all other
                // gestures stay with the children.
                if (interceptDownX < getWidth() / 10) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        intercept = true;
                        // onTouchEvent saw no down for this gesture, so it starts from here.
                        downX = interceptDownX;
                        lastX = x;
                        lastY = y;
                    }
                }
                interceptLastX = x;
                interceptLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                interceptDownX = interceptLastX = interceptLastY = 0;
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - lastX;
                int dy = y - lastY;
                if (!dragging) {
                    // Applies the same edge-zone and horizontal test as onInterceptTouchEvent, for
                    // gestures that arrive here directly because no child took the down event.
                    if (downX < getWidth() / 10) {
                        if (Math.abs(dx) > Math.abs(dy)) {
                            dragging = true;
                        }
                    }
                }
                if (dragging) {
                    // A finger moving right gives a negative delta, which pushes scrollX negative
                    // and the content right. For example, at scrollX -30 a 50 px move left would
                    // reach +20, so the content snaps to 0 instead.
                    int scrollDx = lastX - (int) event.getX();
                    if (getScrollX() + scrollDx >= 0) { // 禁止内容向左越过原位
                        scrollTo(0, 0);
                    } else {
                        scrollBy(scrollDx, 0);
                    }
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                lastX = lastY = downX = 0;
                // Content released less than half the width away goes back, otherwise it slides
                // out; at width 1080, an offset of 600 slides out.
                if (-getScrollX() < getWidth() / 2) {
                    revert();
                } else {
                    slideOut();
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view once the down
        // event or an intercept lands here.
        return true;
    }

}
