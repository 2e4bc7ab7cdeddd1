/*
 * Names the four connection states: connected, connecting, disconnected and disconnecting.
 */
package com.zenlevex.bluetooth.model;

public enum ConnState {
    STATE_CONNECTED,
    STATE_CONNECTING,
    STATE_DISCONNECTED,
    STATE_DISCONNECTING,
}
