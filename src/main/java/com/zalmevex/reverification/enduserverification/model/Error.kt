/*
 * Mutable holder pairing an error code with its message; both start as null.
 */
package com.zalmevex.reverification.enduserverification.model

class Error {
    var errorCode: String? = null
    var errorMessage: String? = null
}
