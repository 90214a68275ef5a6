/*
 * Holds only static helpers, with a private constructor, and copies latitude and longitude field
 * by field. A null list or a null point throws a NullPointerException.
 */
package com.pellavan.master.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the points that AMap's searches give (LatLonPoint) into points the map draws (LatLng).
 */
public final class LatLngConverter {
    private LatLngConverter() {
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** The same points, in order. */
    public static List<LatLng> toLatLngList(List<LatLonPoint> points) {
        // Sized to the input up front; the loop keeps the input order, one output point for each
        // input point.
        List<LatLng> out = new ArrayList<>(points.size());
        for (LatLonPoint point : points) {
            out.add(toLatLng(point));
        }
        return out;
    }
}
