/*
 * Passes bytes received from a device to native code, identifying the device by its hashCode and
 * logging them as hex; connection changes are ignored.
 */
package com.zenlevex.bluetooth.key;

import com.zenlevex.bluetooth.core.device.BaseDevice;
import com.zenlevex.bluetooth.core.device.DataListener;
import com.zenlevex.bluetooth.util.BtLog;
import com.zenlevex.bluetooth.util.HexUtils;
import com.zenlevex.bluetooth.key.ckey.FTBtKeyNativeApi;

public class KeyDataListener implements DataListener {
    @Override
    public void onConnectionChanged(BaseDevice device) {

    }

    @Override
    public synchronized void onDataReceived(BaseDevice device, byte[] buffer, int size) {
        BtLog.logInfo("FT_BT", "RECV:" + HexUtils.bytesToHexRange(buffer, 0, size));
        FTBtKeyNativeApi.native_onRecvData(device.hashCode(), buffer, size);
    }

}
