/*
 * Provides a bottom-sheet dialog base tied to one BaseViewModel subtype T. onCreateDialog supplies
 * a BottomSheetDialog. onCreateView then inflates the subclass view, creates the view model,
 * builds the dialog helper and router from the host activity, starts observing view states and
 * finally calls initView. State handling follows the activity base but goes through nullable
 * fields and the host activity. An ERROR whose title contains "Authentication Failed." gets its
 * own OK alert that starts the communicator. The host must be an AppCompatActivity, because
 * onCreateView casts to it.
 */
package com.zalmevex.agilelab.bossdth.sdk.view

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.utility.DialogUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel.ViewStateType
import com.zalmevex.agilelab.bossdth.sdk.view.login.LoginActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialogFragment<T : BaseViewModel> : AppCompatDialogFragment() {

    /**
     * Null until onCreateView calls createViewModel; the private setter lets subclasses read it
     * but not replace it.
     */
    protected var viewModel: T? = null
        private set

    var dialogUtils: DialogUtils? = null
        private set

    var appRouter: AppRouter? = null
        private set

    open fun hideLoadingDialog() {
        dialogUtils?.dismissProgress()
    }

    open fun onLoadingHidden() {}

    private fun observeViewState() {
        // Bound to the fragment's view lifecycle, so delivery stops when the sheet's view is
        // destroyed. The safe calls skip observing entirely if viewModel is null.
        viewModel?.viewStateEvent?.observe(viewLifecycleOwner) { viewState ->
            when (viewState?.viewStateType) {
                ViewStateType.LOADING -> {
                    onLoadingHidden()
                    showMessageDialog(viewState.title, viewState.message)
                }

                ViewStateType.ERROR -> {
                    hideLoadingDialog()
                    // This is a case-sensitive substring test. A title like "Login: Authentication
                    // Failed." takes the OK-button path, while a null title compares false and
                    // falls to showErrorDialog.
                    if (viewState.title?.contains("Authentication Failed.") == true) {
                        dialogUtils?.showAlertWithButton(
                            viewState.title,
                            viewState.message,
                            "OK"
                        ) { _, _ ->
                            MBossSDK.mBossCommunicator.start()
                        }
                    } else {
                        showErrorDialog(viewState.title, viewState.message)
                    }
                }

                ViewStateType.NONE,
                null -> {
                    onLoadingHidden()
                    hideLoadingDialog()
                }

                ViewStateType.SESSION_EXPIRED -> {
                    onLoadingHidden()
                    hideLoadingDialog()
                    dialogUtils?.showAlertWithButton(
                        viewState.title,
                        viewState.message,
                        "Login Again"
                    ) { _, _ ->
                        if (MBossSDK.appName == "MBOSS") {
                            // The intent is built from the possibly null host activity.
                            // finishAffinity is skipped when the fragment is detached.
                            startActivity(Intent(activity, LoginActivity::class.java))
                            activity?.finishAffinity()
                        } else if (MBossSDK.appName == "MBOSS_MITRA") {
                            navigateToRetailerLanding()
                            MBossSDK.mBossCommunicator.start()
                        }
                    }
                }

                ViewStateType.VERSION_MISMATCH -> {
                    onLoadingHidden()
                    hideLoadingDialog()
                    val url = viewState.metaData?.get("appUrl") as? String
                    // The button reads "OK" when appUrl is absent, not a String or empty, and
                    // "Update App" otherwise.
                    val buttonText = if (url.isNullOrEmpty()) "OK" else "Update App"
                    dialogUtils?.showAlertWithButton(
                        viewState.title,
                        viewState.message,
                        buttonText
                    ) { _, _ ->
                        if (!url.isNullOrEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                        // Finishes the host activity, not just this sheet, after any URL has been
                        // launched.
                        activity?.finish()
                    }
                }

                ViewStateType.FORCE_UPDATE -> {
                    onLoadingHidden()
                    hideLoadingDialog()
                    val url = viewState.metaData?.get("appUrl") as? String
                    val buttonText = if (url.isNullOrEmpty()) "OK" else "Update App"
                    dialogUtils?.showAlertWithButton(
                        viewState.title,
                        viewState.message,
                        buttonText
                    ) { _, _ ->
                        if (!url.isNullOrEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                        activity?.finish()
                    }
                }
            }
        }
    }

    private fun navigateToRetailerLanding() {
        val className = if (MBossSDK.mpinEnabled) {
            "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2"
        } else {
            "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivity" // Fallback
        }

        try {
            val clazz = Class.forName(className)
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // at click time. Only ClassNotFoundException is caught here.
            val activityIntent = Intent(requireActivity(), clazz).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(activityIntent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    open fun showErrorDialog(title: String?, message: String?) {
        dialogUtils?.showAlert(title, message)
    }

    open fun showMessageDialog(title: String?, message: String?) {
        dialogUtils?.showProgress(title, message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the style resource returned by the fragment's getTheme, so subclasses can
        // change the sheet style by overriding it.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = createView(inflater, container)
        // Created after the view is inflated and before observeViewState, which reads viewModel
        // and silently does nothing while it is null.
        viewModel = createViewModel()
        // A host that is not an AppCompatActivity causes a ClassCastException here.
        dialogUtils =
            CustomDIHandler.createDialogUtils(activity as AppCompatActivity)
        appRouter = CustomDIHandler.createAppRouter(activity as AppCompatActivity)
        // Observation starts before initView, so dialogUtils and appRouter are both set by the
        // time any state is handled.
        observeViewState()
        initView(view)
        return view
    }

    /**
     * Subclass hooks. createView supplies the sheet's root view. initView receives that same view
     * after observation has started. createViewModel must return the T instance used for
     * view-state events.
     */
    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View
    protected abstract fun initView(view: View)
    protected abstract fun createViewModel(): T
}
