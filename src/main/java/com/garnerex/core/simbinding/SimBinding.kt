/*
 * Reads the phone's active SIM subscriptions, builds a device record from one SIM, and sends a
 * text message through a chosen subscription, reporting the send result to a SendSMSStatus
 * callback. The one instance comes from the SingletonHolder companion. autoSend stores the
 * callback, registers the result receiver for the SMS_SENT action, splits and sends the message,
 * then records it in the sent-messages provider. The receiver reads the callback that autoSend
 * stored, and unRegisterBrodcastReceiver removes the registration that autoSend made.
 * getSimCardDetails refills the shared simInfoList and leaves mccString and mncString holding the
 * last SIM's codes.
 */
package com.garnerex.core.simbinding

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.SmsManager
import android.telephony.SubscriptionManager

import androidx.core.content.ContextCompat

import com.zalmevex.apblib.util.DeviceUtils
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.SingletonHolder
import com.garnerex.core.simbinding.SimConstant.ADDRESS
import com.garnerex.core.simbinding.SimConstant.BODY
import com.garnerex.core.simbinding.SimConstant.GENERIC_FAILURE
import com.garnerex.core.simbinding.SimConstant.NO_SERVICE
import com.garnerex.core.simbinding.SimConstant.NULL_PDU
import com.garnerex.core.simbinding.SimConstant.RADIO_OFF
import com.garnerex.core.simbinding.SimConstant.SMS_DELIVERED
import com.garnerex.core.simbinding.SimConstant.SMS_FAILED
import com.garnerex.core.simbinding.SimConstant.SMS_SENT
import com.garnerex.retailer.core.ext.orElseEmpty
import com.garnerex.retailer.feature.login.SendSMSStatus

