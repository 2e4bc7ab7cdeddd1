// Stand-in for the card reader's native SDK (libFTPosNatives, a device SDK that no registry serves): one reader is in range with a chip card in it. A scan finds that reader, it connects by its address (any other address fails with SCARD_E_FAIL_TO_CONNECT), answers its versions and terminal information, makes and reads its RSA key pair, takes the key the bank sends and keeps its key serial number, and runs a card transaction: the card is read and its PIN entered, the transaction goes online with the amount and type it was started with, and the bank's answer code ("00") approves or declines it.
package com.zenlevex.epaypos.sdk.natives;

import com.zenlevex.epaypos.sdk.api.FTPosUserErrCode;
import com.zenlevex.epaypos.sdk.api.InnerScanCallback;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Card data, PIN and the bank-facing values all come from the constants and static fields above,
 * not from a card or keypad. One set of static state serves every caller. Many entry points only
 * report whether jniConnect succeeded and otherwise ignore their arguments.
 * native_BatchDataCapture, native_GetCardStatus, native_GetMAGJIS2Data, native_GetMsData,
 * native_GetOfflineTransDetail, native_OpenCard, native_OpenFelica, native_ResetCard,
 * native_SendCardCommand, native_SendFelicaCommand, native_SymDecryptByIndex and
 * native_SymEncryptByIndex return SCARD_E_DISCONNECTED even while connected.
 */
public class FTPosNatives {
    static final String READER_NAME = "EPOS600-A0001";
    static final String READER_MAC = "00:1B:10:A0:00:01";
    static final int READER_TYPE = 2;
    private static final String CARD_PAN = "6070000000000013";
    private static final String CARD_EXPIRY = "291231";
    private static final String CARD_SERVICE_CODE = "220";
    private static final String CARD_HOLDER = "CARD HOLDER";
    private static final String CARD_PIN = "1234";
    private static final int OK = FTPosUserErrCode.SCARD_S_SUCCESS;
    private static final int NO_READER = FTPosUserErrCode.SCARD_E_DISCONNECTED;
    private static final int BAD_PARAMETER = FTPosUserErrCode.SCARD_E_INVALID_PARAMETER;

    private static boolean connected;
    private static final Map<Integer, KeyPair> rsaKeys = new HashMap<>();
    private static byte[] ksn = new byte[10];
    private static byte[] amount = new byte[6];
    private static byte transactionType;
    private static boolean cardRead;
    private static int transactionCounter;

    private static int ready() {
        return connected ? OK : NO_READER;
    }

    private static int answer(byte[] value, byte[] out, int[] outLen) {
        if (value.length > out.length) {
            return BAD_PARAMETER;
        }
        System.arraycopy(value, 0, out, 0, value.length);
        outLen[0] = value.length;
        return OK;
    }

