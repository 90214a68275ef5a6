/*
 * Shows a bundled tick image stretched over the whole view. The bitmap is decoded once in init,
 * and onDraw scales it from its full size into the view bounds, ignoring its aspect ratio.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.idcard.sdk.base.R;

public class TickView extends View {
    private Paint paint;

    private Bitmap tickBitmap;

    private Path path;

    public TickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStrokeWidth(10);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        path = new Path();

        Resources res = getResources();
        // Decoding here, once per view, keeps resource loading out of onDraw.
        tickBitmap = BitmapFactory.decodeResource(res, R.mipmap.iv_megvii_idcard_cn_tick);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both rectangles are rebuilt on every draw, so the image follows size changes. The
        // destination covers the full view bounds and ignores padding.
        Rect src = new Rect(0, 0, tickBitmap.getWidth(), tickBitmap.getHeight());
        Rect dst = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(tickBitmap, src, dst, null);
    }
}
