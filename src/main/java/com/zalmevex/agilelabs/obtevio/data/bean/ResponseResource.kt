/*
 * Wraps the result of loading data as a status with optional data, message and numeric code.
 * Callers build instances through the companion factories, each of which fixes one StatusType, and
 * then branch on status.
 */
package com.zalmevex.agilelabs.obtevio.data.bean

// A generic class that contains data and status about loading this data.
class ResponseResource<T>(val status: StatusType, val data: T?, val message: String?, val code: Int?)
{
    /**
     * Only SUCCESS leaves message and code empty; the other four let callers tell a plain error
     * from a forced update or an expired session.
     */
    enum class StatusType {
        SUCCESS,
        ERROR, FORCE_UPDATE, SESSION_EXPIRED, SPECIAL_ERROR
    }

    companion object {

        fun <T> success(data: T?): ResponseResource<T> {
            return ResponseResource(StatusType.SUCCESS, data, null, null)
        }

        fun <T> error(message: String?, data: T?, code: Int?): ResponseResource<T> {
            return ResponseResource(StatusType.ERROR, data, message, code)
        }

        /**
         * Shorthand for an error with no data; T comes from the call site.
         */
        fun <T> error(message: String?, code: Int?): ResponseResource<T> {
            return error(message, null, code)
        }

        fun <T> forceUpdate(message: String?, data: T?, code: Int?): ResponseResource<T> {
            return ResponseResource(StatusType.FORCE_UPDATE, data, message, code)
        }

        fun <T> sessionExpired(message: String?, data: T?, code: Int?): ResponseResource<T> {
            return ResponseResource(StatusType.SESSION_EXPIRED, data, message, code)
        }

        fun <T> specialError(message: String?, data: T?, code: Int?): ResponseResource<T> {
            return ResponseResource(StatusType.SPECIAL_ERROR, data, message, code)
        }


    }

    /**
     * Null fields print as null, so a success shows message='null' and code=null.
     */
    override fun toString(): String {
        return "ResponseResource{" +
                "status=" + status +
                ", message='" + message + '\''.toString() +
                ", data=" + data +
                ", code=" + code +
                '}'.toString()
    }
}
