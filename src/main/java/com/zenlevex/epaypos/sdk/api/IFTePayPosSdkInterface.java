/*
 * Declares the interface of a payment-terminal SDK: constant codes for card state and type, key
 * types and usages, padding, cipher, MAC and PIN-block modes, RSA padding, payment kernels and
 * device transports, and methods for finding and connecting a reader, loading keys and EMV
 * parameters, running transactions and doing cryptography by key index. Most methods are
 * synchronous and report failure by throwing FTPosException. Scanning, connecting and the three
 * transaction calls declare no checked exception and deliver results through callbacks instead.
 * Many methods take a byte buffer with an explicit length. Results come back either as a returned
 * byte array or through caller-supplied output arrays.
 */
package com.zenlevex.epaypos.sdk.api;

import android.content.Context;

import com.zenlevex.epaypos.sdk.bean.FTBluetoothDevice;
import com.zenlevex.epaypos.sdk.bean.TransactionOptions;

public interface IFTePayPosSdkInterface {
    /**
     * NO_CARD, IC_POWER_ON and IC_POWER_DOWN are consecutive (1 to 3) but RF_CARD jumps to 8, so
     * these codes cannot be range-checked as one contiguous block.
     */
    int CARD_STATE_NO_CARD = 1;
    int CARD_STATE_IC_POWER_ON = 2;
    int CARD_STATE_IC_POWER_DOWN = 3;
    int CARD_STATE_RF_CARD = 8;
    /**
     * The card types 1, 2 and 8 are distinct single bits, so they can be OR-ed without overlap; IC
     * plus MAG, for example, gives 9.
     */
    int CARD_TYPE_IC = 1;
    int CARD_TYPE_RF = 2;
    int CARD_TYPE_MAG = 8;


