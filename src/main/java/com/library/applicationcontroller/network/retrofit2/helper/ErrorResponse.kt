/*
 * Holds an error's status code, message and untyped payload, each of which may be null.
 */
package com.library.applicationcontroller.network.retrofit2.helper

data class ErrorResponse(
    val status: Int?,
    val message: String?,
    val data: Any?
)
