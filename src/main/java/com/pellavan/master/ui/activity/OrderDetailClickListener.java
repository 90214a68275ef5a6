/*
 * Passes a click on its view to the activity's static onDetailClick handler; the clicked view
 * itself is not used.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

final class OrderDetailClickListener implements View.OnClickListener {
   final OrderDetailActivity activity;

   @Override
   public final void onClick(View view) {
      OrderDetailActivity.onDetailClick(this.activity);
   }

   OrderDetailClickListener(OrderDetailActivity activity) {
      this.activity = activity;
   }
}