    /**
     * 密钥类型
     */
    int KEY_TYPE_IPEK = 0x01;
    /**
     * Key type values skip 7 and 10, which have no constant here, so a simple range check on
     * keyType would admit values that have no name.
     */
    int KEY_TYPE_MK = 0x02;
    int KEY_TYPE_FIXEDKEY = 0x03;
    int KEY_TYPE_PEK = 0x04;
    int KEY_TYPE_DEK = 0x05;
    int KEY_TYPE_MEK = 0x06;
    int KEY_TYPE_DMEK = 0x08;
    int KEY_TYPE_KBPK = 9;//KBPK密钥类型
    int KEY_TYPE_RSA = 11;
    /**
     * Key用途
     */
    //MAC计算，仅用于生成报文
    int KEY_USAGE_MESSAGE_AUTHENTICATION_GENERATION = 0x2000;
    //MAC验证，仅用于验证报文
    int KEY_USAGE_MESSAGE_AUTHENTICATION_VERIFICATION = 0x2001;
    //MAC加解密
    int KEY_USAGE_MESSAGE_AUTHENTICATION_BOTH_WAYS = 0x2002;
    //数据加密，Electronic code book/Cipher block chain
    int KEY_USAGE_DATA_ENCRYPTION_ENCRYPT = 0x3000;
    /**
     * Key对齐方式
     */
    byte PADDING_MODE_NONE = 0x01;
    /**
     * In the padding group, M1 is 3 and M2 is 2, while MAC_MODE_ISO9797_1_M1 below is also 2, so
     * the same number means a different method in each group.
     */
    byte PADDING_MODE_9797_1_M1 = 0x03;
    byte PADDING_MODE_9797_1_M2 = 0x02;
    /**
     * PADDING_MODE_ENC_DATA has the same value 0x01 as PADDING_MODE_NONE, so the two cannot be
     * separate case labels in one switch, and a stored value cannot show which one was meant.
     */
    byte PADDING_MODE_ENC_DATA = 0x01;
    byte PADDING_MODE_ENC_TLV = 0x00;
    byte PADDING_MODE_PKCS5 = 0x04;
    /**
     * 算法类型
     */
    int SYM_ARITH_DES = 0x01;
    /**
     * The algorithm codes 1 to 6 overlap the ECB/CBC mode codes and several key-type codes, so
     * swapped arguments still compile and still fall inside valid-looking ranges.
     */
    int SYM_ARITH_3DES = 0x02;
    int SYM_ARITH_3DES_3K = 0x03;
    int SYM_ARITH_AES = 0x04;
    int SYM_ARITH_AES192 = 5;
    int SYM_ARITH_AES256 = 6;
    /**
     * 加解密模式
     */
    int SYM_ARITH_ECB = 0x01;
    int SYM_ARITH_CBC = 0x02;
    /**
     * MAC类型
     */
    int MAC_MODE_ISO9797_1_M1 = 0x02;
    int MAC_MODE_ISO9797_1_M2 = 0x01;
    int MAC_MODE_ISO8583 = 0x03;
    /**
     * PB模式
     */
    int PB_FORMAT0 = 0x00;
    /**
     * No PIN-block format 2 constant is defined, so the numbering jumps from 1 to 3.
     */
    int PB_FORMAT1 = 0x01;
    int PB_FORMAT3 = 0x03;
    int PB_FORMAT4 = 4;
    /**
     * RSA PADDING MODE
     */
    byte RSA_PADDING_MODE_RAW = 1;
    /**
     * These are typed byte to match the byte paddingMode parameter of rsaEncryptByIndex and
     * rsaDecryptByIndex, so they pass without a cast.
     */
    byte RSA_PADDING_MODE_PKCS_V15 = 2;
    byte RSA_PADDING_MODE_PKCS1_OAEP_SHA1 = 3;
    byte RSA_PADDING_MODE_PKCS1_OAEP_SHA256 = 4;
    /**
     * Kernel ID
     */
    int KERNEL_ID_EMV = 0x01;
    /**
     * The kernel IDs run 1 to 8 and then jump to 0x0D (13) for RUPAY. They are int, so
     * getTransactionKernelData, which takes a byte, needs an explicit cast.
     */
    int KERNEL_ID_PAYPASS = 0x02;
    int KERNEL_ID_PAYWAVE = 0x03;
    int KERNEL_ID_AMEX = 0x04;
    int KERNEL_ID_JCB = 0x05;
    int KERNEL_ID_DISCOVER = 0x06;
    int KERNEL_ID_UNIONPAY = 0x07;
    int KERNEL_ID_PURE = 0x08;
    int KERNEL_ID_RUPAY = 0x0D;
    /**
     * ICS Kernel ID 配置长度
     */
    int ICS_EMV_LEN = 21;
    /**
     * There is one length per kernel named in the KERNEL_ID group, for example 21 for EMV and 22
     * for RUPAY. PAYPASS and DISCOVER are 0.
     */
    int ICS_PAYWAVE_LEN = 7;
    int ICS_PAYPASS_LEN = 0;
    int ICS_AMEX_LEN = 4;
    int ICS_UNIONPAY_LEN = 2;
    int ICS_JCB_LEN = 6;
    int ICS_PURE_LEN = 2;
    int ICS_DISCOVER_LEN = 0;
    int ICS_RUPAY_LEN = 22;
    /**
     * Device Type
     */
    int DEVICE_TYPE_USB = 0x01;
    /**
     * The transport types 1, 2 and 4 are single bits, like the card types.
     */
    int DEVICE_TYPE_BLUETOOTH = 0x02;

    int DEVICE_TYPE_LIGHTNING = 0x04;

    /**
     * This is asynchronous: the outcome arrives in the callback with an Integer and no payload, so
     * failures are not thrown to the caller.
     */
    void connectDevice(Context context, FTBluetoothDevice device, FTPosCallback<Integer, Void> callback);

    void setEventHandler(FTEventCallback callback) throws FTPosException;

    String getLibraryVersion() throws FTPosException;

    void startTransaction(byte[] transData, int transDataLen, int transType, TransactionOptions options, FTTransactionCompletedCallback callback);

    void disconnectDevice();

    byte[] openCard(int cardType, byte[] cardInfo) throws FTPosException;

    void closeCard() throws FTPosException;

    /**
     * Declaring finalize here forces every implementing class to make Object's protected finalize
     * public and drop its throws Throwable clause, so callers can invoke it directly.
     */
    void finalize();

