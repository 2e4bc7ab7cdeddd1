/*
 * Base activity that sets up a subclass's screen in a fixed order in onCreate. It turns the view
 * model's view-state events into a loading dialog, an error dialog or a hand-off through
 * KycReverificationSDK.communicator when the session expires. Subclasses supply the layout, view
 * model, views, observers and dependency injection. The shared appRouter drives fragment back
 * navigation, and its stack is cleared when the activity is destroyed.
 */
package com.zalmevex.reverification.ui.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.CocpEndUserVerificationSuccessFragment
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserDKYCCafFragment
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.EndUserEKYCCafFragment
import com.zalmevex.reverification.router.AppRouter
import com.zalmevex.reverification.ui.commons.fragments.SimReverificationSuccessFragment
import com.zalmevex.reverification.ui.dkyc.CreateCAFFragment
import com.zalmevex.reverification.util.DialogUtils
import com.zalmevex.reverification.util.QROCRScanner
import com.zalmevex.reverification.util.hideKeyboard
import timber.log.Timber

abstract class BaseActivity<T : BaseViewModel> : AppCompatActivity(), LifecycleOwner {

    private val TAG = "BASE_ACTIVITY"

    lateinit var appRouter: AppRouter
    lateinit var context: Context
    lateinit var viewModel: T

    /**
     * Null until onCreate assigns it, so the loading and error helpers below do nothing if called
     * earlier.
     */
    var dialogUtils: DialogUtils? = null
        private set

    protected abstract fun getLayoutResId(): Int
    protected abstract fun createViewModel(): T
    protected abstract fun initViews()
    protected abstract fun initObservers()
    abstract fun injectDependencies()

    private fun redirectToLogin(message: String?) {
        // A null message is sent on as an empty string.
        KycReverificationSDK.communicator.openModule(this, message ?: "")
    }

    private fun observeViewState() {
        viewModel.getViewStateEvent().observe(this) {
            // A null event, or any state type not listed, reaches the else branch and changes
            // nothing.
            when (it?.viewStateType) {
                BaseViewModel.ViewStateType.SUCCESS -> {
                    hideLoading()
                }

                BaseViewModel.ViewStateType.LOADING -> {
                    // The event's message is passed explicitly, so a null message shows no text
                    // rather than the default "Loading...".
                    showLoadingDialog(message = it.message)
                }

                BaseViewModel.ViewStateType.ERROR -> {
                    hideLoading()
                    // The title stays at its default "Error occurred.", and the event's code and
                    // this activity go to DialogUtils unchanged.
                    showErrorDialog(message = it.message, code = it.code, activity = this)
                }

                BaseViewModel.ViewStateType.SESSION_EXPIRED -> {
                    hideLoading()
                    redirectToLogin(it.message)
                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before context, appRouter and viewModel are assigned, so
        // injection code must not read those lateinit fields or it throws.
        injectDependencies() // Call injection first

        super.onCreate(savedInstanceState)

        setContentView(getLayoutResId())
        context = this
        appRouter = AppRouter(this)
        dialogUtils = DialogUtils(this)
        // viewModel must be set before observeViewState reads it.
        viewModel = createViewModel()
        observeViewState()
        registerBackStackListener()
        // Subclass setup runs only after the router, dialog helper and view model exist, so it may
        // use all three.
        initViews()
        initObservers()

        QROCRScanner.init()
    }

    override fun onBackPressed() {
        // The second container is checked only when the first holds no fragment.
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.D1) ?: supportFragmentManager.findFragmentById(R.id.C1)
        when (currentFragment) {
            is CreateCAFFragment, is EndUserEKYCCafFragment, is EndUserDKYCCafFragment -> showExitDialog()

            is SimReverificationSuccessFragment, is CocpEndUserVerificationSuccessFragment -> finish()

            else -> {
                // Pops through the router while entries remain; with an empty back stack the
                // default back handling runs instead.
                if (supportFragmentManager.backStackEntryCount != 0) {
                    appRouter.popFragment()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    public override fun onDestroy() {
        // The router stack is cleared before the framework tears the activity down.
        appRouter.clearStack()
        super.onDestroy()
    }

    // Hides the keyboard whenever the fragment back stack changes
    private fun registerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            try {
                // Failures, for example when no view has focus, are logged rather than allowed to
                // crash the listener.
                hideKeyboard(this, window.currentFocus)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    open fun showLoadingDialog(
        message: String? = "Loading...",
        title: String? = null
    ) {
        // The title defaults to null, so only the message is given unless a caller passes one.
        dialogUtils?.showProgressDialog(title, message)
    }

    open fun hideLoading() {
        dialogUtils?.dismissProgress()
    }

    open fun showErrorDialog(
        title: String? = "Error occurred.",
        message: String? = null,
        code: Int?,
        activity: FragmentActivity?
    ) {
        dialogUtils?.showMessageThenGoBack(title, message, code, activity)
    }

    open fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        // Because the dialog cannot be cancelled, only Yes, which finishes the activity, or No,
        // which closes the dialog, can dismiss it.
        builder.setMessage("Are you sure you want to exit?")
            .setCancelable(false)
            .setPositiveButton("Yes") { di, i -> finish() }
            .setNegativeButton("No") { dialogInterface, i -> dialogInterface.cancel() }

        val alert = builder.create()
        alert.show()
    }

    open fun showExitDialogWithMessage(message: String?) {
        val builder = AlertDialog.Builder(this)
        // Works like showExitDialog, but takes the caller's message and uses the Exit and Continue
        // labels.
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Exit") { dialogInterface, i -> finish() }
            .setNegativeButton("Continue") { dialogInterface, i -> dialogInterface.cancel() }

        val alert = builder.create()
        alert.show()
    }
}
