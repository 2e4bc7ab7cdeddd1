/*
 * Holds the int error codes returned to SDK callers and translates Bluetooth key error enums into
 * them. The last block gives Bluetooth conditions their own names on top of values already used in
 * the list above. matchErrorCode is the only method: it takes an FTBtKeyErrCode, picks a constant
 * through a switch, and falls back to SCARD_F_INTERNAL_ERROR for any enum constant it does not
 * list.
 */
package com.zenlevex.epaypos.sdk.api;

import com.zenlevex.bluetooth.key.FTBtKeyErrCode;

/**
 * Introduction: Error code of java SDK for ePayPOS, which can be seen as some extension of Windows smart
 * card error codes.
 */
public class FTPosUserErrCode {
    /**
     * Zero means success. Every other code here has bit 31 set, so as a Java int it is negative;
     * e.g. 0x80100001 is -2146435071.
     */
    public final static int SCARD_S_SUCCESS = 0;
    public final static int SCARD_F_INTERNAL_ERROR = 0x80100001;
    public final static int SCARD_E_CANCELLED = 0x80100002;
    public final static int SCARD_E_INVALID_HANDLE = 0x80100003;
    public final static int SCARD_E_INVALID_PARAMETER = 0x80100004;
    public final static int SCARD_E_INVALID_TARGET = 0x80100005;
    public final static int SCARD_E_NO_MEMORY = 0x80100006;
    public final static int SCARD_F_WAITED_TOO_int = 0x80100007;
    public final static int SCARD_E_INSUFFICIENT_BUFFER = 0x80100008;
    public final static int SCARD_E_UNKNOWN_READER = 0x80100009;
    public final static int SCARD_E_TIMEOUT = 0x8010000A;
    public final static int SCARD_E_SHARING_VIOLATIO = 0x8010000B;
    public final static int SCARD_E_NO_SMARTCARD = 0x8010000C;
    public final static int SCARD_E_UNKNOWN_CARD = 0x8010000D;
    public final static int SCARD_E_CANT_DISPOSE = 0x8010000E;
    public final static int SCARD_E_PROTO_MISMATCH = 0x8010000F;
    public final static int SCARD_E_NOT_READY = 0x80100010;
    public final static int SCARD_E_INVALID_VALUE = 0x80100011;
    public final static int SCARD_E_SYSTEM_CANCELLED = 0x80100012;
    public final static int SCARD_F_COMM_ERROR = 0x80100013;
    public final static int SCARD_F_UNKNOWN_ERROR = 0x80100014;
    public final static int SCARD_E_INVALID_ATR = 0x80100015;
    public final static int SCARD_E_NOT_TRANSACTED = 0x80100016;
    public final static int SCARD_E_READER_UNAVAILABLE = 0x80100017;
    public final static int SCARD_P_SHUTDOWN = 0x80100018;
    public final static int SCARD_E_PCI_TOO_SMALL = 0x80100019;
    public final static int SCARD_E_READER_UNSUPPORTED = 0x8010001A;
    public final static int SCARD_E_DUPLICATE_READER = 0x8010001B;
    public final static int SCARD_E_CARD_UNSUPPORTED = 0x8010001C;
    public final static int SCARD_E_NO_SERVICE = 0x8010001D;
    public final static int SCARD_E_SERVICE_STOPPED = 0x8010001E;
    public final static int SCARD_E_UNEXPECTED = 0x8010001F;
    public final static int SCARD_E_UNSUPPORTED_FEATURE = 0x8010001F;
    public final static int SCARD_E_ICC_INSTALLATION = 0x80100020;
    public final static int SCARD_E_ICC_CREATEORDER = 0x80100021;
    public final static int SCARD_E_DIR_NOT_FOUND = 0x80100023;
    public final static int SCARD_E_FILE_NOT_FOUND = 0x80100024;
    public final static int SCARD_E_NO_DIR = 0x80100025;
    public final static int SCARD_E_NO_FILE = 0x80100026;
    public final static int SCARD_E_NO_ACCESS = 0x80100027;
    public final static int SCARD_E_WRITE_TOO_MANY = 0x80100028;
    public final static int SCARD_E_BAD_SEEK = 0x80100029;
    public final static int SCARD_E_INVALID_CHV = 0x8010002A;
    public final static int SCARD_E_UNKNOWN_RES_MNG = 0x8010002B;
    public final static int SCARD_E_NO_SUCH_CERTIFICATE = 0x8010002C;
    public final static int SCARD_E_CERTIFICATE_UNAVAILABLE = 0x8010002D;
    public final static int SCARD_E_NO_READERS_AVAILABLE = 0x8010002E;
    public final static int SCARD_E_COMM_DATA_LOST = 0x8010002F;
    public final static int SCARD_E_NO_KEY_CONTAINER = 0x80100030;
    public final static int SCARD_E_SERVER_TOO_BUSY = 0x80100031;
    public final static int SCARD_W_UNSUPPORTED_CARD = 0x80100065;
    public final static int SCARD_W_UNRESPONSIVE_CARD = 0x80100066;
    public final static int SCARD_W_UNPOWERED_CARD = 0x80100067;
    public final static int SCARD_W_RESET_CARD = 0x80100068;
    public final static int SCARD_W_REMOVED_CARD = 0x80100069;
    public final static int SCARD_W_SECURITY_VIOLATION = 0x8010006A;
    public final static int SCARD_W_WRONG_CHV = 0x8010006B;
    public final static int SCARD_W_CHV_BLOCKED = 0x8010006C;
    public final static int SCARD_W_EOF = 0x8010006D;
    public final static int SCARD_W_CANCELLED_BY_USER = 0x8010006E;
    public final static int SCARD_W_CARD_NOT_AUTHENTICATED = 0x8010006F;