class SimBinding private constructor(context: Context){
    /**
     * Set on each autoSend call, and read by the receiver, so a result broadcast that arrives
     * before any autoSend call throws UninitializedPropertyAccessException.
     */
    lateinit var sendSMSStatus: SendSMSStatus
    /**
     * Returned by reference from getSimCardDetails, so a list a caller already holds changes when
     * that method clears and refills it.
     */
    val simInfoList = ArrayList<SimCardInfo>()
    /**
     * Overwritten for each SIM in getSimCardDetails, so after the loop these hold the codes of the
     * last subscription listed.
     */
    var mccString: String? = ""
    var mncString: String? = ""
    /**
     * Used only to split the message; the send itself goes through a manager bound to the caller's
     * subscription.
     */
    private val smsManager: SmsManager = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> context.getSystemService(SmsManager::class.java)!!
        else -> SmsManager.getDefault()
    }
    var broadcastReceiverResultCode: BroadcastReceiver

    init {
        // Maps the broadcast's resultCode: RESULT_OK reports SMS_SENT as success, four known radio
        // errors report their own labels as failure, and any other code reports SMS_FAILED. Every
        // part shares one sent intent, so this may run once per part.
        broadcastReceiverResultCode=object :BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                when(resultCode){
                    Activity.RESULT_OK->{
                       sendSMSStatus.sendSmsData(SMS_SENT,true)
                    }
                    SmsManager.RESULT_ERROR_GENERIC_FAILURE->{
                       sendSMSStatus.sendSmsData(GENERIC_FAILURE,false)
                    }
                    SmsManager.RESULT_ERROR_NO_SERVICE->{
                         sendSMSStatus.sendSmsData(NO_SERVICE,false)
                    }
                    SmsManager.RESULT_ERROR_NULL_PDU->{
                         sendSMSStatus.sendSmsData(NULL_PDU,false)
                    }
                    SmsManager.RESULT_ERROR_RADIO_OFF->{
                          sendSMSStatus.sendSmsData(RADIO_OFF,false)
                    }
                    else ->{sendSMSStatus.sendSmsData(SMS_FAILED,false)}
                }

            }
        }
    }


    /**
     * The caller picks the SIM through subscriptionId. Nothing is returned; results arrive only
     * through sendSMSStatus.
     */
    fun autoSend(context: Context, destinationAddress: String?, message: String?, subscriptionId:Int, sendSMSStatus: SendSMSStatus) {
      try {
        this.sendSMSStatus=sendSMSStatus
        val SENT = SMS_SENT
        val DELIVERED = SMS_DELIVERED
        val sentPendingIntents = ArrayList<PendingIntent>()
        val deliveredPendingIntents = ArrayList<PendingIntent>()
        // Request code 0 with the same action means repeated calls get the same PendingIntent.
        // setPackage keeps the broadcast inside this app.
        val sentPI = PendingIntent.getBroadcast(context, 0, Intent(SENT).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)
        val deliveredPI = PendingIntent.getBroadcast(context, 0, Intent(DELIVERED).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)

        // From API 33 an export flag is required at registration; older versions go through
        // ContextCompat with the same not-exported flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcastReceiverResultCode, IntentFilter(SENT), Context.RECEIVER_NOT_EXPORTED)
        }
        else {
            ContextCompat.registerReceiver(context, broadcastReceiverResultCode, IntentFilter(SENT), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // Splits the text into SMS-sized parts, for example 200 GSM 7-bit characters become two
        // parts of at most 153 each.
        val mSMSMessage = smsManager.divideMessage(message)
        // The intent lists must match the parts one to one, so each part gets the same sent and
        // delivered intents.
        for (i in mSMSMessage.indices) {
                sentPendingIntents.add(i, sentPI)
                deliveredPendingIntents.add(i, deliveredPI)
        }

        // Below API 23 the receiver is registered but nothing is sent or recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                android.Manifest.permission.READ_PHONE_NUMBERS
            } else {
                android.Manifest.permission.READ_PHONE_STATE
            }

            // Send unless the permission is required and has not been granted
            if (!PermissionUtil.checkPermission(context, permission) || ContextCompat.checkSelfPermission(context, permission)== PackageManager.PERMISSION_GRANTED) {
                // Sends through the manager for the given subscription, with a null service centre
                // so the default is used.
                SmsManager.getSmsManagerForSubscriptionId(subscriptionId).sendMultipartTextMessage(
                    destinationAddress,
                    null, mSMSMessage, sentPendingIntents, deliveredPendingIntents
                )
                // Stores the whole unsplit message right after queuing it, before any send result
                // is known.
                val values = ContentValues()
                values.put(ADDRESS, destinationAddress)
                values.put(BODY, message)
                context.contentResolver.insert(Uri.parse("content://sms/sent"), values)
            }

        }

      }
      catch (e:Exception){
       // Any exception is logged and swallowed, and then the callback is not invoked for this
       // attempt.
       LogUtils.debugLog("TAG", e.toString())
      }

    }

 /**
  * Unregistering a receiver that is not registered throws, which is caught here. A null context
  * does nothing.
  */
 fun unRegisterBrodcastReceiver(context: Context?) {
   try {
       context?.unregisterReceiver(broadcastReceiverResultCode)
      }
      catch (e:Exception){
          LogUtils.debugLog("TAG", e.toString())
      }

    }

    fun getDefaultValuesForSimBinding(context: Context,simCardInfo: SimCardInfo,deviceImei:String,subscriptionId:String): DeviceInfo {
        // Joins MCC and MNC, the one-based slot, and IMEI characters 3 to 5. For example, "404",
        // "45", "1" and IMEI "123456789012345" give "40445_1_456". The IMEI must have at least 6
        // characters.
        var defaultValue = simCardInfo.simMcc + simCardInfo.simMnc +"_"+ simCardInfo.id +"_"+deviceImei.substring(3,6)
        val cartorId =simCardInfo.id
        val brand = Build.MANUFACTURER
        val modelName = Build.MODEL
        val osVersion = DeviceUtils.getOSVersion()
        // Prefers the local address and falls back to the context-based lookup when it is null.
        val ipString= if(Util.getLocalIpAddress() == null){
            Util.getIpAddress(context)
        }else{
            Util.getLocalIpAddress()
        }
        // deviceImei is passed in two positions, and the two empty strings are fixed.
        return DeviceInfo(deviceImei, defaultValue, cartorId, brand, modelName, "", "", osVersion, "Android", ipString, deviceImei,subscriptionId)

}
    /**
     * Below API 23, or without the needed permission, the list is returned without being cleared,
     * so it may still hold earlier results. API 30 and up checks READ_PHONE_NUMBERS; earlier
     * versions check READ_PHONE_STATE.
     */
    fun getSimCardDetails(context: Context): ArrayList<SimCardInfo>{
        var subscriptionManager: SubscriptionManager
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if(Build.VERSION.SDK_INT>=30){
                if(PermissionUtil.checkPermission(context,Manifest.permission.READ_PHONE_NUMBERS)){
                    subscriptionManager = SubscriptionManager.from(context)
                    // Null when no SIM is active, which leaves the list empty.
                    val activeNetworks = subscriptionManager.activeSubscriptionInfoList.orEmpty()
                    simInfoList.clear()
                    for (i in activeNetworks.indices) {
                        val info = activeNetworks[i]
                        // From API 29 the codes come as strings, which keeps leading zeros; older
                        // versions convert the integer codes.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            mccString = info?.mccString
                            mncString = info?.mncString
                        } else {
                            mccString = info?.mcc.toString()
                            mncString = info?.mnc.toString()
                        }
                        // The id is the slot index plus one, so slot 0 becomes "1".
                        val simCardInfo = SimCardInfo(
                            (info.simSlotIndex + 1).toString().orElseEmpty(),
                            info?.number.orElseEmpty(),
                            info.carrierName?.toString().orElseEmpty(),
                            info.displayName?.toString().orElseEmpty(),
                            mccString.orElseEmpty(),
                            mncString.orElseEmpty(),
                            info?.subscriptionId.toString().orElseEmpty(),
                            info.iccId.toString().orElseEmpty()
                        )
                        simInfoList.add(simCardInfo)
                    }

                }
            }
            else{
                if(PermissionUtil.checkPermission(context,Manifest.permission.READ_PHONE_STATE)){
                    subscriptionManager = SubscriptionManager.from(context)
                        val activeNetworks = subscriptionManager.activeSubscriptionInfoList.orEmpty()
                        simInfoList.clear()
                        for (i in activeNetworks.indices) {
                            val info = activeNetworks[i]
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                mccString = info?.mccString
                                mncString = info?.mncString
                            } else {
                                mccString = info?.mcc.toString()
                                mncString = info?.mnc.toString()
                            }

                            val simCardInfo = SimCardInfo(
                                (info.simSlotIndex + 1).toString().orElseEmpty(),
                                info?.number.orElseEmpty(),
                                info.carrierName?.toString().orElseEmpty(),
                                info.displayName?.toString().orElseEmpty(),
                                mccString.orElseEmpty(),
                                mncString.orElseEmpty(),
                                info?.subscriptionId.toString().orElseEmpty(),
                                info.iccId.toString().orElseEmpty()
                            )
                            simInfoList.add(simCardInfo)
                        }
                }


            }


        }
        return simInfoList
    }

  /**
   * The private constructor means instances are created only through this holder, which takes a
   * Context.
   */
  companion object : SingletonHolder<SimBinding, Context>(::SimBinding)


    }
