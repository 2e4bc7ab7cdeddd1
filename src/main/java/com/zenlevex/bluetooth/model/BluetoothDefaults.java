/*
 * Declares a public class with no fields or methods.
 */
package com.zenlevex.bluetooth.model;

public class BluetoothDefaults {
}
