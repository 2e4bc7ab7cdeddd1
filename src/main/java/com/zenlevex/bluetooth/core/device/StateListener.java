package com.zenlevex.bluetooth.core.device;

import com.zenlevex.bluetooth.model.ConnState;
import com.zenlevex.bluetooth.model.DisconnectReason;

/**
 * Connection state changes of a device; reason is null for STATE_CONNECTED.
 */
public interface StateListener {
    void onStateChanged(BaseDevice device, ConnState state, DisconnectReason reason);
}
