package com.amap.api.maps.model;

/** Stand-in for AMap's map SDK: a marker's icon, here the drawable resource it was made from. */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
