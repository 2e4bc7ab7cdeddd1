// Stand-in for the Bluetooth thermal-printer SDK's connection callback (vendor device SDK, not served).
package com.zalmevex.apblib.sendmoney.printing_libs;

public interface IOCallBack {
    void OnOpen();

    void OnOpenFailed();

    void OnClose();
}
