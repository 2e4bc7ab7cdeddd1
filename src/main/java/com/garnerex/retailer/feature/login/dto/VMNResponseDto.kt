/*
 * Response type whose Data payload holds one nullable vmn string.
 */
package com.garnerex.retailer.feature.login.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VMNResponseDto: CommonResponseDTO<VMNResponseDto.Data>() {

    /**
     * Gson reads this field from the JSON key vmn; it defaults to null, and Data is Serializable.
     */
    data class Data(@SerializedName("vmn")
                    var vmn: String?= null): Serializable

}
