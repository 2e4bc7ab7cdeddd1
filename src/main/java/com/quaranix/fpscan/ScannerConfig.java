package com.quaranix.fpscan;

import android.content.Context;

import com.quaranix.fpscan.internal.ScannerDriver;

/**
 * Which scanner driver to use; the default one is the native provider.
 */
public class ScannerConfig {
    private static final ScannerConfig DEFAULT = new ScannerConfig();

    public static ScannerConfig getDefault() {
        return DEFAULT;
    }

    /**
     * Creates the driver, loading its native code.
     *
     * @throws FpScanException Fingerprint scanning exception.
     */
    public ScannerDriver createDriver(final Context context) throws FpScanException {
        return new DefaultProvider(context);
    }
}
