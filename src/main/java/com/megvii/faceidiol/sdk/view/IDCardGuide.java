/*
 * Adds the scan line and the side label on top of ScanFrameView's drawing. getPosition is read as
 * fractions of the view's width and height, which gives the frame in pixels. The line then sits at
 * lineRatio between the frame's top and bottom, and the label is centred below the frame.
 * setCardSide switches the label and turns the line and the image back on.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.megvii.idcardquality.bean.IDCardAttr;

/**
 * The portrait capture guide: ScanFrameView's frame, plus the moving scan line (at lineRatio of the
 * frame's height, while drawLine is on) and the name of the side to show. A new side shows its
 * frame and line again.
 */
public class IDCardGuide extends ScanFrameView {

    private final Paint linePaint = new Paint();
    private final Paint textPaint = new Paint();
    private boolean drawLine = true;
    private float lineRatio;
    private IDCardAttr.IDCardSide cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;

    /**
     * This constructor calls super directly instead of the other constructor, so each one has to
     * call init itself.
     */
    public IDCardGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IDCardGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(4f);
        linePaint.setColor(Color.rgb(0x1e, 0x90, 0xff));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 14 density-independent units: at density 3 that comes to 42 px.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setCardSide(IDCardAttr.IDCardSide cardSide) {
        this.cardSide = cardSide;
        drawLine = true;
        setDrawImage(true);
    }

    public IDCardAttr.IDCardSide getCardSide() {
        return cardSide;
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
        invalidate();
    }

    @Override
    public void setLineRatio(float ratio) {
        // A local copy is kept because onDraw places the line itself; super still receives the
        // value.
        this.lineRatio = ratio;
        super.setLineRatio(ratio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout there is no size to turn the fractions into pixels, so nothing extra is
        // drawn.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF position = getPosition();
        float left = position.left * getWidth();
        float right = position.right * getWidth();
        float top = position.top * getHeight();
        float bottom = position.bottom * getHeight();
        if (drawLine) {
            // For example, with top 200 and bottom 600, a lineRatio of 0.25 puts the line at y
            // 300.
            float y = top + (bottom - top) * lineRatio;
            canvas.drawLine(left, y, right, y, linePaint);
        }
        // Only the back side picks the first string; the front side, or any other value, picks the
        // second.
        String label = cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK ? "\u56fd\u5fbd\u9762" : "\u4eba\u50cf\u9762";
        // The baseline sits one and a half text heights below the frame's bottom edge.
        canvas.drawText(label, (left + right) / 2, bottom + textPaint.getTextSize() * 1.5f, textPaint);
    }
}
