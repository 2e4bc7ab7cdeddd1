package com.beldeLor.network.util

import com.zalmevex.apblib.APBLibApp

/**
 * Utility object resource from context ApbLib
 */
object Resource {

    /**
     * Get resource string from context
     */
    fun getString2(id: Int): String {
        // Needs the library context to be set up before this call runs.
        return APBLibApp.context.resources.getString(id)
    }
}
