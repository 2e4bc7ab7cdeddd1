/*
 * Exposes a C-style Bluetooth key API in which each ftBTKeyComm_ method returns an integer code
 * taken from FTBtKeyErrCode, and events are pushed to native code through FTBtKeyNativeApi.
 * Initialize must run first because it registers the Bluetooth state receiver and creates the two
 * device maps. StartScan fills scanedDevMap by MAC; Connect looks a MAC up there and, once
 * connected, files the device in connectedDevMap under an integer handle, which the send,
 * disconnect and status calls all take. Connect blocks on this object's monitor until its state
 * listener stores connectResult and notifies, and SendAndRecvSync blocks on a
 * FTBtKeyRecvSyncHelper future.
 */
package com.zenlevex.bluetooth.key.ckey;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.zenlevex.bluetooth.model.BondHelper;
import com.zenlevex.bluetooth.model.ConnState;
import com.zenlevex.bluetooth.model.DisconnectReason;
import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.model.TransportType;
import com.zenlevex.bluetooth.core.env.BleUtils;
import com.zenlevex.bluetooth.core.env.BtStateReceiver;
import com.zenlevex.bluetooth.core.env.LocationChecker;
import com.zenlevex.bluetooth.core.device.BaseDevice;
import com.zenlevex.bluetooth.core.device.DataListener;
import com.zenlevex.bluetooth.core.device.StateListener;
import com.zenlevex.bluetooth.gatt.GattUuids;
import com.zenlevex.bluetooth.gatt.LeDevice;
import com.zenlevex.bluetooth.key.FTBtKeyErrCode;
import com.zenlevex.bluetooth.key.FTBtKeyRecvSyncHelper;
import com.zenlevex.bluetooth.key.KeyDataListener;
import com.zenlevex.bluetooth.key.KeyUuids;
import com.zenlevex.bluetooth.scan.ScanCallback2;
import com.zenlevex.bluetooth.scan.ScanFilter;
import com.zenlevex.bluetooth.scan.ScanManager;
import com.zenlevex.bluetooth.util.BtLog;
import com.zenlevex.bluetooth.util.HexUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 蓝牙ckey接口类。
 *
 */
@Keep
public class FTBluetoothKey {
    private static final String TAG = "FTBluetoothKey";
    private static final String SDK_VERSION = "2.0.18.0719";

    /**
     * Values of StartScan's commType: 3 selects classic Bluetooth and 4 selects Bluetooth LE; any
     * other value is a parameter error.
     */
    private static final int FT_COMMTYPE_BT3 = 3;
    private static final int FT_COMMTYPE_BT4 = 4;

    /**
     * How many reconnects a CONNECT_FAIL callback may start during one Connect; with 2, a device
     * gets at most three connection attempts before Connect reports failure.
     */
    private static final int RECONNECT_TIMES = 2;
    /**
     * Receive wait in milliseconds used by SendAndRecvSync when the caller passes a timeout of
     * zero or less.
     */
    private static final int DEFAULT_TIMEOUT_MS = 2000;

    /**
     * 蓝牙低功耗发送数据时数据包大小
     */
    private static final int BLE_PACKAGE_SIZE = 20;

    /**
     * 蓝牙经典传输发送数据包大小
     */
    private static final int CLASSIC_BUFFER_SIZE = 1024;

    private BtStateReceiver btStateChangedReceiver;

    private Context mContext;
    /**
     * Retries left for the current connect; the listener decrements it per retry and resets it on
     * each final outcome, and CancelConnect, Disconnect and Finalize set it to 0 so a later
     * CONNECT_FAIL callback does not reconnect.
     */
    private int reConnectTimes = RECONNECT_TIMES;

    /**
     * Devices from the latest scan, keyed by MAC address; Connect and CancelConnect look devices
     * up here.
     */
    private Map<String, BaseDevice> scanedDevMap;
    /**
     * Connected devices keyed by the handle Connect writes to handles[0], which is the device's
     * hashCode; the listener removes an entry when the device reports a DISCONNECT.
     */
    private Map<Integer, BaseDevice> connectedDevMap;
    /**
     * Result slot for Connect: null while a connect is pending, then set by the state listener
     * before it notifies the waiting thread.
     */
    private FTBtKeyErrCode connectResult = FTBtKeyErrCode.FT_BTkey_OTHER_ERROR;

