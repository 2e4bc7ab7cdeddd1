/*
 * A callback interface that receives a scanned device's name, MAC address and type.
 */
package com.zenlevex.epaypos.sdk.api;

public abstract interface InnerScanCallback
{
  public abstract void onScanResult(String deviceName, String deviceMac, int deviceType);
}
