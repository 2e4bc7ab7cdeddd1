/*
 * Response model that adds a trusted-device list and two counts to the shared CommonResponseDTO.
 * Each nested entry maps the server's uppercase and camel-case JSON keys to its fields through
 * SerializedName.
 */
package com.garnerex.retailer.feature.mydevice.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class ManageDeviceResponseDto : CommonResponseDTO<ManageDeviceResponseDto>() {

    /**
     * Stays null when the response has no list, so callers must null-check it before iterating.
     */
    var trustedDeviceList: ArrayList<TrustedDeviceList>? = null
    /**
     * Both counts stay 0 when the response omits them.
     */
    var trustedDeviceCount: Int = 0
    var maxDeviceCount: Int = 0


    class TrustedDeviceList {

        @SerializedName("IPADDRESS")
        var iPADDRESS: String? = null

        @SerializedName("channel")
        var channel: String? = null

        @SerializedName("LAST_VALIDATED")
        var lAST_VALIDATED: String? = null

        @SerializedName("isCurrentDevice")
        var isCurrentDevice: Boolean?= null

        @SerializedName("isSimBindedDevice")
        var isSimBindedDevice: Boolean ?= null

        @SerializedName("UUID")
        var uUID: String? = null

        @SerializedName("LAST_LOGIN")
        var lAST_LOGIN: String? = null

        @SerializedName("DEVICE_NAME")
        var dEVICE_NAME: String? = null


    }
}
