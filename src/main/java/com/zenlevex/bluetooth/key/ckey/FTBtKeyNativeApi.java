/*
 * Declares the native functions through which the Java layer reports scan events, dropped
 * connections and received data.
 */
package com.zenlevex.bluetooth.key.ckey;

public class FTBtKeyNativeApi {
    public static native void native_scanCallback(int event, String name, String address);

    public static native void native_onConnectionBroken(int handles, String name, String address);

    public static native void native_onRecvData(int curCh, byte[] recvBuff, int recvLen);

}
