/*
 * Static helpers that load EMV terminal configuration into a payment device through the
 * IFTePayPosSdkInterface passed to each call. Most methods build one parameter bean from fixed
 * literals, sometimes with a caller-supplied AID or application version, and serialize it with
 * toTlvByteArray. They then hand the bytes and their length to a single SDK call. setCRL and
 * setExceptionList instead join two serialized entries into one length-prefixed buffer, and
 * updateAllParameters delegates file-based loading to UpdateParamByFile. SDK failures arrive as
 * FTPosException and are logged with the error code in hex; boolean methods then report false,
 * while void ones just return. The class keeps no state beyond its log tag, so the order of
 * clearing and loading is left entirely to the caller.
 */
package com.garnerex.aeps.feature.microatm.acpl.others;

import com.garnerex.aeps.feature.microatm.acpl.bean.TerminalProperty;
import com.garnerex.aeps.feature.microatm.acpl.constants.IParamType;
import com.garnerex.aeps.feature.microatm.acpl.params.CAmexBean;
import com.garnerex.aeps.feature.microatm.acpl.params.CCertRevokeListBean;
import com.garnerex.aeps.feature.microatm.acpl.params.CDRLBean;
import com.garnerex.aeps.feature.microatm.acpl.params.CEmvAidBean;
import com.garnerex.aeps.feature.microatm.acpl.params.CExceptionListBean;
import com.garnerex.aeps.feature.microatm.acpl.params.CMastercardBean;
import com.garnerex.aeps.feature.microatm.acpl.params.CPRmacqBean;
import com.garnerex.aeps.feature.microatm.acpl.params.CRupayBean;
import com.garnerex.aeps.feature.microatm.acpl.params.CVisaBean;
import com.garnerex.aeps.feature.microatm.acpl.params.DefaultParamsBean;
import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.jirui.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Holds only static methods and one constant, so it is used without instances. Each method works
 * on the SDK object passed in and never stores it, so calls share nothing through this class. Only
 * updateAllParameters reaches beyond the SDK, into UpdateParamByFile.
 */
public class LoadParamDeviceHelper {

    /**
     * Tag passed to MAtmLogger for the null-SDK messages and for the acquirer-data failure. The
     * many Logger calls take no tag, so those log lines do not carry this label.
     */
    private static final String TAG = "LoadParamDeviceHelper";

    /**
     * Clear all parameters on the device.
     * @param emvSdk Instance of the EMV SDK.
     * @return false if the SDK interface is null; true otherwise.
     */
    public static boolean clearAllParameters(IFTePayPosSdkInterface emvSdk) {
        // A null SDK yields false before any delete is attempted. Past this check the method
        // always returns true, because every FTPosException below is caught and only handed to
        // handleFTPosException. Callers therefore cannot learn from the result whether any
        // deletion failed.
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        // Clear EMV common parameters.

        Logger.v("Start clear application parameters .");

        // Deletes application parameters for types 1, 2 and 3 in turn; the bound 4 is exclusive,
        // so exactly three calls are made. Each type has its own try block, so a failure on type 1
        // still lets types 2 and 3 run.
        for (int paramType = 1; paramType < 4; paramType++) {
            try {
                emvSdk.deleteAppParameters(paramType);
            } catch (FTPosException e) {
                // Routed through handleFTPosException, so error codes 0 and 2 pass without a trace
                // and only other codes reach the log.
                handleFTPosException(e, "clear application parameters, ");
            }
        }

        Logger.v("Start clear CA public key parameters .");

        try {
            // Passes a null buffer, length 0 and a final argument of 1, in the SDK's argument
            // order. This step runs whatever happened in the loop above, because that loop
            // swallows its exceptions.
            emvSdk.deleteCAPubKey(null, 0, 1);
        } catch (FTPosException e) {
            handleFTPosException(e, "clear CA public key parameters, ");
        }

        Logger.v("Start clear DRL parameters .");

        try {
            // Last step of the clear sequence. A failure here is also only logged, so the method
            // still reaches its return true.
            emvSdk.deleteAllDRL();
        } catch (FTPosException e) {
            handleFTPosException(e, "clear DRL parameters, ");
        }

        return true;
    }

