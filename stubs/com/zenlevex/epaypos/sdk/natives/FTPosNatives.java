// Stand-in for the card reader's native SDK (libFTPosNatives, a device SDK that no registry serves): no reader is ever attached, so initialize succeeds, a scan finds nothing and every call that needs a reader fails with SCARD_E_DISCONNECTED.
package com.zenlevex.epaypos.sdk.natives;

import com.zenlevex.epaypos.sdk.api.FTPosUserErrCode;
import com.zenlevex.epaypos.sdk.api.InnerScanCallback;

public class FTPosNatives {
    public static int jniAddPRMacq(byte[] p0, int p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniConnect(byte[] p0, long[] p1) {
        return FTPosUserErrCode.SCARD_E_FAIL_TO_CONNECT;
    }

    public static int jniContinueTransaction(byte[] p0, int p1, byte[] p2, int[] p3, byte p4) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniDisconnect(long p0) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniFinalize() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniGetEncryptedDataElement(byte p0, int p1, int p2, byte p3, byte p4, byte[] p5, int p6, byte[] p7, int p8, byte[] p9, int[] p10, int p11) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniGetKSN(byte p0, byte[] p1, byte[] p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniIncreaseKSN(byte p0) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniInitialize(int p0) {
        return FTPosUserErrCode.SCARD_S_SUCCESS;
    }

    public static int jniLoadDukptKey(byte p0, byte p1, byte p2, int p3, byte[] p4, int p5, byte[] p6, byte p7, byte[] p8, byte p9, byte p10) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniLoadSymKey(byte p0, int p1, byte p2, byte p3, int p4, byte[] p5, int p6, byte[] p7, byte p8, byte p9) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniMacByIndex(byte p0, int p1, int p2, byte p3, byte[] p4, int p5, byte[] p6, int p7, byte[] p8, byte[] p9, int p10) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniScan(InnerScanCallback p0, int p1) {
        return FTPosUserErrCode.SCARD_S_SUCCESS;
    }

    public static int jniSetKSN(byte[] p0, int p1, byte p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniStartTransaction(byte[] p0, int p1, byte[] p2, int[] p3, byte p4) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniStopScan() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniTermGetSyslog(int p0, byte[] p1, int[] p2, int p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniTransferTest(byte[] p0, int p1, byte[] p2, int[] p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniUpdateAdminPwd(int p0, byte[] p1, int p2, byte[] p3, int p4, int p5) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int jniVerifyToken(byte[] p0, int p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_AddAppParameters(int p0, byte[] p1, int p2, int p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_AddCAPubKey(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_AddDRL(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_AddEntryPointParameters(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_BatchDataCapture(byte p0, byte[] p1, int[] p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_CheckBuzzer() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_CheckLCD(byte[] p0, int p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_CheckLED() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_ClearTermTransLog() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_ClearTornTransRecord() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_CloseCard() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_DeleteAllDRL(int p0) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_DeleteAppParameters(int p0, int p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_DeleteCAPubKey(int p0, byte[] p1, byte p2, int p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_DeleteDRL(int p0, byte[] p1, byte p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_DeleteEntryPointParameters(int p0, byte p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_DownloadFont(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_ForceTerminate() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_GenRsaKeyPair(int p0, int p1, byte[] p2, int[] p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_GetCardStatus(int p0, byte[] p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_GetMAGJIS2Data(byte[] p0, int[] p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_GetMsData(int p0, byte[] p1, int[] p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_GetOfflineTransDetail(byte p0, byte[] p1, int[] p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_GetTerminalInfo(int p0, byte[] p1, int p2, byte[] p3, int[] p4) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_GetVersion(byte[] p0, int[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_LoadRsaKeyPair(int p0, int p1, byte[] p2, int[] p3, byte[] p4, byte[] p5, byte[] p6, byte[] p7, byte[] p8) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_OpenCard(int p0, byte[] p1, int[] p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_OpenFelica(int p0, int p1, byte[] p2, int[] p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_ReadRsaPubKey(int p0, int[] p1, byte[] p2, int[] p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_ResetCard(byte[] p0, int[] p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_RsaDecryptByIndex(int p0, byte[] p1, int p2, byte[] p3, int[] p4, byte p5) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_RsaEncryptByIndex(int p0, byte[] p1, int p2, byte[] p3, int[] p4, byte p5) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SendCardCommand(byte[] p0, int p1, byte[] p2, int[] p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SendFelicaCommand(byte[] p0, int p1, byte[] p2, int[] p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetAcquirerData(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetCRL(byte[] p0, int p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetDEKHandler() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetDET(int p0, byte[] p1, int p2, int p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetEventHandler() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetExceptionList(byte[] p0, int p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetICS(int p0, byte[] p1, int p2, byte p3) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetInteractionPoint(byte[] p0, byte p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetInteractionPointHandler() {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetInteractionPointResponse(byte[] p0, byte p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetLanguageData(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetLogo(int p0, byte[] p1, int p2, int p3, int p4) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetNotifyEvents(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetScreenText(byte[] p0, int p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetTermTransLogTemplate(byte[] p0, int p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetTerminalProperty(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetTransactionParameters(byte[] p0, int p1) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SetVendorData(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_ShowBitmap(byte[] p0, int p1, int p2, int p3, int p4, int p5, int p6) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SymDecryptByIndex(byte p0, int p1, int p2, byte p3, byte p4, byte[] p5, int p6, byte[] p7, int p8, byte[] p9, int[] p10, byte p11) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_SymEncryptByIndex(byte p0, int p1, int p2, byte p3, byte p4, byte[] p5, int p6, byte[] p7, int p8, byte[] p9, int[] p10, byte p11) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

    public static int native_UpdateFirmware(int p0, byte[] p1, int p2) {
        return FTPosUserErrCode.SCARD_E_DISCONNECTED;
    }

}
