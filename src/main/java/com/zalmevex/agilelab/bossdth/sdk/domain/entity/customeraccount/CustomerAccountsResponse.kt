/*
 * Gson-mapped, serializable response pairing a list of account id strings with a string-keyed map
 * of CustomerAccount objects.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

/**
 * Both collections are mutable concrete types, so holders can change them after parsing.
 */
data class CustomerAccountsResponse (
        @SerializedName("accountIds")
        val accountIds: MutableList<String>,
        @SerializedName("customerAccounts")
        val customerAccounts: HashMap<String, CustomerAccount>
        ): Serializable
