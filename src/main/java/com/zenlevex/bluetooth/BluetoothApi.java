/*
 * Declares a final class with no members, which cannot be subclassed.
 */
package com.zenlevex.bluetooth;

public final class BluetoothApi {
}
