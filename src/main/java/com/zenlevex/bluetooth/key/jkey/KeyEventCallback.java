/*
 * Receives connection progress and errors per BtKeyDevice; ConnectionStateListener drives these
 * calls.
 */
package com.zenlevex.bluetooth.key.jkey;

import com.zenlevex.bluetooth.key.FTBtKeyErrCode;

public interface KeyEventCallback {
    public void onConnected(BtKeyDevice device);

    public void onError(BtKeyDevice device, FTBtKeyErrCode code);

    public void onConnecting(BtKeyDevice device);
}
