/*
 * Builds the JSON body of a DBT status request, with Gson using the @SerializedName keys. The
 * required fields are fixed in the constructor. setIdentifiers and setPidData then overwrite the
 * nullable identifier, biometric and device fields in place, so they have to run before the object
 * is serialized. Until then the defaults apply: dbtAuaConsent is "N", and aadhaarTimestamp is
 * taken from Util.getAadhaarTimeStamp() when the object is built, not when it is sent.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.dto

import com.zalmevex.apblib.util.Util
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.google.gson.annotations.SerializedName

/**
 * Dto class used for DBT status requests.
 *
 * @property dbtConsent : This states the consent of the user.
 * @property custMsisdm : Customer MSISDN.
 * @property mUserIdentifier : Customer Aadhaar or RSA ID.
 * @property mUserIdentifierType: Customer Identifier Type. eg: UID or RSA.
 * @property ver : Version Number.
 * @property channel : Channel.
 * @property feSessionId : Reference token.
 */
data class DBTStatusRequestDto(
    @SerializedName("biometricType") private var biometricType: String?,
    @SerializedName("dbtConsent") private val dbtConsent: String,
    @SerializedName("dbtAuaConsent") private var dbtAuaConsent: String? = "N",
    @SerializedName("dbtAction") private val dbtAction: String,
    @SerializedName("businessFlow") private val businessFlow: String,
    @SerializedName("custMsisdn") private val custMsisdm: String,
    @SerializedName("dbtRefToken") private val feSessionId: String,
    @SerializedName("ver") private val ver: String,
    @SerializedName("channel") private val channel: String,
    @SerializedName("userIdentifier") private var mUserIdentifier: String? = null,
    @SerializedName("userIdentifierType")private var mUserIdentifierType: String? = null,
    @SerializedName("aadhaarTimestamp") private var aadhaarTimestamp: String? = Util.getAadhaarTimeStamp(),
    @SerializedName("biometricData") private var biometricData: String? = null,
    @SerializedName("certificateIdentifier") private var certificateIdentifier: String? = null,
    @SerializedName("hmac") private var hmac: String? = null,
    @SerializedName("serviceCode") private var serviceCode: String? = null,
    @SerializedName("skey") private var skey: String? = null,
    @SerializedName("registeredDeviceCode")private var registeredDeviceCode: String? = null,
    @SerializedName("registeredDeviceModelID") private var registeredDeviceModelID: String? = null,
    @SerializedName("registeredDeviceProviderCode") private var registeredDeviceProviderCode: String? = null,
    @SerializedName("registeredDevicePublicKeyCertificate") private var registeredDevicePublicKeyCertificate: String? = null,
    @SerializedName("registeredDeviceServiceID") private var registeredDeviceServiceID: String? = null,
    @SerializedName("registeredDeviceServiceVersion")private var registeredDeviceServiceVersion: String? = null,
    @SerializedName("uniqueDeviceCode") private var uniqueDeviceCode: String? = null
)
{
    // Sets both identifier fields together, replacing whatever the constructor got; the pair is
    // written to JSON as userIdentifier and userIdentifierType.
    fun setIdentifiers(userIdentifier: String, userIdentifierType: String) {
        this.mUserIdentifier = userIdentifier
        this.mUserIdentifierType = userIdentifierType
    }

    // Copies the device, key and biometric values from pidBean field by field with no null checks,
    // so a null in pidBean clears the matching field here, and Gson by default leaves null fields
    // out of the JSON.
    fun setPidData(
        pidBean: PIDDataClass,
        isOTPSelected: Boolean
    ) {
        registeredDeviceProviderCode = pidBean.registeredDeviceProviderCode
        registeredDeviceServiceID = pidBean.registeredDeviceServiceID
        registeredDeviceServiceVersion = pidBean.registeredDeviceServiceVersion
        registeredDeviceCode = pidBean.registeredDeviceCode
        registeredDevicePublicKeyCertificate = pidBean.registeredDevicePublicKeyCertificate
        registeredDeviceModelID = pidBean.registeredDeviceModelID
        uniqueDeviceCode = pidBean.udc
        certificateIdentifier = pidBean.ci
        serviceCode = pidBean.serviceType
        biometricData = pidBean.pid
        // With OTP selected the PID timestamp is ignored and a fresh one is taken; otherwise
        // pidBean.pidTs is kept, falling back to a fresh timestamp only when it is null or empty,
        // e.g. isOTPSelected false with pidTs "" gives Util.getAadhaarTimeStamp().
        aadhaarTimestamp = if (isOTPSelected) Util.getAadhaarTimeStamp() else if (!pidBean.pidTs.isNullOrEmpty()) pidBean.pidTs else Util.getAadhaarTimeStamp()
        skey = pidBean.skey
        hmac = pidBean.hmac
    }

}
