/*
 * Starts document capture. After confirming camera permission, the capture settings and callback
 * are stored in public static fields and CameraViewNew is launched with a plain Intent, so the
 * settings reach the camera screen only through those shared statics. startCaptureWithOptions also
 * sets isFrontSide, while startCapture leaves it as the last call set it. Because the state is
 * static, each new call replaces the previous callback and options, so only one capture setup
 * exists at a time.
 */
package com.zalmevex.agilelabs.listners;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.library.applicationcontroller.activity.CameraViewNew;
import com.library.applicationcontroller.constants.TypeCard;

public class CaptureSdk {

    /**
     * Keeps a reference to the last callback passed in until the next capture call replaces it.
     */
    public static CaptureCallback callback;
    public static TypeCard cardType;
    public static Uri captureUri;


    /**
     * Starts false; within this class only startCaptureWithOptions changes it.
     */
    public static boolean isFrontSide;
    public static boolean isBackCamera;
    public static boolean autoCapture;
    public static boolean withFlash;

    /**
     * Throws a plain Exception when CAMERA permission is denied. The check runs before any static
     * field is written, so a failed call leaves the earlier settings in place. The activity is
     * only started, not awaited, so this returns before capture finishes.
     */
    public static void startCapture(Activity currentActivity, TypeCard cardType, boolean isBackCamera, Uri captureUri, CaptureCallback captureCallback, boolean autoCapture, boolean withFlash) throws Exception {
        if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            throw new Exception("Camera Permission Not Present");
        }
        CaptureSdk.callback = captureCallback;
        CaptureSdk.cardType = cardType;
        CaptureSdk.captureUri = captureUri;
        // isFrontSide keeps its previous value here
        CaptureSdk.isFrontSide = isFrontSide;
        CaptureSdk.autoCapture = autoCapture;
        CaptureSdk.withFlash = withFlash;
        CaptureSdk.isBackCamera = isBackCamera;
        // The Intent carries no extras; settings travel only through the statics assigned above,
        // so they must be set before this line.
        currentActivity.startActivity(new Intent(currentActivity, CameraViewNew.class));

    }
    /**
     * Same flow as startCapture, but it also stores isFrontSide, so the side is set explicitly
     * instead of carried over from an earlier call.
     */
    public static void startCaptureWithOptions(Activity currentActivity, TypeCard cardType, boolean isBackCamera, Uri captureUri, CaptureCallback captureCallback, boolean autoCapture, boolean withFlash,boolean isFrontSide) throws Exception {
        if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            throw new Exception("Camera Permission Not Present");
        }
        CaptureSdk.callback = captureCallback;
        CaptureSdk.cardType = cardType;
        CaptureSdk.captureUri = captureUri;
        CaptureSdk.isFrontSide = isFrontSide;
        CaptureSdk.autoCapture = autoCapture;
        CaptureSdk.withFlash = withFlash;
        CaptureSdk.isBackCamera = isBackCamera;
        currentActivity.startActivity(new Intent(currentActivity, CameraViewNew.class));
    }


}
