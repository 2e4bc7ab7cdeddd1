package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

import com.google.gson.annotations.SerializedName

/**
 * Gson serialises these four non-null strings under the listed keys; renaming a property keeps the
 * JSON name fixed by SerializedName.
 */
data class EAVKitRequest(

        /**
         * * get LAPU Number
         *
         * @return The lapuNumber
         */
        @SerializedName("lapuNumber")
        val lapuNumber: String,

        /**
         * * get App Name
         *
         * @return The appName
         */
        @SerializedName("appName")
        val appName: String,

        /**
         * * get Source
         *
         * @return The source
         */
        @SerializedName("source")
        val source: String,

        /**
         * * get Circle
         *
         * @return The circle
         */
        @SerializedName("circle")
        val circle: String
) {

}
