package com.quaranix.fpscan.internal;

import com.quaranix.fpscan.BioSdk;
import com.quaranix.fpscan.FpScanException;
import com.quaranix.fpscan.PreviewImage;

/**
 * Low-level access to one USB fingerprint scanner.
 */
public interface ScannerDriver {
    void initialize(int vendorId, String deviceName) throws FpScanException;

    void deInitialize();

    BioSdk createBioSdk();

    String getSerialNumber();

    int getVendor();

    int getProduct();

    boolean isConnected();

    boolean isCapturing();

    void startCapture(boolean continuousCapture) throws FpScanException;

    void captureImage() throws FpScanException;

    void stopCapture() throws FpScanException;

    int calibrate(int calibrationMode) throws FpScanException;

    /**
     * @return The preview image, or null when none is ready.
     */
    PreviewImage getPreview() throws FpScanException;

    int getWidth();

    int getHeight();

    /**
     * @return The pixels of the last captured image, or null when there is none.
     */
    byte[] getCapturedImageData() throws FpScanException;
}
