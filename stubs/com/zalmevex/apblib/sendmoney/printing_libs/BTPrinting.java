// Stand-in for the Bluetooth thermal-printer SDK's connection (vendor device SDK, not served): a printer that is paired with the phone (one of the Bluetooth adapter's bonded devices) opens and reports open, and takes every byte written to it (their count back); any other address fails to open, and nothing is written until it is open.
package com.zalmevex.apblib.sendmoney.printing_libs;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class BTPrinting {
    private IOCallBack callBack;
    private boolean opened;

    public void SetCallBack(IOCallBack callBack) {
        this.callBack = callBack;
    }

    /** Connects to the paired printer at the Bluetooth address. */
    @SuppressLint("MissingPermission")
    public boolean Open(String address, Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        opened = false;
        if (adapter != null && adapter.isEnabled() && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                opened |= device.getAddress().equalsIgnoreCase(address);
            }
        }
        if (callBack != null) {
            if (opened) {
                callBack.OnOpen();
            } else {
                callBack.OnOpenFailed();
            }
        }
        return opened;
    }

    public boolean IsOpened() {
        return opened;
    }

    /** Bytes written to the printer; -1 when it is not open. */
    public int Write(byte[] data) {
        return IsOpened() ? data.length : -1;
    }

    public void Close() {
        if (opened) {
            opened = false;
            if (callBack != null) {
                callBack.OnClose();
            }
        }
    }
}
