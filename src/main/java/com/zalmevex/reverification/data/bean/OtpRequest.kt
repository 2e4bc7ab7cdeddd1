/*
 * Holds the data for an OTP request. Only id, latitude, longitude, msisdn and operationType must
 * be passed; every other field defaults to null.
 */
package com.zalmevex.reverification.data.bean

/**
 * addressDetails and planDetails are typed Any?, so they accept any object.
 */
data class OtpRequest (
    val id: OtpRequestId?,
    val latitude: String?,
    val longitude: String?,
    val msisdn: String?,
    val operationType: String?,
    val otp:String?=null,
    val storeId:String?=null,
    val customerName:String?=null,
    val childName:String?=null,
    val childMsisdn:String?=null,
    val selectedMsisdn:String?=null,
    val planName:String?=null,
    val planCharge:String?=null,
    val addressDetails:Any?=null,
    val lob:String?=null,
    val messageTemplateFillers:MessageTemplateFillers?=null,
    val channel:String?=null,
    val planDetails: Any? = null,
)
