/*
 * Shared string constants for success, failure and pending status values.
 */
package com.beldeLor.network.interfacepkg

interface ResponseStatus {
    companion object {
        val SUCCESS: String = "success"
        val FAILURE: String = "failure"
        val PENDING: String = "pending"
    }
}
