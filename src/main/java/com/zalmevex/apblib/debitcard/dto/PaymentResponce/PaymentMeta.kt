/*
 * Serializable meta block of the payment reply, holding data, messageText, description, code and
 * status, each private behind a plain getter and setter pair. Gson writes these fields directly
 * through @SerializedName, not through the accessors. data and messageText are Any, so their
 * runtime type follows the JSON, such as a map for a JSON object. The fixed serialVersionUID keeps
 * serialized copies readable while the class shape stays compatible.
 */
package com.zalmevex.apblib.debitcard.dto.PaymentResponce

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PaymentMeta : Serializable {
    @SerializedName("data")
    private var `data`: Any? = null

    @SerializedName("messageText")
    private var messageText: Any? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("code")
    private var code: String? = null

    @SerializedName("status")
    private var status: Int? = null

    fun getData(): Any? {
        return `data`
    }

    fun setData(`data`: Any?) {
        this.`data` = `data`
    }

    fun getMessageText(): Any? {
        return messageText
    }

    fun setMessageText(messageText: Any?) {
        this.messageText = messageText
    }

    fun getDescription(): String? {
        return description
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun getCode(): String? {
        return code
    }

    fun setCode(code: String?) {
        this.code = code
    }

    fun getStatus(): Int? {
        return status
    }

    fun setStatus(status: Int?) {
        this.status = status
    }

    companion object {
        private const val serialVersionUID = 7326798487296935573L
    }
}
