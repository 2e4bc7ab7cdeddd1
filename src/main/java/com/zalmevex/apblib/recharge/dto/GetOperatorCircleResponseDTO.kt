/*
 * Holds a Gson-mapped reply naming one biller and one circle, with code, description and status in
 * a meta block. Data and Meta are inner classes, so each instance keeps a reference to an
 * enclosing GetOperatorCircleResponseDTO and can only be created from one.
 */
package com.zalmevex.apblib.recharge.dto

import com.google.gson.annotations.SerializedName

class GetOperatorCircleResponseDTO {


    @SerializedName("data")
    lateinit var data: Data

    @SerializedName("meta")
    lateinit var meta: Meta


    inner class Data {
        @SerializedName("biller")
        lateinit var biller: String

        @SerializedName("billerName")
        lateinit var billerName: String

        @SerializedName("circle")
        lateinit var circle: String

        @SerializedName("circleName")
        lateinit var circleName: String


    }

    inner class Meta {
        @SerializedName("code")
        lateinit var code: String

        @SerializedName("description")
        lateinit var description: String

        @SerializedName("status")
        var status: Int = 0

    }
}
