package com.amap.api.maps.model;

/** Stand-in for AMap's map SDK: a line drawn on a map. */
public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }
}
