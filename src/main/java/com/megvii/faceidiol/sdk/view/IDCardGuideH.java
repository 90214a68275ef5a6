/*
 * Adds nothing to IDCardGuide: both constructors only pass through, so the frame, scan line and
 * label draw exactly as in the portrait guide.
 */
package com.megvii.faceidiol.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

/** The landscape capture guide; the frame fits the wider view the same way. */
public class IDCardGuideH extends IDCardGuide {

    public IDCardGuideH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IDCardGuideH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
