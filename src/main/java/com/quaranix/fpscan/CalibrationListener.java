package com.quaranix.fpscan;

/**
 * Defines the calibration listener called by the fingerprint scanner to notify the end of the calibration process.
 */
public interface CalibrationListener {
    /**
     * Called to notify the completion of the scanner calibration.
     *
     * @param error        Error code. Zero means that no errors occurred.
     * @param errorMessage Error message.
     */
    void calibrationCompleted(int error, String errorMessage);
}
