/*
 * Adds a fragment to the activity's R.id.D2 container as a back stack entry named by the tag.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter

open class Router(val activity: AppCompatActivity, val appRouter: AppRouter) {

    fun showFragment(fragment: Fragment, tag: String) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.D2, fragment)
        // Entry names let callers identify the top fragment.
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
    }
}
