package com.zalmevex.agilelabs.obtevio.digitalstoresdk.di

import com.google.gson.Gson

/**
 * Holds the objects the digital store shares across its requests.
 */
class DSCustomDIHandler {
    companion object {
        val gson: Gson = Gson()
    }
}
