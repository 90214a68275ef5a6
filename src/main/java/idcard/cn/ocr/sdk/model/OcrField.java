/*
 * A plain mutable value for one card field. toString prints the text, the score and the flag, but
 * not the corner points.
 */
package idcard.cn.ocr.sdk.model;

import android.graphics.PointF;

/**
 * One field read from the card: its text, the quality score, the logic flag and where it sits on
 * the card.
 */
public class OcrField {

    private String result;
    private float quality;
    /**
     * Kept as the raw int given; this class defines no meaning for its values.
     */
    private int logic;
    /**
     * Stored by reference as passed in; nothing copies the points.
     */
    private PointF[] rect;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public float getQuality() {
        return quality;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public int getLogic() {
        return logic;
    }

    public void setLogic(int logic) {
        this.logic = logic;
    }

    public void setRect(PointF[] rect) {
        this.rect = rect;
    }

    @Override
    public String toString() {
        return "OcrField{result=" + result + ", quality=" + quality + ", logic=" + logic + "}";
    }
}
