package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location SDK (com.amap.api.location), which needs a device and AMap's servers.
 * Once started, the client reports the position that the setting "amap.location" gives
 * ("latitude,longitude,adCode", default a point in Hangzhou, 330106) to its listener on the main
 * thread: once, or every interval of its option until stopped. A setting that does not parse is
 * reported as an error fix.
 */
public class AMapLocationClient {
    public static final String SETTING = "amap.location";
    public static final String DEFAULT_LOCATION = "30.274085,120.155070,330106";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    /**
     * The context is ignored here, while AMap's client uses it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(report, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(currentFix());
        }
    }

    private static AMapLocation currentFix() {
        String setting = System.getProperty(SETTING, DEFAULT_LOCATION);
        String[] parts = setting.split(",");
        try {
            return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : "");
        } catch (RuntimeException e) {
            return new AMapLocation(1, "bad " + SETTING + " setting: " + setting);
        }
    }
}
