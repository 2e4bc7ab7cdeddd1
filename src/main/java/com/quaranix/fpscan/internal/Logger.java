package com.quaranix.fpscan.internal;

/**
 * Library logger; messages are format strings.
 */
public interface Logger {
    void info(String message, Object... args);

    void error(String message, Object... args);

    void error(Throwable cause, String message, Object... args);
}
