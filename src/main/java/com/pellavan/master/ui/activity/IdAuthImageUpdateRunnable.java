/*
 * Runnable that shows a picked ID card image on IDAuthActivity. It calls showMessage and
 * hideLoading, then decodes the activity's image bytes into a bitmap. The bitmap goes into the
 * front or back image view, chosen by side. It then sets the matching add icon and hint text to
 * GONE, so only the picture stays in that slot.
 */
package com.pellavan.master.ui.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellavan.master.R;

import kotlin.jvm.internal.Intrinsics;

final class IdAuthImageUpdateRunnable implements Runnable {
    final IDAuthActivity activity;
    /**
     * Boxed value that may be null. Only 0 selects the front, so null, 1 or any other value takes
     * the back branch.
     */
    final Integer side;

    @Override
    public final void run() {
        this.activity.showMessage("");
        this.activity.hideLoading();
        // side 0 is the front of the card, anything else the back
        if (this.side != null && this.side.intValue() == 0) {
            // The decode length comes from getImageData and falls back to 0 when that returns
            // null.
            byte[] lengthSource = this.activity.getImageData();
            ((ImageView) this.activity.getCachedView(R.id.id_auth_front_img)).setImageBitmap(BitmapFactory.decodeByteArray(this.activity.getImageData(), 0, lengthSource != null ? lengthSource.length : 0));
            ImageView imageView = (ImageView) this.activity.getCachedView(R.id.id_auth_front_add_icon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "id_auth_front_add_icon");
            // GONE, not INVISIBLE, so the icon and text stop taking layout space once a picture is
            // shown.
            imageView.setVisibility(View.GONE);
            TextView textView = (TextView) this.activity.getCachedView(R.id.id_auth_front_txt);
            Intrinsics.checkExpressionValueIsNotNull(textView, "id_auth_front_txt");
            textView.setVisibility(View.GONE);
            return;
        }
        ImageView imageView2 = (ImageView) this.activity.getCachedView(R.id.id_auth_back_img);
        // Unlike the front branch, this one null-checks the back image view. A missing view skips
        // the bitmap, but the icon and text lookups below still run their own null checks.
        if (imageView2 != null) {
            byte[] imageData = this.activity.getImageData();
            byte[] lengthSource = this.activity.getImageData();
            imageView2.setImageBitmap(BitmapFactory.decodeByteArray(imageData, 0, lengthSource != null ? lengthSource.length : 0));
        }
        ImageView imageView3 = (ImageView) this.activity.getCachedView(R.id.id_auth_back_add_icon);
        Intrinsics.checkExpressionValueIsNotNull(imageView3, "id_auth_back_add_icon");
        imageView3.setVisibility(View.GONE);
        TextView textView2 = (TextView) this.activity.getCachedView(R.id.id_auth_back_txt);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "id_auth_back_txt");
        textView2.setVisibility(View.GONE);
    }

    /**
     * The side is captured at construction, so later changes to the activity's side do not affect
     * this runnable.
     */
    IdAuthImageUpdateRunnable(IDAuthActivity iDAuthActivity, Integer side) {
        this.activity = iDAuthActivity;
        this.side = side;
    }
}
