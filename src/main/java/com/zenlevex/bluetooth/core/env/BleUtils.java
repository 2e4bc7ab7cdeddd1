package com.zenlevex.bluetooth.core.env;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import com.zenlevex.bluetooth.model.ResultCode;

/**
 * 蓝牙环境检测: whether this phone has Bluetooth, BLE, and whether Bluetooth is on.
 */
public final class BleUtils {
    private BleUtils() {
    }

    /**
     * FT_BT_NOT_SUPPORT without an adapter, FT_BT_NOT_ENABLED while it is off, else FT_SUCCESS.
     */
    public static ResultCode checkBtAvailable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return ResultCode.FT_BT_NOT_SUPPORT;
        }
        return adapter.isEnabled() ? ResultCode.FT_SUCCESS : ResultCode.FT_BT_NOT_ENABLED;
    }

    public static boolean isBleSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
