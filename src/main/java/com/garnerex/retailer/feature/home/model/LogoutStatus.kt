/*
 * Carries session-out and error-display state for logout handling.
 */
package com.garnerex.retailer.feature.home.model

data class LogoutStatus(
    var isSessionOut: Boolean = false,
    var type: Int = 0,
    var showError: Boolean = false,
    var errorMsg: String = ""
){
    /**
     * This constructor sets only the session flag and type, so showError stays false and errorMsg
     * stays empty.
     */
    constructor(sessionOut: Boolean, errorType: Int) : this() {
        this.isSessionOut = sessionOut
        this.type = errorType
    }


}
