package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Stand-in for AMap's map SDK: a camera move, to a zoom, a centre or a box. */
public final class CameraUpdate {
    final Float zoom;
    final LatLng target;
    final LatLngBounds bounds;

    CameraUpdate(Float zoom, LatLng target, LatLngBounds bounds) {
        this.zoom = zoom;
        this.target = target;
        this.bounds = bounds;
    }
}
