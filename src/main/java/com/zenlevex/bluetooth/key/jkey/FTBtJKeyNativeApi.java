/*
 * Static native methods returning int; calling any before its library loads throws
 * UnsatisfiedLinkError.
 */
package com.zenlevex.bluetooth.key.jkey;

public class FTBtJKeyNativeApi {
	public static native int native_dataAnalyzer(byte[] dataBuffer,int structDataLen);

	public static native int native_recvData(byte[] buffer,int bufferLen);

	public static native int native_connectChange(int connState);
}
