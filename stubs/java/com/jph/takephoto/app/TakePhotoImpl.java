// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members MainActivity calls, written from its calls.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the camera (ACTION_IMAGE_CAPTURE into the output file) or the gallery (ACTION_GET_CONTENT) by
 * intent; on the result, centre-crops the picture to the crop options' aspect ratio, writes it as JPEG
 * to outPutUri's file and answers takeSuccess with that file's path.
 */
public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_CAPTURE = 0x3101;
    static final int REQUEST_GALLERY = 0x3102;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private com.jph.takephoto.compress.CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File target = new File(outPutUri.getPath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(target));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE, "没有可用的相机");
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_GALLERY, "没有可用的相册");
    }

    @Override
    public void onEnableCompress(com.jph.takephoto.compress.CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && outPutUri != null) {
            outState.putParcelable("takephoto_output", outPutUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        // The camera wrote into the output file; the gallery answers with the picked picture's Uri.
        Uri source = requestCode == REQUEST_CAPTURE ? outPutUri : (data == null ? null : data.getData());
        if (source == null || outPutUri == null) {
            listener.takeFail(null, "没有获取到图片");
            return;
        }
        String path = outPutUri.getPath();
        try {
            Bitmap picture;
            try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                picture = in == null ? null : BitmapFactory.decodeStream(in);
            }
            if (picture == null) {
                listener.takeFail(TResult.of(new TImage(path)), "无法读取图片");
                return;
            }
            // The crop is chosen with no crop screen and withOwnCrop is ignored, unlike TakePhoto,
            // which lets the user choose the area in its own or the system's crop screen.
            Bitmap cropped = fit(crop(picture));
            // The shrunk picture overwrites the file at outPutUri and is reported as the original
            // path, unlike TakePhoto, which reports its compressed copy through compressPath.
            try (OutputStream out = new FileOutputStream(path)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException | SecurityException e) {
            listener.takeFail(TResult.of(new TImage(path)), "无法读取图片");
            return;
        }
        listener.takeSuccess(TResult.of(new TImage(path)));
    }

    /** The picture scaled down to fit the compress config's width and height, if one is set. */
    private Bitmap fit(Bitmap picture) {
        if (compressConfig == null) {
            return picture;
        }
        int maxWidth = compressConfig.getLubanOptions().getMaxWidth();
        int maxHeight = compressConfig.getLubanOptions().getMaxHeight();
        float scale = Math.min(1f, Math.min(maxWidth > 0 ? (float) maxWidth / picture.getWidth() : 1f,
                maxHeight > 0 ? (float) maxHeight / picture.getHeight() : 1f));
        if (scale >= 1f) {
            return picture;
        }
        return Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
                Math.max(1, Math.round(picture.getHeight() * scale)), true);
    }

    /** The largest centred part of the picture with the options' aspect ratio (the whole picture without options). */
    private Bitmap crop(Bitmap picture) {
        if (cropOptions == null || cropOptions.getAspectX() <= 0 || cropOptions.getAspectY() <= 0) {
            return picture;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int cropWidth = Math.min(width, height * cropOptions.getAspectX() / cropOptions.getAspectY());
        int cropHeight = Math.min(height, cropWidth * cropOptions.getAspectY() / cropOptions.getAspectX());
        if (cropWidth <= 0 || cropHeight <= 0) {
            return picture;
        }
        return Bitmap.createBitmap(picture, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private void start(Intent intent, int requestCode, String noApp) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, noApp);
        }
    }

    /** A content Uri from the app's FileProvider ("<package>.provider") when it covers the file, else a file Uri. */
    private Uri shareable(File file) {
        try {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
