/*
 * Carries one capture outcome from the screens to the host. Both naming pairs write the same two
 * fields, so the later write wins whichever names were used. The three-argument constructor fills
 * everything except cardInfo.
 */
package idcard.cn.ocr.sdk.model;

/**
 * The result the capture screens hand back through IdCardUploader.upload: a code and key (or
 * message), the request's biz number and, after a read, the card's data. The entry screen calls
 * the code and key setCode/setKey, the detect screen setResultCode/setResultMessage.
 */
public class OcrResult {

    /**
     * 0 and null until set; the no-argument constructor leaves them so.
     */
    private int resultCode;
    private String resultMessage;
    private String bizNo;
    /**
     * Null by default; nothing here sets it except setCardInfo.
     */
    private IdCardInfo cardInfo;

    public OcrResult() {
    }

    public OcrResult(int resultCode, String resultMessage, String bizNo) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.bizNo = bizNo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    /**
     * Forwards to setResultCode, as setKey does to setResultMessage, so overriding the setResult
     * methods also changes these aliases.
     */
    public void setCode(int code) {
        setResultCode(code);
    }

    public void setKey(String key) {
        setResultMessage(key);
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    /** The card's data, or null when the result is a failure or a cancel. */
    public IdCardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(IdCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    @Override
    public String toString() {
        // Appends cardInfo's own toString, so a printed result also shows the card's name, number
        // and legality, or "null" when no card was read.
        return "OcrResult{resultCode=" + resultCode + ", resultMessage=" + resultMessage
                + ", bizNo=" + bizNo + ", cardInfo=" + cardInfo + "}";
    }
}
