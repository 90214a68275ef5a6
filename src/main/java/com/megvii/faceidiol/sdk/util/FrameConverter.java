/*
 * Maps every source coordinate to its place in a new array: first the Y plane pixel by pixel, then
 * the interleaved chroma plane pair by pair at half size.
 */
package com.megvii.faceidiol.sdk.util;

/** Rotates an NV21 preview frame clockwise by 0, 90, 180 or 270 degrees. */
public class FrameConverter {

    /**
     * A frame of width x height; after 90 or 270 the result is height wide and width high. Other
     * angles leave the frame as it is.
     */
    public static byte[] rotateYuv(byte[] data, int width, int height, int rotation) {
        // Brings any angle into 0..359, so -90 becomes 270 and 450 becomes 90.
        rotation = ((rotation % 360) + 360) % 360;
        if (rotation != 90 && rotation != 180 && rotation != 270) {
            return data;
        }
        int frameSize = width * height;
        // NV21 is a full-size Y plane followed by half as many interleaved V,U bytes, so 1.5 bytes
        // per pixel.
        byte[] out = new byte[frameSize * 3 / 2];
        boolean swap = rotation == 90 || rotation == 270;
        int outWidth = swap ? height : width;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int[] p = rotate(x, y, width, height, rotation);
                // The output row stride is its new width: at 90 with width 4 and height 2, source
                // (0,0) goes to (1,0), index 1.
                out[p[1] * outWidth + p[0]] = data[y * width + x];
            }
        }
        // Chroma: one V,U pair per 2x2 block, rotated as a (width/2) x (height/2) plane.
        int cw = width / 2;
        int ch = height / 2;
        int outCw = swap ? ch : cw;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int[] p = rotate(x, y, cw, ch, rotation);
                int from = frameSize + (y * cw + x) * 2;
                int to = frameSize + (p[1] * outCw + p[0]) * 2;
                out[to] = data[from];
                out[to + 1] = data[from + 1];
            }
        }
        return out;
    }

    private static int[] rotate(int x, int y, int w, int h, int rotation) {
        switch (rotation) {
            case 90:
                // The default branch covers 270, the only other angle that can reach here.
                return new int[]{h - 1 - y, x};
            case 180:
                return new int[]{w - 1 - x, h - 1 - y};
            default:
                return new int[]{y, w - 1 - x};
        }
    }
}
