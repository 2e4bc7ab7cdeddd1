/*
 * Provides a generic base for bottom-sheet dialogs that pairs each sheet with a BaseViewModel and
 * turns the view model's view-state events into progress, alert and navigation UI. onCreateView
 * asks the subclass for its view and view model, then subscribes to viewStateEvent, so createView
 * and createViewModel run before observation and initView runs later, in onViewCreated. Every
 * state goes through handleViewState, which drives a shared DialogUtils. The button callbacks in
 * the companion object restart the SDK communicator, open the landing screen, or open an update
 * link and finish the host activity.
 */
package com.zalmevex.agilelab.bossdth.sdk.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.utility.DialogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Subclasses fix T to their view model type and implement the three abstract factories; everything
 * else, including state handling, is inherited.
 */
abstract class BaseBottomSheetDialogFragmentV2<T : BaseViewModel> : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView from createViewModel, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: T

    /**
     * First set by initDependencies, then replaced in onCreateView by one built directly on the
     * host activity. All progress and alert calls go through this field.
     */
    lateinit var dialogUtils: DialogUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is already set when onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // The sheet is set up only on show, since configureBottomSheet needs the fragment view to
        // already sit inside the sheet container.
        dialog.setOnShowListener {
            configureBottomSheet(this, it)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = createView(inflater, container)


        // This order matters: observeViewState reads viewModel, so it must follow createViewModel.
        initDependencies()
        viewModel = createViewModel()
        observeViewState()
        view.setBackgroundResource(R.drawable.bg_bottom_sheet)

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        dialogUtils = DialogUtils(activity as AppCompatActivity)

        // Outside taps no longer dismiss the sheet.
        dialog?.setCanceledOnTouchOutside(false)
        return view
    }

    override fun onStart() {
        super.onStart()

        // Stretch the dialog to full width while its height wraps the content.
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View
    protected abstract fun createViewModel(): T
    protected abstract fun initView(view: View)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * Hook that runs before the LOADING, NONE, SESSION_EXPIRED, VERSION_MISMATCH and FORCE_UPDATE
     * cases, but not for ERROR or unmatched states. By default it does nothing.
     */
    open fun onBeforeStateChange() {

    }

    private fun initDependencies() {

        dialogUtils = CustomDIHandler.createDialogUtils(activity as AppCompatActivity)

    }

    private fun navigateToLanding() {
        val className: String
        // The flag picks which landing activity class name to load reflectively.
        if (MBossSDK.mpinEnabled) {
            className = "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2"
        } else {
            className = "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivity"
        }
        try {
            val sdkLandingActivity = Class.forName(className)
            val intent = Intent(requireActivity(), sdkLandingActivity)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } catch (exception: ClassNotFoundException) {
            exception.printStackTrace()

        }
    }

    private fun observeViewState() {
        val viewState = viewModel.viewStateEvent
        // Tied to the view lifecycle, so states stop arriving once the sheet's view is destroyed.
        viewState.observe(this.viewLifecycleOwner, Observer { handleViewState(it) })
    }

    private fun handleViewState(viewState: BaseViewModel.ViewState?) {
        // A null state or null type matches no branch and lands in else, which only hides
        // progress.
        when (viewState?.viewStateType) {
            BaseViewModel.ViewStateType.LOADING -> {
                onBeforeStateChange()
                // LOADING shows the progress dialog, using the state's title and message as its
                // text.
                showMessage(viewState.title, viewState.message)
            }

            BaseViewModel.ViewStateType.ERROR -> {
                hideProgress()
                // An ERROR state with a null title falls through to the plain error alert.
                if (viewState.title?.contains("Authentication Failed.") == true) {
                    // The match is by substring, so a title like "Login: Authentication Failed."
                    // also gets the OK button that restarts the communicator.
                    dialogUtils.showAlertWithButton(
                        viewState.title,
                        viewState.message,
                        "OK"
                    ) { dialogInterface, i ->
                        onOkClicked(dialogInterface, i)


                    }

                } else {
                    showError(viewState.title, viewState.message)
                }

            }

            BaseViewModel.ViewStateType.NONE -> {
                onBeforeStateChange()
                hideProgress()
            }

            BaseViewModel.ViewStateType.SESSION_EXPIRED -> {
                onBeforeStateChange()
                hideProgress()
                // The button leads to onLoginAgainClicked, which opens the landing screen and then
                // restarts the communicator.
                dialogUtils.showAlertWithButton(
                    viewState.title, viewState.message, "Login Again"
                ) { dialog, which ->
                    onLoginAgainClicked(this, dialog, which)
                }
            }

            BaseViewModel.ViewStateType.VERSION_MISMATCH -> {
                onBeforeStateChange()
                hideProgress()
                val data = viewState.metaData
                val url = data?.get("appUrl")
                // A missing or non-String "appUrl" becomes null. For example, appUrl = 42 gives
                // the label "OK", and a click only finishes the activity.
                val urlString = if (url is String) url else null
                dialogUtils.showAlertWithButton(
                    viewState.title,
                    viewState.message,
                    if (urlString.isNullOrEmpty()) "OK" else "Update App"
                ) { dialogInterface, i ->
                    onAppUpdateClicked(
                        urlString, this,
                        dialogInterface, i
                    )
                }
            }

            BaseViewModel.ViewStateType.FORCE_UPDATE -> {
                onBeforeStateChange()
                hideProgress()
                // This is handled the same way as VERSION_MISMATCH, except the click goes through
                // onForceUpdateClicked.
                val data = viewState.metaData
                val url = data?.get("appUrl")
                val urlString = if (url is String) url else null
                dialogUtils.showAlertWithButton(
                    viewState.title,
                    viewState.message,
                    if (urlString.isNullOrEmpty()) "OK" else "Update App"
                ) { dialogInterface, i ->
                    onForceUpdateClicked(
                        urlString, this,
                        dialogInterface, i
                    )
                }
            }

            else -> hideProgress()
        }

    }

    /**
     * Overridable; subclasses may replace how progress is dismissed, shown or how errors appear.
     */
    open fun hideProgress() {
        dialogUtils.dismissProgress()
    }

    open fun showError(title: String?, message: String?) {
        dialogUtils.showAlert(title, message)

    }

    open fun showMessage(title: String?, message: String?) {
        dialogUtils.showProgress(title, message)
    }

    companion object {

        /**
         * Both arguments are ignored; it only restarts the SDK communicator.
         */
        private fun onOkClicked(dialogInterface: DialogInterface, i: Int) {
            MBossSDK.mBossCommunicator.start()
        }

        private fun onLoginAgainClicked(
            fragment: BaseBottomSheetDialogFragmentV2<*>,
            dialog: DialogInterface,
            which: Int
        ) {
            // Navigation is requested before the communicator restarts.
            fragment.navigateToLanding()
            MBossSDK.mBossCommunicator.start()
        }

        private fun onAppUpdateClicked(
            urlString: String?,
            fragment: BaseBottomSheetDialogFragmentV2<*>,
            dialog: DialogInterface,
            which: Int
        ) {
            if (!urlString.isNullOrEmpty()) {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
            }
            // Runs whether or not a URL was opened, so even the "OK" variant closes the host
            // activity.
            fragment.activity?.finish()
        }

        private fun onForceUpdateClicked(
            urlString: String?,
            fragment: BaseBottomSheetDialogFragmentV2<*>,
            dialog: DialogInterface,
            which: Int
        ) {
            if (!urlString.isNullOrEmpty()) {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
            }
            fragment.activity?.finish()
        }

        private fun configureBottomSheet(
            fragment: BaseBottomSheetDialogFragmentV2<*>,
            @Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface
        ) {
            // The cast is not nullable, so a null view or parent throws here.
            val bottomSheet = fragment.view?.parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)


            // Open the sheet half expanded and keep it from being dragged.
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            // With dragging off, the sheet stays at half height, and only code can change its
            // state.
            behavior.isDraggable = false


        }
    }
}
