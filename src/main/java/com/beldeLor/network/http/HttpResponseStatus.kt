/*
 * Mutable status record, plus two nested sets of JSON key name constants.
 */
package com.beldeLor.network.http

class HttpResponseStatus {
    var responseMessage: String? = null
    var responseCode = 0
    var errorMessage: String? = null
    /**
     * Zero until a parser or HttpResponse sets it.
     */
    var errorCode = 0
    var isSuccess: Boolean = true // by default as success is marked
    /**
     * Starts empty and is never null; holds untyped error entries.
     */
    var errors: ArrayList<Any> = ArrayList()

    /**
     * Keys and KeysMoney both map statusKey to "status" and errorCodeKey to "errorCode".
     */
    interface Keys {
        companion object {
            val statusKey: String = "status"
            val responseCodeKey: String = "responseCode"
            val errorMsgKey: String = "errorMsg"
            val errorCodeKey: String = "errorCode"
            val errorMessageKey: String = "errorMessage"
        }
    }

    interface KeysMoney {
        companion object {
            val codeKey: String = "code"
            val messageTextKey: String = "messageText"
            val errorCodeKey: String = "errorCode"
            val descriptionKey: String = "description"
            /**
             * Same value as codeKey.
             */
            val codeField: String = "code"
            val metaKey: String = "meta"
            val errorsKey: String = "errors"
            val statusKey: String = "status"
        }
    }
}
