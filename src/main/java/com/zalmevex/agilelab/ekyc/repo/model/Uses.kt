/*
 * Holds seven string fields; only personalIdentity must be supplied, and the other six may be
 * null.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class Uses(
    val biometric: String?,
    val oneTimePassword: String?,
    val personalAddress: String?,
    val personalFullAddress: String?,
    val biometricType: String?,
    val personalIdentity: String,
    val pin: String?
)
