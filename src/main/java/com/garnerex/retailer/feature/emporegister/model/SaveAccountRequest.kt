/*
 * Request body pairing one id string with a list of AddAccountResult entries.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Property appdate is serialized under the employerId key.
 */
data class SaveAccountRequest (
    @SerializedName("employerId")val appdate:String,
    @SerializedName("accounts") val accounts:ArrayList<AddAccountResult>
        )
