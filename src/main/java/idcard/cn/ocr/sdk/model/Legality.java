/*
 * A mutable set of float scores for one card side, filled in by the capture screens; toString
 * prints all six, including those that have no getter.
 */
package idcard.cn.ocr.sdk.model;

/**
 * Legality scores of one side of the card. The host accepts a side when idPhoto is at least
 * idPhotoThreshold.
 */
public class Legality {

    /**
     * Every score, the threshold included, defaults to 0.0f. A side whose idPhoto and threshold
     * were never set therefore passes the host's check, because 0.0 >= 0.0.
     */
    private float edited;
    private float idPhoto;
    private float photocopy;
    private float screen;
    private float temporaryIdPhoto;
    /**
     * Set alongside the scores, so each side carries its own bar rather than sharing a fixed one.
     */
    private float idPhotoThreshold;

    public void setEdited(float edited) {
        this.edited = edited;
    }

    public float getIdPhoto() {
        return idPhoto;
    }

    public void setIdPhoto(float idPhoto) {
        this.idPhoto = idPhoto;
    }

    public void setPhotocopy(float photocopy) {
        this.photocopy = photocopy;
    }

    public float getScreen() {
        return screen;
    }

    public void setScreen(float screen) {
        this.screen = screen;
    }

    public float getTemporaryIdPhoto() {
        return temporaryIdPhoto;
    }

    public void setTemporaryIdPhoto(float temporaryIdPhoto) {
        this.temporaryIdPhoto = temporaryIdPhoto;
    }

    public float getIdPhotoThreshold() {
        return idPhotoThreshold;
    }

    public void setIdPhotoThreshold(float idPhotoThreshold) {
        this.idPhotoThreshold = idPhotoThreshold;
    }

    @Override
    public String toString() {
        return "Legality{edited=" + edited + ", idPhoto=" + idPhoto + ", photocopy=" + photocopy
                + ", screen=" + screen + ", temporaryIdPhoto=" + temporaryIdPhoto
                + ", idPhotoThreshold=" + idPhotoThreshold + "}";
    }
}
