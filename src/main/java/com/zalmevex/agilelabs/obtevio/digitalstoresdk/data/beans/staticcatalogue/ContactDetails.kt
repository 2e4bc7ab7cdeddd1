/*
 * Holds the email and phone of a contact as read from JSON; a key missing from the payload leaves
 * that property null.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class ContactDetails(
        @SerializedName("email")
        @Expose
        var email: String? = null,
        @SerializedName("phone")
        @Expose
        var phone: String? = null
) : BaseResponseVO()
