package com.zenlevex.bluetooth.core.device;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.zenlevex.bluetooth.model.ConnState;
import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.model.TransportType;

/**
 * 蓝牙设备基类: one remote device found by a scan, over either transport. The wrapped
 * BluetoothDevice is fixed; connecting, sending and releasing are up to the transport.
 */
public abstract class BaseDevice {
    private final BluetoothDevice bluetoothDevice;

    protected BaseDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getAddress() {
        return bluetoothDevice.getAddress();
    }

    public abstract TransportType getDeviceType();

    public abstract String getName();

    public abstract ConnState getState();

    /**
     * Starts connecting; the outcome arrives through stateListener.
     */
    public abstract ResultCode connect(Context context, StateListener stateListener);

    /**
     * Sends requestLength bytes of request in packets of at most packetSize bytes; replies go to
     * dataListener. extra carries what the transport needs (the GATT UUIDs for LE).
     */
    public abstract ResultCode sendData(byte[] request, int requestLength, DataListener dataListener, int packetSize, Object extra);

    public abstract void clearListener();

    /**
     * Called by the connection once it has closed, so the device drops it.
     */
    public abstract void clearConnection();

    public abstract void release();
}
