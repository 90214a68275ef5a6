// Stand-in for TakePhoto (com.jph.takephoto), which no registry serves: only the members MainActivity calls, written from its calls.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

/** Takes a picture with the camera or picks one from the gallery, cropped to the options, into outPutUri. */
public interface TakePhoto {
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Pictures taken after this are shrunk to fit the config's size. */
    void onEnableCompress(com.jph.takephoto.compress.CompressConfig config, boolean showCompressDialog);

    void onSaveInstanceState(Bundle outState);

    /** The host activity hands every result on; the ones this started end in its TakeResultListener. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
