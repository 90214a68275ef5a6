/*
 * Takes a distance search result and writes the estimated travel time, in whole minutes, into the
 * activity's order time view. It reads only the first result item, and it updates the view only
 * when the result code is 1000.
 */
package com.pellavan.master.ui.activity;

import android.widget.TextView;

import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.pellavan.master.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class DistanceTimeListener implements DistanceSearch.OnDistanceSearchListener {
   final OrderDetailActivity activity;

   @Override
   public final void onDistanceSearched(DistanceResult distanceResult, int rCode) {
      if(rCode == 1000) {
         // Throws if the result object is null, even when the code reported 1000.
         Intrinsics.checkExpressionValueIsNotNull(distanceResult, "distanceResult");
         List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
         // Stays null when the list or its first item is null, which later shows 0 minutes.
         Float duration = null;
         if(distanceItems != null) {
            DistanceItem item = distanceItems.get(0);
            if(item != null) {
               duration = Float.valueOf(item.getDuration());
            }
         }

         TextView timeView = (TextView)this.activity.getCachedView(R.id.order_detail_time);
         Intrinsics.checkExpressionValueIsNotNull(timeView, "order_detail_time");
         StringBuilder text = new StringBuilder();
         int durationValue = 0;
         if(duration != null) {
            // The cast cuts off the fraction of the float duration, so 59.9 seconds becomes 59.
            durationValue = (int)duration.floatValue();
         }

         // The duration is in seconds; integer division drops the remainder, e.g. 5400 gives 90.
         text.append(durationValue / 60).append("分钟内");
         timeView.setText(text.toString());
      }
   }

   DistanceTimeListener(OrderDetailActivity activity) {
      this.activity = activity;
   }
}
