package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that derives one measured side from the other. It uses ratio when set, else the
 * drawable's intrinsic proportions.
 */
public class AspectRatioImageView extends ImageView {

    /**
     * Height divided by width; a negative value means use the drawable's proportions.
     */
    private float ratio = -1.0f; // aspect ratio

    private int orientation = 0; // 0: fit width, otherwise fit height

    /**
     * Creates a new AspectRatioImageView.
     *
     * @param context The context.
     * @param attrs   The atrributes from layout.
     */
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        if (ratio < 0) {
            if (getDrawable() == null) {
                // If neither ratio nor source are set just do regular measure.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            // Use ratio from source.
            int sourceWidth = getDrawable().getIntrinsicWidth();
            int sourceHeight = getDrawable().getIntrinsicHeight();


            if (orientation == 0) {
                // Multiplies before dividing to keep integer precision. A 400x300 drawable at
                // width 800 gives height 600.
                setMeasuredDimension(width, (sourceHeight * width) / sourceWidth);
            } else {
                setMeasuredDimension((sourceWidth * height) / sourceHeight, height);
            }
        } else {
            // Use provided ratio. (H:W)
            if (orientation == 0) {
                // With ratio 0.75, width 800 gives height 600.
                setMeasuredDimension(width, (int) (width * ratio));
            } else {
                setMeasuredDimension((int) (height / ratio), height);
            }

        }
    }
}
