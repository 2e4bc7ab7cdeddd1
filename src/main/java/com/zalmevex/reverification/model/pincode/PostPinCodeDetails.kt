/*
 * Holds one pin code's id, state, city, circle and district, all nullable.
 */
package com.zalmevex.reverification.model.pincode

data class PostPinCodeDetails(
    val id: Long?,
    val pinCode: String?,
    val stateId: Int?,
    val stateName: String?,
    val cityName: String?,
    val circleName: String?,
    val district: String?,
)
