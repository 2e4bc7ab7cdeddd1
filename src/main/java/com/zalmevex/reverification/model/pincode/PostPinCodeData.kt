/*
 * Payload used as successResponse: an outstation flag defaulting to false and a nullable
 * PostPinCodeDetails list.
 */
package com.zalmevex.reverification.model.pincode

data class PostPinCodeData(
    val outstation: Boolean ?= false,
    val pinCodeList: ArrayList<PostPinCodeDetails>?
)
