package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's search SDK (com.amap.api.services), which asks AMap's servers: the distance and
 * time from each origin to the destination along the straight line, at riding speed (StraightRide),
 * whatever the query's type. A missing point gives code 1901 and no result; otherwise code 1000.
 */
public class DistanceSearch {
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        DistanceResult result = null;
        int code = StraightRide.INVALID_PARAMETER;
        if (query.destination != null && !query.origins.isEmpty() && !query.origins.contains(null)) {
            List<DistanceItem> items = new ArrayList<>();
            for (int i = 0; i < query.origins.size(); i++) {
                double metres = StraightRide.metres(query.origins.get(i), query.destination);
                items.add(new DistanceItem(i + 1, (float) metres, (float) StraightRide.seconds(metres)));
            }
            result = new DistanceResult(items);
            code = StraightRide.SUCCESS;
        }
        DistanceResult delivered = result;
        int deliveredCode = code;
        OnDistanceSearchListener target = listener;
        if (target != null) {
            StraightRide.deliver(() -> target.onDistanceSearched(delivered, deliveredCode));
        }
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int code);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = 1;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = new ArrayList<>(origins);
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /** 0 straight line, 1 driving, 3 walking in AMap; the stand-in measures all alike. */
        public void setType(int type) {
            this.type = type;
        }
    }
}
