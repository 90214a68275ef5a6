/*
 * Draws a scan overlay: a darkened view with a clear, centred frame of fixed aspect ratio,
 * outlined by a thin border and thick corner brackets. onMeasure sizes two centred rectangles from
 * the measure spec, frame at lineScale and margin at the larger contentScale, and onDraw reads
 * frame to place the shading and outline. setContentRatio changes both scales and asks for a new
 * measure, while setDrawImage switches between the framed overlay and shading the whole view.
 * getPosition and getMargin report those rectangles and see zero rectangles until the first
 * measure pass.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.faceidiol.sdk.util.LogUtil;

public class ScanFrameView extends View {
    // top,left,right,bottom为图像和屏幕边界绝对值距离, 可以使用ratio系数和宽高转换
    private Rect frame = null;
    private Rect margin = null;
    private Paint paint = null;
    /**
     * Frame width divided by frame height; onMeasure compares the view's own width-to-height ratio
     * with it to decide which side limits the frame.
     */
    private float aspectRatio = 1.5851852f;
    private float contentScale = 1.0f;
    /**
     * Field initialisers run in declaration order, so this reads contentScale as 1.0 and starts at
     * 0.8125; setContentRatio recomputes it whenever contentScale changes.
     */
    private float lineScale = contentScale * 13f / 16f;
    private Rect scratchRect = null;
    private int startOffset = 0;
    private boolean drawImage = true;
    private Rect bounds;
    private boolean wideRatio;
    /**
     * Applies only to the thick corner brackets; drawCorners sets 255 again for the thin border.
     */
    private int alpha = 255;
    private float lineRatio = 0.0f;   //控制显示比例
    private Bitmap image;
    private Rect imageDst;
    private Rect imageSrc;

    public ScanFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ScanFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        frame = new Rect();
        margin = new Rect();
        bounds = new Rect();
        scratchRect = new Rect();
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLUE);

        imageSrc = new Rect();
        imageDst = new Rect();
    }

    /**
     * Returns the margin rectangle as four insets: left and top are its coordinates, while right
     * and bottom are its distances from the view's right and bottom edges. For example,
     * margin.right 1080 in a 1080-wide view gives 0.
     */
    public Rect getMargin() {
        Rect imgFrame = new Rect();
        imgFrame.left = margin.left;
        imgFrame.top = margin.top;
        imgFrame.right = getWidth() - margin.right;
        imgFrame.bottom = getHeight() - margin.bottom;
        return imgFrame;
    }

    /**
     * Returns frame as fractions of the view size, so frame.left 102 in a 1080-wide view gives
     * about 0.094. The division is done in float, so a zero-sized view yields NaN rather than an
     * exception.
     */
    public RectF getPosition() {
        RectF rf = new RectF();
        rf.left = (float) frame.left / getWidth();
        rf.top = (float) frame.top / getHeight();
        rf.right = (float) frame.right / getWidth();
        rf.bottom = (float) frame.bottom / getHeight();
        return rf;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制四个暗影区域
        paint.setStyle(Paint.Style.FILL);
        // argb sets alpha 180 together with the colour. Every draw must set this again because
        // drawCorners leaves the shared paint as a white stroke.
        paint.setColor(Color.argb(180, 48, 48, 48));

        if (drawImage) {
            // The top and bottom bands span the full width, while the side bands span only
            // frame.top to frame.bottom, so no area is shaded twice and the translucent shade
            // stays even.
            scratchRect.set(0, 0, getWidth(), frame.top);
            canvas.drawRect(scratchRect, paint);
            scratchRect.set(0, frame.bottom, getWidth(), getHeight());
            canvas.drawRect(scratchRect, paint);
            scratchRect.set(0, frame.top, frame.left, frame.bottom);
            canvas.drawRect(scratchRect, paint);
            scratchRect.set(frame.right, frame.top, getWidth(), frame.bottom);
            canvas.drawRect(scratchRect, paint);
            //绘制边框
            drawCorners(canvas);
        } else {
            // Without the frame, the whole view gets the same shade and no outline.
            scratchRect.set(0, 0, getWidth(), getHeight());
            canvas.drawRect(scratchRect, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        LogUtil.log("width", width + "");
        LogUtil.log("height==", height + "");
        int hCenter = width >> 1;
        int vCenter = height >> 1;

        // 计算取景框
        int cWidth;
        int cHeight;
        // A view narrower than the frame ratio is width-limited: at 1080x1920 with lineScale
        // 0.8125, cWidth is 877 and cHeight is 553. A wider view such as 1920x1080 is
        // height-limited, giving cHeight 877 and cWidth 1390.
        if (width / (float) height < aspectRatio) {
            cWidth = (int) (width * lineScale);
            cHeight = (int) (cWidth / aspectRatio);
        } else {
            cHeight = (int) (height * lineScale);
            cWidth = (int) (cHeight * aspectRatio);
        }
        // Halving cWidth and cHeight with integer division drops an odd pixel. The 877x553 frame
        // centred at (540, 960) becomes left 102, top 684, right 978, bottom 1236, which is
        // 876x552.
        frame.left = hCenter - cWidth / 2;
        frame.top = vCenter - cHeight / 2;
        frame.right = hCenter + cWidth / 2;
        frame.bottom = vCenter + cHeight / 2;

        computeMargin(width, height); // 计算margin区域
    }

    public void setContentRatio(boolean wideRatio) {
        this.wideRatio = wideRatio;
        // Wide content gives lineScale 0.8125; otherwise contentScale 0.8 gives lineScale 0.65.
        if (wideRatio)
            contentScale = 1.0f;
        else
            contentScale = 0.8f;
        // The new scales reach frame and margin at the next measure pass, which requestLayout asks
        // for; invalidate alone just redraws.
        lineScale = contentScale * 13f / 16f;
        requestLayout();
        invalidate();
    }

    public void setDrawImage(boolean drawImage) {
        // Only onDraw reads this flag, so a redraw is enough and no new measure is needed.
        this.drawImage = drawImage;
        invalidate();
    }

    public void setLineRatio(float ratio) {
        this.lineRatio = ratio;
        invalidate();
    }

    /**
     * Uses the same fitting rule as the frame in onMeasure but at contentScale, so margin always
     * surrounds frame. At 1080x1920 with contentScale 1.0 it spans the full 1080 width and is 681
     * px high.
     */
    private void computeMargin(int width, int height) {
        int hCenter = width >> 1;
        int vCenter = height >> 1;

        // 按contentScale计算区域
        int cWidth, cHeight;

        if (width / (float) height < aspectRatio) {
            cWidth = (int) (width * contentScale);
            cHeight = (int) (cWidth / aspectRatio);
        } else {
            cHeight = (int) (height * contentScale);
            cWidth = (int) (cHeight * aspectRatio);
        }

        margin.left = hCenter - cWidth / 2;
        margin.top = vCenter - cHeight / 2;
        margin.right = hCenter + cWidth / 2;
        margin.bottom = vCenter + cHeight / 2;
    }

    private void drawCorners(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(10f);
        // setColor replaces the alpha too, so setAlpha has to come after it for the bracket alpha
        // to take effect.
        paint.setAlpha(alpha);
        // Each bracket arm is a sixteenth of the frame height, for example 552 / 16 = 34 px.
        int corner = frame.height() / 16;
        // Horizontal arms start 5 px outside the corner, half the 10 px stroke, so they fill the
        // outer corner square left by the vertical arm's stroke and the bracket has no notch.
        canvas.drawLine(frame.left - 5, frame.top, frame.left + corner, frame.top, paint);
        canvas.drawLine(frame.left, frame.top, frame.left, frame.top + corner, paint);
        canvas.drawLine(frame.right + 5, frame.top, frame.right - corner, frame.top, paint);
        canvas.drawLine(frame.right, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawLine(frame.left - 5, frame.bottom, frame.left + corner, frame.bottom, paint);
        canvas.drawLine(frame.left, frame.bottom, frame.left, frame.bottom - corner, paint);
        canvas.drawLine(frame.right + 5, frame.bottom, frame.right - corner, frame.bottom, paint);
        canvas.drawLine(frame.right, frame.bottom, frame.right, frame.bottom - corner, paint);

        paint.setColor(Color.WHITE);
        // The thin border is drawn after the brackets at full opacity, so it runs through the
        // middle of each bracket stroke.
        paint.setStrokeWidth(2f);
        paint.setAlpha(255);
        canvas.drawLine(frame.left, frame.top, frame.right, frame.top, paint);
        canvas.drawLine(frame.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawLine(frame.right, frame.top, frame.right, frame.bottom, paint);
        canvas.drawLine(frame.left, frame.bottom, frame.right, frame.bottom, paint);

        if (image != null) {
            // The whole bitmap is stretched over the frame rectangle whatever its own aspect
            // ratio, on top of the outline.
            imageSrc.set(0, 0, image.getWidth(), image.getHeight());
            imageDst.set(frame.left, frame.top, frame.left + frame.width(), frame.top + frame.height());
            canvas.drawBitmap(image, imageSrc, imageDst, null);
        }
    }

}
