/*
 * Opens MyQrActivity with a code fetched from the test backend, then decodes the displayed bitmap
 * with ZXing to prove the code round-trips. It also checks the screen title and the window
 * brightness. Native graphics mode makes Robolectric draw real pixels, which the decoder needs.
 */
package com.common.basic.ui.base.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import testsupport.Backend;

/** The QR screen: the "code" extra becomes a QR code that reads back, at full brightness, under its title. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQrActivityTest {

    /**
     * setup drives create, start and resume, so the views and window attributes exist before the
     * test reads them.
     */
    private static MyQrActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyQrActivity.class).putExtra("code", code);
        return Robolectric.buildActivity(MyQrActivity.class, intent).setup().get();
    }

    /**
     * Copies the ARGB pixels row by row, with a stride equal to the width. ZXing then turns them
     * into luminance, binarises them and decodes a QR code. A bitmap with no readable code throws,
     * which fails the test.
     */
    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void theMastersUniqueIsShownAsAReadableQrCode() throws Exception {
        // The master's "unique" value for the backend's test phone; the screen must encode exactly
        // this string.
        String unique = Backend.SERVER.master(Backend.PHONE).get("unique").getAsString();
        MyQrActivity activity = open(unique);

        ImageView image = activity.findViewById(app.basic.res.R.id.qrcode_img);
        assertEquals(unique, decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
        assertEquals("我的二维码", ((TextView) activity.findViewById(com.common.basic.R.id.base_title)).getText().toString());
        // 1.0f is full brightness; the delta allows for float rounding.
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
