/*
 * Drives one camera for the capture screen. openCamera comes first: it picks the camera, applies
 * preview size and focus, and fills width and height, which getPreviewLayoutParams needs.
 * setPreviewTexture starts the preview, setPreviewCallback delivers frames, autoFocus restarts
 * focusing, and release frees the camera; each does nothing while no camera is held.
 */
package com.megvii.faceidiol.sdk.util;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.List;

/**
 * The back camera for the capture screen (android.hardware.Camera): opens it with a preview size
 * of at most 1920x1080, turns the preview upright for the screen, and hands NV21 frames to a
 * preview callback. width and height are the preview size as the camera delivers it.
 */
public class CameraHelper {

    private static final int MAX_WIDTH = 1920;
    private static final int MAX_HEIGHT = 1080;

    /**
     * Zero until openCamera succeeds; read back from the camera after setParameters, so they hold
     * the size actually applied rather than the one requested.
     */
    public int width;
    public int height;

    private final boolean isPortrait;
    private Camera camera;
    private int cameraId;

    public CameraHelper(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    /** The opened camera, or null when there is none or it cannot be opened. */
    public Camera openCamera(Activity activity) {
        try {
            cameraId = backCameraId();
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            // When no supported size fits within the limits, the camera keeps its own default
            // preview size.
            Camera.Size size = previewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // The mode is set only when listed, because an unsupported value makes setParameters
            // throw.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            Camera.Size used = camera.getParameters().getPreviewSize();
            width = used.width;
            height = used.height;
            camera.setDisplayOrientation(getDisplayRotation(activity));
            return camera;
        } catch (RuntimeException e) {
            LogUtil.log("openCamera", String.valueOf(e));
            release();
            return null;
        }
    }

    /** Degrees to turn a frame clockwise so that it stands upright on the screen. */
    public int getDisplayRotation(Activity activity) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Front cameras are mirrored, so the sum is inverted: sensor 270 at screen rotation 0
        // gives (360 - 270) % 360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: sensor 90 with the screen at ROTATION_90 gives (90 - 90 + 360) % 360 = 0;
        // the added 360 keeps the result from going negative.
        return (info.orientation - degrees + 360) % 360;
    }

    /** The preview's size on screen: the full width, with the frame's proportions. */
    public RelativeLayout.LayoutParams getPreviewLayoutParams(Activity activity) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int longSide = Math.max(width, height);
        int shortSide = Math.max(1, Math.min(width, height));
        // Portrait stands the frame up, landscape lays it down: a 1920x1080 preview on a 1080-wide
        // portrait screen gives 1080 * 1920 / 1080 = 1920 high.
        int viewHeight = isPortrait ? screenWidth * longSide / shortSide : screenWidth * shortSide / longSide;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, viewHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    /** Shows the preview on texture and starts it. */
    public void setPreviewTexture(SurfaceTexture texture) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtil.log("setPreviewTexture", String.valueOf(e));
        }
    }

    public void autoFocus() {
        if (camera == null) {
            return;
        }
        try {
            // Cancelling first ends any focus pass still running so a new one starts; failures of
            // either call are only logged.
            camera.cancelAutoFocus();
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            LogUtil.log("autoFocus", String.valueOf(e));
        }
    }

    public void release() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        } catch (RuntimeException e) {
            LogUtil.log("release", String.valueOf(e));
        }
        // Cleared even when teardown failed, so later calls become no-ops and the camera is never
        // released twice.
        camera = null;
    }

    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        // With no back camera listed, camera 0 is used whichever way it faces.
        return 0;
    }

    /** The largest size within 1920x1080, the frame being wider than high. */
    private static Camera.Size previewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size s : sizes) {
            if (s.width > MAX_WIDTH || s.height > MAX_HEIGHT) {
                continue;
            }
            // Only area counts: with 1280x720 and 1920x1080 listed, 1920x1080 wins, and a
            // 2560x1440 entry never gets here.
            if (best == null || s.width * s.height > best.width * best.height) {
                best = s;
            }
        }
        return best;
    }
}
