/*
 * Runs one USB fingerprint scanner through the driver its config creates. initialize picks an
 * attached device, gets USB permission through a one-shot broadcast if needed, and then
 * initializes the driver on a worker thread. Captures, preview polling and calibrations also run
 * on their own threads, and each listener result is posted to the main thread through one Handler.
 * The volatile initialized flag is set only after driver initialization succeeds; getSerialNumber,
 * startCapture, captureImage and calibrate throw until then. deInitialize stops any capture before
 * releasing the driver.
 */
package com.quaranix.fpscan.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.quaranix.fpscan.BioSdk;
import com.quaranix.fpscan.CalibrationListener;
import com.quaranix.fpscan.CaptureListener;
import com.quaranix.fpscan.FpScanException;
import com.quaranix.fpscan.InitializeListener;
import com.quaranix.fpscan.PreviewImage;
import com.quaranix.fpscan.ScannerConfig;

/**
 * Runs one USB fingerprint scanner through its driver: finds the attached device, asks for USB
 * permission, initializes it, and runs captures and calibrations off the main thread. Listeners
 * are called on the main thread.
 */
public class ScannerCore {
    /**
     * The receiver's filter and the broadcast PendingIntent must use this same action, or the
     * permission answer is never received.
     */
    private static final String ACTION_USB_PERMISSION = "com.quaranix.fpscan.USB_PERMISSION";
    /**
     * Previews are polled at most about 20 times a second.
     */
    private static final long PREVIEW_INTERVAL_MS = 50;

    private final Context context;
    private final ScannerDriver driver;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because worker threads write it while callers read it from other threads.
     */
    private volatile boolean initialized;

    /**
     * @throws FpScanException when the driver cannot be created (for example its native code is
     *                         missing).
     */
    public ScannerCore(final Context context, final ScannerConfig config) throws FpScanException {
        // The application context outlives the activity, so the permission receiver registered on
        // it stays valid if the answer comes after the activity is gone.
        this.context = context.getApplicationContext();
        this.driver = config.createDriver(context);
    }

    public BioSdk getBioSdk() {
        return driver.createBioSdk();
    }

    /**
     * Initializes the first attached USB device; reports "no scanner attached" when there is none.
     */
    public void initialize(final Activity activity, final InitializeListener listener) {
        final UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        // Even this immediate failure is delivered through the main-thread post, never
        // synchronously.
        if (usbManager == null || usbManager.getDeviceList().isEmpty()) {
            notifyInitialized(listener, false, "No fingerprint scanner attached.");
            return;
        }
        // Takes whichever device the map's iterator yields first; with several devices attached,
        // none is preferred.
        final UsbDevice device = usbManager.getDeviceList().values().iterator().next();
        // A device that already has permission skips the broadcast round trip.
        if (usbManager.hasPermission(device)) {
            initializeDevice(device, listener);
            return;
        }
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Unregistered before acting, so the receiver handles exactly one permission
                // answer.
                context.unregisterReceiver(this);
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    initializeDevice(device, listener);
                } else {
                    notifyInitialized(listener, false, "USB permission denied.");
                }
            }
        };
        // From API 33 a runtime receiver must state whether it is exported; a not-exported
        // receiver only gets broadcasts from this app and the system.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, new IntentFilter(ACTION_USB_PERMISSION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(ACTION_USB_PERMISSION));
        }
        // From API 31 a PendingIntent must declare mutability, and the USB service has to add the
        // permission-granted extra to this intent.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
        // Setting the package makes the permission broadcast go only to this app.
        usbManager.requestPermission(device, PendingIntent.getBroadcast(activity, 0,
                new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), flags));
    }

    private void initializeDevice(final UsbDevice device, final InitializeListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    driver.initialize(device.getVendorId(), device.getDeviceName());
                    // Set before the result is posted, so the listener already sees isInitialized
                    // as true.
                    initialized = true;
                    notifyInitialized(listener, true, null);
                } catch (FpScanException e) {
                    // The failure message is the exception's message, which may be null.
                    notifyInitialized(listener, false, e.getMessage());
                }
            }
        }).start();
    }

    private void notifyInitialized(final InitializeListener listener, final boolean success, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.initializationCompleted(success, message);
            }
        });
    }

    public void deInitialize() {
        // Does nothing when not initialized, so calling it twice is harmless.
        if (initialized) {
            stopCapture();
            driver.deInitialize();
            initialized = false;
        }
    }

    public String getSerialNumber() throws FpScanException {
        checkInitialized();
        return driver.getSerialNumber();
    }

    /**
     * Starts a capture and follows it: previews while it runs, then the captured image, or an error.
     */
    public void startCapture(final boolean autoCapture, final CaptureListener listener) throws FpScanException {
        checkInitialized();
        // Runs on the caller's thread, so a failure to start is thrown to the caller; later
        // failures go to onCaptureError.
        driver.startCapture(autoCapture);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Polls until the driver stops capturing, either on its own or through
                    // stopCapture. Null previews are skipped.
                    while (driver.isCapturing()) {
                        final PreviewImage preview = driver.getPreview();
                        if (preview != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onPreviewImage(preview);
                                }
                            });
                        }
                        Thread.sleep(PREVIEW_INTERVAL_MS);
                    }
                    // Read once after the loop ends; a null result is reported as a capture error,
                    // not as an image.
                    final byte[] image = driver.getCapturedImageData();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (image != null) {
                                // Height and width are read from the driver when this runs on the
                                // main thread, after the capture has ended.
                                listener.onImageCaptured(image, driver.getHeight(), driver.getWidth());
                            } else {
                                listener.onCaptureError("No fingerprint image was captured.");
                            }
                        }
                    });
                } catch (final FpScanException | InterruptedException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCaptureError(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    public void captureImage() throws FpScanException {
        checkInitialized();
        driver.captureImage();
    }

    public void stopCapture() {
        // Nothing is stopped when the scanner is not initialized or idle. A stop failure is only
        // logged, so deInitialize still goes on to release the driver.
        if (initialized && driver.isCapturing()) {
            try {
                driver.stopCapture();
            } catch (FpScanException e) {
                android.util.Log.e("ScannerCore", "Error stopping capture", e);
            }
        }
    }

    public void calibrate(final int calibrationMode, final CalibrationListener listener) throws FpScanException {
        checkInitialized();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result;
                String message = null;
                try {
                    result = driver.calibrate(calibrationMode);
                    // Zero means success and gives a null message; any other code is a failure, so
                    // 5 gives "Calibration failed with code 5."
                    if (result != 0) {
                        message = "Calibration failed with code " + result + ".";
                    }
                } catch (FpScanException e) {
                    // An exception is reported as code -1 with the exception's message.
                    result = -1;
                    message = e.getMessage();
                }
                // Copied into final locals so the posted Runnable can capture them.
                final int error = result;
                final String errorMessage = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.calibrationCompleted(error, errorMessage);
                    }
                });
            }
        }).start();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isConnected() {
        // The driver is only asked once initialization has succeeded, so before that this is
        // false.
        return initialized && driver.isConnected();
    }

    public boolean isCapturing() {
        return initialized && driver.isCapturing();
    }

    private void checkInitialized() throws FpScanException {
        if (!initialized) {
            throw new FpScanException("The scanner is not initialized.");
        }
    }
}
