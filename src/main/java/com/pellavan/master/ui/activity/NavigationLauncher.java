/*
 * Opens navigation in an outside map app, as a one-argument Kotlin function that takes the index
 * of the chosen option. Index 0 sends the stored point to Baidu navigation as a "latlng:" string.
 * Any other index sends the order's address and coordinates to AMap navigation.
 */
package com.pellavan.master.ui.activity;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.pellavan.master.data.entity.ServeOrderDetail;
import com.pellavan.master.data.entity.ServeOrderInfo;

import app.util.MapNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NavigationLauncher extends Lambda implements Function1 {
   /**
    * The destination used only by the Baidu branch; the AMap branch reads its coordinates from the
    * order instead.
    */
   final LatLonPoint point;
   final OrderDetailActivity activity;

   public final void openNavigation(int which) {
      if(which == 0) {
         MapNavigator.INSTANCE.gcjToBd(new LatLng(this.point.getLatitude(), this.point.getLongitude()));
         MapNavigator navigator = MapNavigator.INSTANCE;
         Activity hostActivity = this.activity;
         String packageName = hostActivity.getPackageName();
         Intrinsics.checkExpressionValueIsNotNull(packageName, "packageName");
         // The destination string has the form latlng:lat,lng, e.g. latlng:30.5,114.3 for a point
         // at 30.5, 114.3.
         navigator.navigateBaidu(hostActivity, packageName, "latlng:" + this.point.getLatitude() + ',' + this.point.getLongitude());
      } else {
         MapNavigator navigator = MapNavigator.INSTANCE;
         Activity hostActivity = this.activity;
         String packageName = hostActivity.getPackageName();
         Intrinsics.checkExpressionValueIsNotNull(packageName, "packageName");
         // The order detail is fetched again for each of address, latitude and longitude. A null
         // anywhere in the chain turns that value into an empty string instead of stopping
         // navigation.
         ServeOrderDetail detail = this.activity.getOrderDetail();
         String address = null;
         if(detail != null) {
            ServeOrderInfo info = detail.getServiceApplicatioRecordDetail();
            if(info != null) {
               address = info.getAddress();
            }
         }

         if(address == null) {
            address = "";
         }

         ServeOrderDetail latitudeDetail = this.activity.getOrderDetail();
         String latitude = null;
         if(latitudeDetail != null) {
            ServeOrderInfo info = latitudeDetail.getServiceApplicatioRecordDetail();
            if(info != null) {
               latitude = info.getLatitude();
            }
         }

         if(latitude == null) {
            latitude = "";
         }

         ServeOrderDetail longitudeDetail = this.activity.getOrderDetail();
         String longitude = null;
         if(longitudeDetail != null) {
            ServeOrderInfo info = longitudeDetail.getServiceApplicatioRecordDetail();
            if(info != null) {
               longitude = info.getLongitude();
            }
         }

         if(longitude == null) {
            longitude = "";
         }

         navigator.navigateAmap(hostActivity, packageName, address, latitude, longitude);
      }

   }

   @Override
   public Object invoke(Object value) {
      // The argument must be a Number, or a ClassCastException is thrown; any fractional part is
      // dropped.
      this.openNavigation(((Number)value).intValue());
      return Unit.INSTANCE;
   }

   NavigationLauncher(LatLonPoint point, OrderDetailActivity activity) {
      // Arity 1 marks this lambda as a one-argument function.
      super(1);
      this.point = point;
      this.activity = activity;
   }
}
