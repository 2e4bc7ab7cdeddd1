/*
 * Declares what a card terminal driver must offer the micro ATM feature: SDK setup and teardown,
 * device scanning and connection, terminal and version queries, key loading, and starting,
 * continuing and cancelling transactions. Results of long operations arrive through
 * MicroAtmCallBack or DevicesListCallback rather than as return values.
 */
package com.garnerex.aeps.feature.microatm.acpl.others

import android.app.Activity

import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.Data
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal

interface IPOS {
    fun initDeviceOtherParams(callBack: MicroAtmCallBack)

    fun setTerminalProperty()

    fun updateLanguage(file: String, callBack: MicroAtmCallBack)

    /**
     * Overload that takes an Activity instead of a file path string.
     */
    fun updateLanguage(activity: Activity,microAtmCallBack: MicroAtmCallBack)

    fun updateFirmware(file: String, callBack: MicroAtmCallBack)

    fun initSDK()

    fun unInitializeSDK()

    fun getSdkVersion(): String

    fun getBootLoaderVersion(): String?

    fun getHardWareVersion(): String?

    fun getBluetoothVersion(): String?

    fun getFirmWareVersion(): String?

    fun getModelName(): String

    fun getTerminalBattery(): Int

    fun getSerialNumber(): String?

    fun getBluetoothName(): String?

    fun getMacAddress(): String?

    fun getPublicKey(): String?

    fun getCurrentKsn(): String?

    fun isDevicePaired(): Boolean

    /**
     * May return null, which callers must handle.
     */
    fun getPairedDevice(): DeviceDetailModal?

    fun scanDevices(deviceDetailCallback: DevicesListCallback)

    fun setEventCallbacks(callBack: MicroAtmCallBack)

    fun connectDevice(deviceDetailResult: DeviceDetailModal, back: MicroAtmCallBack?)

    fun closeDevice()

    fun loadKey(callBack: MicroAtmCallBack, data: Data)

    fun isTxnRunning(): Boolean

    /**
     * The start variants take the amount as a string and an integer transaction type, whereas
     * cancelTxn takes raw bytes.
     */
    fun startTxn(amt: String, transType: Int, callBack: MicroAtmCallBack)

    fun cancelTxn(data: ByteArray)

    fun startSetPINTxn(amt: String, transType: Int, callBack: MicroAtmCallBack)

    fun startFallbackTxn(amt: String, transType: Int, callBack: MicroAtmCallBack)

    fun startMSDTxn(amt: String, transType: Int, callBack: MicroAtmCallBack)

    fun setInteractionPointToMaskedCardNumber()

    fun getAcquirerId() : String

    /**
     * Passes the host's reply, possibly null, back into the running transaction.
     */
    fun txnResponse(response: TxnResponse?, callBack: MicroAtmCallBack)
}
