package com.quaranix.fpscan;

/**
 * Defines the initialization listener called by the fingerprint scanner to notify the end of the initialization process.
 */
public interface InitializeListener {
    /**
     * Called to notify the completion of the scanner initialization.
     *
     * @param initialized   True if the scanner was successfully initialized; otherwise, false.
     * @param errorMessage  Error message.
     */
    void initializationCompleted(boolean initialized, String errorMessage);
}
