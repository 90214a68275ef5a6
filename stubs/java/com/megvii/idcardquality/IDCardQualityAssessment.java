// Stand-in for Megvii's ID-card quality library (com.megvii.idcardquality, a jar with a native
// model; not served). Written from its callers. It judges a frame from its own pixels: the
// luminance (the NV21 Y plane) inside the guide's rectangle must be light enough, evenly lit, free
// of glare, and varied and sharp enough to be a card with print on it, so a dark or blank frame fails.
package com.megvii.idcardquality;

import android.content.Context;
import android.graphics.Rect;

import com.megvii.idcardquality.bean.IDCardAttr;

import java.io.File;

public class IDCardQualityAssessment {

    static final int MIN_MEAN = 60;
    static final int MAX_BRIGHT_SHARE_PERCENT = 20;
    static final int MIN_DEVIATION = 25;
    static final int MIN_EDGE = 6;
    static final int MAX_SHADOW_STEP = 70;

    private final boolean ignoreShadow;
    private final boolean ignoreHighlight;
    private boolean ready;

    IDCardQualityAssessment(Builder builder) {
        this.ignoreShadow = builder.ignoreShadow;
        this.ignoreHighlight = builder.ignoreHighlight;
    }

    public static class Builder {
        boolean ignoreShadow;
        boolean ignoreHighlight;

        public Builder setIsIgnoreShadow(boolean ignore) {
            this.ignoreShadow = ignore;
            return this;
        }

        public Builder setIsIgnoreHighlight(boolean ignore) {
            this.ignoreHighlight = ignore;
            return this;
        }

        public IDCardQualityAssessment build() {
            return new IDCardQualityAssessment(this);
        }
    }

    /** Loads the model from modelPath; false when it is missing or empty. */
    public boolean init(Context context, String modelPath) {
        // Unlike Megvii's library, which loads its model, this only checks that the file at
        // modelPath exists and is not empty; it is never read, and getQuality works from pixel
        // statistics alone.
        ready = modelPath != null && new File(modelPath).length() > 0;
        return ready;
    }

    /**
     * Judges the rect part of an NV21 frame of width x height. The side is not told apart here: a
     * card-like frame passes for either side.
     */
    public IDCardQualityResult getQuality(byte[] nv21, int width, int height, IDCardAttr.IDCardSide side, Rect rect) {
        Rect r = rect == null ? null : new Rect(rect);
        if (!ready || nv21 == null || nv21.length < width * height || r == null
                || !r.intersect(0, 0, width, height) || r.width() < 8 || r.height() < 8) {
            return new IDCardQualityResult(IDCardQualityResult.NO_CARD, nv21, width, r);
        }
        long sum = 0;
        long sumSq = 0;
        long edge = 0;
        long leftSum = 0;
        int bright = 0;
        int count = 0;
        int leftCount = 0;
        int middle = (r.left + r.right) / 2;
        for (int y = r.top; y < r.bottom; y += 2) {
            int row = y * width;
            for (int x = r.left; x < r.right - 2; x += 2) {
                int l = nv21[row + x] & 0xff;
                sum += l;
                sumSq += l * l;
                edge += Math.abs(l - (nv21[row + x + 2] & 0xff));
                if (x < middle) {
                    leftSum += l;
                    leftCount++;
                }
                if (l >= 250) {
                    bright++;
                }
                count++;
            }
        }
        double mean = (double) sum / count;
        double deviation = Math.sqrt(Math.max(0, (double) sumSq / count - mean * mean));
        double leftMean = (double) leftSum / Math.max(1, leftCount);
        double rightMean = (double) (sum - leftSum) / Math.max(1, count - leftCount);
        int type;
        if (mean < MIN_MEAN) {
            type = IDCardQualityResult.TOO_DARK;
        } else if (!ignoreShadow && Math.abs(leftMean - rightMean) > MAX_SHADOW_STEP) {
            type = IDCardQualityResult.SHADOW;
        } else if (!ignoreHighlight && bright * 100 > count * MAX_BRIGHT_SHARE_PERCENT) {
            type = IDCardQualityResult.HIGHLIGHT;
        } else if (deviation < MIN_DEVIATION) {
            type = IDCardQualityResult.NO_CARD;
        } else if ((double) edge / count < MIN_EDGE) {
            type = IDCardQualityResult.BLURRED;
        } else {
            type = IDCardQualityResult.PASSED;
        }
        return new IDCardQualityResult(type, nv21, width, r);
    }

    public void release() {
        ready = false;
    }
}
