/*
 * Starts Bluetooth pairing with a device by MAC address and reports success or failure to a
 * BondCallback, using system bond-state broadcasts plus a timeout. Callers construct it, call
 * register() so the receiver sees ACTION_BOND_STATE_CHANGED, then call bond(mac), and later call
 * unregister(). The receiver and bond() share the listener and bondTimer. A BONDING broadcast
 * starts the timer, and a BONDED or NONE broadcast cancels it before reporting.
 */
package com.zenlevex.bluetooth.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zenlevex.bluetooth.util.BtLog;

import java.util.List;

/**
 * 包装系统Api蓝牙连接配对工具类
 *
 */
public class BondHelper {

    private Context context;
    /**
     * 默认配对超时时间30秒
     */
    private int timeoutMillis = 30000;
    /**
     * 配对监听器
     */
    private BondCallback listener;
    /**
     * 蓝牙适配器
     */
    private BluetoothAdapter adapter;

    /**
     * Used only by isBonded to list devices currently connected over GATT.
     */
    private BluetoothManager bluetoothManager;

    /**
     * 配对超时倒计时器，开始配对后在超时时间内未完成配对，认为配对失败
     */
    private CountDownTimer bondTimer;

    /**
     * 配对状态监听器
     */
    private final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        /**
         * 通过判断配对状态，选择不同的操作
         */
        void handleBondState(int state) {
            // Any state other than the three handled ones falls to default and is ignored.
            switch (state) {
                // 配对失败
                case BluetoothDevice.BOND_NONE:
                    Log.d("BluetoothBondEnable", "BOND_NONE");
                    // 配对失败
                    if (bondTimer != null) {
                        bondTimer.cancel();
                    }
                    if (listener != null) {
                        listener.onBondFailed();
                    }
                    break;
                // 已配对
                case BluetoothDevice.BOND_BONDED:
                    Log.d("BluetoothBondEnable", "BOND_BONDED");
                    // 配对成功
                    if (bondTimer != null) {
                        bondTimer.cancel();
                    }
                    if (listener != null) {
                        listener.onBonded();
                    }
                    break;
                case BluetoothDevice.BOND_BONDING:
                    // Builds the timer on the main looper because CountDownTimer schedules through
                    // a Handler tied to the thread that creates it.
                    Log.d("BluetoothBondEnable", "BOND_BONDING");
                    // 正在配对
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The count-down interval equals the whole timeout, so ticks carry no
                            // work; if no BONDED or NONE broadcast cancels the timer within
                            // timeoutMillis, onFinish reports failure.
                            bondTimer = new CountDownTimer(timeoutMillis, timeoutMillis) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    BtLog.logDebug("BluetoothBondEnable", "====>>> onFinish");
                                    if (listener != null) {
                                        listener.onBondFailed();
                                    }
                                }
                            };
                            bondTimer.start();
                        }
                    });
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra(BluetoothDevice.EXTRA_BOND_STATE)) {
                // hasExtra was already checked, so the MIN_VALUE default is only a fallback; it
                // matches no bond state and would be ignored.
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE);
                handleBondState(state);
            } else {
                Log.e("BluetoothBondEnable", "receiver is null or extra is empty");
            }
        }
    };

    /**
     * 注册配对监听器
     */
    public void register() {
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // SYSTEM_HIGH_PRIORITY only affects where this receiver runs among others when the
        // broadcast is delivered in order.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        context.registerReceiver(bondReceiver, intentFilter);
    }

    /**
     * 开始配对
     */
    public void bond(String mac) {
        // getRemoteDevice throws IllegalArgumentException for a malformed address. A true result
        // means pairing started and the outcome arrives through the receiver, so register() must
        // come first; false reports failure at once.
        boolean result = adapter.getRemoteDevice(mac).createBond();
        if (!result) {
            listener.onBondFailed();
        }
    }

    /**
     * 注销配对监听器
     */
    public void unregister() {
        if (context != null && bondReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException if register() was never called,
            // so pair the two calls.
            bondReceiver.setOrderedHint(false);
            context.unregisterReceiver(bondReceiver);
        }
    }

    /**
     * 判断设备是否已连接且已配对
     */
    public boolean isBonded(String mac) {
        // Only devices with a live GATT connection are checked. Example: a bonded device that is
        // not connected yields false, while a connected one whose address matches exactly and
        // whose state is BOND_BONDED yields true.
        List<BluetoothDevice> deviceList = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        for (BluetoothDevice device : deviceList) {
            if (TextUtils.equals(device.getAddress(), mac)) {
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 配对结果监听器。<br>
     * {@link BondCallback#onBonded()}已配对<br>
     * {@link BondCallback#onBondFailed()}配对失败
     */
    public interface BondCallback {
        void onBonded();//已配对

        void onBondFailed();//配对失败
    }

    /**
     * 构造函数
     *
     * @param context       上下文
     * @param timeoutMillis 配对超时时间，从配对开始计算，最小为30000毫秒=30s
     * @param listener      配对的结果监听器
     */
    public BondHelper(Context context, int timeoutMillis, BondCallback listener) {
        this.context = context;
        // Clamps the timeout to at least 30000 ms: 10000 becomes 30000, while 45000 stays 45000.
        this.timeoutMillis = timeoutMillis <= 30000 ? 30000 : timeoutMillis;
        this.listener = listener;
        // getDefaultAdapter returns null on hardware without Bluetooth, and bond() needs a
        // non-null adapter.
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }
}
