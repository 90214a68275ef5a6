package com.pellavan.master.ui.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellavan.master.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class IdAuthImageUpdateRunnable implements Runnable {
    final IDAuthActivity activity;
    final Integer side;

    @Override
    public final void run() {
        this.activity.showMessage("");
        this.activity.hideLoading();
        Integer num = this.side;
        // side 0 is the front of the card, anything else the back
        if (num != null && num.intValue() == 0) {
            byte[] lengthSource = this.activity.getImageData();
            ((ImageView) this.activity.getCachedView(ViewIds.id_auth_front_img)).setImageBitmap(BitmapFactory.decodeByteArray(this.activity.getImageData(), 0, lengthSource != null ? lengthSource.length : 0));
            ImageView imageView = (ImageView) this.activity.getCachedView(ViewIds.id_auth_front_add_icon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "id_auth_front_add_icon");
            imageView.setVisibility(8);
            TextView textView = (TextView) this.activity.getCachedView(ViewIds.id_auth_front_txt);
            Intrinsics.checkExpressionValueIsNotNull(textView, "id_auth_front_txt");
            textView.setVisibility(8);
            return;
        }
        ImageView imageView2 = (ImageView) this.activity.getCachedView(ViewIds.id_auth_back_img);
        if (imageView2 != null) {
            byte[] imageData = this.activity.getImageData();
            byte[] lengthSource = this.activity.getImageData();
            imageView2.setImageBitmap(BitmapFactory.decodeByteArray(imageData, 0, lengthSource != null ? lengthSource.length : 0));
        }
        ImageView imageView3 = (ImageView) this.activity.getCachedView(ViewIds.id_auth_back_add_icon);
        Intrinsics.checkExpressionValueIsNotNull(imageView3, "id_auth_back_add_icon");
        imageView3.setVisibility(8);
        TextView textView2 = (TextView) this.activity.getCachedView(ViewIds.id_auth_back_txt);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "id_auth_back_txt");
        textView2.setVisibility(8);
    }

    IdAuthImageUpdateRunnable(IDAuthActivity iDAuthActivity, Integer num) {
        this.activity = iDAuthActivity;
        this.side = num;
    }
}
