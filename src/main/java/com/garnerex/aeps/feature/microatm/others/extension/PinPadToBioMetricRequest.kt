/*
 * Builds a biometric authentication request from captured PID data. The service id, client id,
 * client secret and timestamp come from MAtmUtils, and the mobile number becomes the user id. The
 * PID fields are copied into a PidBlock, the caller's consent is wrapped in a Scope, and the
 * biometric type is passed through unchanged.
 */
package com.garnerex.aeps.feature.microatm.others.extension

import com.garnerex.aeps.feature.microatm.modal.request.biometric.BioMetricDataReq
import com.garnerex.aeps.feature.microatm.modal.request.biometric.PidBlock
import com.garnerex.aeps.feature.microatm.modal.request.biometric.Scope
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.core.biometric.pidblock.PIDDataClass

/**
 * Converts the PIDDataClass to biometric transaction request [BioMetricDataReq]
 */
fun PIDDataClass.toBioMetricRequest(mobile: String, consent: String, biometricType: String): BioMetricDataReq {
    // with(MAtmUtils) makes the bare calls below, such as getClientId and getDateAndTime, resolve
    // against MAtmUtils.
    with(MAtmUtils) {
        // The PID field skey is sent as sskey.
        return BioMetricDataReq(
            serviceId = getAuthServiceId(),
            clientId = getClientId(),
            clientSecret = getClientSecret(),
            userId = mobile,
            timestamp = getDateAndTime(),
            pidBlock = PidBlock(
                ci = ci,
                hmac = hmac,
                pid = pid,
                pidTs = pidTs,
                registeredDeviceCode = registeredDeviceCode,
                registeredDeviceModelID = registeredDeviceModelID,
                registeredDeviceProviderCode = registeredDeviceProviderCode,
                registeredDevicePublicKeyCertificate = registeredDevicePublicKeyCertificate,
                registeredDeviceServiceID = registeredDeviceServiceID,
                registeredDeviceServiceVersion = registeredDeviceServiceVersion,
                serviceType = serviceType,
                sskey = skey,
                subType = subType,
                biometricType = biometricType,
                udc = udc
            ),
            scope = Scope(consent)
        )
    }
}
