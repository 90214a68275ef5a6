/*
 * Starts a camera capture or a gallery pick through the TakePhoto library. Each picture gets a
 * forced 1:1 crop done by the library's own cropper and Luban compression whose height limit comes
 * from the caller. The result goes to a new timestamped JPEG under temp on external storage. The
 * overloads without a height use 1024.
 */
package com.pellavan.master.util2;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;

import java.io.File;

public class TakePhotoHelper {

    /**
     * Compression is configured first, so it is already set when the capture starts.
     */
    public static void takePhotoWithCrop(com.jph.takephoto.app.TakePhoto takePhoto, int height) {
        // 压缩参数
        takePhoto.onEnableCompress(createCompressConfig(height), false);
        // 裁剪参数
        takePhoto.onPickFromCaptureWithCrop(createTempImageUri(), new com.jph.takephoto.model.CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create());
    }

    public static void pickImageWithCrop(com.jph.takephoto.app.TakePhoto takePhoto, int height) {
        // 压缩参数
        takePhoto.onEnableCompress(createCompressConfig(height), false);
        // 裁剪参数
        takePhoto.onPickFromGalleryWithCrop(createTempImageUri(), new com.jph.takephoto.model.CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create());
    }

    public static void takePhotoWithCrop(com.jph.takephoto.app.TakePhoto takePhoto) {
        takePhotoWithCrop(takePhoto, 1024);
    }

    public static void pickImageWithCrop(com.jph.takephoto.app.TakePhoto takePhoto) {
        pickImageWithCrop(takePhoto, 1024);
    }

    private static Uri createTempImageUri() {
        // The file name is the current millisecond time, so two calls in the same millisecond
        // would share one file.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder if it is missing, so the cropped picture has a place to be
        // written.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    private static CompressConfig createCompressConfig(int height) {
        // The limits are a max size of 1920, a max width of 1080 and the caller's height. With the
        // default height, a picture is held within 1080 by 1024.
        CompressConfig compressConfig = CompressConfig.ofLuban(new LubanOptions.Builder().setMaxSize(1920).setMaxWidth(1080).setMaxHeight(height).create());
        // With false, the raw picture is not kept alongside the compressed one.
        compressConfig.enableReserveRaw(false);
        return compressConfig;
    }
}
