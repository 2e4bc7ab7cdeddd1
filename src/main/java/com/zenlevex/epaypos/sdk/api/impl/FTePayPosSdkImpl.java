/*
 * Wraps a native payment-terminal library behind one shared object. Almost every method checks its
 * arguments, calls a single FTPosNatives function and turns a non-zero return code into an
 * FTPosException carrying that code. Native output lands in fixed-size Java buffers whose
 * one-element length arrays are updated in place, and methods copy out only the reported number of
 * bytes. Scanning, connecting, DET loading and transactions run off the calling thread and report
 * through callbacks on the main thread. Handlers for events, DEK data and interaction points sit
 * in static fields so the static forwarding methods can reach them, and QR codes are rendered to a
 * packed 1-bit bitmap in Java before being sent to the terminal display.
 */
package com.zenlevex.epaypos.sdk.api.impl;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.zenlevex.epaypos.sdk.api.FTDEKCallback;
import com.zenlevex.epaypos.sdk.api.FTEventCallback;
import com.zenlevex.epaypos.sdk.api.FTIPRCallback;
import com.zenlevex.epaypos.sdk.api.FTPosCallback;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.FTTransactionCompletedCallback;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.zenlevex.epaypos.sdk.api.InnerScanCallback;
import com.zenlevex.epaypos.sdk.bean.FTBluetoothDevice;
import com.zenlevex.epaypos.sdk.bean.TransactionOptions;
import com.zenlevex.epaypos.sdk.natives.FTPosNatives;
import com.zenlevex.epaypos.sdk.utils.Convection;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FTePayPosSdkImpl implements IFTePayPosSdkInterface {
    private static final String TAG = FTePayPosSdkImpl.class.getSimpleName();
    /**
     * The value 2 is passed as the first argument to most configuration and query calls, and it is
     * also the only device type scanDevice accepts.
     */
    private static final int DEVICE_TYPE = 2;
    private static FTePayPosSdkImpl instance;
    /**
     * The handler fields are static so the static forwarders eventCallback, DEKCallback and
     * INTERCallback can reach them without an instance. The matching set...Handler methods fill
     * them and finalize clears them.
     */
    private static FTEventCallback mFtEventCallback;
    private static FTDEKCallback mFtDEKCallback;
    private static FTIPRCallback mFtIPRCallback;

    private FTePayPosSdkImpl() {

    }

    /**
     * Written on the connect worker thread only after jniConnect succeeds, together with the
     * native handle. disconnectDevice and connectDeviceFail read the handle from this object to
     * close the link.
     */
    FTBluetoothDevice mConnectedDevice;

    /**
     * Creates the shared instance on first use. The method is synchronized so two threads calling
     * at the same moment cannot each build one, and the private constructor leaves this as the
     * only way to obtain an instance.
     */
    public static synchronized FTePayPosSdkImpl getInstance(){
        if (null == instance) {
            instance = new FTePayPosSdkImpl();
        }
        return instance;
    }

    @Override
    public void finalize() {
        // Releases the native library state first, then drops the three handler references so the
        // static forwarders find null and do nothing afterwards.
        FTPosNatives.jniFinalize();
        mFtEventCallback = null;
        mFtDEKCallback = null;
        mFtIPRCallback = null;
    }

    /**
     * Callback of DEK
     *
     * @param data
     * @param length
     */
    public static void DEKCallback(byte[] data, int length) {
        // Nothing is forwarded when no DEK handler is registered or when data is null or empty.
        // length is passed on as given and is not compared with data.length, so the handler
        // receives whatever count the caller supplied.
        if (null != mFtDEKCallback) {
            if (null != data && data.length > 0) {
                mFtDEKCallback.onDEKCallback(data, length);
            }
        }
    }

    /**
     * Callback of IPR
     *
     * @param eventType
     */
    public static void INTERCallback(byte eventType) {
        // Forwards the single event byte to the handler stored by setInteractionPointHandler. If
        // none was stored the event is silently dropped.
        if (null != mFtIPRCallback) {
            mFtIPRCallback.onIPRCallback((byte) eventType);
        }
    }

    private void connectDeviceFail(final FTPosCallback<Integer, Void> callback, final int errorCode) {
        // The native link is closed only when a device was recorded. The field is then cleared, so
        // later calls see no connected device.
        if (mConnectedDevice != null) {
            FTPosNatives.jniDisconnect(mConnectedDevice.getDeviceHandler());
        }
        mConnectedDevice = null;
        // The failure is delivered on the main thread with progress flag 0 and no payload, the
        // same shape connectDevice uses for its success result, so callers tell the two apart only
        // by the code.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(errorCode, 0, null);
            }
        });
    }

    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread whichever
     * thread posts it. Every scan and connect result reaches the caller through this handler.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Initializing the SDK
     *
     * @param context
     * @return
     */
    @Override
    public int initialize(Context context) {
        // The native initializer is called with argument 0. One specific return code is translated
        // to another before being returned, the same translation scanDevice applies to jniScan's
        // result. Every other code, including 0 for success, passes through unchanged.
        int result =FTPosNatives.jniInitialize(0);
        if(result == -2130706431){
            result = -2146435066;
        }
        return result;
    }

    /**
     * Set DEK
     *
     * @param dekHandler
     * @throws FTPosException
     */
    @Override
    public void setDEKHandler(FTDEKCallback dekHandler) throws FTPosException{
        if (null == dekHandler) {
            throw new FTPosException(-2146435068, "");
        }
        mFtDEKCallback = dekHandler;
        int errCode = FTPosNatives.native_SetDEKHandler();
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Start scanning for device
     *
     * @param context
     * @param deviceType
     * @param callback
     * @param timeout
     */
    @Override
    public void scanDevice(final Context context, final int deviceType,
                           final FTPosCallback<Integer, FTBluetoothDevice> callback, final int timeout) {
        // Any type other than 2 is rejected without starting a scan. The rejection still arrives
        // asynchronously on the main thread, with the code used throughout for rejected arguments,
        // progress flag 0 and a null device.
        if (deviceType != 2) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(-2146435068, 0, null);
                }
            });
            return;
        }

        // Each device reported by jniScan is wrapped in an FTBluetoothDevice on the main thread
        // and delivered with code 0 and progress flag 1. The final status call uses flag 0, which
        // is how a caller tells interim results from the end of the scan.
        final int ret = FTPosNatives.jniScan(new InnerScanCallback() {
            @Override
            public void onScanResult(final String deviceName, final String deviceUUID, final int devType) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        FTBluetoothDevice device = new FTBluetoothDevice(deviceName, deviceUUID, devType);
                        callback.onResult(0, 1, device);
                    }
                });
            }
        }, timeout);

        // The final status is posted only after jniScan returns, so it queues behind any result
        // posts already made during that call. It applies the same -2130706431 translation as
        // initialize, passes other non-zero codes through, and reports 0 otherwise, always with
        // flag 0 and a null device.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ret == -2130706431) {
                    callback.onResult(-2146435066, 0, null);
                } else if (ret!=0) {
                    callback.onResult(ret, 0, null);
                } else {
                    callback.onResult(0, 0, null);
                }
            }
        });
    }

    /**
     * Stop Scan
     */
    @Override
    public void stopScanDevice() {
        // connectDevice also calls this after every connect attempt, whether the connection worked
        // or not.
        FTPosNatives.jniStopScan();
    }

    /**
     * Connecting to device
     *
     * @param context
     * @param device
     * @param callback
     */
    @Override
    public void connectDevice(final Context context, final FTBluetoothDevice device,
                              final FTPosCallback<Integer, Void> callback) {
        // The whole connect sequence blocks on native calls and a one-second sleep, so it runs on
        // a new plain thread. Every outcome reaches the caller only through posts to uiHandler,
        // never by a return value.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // jniConnect writes the native handle into element 0 of this one-element array.
                // The device MAC string is sent as bytes in the platform default charset.
                long[] deviceHandler = new long[1];
                int result = FTPosNatives.jniConnect(device.getDeviceMac().getBytes(), deviceHandler);
                if (result == 0) {
                    mConnectedDevice = device;
                    mConnectedDevice.setDeviceHandler(deviceHandler[0]);
                }
                // Scanning is stopped before the result is checked, so it happens on both the
                // success and the failure path.
                stopScanDevice();
                if (result != 0) {
                    connectDeviceFail(callback, result);
                    return;
                }
                try {
                    // The sequence waits one second after connecting before issuing the first
                    // query. An interrupt only prints the stack trace and the sequence carries on.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Both the terminal-info query for tag 1F 6B and the version query must return 0
                // before success is reported. Their output buffers are discarded. Any non-zero
                // code closes the link through connectDeviceFail and is passed to the callback.
                byte[] tags = new byte[]{(byte) 0x1F, 0x6B};
                byte[] data = new byte[128];
                int[] dataLen = new int[]{128};
                result = FTPosNatives.native_GetTerminalInfo(DEVICE_TYPE, tags, tags.length, data, dataLen);
                if (result != 0) {
                    connectDeviceFail(callback,result );
                    return;
                }
                byte[] versionBuf = new byte[128];
                int[] versionLength = new int[]{128};
                // Version type 1 is the same request getFirmwareVersion makes.
                result = FTPosNatives.native_GetVersion(versionBuf, versionLength, 1);
                if (result != 0) {
                    connectDeviceFail(callback, result);
                    return;
                }
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(0, 0, null);
                    }
                });
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * Disconnecting from device
     */
    @Override
    public void disconnectDevice() {
        // Only the native link is closed. mConnectedDevice keeps its reference and handle after
        // this call.
        if (mConnectedDevice != null) {
            FTPosNatives.jniDisconnect(mConnectedDevice.getDeviceHandler());
        }
    }

    /**
     * Get Firmware version
     *
     * @return
     * @throws FTPosException
     */
    @Override
    public String getFirmwareVersion() throws FTPosException {
        // versionLen starts at the buffer capacity of 1024, and native_GetVersion overwrites it
        // with the number of bytes written. The string is decoded from just those bytes using the
        // platform default charset, so unused buffer space never reaches the result.
        byte[] version = new byte[1024];
        int[] versionLen = new int[]{1024};
        int result = FTPosNatives.native_GetVersion(version, versionLen, 1);
        if (result != 0) {
            throw new FTPosException(result, "");
        }
        return new String(version, 0, versionLen[0]);
    }

    /**
     * Get Library version
     *
     * @return
     * @throws FTPosException
     */
    @Override
    public String getLibraryVersion() throws FTPosException {
        byte[] version = new byte[1024];
        int[] versionLen = new int[]{1024};
        // Same buffer handling as getFirmwareVersion, but with version type 0.
        int result = FTPosNatives.native_GetVersion(version, versionLen, 0);
        if (result != 0) {
            throw new FTPosException(result, "");
        }
        return new String(version, 0, versionLen[0]);
    }

    /**
     * Get version of the given type
     *
     * @param para
     * @return
     * @throws FTPosException
     */
    @Override
    public String getVersion(int para) throws FTPosException {
        byte[] version = new byte[1024];
        int[] versionLen = new int[]{1024};
        // General form of the two getters above. para is passed straight through as the version
        // type, so getVersion(1) and getVersion(0) give the same results as the firmware and
        // library getters.
        int result = FTPosNatives.native_GetVersion(version, versionLen, para);
        if (result != 0) {
            throw new FTPosException(result, "");
        }
        return new String(version, 0, versionLen[0]);
    }

    /**
     * force terminate
     *
     * @throws FTPosException
     */
    public void forceTerminate() throws FTPosException {
        // As in most methods here, the native status is the only result. A return of 0 completes
        // normally, and anything else becomes an FTPosException carrying that code with an empty
        // message.
        int errCode = FTPosNatives.native_ForceTerminate();
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Check LED
     *
     * @throws FTPosException
     */
    @Override
    public void checkLED() throws FTPosException {
        int errCode = FTPosNatives.native_CheckLED();
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Check Buzzer
     *
     * @throws FTPosException
     */
    @Override
    public void checkBuzzer() throws FTPosException {
        int errCode = FTPosNatives.native_CheckBuzzer();
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Check display
     *
     * @param outline
     * @param outlineLen
     * @throws FTPosException
     */
    @Override
    public void checkLCD(byte[] outline, int outlineLen) throws FTPosException {
        // Only the array's emptiness is checked. outlineLen is passed through without being
        // compared with outline.length.
        if (null == outline || outline.length == 0) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_CheckLCD(outline, outlineLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    public void clearTermTransLog() throws FTPosException {
        int errCode = FTPosNatives.native_ClearTermTransLog();
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Delete incomplete data from terminal
     *
     * @throws FTPosException
     */
    public void clearTornTransRecord() throws FTPosException {
        int errCode = FTPosNatives.native_ClearTornTransRecord();
        if (errCode != 0){
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void loadSymKey(int KeyType, int KeyIndex, int PIN1, int PIN2, int ProtectKeyIndex, byte[] keyingData,int keyingDataLen, byte[] KCVData, int KCVLen, int KCV_mode) throws FTPosException {
        // Key slots 1 to 254 (0x01 to 0xFE) are accepted, while 0 and 255 are rejected. The
        // protecting key index on the next check also allows 0.
        if ((KeyIndex < 1) || (KeyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }
        if ((ProtectKeyIndex < 0) || (ProtectKeyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the protect key is incorrect");
        }
        if ((KeyType != 0x01) && (KeyType != 0x03) && (KeyType != 0x02)
                && ((KeyType == 4) || (KeyType == 5) || (KeyType == 6) || (KeyType == 8)) && (PIN2 != 2)) {
            throw new FTPosException(-2146435068, "The key type is incorrect");
        }
        // keyingData may be longer than keyingDataLen. Only the first keyingDataLen bytes are
        // copied, so native receives an array whose length equals the length it is told. For
        // example, a 32-byte buffer with keyingDataLen 16 sends exactly 16 bytes.
        if ((keyingData == null) || (keyingData.length < keyingDataLen)) {
            throw new FTPosException(-2146435068, "Key data error");
        }
        byte[] keyingDataTmp = new byte[keyingDataLen];
        System.arraycopy(keyingData, 0, keyingDataTmp, 0, keyingDataLen);
        // KCV mode is checked after the copy but before any native call, so a bad mode still
        // leaves the device untouched.
        if((KCV_mode != 0) && ( KCV_mode != 1)){
            throw new FTPosException(-2146435068, "The kcv mode is not supported");
        }
        // Every parameter is masked to its low byte before being narrowed. The index values were
        // already limited to 0..254, so masking leaves them unchanged.
        int errCode = FTPosNatives.jniLoadSymKey((byte) (KeyType & 0xFF), KeyIndex & 0xFF, (byte) (PIN1 & 0xFF),
                (byte) (PIN2 & 0xFF), ProtectKeyIndex & 0xFF, keyingDataTmp, keyingDataLen, KCVData, (byte) (KCVLen & 0xFF), (byte) (KCV_mode & 0xFF));

        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void loadDukptKey(int keyIndex, int keyAlg, int pinLen, int pinFormat, byte[] encryptedKey, int encryptedKeyLen, byte[] ksn, int ksnLen, byte[] kcv, int kcvLen, int kcvMode) throws FTPosException {
        if ((keyIndex < 1) || (keyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }

        // Algorithm types 1, 2 and 4 are accepted. Every other value is rejected before any data
        // is examined.
        if ((keyAlg != 1) && (keyAlg != 2) && (keyAlg != 4)) {
            throw new FTPosException(-2146435068, "The algorithm type is not supported");
        }

        // The encrypted key must be exactly 16 bytes and the KSN exactly 10 or 12 bytes.
        // loadRsaEncryptedSymKey feeds its unwrapped key through this method, so the same limits
        // apply to that path.
        if ((encryptedKey == null) || (encryptedKeyLen != 16) || (encryptedKey.length < encryptedKeyLen)) {
            throw new FTPosException(-2146435068, "Key data error");
        }

        if ((ksn == null) || ((ksnLen != 10) && (ksnLen != 12)) || (ksn.length < ksnLen)) {
            throw new FTPosException(-2146435068, "KSN error");
        }
        // Both buffers are trimmed to their declared lengths, so extra trailing bytes in the
        // caller's arrays never reach native code.
        byte[] keyingDataTmp = new byte[encryptedKeyLen];
        System.arraycopy(encryptedKey, 0, keyingDataTmp, 0, encryptedKeyLen);

        byte[] ksnTmp = new byte[ksnLen];
        System.arraycopy(ksn, 0, ksnTmp, 0, ksnLen);
        if((kcvMode != 0) &&( kcvMode != 1)){
            throw new FTPosException(-2146435068, "The kcv mode is not supported");
        }
        // pinFormat is masked but kept as an int, while the other small parameters are narrowed to
        // bytes. The kcv array is passed untrimmed, with kcvLen narrowed to one byte.
        int errCode = FTPosNatives.jniLoadDukptKey((byte) (keyIndex & 0xFF), (byte) (keyAlg & 0xFF), (byte) (pinLen & 0xFF),
                pinFormat & 0xFF, keyingDataTmp, encryptedKeyLen, ksnTmp, (byte) (ksnLen & 0xFF), kcv, (byte) (kcvLen & 0xFF), (byte) (kcvMode & 0xFF));
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void getEncryptedDataElement(int keyAlg, int keyIndex, int pinLen, int macLen, int macAlg, byte[] initVector, int initVectorLen, byte[] data, int dataLen, byte[] outData, int[] outDataLen, int calMode) throws FTPosException {
        // Only keyIndex, the IV and the input data are validated. outData and outDataLen go to
        // native unchecked as the output buffer and its in-out length.
        if ((keyIndex < 1) || (keyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }

        if ((initVector == null) || (initVector.length < initVectorLen)) {
            throw new FTPosException(-2146435068, "Initial vector is incorrect");
        }

        if ((data == null) || (data.length < dataLen)) {
            throw new FTPosException(-2146435068, "Data is incorrect");
        }
        // The IV and data are trimmed to their declared lengths. For example, initVectorLen 8
        // taken from a 16-byte array sends only the first 8 bytes.
        byte[] initVectorTmp = new byte[initVectorLen];
        System.arraycopy(initVector, 0, initVectorTmp, 0, initVectorLen);
        byte[] dataTmp = new byte[dataLen];
        System.arraycopy(data, 0, dataTmp, 0, dataLen);

        int errCode = FTPosNatives.jniGetEncryptedDataElement((byte) (keyAlg & 0xFF), keyIndex & 0xFF, pinLen,
                (byte) (macLen & 0xFF), (byte) (macAlg & 0xFF), initVectorTmp, initVectorLen, dataTmp, dataLen, outData, outDataLen, calMode);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Generate a RSA key pair and save it in the specific location (by index) in RSA area.
     *
     * @param index
     * @param expLen
     * @param exparam the buffer of exparam data, exparam data is BCD code, include the buffer ahead of N and N.
     * @param modulusBitlen 模长
     * @return 0 on success
     * @throws FTPosException
     */
    @Override
    public int genRsaKeyPair(int index, int expLen, byte[] exparam, int[] modulusBitlen) throws FTPosException {
        // Any non-zero native code throws, so a normal return from this method and the other RSA
        // methods below always yields 0.
        if ((index < 1) || (index > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }
        // exparam and modulusBitlen are handed to native unchanged. The array argument lets the
        // native side report a value back through element 0.
        int errCode = FTPosNatives.native_GenRsaKeyPair(index, expLen, exparam, modulusBitlen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        return errCode;
    }

    /**
     *
     * @param index
     * @param exMode
     * @param exparam
     * @param modulusBitlen
     * @param encodePrime1
     * @param encodePrime2
     * @param primeExponent1
     * @param primeExponent2
     * @param coefficient
     * @return
     * @throws FTPosException
     */
    @Override
    public int loadRsaKeyPair(int index, int exMode, byte[] exparam, int[] modulusBitlen
            , byte[] encodePrime1, byte[] encodePrime2, byte[] primeExponent1, byte[] primeExponent2, byte[] coefficient)
            throws FTPosException {
        // Only the slot range is checked here. Every key component array is passed to native as
        // given.
        if ((index < 1) || (index > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }
        int errCode = FTPosNatives.native_LoadRsaKeyPair(index, exMode, exparam, modulusBitlen, encodePrime1,
                encodePrime2, primeExponent1, primeExponent2, coefficient);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        return errCode;
    }

    @Override
    public int readRsaPubKey(int index, int[] expLen, byte[] exponent, int[] modulusLen) throws FTPosException {
        if ((index < 1) || (index > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }

        // expLen and modulusLen are one-element arrays passed to native alongside the exponent
        // buffer. isKeyExist calls this to probe RSA slots.
        int errCode = FTPosNatives.native_ReadRsaPubKey(index, expLen, exponent, modulusLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        return errCode;
    }

    @Override
    public int rsaEncryptByIndex(int index, byte[] pbData, int dataLen, byte[] pbOutData, int[] outDataLen, byte calMode) throws FTPosException {
        if ((index < 1) || (index > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }
        // pbData must hold at least dataLen bytes. Unlike the key loaders, it is passed untrimmed,
        // so native receives the whole array with dataLen alongside it.
        if ((pbData == null) || (pbData.length < dataLen)) {
            throw new FTPosException(-2146435068, "Data is incorrect");
        }

        int errCode = FTPosNatives.native_RsaEncryptByIndex(index, pbData, dataLen, pbOutData, outDataLen, calMode);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        return errCode;
    }

    @Override
    public int rsaDecryptByIndex(int index, byte[] pbData, int dataLen, byte[] pbOutData, int[] outDataLen, byte calMode) throws FTPosException {
        if ((index < 1) || (index > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }
        // The same checks as encryption apply. loadRsaEncryptedSymKey calls this with calc mode
        // 0x02 to unwrap a key.
        if ((pbData == null) || (pbData.length < dataLen)) {
            throw new FTPosException(-2146435068, "Data is incorrect");
        }

        int errCode = FTPosNatives.native_RsaDecryptByIndex(index, pbData, dataLen, pbOutData, outDataLen, calMode);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        return errCode;
    }

    @Override
    public int loadRsaEncryptedSymKey(int KeyType, int keyIndex, int PIN1, int rsaKeyIndex,
                                       byte[] ksn, int ksnLen, byte[] encryptedSymKey, int encryptedSymKeyLen,  byte[] keyKCV,  int keyKCVLen, int KCV_mode) throws FTPosException {
        // Both the target slot and the RSA key slot must lie in 1..254.
        if ((keyIndex < 1) || (keyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }

        if ((rsaKeyIndex < 1) || (rsaKeyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "rsaKeyIndex is incorrect");
        }

        // The wrapped key must fit in the array and may be at most 256 bytes.
        if ((encryptedSymKey == null) || (encryptedSymKey.length < encryptedSymKeyLen) || (encryptedSymKeyLen > 256)) {
            throw new FTPosException(-2146435068, "Key data error");
        }
        // The 2048-byte scratch buffer receives the decrypted plaintext. outputkeyLen starts at
        // that capacity and the decrypt call replaces it with the plaintext length.
        byte[] outputKey = new byte[2048];
        int[] outputkeyLen = new int[]{2048};
        int errCode = rsaDecryptByIndex(rsaKeyIndex, encryptedSymKey, encryptedSymKeyLen, outputKey, outputkeyLen, (byte) 0x02);
        if ((errCode != 0) || (outputkeyLen[0] <= 0)) {
            throw new FTPosException(errCode, "");
        }

        //Byte 0 : 固定为0x30。
        //Byte 1 :
        // Data中剩余的字节数，
        //Byte 2～(Byte2+Byte1) :
        if (outputKey[0] != 0x30) {
            throw new FTPosException(errCode, "");
        }
        byte[] symKey = null;
        byte[] kcv = null;
        // The plaintext is read as a DER SEQUENCE holding two OCTET STRINGs (tag 0x04): the first
        // is taken as the key, the second as its check value. Example: 30 0E 04 08 k1..k8 04 02 c1
        // c2 is 16 bytes. The first element starts at index 2 with length 8, covers bytes 4..11
        // and moves dataIndex to 12. The second has length 2, covers bytes 14..15 and ends exactly
        // at dataEnd 16.
        int dataEnd = Math.min(outputkeyLen[0], outputKey.length);
        int dataIndex = 2;
        if (dataIndex + 1 < dataEnd && outputKey[dataIndex] == (byte) 0x4 && dataIndex < outputKey[1]) {
            int symKeyLen = outputKey[dataIndex + 1] & 0xFF;
            // Each element's length is checked against dataEnd before copying, so a length byte
            // pointing past the decrypted data raises the parse error instead of an array copy
            // exception.
            if (dataIndex + 2 + symKeyLen > dataEnd) {
                throw new FTPosException(-2146435071, "ASN1 Data Parse error");
            }
            symKey = new byte[symKeyLen];
            System.arraycopy(outputKey, dataIndex + 2, symKey, 0, symKey.length);
            dataIndex += 2 + symKey.length;
        }
        if (dataIndex + 1 < dataEnd && outputKey[dataIndex] == (byte) 0x4 && dataIndex < outputKey[1]) {
            int kcvLen = outputKey[dataIndex + 1] & 0xFF;
            if (dataIndex + 2 + kcvLen > dataEnd) {
                throw new FTPosException(-2146435071, "ASN1 Data Parse error");
            }
            kcv = new byte[kcvLen];
            System.arraycopy(outputKey, dataIndex + 2, kcv, 0, kcv.length);
        }
        // Both elements must be present. If index 2 holds a tag other than 0x04, or only one OCTET
        // STRING is found, the method stops here with the parse error.
        if (symKey == null || kcv == null) {
            throw new FTPosException(-2146435071, "ASN1 Data Parse error");
        }
        // KeyType 1 loads the unwrapped key as a DUKPT key, with PIN1 passed as the algorithm, so
        // the key must decode to exactly 16 bytes and ksn must be 10 or 12 bytes. Types 2 and 3 go
        // through loadSymKey with PIN2 and the protecting index both 0. Any other type is rejected
        // only after the decryption has run.
        if (KeyType == 0x01) {
            loadDukptKey(keyIndex, PIN1, 0, 0, symKey, symKey.length, ksn, ksnLen, keyKCV, keyKCVLen, KCV_mode);
        } else if ((KeyType == 0x03) || (KeyType == 0x02)) {
            loadSymKey(KeyType, keyIndex, PIN1, 0, 0, symKey, symKey.length, keyKCV, keyKCVLen, KCV_mode);
        } else {
            throw new FTPosException(-2146435044, "Key Type Unsupported");
        }

        // Every failure surfaces as an exception, so 0 is the only value this method returns.
        return 0;
    }

    @Override
    public byte[] sendCardCommand(byte[] inData, int inDataLen) throws FTPosException {
        // Only a null or empty command is rejected. inDataLen is passed to native without being
        // compared with the array length.
        if ((inData == null) || (0 == inData.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // The response buffer holds up to 1024 bytes. outDataLen starts at that capacity, and the
        // returned array is trimmed to the length native reports.
        byte[] outData = new byte[1024];
        int[] outDataLen = new int[]{1024};
        int errCode = FTPosNatives.native_SendCardCommand(inData, inDataLen, outData, outDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        byte[] newBuf = new byte[outDataLen[0]];
        System.arraycopy(outData, 0, newBuf, 0, outDataLen[0]);
        return newBuf;
    }

    @Override
    public byte[] openCard(int cardSlot, byte[] openParam) throws FTPosException {
        if ((openParam == null) || (0 == openParam.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // openParam serves as both input and output. Its full length is offered as capacity, and
        // the returned copy takes outParamLen[0] bytes from the start of openParam as they stand
        // after the native call.
        int[] outParamLen = {openParam.length};
        int errCode = FTPosNatives.native_OpenCard(cardSlot, openParam, outParamLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        byte[] newBuf = new byte[outParamLen[0]];
        System.arraycopy(openParam, 0, newBuf, 0, outParamLen[0]);
        return newBuf;
    }

    @Override
    public void closeCard() throws FTPosException {
        int errCode = FTPosNatives.native_CloseCard();
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Get Card status
     *
     * @param cardSlot
     * @param cardStatus
     * @return status
     * @throws FTPosException
     */
    @Override
    public int GetCardStatus(int cardSlot, byte[] cardStatus) throws FTPosException {
        if ((cardStatus == null) || (0 == cardStatus.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // cardStatus is passed as the buffer for the native call. Because failures throw, a normal
        // return always gives 0; getCardStatus(int) turns a status value into text.
        int errCode = FTPosNatives.native_GetCardStatus(cardSlot, cardStatus);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        return errCode;
    }

    @Override
    public String getCardStatus(int status) {
        // Values 0 to 3 map to fixed descriptions. Any other value, including negatives, returns
        // "error".
        String statusStr = "error";
        switch (status) {
            case 0:
                statusStr = "No contact card found";
                break;
            case 1:
                statusStr = "Contact card is found to be in the power-on state";
                break;
            case 2:
                statusStr = "Contact card is found to be in the power-down state";
                break;
            case 3:
                statusStr = "Contactless card found";
                break;
        }
        return statusStr;
    }

    /**
     * Reset card
     *
     * @param cardStatus
     * @param cardStatusLen
     * @return
     * @throws FTPosException
     */
    @Override
    public byte[] ResetCard(byte[] cardStatus, int[] cardStatusLen) throws FTPosException {
        if ((cardStatus == null) || (0 == cardStatus.length)) {
            throw new FTPosException(-2146435068, "");
        }

        // Both the buffer and its one-element length array must be non-empty before native is
        // called.
        if ((cardStatusLen == null) || (0 == cardStatusLen.length)) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_ResetCard(cardStatus, cardStatusLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        // The copy takes cardStatusLen[0] bytes from the start of cardStatus, using the count as
        // native left it.
        byte[] newBuf = new byte[cardStatusLen[0]];
        System.arraycopy(cardStatus, 0, newBuf, 0, cardStatusLen[0]);
        return newBuf;
    }

    @Override
    public byte[] openFelica(int pollingTimeout, int polling) throws FTPosException {
        // No input data is sent. The 1024-byte buffer receives the native output, which is trimmed
        // to the length native sets.
        byte[] sendData = new byte[1024];
        int[] sendDataLen = new int[]{1024};
        int errCode = FTPosNatives.native_OpenFelica(pollingTimeout, polling, sendData, sendDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        byte[] newBuf = new byte[sendDataLen[0]];
        System.arraycopy(sendData, 0, newBuf, 0, sendDataLen[0]);
        return newBuf;
    }

    @Override
    public byte[] sendFelicaCommand(byte[] sendData, int sendDataLen) throws FTPosException {
        if ((sendData == null) || (0 == sendData.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // The reply buffer is capped at 1024 bytes and trimmed to the length native reports.
        // sendDataLen is passed without being compared with the array length.
        byte[] recvData = new byte[1024];
        int[] recvDataLen = new int[]{1024};
        int errCode = FTPosNatives.native_SendFelicaCommand(sendData, sendDataLen, recvData, recvDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        byte[] newBuf = new byte[recvDataLen[0]];
        System.arraycopy(recvData, 0, newBuf, 0, recvDataLen[0]);
        return newBuf;
    }

    @Override
    public byte[] manageTerminalLogs(int logOP) throws FTPosException {
        // Operation codes 0 to 3 are accepted, and the exception message includes the rejected
        // value.
        if ((logOP > 3) || (logOP < 0)) {
            throw new FTPosException(-2146435068, "flag is " + logOP);
        }
        // A 30 KiB (30720-byte) buffer receives the log data. The first argument to the native
        // call is fixed at 0.
        byte[] outData = new byte[1024 * 30];
        int[] outDataLen = new int[]{1024 * 30};

        int errCode = FTPosNatives.jniTermGetSyslog(0, outData, outDataLen, logOP);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        // Only operation 0 returns log bytes. The other accepted operations succeed with an empty
        // array.
        if (logOP == 0) {
            byte[] newBuf = new byte[outDataLen[0]];
            System.arraycopy(outData, 0, newBuf, 0, outDataLen[0]);
            return newBuf;
        }
        return new byte[0];
    }

    @Override
    public void updateFirmware(byte[] firmwareData, int firmwareDataLen) throws FTPosException {
        if ((firmwareData == null) || (0 == firmwareData.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // The firmware image goes to native in one call, with firmwareDataLen as given.
        int errCode = FTPosNatives.native_UpdateFirmware(DEVICE_TYPE, firmwareData, firmwareDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void addCAPubKey(byte[] CAPubKey, int CAPubKeyLen) throws FTPosException {
        if ((CAPubKey == null) || (0 == CAPubKey.length)) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_AddCAPubKey(DEVICE_TYPE, CAPubKey, CAPubKeyLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void deleteCAPubKey(byte[] ridData, int publicKeyIndex, int deleteRidKey) throws FTPosException {
        // ridData is required only when deleteRidKey is 0, and may be null for any other value.
        // The key index is narrowed to one byte, so 256 becomes 0.
        if ((deleteRidKey == 0) && ((ridData == null) || (0 == ridData.length))) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_DeleteCAPubKey(DEVICE_TYPE, ridData, (byte) (publicKeyIndex & 0xff), deleteRidKey);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void addDRL(byte[] drlData, int drlLen) throws FTPosException {
        if ((drlData == null) || (0 == drlData.length)) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_AddDRL(DEVICE_TYPE, drlData, drlLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void deleteDRL(int drlSegIndex) throws FTPosException {
        // A single segment index is sent as a one-element array with count 1. Values above 255
        // wrap when cast, so 257 becomes 1.
        byte[] drlSegIndexs = new byte[1];
        drlSegIndexs[0] = (byte) (drlSegIndex);
        int errCode = FTPosNatives.native_DeleteDRL(DEVICE_TYPE, drlSegIndexs, (byte) 0x01);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void deleteAllDRL() throws FTPosException {
        int errCode = FTPosNatives.native_DeleteAllDRL(DEVICE_TYPE);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setCRL(byte[] crlData, int crlDataLen) throws FTPosException {
        if ((crlData == null) || (0 == crlData.length)) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_SetCRL(crlData, crlDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void addEntryPointParameters(byte[] entryPointParam, int entryPointParamLen) throws FTPosException {
        if ((entryPointParam == null) || (0 == entryPointParam.length)) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_AddEntryPointParameters(DEVICE_TYPE, entryPointParam, entryPointParamLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void deleteEntryPointParameters(int customerIndex) throws FTPosException {
        // The customer index is masked to one byte before the call.
        int errCode = FTPosNatives.native_DeleteEntryPointParameters(DEVICE_TYPE, (byte) (customerIndex & 0xff));
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void addAppParameters(byte[] appParam, int appParamLen, int appIndex) throws FTPosException {
        if ((appParam == null) || (0 == appParam.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // appIndex is passed as an int, unlike the byte-masked indexes of the delete calls.
        int errCode = FTPosNatives.native_AddAppParameters(DEVICE_TYPE, appParam, appParamLen, appIndex);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Set DET data asynchronously
     *
     * @param appParams
     */
    public void setDET(byte[] appParams, int appParamsLen, FTPosCallback<Void,Void> mCallback) {
        // The native call runs on an AsyncTask worker with isClear fixed at 0, and the result code
        // arrives through mCallback.onResult on the main thread. By AsyncTask's rules, execute has
        // to be called from the main thread.
        SetDETAsync async = new SetDETAsync();
        async.appParams = appParams;
        async.appParamsLen = appParamsLen;
        async.mCallback = mCallback;
        async.execute();
    }

    @Override
    public void setDET(byte[] appParams, int appParamsLen, int isClear) throws FTPosException {
        // Unlike most setters here, an empty array is accepted; only null is rejected.
        if (null == appParams) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_SetDET(DEVICE_TYPE, appParams, appParamsLen, isClear);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void deleteAppParameters(int appIndex) throws FTPosException {
        int errCode = FTPosNatives.native_DeleteAppParameters(DEVICE_TYPE, appIndex);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setInteractionPointHandler(FTIPRCallback iprHandler) throws FTPosException {
        if (null == iprHandler) {
            throw new FTPosException(-2146435068, "");
        }
        // The handler is stored before native registration, so it stays set even when registration
        // fails and the exception is thrown. setDEKHandler follows the same order.
        mFtIPRCallback = iprHandler;
        int errCode = FTPosNatives.native_SetInteractionPointHandler();
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }


    @Override
    public void addPRMacq(byte[] prmacqData, int prmacqDataLen) throws FTPosException {
        if ((prmacqData == null) || (0 == prmacqData.length)) {
            throw new FTPosException(-2146435068, "");
        }

        int errCode = FTPosNatives.jniAddPRMacq(prmacqData, prmacqDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setInteractionPoint(byte[] iprData, int iprDataLen, int iprOpCode) throws FTPosException {
        // Data may be null or empty only for op code 1. The length is masked to one byte, so a
        // 300-byte length is sent as 44.
        if ( (iprOpCode != 1) && ((iprData == null) || (0 == iprData.length))) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_SetInteractionPoint(iprData, (byte) (iprDataLen & 0xff), iprOpCode);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    public void SetInteractionPointResponse(byte[] imkcv, int kernelIndex) throws FTPosException {
        // Only null is rejected, and the kernel index is masked to one byte.
        if (null == imkcv) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_SetInteractionPointResponse(imkcv, (byte) (kernelIndex & 0xff));
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setICS(byte[] xmlData, int xmlDataLen, int kernelId) throws FTPosException {
        if ((xmlData == null) || (0 == xmlData.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // The kernel id is masked to one byte, so values above 255 wrap.
        int errCode = FTPosNatives.native_SetICS(DEVICE_TYPE, xmlData, xmlDataLen, (byte) (kernelId & 0xff));
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setTransactionParameters(byte[] xmlData, int xmlDataLen) throws FTPosException {
        if ((xmlData == null) || (0 == xmlData.length)) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_SetTransactionParameters(xmlData, xmlDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setTermTransLogTemplate(byte[] template, int templateLen) throws FTPosException {
        if ((template == null) || (0 == template.length)) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_SetTermTransLogTemplate(template, templateLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Set terminal property
     *
     * @param termLength
     * @throws FTPosException
     */
    @Override
    public void setTerminalProperty(byte[] termLength, int termLengthLen) throws FTPosException {
        // At least 3 bytes are required. termLengthLen is passed without being compared with the
        // array length.
        if ((termLength == null) || (termLength.length < 3)) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_SetTerminalProperty(DEVICE_TYPE, termLength, termLengthLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setEventHandler(FTEventCallback eventHandler) throws FTPosException {
        // Unlike the DEK and interaction-point setters, null is accepted here; eventCallback then
        // finds no handler and forwards nothing.
        mFtEventCallback = eventHandler;
        int errCode = FTPosNatives.native_SetEventHandler();
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Callback of events
     *
     * @param eventType
     */
    public static void eventCallback(int eventType) {
        // Forwards each event code unchanged to the registered handler.
        if (mFtEventCallback != null) {
            mFtEventCallback.onEventCallback(eventType);
        }
    }

    /**
     * Set the Language Data
     *
     * @param languageData
     * @param languageDataLen
     * @throws FTPosException
     */
    @Override
    public void setLanguageData(byte[] languageData, int languageDataLen) throws FTPosException {
        if ((languageData == null) || (0 == languageData.length)) {
            throw new FTPosException(-2146435068, "");
        }

        int errCode = FTPosNatives.native_SetLanguageData(DEVICE_TYPE, languageData, languageDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Set the acquirer data
     *
     * @param acquirerData
     * @param acquirerDataLen
     * @throws FTPosException
     */
    @Override
    public void setAcquirerData(byte[] acquirerData, int acquirerDataLen) throws FTPosException {
        // Both the array and the stated length must be non-zero.
        if ((acquirerData == null) || (0 == acquirerData.length) || (0 == acquirerDataLen)) {
            throw new FTPosException(-2146435068, "");
        }
        // Native receives the larger of acquirerDataLen and the array length. With a 16-byte array
        // and acquirerDataLen 10, it receives 16.
        int errCode = FTPosNatives.native_SetAcquirerData(DEVICE_TYPE, acquirerData, acquirerDataLen < acquirerData.length ? acquirerData.length : acquirerDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Set the Logo Data
     *
     * @param logoData
     * @param logoDataLen
     * @param xPos        the x Position, origin is set at the top left corner,
     *                    the x axis points to right
     * @param yPos        the y Position, origin is set at the top left corner,
     *                    the y axis points to down
     * @throws FTPosException
     */
    @Override
    public void setLogo(byte[] logoData, int logoDataLen, int xPos, int yPos) throws FTPosException {
        // A zero in either coordinate is rejected along with empty data, so position 0 on either
        // axis cannot be used. The array's full length is what native receives.
        if ((logoData == null) || (0 == logoData.length) || (0 == logoDataLen) || (0 == xPos) || (0 == yPos)) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_SetLogo(DEVICE_TYPE, logoData, logoData.length, xPos, yPos);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setKSN(byte[] KSN, int KSNLen, int KeyIndex) throws FTPosException {
        if ((KeyIndex < 1) || (KeyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }

        // The KSN must be 10 or 12 bytes and is trimmed to KSNLen before sending. The key index
        // goes out as one byte.
        if ((KSN == null) || ((KSNLen != 10) && (KSNLen != 12)) || (KSN.length < KSNLen)) {
            throw new FTPosException(-2146435068, "KSN error");
        }

        byte[] KSNTmp = new byte[KSNLen];
        System.arraycopy(KSN, 0, KSNTmp, 0, KSNLen);
        int errCode = FTPosNatives.jniSetKSN(KSNTmp, KSNLen, (byte) (KeyIndex & 0xff));
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setNotifyEvents(byte[] notifyEvents, int notifyEventsLen) throws FTPosException {
        if ((notifyEvents == null) || (0 == notifyEvents.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // notifyEventsLen is passed as given, after the array is checked to be non-empty.
        int errCode = FTPosNatives.native_SetNotifyEvents(DEVICE_TYPE, notifyEvents, notifyEventsLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    public void setVendorData(byte[] data, int dataLen) throws FTPosException {
        // Only null is rejected, so an empty vendor array reaches native.
        if (data == null) {
            throw new FTPosException(-2146435068, "");
        }
        int errCode = FTPosNatives.native_SetVendorData(DEVICE_TYPE, data, dataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    public void setScreenText(byte[] data, int dataLen) throws FTPosException {
        if (data == null || data.length == 0) {
            throw new FTPosException(-2146435068, "");
        }

        // Both the array's real length and the caller's dataLen are sent to native.
        int errCode = FTPosNatives.native_SetScreenText(data, data.length, dataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void setExceptionList(byte[] exceptionList, int exceptionListLen) throws FTPosException {
        if ((exceptionList == null) || (0 == exceptionList.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // The list is passed with exceptionListLen as given and no device type argument.
        int errCode = FTPosNatives.native_SetExceptionList(exceptionList, exceptionListLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public int symEncryptByIndex(byte keyIndex, int encryptKeyIndex, int encryptDataLen, byte paddingTag,
                                 byte transform, byte[] initVector, int initVectorLen, byte[] data, int dataLen, byte[] outData, int[] outDataLen, byte calMode) throws FTPosException {
        // Only encryptKeyIndex is range-checked. keyIndex is passed as the raw byte, and the IV
        // and output buffers go to native unchecked.
        if ((encryptKeyIndex < 1) || (encryptKeyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }

        if ((data == null) || (data.length < dataLen)) {
            throw new FTPosException(-2146435068, "Data is incorrect");
        }

        int errCode = FTPosNatives.native_SymEncryptByIndex(keyIndex, encryptKeyIndex, encryptDataLen, paddingTag, transform,
                initVector, initVectorLen, data, dataLen, outData, outDataLen, calMode);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        return errCode;
    }

    @Override
    public int symDecryptByIndex(byte keyIndex, int encryptKeyIndex, int decryptDataLen, byte paddingTag,
                                 byte transform, byte[] initVector, int initVectorLen, byte[] data, int dataLen, byte[] outData, int[] outDataLen, byte calMode) throws FTPosException {
        // Same validation as symEncryptByIndex: only the encrypt-key index and the input size are
        // checked.
        if ((encryptKeyIndex < 1) || (encryptKeyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }

        if ((data == null) || (data.length < dataLen)) {
            throw new FTPosException(-2146435068, "Data is incorrect");
        }

        int errCode = FTPosNatives.native_SymDecryptByIndex(keyIndex, encryptKeyIndex, decryptDataLen, paddingTag, transform, initVector, initVectorLen, data, dataLen, outData, outDataLen, calMode);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        return errCode;
    }

    @Override
    public void updateAdminPwd(String oldPwd, String newPwd, int DeviceType) throws FTPosException {
        if (oldPwd == null || newPwd == null) {
            throw new FTPosException(-2146435068, "");
        }
        if (oldPwd.length() != 8 && newPwd.length() != 8) {
            throw new FTPosException(-2146435068, "");
        }
        // Both passwords are converted with the platform default charset. The fixed DEVICE_TYPE
        // and the caller's DeviceType are both sent.
        byte[] oldPwdBuf = oldPwd.getBytes();
        byte[] newPwdBuf = newPwd.getBytes();
        int errCode = FTPosNatives.jniUpdateAdminPwd(DEVICE_TYPE, oldPwdBuf, oldPwdBuf.length, newPwdBuf, newPwdBuf.length, DeviceType);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public void macByIndex(int keyAlg, int index, int macAttr, int macAlg, byte[] initVector, int initVectorLen, byte[] inData, int inDataLen, byte[] macData, byte[] IV, int calMode) throws FTPosException {
        if ((index < 1) || (index > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }

        // With keyAlg 1 the MAC attribute must be one of 0x2000 to 0x2003; every other algorithm
        // requires attribute 0x0000.
        if (keyAlg == (byte) 0x01) {
            if (macAttr != 0x2000 && macAttr != 0x2001 && macAttr != 0x2002 && macAttr != 0x2003) {
                throw new FTPosException(-2146435068, "The key usage is incorrect");
            }
        } else {
            if (macAttr != 0x0000) {
                throw new FTPosException(-2146435068, "The key usage is incorrect");
            }
        }

        if ((initVector == null) || (initVector.length < initVectorLen)) {
            throw new FTPosException(-2146435068, "Initial vector is incorrect");
        }

        if ((inData == null) || (inData.length < inDataLen)) {
            throw new FTPosException(-2146435068, "Data is incorrect");
        }

        // The IV and input are trimmed to their declared lengths. macData and IV are handed to
        // native as output buffers without size checks, and calMode is masked to one byte.
        byte[] initVectorTmp = new byte[initVectorLen];
        System.arraycopy(initVector, 0, initVectorTmp, 0, initVectorLen);

        byte[] inDataTmp = new byte[inDataLen];
        System.arraycopy(inData, 0, inDataTmp, 0, inDataLen);

        int errCode = FTPosNatives.jniMacByIndex((byte) (keyAlg & 0xFF), index & 0xFF, macAttr, (byte) (macAlg & 0xFF),
                initVectorTmp, initVectorLen, inDataTmp, inDataLen, macData, IV, calMode & 0xFF);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public byte[] getMsData() throws FTPosException {
        // The 1024-byte buffer is read back using dataLen[0] as native leaves it, and the returned
        // array holds that many bytes.
        byte[] data = new byte[1024];
        int[] dataLen = new int[1];
        int errCode = FTPosNatives.native_GetMsData(DEVICE_TYPE, data, dataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        byte[] newBuf = new byte[dataLen[0]];
        System.arraycopy(data, 0, newBuf, 0, dataLen[0]);
        return newBuf;
    }

    @Override
    public byte[] getMAGJIS2Data() throws FTPosException {
        // Same buffer handling as getMsData, but without a device type argument.
        byte[] data = new byte[1024];
        int[] dataLen = new int[1];
        int errCode = FTPosNatives.native_GetMAGJIS2Data(data, dataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        byte[] newBuf = new byte[dataLen[0]];
        System.arraycopy(data, 0, newBuf, 0, dataLen[0]);
        return newBuf;
    }

    @Override
    public void verifyToken(byte[] tokenData, int tokenDataLen) throws FTPosException {
        // tokenDataLen may not exceed the array length, and only that many leading bytes are sent.
        if ((tokenData == null) || (0 == tokenData.length) || (tokenDataLen > tokenData.length)) {
            throw new FTPosException(-2146435068, "");
        }
        byte[] tokenDataTmp = new byte[tokenDataLen];
        System.arraycopy(tokenData, 0, tokenDataTmp, 0, tokenDataLen);

        int errCode = FTPosNatives.jniVerifyToken(tokenDataTmp, tokenDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    @Override
    public byte[] getTerminalInfo(byte[] tags, int tagsLen) throws FTPosException {
        if ((tags == null) || (0 == tags.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // The reply is capped at 1024 bytes and trimmed to dataLen[0]. connectDevice and
        // getTransactionKernelData both rely on this method's query.
        byte[] data = new byte[1024];
        int[] dataLen = new int[]{1024};
        int errCode = FTPosNatives.native_GetTerminalInfo(DEVICE_TYPE, tags, tagsLen, data, dataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        byte[] newBuf = new byte[dataLen[0]];
        System.arraycopy(data, 0, newBuf, 0, dataLen[0]);
        return newBuf;
    }

    @Override
    public byte[] getKSN(int index) throws FTPosException {
        if ((index < 1) || (index > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }
        // The KSN length is passed as a one-element byte array starting at 16, and the returned
        // copy uses the value native leaves there.
        byte[] KSN = new byte[16];
        byte[] KSNLen = new byte[]{16};
        int errCode = FTPosNatives.jniGetKSN((byte) (index & 0xff), KSN, KSNLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        byte[] newBuf = new byte[KSNLen[0]];
        System.arraycopy(KSN, 0, newBuf, 0, KSNLen[0]);
        return newBuf;
    }

    @Override
    public void increaseKSN(int index) throws FTPosException {
        // The slot must be in 1..254, and it is sent as one byte.
        if ((index < 1) || (index > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }
        int errCode = FTPosNatives.jniIncreaseKSN((byte) (index & 0xff));
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
    }

    /**
     * Query the key presence
     *
     * @param keyType
     * @param keyIndex
     * @return
     * @throws FTPosException
     */
    @Override
    public boolean isKeyExist(int keyType, int keyIndex) throws FTPosException {
        if ((keyIndex < 1) || (keyIndex > 0xfe)) {
            throw new FTPosException(-2146435068, "Index of the key is incorrect");
        }
        // Only types 1, 2, 3, 5, 6 and 0x0B can be probed. Any other type throws a separate
        // unsupported code before the probe runs.
        if ((keyType != 0x01) && (keyType != 0x02) && (keyType != 0x03) && (keyType != 0x05) && (keyType != 0x06) && (keyType != 0x0B)) {
            throw new FTPosException(-2146435041, "Unsupported");
        }
        // Existence is judged by attempting an operation with the key and reading the outcome. The
        // fixed IV and 16-byte data block are only probe input, and the operation's output is
        // thrown away.
        String debugKCVStr = "00000000000000000000000000000000";
        byte[] PIN2 = Convection.hexString2Bytes(debugKCVStr);
        //用于获取AES密文，此AES密文为key加密得到
        String datas = "00112233445566778899AABBCCDDEEFF";
        byte[] data = Convection.hexString2Bytes(datas);
        try {
            // Type 6 runs a MAC, type 0x0B reads the RSA public key, and types 1, 2, 3 and 5 run a
            // symmetric encryption.
            if (keyType == 0x06) {
                byte[] macResp = new byte[8];
                byte[] macRespLen = {8};

                macByIndex(keyType, keyIndex, 0x0000, 0x0002, PIN2, 8, data, 16, macResp, macRespLen, 2);
            } else if(keyType == 0x0B){
                // The buffers only need room for the read to succeed; their contents are not
                // inspected.
                int[] expLen = {2048};
                byte[] exponent = new byte[1024];
                int[] modulusLen = {0};
                Arrays.fill(exponent, (byte) 0);
                modulusLen[0] = 0;
                readRsaPubKey(keyIndex, expLen, exponent, modulusLen);
            } else {
                byte[] encrypData = new byte[16];
                int[] encrypDataLen = {16};
                symEncryptByIndex((byte) keyType, keyIndex, 0x0000, (byte) 0x02, (byte) 0x02, PIN2, 16, data, 16, encrypData, encrypDataLen, (byte) 0x01);
            }

        } catch (FTPosException e) {
            e.printStackTrace();

            // Codes 0x2F and 0x01 are passed on to the caller. Of the remaining codes, only 0x71
            // gives false, so a failure with code 0x05 still reports the key as present.
            if(e.errorCode == 0x0000002f || e.errorCode == 0x00000001){
                throw e;
            }
            // 0x71: the key index was not found
            return e.errorCode!=0x00000071;
        }
        // The probe operation completed, so the key is reported as present.
        return true;
    }

    public byte[] getOfflineTransDetail(byte updateLogPoint) throws FTPosException {
        // The 512-byte buffer is trimmed to the length native reports.
        byte[] transDetail = new byte[512];
        int[] transDetailLen = {512};
        int ret = FTPosNatives.native_GetOfflineTransDetail(updateLogPoint, transDetail, transDetailLen);
        if (ret != 0) {
            throw new FTPosException(ret, "");
        }

        byte[] ret_val = new byte[transDetailLen[0]];
        System.arraycopy(transDetail, 0, ret_val, 0, ret_val.length);
        return ret_val;
    }

    public byte[] batchDataCapture(byte updateLogPoint) throws FTPosException {
        // Same buffer handling as getOfflineTransDetail, but with the batch capture call.
        byte[] outData = new byte[512];
        int[] outDataLen = {512};
        int ret = FTPosNatives.native_BatchDataCapture(updateLogPoint, outData, outDataLen);
        if (ret != 0) {
            throw new FTPosException(ret, "");
        }

        byte[] ret_data = new byte[outDataLen[0]];
        System.arraycopy(outData, 0, ret_data, 0, ret_data.length);
        return ret_data;
    }

    public void downloadFont(byte[] data, int datalen) throws FTPosException {
        if ((data == null) || (0 == data.length)) {
            throw new FTPosException(-2146435068, "");
        }
        int ret = FTPosNatives.native_DownloadFont(DEVICE_TYPE, data, datalen);
        if (ret != 0) {
            throw new FTPosException(ret, "");
        }
    }

    @Override
    public byte[] getTransactionKernelData(byte kernelIndex) throws FTPosException {
        // Tag codes are gathered as hex strings in a raw HashSet, so tags added by both the common
        // list and a kernel list, such as "57" for kernel 1, appear once. Iteration order is not
        // insertion order, so the tags are requested in hash order, not the order written here.
        Set tagCodeSet = new HashSet();
        tagCodeSet.add("57");
        tagCodeSet.add("5A");
        tagCodeSet.add("5F20");
        tagCodeSet.add("5F24");
        tagCodeSet.add("5F25");
        tagCodeSet.add("5F2A");
        tagCodeSet.add("84");
        tagCodeSet.add("99");
        tagCodeSet.add("9A");
        tagCodeSet.add("9C");
        tagCodeSet.add("9F01");
        tagCodeSet.add("9F02");
        tagCodeSet.add("9F03");
        tagCodeSet.add("9F07");
        tagCodeSet.add("9F1A");
        tagCodeSet.add("9F21");
        tagCodeSet.add("9F26");
        tagCodeSet.add("9F36");
        tagCodeSet.add("9F6B");

        tagCodeSet.add("1F26");
        tagCodeSet.add("1F75");
        // Kernel indexes 1, 2, 3, 4 and 0x0D each add their own tags to the common set. Any other
        // index throws before the terminal is queried.
        if (kernelIndex == (byte) 0x01) {
            tagCodeSet.add("50");
            tagCodeSet.add("57");
            tagCodeSet.add("5A");
            tagCodeSet.add("5F24");
            tagCodeSet.add("5F2A");
            tagCodeSet.add("5F34");
            tagCodeSet.add("82");
            tagCodeSet.add("8A");
            tagCodeSet.add("95");
            tagCodeSet.add("9A");
            tagCodeSet.add("9C");
            tagCodeSet.add("9F02");
            tagCodeSet.add("9F03");
            tagCodeSet.add("9F07");
            tagCodeSet.add("9F09");
            tagCodeSet.add("9F10");
            tagCodeSet.add("9F11");
            tagCodeSet.add("9F12");
            tagCodeSet.add("9F1A");
            tagCodeSet.add("9F1E");
            tagCodeSet.add("9F21");
            tagCodeSet.add("9F26");
            tagCodeSet.add("9F27");

            tagCodeSet.add("9F33");
            tagCodeSet.add("9F34");
            tagCodeSet.add("9F35");
            tagCodeSet.add("9F36");
            tagCodeSet.add("9F37");
            tagCodeSet.add("9F4C");
            tagCodeSet.add("8E");
            tagCodeSet.add("9F0D");
            tagCodeSet.add("9F0E");
            tagCodeSet.add("9F0F");
            tagCodeSet.add("9F01");
            tagCodeSet.add("5F25");
            tagCodeSet.add("99");


            tagCodeSet.add("5F28");
            tagCodeSet.add("9F15");
            tagCodeSet.add("9F16");
            tagCodeSet.add("9F39");
            tagCodeSet.add("1F0E");

        } else if (kernelIndex == (byte) 0x02) {
            tagCodeSet.add("9F02");
            tagCodeSet.add("9F03");
            tagCodeSet.add("9F26");
            tagCodeSet.add("5F24");
            tagCodeSet.add("82");
            tagCodeSet.add("50");
            tagCodeSet.add("5A");
            tagCodeSet.add("5F34");
            tagCodeSet.add("9F12");

            tagCodeSet.add("9F36");
            tagCodeSet.add("9F07");
            tagCodeSet.add("9F09");
            tagCodeSet.add("9F27");
            tagCodeSet.add("9F34");
            tagCodeSet.add("84");
            tagCodeSet.add("9F1E");
            tagCodeSet.add("9F10");
            tagCodeSet.add("9F11");
            tagCodeSet.add("9F24");

            tagCodeSet.add("9F33");
            tagCodeSet.add("9F1A");
            tagCodeSet.add("9F35");
            tagCodeSet.add("95");
            tagCodeSet.add("57");
            tagCodeSet.add("9F53");
            tagCodeSet.add("5F2A");
            tagCodeSet.add("9A");
            tagCodeSet.add("9C");
            tagCodeSet.add("9F34");

            tagCodeSet.add("50");
            tagCodeSet.add("9F12");
            tagCodeSet.add("84");
            tagCodeSet.add("9F11");
            tagCodeSet.add("9F6D");
            tagCodeSet.add("9F24");
            tagCodeSet.add("56");
            tagCodeSet.add("9F6B");
        } else if (kernelIndex == (byte) 0x03) {
            tagCodeSet.add("9F02");
            tagCodeSet.add("9F03");
            tagCodeSet.add("9F26");
            tagCodeSet.add("82");
            tagCodeSet.add("5F34");

            tagCodeSet.add("9F36");
            tagCodeSet.add("9F27");
            tagCodeSet.add("9F7C");
            tagCodeSet.add("9F6E");
            tagCodeSet.add("9F10");
            tagCodeSet.add("1F22");
            tagCodeSet.add("9F1A");
            tagCodeSet.add("1F31");
            tagCodeSet.add("95");
            tagCodeSet.add("57");

            tagCodeSet.add("5F2A");
            tagCodeSet.add("9A");
            tagCodeSet.add("9C");
            tagCodeSet.add("9F37");
        } else if (kernelIndex == (byte) 0x04) {
            tagCodeSet.add("9F02");
            tagCodeSet.add("9F03");
            tagCodeSet.add("9F26");
            tagCodeSet.add("82");
            tagCodeSet.add("5F34");

            tagCodeSet.add("9F36");
            tagCodeSet.add("9F27");
            tagCodeSet.add("9F10");
            tagCodeSet.add("1F22");
            tagCodeSet.add("9F1A");

            tagCodeSet.add("95");
            tagCodeSet.add("1F25");
            tagCodeSet.add("1F26");

            tagCodeSet.add("57");
            tagCodeSet.add("5F2A");
            tagCodeSet.add("9A");
            tagCodeSet.add("9C");
            tagCodeSet.add("9F37");
        } else if (kernelIndex == (byte) 0x0D) {
            tagCodeSet.add("9F02");
            tagCodeSet.add("9F03");
            tagCodeSet.add("9F26");
            tagCodeSet.add("5F24");
            tagCodeSet.add("82");

            tagCodeSet.add("50");
            tagCodeSet.add("5F34");
            tagCodeSet.add("9F12");
            tagCodeSet.add("9F36");
            tagCodeSet.add("9F09");

            tagCodeSet.add("8");
            tagCodeSet.add("9F27");
            tagCodeSet.add("9F34");
            tagCodeSet.add("9F4C");
            tagCodeSet.add("9F1E");

            tagCodeSet.add("9F10");
            tagCodeSet.add("9F11");
            tagCodeSet.add("5A");
            tagCodeSet.add("9F33");
            tagCodeSet.add("9F1A");

            tagCodeSet.add("9F35");
            tagCodeSet.add("95");
            tagCodeSet.add("57");
            tagCodeSet.add("5F2A");
            tagCodeSet.add("9A");

            tagCodeSet.add("9F21");

            tagCodeSet.add("9C");
            tagCodeSet.add("9F37");
        } else {
            throw new FTPosException(-2146435041, "");
        }
        StringBuffer tagList = new StringBuffer();

        // The codes are joined with no separator and converted as one hex string, so "9F02"
        // followed by "5A" becomes the three bytes 9F 02 5A.
        for (Object tag : tagCodeSet) {
            tagList.append((String) tag);
        }
        byte[] tagBytes = Convection.hexString2Bytes(tagList.toString());
        return getTerminalInfo(tagBytes, tagBytes.length);
    }

    @Override
    public int showQRCode(String qrCodeData, int nOffsetX, int nOffsetY, int nDispWidth, int nDispHeight, int nFontSize) throws FTPosException {
        // The hints ask for error-correction level H, UTF-8 text and no margin. The matrix is
        // requested at the display width and height, and an encoding failure becomes the
        // rejected-argument exception with the writer's message.
        QRCodeWriter writer = new QRCodeWriter();
        Map hint = new HashMap(3);
        hint.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hint.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hint.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(qrCodeData,
                    BarcodeFormat.QR_CODE,
                    nDispWidth,
                    nDispHeight,
                    hint);
        } catch (WriterException e) {
            e.printStackTrace();
            throw new FTPosException(-2146435068, "encode Exception:" + e.getMessage());
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int matrixLen = matrixWidth * matrixHeight;
        int[] qrMatrix = new int[matrixLen];
        // Row i of qrMatrix takes matrix row height-1-i, so rows are stored bottom-up, with the
        // code's last row first. A dark module becomes 0 and a light module becomes 1.
        for (int i = 0; i < matrixHeight; i++) {
            for (int j = 0; j < matrixWidth; j++) {
                qrMatrix[i * matrixWidth + j] = !matrix.get(j, matrixHeight - 1 - i) ? 0x01 : 0x00;
            }
        }

        // Eight cells pack into one byte with the first cell in the high bit, so cells
        // 1,0,0,0,0,0,0,1 give 0x81. The byte count uses integer division: a 100x100 matrix gives
        // 1250 bytes, and a 33x33 matrix of 1089 cells gives 136 bytes covering the first 1088
        // cells.
        byte[] transMatrix = new byte[matrixLen / 8];
        for (int i = 0; i < transMatrix.length; i++) {
            // Each step sets or clears one bit of a byte that starts at zero, so together the
            // eight steps place each 1 cell into its bit.
            int a = qrMatrix[(i * 8) + 7] == 0 ? (transMatrix[i] & 0xFE) : (transMatrix[i] | 0x01);
            transMatrix[i] = (byte)a;
            int b = qrMatrix[(i * 8) + 6] == 0 ? (transMatrix[i] & 0xFD) : (transMatrix[i] | 0x02);
            transMatrix[i] = (byte)b;
            int c = qrMatrix[(i * 8) + 5] == 0 ? (transMatrix[i] & 0xFB) : (transMatrix[i] | 0x04);
            transMatrix[i] = (byte)c;
            int d = qrMatrix[(i * 8) + 4] == 0 ? (transMatrix[i] & 0xF7) : (transMatrix[i] | 0x08);
            transMatrix[i] = (byte)d;
            int e = qrMatrix[(i * 8) + 3] == 0 ? (transMatrix[i] & 0xEF) : (transMatrix[i] | 0x10);
            transMatrix[i] = (byte)e;
            int f = qrMatrix[(i * 8) + 2] == 0 ? (transMatrix[i] & 0xDF) : (transMatrix[i] | 0x20);
            transMatrix[i] = (byte)f;
            int g = qrMatrix[(i * 8) + 1] == 0 ? (transMatrix[i] & 0xBF) : (transMatrix[i] | 0x40);
            transMatrix[i] = (byte)g;
            int h = qrMatrix[i * 8] == 0 ? (transMatrix[i] & 0x7F) : (transMatrix[i] | 0x80);
            transMatrix[i] = (byte)h;
        }

        // A 62-byte header goes in front of the pixel bytes. It holds the 'B' 'M' bitmap signature
        // at offset 0 and the pixel-data offset 0x3E (62) at offset 10, where the pixels are
        // copied; every other header byte stays 0. For example, 1250 pixel bytes give a 1312-byte
        // buffer.
        int cachelen = transMatrix.length + 62;
        byte[] cache = new byte[cachelen];
        Arrays.fill(cache, (byte) 0);
        cache[0x00] = 0x42;
        cache[0x01] = 0x4D;
        cache[0x0A] = 0x3E;
        System.arraycopy(transMatrix, 0, cache, 0x3E, transMatrix.length);
        return showBitmap(cache, cachelen, nOffsetX, nOffsetY, nDispWidth, nDispHeight, nFontSize);
    }

    private int showBitmap(
            byte[] pbBmpData,
            int dwBmpDataLen,
            int nOffsetX,
            int nOffsetY,
            int nDispWidth,
            int nDispHeight,
            int nFontSize) throws FTPosException {
        // The declared length may not exceed the buffer. The native display call receives the
        // offsets, display size and font size unchanged.
        if (pbBmpData == null || pbBmpData.length < dwBmpDataLen) {
            throw new FTPosException(-2146435068, "pbBmpData is incorrect");
        }
        int ret = FTPosNatives.native_ShowBitmap(pbBmpData, dwBmpDataLen, nOffsetX, nOffsetY, nDispWidth, nDispHeight, nFontSize);
        if (ret != 0) {
            throw new FTPosException(ret, "");
        }
        return ret;
    }

    @Override
    public void continueOnlineTransaction(byte isSuccess, byte[] issuerData, int issuerDataLen, byte[] iccData, int iccDataLen, FTTransactionCompletedCallback mCallback) {
        // The response is four prefix bytes whose last byte is 1 for success and 0 otherwise, then
        // optionally 8A, one length byte and the issuer data, then the ICC data as given. The
        // array is sized for both optional parts, and pos counts only what was written. Example:
        // issuerDataLen 2 and iccDataLen 5 give 13 bytes, all written, with pos ending at 13.
        byte[] responseData = new byte[4 + 2 + issuerDataLen + iccDataLen];
        byte[] prefix_success = new byte[]{0x1F, 0x11, 0x01, 0x01};
        byte[] prefix_failure = new byte[]{0x1F, 0x11, 0x01, 0x00};
        int pos = 0;
        if (isSuccess == 0) {
            System.arraycopy(prefix_failure, 0, responseData, pos, prefix_failure.length);
        } else {
            System.arraycopy(prefix_success, 0, responseData, pos, prefix_success.length);
        }
        pos += 4;
        // Issuer data is skipped when null, empty or shorter than issuerDataLen. Its length is
        // stored in one byte, so lengths above 255 wrap.
        if (issuerData != null && issuerDataLen > 0 && issuerData.length >= issuerDataLen) {
            responseData[pos++] = (byte)0x8a;
            responseData[pos++] = (byte) issuerDataLen;
            System.arraycopy(issuerData, 0, responseData, pos, issuerDataLen);
            pos += issuerDataLen;
        }
        if (iccData != null && iccDataLen > 0 && iccData.length >= iccDataLen) {
            System.arraycopy(iccData, 0, responseData, pos, iccDataLen);
            pos += iccDataLen;
        }
        // pos, not the array length, is passed on, so unwritten trailing space is excluded. Mode 0
        // and null options are used, since the continue path never reads options.
        continueTransaction(responseData, pos, 0, null, mCallback);
    }

    @Override
    public void continueTransaction(byte[] data, int dataLen, int callMode, TransactionOptions options, FTTransactionCompletedCallback callback) {
        // Bad input is reported synchronously on the calling thread, with a null result and length
        // 0. Valid input gets its result later on the main thread.
        if (null == data || data.length < dataLen) {
            callback.onTransactionCompleted(null, 0, -2146435068);
            return;
        }
        // The true flag selects jniContinueTransaction inside the task. Under AsyncTask's rules,
        // execute must be called from the main thread.
        TransactionAsync async = new TransactionAsync(data,dataLen,callMode,options,true,callback);
        async.execute();

    }

    @Override
    public void startTransaction(byte[] data, int dataLen, int callMode, TransactionOptions options, FTTransactionCompletedCallback callback) {
        if (null == data || data.length < dataLen) {
            callback.onTransactionCompleted(null, 0, -2146435068);
            return;
        }
        TransactionAsync async = new TransactionAsync(data,dataLen,callMode,options,false,callback);
        async.execute();
    }

    /**
     * Runs one native transaction on an AsyncTask worker and keeps its code and output in fields.
     * onPostExecute then hands them to the callback on the main thread. mFlag carries the caller's
     * callMode, and mContinueTrans chooses between the continue and start calls.
     */
    static class TransactionAsync extends AsyncTask<Void,Void,Void>{
        byte[] mTransData;
        int mTransDataLen;
        TransactionOptions mOptions;
        int mFlag;
        boolean mContinueTrans;
        FTTransactionCompletedCallback mCallback;
        /**
         * These stay 0, null and 0 unless the native call returns 0, so a failure is reported as a
         * null result, length 0 and the error code.
         */
        int mErrCode = 0;
        byte[] mResult = null;
        int mResultLen = 0;

        public TransactionAsync(byte[] mTransData, int mTransDataLen, int mFlag, TransactionOptions mOptions, boolean mContinueTrans, FTTransactionCompletedCallback mCallback) {
            this.mTransData = mTransData;
            this.mTransDataLen = mTransDataLen;
            this.mOptions = mOptions;
            this.mFlag = mFlag;
            this.mContinueTrans = mContinueTrans;
            this.mCallback = mCallback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A zero dataLen is rejected here even though the outer checks accept it.
            if (null == mTransData || mTransData.length == 0 || mTransDataLen == 0 ) {
                mErrCode = -2146435068;
                return null;
            }
            byte[] outData = new byte[2048];
            int[] outDataLen = new int[]{2048};
            if (mContinueTrans) {
                mErrCode = FTPosNatives.jniContinueTransaction(mTransData,mTransDataLen, outData, outDataLen, (byte) mFlag);
            } else {
                // On the start path the serialized options are appended after the first
                // mTransDataLen bytes of data, and the combined array is sent. For example, 20
                // data bytes and 12 option bytes give 32. A null or empty options array fails with
                // the rejected-argument code.
                byte[] options = mOptions.toByteValue();
                if (null == options || options.length == 0 ) {
                    mErrCode = -2146435068;
                    return null;
                }
                byte[] data = new byte[mTransDataLen + options.length];
                System.arraycopy(mTransData, 0, data, 0, mTransDataLen);
                System.arraycopy(options, 0, data, mTransDataLen, data.length - mTransDataLen);
                mErrCode = FTPosNatives.jniStartTransaction(data, data.length, outData, outDataLen, (byte) mFlag);
            }
            // The output is copied only on success and trimmed to the length native reports, out
            // of the 2048-byte buffer.
            if (mErrCode == 0) {
                mResultLen = outDataLen[0];
                mResult = new byte[mResultLen];
                System.arraycopy(outData, 0, mResult, 0, outDataLen[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Runs on the main thread after doInBackground, and passes the stored result, length
            // and code.
            mCallback.onTransactionCompleted(mResult,mResultLen,mErrCode);
        }
    }

    @Override
    public byte[] getCurrentTransactionKernelData() throws FTPosException {
        // Reads terminal tag 1F 6F and uses byte 3 of the reply as the kernel index. A reply
        // shorter than 4 bytes is rejected, and an index outside the supported kernels is rejected
        // by getTransactionKernelData.
        byte[] tempData = getTerminalInfo(new byte[]{0x1F, 0x6F}, 2);
        if (tempData.length < 4) {
            throw new FTPosException(-2146435068, "");
        }
        return getTransactionKernelData(tempData[3]);
    }

    @Override
    public byte[] transferTest(byte[] sourceData, int sourceDataLen) throws FTPosException {
        if ((sourceData == null) || (0 == sourceData.length)) {
            throw new FTPosException(-2146435068, "");
        }
        // The 4 KiB reply buffer is trimmed to the length native returns.
        byte[] revData = new byte[1024 * 4];
        int[] revDataLen = new int[]{1024 * 4};
        int errCode = FTPosNatives.jniTransferTest(sourceData, sourceDataLen, revData, revDataLen);
        if (errCode != 0) {
            throw new FTPosException(errCode, "");
        }
        byte[] revDataNew = new byte[revDataLen[0]];
        System.arraycopy(revData, 0, revDataNew, 0, revDataLen[0]);
        return revDataNew;
    }

    /**
     * setDET fills these fields before calling execute. The worker always sends DEVICE_TYPE and
     * isClear 0.
     */
    static class SetDETAsync extends AsyncTask<Void,Void,Void> {
        byte[] appParams = null;
        FTPosCallback<Void,Void> mCallback = null;
        int appParamsLen = 0;
        int mErrCode = 0;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if(null == appParams){
                mErrCode = -2146435068;
                return null;
            }
            // The native code is stored as is, so the callback receives 0 on success and the
            // native error otherwise.
            mErrCode = FTPosNatives.native_SetDET(DEVICE_TYPE, appParams, appParamsLen, 0);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Called on the main thread. The code is the only result, and both other callback
            // arguments are null.
            mCallback.onResult(mErrCode,null,null);
        }
    }
}
