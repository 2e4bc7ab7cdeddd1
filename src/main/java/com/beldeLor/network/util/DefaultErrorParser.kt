package com.beldeLor.network.util

import com.beldeLor.models.MultiErrorDto
import com.beldeLor.network.IErrorParser
import com.beldeLor.network.http.HttpResponseStatus
import com.beldeLor.utils.StringUtils
import org.json.JSONObject

/**
 * Default implementation of [IErrorParser] to parse HTTP/API error responses.
 */
class DefaultErrorParser : IErrorParser {

    /**
     * Parses a non-success HTTP response into [HttpResponseStatus].
     *
     * @param statusCode HTTP status code from the server
     * @param json JSON response body (can be null)
     * @return populated [HttpResponseStatus] with error details
     */
    override fun parseError(statusCode: Int, json: JSONObject): HttpResponseStatus {
        val responseStatus = HttpResponseStatus()
        responseStatus.isSuccess = false
        responseStatus.responseCode = statusCode

        // Handle well-known status codes
        val statusError = ErrorParserUtil.mapStatusCodeToError(statusCode)
        if (statusError != null) {
            responseStatus.errorCode = statusError.code
            responseStatus.errorMessage = statusError.message

            // If payload contains meta (e.g., validation errors), enrich further
            if (json!!.has(HttpResponseStatus.KeysMoney.metaKey)) {
                // Meta values replace the generic code and message set just above.
                fillErrorDetails(responseStatus, json)
            }
            return responseStatus
        }

        // Fallback to JSON-based parsing
        if (json != null) {
            // Without a meta key the body is read as a flat error; the code defaults to 0 when
            // absent.
            if (!json.has(HttpResponseStatus.KeysMoney.metaKey)) {
                // Simple error shape
                responseStatus.errorCode = json.optInt(HttpResponseStatus.Keys.errorCodeKey)
                responseStatus.errorMessage = json.optString(HttpResponseStatus.Keys.errorMsgKey)
                // The first message key is tried, then the second if blank or the literal null.
                if (StringUtils.isBlankOrNullLiteral(responseStatus.errorMessage)) {
                    responseStatus.errorMessage = json.optString(HttpResponseStatus.Keys.errorMessageKey)
                }
            } else {
                // “meta/errors” shape
                fillErrorDetails(responseStatus, json)
            }
        }

        // Default fallback for unknown/unparseable errors
        if (StringUtils.isBlankOrNullLiteral(responseStatus.errorMessage)) {
            responseStatus.errorMessage = ResponseConfig.ResponseError.UNKOWN_ERROR.message
            responseStatus.errorCode = ResponseConfig.ResponseError.UNKOWN_ERROR.code
        }
        return responseStatus
    }

    /**
     * Parses exceptions thrown before a response is available.
     *
     * @param throwable the thrown exception
     * @return populated [HttpResponseStatus] for the exception
     */
    override fun parseException(throwable: Throwable): HttpResponseStatus {
        val responseError = ErrorParserUtil.mapThrowableToError(throwable)
        val responseStatus = HttpResponseStatus()
        responseStatus.isSuccess = false
        // No response exists, so 500 is reported regardless of the exception type.
        responseStatus.responseCode = 500
        responseStatus.errorCode = responseError.code
        responseStatus.errorMessage = responseError.message
        return responseStatus
    }

    /**
     * Populates [HttpResponseStatus] with details from the "meta" and "errors" sections.
     *
     * @param responseStatus status object to fill
     * @param json JSON response containing meta/error info
     */
    private fun fillErrorDetails(responseStatus: HttpResponseStatus, json: JSONObject) {
        // Meta / top-level error
        val moneyKeys: HttpResponseStatus.KeysMoney.Companion = HttpResponseStatus.KeysMoney
        val metaObj = json.optJSONObject(moneyKeys.metaKey)
        if (metaObj != null) {
            val responseMessage = metaObj.optString(moneyKeys.codeField, "")
            // Missing status yields -1 and a missing code field yields an empty string.
            val errorCode = metaObj.optInt(moneyKeys.statusKey, -1)
            val errorMessage = metaObj.optString(moneyKeys.descriptionKey)
            responseStatus.errorCode = errorCode
            responseStatus.errorMessage = errorMessage
            responseStatus.responseMessage = responseMessage
        }

        // Multi-errors list (e.g., validation issues)
        val errors: MutableList<MultiErrorDto> = ArrayList<MultiErrorDto>()
        val errorsArray = json.optJSONArray(moneyKeys.errorsKey)
        if (errorsArray != null) {
            val len = errorsArray.length()
            // getJSONObject throws if an element is not an object, aborting the whole parse.
            for (i in 0..<len) {
                val errObj = errorsArray.getJSONObject(i)
                val code = errObj.optString("code")
                val desc = errObj.optString("description")
                val field = errObj.optString("field")
                val step = errObj.optString("step")
                errors.add(MultiErrorDto(code, desc, field, step))
            }
            // Assigned only when an errors array is present; otherwise any existing list is left
            // alone.
            responseStatus.errors = ArrayList(errors)
        }
    }
}
