/*
 * Fluent setters fill package-private fields that MaterialBarcodeScanner and its activity read
 * directly. build wraps this builder itself, so setter calls made after build still reach a scan
 * that has not started.
 */
package com.library.applicationcontroller.edwardvanraak.materialbarcodescanner;

import android.app.Activity;

import com.google.android.gms.vision.CameraSource;

/**
 * Collects the options of a barcode scan and builds the scanner.
 */
public class MaterialBarcodeScannerBuilder {
    Activity activity;
    boolean autoFocus;
    boolean bleep;
    /**
     * Back camera by default. withBackfacingCamera sets the same value, and no setter here chooses
     * another facing.
     */
    int facing = CameraSource.CAMERA_FACING_BACK;
    boolean centerTracker;
    String text;
    MaterialBarcodeScanner.OnResultListener listener;

    /**
     * Required before startScan, which starts the scan activity from this activity.
     */
    public MaterialBarcodeScannerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialBarcodeScannerBuilder withEnableAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        return this;
    }

    public MaterialBarcodeScannerBuilder withBleepEnabled(boolean bleep) {
        this.bleep = bleep;
        return this;
    }

    public MaterialBarcodeScannerBuilder withBackfacingCamera() {
        facing = CameraSource.CAMERA_FACING_BACK;
        return this;
    }

    public MaterialBarcodeScannerBuilder withCenterTracker() {
        centerTracker = true;
        return this;
    }

    public MaterialBarcodeScannerBuilder withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * MaterialBarcodeScannerActivity calls this without a null check, so set it before the scan
     * starts.
     */
    public MaterialBarcodeScannerBuilder withResultListener(MaterialBarcodeScanner.OnResultListener listener) {
        this.listener = listener;
        return this;
    }

    public MaterialBarcodeScanner build() {
        return new MaterialBarcodeScanner(this);
    }
}
