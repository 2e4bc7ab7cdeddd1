/*
 * Wraps one Android BluetoothGatt link from connection to teardown. init creates a main-thread
 * handler and a background HandlerThread, and must succeed before connect, because
 * setConnectionState posts through the main handler. The gattCallback drives the link from
 * connected, through a delayed service discovery, to STATE_CONNECTED, and each state is reported
 * to the StateListener on the main thread. sendAndReceive first turns on notifications and then
 * writes the payload in chunks; both steps block the caller on a lock object for up to 5 seconds
 * until the matching write callback sets a success flag and notifies. Incoming notifications go to
 * the DataListener on the background thread, and closeGatt closes the link, reports the
 * disconnect, wakes blocked callers and releases the device's reference.
 */
package com.zenlevex.bluetooth.gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.zenlevex.bluetooth.model.ConnState;
import com.zenlevex.bluetooth.model.DisconnectReason;
import com.zenlevex.bluetooth.model.ResultCode;
import com.zenlevex.bluetooth.core.env.BleUtils;
import com.zenlevex.bluetooth.core.device.BaseDevice;
import com.zenlevex.bluetooth.core.device.DataListener;
import com.zenlevex.bluetooth.core.device.StateListener;
import com.zenlevex.bluetooth.util.BtLog;
import com.zenlevex.bluetooth.util.HexUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Gatt 连接类
 */
@SuppressLint("NewApi")
public class GattConnection {

    private final String tag = getClass().getSimpleName();

    /**
     * Separate log tag used only for the hex dumps of sent and received payloads.
     */
    private final String logTag = "COMM";

    /**
     * Notification payload that onCharacteristicChanged drops instead of forwarding. The match is
     * on the whole value, so a longer packet that only starts with these two bytes is still
     * delivered.
     */
    private final byte[] ignoredPacket = new byte[]{0x50, 0x03};

    // 主线程
    private Handler mainHandler;
    // 回调线程
    private Handler callbackHandler;

    /**
     * Owns the looper behind callbackHandler. closeGatt quits it, and init creates a fresh one
     * each time it succeeds.
     */
    private HandlerThread handlerThread;

    /**
     * Last state passed to setConnectionState; init resets it without notifying anyone.
     */
    private ConnState state = ConnState.STATE_DISCONNECTED;

    /**
     * Reason sent with non-connected states. disconnect sets it to DISCONNECT and onConnectFailed
     * sets CONNECT_FAIL; it is not reset after it is reported.
     */
    private DisconnectReason disconnectReason = DisconnectReason.DISCONNECT;

    /**
     * Current link: null before connect and after closeGatt.
     */
    private BluetoothGatt gatt;

    private Context context;

    // 蓝牙基础类
    private BaseDevice device;

    // 数据监听
    private DataListener dataListener;

    // 状态监听
    private StateListener stateListener;

    // 蓝牙连接 uuid
    private GattUuids uuids;

    // 服务对象
    private List services;

    // 写锁对象
    private final Object writeLock = new Object();

    /**
     * Guards the descriptor-write handshake. setNotification waits on it, and onDescriptorWrite or
     * closeGatt notifies it.
     */
    private final Object notifyLock = new Object();
    // 写入是否成功
    private boolean writeSuccess = false;
    // 描述符写入是否成功
    private boolean descriptorSuccess = false;
    // 上次成功启用通知的 service、characteristic 和 descriptor
    private UUID cachedWriteServiceUuid;
    private UUID cachedWriteCharUuid;
    private UUID cachedDescriptorUuid;
    /**
     * 通知是否被启用
     */
    private boolean notifyEnabled = false;

    // 是否连接成功
    private boolean connected = false;

    /**
     * initialize a BLE connection. A handler thread will be created to process event callbacks
     */
    public ResultCode init(Context context) {
        //判断是否支持 蓝牙
        BtLog.logInfo(tag, "initBtConnect enter");
        // Checks run from the argument down to the adapter state. On any failure nothing is
        // assigned, so the handlers stay null.
        if (context == null) {
            return ResultCode.FT_INVALID_PARAMETER;
        }

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            return ResultCode.FT_BT_NOT_SUPPORT;
        }

