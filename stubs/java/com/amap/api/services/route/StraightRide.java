package com.amap.api.services.route;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap's search SDK (com.amap.api.services), whose route and distance searches ask AMap's
 * servers: the way between two points is taken as the straight line, its length by the haversine
 * formula, ridden at 15 km/h. Results are delivered on the main thread, as AMap's are.
 */
final class StraightRide {
    static final int SUCCESS = 1000;
    static final int INVALID_PARAMETER = 1901;
    /** Riding routes longer than this (metres) are not offered. */
    static final double MAX_RIDE_METRES = 100_000;
    static final double METRES_PER_SECOND = 15_000 / 3600.0;
    private static final double EARTH_RADIUS_METRES = 6_371_000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StraightRide() {
    }

    static double metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static double seconds(double metres) {
        return metres / METRES_PER_SECOND;
    }

    static void deliver(Runnable callback) {
        MAIN.post(callback);
    }
}
