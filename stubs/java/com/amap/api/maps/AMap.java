package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map SDK (com.amap.api.maps), whose map is drawn natively: the map of a MapView,
 * keeping what is put on it (markers, lines, camera, my location) with a plain picture of them drawn by
 * MapView. With my-location
 * on, it activates its location source, as AMap's map does, and deactivates it when turned off or
 * destroyed.
 */
public final class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private boolean trafficEnabled;
    private int mapType = 1;
    private float zoom = 10f;
    private LatLng target;
    private Runnable onChange = () -> { };

    /** The view to redraw when something is put on or taken off the map. */
    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(location -> myLocation = location);
            } else {
                locationSource.deactivate();
            }
        }
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        onChange.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        onChange.run();
        return line;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        if (update.target != null) {
            target = update.target;
        }
        // A box only moves the centre here and keeps the zoom; AMap's map also zooms so that the
        // box fits the view.
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                    (b.southwest.longitude + b.northeast.longitude) / 2);
        }
    }

    public void animateCamera(CameraUpdate update) {
        // The move applies at once here, whereas AMap's map animates it.
        moveCamera(update);
    }

    public List<Marker> getMapScreenMarkers() {
        // This gives every marker on the map, in view or not; AMap's map gives only the markers on
        // screen.
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    void destroy() {
        setMyLocationEnabled(false);
    }
}
