/*
 * Adapts the IPOS terminal contract to ACPLHelper. Every override forwards to one shared helper
 * instance, so connection state, the paired device, loaded keys and the running transaction are
 * held in the helper rather than here. Construction registers the SDK listener, and scanning
 * starts the SDK itself. Connecting, key loading and a transaction follow, and txnResponse hands
 * the host's reply back to the device. Terminal details come from tag lookups on the helper,
 * except the model name, which is a fixed string.
 */
package com.garnerex.aeps.feature.microatm.acpl

import android.app.Activity

import com.garnerex.aeps.feature.microatm.acpl.constants.ACPLConstant
import com.garnerex.aeps.feature.microatm.acpl.others.ACPLHelper
import com.garnerex.aeps.feature.microatm.acpl.others.IPOS
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.Data
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal

import java.util.Timer
import java.util.TimerTask

class ACPLPosImp : IPOS {
    private val acplHelper: ACPLHelper by lazy {
        ACPLHelper.getInstance()
    }

    /**
     * Reading acplHelper here resolves the lazy value during construction. The SDK listener is
     * therefore registered before any other method of this class can be called.
     */
    init {
        acplHelper.setSDKListener()
    }

    override fun setTerminalProperty() {
    }

    override fun updateLanguage(file: String, callBack: MicroAtmCallBack) {
        acplHelper.updateLanguage(file, callBack)
    }



    override fun updateLanguage(activity: Activity,microAtmCallBack: MicroAtmCallBack) {
        acplHelper.updateLanguage(activity,microAtmCallBack)
    }

    override fun updateFirmware(file: String, callBack: MicroAtmCallBack) {
        acplHelper.updateFirmware(file, callBack)
    }

    override fun initSDK() {
        MAtmLogger.e(this.TAG, "Init of SDK invoked", null)
        acplHelper.init()
    }

    override fun unInitializeSDK() {
        acplHelper.finish()
    }

    override fun initDeviceOtherParams(callBack: MicroAtmCallBack) {
        acplHelper.initOtherParameters(callBack)
    }

    /**
     * Initialises the SDK before scanning, so callers need no separate initSDK call.
     */
    override fun scanDevices(deviceDetailCallback: DevicesListCallback) {
        initSDK()
        acplHelper.doScanDevice(deviceDetailCallback)
        // A new Timer reports a null list after SCAN_DEVICE_TIMEOUT milliseconds, whatever the
        // scan has found by then, which marks the end of the scan window. The task runs on the
        // timer's own thread, not the caller's.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                deviceDetailCallback.deviceList(null)
            }
        }, MAtmConstants.SCAN_DEVICE_TIMEOUT.toLong())
    }

    override fun setEventCallbacks(callBack: MicroAtmCallBack) {
        acplHelper.setEventCallbacks(callBack)
    }

    override fun getPairedDevice(): DeviceDetailModal? {
        return acplHelper.pairedDeviceDetails
    }

    override fun getCurrentKsn(): String? {
        return acplHelper.currentKsn()
    }

    /**
     * The helper takes the callback first and the device second, the reverse of this signature.
     */
    override fun connectDevice(deviceDetailResult: DeviceDetailModal, back: MicroAtmCallBack?) {
        acplHelper.doConnectDevice(back, deviceDetailResult)
    }

    override fun closeDevice() {
        acplHelper.doCloseDevice()
    }

    override fun getFirmWareVersion(): String? {
        return acplHelper.firmwareVersion
    }

    /**
     * The bootloader, hardware, SDK and Bluetooth version getters all call getVersionByTag and
     * differ only in the numeric tag they pass.
     */
    override fun getBootLoaderVersion(): String? {
        return acplHelper.getVersionByTag(0x04)
    }

    override fun getHardWareVersion(): String? {
        return acplHelper.getVersionByTag(0x03)
    }

    override fun getSdkVersion(): String {
        return acplHelper.getVersionByTag(0x00)
    }

    /**
     * Returns a fixed string without asking the terminal, so the value is the same even when no
     * device is connected.
     */
    override fun getModelName(): String {
        return "EPOS600"
    }

    override fun getPublicKey(): String? {
        return acplHelper.rsaKey
    }

    /**
     * Serial number, Bluetooth name and MAC address are string lookups by ACPLConstant tags, while
     * battery uses the integer lookup.
     */
    override fun getSerialNumber(): String? {
        return acplHelper.getTerminalStringByTag(ACPLConstant.TAG_DEVICE_SERIAL)
    }

    override fun getBluetoothName(): String? {
        return acplHelper.getTerminalStringByTag(ACPLConstant.TAG_BT_NAME)
    }

    override fun getTerminalBattery(): Int {
        return acplHelper.getTerminalIntByTag(ACPLConstant.TAG_TERMINAL_POWER)
    }

    override fun getBluetoothVersion(): String? {
        return acplHelper.getVersionByTag(0x12)
    }

    override fun isDevicePaired(): Boolean {
        return acplHelper.isDevicePaired()
    }

    override fun getMacAddress(): String? {
        return acplHelper.getTerminalStringByTag(ACPLConstant.BLUE_TOOTH_MAC)
    }

    /**
     * Hands the key-injection Data and the callback to the helper's device initialisation.
     */
    override fun loadKey(callBack: MicroAtmCallBack, data: Data) {
        MAtmLogger.i(this.TAG, "LOADING Key into device", null)
        acplHelper.initializePosDevice(callBack, data)
    }

    override fun isTxnRunning(): Boolean {
        return acplHelper.isInRunning
    }

    /**
     * The four start methods share one shape. They differ only in which helper entry point
     * receives the amount string, transaction type and callback.
     */
    override fun startTxn(amt: String, transType: Int, callBack: MicroAtmCallBack) {
        acplHelper.startTxn(amt, transType, callBack)
    }

    override fun startSetPINTxn(amt: String, transType: Int, callBack: MicroAtmCallBack) {
        acplHelper.startSetPinTxn(amt, transType, callBack)
    }

    override fun startMSDTxn(amt: String, transType: Int, callBack: MicroAtmCallBack) {
        acplHelper.startMSDTxn(amt, transType, callBack)
    }

    override fun startFallbackTxn(amt: String, transType: Int, callBack: MicroAtmCallBack) {
        acplHelper.startFallbackTxn(amt, transType, callBack)
    }

    override fun setInteractionPointToMaskedCardNumber() {
        acplHelper.setInteractionPointMaskedCardNumber()
    }

    /**
     * Forwards the host reply, null included, so the helper can continue the transaction on the
     * device.
     */
    override fun txnResponse(response: TxnResponse?, callBack: MicroAtmCallBack) {
        acplHelper.continueTransaction(response, callBack)
    }

    override fun cancelTxn(data: ByteArray) {
        acplHelper.cancelTxn(data)
    }

    /**
     * Reads the acquirer id as plain data under a fixed hex tag.
     */
    override fun getAcquirerId(): String {
        return acplHelper.getPlainData("9F01")
    }
}
