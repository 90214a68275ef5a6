package com.amap.api.maps;

/** Stand-in for AMap's map SDK: the map's controls and gestures; kept, nothing is drawn. */
public final class UiSettings {
    private boolean scaleControlsEnabled;
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean scrollGesturesEnabled = true;

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
    }

    /** The logo's margin as a share of the map's width (0) or height (1); no logo here. */
    public float getLogoMarginRate(int side) {
        return 0f;
    }
}