    /**
     * These Bluetooth names reuse values from the list above: SCARD_E_DISCONNECTED equals
     * SCARD_E_INVALID_HANDLE (0x80100003), and SCARD_E_FAIL_TO_CONNECT equals
     * SCARD_E_INVALID_TARGET (0x80100005). A caller comparing the int therefore matches both
     * names, and both labels cannot appear as cases in one switch.
     */
    public final static int SCARD_E_DISCONNECTED = 0x80100003;
    public final static int SCARD_E_FAIL_TO_CONNECT = 0x80100005;
    public final static int SCARD_E_NOT_SUPPORT_BLE = 0x80100002;
    public final static int SCARD_E_PHONE_BT_CLOSE = 0x80100006;
    public final static int SCARD_E_BT_STATE_CONNECTING = 0x80100007;

    /**
     * Translates a Bluetooth key error into one of the int codes above. For example,
     * FT_BTkey_CONNECT_FAILED returns SCARD_E_FAIL_TO_CONNECT, 0x80100005, while
     * FT_BTkey_NOT_CONNECTED and FT_BTkey_CONNECTION_BROKEN both return SCARD_E_DISCONNECTED.
     */
    public static int matchErrorCode(FTBtKeyErrCode errCode) {
        // Starts as the fallback, so any enum constant without a case below comes back as
        // SCARD_F_INTERNAL_ERROR.
        int ret = SCARD_F_INTERNAL_ERROR;
        // A switch over a null enum throws NullPointerException, so errCode must not be null.
        switch (errCode) {
            case FT_BTkey_NOT_CONNECTED:
                ret = SCARD_E_DISCONNECTED;
                break;
            // An already connected key is reported with the connecting code,
            // SCARD_E_BT_STATE_CONNECTING.
            case FT_BTKey_ALREADY_CONNECTED:
                ret = SCARD_E_BT_STATE_CONNECTING;
                break;
            case FT_BTkey_BT_NOT_ENABLED:
                ret = SCARD_E_PHONE_BT_CLOSE;
                break;
            // No break separates these labels, so both unsupported cases share
            // SCARD_E_NOT_SUPPORT_BLE.
            case FT_BTkey_BT_NOT_SUPPORT:
            case FT_BTkey_BLE_NOT_SUPPORT:
                ret = SCARD_E_NOT_SUPPORT_BLE;
                break;
            // A receive timeout and a failed device search both return SCARD_E_TIMEOUT, so the int
            // alone cannot tell them apart.
            case FT_BTkey_RECV_DATA_TIMEOUT:
                ret = SCARD_E_TIMEOUT;
                break;
            case FT_BTkey_FIND_DEVICE_FAILED:
                ret = SCARD_E_TIMEOUT;
                break;
            case FT_BTkey_PARA_ERR:
                ret = SCARD_E_INVALID_PARAMETER;
                break;
            case FT_BTkey_CONNECTION_BROKEN:
                ret = SCARD_E_DISCONNECTED;
                break;

            case FT_BTkey_CONNECT_FAILED:
                ret=SCARD_E_FAIL_TO_CONNECT;
                break;
        }
        return ret;
    }
}