    /**
     * Handle the FTPosException and log it, unless its error code is 0 or 2.
     * @param e The FTPosException to handle.
     * @param operationDescription Description of the operation causing the exception.
     */
    private static void handleFTPosException(FTPosException e, String operationDescription) {
        // Codes 0 and 2 are treated as nothing to report. Any other code, for example 5, logs the
        // operation description, the code as hex from BytesUtil.int2HexString, a colon and the
        // exception message. All three clear steps in clearAllParameters share this filter.
        if (!(e.errorCode == 0
                || 2 == e.errorCode)) {
            Logger.e(operationDescription + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
        }
    }

    /**
     * Load PRMacq parameters.
     * @param emvSdk Instance of the EMV SDK.
     * @return true if the parameters are loaded successfully; false otherwise.
     */
    public static boolean setCPRmacq(IFTePayPosSdkInterface emvSdk) {
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        // Every field comes from a literal: the constructor argument, an entry index, a key and
        // its check value. So each call loads the same single PRMacq entry, and changing any of
        // them means editing these lines.
        CPRmacqBean cprMacB = new CPRmacqBean("1010");
        cprMacB.setIndex_DF4E("00");
        cprMacB.setKey_DF48("3E77D2912D5D1BBF");
        cprMacB.setKCV_DF54("86FD01");

        // Serializes the fields set above. The same array feeds both the verbose log, together
        // with the index read back from the bean, and addPRMacq with its length.
        final byte[] tlvBuffer = cprMacB.toTlvByteArray();
        Logger.v("PRMacq：[" + cprMacB.getIndex_DF4E() + "]" + BytesUtil.bytes2HexString(tlvBuffer));
        try {
            // Unlike the clear steps in clearAllParameters, any FTPosException here, including
            // codes 0 and 2, makes the method return false.
            emvSdk.addPRMacq(tlvBuffer, tlvBuffer.length);
        } catch (FTPosException e) {
            Logger.e("Add RMacq parameters, " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Load CRL (certificate revocation list) parameters.
     * @param emvSdk An instance of the EMV SDK interface.
     */
    public static void setCRL(IFTePayPosSdkInterface emvSdk) {
        // setCRL returns nothing, so a null SDK shows up only in this log line and the caller
        // carries on unaware.
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return;
        }

        // Two revocation entries are built from the same constructor argument and the same field
        // values. Each one is serialized on its own before the two are framed together below.
        CCertRevokeListBean crl1 = new CCertRevokeListBean("D999999999");
        crl1.setCAPKIndex_9F22("01");
        crl1.setCERTSN_1F43("001000");
        crl1.setAdditionData_1F58("000000");
        byte[] crl1Buffer = crl1.toTlvByteArray();

        CCertRevokeListBean crl2 = new CCertRevokeListBean("D999999999");
        crl2.setCAPKIndex_9F22("01");
        crl2.setCERTSN_1F43("001000");
        crl2.setAdditionData_1F58("000000");
        byte[] crl2Buffer = crl2.toTlvByteArray();

        // Buffer layout is [2-byte length][entry 1][2-byte length][entry 2], hence the two extra
        // bytes per entry. With two 20-byte entries the array is 44 bytes: a prefix at 0..1, data
        // at 2..21, a prefix at 22..23 and data at 24..43.
        byte[] tat = new byte[crl1Buffer.length + 2 + crl2Buffer.length + 2];
        int offset = 0;
        // Length is written high byte first. A 300-byte entry gives 300/256 = 1 and 300%256 = 44,
        // so the prefix bytes are 0x01 0x2C. Two bytes in this form hold lengths up to 65535.
        tat[offset++] = (byte) (crl1Buffer.length / 256);
        tat[offset++] = (byte) (crl1Buffer.length % 256);
        System.arraycopy(crl1Buffer, 0, tat, offset, crl1Buffer.length);

        // System.arraycopy does not move offset, so this jump past the first entry is what places
        // the second prefix right after it. Without this step the second prefix would overwrite
        // the start of the first entry's data.
        offset += crl1Buffer.length;
        tat[offset++] = (byte) (crl2Buffer.length / 256);
        tat[offset++] = (byte) (crl2Buffer.length % 256);
        System.arraycopy(crl2Buffer, 0, tat, offset, crl2Buffer.length);

        Logger.v("CRL：" + BytesUtil.bytes2HexString(tat));
        try {
            // The whole framed buffer goes to the SDK in one call. A failure logs only the hex
            // code, and since the method is void, callers cannot tell a failed load from a
            // successful one.
            emvSdk.setCRL(tat, tat.length);
        } catch (FTPosException e) {
            Logger.e("Failed to add certificate revocation list , Code : " + BytesUtil.int2HexString(e.errorCode));
            return;
        }
    }

    /**
     * Load EMV contactless Kernel DRL (Differentiated Reader Limit) parameters.
     * @param emvSdk Instance of the EMV SDK.
     */
    public static void setDRLParameters(IFTePayPosSdkInterface emvSdk) {
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return;
        }

        // One DRL entry is built from the constructor argument plus a kernel ID and three limits.
        // The limits are 12-digit strings as the setters take them; read as numbers, the
        // CVM-required limit (200) sits below the contactless transaction limit (300), and the
        // floor limit is zero.
        CDRLBean cDrlBean = new CDRLBean("0B");
        cDrlBean.setKernelID_1F60("04");
        cDrlBean.setReaderContactlessFloorLimit_DF8123("000000000000");
        cDrlBean.setCVMRequiredLimit_DF8126("000000000200");
        cDrlBean.setReaderContactlessTransactionLimit_DF8124("000000000300");

        final byte[] tlvBuffer = cDrlBean.toTlvByteArray();

        // The program ID in this log is read back from the bean, not set in this method, so it
        // shows whatever CDRLBean holds for that field.
        Logger.v("DRL：[" + cDrlBean.getProgramID_1F61() + "]" + BytesUtil.bytes2HexString(tlvBuffer));
        try {
            // Adds one entry without removing earlier ones. deleteAllDRL, which is called only
            // from clearAllParameters, is the only DRL delete in this class.
            emvSdk.addDRL(tlvBuffer, tlvBuffer.length);
        } catch (FTPosException e) {
            Logger.e("Failed to add DRL parameters of EMV contactless , Code : " + BytesUtil.int2HexString(e.errorCode));
            return;
        }
    }

    /**
     * Load an ExceptionList on an ACPL POS terminal.
     * @param emvSdk Instance of the EMV SDK.
     */
    public static void setExceptionList(IFTePayPosSdkInterface emvSdk) {
        // Void method: a null SDK is visible only through this log line.
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return;
        }

        // Each exception-list entry takes two strings through the constructor, a 16-character
        // card-number string and a two-character value. Both entries here pass "00" as the second
        // value.
        CExceptionListBean exceptionList1 = new CExceptionListBean("373737345678904F", "00");
        byte[] exceptionList1Buffer = exceptionList1.toTlvByteArray();

        CExceptionListBean exceptionList2 = new CExceptionListBean("2222999999999990", "00");
        byte[] exceptionList2Buffer = exceptionList2.toTlvByteArray();

        // Uses the same length-prefixed framing as setCRL: two bytes of high-byte-first length
        // before each serialized entry. The total is therefore both entry lengths plus 4.
        byte[] tat = new byte[exceptionList1Buffer.length + 2 + exceptionList2Buffer.length + 2];
        int offset = 0;
        tat[offset++] = (byte) (exceptionList1Buffer.length / 256);
        tat[offset++] = (byte) (exceptionList1Buffer.length % 256);
        System.arraycopy(exceptionList1Buffer, 0, tat, offset, exceptionList1Buffer.length);

        // Moves offset to the end of the first entry so that the second prefix lands right after
        // it, not on top of its data.
        offset += exceptionList1Buffer.length;
        tat[offset++] = (byte) (exceptionList2Buffer.length / 256);
        tat[offset++] = (byte) (exceptionList2Buffer.length % 256);
        System.arraycopy(exceptionList2Buffer, 0, tat, offset, exceptionList2Buffer.length);

        Logger.v("ExceptionList：" + BytesUtil.bytes2HexString(tat));
        try {
            // The framed buffer is passed in one call. A failure is only logged, because this
            // method returns nothing.
            emvSdk.setExceptionList(tat, tat.length);
        } catch (FTPosException e) {
            Logger.e("Failed to add exceptionList parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
            return;
        }
    }

    /**
     * Configure ICS parameters on an ACPL terminal.
     * @param emvSdk Instance of the EMV SDK interface.
     * @return true if the configuration is successful; false otherwise.
     */
    public static boolean setICS(IFTePayPosSdkInterface emvSdk) {
        // Returns false here before any ICS index is sent.
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        // Walks ICS indices 1 through 12. Only indices that get a length from the switch are sent,
        // so 1, 2, 3, 4, 5, 7 and 8 produce calls (seven in all), while 6 and 9 to 12 are skipped.
        for (int i = 1; i < 13; i++) {
            // Reset on every pass. An index that matches no case keeps 0, and the len != 0 test
            // below then skips it, so no SDK call is made for it.
            int len = 0;

            if (i == 13) {
                len = 22;
            } else {
                // Byte length per index: 1→21, 2→2, 3→7, 4→4, 5→6, 7→2 and 8→2. Indices 2, 7 and 8
                // share the same length but are sent as separate calls.
                switch (i) {
                    case 1:
                        len = 21;
                        break;
                    case 2:
                        len = 2;
                        break;
                    case 3:
                        len = 7;
                        break;
                    case 4:
                        len = 4;
                        break;
                    case 5:
                        len = 6;
                        break;
                    case 7:
                        len = 2;
                        break;
                    case 8:
                        len = 2;
                        break;
                }
            }

            if (len != 0) {
                // For index 3 this makes a 7-byte array, and the fill below sets every byte to
                // 0x01. So each configured index receives an all-0x01 buffer of its own length.
                byte[] b = new byte[len];

                Arrays.fill(b, (byte) 0x01);

                try {
                    // Arguments are the buffer, its length and the ICS index from the loop.
                    emvSdk.setICS(b, len, i);
                } catch (FTPosException e) {
                    Logger.e("Failed to configure the ICS. " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
                    // The first failure returns false at once. Indices already sent before it stay
                    // applied on the device, and later ones are never attempted.
                    return false;
                }
            }
        }

        // Reached only when every configured index was accepted without an exception.
        Logger.i("Configure the ICS Successfully");
        return true;
    }

    /**
     * Set the interaction point of EMV.
     * This method sets the interaction point of EMV by providing the required parameters to the EMV SDK interface.
     * @param emvSdk Instance of the EMV SDK interface.
     * @return true if the interaction point is set successfully; false otherwise.
     */
    public static boolean setInteractionPoint(IFTePayPosSdkInterface emvSdk) {
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        try {
            // Nine bytes, all zero, passed with a final argument of 0.
            // setInteractionPointForMaskedCardNumber sends the same length and argument but sets
            // the third byte to 0x03, and that byte is the only difference between the two
            // methods.
            byte[] tat = new byte[]{0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
            emvSdk.setInteractionPoint(tat, tat.length, 0);
        } catch (FTPosException e) {
            Logger.e("Set the interaction point , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            return false;
        }

        Logger.i("Set the interaction point successfully");
        return true;
    }


    /**
     * Set the interaction point of EMV.
     * This method sets the interaction point of EMV by providing the required parameters to the EMV SDK interface.
     * @param emvSdk Instance of the EMV SDK interface.
     * @return true if the interaction point is set successfully; false otherwise.
     */
    public static boolean setInteractionPointForMaskedCardNumber(IFTePayPosSdkInterface emvSdk) {
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        try {
            // Differs from setInteractionPoint only in this third byte. Both write through the
            // same SDK call, so whichever of the two runs last sets what the SDK last received.
            byte[] tat = new byte[]{0x0, 0x0, 0x03, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0};
            emvSdk.setInteractionPoint(tat, tat.length, 0);
        } catch (FTPosException e) {
            Logger.e("Set the interaction point , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            return false;
        }

        Logger.i("Set the interaction point successfully");
        return true;
    }

    /**
     * Set the terminal properties of an ACPL terminal.
     * @param emvSdk Instance of the EMV SDK.
     * @return true if the configuration is successful; false otherwise.
     */
    public static boolean setTerminalProperty(IFTePayPosSdkInterface emvSdk) {
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }
        // TerminalProperty works as a chained builder, and build() yields the byte array that is
        // sent with its length. Date and time come from the device clock at the moment of the
        // call, formatted as 8 digits (yyyyMMdd) and 6 digits (HHmmss, 24-hour), so every call
        // sends fresh values.
        byte[] terminalProperty = new TerminalProperty()
                .setSleepTime(180)
                .setTimeout(60)
                .setDate(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()))
                .setTime(new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()))
                .setLanguage("ja")
                .build();

        try {
            // Any FTPosException logs the hex code and message and returns false, with no retry.
            emvSdk.setTerminalProperty(terminalProperty, terminalProperty.length);
        } catch (FTPosException e) {
            Logger.e("Failed to set the terminal properties." + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            return false;
        }

        Logger.i("Set Terminal Property Successfully");
        return true;
    }

    /**
     * Update EMV and PKI parameters by file.
     * @param emvSdk Instance of the EMV SDK interface.
     * @return true if all parameters are updated successfully; false otherwise.
     */
    public static boolean updateAllParameters(IFTePayPosSdkInterface emvSdk) {
        // Loads three parameter groups from files in a fixed order: acquirer data, then CA public
        // keys, then PRMacq. The method stops at the first group that UpdateParamByFile reports as
        // failed.
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        // Start update the EMV acquirer parameters.
        if (!UpdateParamByFile.updateParametersByFile(emvSdk, IParamType.TYPE_EMV_ACQUIRER_PARAM)) {
            // Returning here skips the CA public key and PRMacq groups entirely.
            return false;
        }

        // Start update the CA public key parameters.
        if (!UpdateParamByFile.updateParametersByFile(emvSdk, IParamType.TYPE_CA_PUBKEY)) {
            // Reached only after the acquirer data loaded. A failure here leaves that data in
            // place, because nothing is rolled back, and skips PRMacq.
            return false;
        }

        // Start update the PRMacq parameters.
        if (!UpdateParamByFile.updateParametersByFile(emvSdk, IParamType.TYPE_PR_MACQ)) {
            // Last group. The true below therefore means all three updateParametersByFile calls
            // reported success.
            return false;
        }

        return true;
    }
    /**
     * Update EMV Amex contactless application parameters.
     * This method updates the EMV contactless application parameters specific to American Express (Amex) by
     * providing the required parameters to the EMV SDK interface.
     *
     * @param emvSdk Instance of the EMV SDK interface.
     * @return true if the parameters are updated successfully; false otherwise.
     */
    public static boolean updateAmexContactlessParams(IFTePayPosSdkInterface emvSdk) {

        // Contactless parameters for one fixed AID with kernel ID 04. There is no null check here,
        // so a null emvSdk throws a NullPointerException at addAppParameters, which the
        // FTPosException catch does not handle, so it reaches the caller.
        CAmexBean amexParamBean = new CAmexBean();
        amexParamBean.setAID_9F06("A00000002501");
        amexParamBean.setKernelID_1F60("04");
        amexParamBean.setTransTypeGroup_1F62("00");
        amexParamBean.setASI_1F14("00");
        amexParamBean.setTerminalCountryCode_9F1A("0620");
        amexParamBean.setTransCurrencyCode_5F2A("0978");
        amexParamBean.setAppVersionNumber_9F09("0001");
        amexParamBean.setTerminalActionCodeDenial_1F05("0000000000");
        amexParamBean.setTerminalActionCodeDefault_1F04("0000000000");
        amexParamBean.setTerminalActionCodeOnline_1F06("0000000000");
        amexParamBean.setTerminalCapabilities_9F33("E028C8");
        amexParamBean.setAdditionalTerminalCapabilities_9F40("7000F0A001");
        amexParamBean.setTerminalType_9F35("21");
        amexParamBean.setMerchantCategoryCode_9F15("4112");
        amexParamBean.setMerchantNameLocation_9F4E("Railway Operator");
        // Read as numbers, the 12-digit limits are ordered CVM-required (5000) below reader floor
        // limit (10000) below no-on-device-CVM transaction limit (15000).
        amexParamBean.setNoOndeviceCVMTransactionLimit_DF8124("000000015000");
        amexParamBean.setReaderContactlessFloorLimit_DF8123("000000010000");
        amexParamBean.setTerminalFloorLimit_9F1B("00002710");
        amexParamBean.setCVMRequiredLimit_DF8126("000000005000");
        amexParamBean.setTerminalTransactionQualifier_9F66("26000000");
        amexParamBean.setEnhancedContactlessReaderCapabilities_9F6E("D8A84000");
        amexParamBean.setKernelConfiguration_DF811B("093C3500");
        amexParamBean.setCanConnectIssuer_1F40("01");
        amexParamBean.setContactlessReaderCapabilities_9F6D("00");

        final byte[] tlvBuffer = amexParamBean.toTlvByteArray();
        Logger.v("AmexContactlessParams：[" + BytesUtil.bytes2HexString(tlvBuffer) + "]");
        try {
            // Every app-parameter method in this class uses addAppParameters with a final argument
            // of 0, for contact and contactless beans alike; only the serialized bean content
            // differs between them.
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            Logger.e("Failed to updateAmexContactlessParams,Code: " + BytesUtil.int2HexString(e.errorCode));
            return false;
        }
        return true;
    }

    /**
     * Update EMV application parameters for American Express (Amex) contact cards.
     * This method updates the EMV application parameters for Amex contact cards by providing the required parameters
     * to the EMV SDK interface.
     *
     * @param emvSdk Instance of the EMV SDK interface.
     */
    public static void updateAmexParams(IFTePayPosSdkInterface emvSdk) {
        // Void method: a null SDK is reported only in the log.
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return;
        }

        // 设置 APP 参数
        CEmvAidBean amexEmvAppParam = new CEmvAidBean("A00000002501");

        // Common
        amexEmvAppParam.setmASI_1F14("00");
        // Contact-side fields for the AID given to the CEmvAidBean constructor. The five setters
        // further down that lack the m prefix fill the per-transaction switches named 1F12, 1F13,
        // 1F15, 1F16 and 1F0A.
        amexEmvAppParam.setmDefaultDDOL_1F02("9F3704");

        amexEmvAppParam.setmAppVersionNumber_9F09("0001");
        amexEmvAppParam.setmTerminalFloorLimit_9F1B("000000015000");
        amexEmvAppParam.setmThresholdValueBiasedRandSelection_1F09("000000000000");
        amexEmvAppParam.setmMaxTargetPercentBiasedRandSelection_1F07("00");
        amexEmvAppParam.setmTargetPercentBiasedRandSelection_1F08("00");
        amexEmvAppParam.setmTerminalActionCodeDenial_1F05("0010000000");
        amexEmvAppParam.setmTerminalActionCodeOnline_1F06("DE00FC9800");
        amexEmvAppParam.setmTerminalActionCodeDefault_1F04("DC50FC9800");
        amexEmvAppParam.setmTerminalCapabilities_9F33("E0F8C8");
        amexEmvAppParam.setmAdditionalTerminalCapabilities_9F40("F000F0A001");
        amexEmvAppParam.setmAcquirerID_9F01("122396678900");
        amexEmvAppParam.setmMerchantCategoryCode_9F15("1872");
        amexEmvAppParam.setmMerchantID_9F16("9425821733");
        amexEmvAppParam.setmMerchantNameLocation_9F4E("SHOP 5");
        amexEmvAppParam.setmTerminalID_9F1C("Back1512");
        amexEmvAppParam.setmTransCurrencyCode_5F2A("0840");
        amexEmvAppParam.setmTerminalCountryCode_9F1A("0840");
        amexEmvAppParam.setmTransCurrencyExponent_5F36("02");

        amexEmvAppParam.setTransSupportFloorlimitCheck_1F12("01");
        amexEmvAppParam.setTransSupportTransLog_1F13("00");
        amexEmvAppParam.setTransSupportRandomTransSelection_1F15("01");
        amexEmvAppParam.setTransSupportVelocityCheck_1F16("01");
        amexEmvAppParam.setTransForceOnline_1F0A("00");

        final byte[] tlvBuffer = amexEmvAppParam.toTlvByteArray();
        Logger.v("EMV AppParameters：[" + amexEmvAppParam.getmAID_9F06() + "]" + BytesUtil.bytes2HexString(tlvBuffer));
        try {
            // A failure is logged and swallowed; this void method gives callers no result to act
            // on.
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            Logger.e("Failed to add EMV contact application parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
            return;
        }
    }
    /**
     * Update default EMV parameters (acquirer data).
     *
     * This method updates the default EMV parameters by providing the required parameters to the EMV SDK interface.
     *
     * @param emvSdk Instance of the EMV SDK interface.
     * @return True if the parameters are successfully updated, false otherwise.
     */
    public static boolean updateDeafultParams(IFTePayPosSdkInterface emvSdk) {
        // The only method that writes through setAcquirerData instead of addAppParameters.
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        // 设置默认参数
        DefaultParamsBean emvDefaultParam = new DefaultParamsBean();

        // This bean has no AID, so the values form a single acquirer-level block rather than a
        // per-application entry like the CEmvAidBean methods.
        emvDefaultParam.setmAcquirerID_9F01("123456789012");
        emvDefaultParam.setmTerminalID_9F1C("EMVTest1");
        emvDefaultParam.setmIFDSerial_9F1E("");
        emvDefaultParam.setmTerminalCapabilities_9F33("604000");
        emvDefaultParam.setmAdditionalTerminalCapabilities_9F40("8900F05001");
        emvDefaultParam.setmTerminalType_9F35("11");
        emvDefaultParam.setmMerchantCategoryCode_9F15("0101");
        emvDefaultParam.setmMerchantID_9F16("000000000000000");
        emvDefaultParam.setmTerminalCountryCode_9F1A("0356");
        emvDefaultParam.setmTransCurrencyCode_5F2A("0356");
        emvDefaultParam.setmTransCurrencyExponent_5F36("02");
        emvDefaultParam.setmMerchantNameLocation_9F4E("Railway Operator");
        emvDefaultParam.setmTerminalActionCodeDenial_1F05("0010000000");
        emvDefaultParam.setmTerminalActionCodeOnline_1F06("FFFFFFFFFF");
        emvDefaultParam.setmTerminalActionCodeDefault_1F04("FFFFFFFFFF");
        emvDefaultParam.setmTerminalFloorLimit_9F1B("000000000000");
        emvDefaultParam.setmThresholdValueBiasedRandSelection_1F09("000000000000");
        emvDefaultParam.setmMaxTargetPercentBiasedRandSelection_1F07("00");
        emvDefaultParam.setmTargetPercentBiasedRandSelection_1F08("00");
        emvDefaultParam.setmTransRefCurrencyCode_9F3C("0356");
        emvDefaultParam.setmTransRefCurrencyExponent_9F3D("02");

        final byte[] tlvBuffer = emvDefaultParam.toTlvByteArray();

        Logger.v("AcquirerData:" + BytesUtil.bytes2HexString(tlvBuffer));
        try {
            emvSdk.setAcquirerData(tlvBuffer, tlvBuffer.length);
        } catch (FTPosException e) {
            // This failure goes through MAtmLogger with the exception attached. The other loaders
            // log only the code, or the code and message, through Logger.
            MAtmLogger.e(TAG, "Set transaction parameters fail, Code : " + BytesUtil.int2HexString(e.errorCode), e);
            return false;
        }

        return true;
    }
    /**
     * Update master EMV application parameters for a specific AID.
     *
     * This method updates the master EMV application parameters for a specific AID by providing the required parameters to the EMV SDK interface.
     *
     * @param emvSdk Instance of the EMV SDK interface.
     * @param aid The Application Identifier (AID) for the specific EMV application.
     * @return True if the parameters are successfully updated, false otherwise.
     */
    public static boolean updateMasterParams(IFTePayPosSdkInterface emvSdk, String aid) {
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        // Built on the caller's AID. Compared with updateVisaParams(emvSdk, aid, kernelVerNo), the
        // version is fixed at "0002", the transaction log and random selection switches are both
        // "01", the floor limit is twelve zeros and no currency exponent is set. The acquirer,
        // merchant and terminal identity fields also differ.
        CEmvAidBean visaEmvAppParam = new CEmvAidBean(aid);

        // Common
        visaEmvAppParam.setmASI_1F14("00");
        visaEmvAppParam.setmDefaultDDOL_1F02("9F3704");

        visaEmvAppParam.setmAppVersionNumber_9F09("0002");
        visaEmvAppParam.setmTerminalFloorLimit_9F1B("000000000000");
        visaEmvAppParam.setmThresholdValueBiasedRandSelection_1F09("000000000000");
        visaEmvAppParam.setmMaxTargetPercentBiasedRandSelection_1F07("00");
        visaEmvAppParam.setmTargetPercentBiasedRandSelection_1F08("00");
        visaEmvAppParam.setmTerminalActionCodeDenial_1F05("0010000000");
        visaEmvAppParam.setmTerminalActionCodeOnline_1F06("FFFFFFFFFF");
        visaEmvAppParam.setmTerminalActionCodeDefault_1F04("FFFFFFFFFF");
        visaEmvAppParam.setmTerminalCapabilities_9F33("604000");
        visaEmvAppParam.setmAdditionalTerminalCapabilities_9F40("8900F05001");
        visaEmvAppParam.setmAcquirerID_9F01("122556633400");
        visaEmvAppParam.setmMerchantCategoryCode_9F15("1342");
        visaEmvAppParam.setmMerchantID_9F16("660000000000011");
        visaEmvAppParam.setmMerchantNameLocation_9F4E("SHOP 2");
        visaEmvAppParam.setmTerminalID_9F1C("Back1234");
        visaEmvAppParam.setmTransCurrencyCode_5F2A("0356");
        visaEmvAppParam.setmTerminalCountryCode_9F1A("0356");
        visaEmvAppParam.setTransSupportFloorlimitCheck_1F12("01");
        visaEmvAppParam.setTransSupportTransLog_1F13("01");
        visaEmvAppParam.setTransSupportRandomTransSelection_1F15("01");
        visaEmvAppParam.setTransSupportVelocityCheck_1F16("01");
        visaEmvAppParam.setTransForceOnline_1F0A("00");

        visaEmvAppParam.setmDefaultTDOL_1F03("9F02069F0306");

        final byte[] tlvBuffer = visaEmvAppParam.toTlvByteArray();

        try {
            // No verbose TLV log is written before this call. Only a failure is logged, through
            // MAtmLogger with no exception attached.
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to add EMV contact application parameters , Code : " + BytesUtil.int2HexString(e.errorCode), null);
            return false;
        }

        return true;
    }

    /**
     * Update Mastercard contactless application parameters.
     *
     * This method updates the contactless application parameters for Mastercard by providing the required parameters to the EMV SDK interface.
     *
     * @param emvSdk Instance of the EMV SDK interface.
     * @return True if the parameters are successfully updated, false otherwise.
     */
    public static boolean updateMastercardContactlessParams(IFTePayPosSdkInterface emvSdk) {
        // There is no null check, so a null emvSdk throws a NullPointerException at
        // addAppParameters, which escapes the FTPosException catch.
        CMastercardBean mcParamBean = new CMastercardBean();
        mcParamBean.setAID_9F06("A0000000041010");
        mcParamBean.setKernelID_1F60("02");
        mcParamBean.setTransTypeGroup_1F62("01");
        mcParamBean.setASI_1F14("00");
        mcParamBean.setTransType_9C("00");
        mcParamBean.setMerchantCategoryCode_9F15("9999");
        // The acquirer ID, merchant ID, name/location, terminal ID and currency exponent are all
        // given empty strings rather than left unset. How an empty value is encoded is decided by
        // CMastercardBean.
        mcParamBean.setAcquirerID_9F01("");
        mcParamBean.setMerchantID_9F16("");
        mcParamBean.setTerminalCountryCode_9F1A("0144");
        mcParamBean.setMerchantNameLocation_9F4E("");

        mcParamBean.setTerminalCapabilities_9F33("E0F8C8");

        mcParamBean.setAdditionalTerminalCapabilities_9F40("F000F0A001");
        mcParamBean.setTerminalID_9F1C("");
        mcParamBean.setTerminalType_9F35("21");
        mcParamBean.setTransCurrencyCode_5F2A("0144");
        mcParamBean.setTransCurrencyExponent_5F36("");
        mcParamBean.setAppVersionNumber_9F09("0002");
        // Read as numbers, the CVM-required limit (1000) is below the no-on-device-CVM transaction
        // limit (5000), and the reader contactless floor limit is zero.
        mcParamBean.setCVMRequiredLimit_DF8126("000000001000");
        mcParamBean.setReaderContactlessFloorLimit_DF8123("000000000000");
        mcParamBean.setNoOndeviceCVMTransactionLimit_DF8124("000000005000");
        mcParamBean.setTerminalActionCodeDefault_1F04("F45084800C");
        mcParamBean.setTerminalActionCodeDenial_1F05("0000000000");
        mcParamBean.setTerminalActionCodeOnline_1F06("F45084800C");
        mcParamBean.setMagStripeApplicationVersionNumber_9F6D("0001");

        mcParamBean.setMagStripeCVMCapabilityNoCVMRequired_DF812C("00");
        mcParamBean.setMagStripeCVMCapabilityCVMRequired_DF811E("30");
        mcParamBean.setDefaultUDOL_DF811A("9F6A04");
        mcParamBean.setCardDataInputCapability_DF8117("E0");
        mcParamBean.setCVMCapability_NotRequired_DF8119("68");
        mcParamBean.setCVMCapability_Required_DF8118("68");
        mcParamBean.setKernelConfiguration_DF811B("20");
        mcParamBean.setSecurityCapability_DF811F("08");
        mcParamBean.setExtraTags("");

        final byte[] tlvBuffer = mcParamBean.toTlvByteArray();
        Logger.v("MastercardContactlessParams：[" + BytesUtil.bytes2HexString(tlvBuffer) + "]");
        try {
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            Logger.e("Failed to updateMastercardContactlessParams,Code: " + BytesUtil.int2HexString(e.errorCode));
            return false;
        }
        return true;
    }

    /**
     * Update Rupay contact parameters.
     * This method updates the Rupay contact parameters for the specified AID and application version number.
     *
     * @param emvSdk        Instance of the EMV SDK interface.
     * @param aid           The Application Identifier (AID) for the Rupay contact.
     * @param kernelVerNo   The application version number.
     * @return True if the parameters are successfully updated, false otherwise.
     */
    public static boolean updateRupayContactParams(IFTePayPosSdkInterface emvSdk, String aid, String kernelVerNo) {

        // AID and app version come from the caller, while the kernel ID, transaction groups and
        // service fields are fixed. Like every CRupayBean method here, it makes no null check, so
        // a null emvSdk fails with a NullPointerException at addAppParameters.
        CRupayBean rupayParamBean = new CRupayBean();
        rupayParamBean.setAID_9F06(aid);
        rupayParamBean.setKernelID_1F60("0D");
        // The transaction type groups go in as one comma-separated string of eight two-character
        // codes. Any splitting of that string is left to CRupayBean.
        rupayParamBean.setTransTypeGroup_1F62("00,01,09,20,28,33,34,83");
        rupayParamBean.setASI_1F14("00");
        rupayParamBean.setTerminalCountryCode_9F1A("0356");
        rupayParamBean.setTransCurrencyCode_5F2A("0356");
        rupayParamBean.setTransCurrencyExponent_5F36("02");
        rupayParamBean.setAcquirerID_9F01("383030303232");
        rupayParamBean.setAppVersionNumber_9F09(kernelVerNo);
        rupayParamBean.setTerminalActionCodeDenial_1F05("0010000000");
        rupayParamBean.setTerminalActionCodeDefault_1F04("FFFFFFFFFF");
        rupayParamBean.setTerminalActionCodeOnline_1F06("FFFFFFFFFF");
        rupayParamBean.setTerminalCapabilities_9F33("604000");
        rupayParamBean.setAdditionalTerminalCapabilities_9F40("8900F05001");
        rupayParamBean.setDefaultTDOL_1F03("9F0802");
        rupayParamBean.setMaxTargetPercentBiasedRandSelection_1F07("05");
        rupayParamBean.setTargetPercentBiasedRandSelection_1F08("00");
        rupayParamBean.setThresholdValueBiasedRandSelection_1F09("000000000500");
        rupayParamBean.setNoOndeviceCVMTransactionLimit_DF8124("000000100000");
        rupayParamBean.setReaderContactlessFloorLimit_DF8123("000000000000");
        rupayParamBean.setTerminalFloorLimit_9F1B("00000000");
        rupayParamBean.setCVMRequiredLimit_DF8126("000000000800");

        // These four service values (DF47, DF16, 1F4F, DF45) are the same literals in all three
        // CRupayBean methods. Changing them here leaves the other two methods as they are.
        rupayParamBean.setPRMiss_DF47("431878BAF5E33E2A77C859A907C0B1CA");
        rupayParamBean.setServiceID_DF16("1010");
        rupayParamBean.setServiceQualifier_1F4F("0810109500");
        rupayParamBean.setServiceData_DF45("09101506150101112233445566778800000100010061150406125703000000010000020000000A0101000A01020502000102010206000A01010302");

        final byte[] tlvBuffer = rupayParamBean.toTlvByteArray();
        Logger.v("RupayContactlessParams：[" + BytesUtil.bytes2HexString(tlvBuffer) + "]");
        try {
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            Logger.e("Failed to updateRupayContactlessParams,Code: " + BytesUtil.int2HexString(e.errorCode));
            return false;
        }
        return true;
    }

    /**
     * Update Rupay contactless parameters.
     *
     * This method updates the contactless parameters for Rupay.
     *
     * @param emvSdk      Instance of the EMV SDK interface.
     * @return True if the parameters are successfully updated, false otherwise.
     */
    public static boolean updateRupayContactlessParams(IFTePayPosSdkInterface emvSdk) {
        // Uses a fixed AID and sets no additional terminal capabilities. All three action codes
        // are zero, as in the two-argument contact variant, while the three-argument variant uses
        // 0010000000/FFFFFFFFFF/FFFFFFFFFF.
        CRupayBean rupayParamBean = new CRupayBean();
        rupayParamBean.setAID_9F06("A0000005241010");
        rupayParamBean.setKernelID_1F60("0D");
        rupayParamBean.setTransTypeGroup_1F62("00,01,09,20,28,33,34,83");
        rupayParamBean.setASI_1F14("00");
        rupayParamBean.setTerminalCountryCode_9F1A("0356");
        rupayParamBean.setTransCurrencyCode_5F2A("0356");
        rupayParamBean.setTransCurrencyExponent_5F36("02");
        rupayParamBean.setAcquirerID_9F01("112233445566");
        rupayParamBean.setAppVersionNumber_9F09("0002");
        rupayParamBean.setTerminalActionCodeDenial_1F05("0000000000");
        rupayParamBean.setTerminalActionCodeDefault_1F04("0000000000");
        rupayParamBean.setTerminalActionCodeOnline_1F06("0000000000");
        rupayParamBean.setTerminalCapabilities_9F33("604000");

        rupayParamBean.setDefaultTDOL_1F03("9F0802");
        rupayParamBean.setMaxTargetPercentBiasedRandSelection_1F07("05");
        rupayParamBean.setTargetPercentBiasedRandSelection_1F08("00");
        rupayParamBean.setThresholdValueBiasedRandSelection_1F09("000000000500");
        rupayParamBean.setNoOndeviceCVMTransactionLimit_DF8124("000000100000");
        rupayParamBean.setReaderContactlessFloorLimit_DF8123("");
        rupayParamBean.setTerminalFloorLimit_9F1B("00002710");
        rupayParamBean.setCVMRequiredLimit_DF8126("000000000800");

        rupayParamBean.setPRMiss_DF47("431878BAF5E33E2A77C859A907C0B1CA");
        rupayParamBean.setServiceID_DF16("1010");
        rupayParamBean.setServiceQualifier_1F4F("0810109500");
        rupayParamBean.setServiceData_DF45(
                "09101506150101112233445566778800000100010061150406125703000000010000020000000A0101000A01020502000102010206000A01010302");

        final byte[] tlvBuffer = rupayParamBean.toTlvByteArray();
        Logger.v("RupayContactlessParams：[" + BytesUtil.bytes2HexString(tlvBuffer) + "]");
        try {
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            Logger.e("Failed to updateRupayContactlessParams,Code: " + BytesUtil.int2HexString(e.errorCode));
            return false;
        }
        return true;
    }
    /**
     * Update Visa contactless parameters.
     *
     * This method updates the contactless parameters for Visa.
     *
     * @param emvSdk Instance of the EMV SDK interface.
     * @return True if the parameters are successfully updated, false otherwise.
     */
    public static boolean updateVisaContactlessParams(IFTePayPosSdkInterface emvSdk) {
        // There is no null check, the same as the other contactless loaders. The bean carries
        // kernel ID 03, a terminal transaction qualifier, and three switches (1F32, 1F33, 1F34)
        // all set to "01".
        CVisaBean vivaParamBean = new CVisaBean();
        vivaParamBean.setAID_9F06("A0000000031010");
        vivaParamBean.setKernelID_1F60("03");
        vivaParamBean.setTransTypeGroup_1F62("01");
        vivaParamBean.setASI_1F14("00");
        vivaParamBean.setTransType_9C("00");
        vivaParamBean.setMerchantCategoryCode_9F15("4112");
        vivaParamBean.setTerminalActionCodeDefault_1F04("584000A800");

        vivaParamBean.setTerminalActionCodeDenial_1F05("0010000000");
        vivaParamBean.setTerminalActionCodeOnline_1F06("584000A800");
        vivaParamBean.setAcquirerID_9F01("");

        vivaParamBean.setTerminalCountryCode_9F1A("0144");
        vivaParamBean.setAdditionalTerminalCapabilities_9F40("F000F0A001");
        vivaParamBean.setMerchantID_9F16("");
        vivaParamBean.setMerchantNameLocation_9F4E("");
        vivaParamBean.setTerminalCapabilities_9F33("E0F0C8");
        vivaParamBean.setTerminalID_9F1C("");
        vivaParamBean.setTerminalType_9F35("21");
        vivaParamBean.setTransCurrencyCode_5F2A("0144");
        vivaParamBean.setTransCurrencyExponent_5F36("");
        vivaParamBean.setAppVersionNumber_9F09("0002");
        vivaParamBean.setCVMRequiredLimit_DF8126("000000001000");
        vivaParamBean.setReaderContactlessFloorLimit_DF8123("000000000000");
        // These three limits match updateMastercardContactlessParams literal for literal, but each
        // method holds its own copy, so editing one does not change the other.
        vivaParamBean.setNoOndeviceCVMTransactionLimit_DF8124("000000005000");
        vivaParamBean.setTerminalTransactionQualifier_9F66("7720C000");
        vivaParamBean.setOnlineOptionOnZeroAmount_1F34("01");
        vivaParamBean.setZeroAmountAllowed_1F33("01");
        vivaParamBean.setStatusCheck_1F32("01");

        final byte[] tlvBuffer = vivaParamBean.toTlvByteArray();
        Logger.v("VisaContactlessParams：[" + BytesUtil.bytes2HexString(tlvBuffer) + "]");
        try {
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            Logger.e("Failed to updateVisaContactlessParams,Code: " + BytesUtil.int2HexString(e.errorCode));
            return false;
        }
        return true;
    }


    /**
     * Update Visa parameters.
     *
     * This method updates the Visa parameters for the specified AID and application version number.
     *
     * @param emvSdk       Instance of the EMV SDK interface.
     * @param aid          The Application Identifier (AID) for Visa.
     * @param kernelVerNo  The application version number.
     * @return True if the parameters are successfully updated, false otherwise.
     */
    public static boolean updateVisaParams(IFTePayPosSdkInterface emvSdk, String aid, String kernelVerNo) {
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        // 设置 APP 参数
        CEmvAidBean visaEmvAppParam = new CEmvAidBean(aid);

        // Common
        visaEmvAppParam.setmASI_1F14("00");
        visaEmvAppParam.setmDefaultDDOL_1F02("9F3704");

        // Only the AID and application version come from the caller and every other field is
        // fixed, so two calls with different AIDs load entries that are otherwise identical.
        visaEmvAppParam.setmAppVersionNumber_9F09(kernelVerNo);
        visaEmvAppParam.setmTerminalFloorLimit_9F1B("0000000050000");
        visaEmvAppParam.setmThresholdValueBiasedRandSelection_1F09("000000000000");
        visaEmvAppParam.setmMaxTargetPercentBiasedRandSelection_1F07("00");
        visaEmvAppParam.setmTargetPercentBiasedRandSelection_1F08("00");
        visaEmvAppParam.setmTerminalActionCodeDenial_1F05("0010000000");
        visaEmvAppParam.setmTerminalActionCodeOnline_1F06("FFFFFFFFFF");
        visaEmvAppParam.setmTerminalActionCodeDefault_1F04("FFFFFFFFFF");
        visaEmvAppParam.setmTerminalCapabilities_9F33("604000");
        visaEmvAppParam.setmAdditionalTerminalCapabilities_9F40("8900F05001");
        visaEmvAppParam.setmAcquirerID_9F01("123456789100");
        visaEmvAppParam.setmMerchantCategoryCode_9F15("1234");
        visaEmvAppParam.setmMerchantID_9F16("000000000000000");
        visaEmvAppParam.setmMerchantNameLocation_9F4E("SHOP 1");
        visaEmvAppParam.setmTerminalID_9F1C("Front123");
        visaEmvAppParam.setmTransCurrencyCode_5F2A("0356");
        visaEmvAppParam.setmTerminalCountryCode_9F1A("0356");
        visaEmvAppParam.setmTransCurrencyExponent_5F36("02");
        visaEmvAppParam.setTransSupportFloorlimitCheck_1F12("01");
        visaEmvAppParam.setTransSupportTransLog_1F13("00");
        visaEmvAppParam.setTransSupportRandomTransSelection_1F15("00");
        visaEmvAppParam.setTransSupportVelocityCheck_1F16("01");
        visaEmvAppParam.setTransForceOnline_1F0A("00");
        visaEmvAppParam.setmDefaultTDOL_1F03("9F02069F0306");

        final byte[] tlvBuffer = visaEmvAppParam.toTlvByteArray();
        Logger.v("EMV AppParameters：[" + visaEmvAppParam.getmAID_9F06() + "]" + BytesUtil.bytes2HexString(tlvBuffer));
        try {
            // Each call adds one entry for the given AID. This method does not remove an earlier
            // entry for that AID first.
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            Logger.e("Failed to add EMV contact application parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
            return false;
        }

        return true;
    }


    /**
     * Update Rupay contact parameters.
     *
     * This method updates the Rupay contact parameters for the specified AID.
     *
     * @param emvSdk        Instance of the EMV SDK interface.
     * @param aid           The Application Identifier (AID) for the Rupay contact.
     * @return True if the parameters are successfully updated, false otherwise.
     */
    public static boolean updateRupayContactParams(IFTePayPosSdkInterface emvSdk, String aid) {
        // Two-argument overload with the AID from the caller and the version fixed at "0002".
        // Against the three-argument overload it also differs in the all-zero action codes,
        // additional capabilities "7000F0A001", reader floor limit "000000000800" and terminal
        // floor limit "00002710".
        CRupayBean rupayParamBean = new CRupayBean();
        rupayParamBean.setAID_9F06(aid);
        rupayParamBean.setKernelID_1F60("0D");
        rupayParamBean.setTransTypeGroup_1F62("00,01,09,20,28,33,34,83");
        rupayParamBean.setASI_1F14("00");
        rupayParamBean.setTerminalCountryCode_9F1A("0356");
        rupayParamBean.setTransCurrencyCode_5F2A("0356");
        rupayParamBean.setTransCurrencyExponent_5F36("02");
        rupayParamBean.setAcquirerID_9F01("383030303232");
        rupayParamBean.setAppVersionNumber_9F09("0002");
        rupayParamBean.setTerminalActionCodeDenial_1F05("0000000000");
        rupayParamBean.setTerminalActionCodeDefault_1F04("0000000000");
        rupayParamBean.setTerminalActionCodeOnline_1F06("0000000000");
        rupayParamBean.setTerminalCapabilities_9F33("604000");
        rupayParamBean.setAdditionalTerminalCapabilities_9F40("7000F0A001");
        rupayParamBean.setDefaultTDOL_1F03("9F0802");
        rupayParamBean.setMaxTargetPercentBiasedRandSelection_1F07("05");
        rupayParamBean.setTargetPercentBiasedRandSelection_1F08("00");
        rupayParamBean.setThresholdValueBiasedRandSelection_1F09("000000000500");
        rupayParamBean.setNoOndeviceCVMTransactionLimit_DF8124("000000100000");
        rupayParamBean.setReaderContactlessFloorLimit_DF8123("000000000800");
        rupayParamBean.setTerminalFloorLimit_9F1B("00002710");
        rupayParamBean.setCVMRequiredLimit_DF8126("000000000800");
        rupayParamBean.setPRMiss_DF47("431878BAF5E33E2A77C859A907C0B1CA");
        rupayParamBean.setServiceID_DF16("1010");
        rupayParamBean.setServiceQualifier_1F4F("0810109500");
        rupayParamBean.setServiceData_DF45(
                "09101506150101112233445566778800000100010061150406125703000000010000020000000A0101000A01020502000102010206000A01010302");


        final byte[] tlvBuffer = rupayParamBean.toTlvByteArray();
        Logger.v("RupayContactlessParams：[" + BytesUtil.bytes2HexString(tlvBuffer) + "]");
        try {
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            Logger.e("Failed to updateRupayContactlessParams,Code: " + BytesUtil.int2HexString(e.errorCode));
            return false;
        }
        return true;
    }


    /**
     * Update Visa contact parameters on an ACPL terminal.
     * @param emvSdk Instance of the EMV SDK.
     */
    public static void updateVisaParams(IFTePayPosSdkInterface emvSdk) {
        if (emvSdk == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return;
        }

        // 设置 APP 参数
        CEmvAidBean visaEmvAppParam = new CEmvAidBean("A000000003");

        // Common
        visaEmvAppParam.setmASI_1F14("00");
        visaEmvAppParam.setmDefaultDDOL_1F02("9F3704");

        // Overload with the AID constructor value and the version fixed. Its other fields match
        // updateVisaParams(emvSdk, aid, kernelVerNo) except the terminal floor limit, which is
        // twelve zeros here.
        visaEmvAppParam.setmAppVersionNumber_9F09("0096");
        visaEmvAppParam.setmTerminalFloorLimit_9F1B("000000000000");
        visaEmvAppParam.setmThresholdValueBiasedRandSelection_1F09("000000000000");
        visaEmvAppParam.setmMaxTargetPercentBiasedRandSelection_1F07("00");
        visaEmvAppParam.setmTargetPercentBiasedRandSelection_1F08("00");
        visaEmvAppParam.setmTerminalActionCodeDenial_1F05("0010000000");
        visaEmvAppParam.setmTerminalActionCodeOnline_1F06("FFFFFFFFFF");
        visaEmvAppParam.setmTerminalActionCodeDefault_1F04("FFFFFFFFFF");
        visaEmvAppParam.setmTerminalCapabilities_9F33("604000");
        visaEmvAppParam.setmAdditionalTerminalCapabilities_9F40("8900F05001");
        visaEmvAppParam.setmAcquirerID_9F01("123456789100");
        visaEmvAppParam.setmMerchantCategoryCode_9F15("1234");
        visaEmvAppParam.setmMerchantID_9F16("000000000000000");
        visaEmvAppParam.setmMerchantNameLocation_9F4E("SHOP 1");
        visaEmvAppParam.setmTerminalID_9F1C("Front123");
        visaEmvAppParam.setmTransCurrencyCode_5F2A("0356");
        visaEmvAppParam.setmTerminalCountryCode_9F1A("0356");
        visaEmvAppParam.setmTransCurrencyExponent_5F36("02");
        visaEmvAppParam.setTransSupportFloorlimitCheck_1F12("01");
        visaEmvAppParam.setTransSupportTransLog_1F13("00");
        visaEmvAppParam.setTransSupportRandomTransSelection_1F15("00");
        visaEmvAppParam.setTransSupportVelocityCheck_1F16("01");
        visaEmvAppParam.setTransForceOnline_1F0A("00");
        visaEmvAppParam.setmDefaultTDOL_1F03("9F02069F0306");

        final byte[] tlvBuffer = visaEmvAppParam.toTlvByteArray();
        Logger.v("EMV AppParameters：[" + visaEmvAppParam.getmAID_9F06() + "]" + BytesUtil.bytes2HexString(tlvBuffer));
        try {
            // Void like updateAmexParams, so a failure is only logged. The three-argument overload
            // reports the same kind of failure as false.
            emvSdk.addAppParameters(tlvBuffer, tlvBuffer.length, 0);
        } catch (FTPosException e) {
            Logger.e("Failed to add EMV contact application parameters , Code : " + BytesUtil.int2HexString(e.errorCode));
            return;
        }
    }
}
