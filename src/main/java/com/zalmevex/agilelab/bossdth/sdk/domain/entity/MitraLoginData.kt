/*
 * Immutable login values where every field except fcmToken defaults to null, so fcmToken must
 * always be passed.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity

data class MitraLoginData(
    val userId: String? = null,
    val authToken: String? = null,
    val requestId: String? = null,
    val fcmToken: String?
)
