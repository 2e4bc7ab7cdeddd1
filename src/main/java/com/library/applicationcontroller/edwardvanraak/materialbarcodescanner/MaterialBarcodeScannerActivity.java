/*
 * Shows a full-screen camera preview with the builder's text at the bottom, runs a Play Services
 * barcode detector on the frames, and ends on the first result. Its scan and options come from the
 * static MaterialBarcodeScanner.current, so startScan must run before this activity is created.
 * Every exit goes through deliver: a barcode, a detector that cannot run, a failed camera start,
 * or Back. deliver calls the listener once and finishes.
 */
package com.library.applicationcontroller.edwardvanraak.materialbarcodescanner;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

/**
 * Camera preview of a MaterialBarcodeScanner scan; the first barcode found ends it.
 */
public class MaterialBarcodeScannerActivity extends Activity implements SurfaceHolder.Callback {

    private CameraSource cameraSource;
    private MaterialBarcodeScanner scanner;
    /**
     * Set by the first deliver. Later calls, such as queued detections or Back after a result,
     * return at once, so the listener hears exactly one result.
     */
    private boolean delivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanner = MaterialBarcodeScanner.current;
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview);
        TextView label = new TextView(this);
        label.setText(scanner.builder.text);
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        BarcodeDetector detector = new BarcodeDetector.Builder(this).build();
        // When the detector cannot run, the scan ends with null at once. cameraSource then stays
        // null and the surface callback is never added, which is why onDestroy checks for null.
        if (!detector.isOperational()) {
            deliver(null);
            return;
        }
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // This runs off the main thread, so the first barcode is posted to the UI thread.
                // Several frames may post before the first post runs; the delivered flag absorbs
                // the extras.
                SparseArray<Barcode> codes = detections.getDetectedItems();
                if (codes.size() > 0) {
                    Barcode barcode = codes.valueAt(0);
                    runOnUiThread(() -> deliver(barcode));
                }
            }
        });
        cameraSource = new CameraSource.Builder(this, detector)
                .setFacing(scanner.builder.facing)
                .setAutoFocusEnabled(scanner.builder.autoFocus)
                .build();
        // The camera starts only once the preview surface exists, in surfaceCreated.
        preview.getHolder().addCallback(this);
    }

    private void deliver(Barcode barcode) {
        if (delivered) {
            return;
        }
        delivered = true;
        if (barcode != null && scanner.builder.bleep) {
            // Beeps at volume 100 of the 0 to 100 range for 150 ms, only for a real barcode and
            // only when the builder enabled it.
            new ToneGenerator(AudioManager.STREAM_MUSIC, 100).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        // Called without a null check, so the builder's listener must be set before the scan
        // starts.
        scanner.builder.listener.onResult(barcode);
        finish();
    }

    @Override
    public void onBackPressed() {
        deliver(null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A missing camera permission shows up as a SecurityException. That and an IOException
            // both end the scan with null.
            cameraSource.start(holder);
        } catch (IOException | SecurityException e) {
            deliver(null);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the detector could not run, because onCreate returned before building the
        // source.
        if (cameraSource != null) {
            cameraSource.release();
        }
    }
}
