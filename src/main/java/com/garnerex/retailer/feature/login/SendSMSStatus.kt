/*
 * Callback carrying an SMS send action string and a nullable success flag.
 */
package com.garnerex.retailer.feature.login

interface SendSMSStatus {
    fun sendSmsData(sentAction : String?, resultData: Boolean?)

}
