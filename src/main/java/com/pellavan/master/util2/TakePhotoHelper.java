package com.pellavan.master.util2;

import android.net.Uri;
import android.os.Environment;

import c.i.a.a.b_2;
import c.i.a.b.e_2;

import java.io.File;

public class TakePhotoHelper {

    /**
     * Compression is configured first, then the capture with crop starts.
     */
    public static void takePhotoWithCrop(com.jph.takephoto.app.a_2 takePhoto, int height) {
        // 压缩参数
        takePhoto.a(createCompressedTakePhoto(height), false);
        // 裁剪参数
        takePhoto.a(createTempImageUri(), new c.i.a.b.b_2.a_2().a(1).b(1).a(true).a());
    }

    public static void pickImageWithCrop(com.jph.takephoto.app.a_2 takePhoto, int height) {
        // 压缩参数
        takePhoto.a(createCompressedTakePhoto(height), false);
        // 裁剪参数
        takePhoto.c(createTempImageUri(), new c.i.a.b.b_2.a_2().a(1).b(1).a(true).a());
    }

    /**
     * The default compression height is 1024.
     */
    public static void takePhotoWithCrop(com.jph.takephoto.app.a_2 takePhoto) {
        takePhotoWithCrop(takePhoto, 1024);
    }

    public static void pickImageWithCrop(com.jph.takephoto.app.a_2 takePhoto) {
        pickImageWithCrop(takePhoto, 1024);
    }

    private static Uri createTempImageUri() {
        // The name comes from the current millisecond, so two calls in the same millisecond get
        // the same file.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp directory when it is missing, and the mkdirs result is not checked.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    private static b_2 createCompressedTakePhoto(int height) {
        b_2 compressedTakePhoto = b_2.a(new e_2.a_2().a(1920).c(1080).b(height).a());
        // Compression is applied to the returned settings with this flag off.
        compressedTakePhoto.a(false);
        return compressedTakePhoto;
    }
}
