/*
 * Drives a Bluetooth card-reader terminal through its POS SDK: SDK start-up, device scan and
 * connection, EMV parameter loading, key injection, card transactions and reading card data after
 * a result. sdkInterface stays null until onSdkInitialized supplies it, so setSDKListener and init
 * must run before any device or transaction call does real work. Most device work is queued onto
 * one shared single-thread executor. A transaction starts with startTransaction, comes back
 * through onTransactionCompleted and is decoded by parseTransactionResult. Outcomes reach callers
 * as integer codes through MicroAtmCallBack, and card details are written into
 * MAtmTxnDataSingelton.
 */
package com.garnerex.aeps.feature.microatm.acpl.others;

import android.app.Activity;

import com.zalmevex.apblib.APBLibApp;
import com.garnerex.aeps.feature.microatm.acpl.ACPLSdkHelper;
import com.garnerex.aeps.feature.microatm.acpl.constants.ACPLConstant;
import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.CardEncryptedData;
import com.garnerex.aeps.feature.microatm.acpl.utils.EncryptedUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.PINUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.TrackUtils;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVElement;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton;
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.Data;
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse;
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback;
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack;
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants;
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger;
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils;
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal;
import com.garnerex.retailer.core.Keys;
import com.zenlevex.epaypos.sdk.api.FTDEKCallback;
import com.zenlevex.epaypos.sdk.api.FTEventCallback;
import com.zenlevex.epaypos.sdk.api.FTPosCallback;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.FTTransactionCompletedCallback;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.zenlevex.epaypos.sdk.bean.FTBluetoothDevice;
import com.zenlevex.epaypos.sdk.bean.TransactionOptions;
import com.jirui.logger.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

/**
 * One instance serves as the SDK listener and as the transaction, event and DEK callback, so every
 * asynchronous SDK result comes back to this shared object and its fields.
 */
public class ACPLHelper implements ACPLSdkHelper.SdkListener, FTTransactionCompletedCallback, FTEventCallback, FTDEKCallback {
    private static final String TAG = ACPLHelper.class.getSimpleName();
    /**
     * Lazily created by getInstance and never replaced, so all callers share one set of callbacks,
     * flags and SDK interface.
     */
    private static ACPLHelper aacplHelper;
    /**
     * Created on first use in executeSingleTask; its one thread runs submitted jobs one after
     * another in submission order.
     */
    private static ExecutorService mExecutorService;
    /**
     * Integer division, so any remainder below 1000 is dropped (for example 1500 gives 1); the
     * result is the timeout passed to scanDevice.
     */
    static int SCAN_DEVICE_TIMEOUT_IN_MINUTE = MAtmConstants.SCAN_DEVICE_TIMEOUT / 1000;
    /**
     * Key slot read by currentKsn and getKsn; increaseKSN always uses slot 1, so the KSN read and
     * the KSN incremented match only while this stays 1.
     */
    public static int keyIndex = 1;
    /**
     * Cleared when a transaction starts and set when the result goes online; when the terminal
     * later ends the transaction with a termination status, a set flag makes
     * parseTransactionResult capture card data first.
     */
    protected boolean cancelFlag = false;
    /**
     * Set by each start*Txn method before queuing; parseTransactionResult passes online
     * transaction data to it with code 0.
     */
    private MicroAtmCallBack txnCallback;
    /**
     * Receives device event codes and final transaction outcomes; parseTransactionResult calls it
     * without a null check on approve, decline and termination, so it must be set before a
     * transaction completes.
     */
    private MicroAtmCallBack eventCallbacks;
    /**
     * Busy flag for callers through isInRunning; set while parameter loading, key import or a
     * transaction is in progress, and cleared when each ends.
     */
    private boolean inRunning = false;
    /**
     * Set only by a successful connect in notifyDeviceConnectResult; cleared by doCloseDevice and
     * finish.
     */
    private boolean isDevicePaired = false;
    private DeviceDetailModal pairedDevice;
    /**
     * Null until onSdkInitialized runs; most public methods check it and log or report instead of
     * calling the SDK.
     */
    private IFTePayPosSdkInterface sdkInterface;
    /**
     * Pending jobs for nextTask to poll; created on first use and emptied by each executeQueueTask
     * call.
     */
    private Queue<Runnable> mTasks;

    private ACPLHelper() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized ACPLHelper getInstance() {
        if (aacplHelper != null) {
            return aacplHelper;
        } else {
            aacplHelper = new ACPLHelper();
            return aacplHelper;
        }
    }

    /**
     * Drops any queued job not yet polled, enqueues the given jobs in order, then schedules
     * nextTask on the executor, so the newest request replaces older pending ones.
     */
    private void executeQueueTask(Runnable ...task) {
        if (mTasks == null) {
            mTasks = new LinkedList<>();
        } else {
            mTasks.clear();
        }
        mTasks.addAll(Arrays.asList(task));
        notifyNextStep();
    }

    private void notifyNextStep() {
        executeSingleTask(nextTask);
    }