        //判断手机是否支持 蓝牙BLE
        if (!BleUtils.isBleSupported(context)) {
            return ResultCode.FT_BLE_NOT_SUPPORT;

        }

        if (!bluetoothManager.getAdapter().isEnabled()) {
            return ResultCode.FT_BT_NOT_ENABLED;
        }

        // The context is kept for connectGatt. The main-thread handler delivers state callbacks,
        // and the new thread's looper delivers data callbacks.
        this.context = context;
        mainHandler = new Handler(context.getMainLooper());
        handlerThread = new HandlerThread("Thread handler");
        handlerThread.start();
        callbackHandler = new Handler(handlerThread.getLooper());

        state = ConnState.STATE_DISCONNECTED;
        return ResultCode.FT_SUCCESS;
    }

    /**
     * 设置连接状态
     */
    private synchronized void setConnectionState(ConnState newState) {
        // Synchronized, so concurrent callers write the state one at a time. The posted runnable
        // reads the state field when it runs on the main thread, not the value passed in.
        BtLog.logInfo(tag, "setConnectionState enter");
        state = newState;
        // Non-connected states carry the current disconnectReason, while STATE_CONNECTED passes
        // null as the reason.
        switch (newState) {
            case STATE_CONNECTING:
            case STATE_DISCONNECTING:
            case STATE_DISCONNECTED:
                mainHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        BtLog.logError(tag, "更新状态");
                        stateListener.onStateChanged(device, state, disconnectReason);
                    }
                });
                break;

            case STATE_CONNECTED:
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stateListener.onStateChanged(device, state, null);
                    }
                });
                break;
        }
    }

    /**
     * 刷新设备缓存
     */
    private boolean refreshDeviceCache(BluetoothGatt gatt) {
        // Looks up a public no-argument method named refresh on the runtime BluetoothGatt class by
        // reflection and returns its Boolean result. A null gatt, or any failure during lookup or
        // invocation, gives false; failures are logged.
        try {
            if (gatt != null) {
                Method refreshMethod = gatt.getClass()
                        .getMethod("refresh");
                if (refreshMethod != null) {
                    return ((Boolean) refreshMethod
                            .invoke(gatt)).booleanValue();
                }
            }
        } catch (Exception e) {
            BtLog.logError(tag, e.toString());
        }
        return false;
    }


    /**
     * 设置通知
     */
    private boolean setNotification(boolean enable) {
        BtLog.logInfo(tag, "setCharacteristicNotification enter");
        // The field is read once, so the checks below use one set of UUIDs even if sendAndReceive
        // replaces it meanwhile.
        GattUuids uuids = this.uuids;
        if (uuids == null) {
            return false;
        }

        UUID serviceUuid = uuids.getServiceUuid();
        UUID notifyCharUuid = uuids.getNotifyCharUuid(); // 通知特征
        UUID descriptorUuid = uuids.getDescriptorUuid(); // 通知描述符

        // Returns early when the requested state was already applied with the same service,
        // characteristic and descriptor UUIDs; a change in any UUID forces a new descriptor write.
        // On the first call notifyEnabled is false and nothing is cached, so enable true always
        // goes on.
        if (this.notifyEnabled == enable) {
            if (cachedWriteServiceUuid != null && cachedWriteServiceUuid.equals(serviceUuid)) {
                if (cachedWriteCharUuid != null && cachedWriteCharUuid.equals(notifyCharUuid)) {
                    if (cachedDescriptorUuid != null && cachedDescriptorUuid.equals(descriptorUuid)) {
                        // 通知已按相同的 service、characteristic 和 descriptor 设置过
                        return true;
                    }
                }
            }
        }

        if (gatt == null) {
            return false;
        }

        BluetoothGattService service = gatt.getService(serviceUuid); // 获得对应的service

        if (service == null) {
            return false;
        }

        BluetoothGattCharacteristic notifyCharaterstic = service.getCharacteristic(notifyCharUuid);

        if (notifyCharaterstic == null) {
            return false;
        }

        // 启用notify characteristic
        boolean isSuccess = gatt.setCharacteristicNotification(notifyCharaterstic, enable);

        // setCharacteristicNotification only changes local delivery of notifications; the
        // peripheral is told through the descriptor write below.
        if (!isSuccess) {
            return false;
        }

        // 启用notification descriptor
        synchronized (notifyLock) {
            // Reset before the write, so a wake-up from a timeout or from closeGatt is read as
            // failure unless onDescriptorWrite reported success.
            descriptorSuccess = false;

            BluetoothGattDescriptor descriptor = notifyCharaterstic.getDescriptor(descriptorUuid);
            if (descriptor == null) {
                return false;
            }

            isSuccess = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!isSuccess) {
                return false;
            }

            // 写入descriptor
            isSuccess = gatt.writeDescriptor(descriptor);
            // writeDescriptor only queues the request; the outcome arrives later in
            // onDescriptorWrite.
            if (!isSuccess) {
                return false;
            }

            // notification descriptor已经写入，等待onDescriptorWrite回调
            try {
                // notifyLock is held from the write until this wait starts, and onDescriptorWrite
                // must take the same lock to notify, so the wake-up cannot arrive before the wait.
                // The wait lasts at most 5000 ms.
                notifyLock.wait(5000);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the result is whatever descriptorSuccess
                // holds at that moment.
                e.printStackTrace();
            }

            isSuccess = descriptorSuccess;

        }
        // The cache and notifyEnabled change only on success, so a failed attempt is tried again
        // on the next call.
        if (isSuccess) {
            notifyEnabled = enable;

            cachedWriteServiceUuid = serviceUuid;
            cachedWriteCharUuid = notifyCharUuid;
            cachedDescriptorUuid = descriptorUuid;
        }

        return isSuccess;
    }

    /**
     * 连接蓝牙
     */
    public ResultCode connect(BaseDevice device, StateListener stateListener) {
        BtLog.logInfo(tag, "btConnect enter");
        if (device == null || stateListener == null) {
            return ResultCode.FT_INVALID_PARAMETER;
        }

        // Checked because connectGatt is called on this object.
        if (device.getBluetoothDevice() == null) {
            return ResultCode.FT_INVALID_PARAMETER;
        }

        this.stateListener = stateListener;

        // autoConnect false asks for a direct connection. The outcome arrives through
        // gattCallback, so a non-null handle only means the request was accepted.
        gatt = device.getBluetoothDevice().connectGatt(context, false, gattCallback);

        if (gatt == null) {
            return ResultCode.FT_FAILED;
        }

        BtLog.logError(tag, "btConnect: " + device.getAddress());

        this.device = device;
        // 设置当前正在连接的状态
        setConnectionState(ConnState.STATE_CONNECTING);
        BtLog.logError("fs", "connect 1");
        // Success here only means the attempt has started; STATE_CONNECTED is reported after
        // service discovery succeeds.
        return ResultCode.FT_SUCCESS;

    }


    /**
     * Stores the listener and UUID set for later callbacks, then blocks the calling thread twice:
     * once in setNotification for up to 5 s, and once in writeData for up to 5 s per chunk. mtu is
     * passed on to writeData as the chunk size.
     */
    public ResultCode sendAndReceive(byte[] data, int dataLength, int mtu,
                                     DataListener dataListener,
                                     GattUuids uuids) {
        BtLog.logInfo(tag, "sendDataRecvByCallback enter");
        this.dataListener = dataListener;
        this.uuids = uuids;

        // Notifications are set up first; if that fails, nothing is written.
        if (!setNotification(true)) {
            return ResultCode.FT_OPEN_NOTIFY_FAIL;
        }

        if (!writeData(data, dataLength, mtu)) {
            return ResultCode.FT_SEND_DATA_FAIL;
        }

        return ResultCode.FT_SUCCESS;

    }

    /**
     * When connected, this only asks the stack to disconnect, and teardown happens when
     * onConnectionStateChange reports STATE_DISCONNECTED. Otherwise, for example while still
     * connecting, closeGatt runs at once.
     */
    public void disconnect() {
        BtLog.logInfo(tag, "btDisconnect enter");
        // A teardown after this call is reported as DISCONNECT unless onConnectFailed overrides
        // it.
        this.disconnectReason = DisconnectReason.DISCONNECT;

        if (connected) {
            if (gatt != null) {
                gatt.disconnect();
            }
        } else {
            closeGatt();
        }
    }

    /**
     * 写入数据至ble
     */
    public boolean writeData(byte[] data, int dataLen, int perCount) {
        BtLog.logInfo(tag, "writeData enter");
        BtLog.logInfo(logTag, "send len=" + data.length + ",value=" + HexUtils.bytesToHex(data));

        //检查输入参数
        if (uuids == null || gatt == null) {
            return false;
        }
        UUID writerServerUuid = uuids.getWriteServiceUuid();
        // 写入的指令
        UUID charUuid = uuids.getWriteCharUuid();

        // 获得service
        BluetoothGattService service = gatt.getService(writerServerUuid);
        if (service == null) {
            return false;
        }

        // 获得Characteristic
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(charUuid);
        if (characteristic == null) {
            return false;
        }

        // 根据特征的属性设置写入的类型，如果包含WRITE_TYPE_NO_RESPONSE，则设置为WRITE_TYPE_NO_RESPONSE（不需要回复），否则设置为WRITE_TYPE_DEFAULT（默认写入）
        int properties = characteristic.getProperties();
        characteristic.setWriteType(((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0 ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT));

        // 分包逻辑
        int lengthSend = perCount;
        // Splits the first dataLen bytes into chunks of perCount bytes. For example, dataLen 45
        // and perCount 20 send bytes 0–19, 20–39 and 40–44. perCount must be positive, because
        // zero would never advance i.
        for (int i = 0; i < dataLen; i += lengthSend) {
            byte[] dataSend = Arrays.copyOfRange(data, i, Math.min(i + lengthSend, dataLen));
            synchronized (writeLock) {
                // Reset for each chunk, so a timeout or a wake-up from closeGatt counts as
                // failure.
                writeSuccess = false;
                // 设置需要写入的data，成功后写入
                if (characteristic.setValue(dataSend)) {
                    if (gatt != null && gatt.writeCharacteristic(characteristic)) {
                        // 等待数据发送，由BluetoothGattCallback#onCharacteristicWrite回调唤醒
                        try {
                            // writeLock is held from writeCharacteristic until this wait, and the
                            // callback's notify needs the same lock, so the wake-up cannot come
                            // before the wait begins.
                            writeLock.wait(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // 写入失败
                if (!writeSuccess) {
                    // The first failed chunk stops the loop, and later chunks are not sent.
                    break;
                }
            }
        }

        BtLog.logInfo(tag, "writeData leave");
        // Because the loop stops at the first failure, a true result after at least one chunk
        // means every chunk's write callback reported success.
        return writeSuccess;
    }

    // 实现gatt链接回调
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // Reads the value right away, then posts delivery to the background handler thread.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) { // 收到了信息
            BtLog.logInfo(tag, "onCharacteristicChanged enter");
            final byte[] value = characteristic.getValue();
            BtLog.logInfo(logTag, "recv len=" + value.length + ",value=" + HexUtils.bytesToHex(value));
            if (Arrays.equals(value, ignoredPacket)) {
                // 忽略50 03的指令
                return;
            }
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    // dataListener is read when the runnable runs, so calling clearDataListener
                    // after the post drops the packet.
                    if (dataListener != null) {
                        dataListener.onDataReceived(device, value, value.length);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) { // 特征写入
            BtLog.logInfo(tag, "onCharacteristicWrite enter");
            // The flag is set before the lock is taken; writeData reads it after it wakes under
            // the same lock.
            writeSuccess = status == BluetoothGatt.GATT_SUCCESS;
            synchronized (writeLock) {
                writeLock.notify();
            }
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) { // 蓝牙连接状态的改变
            // A successful connect only sets connected; STATE_CONNECTED is reported once services
            // are discovered.
            if (newState == BluetoothGatt.STATE_CONNECTED) { // 蓝牙已连接
                BtLog.logInfo(tag, "STATE_CONNECTED enter");
                if (status == BluetoothGatt.GATT_SUCCESS) { // 连接成功
                    // Discovery starts 600 ms later on the main thread rather than directly inside
                    // this callback.
                    connected = true;
                    // 延时一段时间后发现服务
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gatt.discoverServices();
                        }
                    }, 600);

                } else {
                    onConnectFailed();
                }
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) { // 蓝牙断开连接或未连接时
                // These two status codes go to the connect-failure path, which reports
                // CONNECT_FAIL. Any other disconnect status refreshes the cache and then tears
                // down with the current reason.
                if (status == 133 || status == 137) { // 连接错误，连接失败
                    BtLog.logInfo(tag, "DISCONNECTED: 0x85 || 0x89");
                    onConnectFailed();

                } else {
                    BtLog.logInfo(tag, "STATE_DISCONNECTED enter");
                    // The cache refresh uses the still-open gatt, so it runs before closeGatt.
                    refreshDeviceCache(gatt); // 刷新设备缓存
                    closeGatt(); // 关闭连接
                }
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            BtLog.logInfo(tag, "onDescriptorWrite enter");

            descriptorSuccess = status == BluetoothGatt.GATT_SUCCESS;

            synchronized (notifyLock) {
                notifyLock.notify();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) { // 发现蓝牙服务
            BtLog.logInfo(tag, "onServicesDiscovered enter");

            // connected is checked as well, so a discovery result that arrives after teardown is
            // treated as a failure.
            if (status == BluetoothGatt.GATT_SUCCESS && connected) {
                services = GattConnection.this.gatt.getServices(); // 获得服务集合
                setConnectionState(ConnState.STATE_CONNECTED);

            } else {
                onConnectFailed();
            }
        }
    };

    /**
     * The reason is set before closeGatt, so the STATE_DISCONNECTED notification it posts carries
     * CONNECT_FAIL.
     */
    private void onConnectFailed() {
        disconnectReason = DisconnectReason.CONNECT_FAIL;
        closeGatt();
    }

    /**
     * 关闭连接
     */
    public void closeGatt() {
        // Cleared first, so a late onServicesDiscovered is treated as a failure.
        connected = false;
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }

        // Reported even when no gatt was open.
        setConnectionState(ConnState.STATE_DISCONNECTED);

        // 唤醒等待通知设置的线程
        synchronized (notifyLock) {
            // Wakes a thread blocked in setNotification, so it does not wait the full 5 s.
            notifyLock.notify();
        }

        // device is only set once connect has succeeded.
        if (device != null) {
            // Lets the device drop its reference to this connection, so its next connect builds a
            // new one.
            device.clearConnection();
        }

        // 唤醒等待写入的线程
        synchronized (writeLock) {
            // Wakes a thread blocked in writeData. writeSuccess was reset before that chunk, so
            // the write ends as failed unless its callback already reported success.
            writeLock.notify();
        }

        // device may still be null here if connect never stored one.
        if (dataListener != null) {
            dataListener.onConnectionBroken(device);
        }

        if (handlerThread != null) {
            // Once the handler thread has quit, posts to callbackHandler no longer run, so init
            // must be called again before this object can be reused.
            handlerThread.quit();
        }

    }

    public ConnState getState() {
        return state;
    }

    /**
     * Filled only after a successful discovery; it is null before that and is not cleared by
     * closeGatt.
     */
    public List getServices() {
        return services;
    }

    /**
     * Notifications still queued or arriving later are dropped, and closeGatt no longer calls
     * onConnectionBroken.
     */
    public void clearDataListener() {
        this.dataListener = null;
    }
}
