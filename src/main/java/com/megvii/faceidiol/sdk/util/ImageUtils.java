/*
 * Converts each pixel of the chosen rectangle from NV21 to opaque ARGB, builds a bitmap from it
 * and JPEG-encodes that; compressBitmap does the encoding for both paths.
 */
package com.megvii.faceidiol.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

/** JPEG encoding of preview frames (NV21) and of bitmaps. */
public class ImageUtils {

    /** The part rect of an NV21 frame of width x height, as a JPEG. */
    public static byte[] yuvToJpeg(byte[] nv21, int width, int height, Rect rect) {
        // rect must lie inside the frame; no bounds are checked here.
        int w = rect.width();
        int h = rect.height();
        int[] argb = new int[w * h];
        int frameSize = width * height;
        for (int y = 0; y < h; y++) {
            int fy = rect.top + y;
            for (int x = 0; x < w; x++) {
                int fx = rect.left + x;
                int lum = (nv21[fy * width + fx] & 0xff);
                // Each chroma row serves two pixel rows and holds width bytes of V,U pairs: pixel
                // (5, 3) uses the pair at chroma row 1, byte 4.
                int uv = frameSize + (fy >> 1) * width + (fx & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                // Uses the common full-range YCbCr-to-RGB factors, each result clamped into
                // 0..255.
                int r = clamp(lum + (int) (1.402f * v));
                int g = clamp(lum - (int) (0.344f * u + 0.714f * v));
                int b = clamp(lum + (int) (1.772f * u));
                argb[y * w + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        byte[] jpeg = compressBitmap(bitmap, 90);
        // Frees the bitmap's pixels at once, since only the JPEG bytes are returned.
        bitmap.recycle();
        return jpeg;
    }

    public static byte[] compressBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }
}
