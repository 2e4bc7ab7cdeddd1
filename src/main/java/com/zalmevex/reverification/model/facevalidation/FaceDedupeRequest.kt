/*
 * Immutable request pairing interactionId and lob with the imageSameAsPOA flag, all required.
 */
package com.zalmevex.reverification.model.facevalidation

data class FaceDedupeRequest(
    val interactionId: String,
    val imageSameAsPOA: Boolean,
    val lob: String
)