    private static void tlv(ByteArrayOutputStream out, byte[] tag, byte[] value) {
        out.write(tag, 0, tag.length);
        if (value.length > 0x7F) {
            out.write(0x81);
        }
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static String hexOf(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** The tags of a tag list (BER: a first byte ending in 1F takes the following bytes while they have bit 8 set). */
    private static java.util.List<byte[]> tags(byte[] list, int len) {
        java.util.List<byte[]> tags = new java.util.ArrayList<>();
        int pos = 0;
        while (pos < len) {
            int start = pos;
            if ((list[pos++] & 0x1F) == 0x1F) {
                while (pos < len && (list[pos] & 0x80) != 0) {
                    pos++;
                }
                pos++;
            }
            byte[] tag = new byte[Math.min(pos, len) - start];
            System.arraycopy(list, start, tag, 0, tag.length);
            tags.add(tag);
        }
        return tags;
    }

    /** The value of a tag in TLV data, or null. */
    private static byte[] find(byte[] data, int len, String wanted) {
        int pos = 0;
        while (pos < len) {
            int start = pos;
            if ((data[pos++] & 0x1F) == 0x1F) {
                while (pos < len && (data[pos] & 0x80) != 0) {
                    pos++;
                }
                pos++;
            }
            if (pos >= len) {
                return null;
            }
            byte[] tag = new byte[pos - start];
            System.arraycopy(data, start, tag, 0, tag.length);
            int length = data[pos++] & 0xFF;
            if (length == 0x81 && pos < len) {
                length = data[pos++] & 0xFF;
            }
            if (pos + length > len) {
                return null;
            }
            if (hexOf(tag).equals(wanted)) {
                byte[] value = new byte[length];
                System.arraycopy(data, pos, value, 0, length);
                return value;
            }
            pos += length;
        }
        return null;
    }

    private static String track2() {
        return CARD_PAN + "D" + CARD_EXPIRY.substring(0, 4) + CARD_SERVICE_CODE + "000000000F";
    }

    /** ISO 9564 format 0 block of the PIN entered on the reader's keypad. */
    private static byte[] pinBlock() {
        byte[] pin = hex(String.format("%02d%-14s", CARD_PIN.length(), CARD_PIN).replace(' ', 'F'));
        byte[] pan = hex("0000" + CARD_PAN.substring(CARD_PAN.length() - 13, CARD_PAN.length() - 1));
        for (int i = 0; i < pin.length; i++) {
            pin[i] ^= pan[i];
        }
        return pin;
    }

    /** What the reader holds under a tag: its own data, or once a card was read, the card's and the transaction's. */
    private static byte[] value(String tag) {
        switch (tag) {
            case "1F6B": return new byte[]{0x01};
            case "1F71": return "EP600A0001".getBytes(StandardCharsets.US_ASCII);
            case "1F72": return READER_NAME.getBytes(StandardCharsets.US_ASCII);
            case "1F73": return new byte[]{80};
            case "1F74": return READER_MAC.getBytes(StandardCharsets.US_ASCII);
            case "9F1A": case "5F2A": return hex("0356");
            default: break;
        }
        if (!cardRead) {
            return null;
        }
        switch (tag) {
            case "1F6E": return (CARD_PAN.substring(0, 6) + "******" + CARD_PAN.substring(12)).getBytes(StandardCharsets.US_ASCII);
            case "1F01": return "051".getBytes(StandardCharsets.US_ASCII);
            case "5A": return hex(CARD_PAN);
            case "57": return hex(track2());
            case "5F24": return hex(CARD_EXPIRY);
            case "5F20": return CARD_HOLDER.getBytes(StandardCharsets.US_ASCII);
            case "5F30": return hex("0" + CARD_SERVICE_CODE);
            case "5F34": return new byte[]{0x01};
            case "99": return pinBlock();
            case "9F02": return amount;
            case "9F03": return new byte[6];
            case "9C": return new byte[]{transactionType};
            case "9F36": return new byte[]{(byte) (transactionCounter >> 8), (byte) transactionCounter};
            case "9F27": return new byte[]{(byte) 0x80};
            case "9F26": return cryptogram();
            default: return null;
        }
    }

    /** The card's request cryptogram over the amount, the transaction type, the card and its counter. */
    private static byte[] cryptogram() {
        try {
            // The cryptogram is the first 8 bytes of an unkeyed SHA-256 over these fields, unlike
            // an EMV card, which computes its ARQC as a MAC under a key held on the card, so no
            // issuer can verify this value. Its input takes only the counter's low byte.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(amount);
            digest.update(transactionType);
            digest.update(CARD_PAN.getBytes(StandardCharsets.US_ASCII));
            digest.update((byte) transactionCounter);
            byte[] arqc = new byte[8];
            System.arraycopy(digest.digest(), 0, arqc, 0, 8);
            return arqc;
        } catch (Exception e) {
            return new byte[8];
        }
    }

    /** A transaction result: tag 1F6F (kernel, interaction point, status), then the status word 90 00. */
    private static int result(byte status, byte[] out, int[] outLen) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        tlv(result, hex("1F6F"), new byte[]{0x00, 0x00, status, 0x00, 0x00, 0x00, 0x00});
        result.write(0x90);
        result.write(0x00);
        return answer(result.toByteArray(), out, outLen);
    }

    public static int jniAddPRMacq(byte[] p0, int p1) {
        return ready();
    }

    public static int jniConnect(byte[] p0, long[] p1) {
        if (!READER_MAC.equals(new String(p0, StandardCharsets.US_ASCII))) {
            return FTPosUserErrCode.SCARD_E_FAIL_TO_CONNECT;
        }
        connected = true;
        p1[0] = 1;
        return OK;
    }

    /** The bank's answer code to an online transaction (tag 8A after the 1F11 result) approves it when "00"; any other answer declines it. */
    public static int jniContinueTransaction(byte[] p0, int p1, byte[] p2, int[] p3, byte p4) {
        if (!connected || !cardRead) {
            return NO_READER;
        }
        if (p4 == 1) {
            return result((byte) 0x01, p2, p3);
        }
        byte[] code = find(p0, p1, "8A");
        boolean approved = code != null && "00".equals(new String(code, StandardCharsets.US_ASCII));
        return result(approved ? (byte) 0x40 : (byte) 0x00, p2, p3);
    }

    public static int jniDisconnect(long p0) {
        connected = false;
        cardRead = false;
        return OK;
    }

    public static int jniFinalize() {
        connected = false;
        return OK;
    }

    /** The card data and PIN block under the tags asked for. */
    public static int jniGetEncryptedDataElement(byte p0, int p1, int p2, byte p3, byte p4, byte[] p5, int p6, byte[] p7, int p8, byte[] p9, int[] p10, int p11) {
        // Only the tag list and the output buffers are used here, so the values come back in
        // clear, exactly as native_GetTerminalInfo gives them. The key slot, the mode and the
        // other arguments have no effect.
        return native_GetTerminalInfo(READER_TYPE, p7, p8, p9, p10);
    }

    public static int jniGetKSN(byte p0, byte[] p1, byte[] p2) {
        if (!connected) {
            return NO_READER;
        }
        System.arraycopy(ksn, 0, p1, 0, ksn.length);
        p2[0] = (byte) ksn.length;
        return OK;
    }

    public static int jniIncreaseKSN(byte p0) {
        if (!connected) {
            return NO_READER;
        }
        // The whole 10-byte KSN counts up as one big-endian number with carry, unlike ANSI X9.24
        // DUKPT, where only the low 21-bit transaction counter advances and values with more than
        // ten one-bits are skipped. For example, ...00 FF becomes ...01 00.
        for (int i = ksn.length - 1; i >= 0 && ++ksn[i] == 0; i--) {
            // carry into the next byte
        }
        return OK;
    }

    public static int jniInitialize(int p0) {
        return OK;
    }

    /** Takes the key and starts its key serial number at the one given. */
    public static int jniLoadDukptKey(byte p0, byte p1, byte p2, int p3, byte[] p4, int p5, byte[] p6, byte p7, byte[] p8, byte p9, byte p10) {
        if (!connected) {
            return NO_READER;
        }
        if (p6 != null && p6.length > 0) {
            // Only the key serial number is kept. The key bytes in p4 and the remaining arguments
            // are ignored, so later calls never use any loaded key.
            ksn = new byte[10];
            System.arraycopy(p6, 0, ksn, 0, Math.min(10, p6.length));
        }
        return OK;
    }

    public static int jniLoadSymKey(byte p0, int p1, byte p2, byte p3, int p4, byte[] p5, int p6, byte[] p7, byte p8, byte p9) {
        return ready();
    }

    public static int jniMacByIndex(byte p0, int p1, int p2, byte p3, byte[] p4, int p5, byte[] p6, int p7, byte[] p8, byte[] p9, int p10) {
        return ready();
    }

    /** The one reader in range answers the scan. */
    public static int jniScan(InnerScanCallback p0, int p1) {
        p0.onScanResult(READER_NAME, READER_MAC, READER_TYPE);
        return OK;
    }

    public static int jniSetKSN(byte[] p0, int p1, byte p2) {
        if (!connected) {
            return NO_READER;
        }
        ksn = new byte[10];
        System.arraycopy(p0, 0, ksn, 0, Math.min(10, p1));
        return OK;
    }

    /** Reads the card in the reader and the PIN its holder enters, then asks to go online for the amount and type given. */
    public static int jniStartTransaction(byte[] p0, int p1, byte[] p2, int[] p3, byte p4) {
        if (!connected) {
            return NO_READER;
        }
        byte[] requestAmount = find(p0, p1, "9F02");
        byte[] requestType = find(p0, p1, "9C");
        if (requestAmount == null || requestType == null) {
            return BAD_PARAMETER;
        }
        amount = requestAmount;
        transactionType = requestType[0];
        transactionCounter++;
        cardRead = true;
        return result((byte) 0x80, p2, p3);
    }

    public static int jniStopScan() {
        return OK;
    }

    public static int jniTermGetSyslog(int p0, byte[] p1, int[] p2, int p3) {
        if (!connected) {
            return NO_READER;
        }
        p2[0] = 0;
        return OK;
    }

    public static int jniTransferTest(byte[] p0, int p1, byte[] p2, int[] p3) {
        if (!connected) {
            return NO_READER;
        }
        byte[] echo = new byte[p1];
        System.arraycopy(p0, 0, echo, 0, p1);
        return answer(echo, p2, p3);
    }

    public static int jniUpdateAdminPwd(int p0, byte[] p1, int p2, byte[] p3, int p4, int p5) {
        return ready();
    }

    public static int jniVerifyToken(byte[] p0, int p1) {
        return ready();
    }

    public static int native_AddAppParameters(int p0, byte[] p1, int p2, int p3) {
        return ready();
    }

    public static int native_AddCAPubKey(int p0, byte[] p1, int p2) {
        return ready();
    }

    public static int native_AddDRL(int p0, byte[] p1, int p2) {
        return ready();
    }

    public static int native_AddEntryPointParameters(int p0, byte[] p1, int p2) {
        return ready();
    }

    public static int native_BatchDataCapture(byte p0, byte[] p1, int[] p2) {
        return NO_READER;
    }

    public static int native_CheckBuzzer() {
        return ready();
    }

    public static int native_CheckLCD(byte[] p0, int p1) {
        return ready();
    }

    public static int native_CheckLED() {
        return ready();
    }

    public static int native_ClearTermTransLog() {
        return ready();
    }

    public static int native_ClearTornTransRecord() {
        return ready();
    }

    public static int native_CloseCard() {
        return ready();
    }

    public static int native_DeleteAllDRL(int p0) {
        return ready();
    }

    public static int native_DeleteAppParameters(int p0, int p1) {
        return ready();
    }

    public static int native_DeleteCAPubKey(int p0, byte[] p1, byte p2, int p3) {
        return ready();
    }

    public static int native_DeleteDRL(int p0, byte[] p1, byte p2) {
        return ready();
    }

    public static int native_DeleteEntryPointParameters(int p0, byte p1) {
        return ready();
    }

    public static int native_DownloadFont(int p0, byte[] p1, int p2) {
        return ready();
    }

    public static int native_ForceTerminate() {
        return ready();
    }

    /** Makes an RSA key pair of the size asked for and keeps it under the index. */
    public static int native_GenRsaKeyPair(int p0, int p1, byte[] p2, int[] p3) {
        if (!connected) {
            return NO_READER;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(p1);
            rsaKeys.put(p0, generator.generateKeyPair());
            return OK;
        } catch (Exception e) {
            return BAD_PARAMETER;
        }
    }

    public static int native_GetCardStatus(int p0, byte[] p1) {
        return NO_READER;
    }

    public static int native_GetMAGJIS2Data(byte[] p0, int[] p1) {
        return NO_READER;
    }

    public static int native_GetMsData(int p0, byte[] p1, int[] p2) {
        return NO_READER;
    }

    public static int native_GetOfflineTransDetail(byte p0, byte[] p1, int[] p2) {
        return NO_READER;
    }

    /** The TLV objects of the tags asked for that the reader holds, in the order asked. */
    public static int native_GetTerminalInfo(int p0, byte[] p1, int p2, byte[] p3, int[] p4) {
        if (!connected) {
            return NO_READER;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] tag : tags(p1, p2)) {
            byte[] value = value(hexOf(tag));
            if (value != null) {
                tlv(out, tag, value);
            }
        }
        return answer(out.toByteArray(), p3, p4);
    }

