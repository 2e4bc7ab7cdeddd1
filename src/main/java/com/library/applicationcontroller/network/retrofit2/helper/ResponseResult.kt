/*
 * Wraps the outcome of a call as either Success, with nullable data, or Error, with a code, a
 * message and an error body.
 */
package com.library.applicationcontroller.network.retrofit2.helper

sealed class ResponseResult<out R: Any>{
    data class Success<out T : Any>(val data: T?): ResponseResult<T>()
    data class Error(val code: Int?,
                     val message: String?,
                     val error: ErrorResponse?): ResponseResult<Nothing>()

    /**
     * An Error prints the error body's message, or a fixed fallback text when the body or its
     * message is null.
     */
    override fun toString(): String {
        return when(this){
            is Success<*> -> "Success[data=$data]"
            is Error -> this.error?.message ?: "Something went wrong. Please try again."
        }
    }
}
