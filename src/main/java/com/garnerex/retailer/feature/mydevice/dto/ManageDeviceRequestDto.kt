package com.garnerex.retailer.feature.mydevice.dto

import com.google.gson.annotations.SerializedName

/*
  Request body for a manage-device action
*/
data class ManageDeviceRequestDto(

    @SerializedName("action")
    val action: String? = null,
    @SerializedName("deviceId")
    val deviceId: String? = null)
