// Stand-in for the Bluetooth thermal-printer SDK's connection (vendor device SDK, not served): no printer driver ships, so opening always fails and nothing is written.
package com.zalmevex.apblib.sendmoney.printing_libs;

import android.content.Context;

public class BTPrinting {
    private IOCallBack callBack;

    public void SetCallBack(IOCallBack callBack) {
        this.callBack = callBack;
    }

    /** Connects to the printer at the Bluetooth address; false without a driver. */
    public boolean Open(String address, Context context) {
        if (callBack != null) {
            callBack.OnOpenFailed();
        }
        return false;
    }

    public boolean IsOpened() {
        return false;
    }

    /** Bytes written to the printer; -1 when it is not open. */
    public int Write(byte[] data) {
        return IsOpened() ? data.length : -1;
    }

    public void Close() {
        if (callBack != null) {
            callBack.OnClose();
        }
    }
}
