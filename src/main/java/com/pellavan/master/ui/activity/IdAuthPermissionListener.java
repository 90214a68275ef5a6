/*
 * Dexter single-permission listener for IDAuthActivity. A grant opens the image picker through
 * IDAuthActivity.openImagePicker. A denial only checks its argument and does nothing else. When a
 * rationale would be shown, the request is continued at once, so no explanation is shown before
 * the system prompt.
 */
package com.pellavan.master.ui.activity;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class IdAuthPermissionListener implements PermissionListener {
    final IDAuthActivity activity;

    @Override
    public void onPermissionDenied(@NotNull PermissionDeniedResponse permissionDeniedResponse) {
        // Nothing happens on denial: no message is shown and the picker is not opened.
        Intrinsics.checkParameterIsNotNull(permissionDeniedResponse, "response");
    }

    @Override
    public void onPermissionGranted(@NotNull PermissionGrantedResponse permissionGrantedResponse) {
        Intrinsics.checkParameterIsNotNull(permissionGrantedResponse, "response");
        IDAuthActivity.openImagePicker(this.activity);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(@NotNull PermissionRequest permissionRequest, @NotNull PermissionToken permissionToken) {
        Intrinsics.checkParameterIsNotNull(permissionRequest, "permission");
        Intrinsics.checkParameterIsNotNull(permissionToken, "token");
        // Continuing the token lets the pending permission request go ahead straight to the system
        // prompt.
        permissionToken.continuePermissionRequest();
    }

    /**
     * Keeps the activity so the grant callback can open the picker on it.
     */
    IdAuthPermissionListener(IDAuthActivity iDAuthActivity) {
        this.activity = iDAuthActivity;
    }
}
