package com.amap.api.services.route;

/** Stand-in for AMap's search SDK: the distance (metres) and travel time (seconds) from one origin. */
public class DistanceItem {
    private final int originId;
    private final float distance;
    private final float duration;

    DistanceItem(int originId, float distance, float duration) {
        this.originId = originId;
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    /** In seconds. */
    public float getDuration() {
        return duration;
    }
}
