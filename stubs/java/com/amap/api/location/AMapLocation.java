package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's location SDK (com.amap.api.location), which needs a device and AMap's servers:
 * one fix as AMapLocationClient reports it. Error code 0 is a fix; any other code comes with errorInfo.
 */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String adCode;

    public AMapLocation(double latitude, double longitude, String adCode) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        this.errorCode = 0;
        this.errorInfo = "success";
        this.adCode = adCode;
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.adCode = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** The area code of the district the fix lies in. */
    public String getAdCode() {
        return adCode;
    }
}
