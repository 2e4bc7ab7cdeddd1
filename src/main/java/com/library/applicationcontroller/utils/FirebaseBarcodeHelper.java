package com.library.applicationcontroller.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

/**
 * Looks for the QR code of an Aadhaar card in a captured picture with the on-device barcode
 * detector; the listener gets its text, or null when there is none or no QR is wanted.
 */
public class FirebaseBarcodeHelper {

    public interface BarcodeListener {
        void onBarcodeScanned(String barcode);
    }

    private final Activity activity;

    public FirebaseBarcodeHelper(Activity activity) {
        this.activity = activity;
    }

    /** The scan runs off the main thread and gives up after timeoutMs. */
    public void scanBitmap(Bitmap bitmap, int rotation, long timeoutMs, boolean qrWanted, BarcodeListener listener) {
        BarcodeDetector detector = new BarcodeDetector.Builder(activity).setBarcodeFormats(Barcode.QR_CODE).build();
        if (!qrWanted || !detector.isOperational()) {
            detector.release();
            listener.onBarcodeScanned(null);
            return;
        }
        final boolean[] delivered = {false};
        Thread scan = new Thread(() -> {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            SparseArray<Barcode> codes = detector.detect(new Frame.Builder().setBitmap(upright).build());
            detector.release();
            String value = codes.size() > 0 ? codes.valueAt(0).rawValue : null;
            deliver(delivered, listener, value);
        });
        scan.start();
        activity.getWindow().getDecorView().postDelayed(() -> deliver(delivered, listener, null), timeoutMs);
    }

    private void deliver(boolean[] delivered, BarcodeListener listener, String value) {
        activity.runOnUiThread(() -> {
            if (!delivered[0]) {
                delivered[0] = true;
                listener.onBarcodeScanned(value);
            }
        });
    }
}
