package com.beldeLor.network.util

import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.retailer.core.utils.CommonUtils
import com.beldeLor.network.IErrorParser
import com.beldeLor.network.http.HttpResponseStatus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.lang.annotation.Annotation
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

/**
 * Utility class for parsing error responses from HTTP calls.
 *
 * Provides methods to:
 * - Retrieve the appropriate error parser from a method's annotations
 * - Parse raw response text into structured [HttpResponseStatus]
 * - Map network exceptions and HTTP status codes to [ResponseConfig.ResponseError]
 */
object ErrorParserUtil {

    /**
     * Returns the [IErrorParser] associated with the given array of annotations,
     * or a [DefaultErrorParser] if none is found.
     *
     * @param annotations annotations of an API method, may include [Error]
     * @return an instance of [IErrorParser]
     */
    fun getErrorParser(annotations: Array<Annotation?>): IErrorParser {
        for (annotation in annotations) {
            // Matches only when the runtime class is exactly Error, so proxy-backed annotation
            // instances are not matched by this check.
            if (annotation != null && annotation.javaClass == Error::class.java) {
                val error = annotation as Error
                val errorParser: IErrorParser = try {
                    // A cast, not an instantiation; in practice only ClassCastException can be
                    // thrown, and it falls back to the default parser.
                    error as IErrorParser
                } catch (e: InstantiationException) {
                    LogUtils.errorLog(ErrorParserUtil::class.java.simpleName, "getErrorParser: ", e)
                    DefaultErrorParser()
                } catch (e: IllegalAccessException) {
                    LogUtils.errorLog(ErrorParserUtil::class.java.simpleName, "getErrorParser: ", e)
                    DefaultErrorParser()
                } catch (e: ClassCastException) {
                    LogUtils.errorLog(ErrorParserUtil::class.java.simpleName, "getErrorParser: ", e)
                    DefaultErrorParser()
                }
                // The first matching annotation wins; later ones are ignored.
                return errorParser
            }
        }
        // No matching annotation means the default parser.
        return DefaultErrorParser()
    }

    /**
     * Extracts the response body from a [Response] and parses it into a [HttpResponseStatus].
     *
     * @param response Retrofit [Response] object containing error body (if present)
     * @param errorParser [IErrorParser] instance to handle parsing logic
     * @return [HttpResponseStatus] representing parsed response
     */
    fun getResponseStatus(response: Response<*>, errorParser: IErrorParser?): HttpResponseStatus {
        var errorResponse: String? = null

        val errorBody = response.errorBody()
        if (errorBody != null) {
            try {
                // The error body can be read only once; an IOException leaves the text null, which
                // is parsed as an empty object.
                errorResponse = errorBody.string()
            } catch (e: IOException) {
                LogUtils.errorLog(ErrorParserUtil::class.java.simpleName, "getResponseStatus: ", e)
            }
        }

        return parseResponse(errorResponse, response.code(), errorParser)
    }

    /**
     * Parses the raw error response string into a [HttpResponseStatus] using the provided parser.
     *
     * @param errorResponse raw JSON error response string (may be null)
     * @param statusCode HTTP status code received from server
     * @param errorParser [IErrorParser] instance used to parse the response
     * @return [HttpResponseStatus] after parsing
     */
    fun parseResponse(errorResponse: String?, statusCode: Int, errorParser: IErrorParser?): HttpResponseStatus {
        var errorJson: JSONObject? = null

        if (errorResponse != null) {
            try {
                errorJson = JSONObject(errorResponse)
            } catch (e: JSONException) {
                LogUtils.errorLog(ErrorParserUtil::class.java.simpleName, "parse: ", e)
            }
        }

        if (errorJson == null) {
            // Unparseable or absent bodies become an empty object, so parsers never get null from
            // this path.
            errorJson = JSONObject()
        }

        // Handle authentication failures
        if (statusCode == 401 || statusCode == 403) {
            // Logout happens as a side effect before parsing, on every 401 or 403.
            val msg = ResponseError.SESSION_EXPIRE.message
            CommonUtils.logoutUser(true, msg)
        }

        // A null errorParser throws here; callers must supply one.
        return errorParser!!.parseError(statusCode, errorJson)
    }

    /**
     * Maps a throwable (network exception) into its corresponding [ResponseConfig.ResponseError].
     *
     * @param error exception or throwable thrown by network layer
     * @return [ResponseConfig.ResponseError] enum constant representing the error type
     */
    fun mapThrowableToError(error: Throwable): ResponseConfig.ResponseError {
        return if (error is SocketTimeoutException) {
            ResponseConfig.ResponseError.TIMEOUT_ERROR
        } else if (error is SSLHandshakeException) {
            ResponseConfig.ResponseError.HANDSHAKE_ERROR
        } else if (error is SSLException) {
            ResponseConfig.ResponseError.NO_CONNECTION_ERROR
        } else if (error is ConnectException) {
            // ConnectException extends SocketException; both map to the same error, so their order
            // does not change the result.
            ResponseConfig.ResponseError.NETWORK_ERROR
        } else if (error is SocketException) {
            ResponseConfig.ResponseError.NETWORK_ERROR
        } else if (error is UnknownHostException) {
            ResponseConfig.ResponseError.NO_CONNECTION_ERROR
        } else {
            // Fallback for unrecognized errors
            ResponseConfig.ResponseError.UNKOWN_ERROR
        }
    }

    /**
     * Maps HTTP status codes to a corresponding [ResponseConfig.ResponseError].
     *
     * @param statusCode HTTP status code
     * @return [ResponseConfig.ResponseError] if status code is recognized, otherwise null
     */
    fun mapStatusCodeToError(statusCode: Int): ResponseConfig.ResponseError? {
        return when (statusCode) {
            // Returning non-null makes the default parser take the status-code branch before
            // reading the body.
            401, 403 -> ResponseConfig.ResponseError.AUTH_FAILURE_ERROR
            404 -> ResponseConfig.ResponseError.SERVER_ERROR
            else -> null
        }
    }
}
