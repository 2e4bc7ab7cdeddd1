/*
 * Gson-mapped server menu that splits entries under the RETAILER and CUSTOMER keys into two action
 * lists. Each list stays null when its key is absent.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ClientMenuVO(
    @SerializedName(value = "RETAILER")
    var retailerActions: List<MenuItemFromServerVO>? = null,
    @SerializedName(value = "CUSTOMER")
    var customerActions: List<MenuItemFromServerVO>? = null
) : Serializable
