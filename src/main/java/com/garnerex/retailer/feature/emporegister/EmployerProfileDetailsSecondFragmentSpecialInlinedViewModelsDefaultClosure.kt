/*
 * Function object that hands back its stored fragment on every call.
 */
package com.garnerex.retailer.feature.emporegister

import androidx.fragment.app.Fragment

class EmployerProfileDetailsSecondFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke()= fragment
}
