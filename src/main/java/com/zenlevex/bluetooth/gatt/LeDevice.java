/*
 * Represents one BLE peripheral found by scanning, and holds at most one GattConnection at a time.
 * connect reuses a connection that is connected or connecting; otherwise it creates and
 * initializes a new one. sendData forwards to that connection when a GattUuids is supplied. The
 * connection clears this object's reference through clearConnection when it tears down, release
 * asks it to disconnect, and instances are built only through Builder.
 */
package com.zenlevex.bluetooth.gatt;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenlevex.bluetooth.model.ConnState;
import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.model.TransportType;
import com.zenlevex.bluetooth.core.env.BleUtils;
import com.zenlevex.bluetooth.core.device.BaseDevice;
import com.zenlevex.bluetooth.core.device.DataListener;
import com.zenlevex.bluetooth.core.device.StateListener;
import com.zenlevex.bluetooth.client.internal.scan.LeScanRecord;
import com.zenlevex.bluetooth.util.BtLog;

import java.util.List;

/**
 * 低功耗 蓝牙设备类
 */
public class LeDevice extends BaseDevice {
    private final String tag = getClass().getSimpleName();

    private BluetoothDevice device;

    private TransportType deviceType;

    private LeScanRecord deviceInfo;

    private int profile;

    private GattConnection connection;
    private DataListener listener;

    private LeDevice(BluetoothDevice device, TransportType deviceType, int profile, LeScanRecord deviceInfo) {
        super(device);
        this.device = device;
        this.deviceType = deviceType;
        this.deviceInfo = deviceInfo;
        this.profile = profile;
    }

    @Override
    public TransportType getDeviceType() {
        return deviceType;
    }

    @Override
    public String getName() {
        // Uses the name from the Bluetooth device first, then the scanned record's name, and
        // otherwise an empty string.
        if (device != null && !TextUtils.isEmpty(device.getName())) {
            return device.getName();
        }

        if (deviceInfo == null) {
            return "";
        }

        return deviceInfo.getDeviceName();
    }

    @Override
    public ConnState getState() {
        // No connection means disconnected, both before the first connect and after teardown.
        if (connection == null) {
            return ConnState.STATE_DISCONNECTED;
        }
        return connection.getState();
    }

    @Override
    public void clearListener() {
        if (connection != null) {
            connection.clearDataListener();
        }
    }

    @Override
    public ResultCode connect(Context context, StateListener stateListener) {
        BtLog.logInfo(tag, "LeBluetoothDevice connect enter");

        // An existing live connection, or one still being set up, is reused; otherwise a new
        // GattConnection replaces the old one.
        if (getState() == ConnState.STATE_CONNECTED || getState() == ConnState.STATE_CONNECTING) {
            return ResultCode.FT_SUCCESS;
        }


        // Availability is checked before anything is created, so a failed check leaves the
        // previous connection reference untouched.
        ResultCode resultCode = BleUtils.checkBtAvailable();

        if (resultCode != ResultCode.FT_SUCCESS) {
            return resultCode;
        }

        if (!BleUtils.isBleSupported(context)) {
            resultCode = ResultCode.FT_BLE_NOT_SUPPORT;
            return resultCode;
        }

        // A fresh GattConnection is built on each attempt, because closeGatt quits the old one's
        // handler thread.
        connection = new GattConnection();

        resultCode = connection.init(context);
        Log.d(tag, "初始化" + resultCode.getCode());
        if (resultCode != ResultCode.FT_SUCCESS) {
            return resultCode;
        }

        // GattConnection.connect sets STATE_CONNECTING, so a second call during setup returns
        // success without starting a new attempt.
        return connection.connect(this, stateListener);

    }

    @Override
    public synchronized ResultCode sendData(byte[] request, int requestLength, DataListener dataListener, int mtu, Object o) {
        if (connection != null) {
            // The last argument must be a GattUuids; any other type, including null, is rejected.
            if (o instanceof GattUuids) {
                // Kept so that release can call onConnectionBroken even after the connection
                // reference has been cleared.
                this.listener = dataListener;
                return connection.sendAndReceive(request, requestLength, mtu, dataListener, (GattUuids) o);
            } else {
                return ResultCode.FT_INVALID_PARAMETER;
            }
        } else {
            return ResultCode.FT_BT_NOT_CONNECTED;
        }
    }


    public List getServices() {
        if (this.connection == null) {
            return null;
        }
        return this.connection.getServices();
    }

    @Override
    public void clearConnection() {
        // Called from GattConnection.closeGatt during teardown.
        this.connection = null;
    }

    @Override
    public void release() {
        // Notifies the last sendData listener first, even when no connection exists.
        if (this.listener != null) {
            this.listener.onConnectionBroken(this);
        }

        if (this.connection != null) {
            // The reference is dropped at once; when the link is connected, the actual close
            // happens later in the connection's callback.
            this.connection.disconnect();
            this.connection = null;
        }
    }

    @Override
    public String toString() {
        return getName() + "\n" + device.getAddress();
    }

    /**
     * 设备构造器
     */
    public static final class Builder {

        private BluetoothDevice device;

        private TransportType deviceType;

        private LeScanRecord deviceInfo;

        private int profile;

        public Builder(BluetoothDevice device) {
            this.device = device;
        }

        public Builder setDeviceType(TransportType transportType) {
            this.deviceType = transportType;
            return this;
        }

        public Builder setDeviceInfo(LeScanRecord deviceInfo) {
            this.deviceInfo = deviceInfo;

            return this;
        }

        /**
         * profile is 0 unless setProfile was called, and deviceType and deviceInfo stay null
         * unless set.
         */
        public LeDevice build() {
            return new LeDevice(device, deviceType, profile, deviceInfo);
        }

        public Builder setProfile(int profile) {
            this.profile = profile;
            return this;
        }
    }
}
