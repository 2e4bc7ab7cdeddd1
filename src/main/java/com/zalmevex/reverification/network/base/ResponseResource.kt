/*
 * Holds a call's outcome as a status plus optional data, message and code, with factories for
 * success and error results.
 */
package com.zalmevex.reverification.network.base

class ResponseResource<T> {

    /**
     * No factory here produces SESSION_EXPIRED; that status needs the constructor.
     */
    enum class StatusType {
        SUCCESS, ERROR, SESSION_EXPIRED
    }

    val status: StatusType
    val data: T?
    val message: String?
    val code: Int?

    constructor(status: StatusType, data: T?, message: String?, code: Int?) {
        this.status = status
        this.data = data
        this.message = message
        this.code = code
    }

    companion object {
        /**
         * Sets message and code to null; data may be null as well.
         */
        fun <T> success(data: T?): ResponseResource<T> {
            return ResponseResource(StatusType.SUCCESS, data, null, null)
        }

        /**
         * Delegates with null data, so this error carries only message and code.
         */
        fun <T> error(message: String?, code: Int?): ResponseResource<T> {
            return errorWithData(message, null, code)
        }

        fun <T> errorWithData(message: String?, data: T?, code: Int?): ResponseResource<T> {
            return ResponseResource(StatusType.ERROR, data, message, code)
        }
    }

    override fun toString(): String {
        return "ResponseResource{" +
                "status=$status" +
                ", message='$message'" +
                ", data=$data" +
                ", code=$code" +
                '}'
    }
}
