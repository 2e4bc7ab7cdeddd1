package com.zalmevex.agilelab.bossdth.sdk.view

/**
 * Holds a global state flag of the SDK.
 */
object AppState {
    /**
     * Starts false and is shared across the whole process.
     */
    var enabled = false
}
