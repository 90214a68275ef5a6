/*
 * Handles the single location-permission request made by OrderDetailActivity. It holds that
 * activity to reach its location client and its loading indicator.
 */
package com.pellavan.master.ui.activity;

import com.amap.api.location.AMapLocationClient;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * The answer to the order detail's location permission request. Once granted, the location client
 * starts, with the loading shown until LocationListener gets the first report. Denied, there is no
 * position: the order still shows, without a start point, route or ETA.
 */
final class OrderDetailLocationPermissionListener implements PermissionListener {
   /**
    * The screen whose location client and loading view the callbacks drive; it is held for the
    * listener's whole lifetime.
    */
   final OrderDetailActivity activity;

   @Override
   public void onPermissionGranted(PermissionGrantedResponse response) {
      AMapLocationClient client = this.activity.getMLocationClient();
      // With no client, a grant does nothing and no loading is shown.
      if(client != null) {
         // Loading goes up before the request, so it is visible while the first fix is pending.
         this.activity.showLoading();
         client.startLocation();
      }
   }

   @Override
   public void onPermissionDenied(PermissionDeniedResponse response) {
   }

   @Override
   public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
      // Lets the system ask again; an unanswered token would block every later Dexter request.
      token.continuePermissionRequest();
   }

   OrderDetailLocationPermissionListener(OrderDetailActivity activity) {
      this.activity = activity;
   }
}
