package com.amap.api.maps.model;

import java.util.List;

/** Stand-in for AMap's map SDK: a marker on a map; remove() takes it off. */
public final class Marker {
    private final List<Marker> onMap;
    private final MarkerOptions options;
    private boolean flat;

    public Marker(List<Marker> onMap, MarkerOptions options) {
        this.onMap = onMap;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public void remove() {
        // The marker only leaves the map's list and the view is not redrawn; AMap's remove takes
        // the marker off the screen at once.
        onMap.remove(this);
    }

    public boolean isVisible() {
        return options.visible;
    }
}
