/*
 * Base for the employer registration screens. On creation it calls ScreenRecordingDisable for the
 * host activity and puts the subclass's getTitle() into the action bar. Its helpers either push a
 * screen into frag_container with a back-stack entry or pop every entry at once.
 */
package com.garnerex.retailer.feature.emporegister.base

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.emporegister.RegistrationHistoryFragment

abstract class EmployerBaseFragment : FragmentAPBBase() {

    /**
     * Read only once, in onCreate, so a title that changes later is not shown unless something
     * sets it again.
     */
    abstract fun getTitle():String

    protected fun startTransaction(fragment: Fragment, tag: String) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The tag names the back-stack entry, so pressing back undoes this whole transaction,
        // whether it replaced or added.
        fragmentTransaction?.addToBackStack(tag)

        // The history screen is stacked on top; every other screen replaces the current one
        if (tag != RegistrationHistoryFragment::class.java.name)
            fragmentTransaction?.replace(R.id.frag_container, fragment)
        else
            fragmentTransaction?.add(R.id.frag_container, fragment)

        fragmentTransaction?.commit()
    }

    fun clearBackStack() {
        val manager: FragmentManager = requireActivity().supportFragmentManager

        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, and the
        // pop is queued rather than run at once.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        if (activity != null) {
            // The host activity must be an APBActivity, or this cast throws ClassCastException.
            val actionBar = (activity as APBActivity).supportActionBar
            if (actionBar != null) {
                actionBar.title = getTitle()
            }
        }
    }
}
