/*
 * Holds optional terminal settings: consent and terms text, transaction limits with their
 * messages, battery threshold, and feature switches.
 */
package com.garnerex.aeps.feature.microatm.modal.response.config

/**
 * Every field defaults to null, so unset values stay null; switches such as enableSetPin are
 * strings, not booleans.
 */
data class Data(
     val termsAndConditionConsentOtp: String? = null,
     val termsAndCondition: String? = null,
     val firmwareUpdateNotes: String? = null,
     val transactionMaxLimit: Long? = null,
     val transactionMinLimit: Long? = null,
     val batteryThreshold: Int? = null,
     val transactionMaxLimitMessage: String? = null,
     val transactionMinLimitMessage: String? = null,
     val consentDetails: String? = null,
     val consentRefKey: String? = null,
     val isAutoSmsEnabled: String? = null,
     val enableInActiveSessionTimer: String? = null,
     val enableSetPin: String? = null
)
