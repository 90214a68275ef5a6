/*
 * Confirms the current order through the activity's presenter when the order's status is the
 * string "10". For any other status, or when no order detail is loaded, the click does nothing.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

import com.pellavan.master.bankcard.OrderDetailPresenter;
import com.pellavan.master.data.entity.ServeOrderDetail;
import com.pellavan.master.data.entity.ServeOrderInfo;

import kotlin.jvm.internal.Intrinsics;

final class StatusClickListener implements View.OnClickListener {
   final OrderDetailActivity activity;

   @Override
   public final void onClick(View view) {
      if(this.activity.getOrderDetail() != null) {
         ServeOrderDetail detail = this.activity.getOrderDetail();
         String status = null;
         if(detail != null) {
            ServeOrderInfo info = detail.getServiceApplicatioRecordDetail();
            if(info != null) {
               status = info.getStatus();
            }
         }

         // areEqual accepts a null status, which simply fails the comparison.
         if(Intrinsics.areEqual(status, "10")) {
            OrderDetailPresenter presenter = this.activity.getMPresenter();
            String orderNo = this.activity.getOrderNo();
            // A missing order number throws NullPointerException here, so the presenter is never
            // called.
            if(orderNo == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            presenter.confirmOrder(orderNo);
         }
      }

   }

   StatusClickListener(OrderDetailActivity activity) {
      this.activity = activity;
   }
}
