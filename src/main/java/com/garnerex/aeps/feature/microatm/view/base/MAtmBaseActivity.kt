/*
 * Base activity for micro ATM screens that provides a shared loading dialog, analytics names and
 * window setup. showProgressDialog either updates the text of a visible dialog or builds and shows
 * a new one, and cancelProgressDialog dismisses it. onCreate marks the window secure in production
 * builds, applies custom density and keeps the action bar root view.
 */
package com.garnerex.aeps.feature.microatm.view.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.zalmevex.apblib.APBBaseActivity
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.util.LogUtils
import com.garnerex.aeps.feature.microatm.acpl.utils.DensityUtil
import com.garnerex.aeps.feature.microatm.dispatcher.CoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.others.dialog.ProgressDialog
import com.garnerex.aeps.feature.microatm.others.TAG

open class MAtmBaseActivity : APBBaseActivity() {

    /**
     * Created lazily on first use, so each activity instance holds one dialog wrapper across its
     * show and cancel calls.
     */
    private val progressDialog : ProgressDialog by lazy { ProgressDialog() }
    private var rootView : View? = null
    /**
     * Subclasses use this to choose coroutine dispatchers.
     */
    protected val coroutineDispatcherProvider: CoroutineDispatcherProvider by lazy { RealCoroutineDispatcherProvider() }

    fun showProgressDialog(message : String = getString(R.string.apb_loading)) {
        // An already visible dialog only gets its text updated
        if (progressDialog.dialog != null && progressDialog.dialog!!.isShowing) {
            // If tvText is null, the text change is silently skipped.
            progressDialog.tvText?.text = message
        } else {
            progressDialog.dialog = progressDialog.setProgressDialog(this, message)
            progressDialog.dialog?.apply {
                setOwnerActivity(this@MAtmBaseActivity)
                show()
                // The size is set after show(): full screen width by 300 raw pixels, which are not
                // density-independent units.
                window?.setLayout(
                    (resources.displayMetrics.widthPixels),
                    300
                )
            }
        }
    }

    fun cancelProgressDialog() {
        try {
            // A finishing activity skips dismissal, and any IllegalArgumentException from dismiss
            // is logged instead of thrown.
            if (progressDialog.dialog != null && progressDialog.dialog!!.isShowing && !isFinishing) {
                progressDialog.dialog?.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            LogUtils.debugLog(this.TAG, e.message)
        }
    }


    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.HOME
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        if(APBLibApp.isProduction()){
            // FLAG_SECURE blocks screenshots and display on non-secure screens, but only in
            // production builds.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        DensityUtil.setCustomDensity(this, application)
         rootView  = window.decorView.findViewById(androidx.appcompat.R.id.action_bar_root)
    }
}
