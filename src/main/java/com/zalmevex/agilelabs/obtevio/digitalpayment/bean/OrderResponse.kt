/*
 * Holds an order record that Gson builds from JSON, with nullable text fields and Float amounts
 * that stay 0F when the JSON leaves them out.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderResponse {

    @Expose
    @SerializedName("id")
     var id: String?=null

    @Expose
    @SerializedName("created_at")
    var createdAt: String?=null

    @Expose
    @SerializedName("currency")
    var currency: String?=null

    @Expose
    @SerializedName("resultCode")
    var resultCode: String?=null

    @Expose
    @SerializedName("status")
    var status: String?=null

    @Expose
    @SerializedName("state")
    var state: String?=null

    @Expose
    @SerializedName("digital_collection_success_message")
    var successMessage: String?=null

    @Expose
    @SerializedName("digital_collection_failure_message")
    var failureMessage: String?=null

    @Expose
    @SerializedName("entity")
    var entity: String?=null

    /**
     * amount, amountPaid and amountDue are non-null Floats, so readers need no null check and see
     * 0F when a key is missing.
     */
    @Expose
    @SerializedName("amount")
    var amount: Float = 0F

    @Expose
    @SerializedName("amount_paid")
    var amountPaid: Float=0F

    @Expose
    @SerializedName("attempts")
    private var attempts: Int=0

    @Expose
    @SerializedName("receipt")
    var receipt: String?=null

    @Expose
    @SerializedName("notes")
    var notes: List<String>?=null

    @Expose
    @SerializedName("razorpayCustomerId")
    var razorpayCustomerId: String?=null

    @Expose
    @SerializedName("amount_due")
    var amountDue: Float=0F

    var transferKey: String?=null

    var distributorName:String?=null

}
