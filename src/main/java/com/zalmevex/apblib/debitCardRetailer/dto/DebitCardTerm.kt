/*
 * Gson and Serializable model holding a card's amount, type, limit, image URL, pack text, status
 * and terms; every property is nullable, so keys missing from the JSON stay null.
 */
package com.zalmevex.apblib.debitCardRetailer.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DebitCardTerm : Serializable {
    @SerializedName("amount")
    @Expose
    var amount: Int? = null

    @SerializedName("cardType")
    @Expose
    var cardType: String? = null

    /**
     * Typed Any, so Gson fills it with whatever JSON shape arrives, whether a string, number,
     * object or array.
     */
    @SerializedName("desc")
    @Expose
    var desc: Any? = null

    @SerializedName("maxCardLimit")
    @Expose
    var maxCardLimit: Int? = null

    @SerializedName("packCardImgUrl")
    @Expose
    var packCardImgUrl: String? = null

    @SerializedName("packInfo")
    @Expose
    var packInfo: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("termAndCond")
    @Expose
    var termAndCond: String? = null

    @SerializedName("termAndCondiLink")
    @Expose
    var termAndCondiLink: String? = null

    companion object {
        private const val serialVersionUID = -1817415812633758477L
    }
}
