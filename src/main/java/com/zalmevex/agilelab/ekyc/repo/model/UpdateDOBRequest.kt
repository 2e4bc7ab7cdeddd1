/*
 * Groups a date of birth with interactionId and requestedFor, all required strings.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class UpdateDOBRequest(
    val dob: String,
    val interactionId: String,
    val requestedFor: String
)
