/*
 * Copies each non-null value from the observed source into the fragment's bioAuthToken. A null
 * value leaves the existing token in place.
 */
package com.zalmevex.apblib.sendmoney.newui

import androidx.lifecycle.Observer

internal class SendMoneyFragmentObserveDmtBioAthSuccessClosure1x1(private val fragment: SendMoneyFragment) : Observer<String?> {
    override fun onChanged(p1: String?) {
        if (p1 != null) {
            fragment.bioAuthToken = p1
        }
    }
}
