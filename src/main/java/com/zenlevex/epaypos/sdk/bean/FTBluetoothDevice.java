/*
 * Holds a reader's name, MAC address, transport type and a numeric handle, and derives a model
 * name from the device name when constructed. Apart from the handle, every field is set in the
 * constructor.
 */
package com.zenlevex.epaypos.sdk.bean;

public class FTBluetoothDevice {
    private String deviceName;
    private String deviceMac;
    private int deviceType;
    /**
     * This stays 0 until setDeviceHandler is called. No method in this class reads it other than
     * its getter.
     */
    private long mDeviceHandler;
    private String modelName;

    public FTBluetoothDevice(String deviceName, String deviceMac, int deviceType) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceType = deviceType;
        // modelName is set once here, so a later setDeviceName does not change it. The match
        // ignores case ("ep-01" gives epaypos600), and a null deviceName throws
        // NullPointerException.
        if (deviceName.toUpperCase().startsWith("EP-")) {
            this.modelName = "epaypos600";
        } else {
            this.modelName = "Unknown";
        }
    }

    public long getDeviceHandler() {
        return this.mDeviceHandler;
    }

    public void setDeviceHandler(long mDeviceHandler) {
        this.mDeviceHandler = mDeviceHandler;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getModelName() {
        return this.modelName;
    }

    @Override
    public String toString() {
        // The name and MAC are printed on separate lines, for example in a list of found devices.
        return getDeviceName() + "\n" + getDeviceMac();
    }
}
