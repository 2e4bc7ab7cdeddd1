/*
 * Mutable holder for one transaction's state: the amount, field values and messages, error
 * details, ids and result-screen text. Two of its getters substitute defaults for null.
 */
package com.zalmevex.apblib.cms.dto

import java.util.LinkedHashMap

class CmsTransactionData {
    var amount: String? = null
    /**
     * LinkedHashMap keeps entries in insertion order, so fields come back in the order they were
     * added.
     */
    var fieldFormData: LinkedHashMap<String, String> = LinkedHashMap()
    var fieldMsgFormData: LinkedHashMap<String, String> = LinkedHashMap()
    var errorCode: String? = null
    var errorMessage: String? = null
    var prId: String? = null
    var txnId: String? = null
    /**
     * Reads as "init" while unset or after being set to null; for example, setting txnStatus =
     * null and then reading it gives "init".
     */
    var txnStatus: String? = null
        get() = field ?: "init"
    var headerResultScreen: String? = null
    var valueResultScreen: String? = null
    private var phDescription: String? = null
    private var phEnabledFlag: String? = null
    var denominationJson: String? = null
    var uniqueRefNo: String? = null
    /**
     * Reads as false while null.
     */
    var isChecked: Boolean? = null
        get() = field ?: false

    // Accessors keep the lowercase "ph" in their JVM names
    fun getphDescription(): String? {
        return phDescription
    }

    fun setphDescription(phDescription: String?) {
        this.phDescription = phDescription
    }

    fun getphEnabledFlag(): String? {
        return phEnabledFlag
    }

    fun setphEnabledFlag(phEnabledFlag: String?) {
        this.phEnabledFlag = phEnabledFlag
    }
}
