/*
 * FrameLayout that paints a coupon edge: a filled strip mRadius wide down the left side and ten
 * touching circles of radius mRadius centred on that strip's right edge. The strip colour comes
 * from the cv_circle_bg_color attribute (default white) and the circle colour from cv_circle_color
 * (default color_FF5858), and setCircleColor can change the circles later. findCachedView
 * remembers child lookups by id until clearViewCache empties the map.
 */
package com.common.basic.ui.widget;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.common.basic.R;
import app.util.DisplayUtils;

import java.util.HashMap;

public final class CouponView extends android.widget.FrameLayout {
    private android.graphics.Paint mPaint = new android.graphics.Paint();
    private android.graphics.Paint mCirclePaint = new android.graphics.Paint();
    /**
     * 5 dp converted to pixels, and both the strip width and the circle size follow it.
     */
    private float mRadius = DisplayUtils.dp2px(5.0F);
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String TAG = "CouponView";
    private java.util.HashMap viewCache;
    
    public final float getMRadius() {
        return mRadius;
    }
    
    /**
     * No invalidate is called, so a new radius appears on the next redraw.
     */
    public final void setMRadius(float radius) {
        mRadius = radius;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTAG() {
        return TAG;
    }
    
    // Draws a filled strip along the left edge with a column of ten circles over it.
    @java.lang.Override()
    protected void onDraw(@org.jetbrains.annotations.NotNull()
    android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        // The strip spans x from 0 to mRadius, and each circle is centred at x = mRadius, so the
        // left half of every circle lies over the strip.
        canvas.drawRect(new RectF(0.0F, 0.0F, mRadius, getHeight()), mPaint);
        for (int i = 0; i <= 9; i++) {
            float radius = mRadius;
            // The centre y for index i is (2i+1)·r, so with r = 10 px the circles sit at 10, 30,
            // …, 190 and the column fills the top 20r = 200 px.
            canvas.drawCircle(radius, 2 * radius * i + radius, radius, mCirclePaint);
        }
    }
    
    @java.lang.Override()
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    public final void setCircleColor(int color) {
        // Takes a colour resource id, not a colour value, and resolves it through getResources.
        mCirclePaint.setColor(getResources().getColor(color));
        invalidate();
    }
    
    public CouponView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        if (theme != null) {
            // Values come from the layout attrs and the theme, and the defaults below apply when
            // an attribute is absent.
            TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.CouponView, 0, 0);
            if (array != null) {
                mPaint.setColor(array.getColor(R.styleable.CouponView_cv_circle_bg_color,
                        array.getResources().getColor(R.color.white)));
                mPaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setColor(array.getColor(R.styleable.CouponView_cv_circle_color,
                        array.getResources().getColor(R.color.color_FF5858)));
                mCirclePaint.setStyle(Paint.Style.FILL);
                // The array is released once both colours are read and must not be used after
                // this.
                array.recycle();
            }
        }
        // ViewGroups skip onDraw by default, and this turns drawing back on so the strip and
        // circles appear.
        setWillNotDraw(false);
    }
    
    public CouponView(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // With null attrs, both paints take their default colours.
        this(context, null, 0);
    }
    
    public CouponView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public android.view.View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            // The search covers this view and its children only.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
