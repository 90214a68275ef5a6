// Stand-in for Megvii's ID-card quality library (com.megvii.idcardquality, a jar with a native
// model; not served): the verdict on one preview frame. Written from its callers.
package com.megvii.idcardquality;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * isValid() when the frame passed; otherwise idCardResultType says why (the capture screen picks
 * its tip by it): 1 no card in the frame, 3 too dark, 4 glare, 5 blurred, 6 shadow.
 */
public class IDCardQualityResult {

    public static final int PASSED = 0;
    public static final int NO_CARD = 1;
    public static final int TOO_DARK = 3;
    public static final int HIGHLIGHT = 4;
    public static final int BLURRED = 5;
    public static final int SHADOW = 6;

    public int idCardResultType;
    private final byte[] frame;
    private final int width;
    private final Rect rect;

    IDCardQualityResult(int type, byte[] frame, int width, Rect rect) {
        this.idCardResultType = type;
        this.frame = frame;
        this.width = width;
        this.rect = rect;
    }

    public boolean isValid() {
        return idCardResultType == PASSED;
    }

    /** The frame's part inside the checked rectangle, in grey; null for a failed frame. */
    public Bitmap croppedImageOfIDCard() {
        if (!isValid()) {
            return null;
        }
        int w = rect.width();
        int h = rect.height();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int l = frame[(rect.top + y) * width + rect.left + x] & 0xff;
                pixels[y * w + x] = 0xff000000 | (l << 16) | (l << 8) | l;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
