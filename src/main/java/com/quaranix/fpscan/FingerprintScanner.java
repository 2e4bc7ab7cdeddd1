package com.quaranix.fpscan;

import android.app.Activity;

/**
 * Represents a fingerprint scanner.
 */
public interface FingerprintScanner {
    /**
     * Initializes the specified scanner with the specified activity and the listener to invoke when initialization
     * is completed.
     *
     * @param activity                  Activity from which this method is invoked.
     * @param initializationListener    Initialization listener.
     */
    void initialize(Activity activity, InitializeListener initializationListener);

    /**
     * Un-initializes this scanner and releases any kind of resource being used by it.
     */
    void deInitialize();

    /**
     * Retrieves the serial number of this scanner.
     *
     * @return Serial number of this scanner.
     * @throws FpScanException Fingerprint scanning exception.
     */
    String getSerialNumber() throws FpScanException;

    /**
     * Starts fingerprint image capture on this scanner.
     *
     * @param autoCapture       Capture mode flag.
     * @param captureListener   Capture listener.
     * @throws FpScanException Fingerprint scanning exception.
     */
    void startCapture(boolean autoCapture, CaptureListener captureListener) throws FpScanException;

    /**
     * Performs a manual capture of a fingerprint image.
     *
     * @throws FpScanException Fingerprint scanning exception.
     */
    void captureImage() throws FpScanException;

    /**
     * If a capture is in progress, stops the capture.
     */
    void stopCapture();

    /**
     * Performs calibration on this scanner.
     *
     * @param calibrationMode           Calibration mode.
     * @param calibrationListener       Calibration listener.
     * @throws FpScanException Fingerprint scanning exception.
     */
    void calibrate(int calibrationMode, CalibrationListener calibrationListener) throws FpScanException;

    /**
     * Determines if this scanner is currently operational. If true is returned, the scanner is ready to accept
     * other operations; otherwise, not.
     *
     * @return True if the scanner is operational; otherwise, false.
     */
    boolean isInitialized();

    /**
     * Determines if this scanner is currently connected. If true is returned, the scanner is still physically
     * connected to the device; otherwise, not.
     *
     * @return  True if the scanner is currently connected to the device; otherwise, false.
     */
    boolean isConnected();

    /**
     * Determines if this scanner is currently capturing an image. If true is returned, the scanner is capturing;
     * otherwise, not.
     *
     * @return  True if the scanner is currently capturing an image; otherwise, false.
     */
    boolean isCapturing();
}