    /** 0 the library, 1 the firmware, 3 the hardware, 4 the boot loader, 0x12 the Bluetooth module. */
    public static int native_GetVersion(byte[] p0, int[] p1, int p2) {
        if (p2 != 0 && !connected) {
            return NO_READER;
        }
        String version;
        switch (p2) {
            case 0: version = "SDK 2.1.0"; break;
            case 1: version = "FW 1.4.2"; break;
            case 3: version = "HW 1.0"; break;
            case 4: version = "BL 1.1"; break;
            case 0x12: version = "BT 4.2"; break;
            default: return BAD_PARAMETER;
        }
        return answer(version.getBytes(StandardCharsets.US_ASCII), p0, p1);
    }

    public static int native_LoadRsaKeyPair(int p0, int p1, byte[] p2, int[] p3, byte[] p4, byte[] p5, byte[] p6, byte[] p7, byte[] p8) {
        return ready();
    }

    public static int native_OpenCard(int p0, byte[] p1, int[] p2) {
        return NO_READER;
    }

    public static int native_OpenFelica(int p0, int p1, byte[] p2, int[] p3) {
        return NO_READER;
    }

    /** The modulus of the key pair under the index (its size in bits in p1, its bytes in p2). */
    public static int native_ReadRsaPubKey(int p0, int[] p1, byte[] p2, int[] p3) {
        if (!connected) {
            return NO_READER;
        }
        KeyPair pair = rsaKeys.get(p0);
        if (pair == null) {
            return BAD_PARAMETER;
        }
        RSAPublicKey key = (RSAPublicKey) pair.getPublic();
        byte[] modulus = key.getModulus().toByteArray();
        int size = key.getModulus().bitLength() / 8;
        System.arraycopy(modulus, modulus.length - size, p2, 0, size);
        p1[0] = size * 8;
        p3[0] = size;
        return OK;
    }