    byte[] getKSN(int keyIndex) throws FTPosException;

    void continueTransaction(byte[] transData, int transDataLen, int transType, TransactionOptions options, FTTransactionCompletedCallback callback);

    void stopScanDevice();

    void addCAPubKey(byte[] data, int dataLen) throws FTPosException;

    /**
     * keyType, keyUsage and keyAlgorithm are named like the KEY_TYPE, KEY_USAGE and SYM_ARITH
     * groups. The key bytes and check value each come with their own length.
     */
    void loadSymKey(int keyType, int keyIndex, int keyUsage, int keyAlgorithm, int keyOption, byte[] keyData, int keyDataLen, byte[] checkValue, int checkValueLen, int mode) throws FTPosException;

    /**
     * This is distinct from getCardStatus below only by its capital G. It fills a caller-supplied
     * status array as well as returning an int.
     */
    int GetCardStatus(int slot, byte[] status) throws FTPosException;

    void deleteCAPubKey(byte[] rid, int ridLen, int keyIndex) throws FTPosException;

    void addEntryPointParameters(byte[] data, int dataLen) throws FTPosException;

    void updateFirmware(byte[] firmware, int firmwareLen) throws FTPosException;

    void setDET(byte[] data, int dataLen, int kernelId) throws FTPosException;

    void deleteEntryPointParameters(int index) throws FTPosException;

    void macByIndex(int keyType, int keyIndex, int keyUsage, int macMode, byte[] iv, int ivLen, byte[] data, int dataLen, byte[] output, byte[] extraOutput, int option) throws FTPosException;

    void addPRMacq(byte[] data, int dataLen) throws FTPosException;

    void setICS(byte[] data, int dataLen, int kernelId) throws FTPosException;

    void loadDukptKey(int keyType, int keyIndex, int keyUsage, int keyAlgorithm, byte[] keyData, int keyDataLen, byte[] ksn, int ksnLen, byte[] checkValue, int checkValueLen, int mode) throws FTPosException;

    boolean isKeyExist(int keyType, int keyIndex) throws FTPosException;

    void setCRL(byte[] data, int dataLen) throws FTPosException;

    void setTermTransLogTemplate(byte[] data, int dataLen) throws FTPosException;

    int initialize(Context context);

    void increaseKSN(int keyIndex) throws FTPosException;

    byte[] getCurrentTransactionKernelData() throws FTPosException;

    /**
     * The result goes into the caller's output array, and its length is written back into
     * outputLen, a one-element int array used as an out parameter.
     */
    void getEncryptedDataElement(int keyType, int keyIndex, int keyUsage, int algorithm, int mode, byte[] iv, int ivLen, byte[] tags, int tagsLen, byte[] output, int[] outputLen, int paddingMode) throws FTPosException;

    byte[] transferTest(byte[] data, int dataLen) throws FTPosException;

    void setLogo(byte[] logo, int logoLen, int width, int height) throws FTPosException;

    byte[] ResetCard(byte[] atr, int[] atrLen) throws FTPosException;

    int loadRsaEncryptedSymKey(int keyType, int keyIndex, int keyUsage, int keyAlgorithm, byte[] keyData, int keyDataLen, byte[] extraData, int extraDataLen, byte[] checkValue, int checkValueLen, int rsaKeyIndex) throws FTPosException;

    void setTerminalProperty(byte[] data, int dataLen) throws FTPosException;

    byte[] manageTerminalLogs(int operation) throws FTPosException;

    void deleteDRL(int index) throws FTPosException;

    void checkLED() throws FTPosException;

    void verifyToken(byte[] token, int tokenLen) throws FTPosException;

    void setTransactionParameters(byte[] data, int dataLen) throws FTPosException;

    void setAcquirerData(byte[] data, int dataLen) throws FTPosException;

    byte[] getTransactionKernelData(byte kernelId) throws FTPosException;

    void deleteAllDRL() throws FTPosException;

    void addDRL(byte[] data, int dataLen) throws FTPosException;

    /**
     * Like the other RSA and symmetric calls, this writes into a caller-allocated output array and
     * reports the produced length through outputLen[0].
     */
    int rsaDecryptByIndex(int keyIndex, byte[] input, int inputLen, byte[] output, int[] outputLen, byte paddingMode) throws FTPosException;

