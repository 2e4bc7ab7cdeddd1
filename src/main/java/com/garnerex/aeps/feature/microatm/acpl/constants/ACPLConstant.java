package com.garnerex.aeps.feature.microatm.acpl.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Terminal-information tags and version ids that ACPLHelper reads from the card reader, with the
 * names it logs them under.
 */
public final class ACPLConstant {

    private ACPLConstant() {
    }

    public static final byte[] TAG_DEVICE_SERIAL = {(byte) 0x1F, (byte) 0x71};
    public static final byte[] TAG_BT_NAME = {(byte) 0x1F, (byte) 0x72};
    public static final byte[] TAG_TERMINAL_POWER = {(byte) 0x1F, (byte) 0x73};
    public static final byte[] BLUE_TOOTH_MAC = {(byte) 0x1F, (byte) 0x74};

    /** Log names of the terminal-information tags (keyed by the tag arrays above). */
    public static final Map<byte[], String> TERMINAL_INFO = new HashMap<>();

    /** Log names of the version ids of getVersion. */
    public static final Map<Integer, String> VERSION = new HashMap<>();

    static {
        TERMINAL_INFO.put(TAG_DEVICE_SERIAL, "Device serial number");
        TERMINAL_INFO.put(TAG_BT_NAME, "Bluetooth name");
        TERMINAL_INFO.put(TAG_TERMINAL_POWER, "Battery level");
        TERMINAL_INFO.put(BLUE_TOOTH_MAC, "Bluetooth MAC address");
        VERSION.put(0x00, "SDK version");
        VERSION.put(0x03, "Hardware version");
        VERSION.put(0x04, "Bootloader version");
        VERSION.put(0x12, "Bluetooth version");
    }
}
