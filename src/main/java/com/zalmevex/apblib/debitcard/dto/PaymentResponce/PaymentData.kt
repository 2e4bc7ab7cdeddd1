/*
 * Serializable payment result that Gson fills by the keys given in @SerializedName, so a property
 * can be renamed as long as its annotation keeps the JSON key. The first seven fields carry
 * @Expose, but redirectionUrl, paymentId and fulfilmentUrl do not. A Gson set to require @Expose
 * would skip those three, while a default Gson() still fills them. The three are private and
 * reached through explicit get and set methods, which Gson bypasses because it writes fields
 * directly. With no serialVersionUID declared, Java serialization derives one from the class
 * shape.
 */
package com.zalmevex.apblib.debitcard.dto.PaymentResponce

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentData : Serializable {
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

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("transactionTimeStamp")
    @Expose
    var transactionTimeStamp: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("redirectionUrl")
    private var redirectionUrl: String? = null
    @SerializedName("paymentId")
    private var paymentId: String? = null
    @SerializedName("fulfilmentUrl")
    private var fulfilmentUrl: String? = null

    fun getRedirectionUrl(): String? {
        return redirectionUrl
    }

    fun setRedirectionUrl(redirectionUrl: String?) {
        this.redirectionUrl = redirectionUrl
    }

    fun getPaymentId(): String? {
        return paymentId
    }

    fun setPaymentId(paymentId: String?) {
        this.paymentId = paymentId
    }

    fun getFulfilmentUrl(): String? {
        return fulfilmentUrl
    }

    fun setFulfilmentUrl(fulfilmentUrl: String?) {
        this.fulfilmentUrl = fulfilmentUrl
    }
}
