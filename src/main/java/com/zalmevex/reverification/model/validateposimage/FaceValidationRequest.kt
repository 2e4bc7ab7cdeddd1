/*
 * Groups two interaction ids and a lob string into one request value.
 */
package com.zalmevex.reverification.model.validateposimage

data class FaceValidationRequest(
    val interactionId: String,
    val posOnboardingInteractionId: String,
    val lob: String
)