    /** Decrypts with the private key under the index (PKCS#1). */
    public static int native_RsaDecryptByIndex(int p0, byte[] p1, int p2, byte[] p3, int[] p4, byte p5) {
        if (!connected) {
            return NO_READER;
        }
        KeyPair pair = rsaKeys.get(p0);
        if (pair == null) {
            return BAD_PARAMETER;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            return answer(cipher.doFinal(p1, 0, p2), p3, p4);
        } catch (Exception e) {
            return BAD_PARAMETER;
        }
    }

    public static int native_RsaEncryptByIndex(int p0, byte[] p1, int p2, byte[] p3, int[] p4, byte p5) {
        if (!connected) {
            return NO_READER;
        }
        KeyPair pair = rsaKeys.get(p0);
        if (pair == null) {
            return BAD_PARAMETER;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
            return answer(cipher.doFinal(p1, 0, p2), p3, p4);
        } catch (Exception e) {
            return BAD_PARAMETER;
        }
    }

    public static int native_ResetCard(byte[] p0, int[] p1) {
        return NO_READER;
    }

    public static int native_SendCardCommand(byte[] p0, int p1, byte[] p2, int[] p3) {
        return NO_READER;
    }

    public static int native_SendFelicaCommand(byte[] p0, int p1, byte[] p2, int[] p3) {
        return NO_READER;
    }

