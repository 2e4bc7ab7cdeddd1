/*
 * Drives one classic Bluetooth device over an RFCOMM socket to the serial port service. connect
 * marks the device CONNECTING, then a worker thread opens the socket, reports CONNECTED and stays
 * in read until the stream ends, while sendData writes on the caller's thread. The socket, data
 * listener and state are shared between threads, and every state change is posted to the state
 * listener on the main looper.
 */
package com.zenlevex.bluetooth.core.device.classic;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenlevex.bluetooth.core.device.BaseDevice;
import com.zenlevex.bluetooth.core.device.DataListener;
import com.zenlevex.bluetooth.core.device.StateListener;
import com.zenlevex.bluetooth.core.env.BleUtils;
import com.zenlevex.bluetooth.model.ConnState;
import com.zenlevex.bluetooth.model.DisconnectReason;
import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.model.TransportType;
import com.zenlevex.bluetooth.util.BtLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * 经典蓝牙设备: a classic device reached over an RFCOMM (serial port profile) socket. Connecting and
 * reading run on a thread of their own; state changes are reported on the main looper.
 */
@SuppressLint("MissingPermission")
public class BtDevice extends BaseDevice {
    /**
     * Well-known serial port profile UUID; the remote device must offer this service record for
     * the socket to connect.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final String tag = getClass().getSimpleName();
    private final TransportType transportType;
    private final short rssi;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts DISCONNECTED; written by connect, the worker thread and release, and read by getState
     * and sendData from any thread.
     */
    private volatile ConnState state = ConnState.STATE_DISCONNECTED;
    private volatile BluetoothSocket socket;
    private volatile DataListener dataListener;
    /**
     * Set only by connect and never cleared, so a released device still reports later state
     * changes to the last listener.
     */
    private StateListener stateListener;

    private BtDevice(BluetoothDevice device, TransportType transportType, short rssi) {
        super(device);
        this.transportType = transportType;
        this.rssi = rssi;
    }

    @Override
    public TransportType getDeviceType() {
        return transportType;
    }

    @Override
    public String getName() {
        String name = getBluetoothDevice().getName();
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public ConnState getState() {
        return state;
    }

    @Override
    public ResultCode connect(Context context, StateListener stateListener) {
        BtLog.logInfo(tag, "connect enter, rssi " + rssi);
        // A second call while connecting or connected returns success without starting another
        // thread or replacing the state listener.
        if (state == ConnState.STATE_CONNECTED || state == ConnState.STATE_CONNECTING) {
            return ResultCode.FT_SUCCESS;
        }
        if (stateListener == null) {
            return ResultCode.FT_INVALID_PARAMETER;
        }
        ResultCode resultCode = BleUtils.checkBtAvailable();
        if (resultCode != ResultCode.FT_SUCCESS) {
            return resultCode;
        }
        this.stateListener = stateListener;
        setState(ConnState.STATE_CONNECTING, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket s;
                try {
                    BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                    s = getBluetoothDevice().createRfcommSocketToServiceRecord(SPP_UUID);
                    // The socket is published before connect blocks, so release from another
                    // thread can close it and end the attempt with an IOException.
                    socket = s;
                    s.connect();
                } catch (IOException e) {
                    BtLog.logError(tag, "connect failed: " + e);
                    closeSocket();
                    setState(ConnState.STATE_DISCONNECTED, DisconnectReason.CONNECT_FAIL);
                    return;
                }
                setState(ConnState.STATE_CONNECTED, null);
                read(s);
            }
        }, "BtDevice-" + getAddress()).start();
        return ResultCode.FT_SUCCESS;
    }

    /**
     * Hands each block the device sends to the current data listener, until the socket closes.
     */
    private void read(BluetoothSocket s) {
        // Each block delivered is a copy of exactly n bytes, so the listener may keep it while the
        // buffer is reused; one reply can arrive split over several blocks.
        byte[] buffer = new byte[1024];
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                // The listener is read again for each block, so a listener set by a later sendData
                // receives the replies that follow.
                DataListener listener = dataListener;
                if (n > 0 && listener != null) {
                    listener.onDataReceived(this, Arrays.copyOf(buffer, n), n);
                }
            }
        } catch (IOException e) {
            BtLog.logInfo(tag, "read ended: " + e);
        }
        // Cleanup runs only if this socket is still the current one; after release or
        // clearConnection the field no longer holds it, and this thread ends without a second
        // broken-link call or state change.
        if (socket == s) {
            DataListener listener = dataListener;
            closeSocket();
            if (listener != null) {
                listener.onConnectionBroken(this);
            }
            setState(ConnState.STATE_DISCONNECTED, DisconnectReason.DISCONNECT);
        }
    }

    @Override
    public synchronized ResultCode sendData(byte[] request, int requestLength, DataListener dataListener, int packetSize, Object extra) {
        BluetoothSocket s = socket;
        if (state != ConnState.STATE_CONNECTED || s == null) {
            return ResultCode.FT_BT_NOT_CONNECTED;
        }
        // Rejects a null request, a length beyond the array and a non-positive packet size, which
        // would make the loop below never advance.
        if (request == null || requestLength > request.length || packetSize <= 0) {
            return ResultCode.FT_INVALID_PARAMETER;
        }
        this.dataListener = dataListener;
        try {
            OutputStream out = s.getOutputStream();
            // Writes in packetSize slices: 10 bytes with packetSize 4 go out as 4, 4 and 2.
            for (int i = 0; i < requestLength; i += packetSize) {
                out.write(request, i, Math.min(packetSize, requestLength - i));
            }
            out.flush();
        } catch (IOException e) {
            BtLog.logError(tag, "send failed: " + e);
            return ResultCode.FT_SEND_DATA_FAIL;
        }
        return ResultCode.FT_SUCCESS;
    }

    @Override
    public void clearListener() {
        dataListener = null;
    }

    @Override
    public void clearConnection() {
        // Drops the reference without closing the socket; the read thread then treats its socket
        // as no longer current.
        socket = null;
    }

    @Override
    public void release() {
        DataListener listener = dataListener;
        // open is taken before closing, so DISCONNECTED is reported only when a socket existed at
        // the time of release.
        boolean open = socket != null;
        closeSocket();
        if (listener != null) {
            listener.onConnectionBroken(this);
        }
        if (open) {
            setState(ConnState.STATE_DISCONNECTED, DisconnectReason.DISCONNECT);
        }
    }

    private void closeSocket() {
        BluetoothSocket s = socket;
        // The field is cleared before close, so the read thread, woken by the close, sees its
        // socket is no longer current and skips its own cleanup.
        clearConnection();
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                BtLog.logError(tag, "close failed: " + e);
            }
        }
    }

    /**
     * The state changes at once on the calling thread, while the listener is called later on the
     * main looper with the values captured here.
     */
    private void setState(final ConnState newState, final DisconnectReason reason) {
        state = newState;
        final StateListener listener = stateListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(BtDevice.this, newState, reason);
                }
            });
        }
    }

    /**
     * 设备构造器
     */
    public static final class Builder {
        private final BluetoothDevice device;
        private TransportType transportType;
        private short rssi;

        public Builder(BluetoothDevice device) {
            this.device = device;
        }

        public Builder setTransportType(TransportType transportType) {
            this.transportType = transportType;
            return this;
        }

        public Builder setRssi(short rssi) {
            this.rssi = rssi;
            return this;
        }

        public BtDevice build() {
            return new BtDevice(device, transportType, rssi);
        }
    }
}
