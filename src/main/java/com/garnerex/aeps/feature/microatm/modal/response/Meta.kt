/*
 * Status block of a response, with code, description, numeric status and optional token.
 */
package com.garnerex.aeps.feature.microatm.modal.response

data class Meta(

    val code: String,
    val description: String,
    val status: Int,
    val token: String?,
)
