package com.zalmevex.agilelab.bossdth.sdk.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.DialogUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel.ViewStateType
import com.zalmevex.agilelab.bossdth.sdk.view.login.LoginActivity
import timber.log.Timber

/**
 * T is not used for the viewModel type, so subclasses must cast viewModel themselves.
 */
abstract class BaseActivity<T : BaseViewModel> : AppCompatActivity(), LifecycleOwner {

    lateinit var viewModel: BaseViewModel
    lateinit var appRouter: AppRouter
    lateinit var dialogUtils: DialogUtils
    lateinit var context: Context

    /**
     * Method to set the layout for the activity.
     * @return Int
     * Returns the layout resource ID.
     */
    protected abstract fun getLayoutId(): Int

    /**
     * Method to set up views in the activity.
     */
    protected abstract fun setupViews()

    /**
     * Method to initialize the ViewModel for the activity.
     * @return BaseViewModel
     * Returns the ViewModel instance.
     */
    protected abstract fun createViewModel(): BaseViewModel

    /**
     * Method called during activity creation.
     * @param savedInstanceState Bundle?
     * The saved instance state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the dialog and router must exist before the view state is observed, since
        // rendering a state uses dialogUtils.
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        context = this
        initDependencies()
        // The view model is created before observeViewState, which reads its viewStateEvent.
        viewModel = createViewModel()
        observeViewState()
        hideKeyboardOnBackStackChange()
        // Runs last, so subclasses can use viewModel, appRouter and dialogUtils in setupViews.
        setupViews()
    }

    /**
     * Pops a fragment when the back stack is not empty, otherwise uses the default back handling.
     */
    override fun onBackPressed() {
        // Back presses pop fragments through the router while any remain; only an empty back stack
        // gives the default handling.
        if (supportFragmentManager.backStackEntryCount != 0) {
            appRouter.popFragment()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Method called during activity destruction.
     */
    public override fun onDestroy() {
        // Refreshes the title before the activity goes, so the screen left showing gets its own
        // title.
        appRouter.updateTitle()
        super.onDestroy()
    }

    /**
     * Method to initialize dependencies required for the activity.
     */
    private fun initDependencies() {
        appRouter = CustomDIHandler.createAppRouter(this)
        dialogUtils = CustomDIHandler.createDialogUtils(this)
    }

    /**
     * Method to hide the keyboard whenever the fragment back stack changes.
     */
    private fun hideKeyboardOnBackStackChange() {
        supportFragmentManager.addOnBackStackChangedListener {
            // Any failure while hiding the keyboard is only logged, so a back stack change never
            // crashes the activity.
            try {
                val view = window.currentFocus
                AppUtils.hideKeyboard(this, view)
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }

    /**
     * Method to observe changes in view state from the ViewModel.
     */
    private fun observeViewState() {
        val viewStateEvent = viewModel.viewStateEvent
        viewStateEvent.observe(this) {
            renderViewState(it)
        }
    }

    /**
     * Method to render the view based on the current view state.
     * @param state BaseViewModel.ViewState?
     * The current view state to be rendered.
     */
    private fun renderViewState(state: BaseViewModel.ViewState?) {
        // A null state is handled like NONE: reset and hide the loader.
        if (state == null) {
            onViewStateReset()
            hideLoading()
            return
        }
        when (state.viewStateType) {
            ViewStateType.VERSION_MISMATCH -> {
                onViewStateReset()
                hideLoading()
                // Without an appUrl string the button reads OK and only closes the activity.
                val url = state.metaData?.get("appUrl") as? String

                dialogUtils.showAlertWithButton(
                    title = state.title,
                    message = state.message,
                    buttonText = if (url.isNullOrEmpty()) "OK" else "Update",
                    onPositiveClick = { _, _ ->
                        if (!url.isNullOrEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // The activity is finished whether or not a URL was opened, so the
                            // user cannot stay on this screen.
                            startActivity(intent)
                        }
                        this.finish()
                    }
                )
            }

            ViewStateType.FORCE_UPDATE -> {
                onViewStateReset()
                hideLoading()
                // Follows the same rule as VERSION_MISMATCH, with a different button label.
                val updateUrl = state.metaData?.get("appUrl") as? String
                dialogUtils.showAlertWithButton(
                    title = state.title,
                    message = state.message,
                    buttonText = if (updateUrl.isNullOrEmpty()) "OK" else "Update App",
                    onPositiveClick = { _, _ ->
                        if (!updateUrl.isNullOrEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
                            startActivity(intent)
                        }
                        this.finish()
                    }
                )
            }

            ViewStateType.SESSION_EXPIRED -> {
                onViewStateReset()
                hideLoading()
                dialogUtils.showAlertWithButton(
                    title = state.title,
                    message = state.message,
                    buttonText = "Login Again",
                    onPositiveClick = { _, _ ->
                        when (MBossSDK.appName) {
                            "MBOSS" -> {
                                startActivity(Intent(this, LoginActivity::class.java))
                                // Clears every activity in the task so back cannot return to
                                // screens from the expired session.
                                finishAffinity()
                            }
                            "MBOSS_MITRA" -> {
                                launchRetailerLanding()
                                // The host is notified after the landing screen is launched.
                                MBossSDK.mBossCommunicator.start()
                            }
                        }
                    }
                )
            }

            ViewStateType.LOADING -> {
                // Shows the loader without hiding an earlier one; showProgress decides whether a
                // second one stacks.
                onViewStateReset()
                showLoading(state.title, state.message)
            }

            // ERROR alone skips onViewStateReset, so subclass state survives an error.
            ViewStateType.ERROR -> {
                hideLoading()
                showError(state.title, state.message)
            }

            ViewStateType.NONE -> {
                onViewStateReset()
                hideLoading()
            }

            else -> {
                onViewStateReset()
                hideLoading()
            }
        }
    }

    open fun onViewStateReset() {
        // Optional reset logic
    }

    /**
     * Method to hide loading indicators.
     * Child activities may override this.
     */
    open fun hideLoading() {
        dialogUtils.dismissProgress()
    }

    /**
     * Method to show loading indicators with a specific message.
     * @param title String?
     * The title of the loading message.
     * @param message String?
     * The message to be displayed during loading.
     * Child activities may override this.
     */
    open fun showLoading(title: String?, message: String?) {
        dialogUtils.showProgress(title, message)
    }

    /**
     * Method to show an error message.
     * @param title String?
     * The title of the error message.
     * @param message String?
     * The error message to be displayed.
     * Child activities may override this.
     */
    open fun showError(title: String?, message: String?) {
        dialogUtils.showAlert(title, message)
    }

    /**
     * Method to launch the Retailer Landing page.
     * Chooses between the two landing activities based on the SDK setting.
     */
    private fun launchRetailerLanding() {
        // The landing activity lives in the host app and is resolved by name at runtime, so this
        // SDK does not need it at compile time.
        val activityName =
            if (MBossSDK.mpinEnabled) "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2"
            else "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivity"
        try {
            val intent = Intent(this, Class.forName(activityName))
            // CLEAR_TOP drops the screens above an existing landing instance instead of adding a
            // new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } catch (exception: ClassNotFoundException) {
            exception.printStackTrace()
        }
    }
}
