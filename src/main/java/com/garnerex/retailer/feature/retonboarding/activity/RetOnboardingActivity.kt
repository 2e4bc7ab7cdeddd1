/*
 * Hosts the retailer onboarding fragments in frag_container_login, starting with
 * FragmentRetailerSendOTP, and decides what a back press does. Fragments register themselves
 * through setSelectedFragment. onBackPressed first asks the fragment in the container, then the
 * registered one. It finishes the activity or pops the back stack only when neither consumes the
 * event. The root check in onCreate runs before init builds the screen.
 */
package com.garnerex.retailer.feature.retonboarding.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment
import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerSendOTP

class RetOnboardingActivity : APBBaseActivity(), BackHandeledFragment.BackHandlerInterface {
    /**
     * The last fragment reported through setSelectedFragment; while it is null, that step of back
     * handling is skipped.
     */
    private var mSelectedFragment: BackHandeledFragment? = null

    private fun init() {
        val toolbarBack = findViewById<TextView>(R.id.tv_toolbar_back)!!
        val toolbarBalance = findViewById<TextView>(R.id.tv_toolbar_balance)!!
        val toolbarAvailableBal = findViewById<TextView>(R.id.tv_toolbar_available)!!
        toolbarBack.visibility = View.GONE
        toolbarBalance.visibility = View.GONE
        toolbarAvailableBal.visibility = View.GONE
        // After a configuration change the fragment manager restores the existing fragment, so the
        // first screen is added only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.frag_container_login) == null) {
            openRetailerOnboardingFlow()
        }
    }

    private fun openRetailerOnboardingFlow() {
        val fragSendOTP = FragmentRetailerSendOTP()
        // replace is used without addToBackStack, so this first screen adds no back stack entry.
        supportFragmentManager.beginTransaction().replace(R.id.frag_container_login, fragSendOTP).commit()
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        val backCount = fm.backStackEntryCount
        val frag = fm.findFragmentById(R.id.frag_container_login)

        if ((frag is BackPressHandler) && (frag as BackPressHandler).onBackPress()) {
            return
        } else if (mSelectedFragment != null && (mSelectedFragment?.onBackPressed() == true)) {
            return
        } else if (backCount <= 0) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ret_onboarding)
        DialogUtil.checkDeviceRoot(this)
        init()
    }

    override fun setSelectedFragment(selectedFragment: BackHandeledFragment) {
        mSelectedFragment = selectedFragment
    }

    override fun getEventJourneyName(): FirebaseJourneyName? = null
    override fun getEventScreenName(): FirebaseScreenName? = null
}
