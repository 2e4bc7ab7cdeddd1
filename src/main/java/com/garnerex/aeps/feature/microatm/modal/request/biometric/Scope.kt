/*
 * Wraps one nullable consent string that Gson maps to the JSON key "consent".
 */
package com.garnerex.aeps.feature.microatm.modal.request.biometric

import com.google.gson.annotations.SerializedName

class Scope(
    @SerializedName("consent") val consent: String?
)