    int rsaEncryptByIndex(int keyIndex, byte[] input, int inputLen, byte[] output, int[] outputLen, byte paddingMode) throws FTPosException;

    /**
     * This takes the online outcome as a single byte plus response and script buffers with
     * explicit lengths, and reports completion through the callback rather than a return value.
     */
    void continueOnlineTransaction(byte onlineResult, byte[] responseData, int responseDataLen, byte[] scriptData, int scriptDataLen, FTTransactionCompletedCallback callback);

    void addAppParameters(byte[] data, int dataLen, int kernelId) throws FTPosException;

    void deleteAppParameters(int kernelId) throws FTPosException;

    void setDEKHandler(FTDEKCallback callback) throws FTPosException;

    void setInteractionPointHandler(FTIPRCallback callback) throws FTPosException;

    /**
     * keyType, algorithm and mode are byte here, while the KEY_TYPE and SYM_ARITH constants are
     * int. Java does not narrow constants in method arguments, so calls need casts such as (byte)
     * SYM_ARITH_AES.
     */
    int symEncryptByIndex(byte keyType, int keyIndex, int keyUsage, byte algorithm, byte mode, byte[] iv, int ivLen, byte[] input, int inputLen, byte[] output, int[] outputLen, byte paddingMode) throws FTPosException;

    int symDecryptByIndex(byte keyType, int keyIndex, int keyUsage, byte algorithm, byte mode, byte[] iv, int ivLen, byte[] input, int inputLen, byte[] output, int[] outputLen, byte paddingMode) throws FTPosException;

    void updateAdminPwd(String oldPwd, String newPwd, int adminId) throws FTPosException;

    byte[] getMsData() throws FTPosException;

    void setLanguageData(byte[] data, int dataLen) throws FTPosException;

    int showQRCode(String content, int x, int y, int width, int height, int timeout) throws FTPosException;

    byte[] getMAGJIS2Data() throws FTPosException;

    void setNotifyEvents(byte[] events, int eventsLen) throws FTPosException;

    void checkBuzzer() throws FTPosException;

    byte[] openFelica(int mode, int timeout) throws FTPosException;

    byte[] sendFelicaCommand(byte[] command, int commandLen) throws FTPosException;

    String getFirmwareVersion() throws FTPosException;

    /**
     * This takes only a status number, returns a String and throws nothing, unlike the capital-G
     * GetCardStatus.
     */
    String getCardStatus(int status);

    /**
     * deviceType is an int in the DEVICE_TYPE form. Found devices come through the callback as
     * FTBluetoothDevice, and stopScanDevice exists to end a scan before the timeout.
     */
    void scanDevice(Context context, int deviceType, FTPosCallback<Integer, FTBluetoothDevice> callback, int timeout);

    String getVersion(int type) throws FTPosException;

    /**
     * The generated modulus is written into the caller's modulus array, and its length goes into
     * modulusLen[0].
     */
    int genRsaKeyPair(int keyIndex, int keyBits, byte[] modulus, int[] modulusLen) throws FTPosException;

    int readRsaPubKey(int keyIndex, int[] keyBits, byte[] modulus, int[] modulusLen) throws FTPosException;

    byte[] getTerminalInfo(byte[] tags, int tagsLen) throws FTPosException;

    /**
     * publicExponent is an int array, while every other RSA component is a byte array.
     */
    int loadRsaKeyPair(int keyIndex, int keyBits, byte[] modulus, int[] publicExponent, byte[] prime1, byte[] prime2, byte[] exponent1, byte[] exponent2, byte[] coefficient) throws FTPosException;

    void setKSN(byte[] ksn, int ksnLen, int keyIndex) throws FTPosException;

    byte[] sendCardCommand(byte[] apdu, int apduLen) throws FTPosException;

    void setInteractionPoint(byte[] data, int dataLen, int type) throws FTPosException;

    void checkLCD(byte[] data, int dataLen) throws FTPosException;

    void setExceptionList(byte[] data, int dataLen) throws FTPosException;
}
