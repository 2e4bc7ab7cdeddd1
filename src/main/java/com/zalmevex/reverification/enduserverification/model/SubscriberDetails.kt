/*
 * Holds one subscriber's record as Gson reads and writes it in JSON: circle, subscriber type, name
 * parts, date of birth, account number, and bill amount and dates.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null. Amount and dates stay unparsed text,
 * and any key missing from the JSON leaves its property null.
 */
data class SubscriberDetails(
    @Expose @SerializedName("circle")
    var circle: String? = null,
    @Expose @SerializedName("subscriberType")
    var subscriberType: String? = null,
    @Expose @SerializedName("fname")
    var fname: String? = null,
    @Expose @SerializedName("mname")
    var mname: String? = null,
    @Expose @SerializedName("lname")
    var lname: String? = null,
    @Expose @SerializedName("dob")
    var dob: String? = null,
    @Expose @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @Expose @SerializedName("amount")
    var amount: String? = null,
    @Expose @SerializedName("dueDate")
    var dueDate: String? = null,
    @Expose @SerializedName("billDate")
    var billDate: String? = null
)