    /**
     * Monitor that the bond callbacks notify to end checkBlePermission's wait.
     */
    private Object mBondLock = new Object();


    public FTBluetoothKey(Context context) {
        mContext = context;
    }

    /**
     * Registers a BondHelper, starts bonding only if the address is not yet bonded, and then
     * blocks on mBondLock until onBonded or onBondFailed notifies; it returns false only when
     * onBondFailed ran, and an interrupt ends the wait without changing the result.
     */
    private synchronized boolean checkBlePermission(BluetoothDevice bluetoothDevice) {
        AtomicBoolean boondErr = new AtomicBoolean(false);
        BondHelper bondHelper = new BondHelper(mContext.getApplicationContext(), 30000, new BondHelper.BondCallback() {
            @Override
            public void onBonded() {
                BtLog.logInfo(TAG, "bond success");
                synchronized (mBondLock) {
                    mBondLock.notify();
                }
            }

            @Override
            public void onBondFailed() {
                BtLog.logError(TAG, "bond fail");
                boondErr.set(true);
                synchronized (mBondLock) {
                    mBondLock.notify();
                }
            }
        });
        bondHelper.register();
        if (!bondHelper.isBonded(bluetoothDevice.getAddress())) {
            Log.e(TAG, "未配对");
            bondHelper.bond(bluetoothDevice.getAddress());
            try {
                synchronized (mBondLock) {
                    mBondLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (boondErr.get()) {
                bondHelper.unregister();
                return false;
            }
        }

        bondHelper.unregister();
        return true;
    }

    /**
     * 设置蓝牙参数并调用底层发送接收接口
     * 若参数设置不符合规范则仍执行发送接收，由蓝牙底层返回错误
     *
     * @param dev        待操作连接设备
     * @param data       待发送数据
     * @param dataLength 待发送数据长度
     * @param listener   接收数据回调
     */
    private synchronized FTBtKeyErrCode sendDataAsync(BaseDevice dev, byte[] data, int dataLength, DataListener listener) {
        GattUuids uuids = null;
        int buffSize = CLASSIC_BUFFER_SIZE;
        // LE links send 20-byte packets and need a service that KeyUuids.selectService accepts;
        // classic links use a 1024-byte buffer and no GATT UUIDs, so uuids stays null.
        if (dev.getDeviceType() == TransportType.BLUETOOTH_LE) {
            buffSize = BLE_PACKAGE_SIZE;

            // 查找匹配的服务和特征组合
            if (!KeyUuids.selectService(((LeDevice) dev).getServices())) {
                return FTBtKeyErrCode.FT_BTkey_MATCH_UUID_FAIL;
            }
            // 找到匹配组合，设置所使用的服务、特征，进行数据通信
            uuids = new GattUuids(
                    KeyUuids.serviceUuid,null,
                    KeyUuids.serviceUuid,
                    KeyUuids.writeUuid,
                    null,
                    KeyUuids.configUuid,
                    KeyUuids.cccdUuid
            );
        }

        // sendData routes incoming replies to listener, and its ResultCode is translated into the
        // key error code set.
        ResultCode result = dev.sendData(data, dataLength, listener, buffSize, uuids);
        return FTBtKeyErrCode.mapErrorCode(result.getCode());
    }

    public int ftBTKeyComm_CancelConnect(String deviceMac) {
        FTBtKeyErrCode result = FTBtKeyErrCode.FT_BTKey_SUCCESS;
        if (TextUtils.isEmpty(deviceMac)) {
            result = FTBtKeyErrCode.FT_BTkey_PARA_ERR;
        } else {
            // Only devices found by the current scan can be cancelled; a MAC not in scanedDevMap
            // is a parameter error.
            BaseDevice dev = scanedDevMap.get(deviceMac);
            if (dev!=null) {
                // Wakes any thread waiting on the device's own monitor, then zeroes the retry
                // count before release so a CONNECT_FAIL callback does not start a reconnect.
                synchronized (dev) {
                    dev.notify();
                }
                reConnectTimes = 0;
                dev.release();
            } else {
                result = FTBtKeyErrCode.FT_BTkey_PARA_ERR;
            }
        }
        return result.getValue();
    }

    /**
     * Unlike Initialize, this also checks BLE support, and it uses the passed context rather than
     * mContext.
     */
    public int ftBTKeyComm_CheckBtEnv(Context context) {
        FTBtKeyErrCode result = FTBtKeyErrCode.FT_BTKey_SUCCESS;
        ResultCode btAvailableRes = BleUtils.checkBtAvailable();
        // Reports the Bluetooth availability error first, then "BLE not supported"; otherwise the
        // location check decides the result.
        if (btAvailableRes != ResultCode.FT_SUCCESS) {
            result = FTBtKeyErrCode.mapErrorCode(btAvailableRes.getCode());
        } else if (!BleUtils.isBleSupported(context)) {
            result = FTBtKeyErrCode.mapErrorCode(ResultCode.FT_BLE_NOT_SUPPORT.getCode());
        } else {
            if (!LocationChecker.isLocationEnabled(context)) {
                result = FTBtKeyErrCode.FT_BTkey_LOCATION_UNAUTHORIZE;
            }
        }

        return result.getValue();
    }

    public int ftBTKeyComm_Connect(final String deviceMac, final int[] handles, int timeout) {
        FTBtKeyErrCode result;
        if (TextUtils.isEmpty(deviceMac)) {
            return FTBtKeyErrCode.FT_BTkey_PARA_ERR.getValue();
        } else {
            BaseDevice dev = scanedDevMap.get(deviceMac);
            if (dev==null) {
                return FTBtKeyErrCode.FT_BTkey_PARA_ERR.getValue();
            }
            Log.e("线程ID", "ID:"+Thread.currentThread().getId() );

            // null marks the connect as pending; the wait loop below runs until the listener
            // replaces it.
            connectResult = null;
            ResultCode retStatus = dev.connect(mContext, new StateListener() {
                @Override
                public void onStateChanged(BaseDevice device, ConnState state, DisconnectReason reason) {
                    if (device == null || device.getBluetoothDevice() == null) {
                        return;
                    }
                    switch (state) {
                        case STATE_CONNECTING:
                            Log.e(TAG, "STATE_CONNECTING");
                            break;
                        case STATE_CONNECTED:
                            Log.e(TAG, "STATE_CONNECTED");
                            reConnectTimes = RECONNECT_TIMES;
                            // 设置连接设备的连接句柄
                            handles[0] = device.hashCode();
                            if (connectedDevMap!=null) {
                                connectedDevMap.put(device.hashCode(), device);
                            }
                            connectResult = FTBtKeyErrCode.FT_BTKey_SUCCESS;
                            synchronized (FTBluetoothKey.this) {
                                FTBluetoothKey.this.notify();
                            }
                            break;
                        case STATE_DISCONNECTED:
                            Log.e(TAG, "STATE_DISCONNECTED");
                            // 区分断开连接 和 连接失败重连
                            if (reason == DisconnectReason.DISCONNECT) {
                                reConnectTimes = RECONNECT_TIMES;
                                connectedDevMap.remove(device.hashCode());
                                connectResult = FTBtKeyErrCode.FT_BTkey_CONNECTION_BROKEN;
                                FTBtKeyNativeApi.native_onConnectionBroken(device.hashCode(),device.getName(),device.getBluetoothDevice().getAddress());
                                synchronized (FTBluetoothKey.this) {
                                    FTBluetoothKey.this.notify();
                                }
                            } else if (reason == DisconnectReason.CONNECT_FAIL) {
                                // Example with RECONNECT_TIMES 2: the first failure reconnects and
                                // leaves 1, the second leaves 0, and the third reports
                                // CONNECT_FAILED; a reconnect call that does not return FT_SUCCESS
                                // also ends retrying at once.
                                if (reConnectTimes > 0) {
                                    // 连接失败重连
                                    ResultCode reStatus = device.connect(mContext, this);
                                    if (reStatus == ResultCode.FT_SUCCESS) {
                                        reConnectTimes--;
                                        break;
                                    }
                                }
                                reConnectTimes = RECONNECT_TIMES;
                                connectResult = FTBtKeyErrCode.FT_BTkey_CONNECT_FAILED;
                                synchronized (FTBluetoothKey.this) {
                                    FTBluetoothKey.this.notify();
                                }
                            }
                            break;
                        case STATE_DISCONNECTING:
                            Log.e(TAG, "STATE_DISCONNECTING");
                            break;
                        default:
                            break;
                    }
                }

            });
            result = FTBtKeyErrCode.mapErrorCode(retStatus.getCode());
            // A connect call that fails to start returns its mapped code without waiting.
            if (retStatus == ResultCode.FT_SUCCESS) {
                synchronized (this) {
                    try {
                        // Waits until the listener stores a result; a positive timeout (ms) limits
                        // the wait.
                        long deadline = System.currentTimeMillis() + timeout;
                        // Looping on connectResult makes a wakeup that arrives before a result,
                        // such as a spurious one, wait again.
                        while (connectResult == null) {
                            if (timeout <= 0) {
                                wait();
                            } else {
                                long remaining = deadline - System.currentTimeMillis();
                                if (remaining <= 0) {
                                    break;
                                }
                                wait(remaining);
                            }
                        }
                    } catch (InterruptedException e) {
                        BtLog.logErrorThrowable(TAG, e.toString(), e);
                        dev.release();

                        connectResult = FTBtKeyErrCode.FT_BTkey_CONNECT_FAILED;
                    }
                    // Reached when the deadline passed with no callback, for example timeout 5000
                    // and no state change within 5 s; the device is released and the call reports
                    // CONNECT_FAILED.
                    if (connectResult == null) {
                        dev.release();
                        connectResult = FTBtKeyErrCode.FT_BTkey_CONNECT_FAILED;
                    }
                    result = connectResult;
                }
            }
        }
        return result.getValue();
    }

    public int ftBTKeyComm_Disconnect(int curCh) {
        FTBtKeyErrCode result;
        if (connectedDevMap != null && connectedDevMap.isEmpty()) {
            result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
        } else {
            // 若连接设备不在已连接列表中，则说明未连接
            if (!connectedDevMap.containsKey(curCh)) {
                result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
            } else {
                BaseDevice dev = connectedDevMap.get(curCh);
                if (dev!=null) {
                    // Zeroing the retry count first keeps the listener from reconnecting; SUCCESS
                    // is returned as soon as release is called, and the map entry is removed only
                    // by the listener's DISCONNECT case, not here.
                    reConnectTimes = 0;
                    dev.release();
                    result = FTBtKeyErrCode.FT_BTKey_SUCCESS;
                } else {
                    result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
                }
            }
        }
        return result.getValue();
    }

    /**
     * Tears down in order: unregisters the state receiver, zeroes retries so releases are not
     * followed by reconnects, stops any scan, releases each connected device and clears both maps.
     */
    public void ftBTKeyComm_Finalize() {
        if (btStateChangedReceiver != null) {
            mContext.getApplicationContext().unregisterReceiver(btStateChangedReceiver);
            btStateChangedReceiver = null;
        }
        reConnectTimes = 0;
        ScanManager.stopScan();
        if (connectedDevMap != null && !connectedDevMap.isEmpty()) {
            for (BaseDevice dev : connectedDevMap.values()) {
                if (dev!=null) {
                    dev.release();
                }
            }
        }

        if (scanedDevMap!=null) {
            scanedDevMap.clear();
        }
        if (connectedDevMap!=null) {
            connectedDevMap.clear();
        }

        // Initialize dereferences mContext, so it cannot run on this instance after this point.
        mContext = null;
    }

    public String ftBTKeyComm_GetLibVersion() {
        return SDK_VERSION;
    }

    /**
     * Must run before the other calls because it creates the device maps they use; it also resets
     * the retry count and connectResult.
     */
    public int ftBTKeyComm_Initialize() {
        FTBtKeyErrCode result;

        // 动态注册广播接收器
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        btStateChangedReceiver = new BtStateReceiver();
        mContext.getApplicationContext().registerReceiver(btStateChangedReceiver, filter);
        // 清空设备缓存，方便后续存储和查找已连接设备
        scanedDevMap = new ConcurrentHashMap<>();
        connectedDevMap = new ConcurrentHashMap<>(10);

        // 初始化参数
        reConnectTimes = RECONNECT_TIMES;
        connectResult = FTBtKeyErrCode.FT_BTkey_OTHER_ERROR;

        // 环境检测
        ResultCode status = BleUtils.checkBtAvailable();
        if (status != ResultCode.FT_SUCCESS) {
            result = FTBtKeyErrCode.mapErrorCode(status.getCode());
        } else {
            if (!LocationChecker.isLocationEnabled(mContext)) {
                result = FTBtKeyErrCode.FT_BTkey_LOCATION_UNAUTHORIZE;
            } else {
                result = FTBtKeyErrCode.FT_BTKey_SUCCESS;
            }
        }

        return result.getValue();
    }

    public boolean ftBTKeyComm_IsConnected(int curCh) {
        // 若连接列表为空或连接句柄不在连接列表中，则说明未连接
        if (connectedDevMap != null && connectedDevMap.isEmpty()) {
            return false;
        } else if (!connectedDevMap.containsKey(curCh)) {
            return false;
        } else {
            // 若连接设备为空或不处于已连接状态，则为断开连接
            BaseDevice dev = connectedDevMap.get(curCh);
            // A handle stays in the map until a DISCONNECT callback, so the state check catches
            // devices that are still listed but no longer connected.
            return dev != null && dev.getState() == ConnState.STATE_CONNECTED;
        }
    }

    /**
     * Sends and returns at once; replies go to a new KeyDataListener instead of being returned
     * here.
     */
    public int ftBTKeyComm_SendAndRecvAsync(int curCh, byte[] sendBuffer, int sendLength) {
        BtLog.logInfo("FT_BT","SEND:"+HexUtils.bytesToHexRange(sendBuffer,0,sendLength));
        FTBtKeyErrCode result;
        if (connectedDevMap != null && connectedDevMap.isEmpty()) {
            BtLog.logError("FT_BT","connectedDevMap is null");
            result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
        } else {
            // 若连接设备不在已连接列表中，则说明未连接
            if (!connectedDevMap.containsKey(curCh)) {
                result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
            } else {
                    BaseDevice dev = connectedDevMap.get(curCh);
                    if (dev!=null) {
                        result = sendDataAsync(dev, sendBuffer, sendLength, new KeyDataListener());
                    } else {
                        result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
                    }
            }

        }
        return result.getValue();
    }

    public int ftBTKeyComm_SendAndRecvSync(int curCh, byte[] sendBuffer, int sendLength, byte[] receiveBuffer, int[] receiveLength, int timeout) {
        FTBtKeyErrCode result;

        // 连接检测合并，需业务层避免错误值
        if (connectedDevMap != null && connectedDevMap.isEmpty()) {
            result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
        } else {
            // 若连接设备不在已连接列表中，则说明未连接
            if (!connectedDevMap.containsKey(curCh)) {
                result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
            } else {
                BaseDevice dev = connectedDevMap.get(curCh);
                if (dev!=null) {
                    // Example: a timeout of 0 or -1 becomes 2000 ms.
                    timeout = (timeout > 0) ? timeout : DEFAULT_TIMEOUT_MS;

                    // A fresh helper per call gathers this reply alone; it is the device's
                    // listener until the finally block clears it.
                    FTBtKeyRecvSyncHelper recvSyncHelper = new FTBtKeyRecvSyncHelper();
                    result = sendDataAsync(dev, sendBuffer, sendLength, recvSyncHelper);
                    // A failed send returns its code directly, without waiting for a reply.
                    if (result != FTBtKeyErrCode.FT_BTKey_SUCCESS) {
                        return result.getValue();
                    }
                    try {
                        FTBtKeyRecvSyncHelper.ReceiveBuffer receiveBuffer1 = recvSyncHelper.get(timeout, TimeUnit.MILLISECONDS);
                        // The helper's errCode tells which event released it: success, data error,
                        // buffer overflow or broken connection.
                        result = receiveBuffer1.getErrCode();
                        if (result == FTBtKeyErrCode.FT_BTKey_SUCCESS) {
                            // Example: a 300-byte reply with a 256-byte receiveBuffer returns
                            // RECV_BUF_SMALL and copies nothing; receiveLength is set only when
                            // the copy succeeds.
                            if (receiveBuffer.length < receiveBuffer1.getLength()) {
                                return FTBtKeyErrCode.FT_BTKey_RECV_BUF_SMALL.getValue();
                            }
                            System.arraycopy(receiveBuffer1.getData(), 0, receiveBuffer, 0, receiveBuffer1.getLength());
                            receiveLength[0] = receiveBuffer1.getLength();
                        }
                    } catch (InterruptedException e) {
                        // An interrupt while waiting is reported as CONCURRENT_EXCEPTION and a
                        // timeout as RECV_DATA_TIMEOUT; in either case the listener is cleared.
                        BtLog.logInfoThrowable(TAG, e.toString(), e);
                        result = FTBtKeyErrCode.FT_BTkey_CONCURRENT_EXCEPTION;
                    } catch (TimeoutException e) {
                        BtLog.logInfoThrowable(TAG, e.toString(), e);
                        result = FTBtKeyErrCode.FT_BTkey_RECV_DATA_TIMEOUT;
                    } finally {
                        // 清除设备上的数据监听器
                        dev.clearListener();
                    }

                } else {
                    result = FTBtKeyErrCode.FT_BTkey_NOT_CONNECTED;
                }

            }


        }
        return result.getValue();
    }


    /**
     * Checks Bluetooth availability and location before commType, so an invalid commType is
     * reported only in a working environment.
     */
    public int ftBTKeyComm_StartScan(int commType, boolean allowDuplicate, int fuzzySearchTimeOut) {
        TransportType type;
        // 环境检查
        ResultCode btAvailableRes = BleUtils.checkBtAvailable();
        if (btAvailableRes !=ResultCode.FT_SUCCESS) {
            return FTBtKeyErrCode.mapErrorCode(btAvailableRes.getCode()).getValue();
        }
        if (!LocationChecker.isLocationEnabled(mContext)) {
            return FTBtKeyErrCode.FT_BTkey_LOCATION_UNAUTHORIZE.getValue();
        }
        // 设置扫描框架参数
        if (commType == FT_COMMTYPE_BT3) {
            type = TransportType.BLUETOOTH_CLASSIC;
        } else if (commType == FT_COMMTYPE_BT4) {
            type = TransportType.BLUETOOTH_LE;
        } else {
            return FTBtKeyErrCode.FT_BTkey_PARA_ERR.getValue();
        }

        // 清空设备缓存，方便后续存储和查找已连接设备
        if (scanedDevMap!=null) {
            scanedDevMap.clear();
        }

        // 使用筛选条件
        List<ScanFilter> filters = new ArrayList<>();
        // Only devices advertising the SVC_C3_0001_CHAR1 service UUID are reported.
        filters.add(new ScanFilter.Builder()
                .addServiceUuids(new UUID[]{KeyUuids.SVC_C3_0001_CHAR1})
                .build());

        ResultCode result = ScanManager.startScan(mContext, type, fuzzySearchTimeOut, filters, new ScanCallback2() {
            @Override
            public void onScanStarted() {
                // Native scan events: 0 when scanning starts, 1 with name and MAC for each
                // reported device, and -1 when it finishes.
                FTBtKeyNativeApi.native_scanCallback(0,null,null);
            }

            @Override
            public void onDeviceFound(BaseDevice baseDevice) {
                if (baseDevice==null) {
                    BtLog.logError(TAG,"baseDevice is null");
                    return;
                }
                String mac = baseDevice.getBluetoothDevice().getAddress();
                BtLog.logInfo(TAG,"mac:"+mac);
                // The map keeps the first BaseDevice per MAC; a repeated MAC is reported to native
                // code again only when allowDuplicate is true.
                if (scanedDevMap!=null && scanedDevMap.containsKey(mac)) {
                    if (!allowDuplicate) {
                        return;
                    }
                } else {
                    scanedDevMap.put(mac, baseDevice);
                }
                FTBtKeyNativeApi.native_scanCallback(1, baseDevice.getName(),mac);
            }

            @Override
            public void onScanFinished() {
                FTBtKeyNativeApi.native_scanCallback(-1,null,null);

            }
        });

        // The mapped ResultCode of startScan is returned; device reports come through the
        // callbacks above.
        return FTBtKeyErrCode.mapErrorCode(result.getCode()).getValue();
    }

    /**
     * Stops scanning through ScanManager; scanedDevMap keeps its devices, so they can still be
     * connected.
     */
    public void ftBTKeyComm_StopScan() {
        ScanManager.stopScan();
    }


}
