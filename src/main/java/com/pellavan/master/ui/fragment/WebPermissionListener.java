/*
 * Dexter single-permission listener owned by a WebFragment.MyWebChromeClient. It sends the
 * permission outcome to the fragment that encloses that chrome client. A grant calls
 * WebFragment.takePhotoFor and a denial calls WebFragment.showPermissionFor. A rationale request
 * simply cancels the pending request.
 */
package com.pellavan.master.ui.fragment;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.jvm.internal.Intrinsics;

public final class WebPermissionListener implements PermissionListener {
    final WebFragment.MyWebChromeClient owner;

    @Override
    public void onPermissionRationaleShouldBeShown(@org.jetbrains.annotations.Nullable PermissionRequest permission, @org.jetbrains.annotations.NotNull PermissionToken token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // Cancelling the token ends the request without showing a rationale or asking the user
        // again.
        token.cancelPermissionRequest();
    }

    @Override
    public void onPermissionGranted(@org.jetbrains.annotations.NotNull PermissionGrantedResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // getFragment() is the WebFragment that encloses the chrome client.
        WebFragment.takePhotoFor(this.owner.getFragment());
    }

    @Override
    public void onPermissionDenied(@org.jetbrains.annotations.NotNull PermissionDeniedResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // A denial runs showPermissionFor on the same enclosing fragment that a grant would use.
        WebFragment.showPermissionFor(this.owner.getFragment());
    }

    WebPermissionListener(WebFragment.MyWebChromeClient chromeClient) {
        super();
        this.owner = chromeClient;
    }
}
