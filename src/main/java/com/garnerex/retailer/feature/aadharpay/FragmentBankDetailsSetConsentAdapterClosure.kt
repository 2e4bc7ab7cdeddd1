/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package com.garnerex.retailer.feature.aadharpay

internal object FragmentBankDetailsSetConsentAdapterClosure: () -> Unit {
    override fun invoke() {
    }
}
