package com.zenlevex.bluetooth.core.device;

/**
 * Receives the data a connected device sends back, and the loss of its link.
 */
public interface DataListener {
    void onDataReceived(BaseDevice device, byte[] data, int length);

    /**
     * The link closed; a listener still waiting for data stops waiting.
     */
    default void onConnectionBroken(BaseDevice device) {
    }

    default void onConnectionChanged(BaseDevice device) {
    }
}
