/*
 * Turns a navigation request into FragmentManager transactions on the activity. performNavigation
 * asks FragmentFactory for the fragment, applies one NavigationStackAction strategy, then sets the
 * toolbar title from the feature. Back-stack entries are named by featureId, which lets
 * replaceTarget pop to a named screen and syncToolbarTitle recover the title from the top entry.
 * The container id lives in a companion field shared by all instances and set by navigate.
 */
package com.zalmevex.reverification.router

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalmevex.reverification.R
import com.google.android.material.appbar.MaterialToolbar
import timber.log.Timber

internal class FragmentStackManager(private val activity: AppCompatActivity, private val fragmentFactory: FragmentFactory) {

    private fun addToOrigin(appFeature: AppFeature, containerId: Int, fragment: Fragment) {
        // Pops every back-stack entry; the pop is queued, so it runs before the replace committed
        // next.
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val newFragmentTransaction = activity.supportFragmentManager.beginTransaction()
        newFragmentTransaction.addToBackStack(appFeature.featureId)
        newFragmentTransaction.replace(containerId, fragment)
        newFragmentTransaction.commit()
    }


    private fun addToTop(appFeature: AppFeature, containerId: Int, fragment: Fragment) {
        val newFragmentTransaction = activity.supportFragmentManager.beginTransaction()
        // The first screen stays off the back stack, so back from it leaves the activity and
        // ADD_TO_ORIGIN pops back to it.
        if (activity.supportFragmentManager.backStackEntryCount > 0) {
            newFragmentTransaction.addToBackStack(appFeature.featureId)
        }
        // add, not replace: the screens below stay in the container under the new one.
        newFragmentTransaction.add(containerId, fragment)
        newFragmentTransaction.commit()
    }

    private fun replaceCurrent(appFeature: AppFeature, containerId: Int, fragment: Fragment) {
        // The pop is only queued, so addToTop still reads the old entry count; with one entry, the
        // new screen is still recorded on the back stack.
        popBackStack()
        addToTop(appFeature, containerId, fragment)
    }

    private fun replaceTarget(appFeature: AppFeature, deeplinkFeature: AppFeature?, containerId: Int, fragment: Fragment) {
        deeplinkFeature ?: return
        // Flag 0 keeps the entry named by the target's featureId and pops only those above it; a
        // null target leaves the stack as is.
        activity.supportFragmentManager.popBackStack(deeplinkFeature.featureId, 0)
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.replace(containerId, fragment)
        ft.addToBackStack(appFeature.featureId)
        ft.commit()
    }

    private fun setToolbarTitle(title: String?) {
        try {
            // A missing toolbar or any exception leaves the title unchanged.
            val toolbar = activity.window?.decorView?.findViewById<MaterialToolbar>(R.id.t2)
            toolbar?.setTitle(title)
        } catch (e: Exception) {
        }
    }

    fun navigate(featureType: AppFeature, containerId: Int, featureData: Bundle?, navigationStackAction: NavigationStackAction): Fragment? {
        // Stored for later calls to performNavigation, which reads this shared value rather than a
        // parameter.
        FragmentStackManager.containerId = containerId
        return performNavigation(featureType, null, featureData, navigationStackAction)
    }
    fun performNavigation(featureType: AppFeature, linkedFeature: AppFeature?,
                          featureData: Bundle?, navigationStackAction: NavigationStackAction
    ): Fragment? {
        // POP returns null without creating a fragment or touching the title.
        if (navigationStackAction == NavigationStackAction.POP) {
            try {
                popBackStack()
            } catch (e: Exception) {
                Timber.e(e)
            }
            return null
        }

        val fragment = fragmentFactory.createFragment(featureType, featureData) ?: return null

        try {
            when (navigationStackAction) {
                NavigationStackAction.ADD_TO_ORIGIN -> addToOrigin(featureType, containerId, fragment)
                NavigationStackAction.ADD_TO_TOP -> addToTop(featureType, containerId, fragment)
                NavigationStackAction.REPLACE_CURRENT -> replaceCurrent(featureType, containerId, fragment)
                NavigationStackAction.REPLACE_TARGET -> replaceTarget(featureType, linkedFeature, containerId, fragment)
                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e, "Navigation error for feature %s", featureType.featureName)
        }

        // Runs after the try block, so the title is set even when a transaction throws.
        setToolbarTitle(featureType.featureName)
        return fragment
    }

    fun popBackStack() {
        try {
            activity.supportFragmentManager.popBackStack()
        } catch (e: Exception) {
        }
    }

    fun syncToolbarTitle() {
        try {
            val backStackCount = activity.supportFragmentManager.backStackEntryCount
            // An empty stack makes index -1 throw, and an unknown entry name fails at !!; both are
            // caught, leaving the title as it was. A top entry "end_user_dkyc" sets "End User
            // DKYC".
            val topEntry = activity.supportFragmentManager.getBackStackEntryAt(backStackCount - 1)
            val topFragmentTag = topEntry.name
            val featureType = AppFeature.getFeatureFromId(topFragmentTag)
            val title = featureType!!.featureName
            val toolbar = activity.window?.decorView?.findViewById<MaterialToolbar>(R.id.t2)
            toolbar?.setTitle(title)
        } catch (e: Exception) {

        }
    }

    companion object {
        private var containerId: Int = 0
    }
}
