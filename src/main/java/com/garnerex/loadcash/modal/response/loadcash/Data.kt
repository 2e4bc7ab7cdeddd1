/*
 * Holds the optional redirection URL of a load-cash response, null when absent.
 */
package com.garnerex.loadcash.modal.response.loadcash

data class Data(
    val redirectionUrl: String? = null
)
