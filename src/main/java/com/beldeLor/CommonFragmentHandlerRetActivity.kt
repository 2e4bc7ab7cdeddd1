/*
 * Hosts one fragment screen chosen from intent extras, under a toolbar with a back arrow. onCreate
 * inflates the binding before handleBundleData, which uses it to set the title, logs a view event
 * and loads the settlements or reports fragment into the shared container through loadFragment. A
 * session end reaches the activity in two ways. The session-out LiveData observed in onResume
 * finishes it. The countdown timer's onSuccess flushes the token and posts that same logout status
 * before finishing.
 */
package com.beldeLor

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.databinding.ActivityCommonFragmentHandlerRetBinding
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.utility.SessionCountDownTimer
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.home.model.LogoutStatus
import com.beldeLor.analytics.FirebaseUtil
import com.beldeLor.report.ui.ReportFragment
import com.beldeLor.settlement.summary.ui.TabbedFragmentRet

class CommonFragmentHandlerRetActivity : AppCompatActivity(), View.OnClickListener, SessionCountDownTimer.MitraCountDownListner {

    /**
     * Assigned in onCreate before any other member reads it; reading it earlier throws for an
     * uninitialized lateinit.
     */
    private lateinit var binding: ActivityCommonFragmentHandlerRetBinding
    private var feature: String? = null

    private fun handleBundleData() {
        // Without extras nothing is loaded and the toolbar title is not set.
        intent.extras?.let { extras ->
            val bundleValue = extras.getString("bundleKey")
            if (intent.hasExtra("event")) {
                val ret_event = intent.getStringExtra("event")
                // The event name gets a suffix, so an extra of "home" logs "home_viewed".
                FirebaseUtil.logEvent(ret_event + "_viewed")
            }
            feature = intent.getStringExtra("feature")
            binding.homeToolbarWoNavdrawer.tvToolbarTitle.text = bundleValue
            // The same extra picks the screen; any value other than the two below loads nothing,
            // while the title still shows that value.
            when (bundleValue) {
                "settlements" -> {
                    val bundle = Bundle()
                    // Passed to the fragment as its arguments: whichAdapter is 1 for settlements
                    // and 3 for reports.
                    bundle.putInt("whichAdapter", 1)
                    val tabbedFragmentRet = TabbedFragmentRet()
                    loadFragment(tabbedFragmentRet, bundle, ::TabbedFragmentRet.javaClass.simpleName)
                }

                "reports" -> {
                    binding.homeToolbarWoNavdrawer.tvToolbarTitle.text = "reports"
                    val bundle = Bundle()
                    bundle.putInt("whichAdapter", 3)
                    bundle.putString("bundleKey", "reports")
                    val reportFragment = ReportFragment()
                    loadFragment(reportFragment, bundle, ::ReportFragment.javaClass.simpleName)
                }
            }
        }
    }

    /**
     * Finishes only when the status marks the session as out; other statuses are ignored.
     */
    private fun handleSessionStatus(it: LogoutStatus) {
        if (it.isSessionOut) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.homeToolbarWoNavdrawer.ivBack -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonFragmentHandlerRetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.homeToolbarWoNavdrawer.ivBack.visibility = View.VISIBLE
        binding.homeToolbarWoNavdrawer.ivBack.setOnClickListener(this)
        handleBundleData()
    }

    override fun onResume() {
        super.onResume()
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is at
        // least started.
        CommonUtils.isSessionOut().observe(this) { handleSessionStatus(it) }
    }

    private fun logoutAndFinish() {
        try {
            APBInitials.flushToken()
            // Posting through the shared LiveData lets every other observer of the session state
            // react, not just this activity.
            val logoutStatus = LogoutStatus(true, 101)
            CommonUtils.isSessionOut().postValue(logoutStatus)
            finish()
        } catch (e: Exception) {
            LogUtils.debugLog(CommonUtils.TAG, e.message)
        }
    }

    fun loadFragment(fragment: Fragment, fragBundle: Bundle?, tag: String) {
        try {
            fragment.arguments = fragBundle
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // add keeps earlier fragments beneath the new one, and each call pushes one back stack
            // entry, which onBackPressed counts.
            fragmentTransaction.add(R.id.frame_container_report, fragment, tag).addToBackStack(null).commit()
        }catch (e: java.lang.IllegalStateException){
            FirebaseUtil.logException(
                CommonFragmentHandlerRetActivity::class.java.simpleName,
                "loadFragment",
                e.toString()
            )
        }catch (e:Exception){
            FirebaseUtil.logException(
                CommonFragmentHandlerRetActivity::class.java.simpleName,
                "loadFragment",
                e.toString()
            )
        }
    }

    fun setToolbarTitle(title: String) {
        binding.homeToolbarWoNavdrawer.tvToolbarTitle.text = title
    }

    override fun onSuccess() {
        // The 500 ms delay runs on the main looper, so logoutAndFinish touches the activity on the
        // UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            logoutAndFinish()
        }, 500)
    }

    override fun onBackPressed() {
        val frag = supportFragmentManager.findFragmentById(R.id.frame_container_report)
        // A settlements screen closes the whole activity, whatever its back stack holds.
        if (frag is TabbedFragmentRet) {
            this@CommonFragmentHandlerRetActivity.finish()
        } else {
            // Example: after the single reports fragment is loaded the count is 1, so back
            // finishes the activity instead of leaving the container empty.
            try {
                // With at most one back stack entry the activity finishes. Otherwise only the top
                // entry is popped.
                if (supportFragmentManager.backStackEntryCount <= 1) {
                    this@CommonFragmentHandlerRetActivity.finish()
                } else if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    super.onBackPressed()
                }
            } catch (exception: Exception) {
                FirebaseUtil.logException(
                    CommonFragmentHandlerRetActivity::class.java.simpleName,
                    "onBackPressed",
                    "Exception"
                )
            }
        }
    }
}
