/*
 * Wraps an Android BluetoothDevice with a mode, index, default name, serial number and session
 * key, and passes the bundle between components as a Parcelable. Instances come from
 * BtKeyDeviceBuilder or from CREATOR reading a Parcel. Identity rests only on the wrapped
 * BluetoothDevice, which is what lets the package use these objects as HashMap keys.
 */
package com.zenlevex.bluetooth.key.jkey;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class BtKeyDevice implements Parcelable {

    private final int mode;

    private final BluetoothDevice device;

    private final int index;

    private final String defaultName;

    private final String serialNumber;

    private final String sessionKey;

    /**
     * Reads in the exact order writeToParcel writes: device, mode, index, then the three strings.
     * Changing one side without the other shifts every later field.
     */
    protected BtKeyDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        mode = in.readInt();
        index = in.readInt();
        defaultName = in.readString();
        serialNumber = in.readString();
        sessionKey = in.readString();
    }

    public static final Creator<BtKeyDevice> CREATOR = new Creator<BtKeyDevice>() {
        @Override
        public BtKeyDevice createFromParcel(Parcel in) {
            return new BtKeyDevice(in);
        }

        @Override
        public BtKeyDevice[] newArray(int size) {
            return new BtKeyDevice[size];
        }
    };

    public BluetoothDevice getDevice() {
        return device;
    }

    private BtKeyDevice(BluetoothDevice device, int mode, String defaultName,
                        String serialNumber, int index, String sessionKey) {
        this.device = device;
        this.mode = mode;
        this.defaultName = defaultName;
        this.serialNumber = serialNumber;
        this.index = index;
        this.sessionKey = sessionKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode use only the BluetoothDevice, so two wrappers with different
        // session keys but the same device are equal. A null device makes both throw
        // NullPointerException.
        if (obj instanceof BtKeyDevice) {
            BtKeyDevice that = (BtKeyDevice) obj;
            return this.getDevice().equals(that.getDevice());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        String name = device.getName();
        // A null or empty Bluetooth name falls back to defaultName; e.g. name "" and defaultName
        // "Key" give "Key", a newline, then the address.
        if (TextUtils.isEmpty(name)) name = defaultName;
        return name + "\n" + device.getAddress();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeInt(mode);
        dest.writeInt(index);
        dest.writeString(defaultName);
        dest.writeString(serialNumber);
        dest.writeString(sessionKey);
    }

    public final static class BtKeyDeviceBuilder {

        private int mode;

        private BluetoothDevice device;

        private int index;

        private String defaultName;

        private String serialNumber;

        private String sessionKey;

        public BtKeyDeviceBuilder(BluetoothDevice device) {
            this.device = device;
        }

        /**
         * Only device is ever assigned in this builder, so built objects have mode and index 0 and
         * null strings.
         */
        public BtKeyDevice build() {
            return new BtKeyDevice(device, mode, defaultName, serialNumber, index, sessionKey);
        }
    }
}
