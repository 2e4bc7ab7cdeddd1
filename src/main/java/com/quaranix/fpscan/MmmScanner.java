package com.quaranix.fpscan;

import android.app.Activity;
import android.content.Context;

import com.quaranix.fpscan.internal.ScannerCore;

/**
 * Represents a fingerprint scanner together with its template extraction/matching SDK.
 */
public class MmmScanner implements BioSdk, FingerprintScanner {
    /**
     * One and only instance of this class.
     */
    private static MmmScanner instance;

    /**
     * Scanner access object.
     */
    private final ScannerCore scanner;

    /**
     * Template matching/extraction SDK.
     */
    private final BioSdk sdk;

    /**
     * Initializes a new instance of the MmmScanner class with the specified Android activity context
     * and scanner configuration.
     *
     * @param context           Android activity context.
     * @throws FpScanException Fingerprint scanning exception.
     */
    private MmmScanner(final Context context) throws FpScanException {
        // Construction loads native code and reads configuration, so a failure here leaves no
        // instance and the next getInstance retries.
        this.scanner = new ScannerCore(context, ScannerConfig.getDefault());
        // Template calls go through the SDK the scanner core creates, not through the scanner
        // object itself.
        this.sdk = this.scanner.getBioSdk();
    }

    /**
     * Gets the one and only instance of the scanner controller.
     *
     * @param context Android context.
     * @return The one and only instance of the scanner controller.
     * @throws FpScanException Fingerprint scanning exception.
     */
    public static synchronized MmmScanner getInstance(final Context context) throws FpScanException {
        // A null context is rejected even when an instance already exists.
        if (context == null) {
            throw new IllegalArgumentException("Context can not be null.");
        }

        // Only the first context is used; later calls return the existing instance and ignore
        // their context. Synchronization keeps two threads from each building a scanner.
        if (instance == null) {
            instance = new MmmScanner(context);
        }

        return instance;
    }

    /**
     * Gets the version of the scanner SDK.
     *
     * @return Version of the scanner SDK.
     */
    public String getSdkVersion() {
        return VersionInfo.getVersion();
    }

    /**
     * Gets the maximum size of a fingerprint template.
     *
     * @return Maximum size of a fingerprint template.
     * @throws BioSdkException Fingerprint template exception.
     */
    @Override
    public int getMaxTemplateSize() throws BioSdkException {
        return this.sdk.getMaxTemplateSize();
    }

    /**
     * Extracts a template from the specified fingerprint image.
     *
     * @param image       Fingerprint image.
     * @param width       Fingerprint image width.
     * @param height      Fingerprint image height.
     * @param dpi_x       Fingerprint image horizontal resolution (DPI).
     * @param dpi_y       Fingerprint image vertical resolution (DPI).
     * @param position    Fingerprint position.
     * @return Extracted fingerprint template.
     * @throws BioSdkException Fingerprint template exception.
     */
    @Override
    public byte[] extractTemplate(final byte[] image, final int width, final int height, final int dpi_x, final int dpi_y, final int position) throws BioSdkException {
        // Arguments are passed in width, height order as received; DefaultProvider.extractTemplate
        // declares height before width, so the order must be checked where they meet.
        return this.sdk.extractTemplate(image, width, height, dpi_x, dpi_y, position);
    }

    /**
     * Matches the specified reference template against the claimed one.
     *
     * @param referenceTemplate Reference fingerprint template.
     * @param claimedTemplate   Claimed fingerprint template.
     * @return Match score for the fingerprint templates.
     * @throws BioSdkException Fingerprint template exception.
     */
    @Override
    public double matchTemplate(final byte[] referenceTemplate, final byte[] claimedTemplate) throws BioSdkException {
        // A null or empty template is rejected by the provider with IllegalArgumentException, not
        // BioSdkException.
        return this.sdk.matchTemplate(referenceTemplate, claimedTemplate);
    }

    /**
     * Initializes the specified scanner with the specified activity and the listener to invoke when initialization
     * is completed.
     *
     * @param activity                  Activity from which this method is invoked.
     * @param initializationListener    Initialization listener.
     */
    @Override
    public void initialize(final Activity activity, final InitializeListener initializationListener) {
        this.scanner.initialize(activity, initializationListener);
    }

    /**
     * Releases the scanner, but the singleton stays set, so a later getInstance returns this same
     * object.
     */
    @Override
    public void deInitialize() {
        this.scanner.deInitialize();
    }

    /**
     * Retrieves the serial number of this scanner.
     *
     * @return Serial number of this scanner.
     * @throws FpScanException Fingerprint scanning exception.
     */
    @Override
    public String getSerialNumber() throws FpScanException {
        return this.scanner.getSerialNumber();
    }

    /**
     * Starts fingerprint image capture on this scanner.
     *
     * @param autoCapture       Capture mode flag.
     * @param captureListener   Capture listener.
     * @throws FpScanException Fingerprint scanning exception.
     */
    @Override
    public void startCapture(final boolean autoCapture, final CaptureListener captureListener) throws FpScanException {
        this.scanner.startCapture(autoCapture, captureListener);
    }

    /**
     * Performs a manual capture of a fingerprint image.
     *
     * @throws FpScanException Fingerprint scanning exception.
     */
    @Override
    public void captureImage() throws FpScanException {
        this.scanner.captureImage();
    }

    /**
     * If a capture is in progress, stops the capture.
     */
    @Override
    public void stopCapture() {
        this.scanner.stopCapture();
    }

    /**
     * Performs calibration on this scanner.
     *
     * @param calibrationMode           Calibration mode.
     * @param calibrationListener       Calibration listener.
     * @throws FpScanException Fingerprint scanning exception.
     */
    @Override
    public void calibrate(final int calibrationMode, final CalibrationListener calibrationListener) throws FpScanException {
        this.scanner.calibrate(calibrationMode, calibrationListener);
    }

    /**
     * Determines if this scanner is currently operational. If true is returned, the scanner is ready to accept
     * other operations; otherwise, not.
     *
     * @return True if the scanner is operational; otherwise, false.
     */
    @Override
    public boolean isInitialized() {
        return this.scanner.isInitialized();
    }

    /**
     * Determines if this scanner is currently connected. If true is returned, the scanner is still physically
     * connected to the device; otherwise, not.
     *
     * @return  True if the scanner is currently connected to the device; otherwise, false.
     */
    @Override
    public boolean isConnected() {
        return this.scanner.isConnected();
    }

    /**
     * Determines if this scanner is currently capturing an image. If true is returned, the scanner is capturing;
     * otherwise, not.
     *
     * @return  True if the scanner is currently capturing an image; otherwise, false.
     */
    @Override
    public boolean isCapturing() {
        return this.scanner.isCapturing();
    }
}
