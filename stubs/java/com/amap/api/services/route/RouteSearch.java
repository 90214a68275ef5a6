package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's search SDK (com.amap.api.services), which asks AMap's servers for routes: a riding
 * route is one path of one step, the straight line from start to end (StraightRide). Points farther
 * apart than StraightRide.MAX_RIDE_METRES give no path (code 1000, empty list); a missing point gives
 * code 1901 and no result.
 */
public class RouteSearch {
    private OnRouteSearchListener listener;

    /**
     * The context is ignored here, while AMap's RouteSearch uses it to reach AMap's servers.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from;
        LatLonPoint to = query.fromAndTo.to;
        RideRouteResult result = null;
        int code = StraightRide.INVALID_PARAMETER;
        if (from != null && to != null) {
            double metres = StraightRide.metres(from, to);
            List<RidePath> paths = new ArrayList<>();
            if (metres <= StraightRide.MAX_RIDE_METRES) {
                List<LatLonPoint> line = new ArrayList<>();
                line.add(from);
                line.add(to);
                paths.add(new RidePath(Collections.singletonList(new RideStep(line, (float) metres)), (float) metres,
                        Math.round(StraightRide.seconds(metres))));
            }
            result = new RideRouteResult(paths);
            code = StraightRide.SUCCESS;
        }
        RideRouteResult delivered = result;
        int deliveredCode = code;
        OnRouteSearchListener target = listener;
        if (target != null) {
            StraightRide.deliver(() -> target.onRideRouteSearched(delivered, deliveredCode));
        }
    }

    /**
     * Only riding routes are searched here, so onRideRouteSearched is the one callback ever made;
     * AMap's RouteSearch also has bus, drive and walk searches.
     */
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }
}
