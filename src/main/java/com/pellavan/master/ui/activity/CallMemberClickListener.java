/*
 * Dials the phone number of the service member on the order the activity is showing, each time the
 * view is clicked. The number is reached through the order detail, then its record, then its
 * member.
 */
package com.pellavan.master.ui.activity;

import android.view.View;

import app.money.AndroidUtilsKt;

import com.pellavan.master.data.entity.ServeOrderDetail;
import com.pellavan.master.data.entity.ServeOrderInfo;
import com.pellavan.master.data.entity.ServiceMember;

final class CallMemberClickListener implements View.OnClickListener {
   final OrderDetailActivity activity;

   @Override
   public final void onClick(View view) {
      // If any step in the chain from detail to phone is null, the click ends quietly and nothing
      // is dialed.
      ServeOrderDetail detail = this.activity.getOrderDetail();
      if(detail != null) {
         ServeOrderInfo info = detail.getServiceApplicatioRecordDetail();
         if(info != null) {
            ServiceMember member = info.getServiceMember();
            if(member != null) {
               String phone = member.getPhone();
               if(phone != null) {
                  AndroidUtilsKt.dialPhone(this.activity, phone);
               }
            }
         }
      }

   }

   CallMemberClickListener(OrderDetailActivity activity) {
      this.activity = activity;
   }
}
