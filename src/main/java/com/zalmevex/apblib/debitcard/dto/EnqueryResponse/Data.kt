/*
 * Serializable holder for an enquiry result, with every field nullable so that a missing JSON key
 * leaves null. @SerializedName fixes each JSON key. @Expose matters only with a Gson built to
 * exclude unannotated fields, and a default Gson() ignores it. prId is Any, so Gson keeps whatever
 * JSON type arrives; for example, a number becomes a Double.
 */
package com.zalmevex.apblib.debitcard.dto.EnqueryResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Data : Serializable {
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("prId")
    @Expose
    var prId: Any? = null

    @SerializedName("customerName")
    @Expose
    var customerName: String? = null

    @SerializedName("mobileNumber")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("surakshaEligible")
    @Expose
    var surakshaEligible: Boolean? = null

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("transactionTimeStamp")
    @Expose
    var transactionTimeStamp: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("surakshaText")
    @Expose
    var surakshaText: String? = null

    companion object {
        private const val serialVersionUID = -1225272695002201541L
    }
}