    public static int native_SetAcquirerData(int p0, byte[] p1, int p2) {
        return ready();
    }

    public static int native_SetCRL(byte[] p0, int p1) {
        return ready();
    }

    public static int native_SetDEKHandler() {
        return ready();
    }

    public static int native_SetDET(int p0, byte[] p1, int p2, int p3) {
        return ready();
    }

    public static int native_SetEventHandler() {
        return ready();
    }

    public static int native_SetExceptionList(byte[] p0, int p1) {
        return ready();
    }

    public static int native_SetICS(int p0, byte[] p1, int p2, byte p3) {
        return ready();
    }

    public static int native_SetInteractionPoint(byte[] p0, byte p1, int p2) {
        return ready();
    }

    public static int native_SetInteractionPointHandler() {
        return ready();
    }

    public static int native_SetInteractionPointResponse(byte[] p0, byte p1) {
        return ready();
    }

    public static int native_SetLanguageData(int p0, byte[] p1, int p2) {
        return ready();
    }

    public static int native_SetLogo(int p0, byte[] p1, int p2, int p3, int p4) {
        return ready();
    }

    public static int native_SetNotifyEvents(int p0, byte[] p1, int p2) {
        return ready();
    }

    public static int native_SetScreenText(byte[] p0, int p1, int p2) {
        return ready();
    }

    public static int native_SetTermTransLogTemplate(byte[] p0, int p1) {
        return ready();
    }

    public static int native_SetTerminalProperty(int p0, byte[] p1, int p2) {
        return ready();
    }

    public static int native_SetTransactionParameters(byte[] p0, int p1) {
        return ready();
    }

    public static int native_SetVendorData(int p0, byte[] p1, int p2) {
        return ready();
    }

    public static int native_ShowBitmap(byte[] p0, int p1, int p2, int p3, int p4, int p5, int p6) {
        return ready();
    }

    public static int native_SymDecryptByIndex(byte p0, int p1, int p2, byte p3, byte p4, byte[] p5, int p6, byte[] p7, int p8, byte[] p9, int[] p10, byte p11) {
        return NO_READER;
    }

    public static int native_SymEncryptByIndex(byte p0, int p1, int p2, byte p3, byte p4, byte[] p5, int p6, byte[] p7, int p8, byte[] p9, int[] p10, byte p11) {
        return NO_READER;
    }

    public static int native_UpdateFirmware(int p0, byte[] p1, int p2) {
        return ready();
    }

}
