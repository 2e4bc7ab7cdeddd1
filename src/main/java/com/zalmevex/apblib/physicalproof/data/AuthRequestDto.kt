/*
 * Carries an authentication request body, which Gson writes under the annotated keys together with
 * any fields the biometric device details superclass adds.
 */
package com.zalmevex.apblib.physicalproof.data

import com.zalmevex.apblib.onboarding.dto.OnboardingBiometricDeviceDetailsDto
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every value must be passed. The property isConsentFlag is written
 * as consentFlag, and customerHandleNumber as customerhandleNumber with a lowercase h. The
 * generated equals, hashCode and toString cover only these constructor properties, not inherited
 * fields.
 */
data class AuthRequestDto constructor( @SerializedName("customerId")
                                  var customerId: String?,
                                  @SerializedName("feSessionId")
                                  var feSessionId: String?,
                                  @SerializedName("ver")
                                  var ver: String?,
                                  @SerializedName("channel")
                                  var channel: String?,
                                  @SerializedName("custType")
                                  var custType: String?,
                                  @SerializedName("consentFlag")
                                  var isConsentFlag:Boolean,
                                  @SerializedName("customerhandleNumber")
                                  var customerHandleNumber: String?,
                                  @SerializedName("biometricType")
                                  var biometricType: String? ): OnboardingBiometricDeviceDetailsDto()
