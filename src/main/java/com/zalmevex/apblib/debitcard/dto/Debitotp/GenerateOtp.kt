/*
 * Gson target for the OTP reply, with nullable data and meta sections, and parcelable so it can
 * pass between Android components.
 */
package com.zalmevex.apblib.debitcard.dto.Debitotp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class GenerateOtp(@SerializedName("data") var data: DataOtp?=null,
                  @SerializedName("meta") var meta: MetaOtp? =null): Parcelable {


}
