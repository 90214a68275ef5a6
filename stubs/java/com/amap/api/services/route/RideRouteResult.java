package com.amap.api.services.route;

import java.util.List;

/** Stand-in for AMap's search SDK: the riding paths found (none when there is no way). */
public class RideRouteResult {
    private final List<RidePath> paths;

    RideRouteResult(List<RidePath> paths) {
        this.paths = paths;
    }

    public List<RidePath> getPaths() {
        return paths;
    }
}
