/*
 * Carries applicant identity, photo URL and source, CAF number and interaction ID; only the date
 * of birth may be null.
 */
package com.zalmevex.agilelabs.prepaid.model

data class PhotoDedupeRequest(
    val name: String,
    val fathersName: String,
    val dob: String?,
    val circle: String,
    val userImageUrl: String,
    val imageSource: String,
    val cafNumber: String,
    val interactionId: String,
)
