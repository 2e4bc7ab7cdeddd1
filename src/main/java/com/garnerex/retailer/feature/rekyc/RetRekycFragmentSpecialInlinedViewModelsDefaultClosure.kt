/*
 * Returns the fragment it was built with each time it is invoked, as a no-argument Fragment
 * producer.
 */
package com.garnerex.retailer.feature.rekyc

import androidx.fragment.app.Fragment

@Suppress("unused")
class RetRekycFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
