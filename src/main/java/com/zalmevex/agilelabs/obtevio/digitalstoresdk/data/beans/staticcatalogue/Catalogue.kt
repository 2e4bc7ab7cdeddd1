/*
 * Gson model of one catalogue service: plain fields such as id, display name, partner, genre and
 * flags, plus nested objects for description, images, contacts, SKU groups, subscription duration
 * and commission.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class Catalogue(

        @field:Expose
        @field:SerializedName("serviceId")
        var serviceId: String? = null,

        @field:Expose
        @field:SerializedName("consentRequired")
        var consentRequired: Boolean? = null,

        @field:Expose
        @field:SerializedName("paymentProductCategory")
        var paymentProductCategory: String? = null,

        @field:Expose
        @field:SerializedName("displayName")
        var displayName: String? = null,

        @field:Expose
        @field:SerializedName("partnerName")
        var partnerName: String? = null,

        @field:Expose
        @field:SerializedName("genre")
        var genre: String? = null,

        @field:Expose
        @field:SerializedName("active")
        var active: Boolean? = null,

        @field:Expose
        @field:SerializedName("description")
        var description: Description? = null,

        @field:Expose
        @field:SerializedName("imageDetails")
        var imageDetails: ImageDetails? = null,

        @field:Expose
        @field:SerializedName("contactDetails")
        var contactDetails: ContactDetails? = null,

        @field:Expose
        @field:SerializedName("skuGroupDetails")
        var skuGroupDetails: SkuGroupDetails? = null,

        @field:Expose
        @field:SerializedName("subscriptionDuration")
        var subscriptionDuration: SubscriptionDuration? = null,

        @field:Expose
        @field:SerializedName("commissionDetails")
        var commissionDetails: CommissionDetails? = null
) : BaseResponseVO()
