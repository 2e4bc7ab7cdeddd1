/*
 * Builds the JSON body for the DBT status call in two stages. The constructor fixes the nine flow
 * values. The private nullable fields start empty and are filled through setIdentifiers (the
 * customer id) and setPidData (the capture result). Those fields have no getters, so only
 * serialization reads them. With Gson's default settings a null field is left out of the JSON, so
 * a body built without setPidData carries no biometric keys. The two setters write separate fields
 * and can be called in either order.
 */
package com.zalmevex.apblib.dbt.dto

import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.google.gson.annotations.SerializedName

/**
 * Gson body of the DBT (Aadhaar seeding) status check: the biometric modality, whether an RD
 * service is installed, the action and flow, and the customer and session ids.
 */
data class DBTStatusRequestDto(
    @SerializedName("modality") val modality: String,
    @SerializedName("isRdServiceExist") val isRdServiceExist: String,
    @SerializedName("isAmountOnly") val isAmountOnly: String,
    @SerializedName("upiAction") val upiAction: String,
    @SerializedName("flowName") val flowName: String,
    @SerializedName("customerID") val customerID: String,
    @SerializedName("contentID") val contentID: String,
    @SerializedName("appVersionCode") val appVersionCode: String,
    @SerializedName("channel") val channel: String
) {
    /**
     * Only setIdentifiers writes these two fields; they stay null when the flow never calls it.
     */
    @SerializedName("userIdentifier") private var userIdentifier: String? = null
    @SerializedName("userIdentifierType") private var userIdentifierType: String? = null
    /**
     * The next thirteen fields are written only by setPidData, each from one PIDDataClass
     * property, some under a different name.
     */
    @SerializedName("aadhaarTimestamp") private var aadhaarTimestamp: String? = null
    @SerializedName("biometricData") private var biometricData: String? = null
    @SerializedName("certificateIdentifier") private var certificateIdentifier: String? = null
    @SerializedName("hmac") private var hmac: String? = null
    @SerializedName("serviceCode") private var serviceCode: String? = null
    @SerializedName("skey") private var skey: String? = null
    @SerializedName("registeredDeviceCode") private var registeredDeviceCode: String? = null
    @SerializedName("registeredDeviceModelID") private var registeredDeviceModelID: String? = null
    @SerializedName("registeredDeviceProviderCode") private var registeredDeviceProviderCode: String? = null
    @SerializedName("registeredDevicePublicKeyCertificate") private var registeredDevicePublicKeyCertificate: String? = null
    @SerializedName("registeredDeviceServiceID") private var registeredDeviceServiceID: String? = null
    @SerializedName("registeredDeviceServiceVersion") private var registeredDeviceServiceVersion: String? = null
    @SerializedName("uniqueDeviceCode") private var uniqueDeviceCode: String? = null

    /** The customer's Aadhaar or other id, for the onboarding flow. */
    fun setIdentifiers(userIdentifier: String, userIdentifierType: String) {
        // Calling this again replaces both values; nothing here checks the type against the
        // identifier.
        this.userIdentifier = userIdentifier
        this.userIdentifierType = userIdentifierType
    }

    /** Copies the capture result (fingerprint or face) into the request. */
    fun setPidData(pidBean: PIDDataClass, isFaceAuth: Boolean) {
        // Copies the fields one by one, renaming some: udc becomes uniqueDeviceCode, ci becomes
        // certificateIdentifier, serviceType becomes serviceCode, pid becomes biometricData and
        // pidTs becomes aadhaarTimestamp. A second call overwrites all thirteen fields, so the
        // body holds only the latest capture.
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
        aadhaarTimestamp = pidBean.pidTs
        skey = pidBean.skey
        hmac = pidBean.hmac
    }
}
