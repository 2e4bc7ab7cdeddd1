/*
 * Supplies the given fragment each time it is invoked, unchanged.
 */
package com.garnerex.retailer.feature.myprofile

import androidx.fragment.app.Fragment

class AddNewDocumentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
