/*
 * The capture screens fill this mutable holder one setter at a time, OcrResult carries it, and the
 * host reads it through the getters. Three getters are named differently from their fields, so the
 * host depends on the getter names, not the field names. Arrays are stored as passed in and
 * returned as stored, so a caller and the holder share them.
 */
package idcard.cn.ocr.sdk.model;

import android.graphics.PointF;

/**
 * What the capture screens read from the card: the fields, the legality of each side, the card
 * corners and the captured pictures.
 */
public class IdCardInfo {

    /** The corners of the card on the front picture. */
    public static class CardRect {
        /**
         * Kept as given, not copied: getCorners returns this same array, so editing it edits the
         * holder's front corners too.
         */
        private final PointF[] corners;

        public CardRect(PointF[] corners) {
            this.corners = corners;
        }

        public PointF[] getCorners() {
            return corners;
        }
    }

    /**
     * Each OcrField stays null until its setter runs, so the host must check a field before
     * reading its text.
     */
    private OcrField name;
    private OcrField gender;
    private OcrField nationality;
    private OcrField birthYear;
    private OcrField birthMonth;
    private OcrField birthDay;
    private OcrField idNumber;
    private OcrField address;
    private OcrField portrait;
    private OcrField validDateStart;
    private OcrField validDateEnd;
    private OcrField issuedBy;
    /**
     * Null until set; the host compares idPhoto with idPhotoThreshold separately for each side.
     */
    private Legality frontLegality;
    private Legality backLegality;
    /**
     * Default to 0 when never set; no range is enforced here.
     */
    private int frontsideCompleteness;
    private int backsideCompleteness;
    /**
     * The corner arrays are stored by reference; only the front array is exposed, through
     * getCardRect.
     */
    private PointF[] frontCardRect;
    private PointF[] backCardRect;
    /**
     * Picture bytes are held by reference, and the getters return the same arrays, so a caller
     * that changes them changes what the holder carries.
     */
    private byte[] frontImage;
    private byte[] backImage;
    private byte[] portraitImage;

    public OcrField getName() {
        return name;
    }

    public void setName(OcrField name) {
        this.name = name;
    }

    public OcrField getGender() {
        return gender;
    }

    public void setGender(OcrField gender) {
        this.gender = gender;
    }

    public void setNationality(OcrField nationality) {
        this.nationality = nationality;
    }

    public void setBirthYear(OcrField birthYear) {
        this.birthYear = birthYear;
    }

    public void setBirthMonth(OcrField birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthDay(OcrField birthDay) {
        this.birthDay = birthDay;
    }

    /** The card number; the host reads it under this name. */
    public OcrField getIdcardNumber() {
        return idNumber;
    }

    public void setIdNumber(OcrField idNumber) {
        this.idNumber = idNumber;
    }

    public OcrField getAddress() {
        return address;
    }

    public void setAddress(OcrField address) {
        this.address = address;
    }

    public void setPortrait(OcrField portrait) {
        this.portrait = portrait;
    }

    public void setValidDateStart(OcrField validDateStart) {
        this.validDateStart = validDateStart;
    }

    public void setValidDateEnd(OcrField validDateEnd) {
        this.validDateEnd = validDateEnd;
    }

    public OcrField getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(OcrField issuedBy) {
        this.issuedBy = issuedBy;
    }

    /** The front side's legality; the host reads it under this name. */
    public Legality getFrontsideLegality() {
        return frontLegality;
    }

    public void setFrontLegality(Legality frontLegality) {
        this.frontLegality = frontLegality;
    }

    /** The back side's legality; the host reads it under this name. */
    public Legality getBacksideLegality() {
        return backLegality;
    }

    public void setBackLegality(Legality backLegality) {
        this.backLegality = backLegality;
    }

    public int getFrontsideCompleteness() {
        return frontsideCompleteness;
    }

    public void setFrontsideCompleteness(int frontsideCompleteness) {
        this.frontsideCompleteness = frontsideCompleteness;
    }

    public void setBacksideCompleteness(int backsideCompleteness) {
        this.backsideCompleteness = backsideCompleteness;
    }

    public void setFrontCardRect(PointF[] frontCardRect) {
        this.frontCardRect = frontCardRect;
    }

    public void setBackCardRect(PointF[] backCardRect) {
        this.backCardRect = backCardRect;
    }

    /** The front card's corners (the portrait is cropped from the front picture), or null. */
    public CardRect getCardRect() {
        // Returns a new CardRect on every call, wrapping the same array. When the front corners
        // were never set it returns null, so callers must check before calling getCorners.
        return frontCardRect != null ? new CardRect(frontCardRect) : null;
    }

    public byte[] getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(byte[] frontImage) {
        this.frontImage = frontImage;
    }

    public byte[] getBackImage() {
        return backImage;
    }

    public void setBackImage(byte[] backImage) {
        this.backImage = backImage;
    }

    public byte[] getPortraitImage() {
        return portraitImage;
    }

    public void setPortraitImage(byte[] portraitImage) {
        this.portraitImage = portraitImage;
    }

    @Override
    public String toString() {
        // Prints only the name, gender, number, address and the two legalities; the pictures,
        // corners, dates and the remaining fields are left out.
        return "IdCardInfo{name=" + name + ", gender=" + gender + ", idNumber=" + idNumber
                + ", address=" + address + ", frontLegality=" + frontLegality
                + ", backLegality=" + backLegality + "}";
    }
}
