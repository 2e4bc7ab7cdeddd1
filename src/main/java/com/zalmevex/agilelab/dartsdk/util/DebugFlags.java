package com.zalmevex.agilelab.dartsdk.util;

/**
 * Switches the SDK's debug logging; off unless the host app turns it on.
 */
public final class DebugFlags {

    public static boolean enabled = false;

    private DebugFlags() {
    }
}
