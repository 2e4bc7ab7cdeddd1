/*
 * Callback contract that hands a changed search query string to its implementer.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.listener

interface UpdateSearchCountryFragmentListener {
    fun onSearchQueryChanged(query: String)
}
