/*
 * Holds three plain ints that the host fills in and IdCardUploader.init hands to the scanner. No
 * method checks their ranges.
 */
package common.auth.sdk.core.upload;

/**
 * The settings the host gives the SDK with init: which side to capture (setting: 0 both, 1 front,
 * 2 back), the orientation (flag: 0 portrait, else landscape) and how many times the host has
 * started the check.
 */
public class IdAuthProgressListener {

    private int setting;
    private int flag;
    /**
     * Starts at 0, and neither constructor sets it; only setRetryCount changes it.
     */
    private int retryCount;

    /**
     * Leaves setting and flag at 0, which under the scheme above means both sides in portrait.
     */
    public IdAuthProgressListener() {
    }

    public IdAuthProgressListener(int setting, int flag) {
        this.setting = setting;
        this.flag = flag;
    }

    public int getSetting() {
        return setting;
    }

    public void setSetting(int setting) {
        this.setting = setting;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