    /**
     * Runs on the executor thread: it takes the head of mTasks and submits it as a further
     * executor job, so the real work runs after anything already queued on the executor.
     */
    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            Runnable task = mTasks.poll();
            if (task != null) {
                executeSingleTask(task);
            }
        }
    };

    /**
     * Reads the RSA public key in slot 1 and returns its modulus as hex, or "" when the interface
     * is null or the read fails.
     */
    private String exportRsaPubKeyModule() {
        if (sdkInterface == null) {
            MAtmLogger.i(TAG, "The SDK interface is null.", null);
            return "";
        }

        // One-element array so the SDK can write back the modulus length in bits; 2048 is the
        // value sent in.
        int[] modLen = { 2048 };
        String modulusHexString;
        byte[] outBuffer = new byte[1024];
        int[] outLen = { 0 };
        Arrays.fill(outBuffer, (byte) 0x00);
        outLen[0] = 0;
        try {
            sdkInterface.readRsaPubKey( 1, modLen, outBuffer, outLen);
            // Bits to bytes: a 2048-bit modulus gives 256 bytes, copied from the start of
            // outBuffer.
            byte[] modulusData = new byte[modLen[0] / 8];
            System.arraycopy(outBuffer, 0, modulusData, 0, modLen[0] / 8);
            MAtmLogger.i(TAG, "2.1)Read the RSA public key successfully, modulus:" + BytesUtil.bytes2HexString(modulusData), null);
            MAtmLogger.i(TAG, "The length of modulus:" + modLen[0] / 8, null);
            modulusHexString = BytesUtil.bytes2HexString(modulusData).toString();
            return modulusHexString;
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "2)Failed to read the RSA public key, Code" + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), null);
            return "";
        }
    }

    /**
     * Asks the terminal to generate a 2048-bit RSA key pair in slot 1; only success or failure is
     * returned, the output buffer is not read.
     */
    private boolean genRsaKeyPair() {
        if (sdkInterface == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        try {
            int modLen = 2048;
            byte[] outBuffer = new byte[1024];
            int[] outLen = { 0 };
            MAtmLogger.e(TAG, "1)Generate an RSA key pair ... ...", null);

            sdkInterface.genRsaKeyPair(1, modLen, outBuffer, outLen);
            MAtmLogger.e(TAG, "1)Generate an RSA key pair successfully ,KeyIndex=" + 1, null);

            return true;
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "1)Failed to generate an RSA key pair, Code" + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), null);
            return false;
        }
    }

    /**
     * Converts a hex string to text two digits at a time, e.g. "303531" splits into "30","35","31"
     * and becomes "051"; an odd-length input gives an empty list and so "".
     */
    public static String getASCII(String hexStr) {

        List l = strSplit(hexStr);
        String asciiStr = "";
        for (int i = 0; i < l.size(); i++) {
            asciiStr = asciiStr + hexTolLetter((String) l.get(i));
        }
        return asciiStr;
    }

    /**
     * Returns two-character pieces in order; any odd-length string returns an empty list, not a
     * partial one.
     */
    public static List strSplit(String s) {
        List list = new ArrayList();
        if (s.length() % 2 == 0) {
            for (int i = 0; i < s.length() / 2; i++) {
                list.add(s.substring(i * 2, i * 2 + 2));
            }
        }
        return list;
    }

    /**
     * Splits on commas and turns each piece, read as base-16, into one char; a piece that is not
     * hex throws NumberFormatException. getASCII passes single pairs, so no split happens there.
     */
    public static String hexTolLetter(String hex) {

        StringBuilder sb = new StringBuilder();
        String[] nums = hex.split(",");
        for (String num : nums) {
            sb.append((char) Integer.parseInt(num, 16));
        }

        return sb.toString();
    }

    /**
     * Returns the current transaction's kernel data as hex, logging each TLV element first;
     * returns "" when the data is empty or the SDK throws.
     */
    private String getEmvChipData() {
        String icData = "";
        try {
            byte[] kernelData = sdkInterface.getCurrentTransactionKernelData();
            if (kernelData.length > 0) {
                MAtmLogger.i(TAG, "==> 4.emv tag Data:" + BytesUtil.bytes2HexString(kernelData), null);
                TLVList tags = TLV.fromBinary(kernelData);
                Iterator iterator = tags.data().iterator();

                while (iterator.hasNext()) {
                    TLVElement tlvElement = (TLVElement) iterator.next();
                    MAtmLogger.v(TAG, "KEY = " + tlvElement.getTag() + ", VALUE = " + tlvElement.getValue(), null);
                }
                icData = BytesUtil.bytes2HexString(kernelData);
            }
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "", e);
        }
        return icData;
    }

    /**
     * Asks the terminal for an encrypted data element covering the tags in tagList and returns
     * only the bytes it filled; any SDK error, including code 2 which is not logged, gives an
     * empty array, as does a null interface.
     */
    private static byte[] getEncryptedData(IFTePayPosSdkInterface sdkInterface, String tagList) {
        if (sdkInterface == null) {
            return new byte[0];
        }
        try {
            byte[] indexBuff = { 0x02, 0x00, 0x00, 0x01 };

            // Key index packed as a little-endian int
            int nIndex = EncryptedUtil.bytesToIntLittle(indexBuff);
            // Eight zero bytes used as the IV.
            byte[] iv = BytesUtil.hexString2Bytes("0000000000000000");
            byte[] tagsBuff = BytesUtil.hexString2Bytes(tagList);
            byte[] outBuff = new byte[1024];
            // Sent as the buffer capacity and overwritten by the SDK with the number of bytes
            // written; the copy below trims outBuff to that length.
            int[] retLen = { 1024 };

            sdkInterface.getEncryptedDataElement(1,
                    1,
                    0,
                    2,
                    2,
                    iv, iv.length, //IV
                    tagsBuff, tagsBuff.length, //Data
                    outBuff, retLen, nIndex);
            byte[] result = new byte[retLen[0]];
            System.arraycopy(outBuff, 0, result, 0, retLen[0]);
            return result;
        } catch (FTPosException e) {
            if (e.errorCode == 2) {
                return new byte[0];
            }
            Logger.e("Failed to get [" + tagList + "] encrypted data , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            return new byte[0];
        }
    }

    /**
     * Sends all tags in one request and returns the raw reply as hex without TLV parsing, so the
     * caller gets tags, lengths and values together; "" on failure.
     */
    private String getPlainMultiTagData(String tag) {
        try {
            byte[] tags = BytesUtil.hexString2Bytes(tag);
            byte[] result = sdkInterface.getTerminalInfo(tags, tags.length);
            return BytesUtil.bytes2HexString(result);
        } catch (FTPosException e) {
            Logger.e("Failed to get encrypted data , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            return "";
        }
    }

    /**
     * Same request as getPlainMultiTagData but returns raw bytes, empty on failure, for callers
     * that parse TLV themselves.
     */
    private byte[] getPlaintextData(String tag) {
        try {
            byte[] tags = BytesUtil.hexString2Bytes(tag);
            return sdkInterface.getTerminalInfo(tags, tags.length);
        } catch (FTPosException e) {
            Logger.e("Failed to get encrypted data , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            return new byte[0];
        }
    }

    private void handleTransactionDeclinedData() {
        String t9f27 = getPlainData("9F27");
        MAtmLogger.e(TAG, "TAG 9F27 = " + t9f27, null);
    }

    /**
     * Decodes the hex strings from the key-injection response and loads the RSA-wrapped key with
     * its KCV into the terminal; returns 0 on success or the SDK error code, which
     * initializePosDevice forwards to its callback.
     */
    private int importEncryptedIPEK(Data datamodel) {
        byte[] rsaKeyIndex = BytesUtil.hexString2Bytes(datamodel.getIksn());
        byte[] encryptedIpek = BytesUtil.hexString2Bytes(datamodel.getIpek());
        byte[] encryptedIpekKcv = BytesUtil.hexString2Bytes(datamodel.getKcv());
        try {
            sdkInterface.loadRsaEncryptedSymKey(1,
                    1,
                    2,
                    1,
                    rsaKeyIndex, rsaKeyIndex.length,
                    encryptedIpek, encryptedIpek.length,
                    encryptedIpekKcv, encryptedIpekKcv.length,
                    0
            );
            MAtmLogger.i(TAG, "3)Import IPEK(encrypted with RSA public key)  successfully", null);
            return 0;
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "3)Failed to import IPEK(encrypted with RSA public key), Code" + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), null);
            return e.errorCode;
        }
    }

    /**
     * Hex KSN for keyIndex, or null on failure, unlike getKsn which returns "".
     */
    public String currentKsn() {
        try {
            return BytesUtil.bytes2HexString(sdkInterface.getKSN(keyIndex));
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to increase KSN , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Advances the KSN in slot 1 and logs the new value; called before each transaction starts and
     * at the end of showTransactionData.
     */
    private boolean increaseKSN() {
        try {
            sdkInterface.increaseKSN(1);
            Logger.i("Increase KSN successfully");
            byte[] ksn = sdkInterface.getKSN(1);
            Logger.i("Current ksn, " + BytesUtil.bytes2HexString(ksn));
            return true;
        } catch (FTPosException e) {
            Logger.e("Failed to increase KSN , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            return false;
        }
    }

    /**
     * Decodes a completed result: the last two bytes are dropped, the rest is parsed as TLV, and
     * tag 1F6F must hold at least three bytes, where byte 1 is the interaction point and byte 2
     * the status. The result must be at least two bytes long, or the array size goes negative.
     */
    private void parseTransactionResult(byte[] result) {
        int size = result.length - 2;
        byte[] data = new byte[size];
        // The trimmed data is also what gets sent back in continueTransaction and what txnCallback
        // receives when online.
        System.arraycopy(result, 0, data, 0, result.length - 2);

        TLVList stack = TLV.fromBinary(data);
        if (!stack.contains("1F6F")) {
            MAtmLogger.e(TAG, "Tag 1F6F Missing!", null);
            return;
        }

        TLVElement list = stack.getTLV("1F6F");
        if (list.getLength() < 3) {
            String hex = BytesUtil.bytes2HexString(list.getRawData() == null ? new byte[0] : list.getRawData());
            MAtmLogger.e(TAG, "Tag 1F6F Data (" + hex + "+) Error!",null);
            return;
        }

        byte[] resultData = list.getBytesValue();
        byte result_status = resultData[2];

        // Status 0xFF means the terminal paused at an interaction point; the transaction is
        // resumed and this method returns without clearing inRunning.
        if (result_status == (byte) 0xFF) {
            // interaction point reached, the transaction is continued
            MAtmLogger.v(TAG, "==> Interaction Point: %02X,  Status: %02X  " + resultData[1] + resultData[2],null);
            try {
                // For masked-card-number requests at interaction point 0x03, the card number is
                // read and the transaction resumed with 1, the value cancelTxn also passes; all
                // other pauses resume with 0.
                if (MAtmTxnDataSingelton.INSTANCE.getInstance().getTxnTypeServer() == MAtmConstants.TXN_TYPE_MASKED_CARD_NUMBER) {
                    if (resultData[1] == (byte) 0x03) {
                        byte[] tags = BytesUtil.hexString2Bytes("1F6E");
                        byte[] cardNoDta = sdkInterface.getTerminalInfo(tags, tags.length);

                        String hex = BytesUtil.bytes2HexString(cardNoDta);
                        // substring(6) skips the two tag bytes and one length byte of the reply
                        // (six hex chars) and keeps only the value.
                        MAtmTxnDataSingelton.INSTANCE.getInstance().setMaskCardNo(hex.substring(6));
                        sdkInterface.setTransactionParameters(data, size);
                        sdkInterface.continueTransaction(data, size,
                                1,
                                null, this);
                    } else {
                        sdkInterface.setTransactionParameters(data, size);
                        sdkInterface.continueTransaction(data, size,
                                0,
                                null, this);
                    }
                } else {
                    sdkInterface.setTransactionParameters(data, size);
                    sdkInterface.continueTransaction(data, size,
                            0,
                            null, this);
                }
                inRunning = true;

            } catch (FTPosException e) {
                MAtmLogger.e(TAG, "", e);
            }
            return;
        } else if (result_status == (byte) 0x80) {
            // in case of online
            showTransactionData();
            MAtmLogger.v(TAG, "Transaction online!",null);
            if (txnCallback != null) {
                txnCallback.data(0,data);
            }
            cancelFlag = true;
            inRunning = true;
            return;
        } else if (result_status == (byte) 0x40) {
            //in case of approved
            showTransactionData();
            MAtmLogger.v(TAG, "Transaction approve!",null);
            eventCallbacks.data(1031,"");

        } else if (result_status == (byte) 0x00) {
            showTransactionData();
            eventCallbacks.data(1033, "");
            MAtmLogger.v(TAG, "Transaction decliend!", null);
        } else {
            // Any other status ends the transaction; card data is captured only if it had gone
            // online earlier.
            if (cancelFlag) {
                showTransactionData();
            }
            // Without the four reason bytes (value indexes 3 to 6) the generic -1111 is sent.
            if(resultData.length < 7) {
                MAtmLogger.e(TAG, "Transaction terminated!(No Exception Code)", null);
                eventCallbacks.data(-1111, "");
                inRunning = false;
                return;
            }

            // Example: value 01 03 20 00 00 00 14 gives reason bytes 00 00 00 14; only the last
            // byte picks the code, here 1030, while 0x59 gives 1026, 0x18 gives 1032, 0x00 only
            // logs and anything else gives -1111.
            byte[] adops = new byte[4];
            System.arraycopy(resultData, 3, adops, 0, 4);
            MAtmLogger.e(TAG, "Transaction terminated! 0x" + BytesUtil.bytes2HexString(adops), null);

            if (adops[3] == 0x59) {
                eventCallbacks.data(1026, "");
            }else if (adops[3] == (byte) 0x14) {
                eventCallbacks.data(1030, "");
            }else if (adops[3] == (byte) 0x18) {
                eventCallbacks.data(1032, "");
            }else if (adops[3] == 0x00) {
                MAtmLogger.e(TAG, "Transaction terminated! 0x" + BytesUtil.bytes2HexString(adops), null);
            }else {
                eventCallbacks.data(-1111, "");
            }
        }
        // Reached for approve, decline and the four-byte termination cases; the pause and online
        // branches return earlier with inRunning left true.
        inRunning = false;
    }

    /**
     * Returns null when the SDK throws.
     */
    public String getFirmwareVersion() {

        try {
            return sdkInterface.getFirmwareVersion();
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to get firmware version KSN , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Resumes the paused transaction with 1 in place of the 0 used to continue normally; data1
     * must not be null, since its length is read first.
     */
    public void cancelTxn(byte[] data1) {
        sdkInterface.continueTransaction(data1, data1.length,
                1,
                null, this);
    }

    /**
     * Hands the host reply for an online transaction to the terminal: the response code's bytes
     * with a fixed length of 2, so it is expected to be two characters, plus the host EMV data
     * decoded from hex when present. The final result arrives later in onTransactionCompleted. Any
     * exception, such as missing meta data, is passed to callBack as -1 with its message; a null
     * response or data does nothing at all.
     */
    public void continueTransaction(TxnResponse responseData, @NotNull MicroAtmCallBack callBack) {
        MAtmLogger.i(TAG, "In continue transction function", null);
        try {
            if (responseData != null && responseData.getData() != null) {
                if (responseData.getData().getEmvChipData() != null) {
                    MAtmLogger.e("FEITIAN", responseData.getData().getEmvChipData(), null);
                    MAtmLogger.e("FEITIAN_CODE", responseData.getMeta().getCode(), null);
                    byte[] emvData = BytesUtil.hexString2Bytes(responseData.getData().getEmvChipData());
                    MAtmLogger.e(TAG, BytesUtil.bytes2HexString(emvData), null);
                    MAtmLogger.e(TAG, "DE39 = " + responseData.getMeta().getCode(), null);
                    byte result = (byte)0x00;

                    sdkInterface.continueOnlineTransaction(
                            result,
                            responseData.getMeta().getCode().getBytes(),
                            2,
                            emvData, emvData.length,
                            this);
                } else {
                    MAtmLogger.e("FEITIAN", "Chip data is null", null);
                    byte result = (byte)0x00;

                    sdkInterface.continueOnlineTransaction(
                            result,
                            responseData.getMeta().getCode().getBytes(),
                            2,
                            null, 0,
                            this);
                }
            }
        } catch (Exception e) {
            callBack.data(-1, e.getLocalizedMessage());
            MAtmLogger.e(TAG, "In continue transaction exception : ", e);
        }
    }

    /**
     * Queued so it runs after work already on the executor; it also drops any pending queued jobs,
     * then stops scanning, disconnects and clears the pairing state.
     */
    public void doCloseDevice() {
        if (sdkInterface == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return;
        }
        executeQueueTask(()-> {
            sdkInterface.stopScanDevice();
            sdkInterface.disconnectDevice();
            isDevicePaired = false;
            pairedDevice = null;
            MAtmLogger.e(TAG, "Bluetooth Disconnected.", null);

            inRunning = false;
        });
    }

    /**
     * Builds the SDK device from the chosen entry, carrying over its handler, and reports 1000
     * when the SDK is not ready; otherwise it queues a job that stops scanning and connects, whose
     * result goes to notifyDeviceConnectResult.
     */
    public void doConnectDevice(MicroAtmCallBack callback, DeviceDetailModal deviceDetailModal) {
        FTBluetoothDevice device = new FTBluetoothDevice(deviceDetailModal.getDeviceName(), deviceDetailModal.getDeviceMac(), deviceDetailModal.getDeviceType());
        device.setDeviceHandler(deviceDetailModal.getDeviceHandler());
        if (sdkInterface == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            if (callback != null) {
                callback.data(1000, null);
            }
            return;
        }

        executeQueueTask(()-> {
            sdkInterface.stopScanDevice();
            sdkInterface.connectDevice(APBLibApp.context, device, (type, result, tag) ->
                notifyDeviceConnectResult(callback, type, result, device, deviceDetailModal));
        });
    }

    /**
     * Runs directly, not through the queue; each device found with result 0 is turned into a
     * DeviceDetailModal and passed to the callback one at a time, while errors are only logged and
     * never reported.
     */
    public void doScanDevice(DevicesListCallback deviceDetailCallback) {

        if (sdkInterface == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return;
        }
        sdkInterface.scanDevice(
            APBLibApp.context, 2,
            new FTPosCallback<Integer, FTBluetoothDevice>() {
                @Override
                public void onResult(int result, Integer integer, FTBluetoothDevice ftBluetoothDevice) {
                    if (result == 0 && ftBluetoothDevice != null) {
                        MAtmLogger.e("Device Model = ", ftBluetoothDevice.getModelName(), null);
                        DeviceDetailModal deviceDetail = new DeviceDetailModal(ftBluetoothDevice.getDeviceMac(),
                                ftBluetoothDevice.getDeviceName(), ftBluetoothDevice.getModelName());
                        deviceDetail.setDeviceHandler(ftBluetoothDevice.getDeviceHandler());
                        deviceDetail.setDeviceType(ftBluetoothDevice.getDeviceType());

                        deviceDetailCallback.deviceList(deviceDetail);
                        return;
                    }
                    MAtmLogger.e(TAG, "Scan device error, code: " + result, null);
                }
            },
            SCAN_DEVICE_TIMEOUT_IN_MINUTE
        );
    }

    /**
     * Creates the shared single-thread executor on first use; every queued job and the firmware
     * and language updates run on it one at a time.
     */
    protected void executeSingleTask(Runnable runnable) {
        if (mExecutorService == null)
            mExecutorService = Executors.newSingleThreadExecutor();
        mExecutorService.execute(runnable);
    }

    /**
     * Shuts the SDK down through ACPLSdkHelper and resets the paired and running flags.
     */
    public void finish() {
        ACPLSdkHelper.instance().finish();
        isDevicePaired = false;
        inRunning = false;
    }

    /**
     * Reads tag 1F01 and returns its value decoded from hex to text, e.g. "303231" becomes "021";
     * if several 1F01 elements are present the last one wins, and null is returned when none is
     * found.
     */
    public String getEntryMode() {
        byte[] data = this.getPlaintextData("1F01");
        String enterWithMethod = null;
        if (data.length > 0) {
            Logger.i("==> 1.Plaintext Data:" + BytesUtil.bytes2HexString(data));
            TLVList list = TLV.fromBinary(data);
            Iterator iterator = list.data().iterator();

            while(iterator.hasNext()) {
                TLVElement element = (TLVElement)iterator.next();
                if (element.getTag().equals("1F01")) {
                    String posEntryMode = getASCII(element.getValue());
                    enterWithMethod = posEntryMode;
                }
            }
        }

        return enterWithMethod;
    }

    /**
     * The loop returns on its first pass, so only the first TLV element's value string is
     * returned; "" when no data comes back.
     */
    public String getPlainData(String tag) {
        byte[] data = ACPLUtil.getPlaintextData(tag, sdkInterface);
        if (data.length > 0) {
            TLVList list = TLV.fromBinary(data);
            Iterator iterator = list.data().iterator();

            while(iterator.hasNext()) {
                TLVElement element = (TLVElement)iterator.next();
                MAtmLogger.i(TAG, "KEY = " + element.getTag() + ", VALUE = " + element.getValue(), null);
                return element.getValue();
            }
        }
        return "";
    }

    /**
     * Generates the key pair first and exports its modulus only if generation succeeded; "" when
     * either step fails.
     */
    public String getRsaKey() {
        if (!this.genRsaKeyPair()) {
            return "";
        } else {
            return this.exportRsaPubKeyModule();
        }
    }

    /**
     * Reads one terminal value and converts its bytes to an int; 0 is returned for no data, an SDK
     * error or an actual zero, so callers cannot tell these apart.
     */
    public int getTerminalIntByTag(byte[] tag) {
        byte[] returnData;
        try {
            returnData = sdkInterface.getTerminalInfo(tag, tag.length);
            // A reply needs more than the tag plus one length byte to carry a value, e.g. a 2-byte
            // tag needs at least 4 bytes.
            if(returnData == null || returnData.length <= tag.length + 1) {
                // No data returned, or no value after the tag.
                return 0;
            }
            TLVElement tlv = TLV.fromRawData(returnData, 0);
            if (tlv != null) {
                byte[] value = tlv.getBytesValue();
                int returnInt = BytesUtil.bytesToInt(value);
                MAtmLogger.e(TAG, ACPLConstant.TERMINAL_INFO.get(tag) + ": " + returnInt, null);
                return returnInt;
            }
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to get " + ACPLConstant.TERMINAL_INFO.get(tag) + " Value , " + BytesUtil.int2HexString(e.errorCode), e);
        }
        return 0;
    }

    /**
     * Same request and length check as getTerminalIntByTag, but the value bytes are decoded as
     * UTF-8; "" for no data or failure.
     */
    public String getTerminalStringByTag(byte[] tag) {

        byte[] returnData;
        try {
            returnData = sdkInterface.getTerminalInfo(tag, tag.length);

            if(returnData == null || returnData.length <= tag.length + 1) {
                // No data returned, or no value after the tag.
                return "";
            }

            TLVElement tlv = TLV.fromRawData(returnData, 0);
            if (tlv != null) {
                byte[] value = tlv.getBytesValue();
                String returnString = BytesUtil.toString(value, "UTF-8");
                MAtmLogger.i(TAG, ACPLConstant.TERMINAL_INFO.get(tag) + ": " + returnString, null);
                return returnString;
            }

        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to get " + ACPLConstant.TERMINAL_INFO.get(tag) + " Value , " + BytesUtil.int2HexString(e.errorCode), null);
            return "";
        }
        return "";
    }

    /**
     * Returns the SDK's version string, or "" when it is null or the call throws.
     */
    public String getVersionByTag(int tag) {
        try {
            String returnData = sdkInterface.getVersion(tag);

            if (returnData != null) {
                MAtmLogger.i(TAG, ACPLConstant.VERSION.get(tag) + " : " + returnData, null);
                return returnData;
            }
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to get " + ACPLConstant.VERSION.get(tag) + " , " + BytesUtil.int2HexString(e.errorCode), e);
            return "";
        }
        return "";
    }

    /**
     * Initialises the SDK only while the MAtmUtils flag is unset, and sets the flag only when the
     * return code is 0, so a failed attempt is retried on the next call. One specific error code
     * gets the Bluetooth hint and any other non-zero code is logged in hex.
     */
    public void init() {
        MAtmLogger.e(TAG, "Sdk initialized = " + MAtmUtils.INSTANCE.getIsSdkInitialize(), null);
        if (!MAtmUtils.INSTANCE.getIsSdkInitialize()) {
            MAtmLogger.e(TAG, "Inside Sdk initialization", null);
            int rc = ACPLSdkHelper.instance().initialize(APBLibApp.context);
            if(rc == -2146435066) {
                MAtmLogger.e(TAG, "Please turn on the phone's Bluetooth", null);
            }
            else if(rc != 0) {
                MAtmLogger.e(TAG, "Initialize failed, error code : " + Integer.toHexString(rc), null);
            }else {
                MAtmUtils.INSTANCE.setIsSdkInitialize(true);
            }
        }
    }

    /**
     * One queued job that clears the terminal's parameters, loads the per-AID parameters, then the
     * combined, terminal, ICS and interaction-point settings, in that order; clearing must come
     * first so the loads start from an empty set. A failed step clears inRunning and reports 1029
     * through returnExceptionDuringInit.
     */
    public void initOtherParameters( MicroAtmCallBack callBack) {
        executeQueueTask(()-> {
            inRunning = true;
            if (!LoadParamDeviceHelper.clearAllParameters(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.updateMasterParams(sdkInterface, "A0000000041010")) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.updateMasterParams(sdkInterface, "A0000000043060")) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.updateVisaParams(sdkInterface, "A0000000031010", "008C")) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.updateVisaParams(sdkInterface, "A0000000031010", "008D")) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.updateVisaParams(sdkInterface, "A0000000031010", "0096")) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.updateRupayContactParams(sdkInterface, "A0000005241010", "0064")) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.updateRupayContactParams(sdkInterface, "A0000001523010", "0001")) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.setCPRmacq(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.updateAllParameters(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.setTerminalProperty(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.setICS(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            if (!LoadParamDeviceHelper.setInteractionPoint(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(callBack);
            }

            inRunning = false;
            // 0 tells the caller the loading sequence has finished.
            if (callBack != null) {
                callBack.data(0, "");
            }
        });
    }

    /**
     * 1029 is the same code the file-update methods send when reading a file fails.
     */
    private void returnExceptionDuringInit(MicroAtmCallBack callBack) {
        if (callBack != null) {
            callBack.data(1029, "");
        }
    }

    /**
     * inRunning is set before queuing, so isInRunning already reports busy while the import waits
     * to run.
     */
    public void initializePosDevice(MicroAtmCallBack callback, Data data) {
        inRunning = true;

        executeQueueTask(()-> {
            int returnCode = importEncryptedIPEK(data);

            if (callback != null) {
                callback.data(returnCode, "");
            }
            inRunning = false;
        });
    }

    public boolean isDevicePaired() {
        MAtmLogger.i(TAG, "Is device paired: "+ isDevicePaired,null);
        return isDevicePaired;
    }

    public boolean isInRunning() {
        return inRunning;
    }

    /**
     * Asks ACPLSdkHelper directly, which is separate from the MAtmUtils flag that init checks.
     */
    public boolean isSDKInitialized() {
        if(!ACPLSdkHelper.instance().isInited()) {
            MAtmLogger.e(TAG, "SDK is not initialized.\nPlease enable location and bluetooth permissions, and then restart",null);
            return false;
        }
        return true;
    }

    /**
     * Success requires both type and result to be 0; then the pairing state is stored, the
     * callback gets 0 and the device name, and setEventHandler is queued so device events flow
     * only after a connection. Any other pair reports 1001, and both values are logged in hex,
     * e.g. type 1 and result 5 log as 0x1 and 0x5.
     */
    protected void notifyDeviceConnectResult(MicroAtmCallBack callback, int type, int result, FTBluetoothDevice ftBluetoothDevice, DeviceDetailModal deviceDetailModal) {
        if (type == 0 && result == 0) {
            MAtmLogger.e(TAG, "Connected:" + ftBluetoothDevice.getDeviceName(), null);
            isDevicePaired = true;
            pairedDevice = deviceDetailModal;
            if (callback != null) {
                callback.data(0, ftBluetoothDevice.getDeviceName());
            }
            executeQueueTask(this::setEventHandler);

        } else {
            if (callback != null) {
                callback.data(1001, ftBluetoothDevice.getDeviceName());
            } else {
                MAtmLogger.e(TAG, "Failed to open Bluetooth device as callback is null", null);
            }
            MAtmLogger.e(TAG, "Failed to open Bluetooth device, code:" + String.format("0x%x", type) + ",result:" + String.format("0x%x", result),null);
        }
    }

    @Override
    public void onDEKCallback(byte[] bytes, int i) {
        MAtmLogger.e(TAG, "==> DEK Data:" + BytesUtil.bytes2HexString(bytes),null);
    }

    @Override
    public void onEventCallback(int event) {
        // Maps the SDK event id to the code passed to the event callback
        int returnCode = 1026;
        // Events 0 to 8 map to 1002 to 1010 and events 10 to 23 to 1011 to 1024; 24 and 25 keep
        // the default 1026, 26 gives 1027 and 27 gives 1028, while 9 and any other value fall to
        // -1111.
        switch (event) {
            case 0:
                returnCode = 1002;
                break;
            case 1:
                returnCode = 1003;
                break;
            case 2:
                returnCode = 1004;
                break;
            case 3:
                returnCode = 1005;
                break;
            case 4:
                returnCode = 1006;
                break;
            case 5:
                MAtmLogger.e(TAG, "Charger Plugged in",null);
                returnCode = 1007;
                break;
            case 6:
                MAtmLogger.e(TAG, "Charger Plugged out",null);
                returnCode = 1008;
                break;
            case 7:
                returnCode = 1009;
                break;
            case 8:
                returnCode = 1010;
                break;
            case 10:
                returnCode = 1011;
                break;
            case 11:
                returnCode = 1012;
                break;
            case 12:
                returnCode = 1013;
                break;
            case 13:
                MAtmLogger.e(TAG, "Card Removed", null);
                returnCode = 1014;
                break;
            case 14:
                MAtmLogger.e(TAG, "Card Swiped", null);
                returnCode = 1015;
                break;
            case 15:
                returnCode = 1016;
                break;
            case 16:
                returnCode = 1017;
                break;
            case 17:
                returnCode = 1018;
                break;
            case 18:
                returnCode = 1019;
                break;
            case 19:
                returnCode = 1020;
                break;
            case 20:
                returnCode = 1021;
                break;
            case 21:
                returnCode = 1022;
                break;
            case 22:
                returnCode = 1023;
                break;
            case 23:
                returnCode = 1024;
                break;
            case 24:
            case 25:
                break;
            case 26:
                returnCode = 1027;
                break;
            case 27:
                returnCode = 1028;
                break;
            default:
                returnCode = -1111;
                break;
        }
        MAtmLogger.i(TAG, "Event [ " + BytesUtil.int2HexString(event) + " ]:" + returnCode, null);
        if(eventCallbacks != null){
            eventCallbacks.data(returnCode, "");
        }
        // After event 0 is reported, the device is also closed, which queues the disconnect.
        if (event == 0) {
            doCloseDevice();
        }
    }

    @Override
    public void onSdkInitialized() {
        MAtmLogger.i(TAG,"The SDK was initialized successfully.", null);
        sdkInterface = ACPLSdkHelper.instance().getSdkInterface();
    }

    @Override
    public void onTransactionCompleted(byte[] result, int size, int rc) {
        MAtmLogger.e(TAG, "the transaction complete :" + BytesUtil.int2HexString(rc), null);
        inRunning = false;
        if (rc != 0) {
            MAtmLogger.e(TAG, "the transaction result :" + BytesUtil.int2HexString(rc), null);
            if (eventCallbacks != null) {
                eventCallbacks.data(-1111, "");
            }
        } else {
            MAtmLogger.e(TAG,"Result in hex = "+BytesUtil.bytes2HexString(result),null);
            parseTransactionResult(result);
        }
    }

    public void setEventCallbacks(MicroAtmCallBack callBack){
        eventCallbacks = callBack;
    }

    /**
     * Enables event ids 0 to 27, the 28 ids that onEventCallback maps, and registers this instance
     * as the handler; failures are only logged.
     */
    protected void setEventHandler() {
        if (sdkInterface == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.",null);
            return;
        }
        byte[] events = new byte[28];
        for(byte b = 0; b< 28; b++) {
            events[b] = b;
        }
        try {
            sdkInterface.setNotifyEvents(events, events.length);
            sdkInterface.setEventHandler(this);
            MAtmLogger.i(TAG,"Set the notification event or set the event handler successfully", null);
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Set the notification event or set the event handler , " + BytesUtil.int2HexString(e.errorCode) + ":", e);
        }
    }

    /**
     * Queued, so it drops any pending queued jobs; the loader's result is not checked.
     */
    public void setInteractionPointMaskedCardNumber() {
        executeQueueTask(()-> LoadParamDeviceHelper.setInteractionPointForMaskedCardNumber(sdkInterface));
    }

    /**
     * Registers this instance with ACPLSdkHelper so that onSdkInitialized can hand over the SDK
     * interface.
     */
    public void setSDKListener() {
        ACPLSdkHelper.instance().setServiceListener(this);
    }

    /**
     * Queued job that marks the helper busy while the terminal properties load; the loader's
     * result is ignored.
     */
    public void setTerminalProperty() {
        executeQueueTask(()-> {
            inRunning = true;
            LoadParamDeviceHelper.setTerminalProperty(sdkInterface);
            inRunning = false;
        });
    }

    /**
     * Reads tags 1F25, 1F26 and 1F50 through the encrypted-data request and parses the reply as
     * TLV. From the 1F26 track value, TrackUtils derives the card number, expiry date and service
     * code, which are stored with the track; the service code is stored without its first
     * character.
     */
    protected void showMSDData() {
        byte[] data = getEncryptedData(sdkInterface, "1F251F261F50");
        if (data.length > 0) {
            Logger.i("==> 1.Plaintext Data:" + BytesUtil.bytes2HexString(data));
            TLVList list = TLV.fromBinary(data);
            final MAtmTxnDataSingelton instance = MAtmTxnDataSingelton.INSTANCE;
            for (TLVElement tlvElement : list.data()) {
                if (tlvElement.getTag().equals("1F25")) {
                    String cardValidDate = getASCII(tlvElement.getValue());
                }

                if (tlvElement.getTag().equals("1F26")) {
                    String track2 = tlvElement.getValue();
                    String cardNumber = TrackUtils.getPan(track2);
                    String expDate = TrackUtils.getExpDate(track2);
                    String serviceCode = TrackUtils.getServiceCode(track2);
                    instance.getInstance().setServiceCode(serviceCode.isEmpty() ? "" : serviceCode.substring(1));
                    instance.getInstance().setCardNo(cardNumber);
                    instance.getInstance().setTrack2Data(track2);
                    instance.getInstance().setCardExpDate(expDate);

                    if (!serviceCode.isEmpty() && !serviceCode.substring(2).equals("0") && !serviceCode.substring(2).equals("5") && !serviceCode.substring(2).equals("6")) {
                        serviceCode.substring(2).equals("7");
                    }
                }

                if (tlvElement.getTag().equals("1F50")) {
                    String pinCode = getASCII(tlvElement.getValue());
                }
            }

        }
    }

    /**
     * Collects card data after a transaction outcome into MAtmTxnDataSingelton: masked card
     * number, entry mode, card sequence number, cardholder name and PIN block as hex. The entry
     * modes "051", "021" and "801" also copy card number, track 2 and expiry, and only "051" adds
     * the chip data. The KSN is stored before increaseKSN runs at the end, so the stored value is
     * the one that belongs to this transaction.
     */
    protected void showTransactionData() {
        MAtmLogger.e(TAG, "Show Transaction",null);
        MAtmTxnDataSingelton.INSTANCE.getInstance().setMaskCardNo(getPlainData("1F6E"));
        String entryMode = getEntryMode();
        MAtmTxnDataSingelton.INSTANCE.getInstance().setEntryMode(entryMode);
        MAtmLogger.e(TAG, "Entry Mode = "+entryMode,null);
        MAtmTxnDataSingelton.INSTANCE.getInstance().setCardSequenceNumber(getPlainData("5F34"));
        CardEncryptedData cardData = EncryptedUtil.getCardEncryptedData(sdkInterface);
        final MAtmTxnDataSingelton instance5 = MAtmTxnDataSingelton.INSTANCE;
        byte[] cardHolderName = cardData.getCardHolderName();
        instance5.getInstance().setCustomerName(BytesUtil.bytes2HexString(cardHolderName));
        byte[] pinData = PINUtil.getPIN(sdkInterface);
        String pinBlock = BytesUtil.bytes2HexString(pinData);
        instance5.getInstance().setPinData(pinBlock);
        if(entryMode != null && entryMode.equals("051")){
            try {
                // Drops the first hex digit, e.g. "0201" becomes "201"; an empty value makes
                // substring throw, which is caught and logged.
                String serviceCode = getPlainData("5F30");
                instance5.getInstance().setServiceCode(serviceCode.substring(1));
            }catch (Exception ex){
                MAtmLogger.e(TAG, "Service code error",null);
            }
            final MAtmTxnDataSingelton instance = MAtmTxnDataSingelton.INSTANCE;
            byte[] cardNumber = cardData.getCardNumber();
            instance.getInstance().setCardNo(BytesUtil.bytes2HexString(cardNumber));
            byte[] cardTrack2 = cardData.getCardTrack2();
            instance.getInstance().setTrack2Data(BytesUtil.bytes2HexString(cardTrack2));
            byte[] cardExpiryDate = cardData.getCardExpiryDate();
            instance.getInstance().setCardExpDate(BytesUtil.bytes2HexString(cardExpiryDate));
            // All tags go in one request, and the raw hex reply, including tags and lengths, is
            // stored as the chip data.
            instance.getInstance().setEmvChipData(getPlainMultiTagData("9F029F039F269F06829F369F079F279F34849F1E9F109F5B9F099F339F1A9F35955F2A9A9F419C9F374F9F245F34"));
            String plainData = getPlainData("9F5B");

            MAtmLogger.e("FEITIAN", plainData, null);
        }
        final MAtmTxnDataSingelton instance1 = MAtmTxnDataSingelton.INSTANCE;
        instance1.getInstance().setKsn(getKsn());
        instance1.getInstance().setDateAndTime(MAtmUtils.INSTANCE.getServerDateAndTime());
        instance1.getInstance().setTerminalId(getTerminalStringByTag(ACPLConstant.TAG_DEVICE_SERIAL));
        // Default POS data code; the "801" branch below replaces it with the mag-stripe code, so
        // this line must stay before that branch.
        instance1.getInstance().setPosDataCode(Keys.INSTANCE.matmPosDataCode());
        if(entryMode != null && entryMode.equals("021")) {
            try {
                String serviceCode = getPlainData("5F30");
                instance1.getInstance().setServiceCode(serviceCode.substring(1));
                MAtmLogger.e(TAG, "Service code = "+serviceCode,null);
            }catch (Exception ex){
                MAtmLogger.e(TAG, "Service code error",null);
            }
            final MAtmTxnDataSingelton instance2 = MAtmTxnDataSingelton.INSTANCE;
            byte[] cardNumber = cardData.getCardNumber();
            instance2.getInstance().setCardNo(BytesUtil.bytes2HexString(cardNumber));
            byte[] cardTrack2 = cardData.getCardTrack2();
            instance2.getInstance().setTrack2Data(BytesUtil.bytes2HexString(cardTrack2));
            byte[] cardExpiryDate = cardData.getCardExpiryDate();
            instance2.getInstance().setCardExpDate(BytesUtil.bytes2HexString(cardExpiryDate));

        }
        if(entryMode != null && entryMode.equals("801")) {
            try {
                String serviceCode = getPlainData("5F30");
                instance1.getInstance().setServiceCode(serviceCode.substring(1));
                MAtmLogger.e(TAG, "Service code = "+serviceCode,null);
            }catch (Exception ex){
                MAtmLogger.e(TAG, "Service code error",null);
            }
            final MAtmTxnDataSingelton instance3 = MAtmTxnDataSingelton.INSTANCE;
            byte[] cardNumber = cardData.getCardNumber();
            instance3.getInstance().setCardNo(BytesUtil.bytes2HexString(cardNumber));
            byte[] cardTrack2 = cardData.getCardTrack2();
            instance3.getInstance().setTrack2Data(BytesUtil.bytes2HexString(cardTrack2));
            byte[] cardExpiryDate = cardData.getCardExpiryDate();
            instance3.getInstance().setCardExpDate(BytesUtil.bytes2HexString(cardExpiryDate));
            MAtmTxnDataSingelton.INSTANCE.getInstance().setPosDataCode(Keys.INSTANCE.matmPosDataCodeMagStripe());
        }
        // Logs tag 9F27 and then advances the KSN for the next transaction.
        handleTransactionDeclinedData();
        increaseKSN();
    }

    /**
     * txnCallback is stored at once, but the amount is parsed on the executor thread, so it must
     * be a whole number string such as "10000" or Long.parseLong throws there and no transaction
     * starts.
     */
    public void startFallbackTxn(String amount, int txnType, MicroAtmCallBack callback) {
        txnCallback = callback;

        executeQueueTask(()-> {
            byte[] fallbackTransactionObj = ACPLUtil.getFallbackTransactionObj(Long.parseLong(amount), txnType);
            TransactionOptions fallbackTransactionOpt = ACPLUtil.getFallbackTransactionOpt();
            startTransaction(fallbackTransactionObj, fallbackTransactionOpt, callback);
        });
    }

    /**
     * Builds the transaction object from ACPLUtil's MSD builder and pairs it with the standard
     * options, the same options startTxn uses.
     */
    public void startMSDTxn(String amount, int txnType, MicroAtmCallBack callback) {
        txnCallback = callback;

        executeQueueTask(()-> {
            byte[] fallbackTransactionObj = ACPLUtil.getMSDTransactionObj(Long.parseLong(amount), txnType);
            TransactionOptions fallbackTransactionOpt = ACPLUtil.getTransactionOpt();
            startTransaction(fallbackTransactionObj, fallbackTransactionOpt, callback);
        });
    }

    /**
     * Same flow as startTxn but with ACPLUtil's set-PIN transaction object and options.
     */
    public void startSetPinTxn(String amount, int txnType, MicroAtmCallBack callback) {
        txnCallback = callback;

        executeQueueTask(()-> {
            byte[] transaction = ACPLUtil.getSetPINTransactionObj(Long.parseLong(amount), txnType);
            TransactionOptions transaction1 = ACPLUtil.getTransactionOptSetPIN();
            startTransaction(transaction, transaction1, callback);
        });
    }

    /**
     * Advances the KSN before starting, then starts asynchronously; the result comes back in
     * onTransactionCompleted. cancelFlag and inRunning are set after the start call returns.
     */
    protected void startTransaction(byte[] transData, TransactionOptions transopt, MicroAtmCallBack callback) {
        if (sdkInterface == null) {
            Logger.e("The SDK interface is null.");
            return;
        }
        MAtmLogger.v(TAG, "Start Transaction.", null);
        increaseKSN();
        sdkInterface.startTransaction(transData, transData.length, 0, transopt, this);
        cancelFlag = false;
        inRunning = true;
    }

    /**
     * Standard transaction: amount and type go to ACPLUtil's builder and are started on the
     * executor.
     */
    public void startTxn(String amount, int txnType, MicroAtmCallBack callback) {
        txnCallback = callback;

        executeQueueTask(()-> {
            byte[] transObj = ACPLUtil.getTransactionObj(Long.parseLong(amount), txnType);
            TransactionOptions transopt87 = ACPLUtil.getTransactionOpt();
            startTransaction(transObj, transopt87, callback);
        });
    }

    /**
     * Returns "" on failure, unlike currentKsn which returns null.
     */
    String getKsn() {
        try {
            String ksn = BytesUtil.bytes2HexString(sdkInterface.getKSN(keyIndex));

            MAtmLogger.i(TAG, "Increase KSN successfully",null);
            return ksn;
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to increase KSN , " +  BytesUtil.int2HexString(e.errorCode), e);
            return "";
        }
    }

    public DeviceDetailModal getPairedDeviceDetails() {
        return pairedDevice;
    }

    /**
     * Runs through executeSingleTask, so queued jobs are not dropped. The whole file is read in
     * one read call sized by available(); an SDK error passes its own code to the callback, while
     * a file error sends 1029.
     */
    public void updateFirmware(String firmwarePath, MicroAtmCallBack callback) {
        executeSingleTask(()-> {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(firmwarePath);
                int available = inputStream.available();
                byte[] firmwareData = new byte[available];
                inputStream.read(firmwareData);

                sdkInterface.updateFirmware(firmwareData, available);

                if (callback != null) {
                    callback.data(0,"");
                }
            } catch (FTPosException e) {
                if (callback != null) {
                    callback.data(e.errorCode, e.getMessage());
                }
                MAtmLogger.e(TAG, "Failed to update firmware , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), null);
            } catch (IOException ex) {
                if (callback != null) {
                    callback.data(1029, ex.getMessage());
                }
                MAtmLogger.e(TAG, "Failed to update firmware , due to : " + ex.getMessage(), ex);
            } finally {
                // The stream is closed whether the update succeeded or failed.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    MAtmLogger.e(TAG, "Exception during closing of inputstream , due to : " + e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Same read-and-send flow as updateFirmware, but both SDK and file errors report 1029 with the
     * exception message.
     */
    public void updateLanguage(String langFilePath, MicroAtmCallBack callback) {
        executeSingleTask(()-> {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(langFilePath);

                int len = inputStream.available();
                byte[] bytes = new byte[len];
                inputStream.read(bytes);
                sdkInterface.setLanguageData(bytes, len);
                MAtmLogger.e(TAG, "Update language successfully.", null);
                if (callback != null) {
                    callback.data(0,"");
                }
            } catch (FTPosException e) {
                if (callback != null) {
                    callback.data(1029, e.getMessage());
                }
                MAtmLogger.e(TAG, "Failed to update language , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), null);
            } catch (IOException ex) {
                if (callback != null) {
                    callback.data(1029, ex.getMessage());
                }
                MAtmLogger.e(TAG, "Failed to upload language , " +  ex.getMessage(), null);
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    MAtmLogger.e(TAG, "Exception during closing of inputstream , due to : " + e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Loads the bundled "LanguageUpdated.txt" asset instead of a file path; here callback is
     * called without a null check, so it must not be null.
     */
    public void updateLanguage(Activity activity, MicroAtmCallBack callback) {
        executeSingleTask(()-> {
            InputStream inputStream = null;
            try {
                String filePath = "LanguageUpdated.txt";
                inputStream = activity.getAssets().open(filePath);

                int len = inputStream.available();
                byte[] bytes = new byte[len];
                inputStream.read(bytes);
                sdkInterface.setLanguageData(bytes, len);
                MAtmLogger.e(TAG, "Update language successfully.", null);
                callback.data(0, "");
            } catch (FTPosException e) {
                MAtmLogger.e(TAG, "Failed to update language ," + BytesUtil.int2HexString(e.errorCode), null);
                callback.data(1029,"");
            } catch (IOException ex) {
                MAtmLogger.e(TAG, "Failed to update language ," + ex.getMessage(), null);
                callback.data(1029,"");
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    MAtmLogger.e(TAG, "Exception during close stream : " + e.getMessage(), null);
                }
            }
        });
    }
}
