package com.amap.api.maps;

import android.location.Location;

/** Stand-in for AMap's map SDK: where a map with my-location on gets its position from. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
