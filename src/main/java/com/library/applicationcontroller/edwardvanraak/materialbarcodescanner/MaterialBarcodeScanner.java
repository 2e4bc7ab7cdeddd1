package com.library.applicationcontroller.edwardvanraak.materialbarcodescanner;

import android.content.Intent;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * A camera barcode scan: startScan opens MaterialBarcodeScannerActivity, which hands the first
 * barcode it sees, or null when the scan ends without one, to the result listener.
 */
public class MaterialBarcodeScanner {

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }

    /** The scan that MaterialBarcodeScannerActivity serves. */
    static MaterialBarcodeScanner current;
    final MaterialBarcodeScannerBuilder builder;

    MaterialBarcodeScanner(MaterialBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    public void startScan() {
        current = this;
        builder.activity.startActivity(new Intent(builder.activity, MaterialBarcodeScannerActivity.class));
    }
}
