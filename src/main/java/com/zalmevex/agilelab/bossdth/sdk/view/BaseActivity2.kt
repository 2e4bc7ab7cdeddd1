/*
 * Provides base behaviour for activity screens. onCreate inflates the subclass view, fills
 * context, builds the router and dialog helper through CustomDIHandler, registers a back-stack
 * listener and only then calls setupViews. observeViewState turns each state of a BaseViewModel
 * into dialog work: progress, error alert, dismissal, or alerts with a button for session expiry
 * and update prompts. Back presses pop router fragments until the fragment back stack is empty.
 */
package com.zalmevex.agilelab.bossdth.sdk.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.DialogUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel.ViewStateType
import com.zalmevex.agilelab.bossdth.sdk.view.login.LoginActivity

import timber.log.Timber

abstract class BaseActivity2 : AppCompatActivity() {
    lateinit var appRouter: AppRouter
    lateinit var dialogUtils: DialogUtils
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        context = this
        // Runs after setContentView but before setupViews, so subclass setupViews can already use
        // appRouter and dialogUtils; reading either lateinit earlier throws
        // UninitializedPropertyAccessException.
        initDependencies()
        addBackStackChangedListener()
        setupViews()
    }

    protected abstract fun createContentView(): View
    protected abstract fun setupViews()

    override fun onDestroy() {
        // Updates the router title while this activity is not yet destroyed by super.onDestroy.
        appRouter.updateTitle()
        super.onDestroy()
    }

    /**
     * Empty hook that subclasses can override; every branch except ERROR calls it before the
     * progress dialog is shown or dismissed.
     */
    open fun onLoadingHidden() {}
    open fun hideLoadingDialog() {
        dialogUtils.dismissProgress()
    }

    /**
     * Registered with this activity as lifecycle owner; must be called after onCreate has set
     * dialogUtils.
     */
    protected fun observeViewState(viewModel: BaseViewModel) {
        viewModel.viewStateEvent.observe(this) { viewState ->
            when (viewState?.viewStateType) {
                ViewStateType.LOADING -> {
                    onLoadingHidden()
                    showMessageDialog(viewState.title, viewState.message)
                }
                ViewStateType.ERROR -> {
                    hideLoadingDialog()
                    showErrorDialog(viewState.title, viewState.message)
                }
                ViewStateType.NONE,
                null -> {
                    onLoadingHidden()
                    hideLoadingDialog()
                }
                ViewStateType.SESSION_EXPIRED -> {
                    onLoadingHidden()
                    hideLoadingDialog()
                    dialogUtils.showAlertWithButton(
                        viewState.title,
                        viewState.message,
                        "Login Again"
                    ) { _, _ ->
                        if (MBossSDK.appName == "MBOSS") {
                            startActivity(Intent(this, LoginActivity::class.java))
                            finishAffinity()
                        } else if (MBossSDK.appName == "MBOSS_MITRA") {
                            navigateToRetailerLanding()
                            MBossSDK.mBossCommunicator.start()
                        }
                    }
                }
                ViewStateType.VERSION_MISMATCH -> {
                    onLoadingHidden()
                    hideLoadingDialog()
                    // The safe cast yields null for a missing key or a non-String value. With null
                    // or "" the button reads "OK" and the click only finishes. With a URL it reads
                    // "Update" and opens the URL in a viewer first.
                    val url = viewState.metaData?.get("appUrl") as? String
                    val buttonText  = if(url.isNullOrEmpty()) "OK" else "Update"
                    dialogUtils.showAlertWithButton(viewState.title, viewState.message, buttonText) {di, _->
                        if (url != null && url.isNotEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                        // Runs whether or not a URL was opened, so the screen closes in both
                        // cases.
                        finish()
                    }
                }
                ViewStateType.FORCE_UPDATE -> {
                    onLoadingHidden()
                    hideLoadingDialog()
                    val url = viewState.metaData?.get("appUrl") as? String
                    val buttonText  = if(url.isNullOrEmpty()) "OK" else "Update App"
                    dialogUtils.showAlertWithButton(viewState.title, viewState.message, buttonText) {di, _->
                        if (url != null && url.isNotEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The landing class is loaded by name at runtime; mpinEnabled selects the V2 screen. CLEAR_TOP
     * removes activities above an existing instance in the task. A missing class only prints a
     * stack trace and nothing is started.
     */
    private fun navigateToRetailerLanding() {
        val className = if (MBossSDK.mpinEnabled) {
            "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2"
        } else {
            "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivity" // Fallback
        }

        try {
            val clazz = Class.forName(className)
            val activityIntent = Intent(this, clazz).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(activityIntent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    open fun showErrorDialog(title: String?, message: String?) {
        dialogUtils.showAlert(title, message)
    }

    open fun showMessageDialog(title: String?, message: String?) {
        dialogUtils.showProgress(title, message)
    }

    private fun addBackStackChangedListener() {
        // Fires on both pushes and pops, so the keyboard is hidden after every fragment change.
        supportFragmentManager.addOnBackStackChangedListener {
            hideKeyboard()
        }
    }

    override fun onBackPressed() {
        // Only when no fragment entries remain does the default back behaviour run and finish the
        // activity.
        if (supportFragmentManager.backStackEntryCount != 0) appRouter.popFragment()
        else super.onBackPressed()
    }

    private fun hideKeyboard() {
        try {
            // Any failure is logged through Timber and not rethrown, so a back-stack change never
            // crashes on keyboard hiding.
            AppUtils.hideKeyboard(this, window.currentFocus)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun initDependencies() {
        appRouter = CustomDIHandler.createAppRouter(this)
        dialogUtils = CustomDIHandler.createDialogUtils(this)
    }
}
