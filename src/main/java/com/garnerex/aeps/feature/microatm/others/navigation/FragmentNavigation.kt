package com.garnerex.aeps.feature.microatm.others.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Provide the complete navigation from one screen to another screen
 */
interface FragmentNavigation {

    /**
     * Navigate to home screen (MAtmHomeFragment) from any fragment
     */
    fun goToHomeFragment(activity: FragmentActivity)

    /**
     * Replace fragment from current fragment with back stack
     */
    fun replaceFragment(
        containerId: Int, activity: FragmentActivity, fragment: Fragment?,
        bundle: Bundle?, tag: String?
    )

    /**
     * Replace fragment from current fragment without back stack
     */
    fun replaceFragmentWithoutBackStack(
        containerId: Int, activity: FragmentActivity, fragment: Fragment?,
        bundle: Bundle?, tag: String?
    )
}
