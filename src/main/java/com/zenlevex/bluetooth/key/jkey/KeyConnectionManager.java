/*
 * Deprecated holder of state shared by ConnectionStateListener and ScanCallbackAdapter, which read
 * and write these package fields directly.
 */
package com.zenlevex.bluetooth.key.jkey;

import android.content.Context;

import com.zenlevex.bluetooth.core.device.StateListener;

import java.util.HashMap;

@Deprecated
public class KeyConnectionManager implements KeyManagerApi {
    BtKeyDevice currentDevice;
    KeyEventCallback callback;
    int retryCount;
    static Context context;

    HashMap keyMap;
    HashMap connectionMap;
    HashMap deviceMap;

    StateListener connector;
}
