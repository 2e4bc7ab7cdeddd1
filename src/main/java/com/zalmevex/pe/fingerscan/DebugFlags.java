package com.zalmevex.pe.fingerscan;

/**
 * Whether the wrappers log their PidOptions and PID data.
 */
public class DebugFlags {

    public static boolean debugEnabled = false;
}
