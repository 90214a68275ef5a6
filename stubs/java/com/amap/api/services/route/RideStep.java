package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Stand-in for AMap's search SDK: one step of a riding path, the points it passes and what a rider is
 * told; the stand-in's only step goes straight on.
 */
public class RideStep {
    private final List<LatLonPoint> polyline;
    private final float distance;

    RideStep(List<LatLonPoint> polyline, float distance) {
        this.polyline = polyline;
        this.distance = distance;
    }

    /**
     * The same action comes back for every step here; AMap's step gives the action its server
     * chose for that step.
     */
    public String getAction() {
        return "直行";
    }

    public String getRoad() {
        return "";
    }

    public String getInstruction() {
        return "骑行" + Math.round(distance) + "米";
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
