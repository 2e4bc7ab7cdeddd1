/*
 * Names three ways a link ends: a cancelled connect, a failed connect, or a disconnect.
 */
package com.zenlevex.bluetooth.model;

public enum DisconnectReason {
    CONNECT_CANCEL,
    CONNECT_FAIL,
    DISCONNECT
}
