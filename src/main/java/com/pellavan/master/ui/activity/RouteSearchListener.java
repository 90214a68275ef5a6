/*
 * Handles route search callbacks for the order detail activity. Only riding routes are acted on;
 * bus, drive and walk results are ignored. With result code 1000, a result with no paths shows a
 * toast, and otherwise the first path is given to the activity to display.
 */
package com.pellavan.master.ui.activity;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class RouteSearchListener implements RouteSearch.OnRouteSearchListener {
   final OrderDetailActivity activity;

   @Override
   public void onBusRouteSearched(@Nullable BusRouteResult result, int rCode) {
   }

   @Override
   public void onDriveRouteSearched(@Nullable DriveRouteResult result, int rCode) {
   }

   @Override
   public void onRideRouteSearched(@Nullable RideRouteResult result, int rCode) {
      // Any code other than 1000 is ignored, with no toast.
      if(rCode == 1000) {
         List<RidePath> paths;
         if(result != null) {
            paths = result.getPaths();
         } else {
            paths = null;
         }

         boolean empty;
         // A null result, a null path list and an empty list all count as empty.
         if(paths != null && !paths.isEmpty()) {
            empty = false;
         } else {
            empty = true;
         }

         if(empty) {
            // Returning here keeps an empty list from reaching the get(0) below.
            this.activity.showToastText("未搜索到路线");
            return;
         }

         if(result != null) {
            List<RidePath> pathList = result.getPaths();
            if(pathList != null) {
               RidePath path = pathList.get(0);
               if(path != null) {
                  OrderDetailActivity.showRidePath(this.activity, path);
               }
            }
         }
      }

   }

   @Override
   public void onWalkRouteSearched(@Nullable WalkRouteResult result, int rCode) {
   }

   RouteSearchListener(OrderDetailActivity activity) {
      this.activity = activity;
   }
}
