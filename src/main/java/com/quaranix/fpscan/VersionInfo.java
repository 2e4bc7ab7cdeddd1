package com.quaranix.fpscan;

/**
 * Version of this scanner SDK.
 */
final class VersionInfo {
    private static final String VERSION = "1.0";

    private VersionInfo() {
    }

    static String getVersion() {
        return VERSION;
    }
}
