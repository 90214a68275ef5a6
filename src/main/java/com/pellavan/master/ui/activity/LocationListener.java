/*
 * Handles a location update for the order detail activity and hides the loading indicator on every
 * callback. A fix with error code 0 is passed to the activity, and then the client is stopped so
 * no more updates arrive.
 */
package com.pellavan.master.ui.activity;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import kotlin.jvm.internal.Intrinsics;

final class LocationListener implements AMapLocationListener {
   final OrderDetailActivity activity;

   @Override
   public final void onLocationChanged(AMapLocation location) {
      this.activity.hideLoading();
      Intrinsics.checkExpressionValueIsNotNull(location, "it");
      if(location.getErrorCode() == 0) {
         OrderDetailActivity.handleLocation(this.activity, location);
         AMapLocationClient client = this.activity.getLocationClient();
         if(client != null) {
            client.stopLocation();
            return;
         }
      } else {
         // On failure the client is not stopped, so later updates still reach this listener.
         Log.e("AmapError", "location Error, ErrCode:" + Integer.valueOf(location.getErrorCode()) + ", errInfo:" + location.getErrorInfo());
      }

   }

   LocationListener(OrderDetailActivity activity) {
      this.activity = activity;
   }
}
