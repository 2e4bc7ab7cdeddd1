/*
 * Implements FragmentNavigation on the activity's support fragment manager. goToHomeFragment
 * removes each fragment other than MAtmHomeFragment, empties the back stack, and logs failures
 * instead of throwing them. The two replace methods differ only in whether the transaction is
 * added to the back stack under the given tag. Both do nothing when the fragment is null.
 */
package com.garnerex.aeps.feature.microatm.others.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.view.MAtmHomeFragment

/**
 * Handles the fragment navigation use cases
 */
class FragmentNavigationImp: FragmentNavigation {

    /**
     * Navigate to home screen (MAtmHomeFragment) from any fragment
     */
    override fun goToHomeFragment(activity: FragmentActivity) {
        try {
            // Each non-home fragment gets its own remove transaction. After each removal the whole
            // back stack is popped, because a null name with POP_BACK_STACK_INCLUSIVE pops every
            // entry.
            for (fragment in activity.supportFragmentManager.fragments) {
                if (fragment is MAtmHomeFragment) continue
                if (null != fragment) {
                    activity.supportFragmentManager.beginTransaction()
                        .remove(fragment).commit()
                    activity.supportFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }
        } catch (e: IllegalStateException) {
            // A commit or pop can throw IllegalStateException, for example after the activity
            // state is saved. The error is only logged, and any fragments not yet handled stay in
            // place.
            MAtmLogger.e(
                TAG,
                MAtmConstants.MATM_ILLEGAL_STATE_EXCEPTION,
                null
            )
        } catch (e: Exception) {
            MAtmLogger.e(
                TAG,
                MAtmConstants.MATM_EXCEPTION,
                null
            )
        }
    }

    /**
     * Replace fragment from current fragment with back stack
     */
    override fun replaceFragment(
        containerId: Int,
        activity: FragmentActivity,
        fragment: Fragment?,
        bundle: Bundle?,
        tag: String?
    ) {
        if (null != fragment) {
            // A null bundle keeps any arguments the fragment already has.
            if (bundle != null) {
                fragment.arguments = bundle
            }
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(
                containerId, fragment,
                tag
            )
            // The tag is both the fragment tag and the back stack entry name, so Back returns to
            // the previous fragment.
            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.commit()
        }
    }

    /**
     * Replace fragment from current fragment without back stack
     */
    override fun replaceFragmentWithoutBackStack(
        containerId: Int, activity: FragmentActivity, fragment: Fragment?,
        bundle: Bundle?, tag: String?
    ) {
        if (null != fragment) {
            if (bundle != null) {
                fragment.arguments = bundle
            }
            val fragmentManager: FragmentManager = activity.supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(
                containerId, fragment,
                tag
            )
            fragmentTransaction.commit()
        }
    }
}
