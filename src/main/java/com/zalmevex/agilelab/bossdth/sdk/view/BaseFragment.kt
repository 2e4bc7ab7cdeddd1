/*
 * Base for screens bound to a BaseViewModel. It inflates the subclass view, builds routers and
 * dialog helpers through CustomDIHandler, creates the view model, and turns each ViewState the
 * model emits into a progress dialog, an alert, an update prompt or a re-login flow. Setup runs in
 * a fixed order in onCreateView. onViewCreated then hands the arguments to onArgumentsReady before
 * calling initView. Rx observers made by createObserver record their Disposable so that onDestroy
 * can dispose them.
 */
package com.zalmevex.agilelab.bossdth.sdk.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.AppRouter
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.DialogUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.ResourceUtil
import com.zalmevex.agilelab.bossdth.sdk.utility.ValidationUtil
import com.zalmevex.agilelab.bossdth.sdk.view.login.LoginActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.Router
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseFragment<T : BaseViewModel> : Fragment() {

    /**
     * This and the other lateinit helpers are set in injectDependencies during onCreateView, and
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appRouter: AppRouter

    lateinit var navigationRouter: Router

    lateinit var dialogUtils: DialogUtils

    lateinit var resourceUtil: ResourceUtil
    /**
     * Filled by the observers from createObserver when they subscribe; each entry still active is
     * disposed in onDestroy.
     */
    private val disposables: ArrayList<Disposable> = ArrayList()

    protected val appUtils: AppUtils = AppUtils
    protected val validationUtil: ValidationUtil = ValidationUtil

    private var subscriptions: MutableList<Disposable> = mutableListOf()
    /**
     * Typed T, so subclasses reach their own view-model type without casting; set in
     * onCreateView.
     */
    lateinit var viewModel: T


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is created before dependencies are injected, so createView must not touch
        // appRouter, dialogUtils or resourceUtil.
        val view = createView(inflater, container)
        injectDependencies()
        // viewModel must be assigned before observeViewState reads it; swapping these lines would
        // throw on the lateinit access.
        viewModel = createViewModel()
        observeViewState()
        return view
    }

    private fun injectDependencies() {
        val customDIHandler = CustomDIHandler
        // Each cast needs the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        appRouter = customDIHandler.createAppRouter(activity as AppCompatActivity)
        // The navigation router is built from the appRouter created just above, so these two
        // assignments must stay in this order.
        navigationRouter = customDIHandler.createRouter(
            activity as AppCompatActivity,
            appRouter
        )
        dialogUtils = customDIHandler.createDialogUtils(activity as AppCompatActivity)
        resourceUtil = customDIHandler.getResourceUtil()
    }

    protected abstract fun createViewModel(): T
    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    open fun resetViewState() {}

    override fun onDestroy() {
        disposables.forEach {
            if (!it.isDisposed) it.dispose()
        }
        // The guard covers a fragment destroyed before onCreateView ran, where appRouter was never
        // set.
        if (::appRouter.isInitialized)
            appRouter.updateTitle()
        subscriptions.forEach {
            if (!it.isDisposed) it.dispose()
        }
        super.onDestroy()
    }

    protected abstract fun initView(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are handed to subclasses before initView, so initView can rely on state taken
        // from them.
        onArgumentsReady(arguments, view)
        initView(view)
    }

    protected open fun onArgumentsReady(arguments: Bundle?, view: View) {

    }

    protected fun createObserver(
        subscriberOnNext: (t: Any) -> Unit,
        subscriberOnError: (t: Throwable) -> Unit
    ): Observer<Any> {
        return object : Observer<Any> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // Keeping the Disposable ties the subscription to this fragment, and onDestroy
                // disposes it if it is still active.
                disposables.add(d)
            }

            override fun onNext(t: Any) {
                subscriberOnNext(t)
            }

            override fun onError(e: Throwable) {
                subscriberOnError(e)
            }

        }
    }

    protected fun navigateToHome() {
        // The host app's landing screen is looked up by class name
        val className = if (MBossSDK.mpinEnabled) "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2"
        else "com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivity"

        try {
            // The host screen is resolved at runtime. If the class is absent, the exception is
            // caught and printed and no navigation happens.
            val intent = Intent(requireActivity(), Class.forName(className))
            // If that screen is already in the task, the activities above it are finished instead
            // of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } catch (exception: ClassNotFoundException) {
            exception.printStackTrace()
        }
    }

    /**
     * The default title applies only when the argument is omitted. observeViewState passes
     * viewState.title explicitly, so an ERROR from postError arrives here with a null title.
     */
    open fun showError(title: String? = "Error occurred!", message: String? = null) {
        dialogUtils.showAlert(title, message)
    }

    open fun showLoading(title: String? = null, message: String? = null) {
        dialogUtils.showProgress(
            title,
            message
        )
    }

    open fun hideLoading() {
        dialogUtils.dismissProgress()
    }

    private fun observeViewState() {
        viewModel.viewStateEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer { viewState ->
            when (viewState?.viewStateType) {
                BaseViewModel.ViewStateType.NONE -> {
                    resetViewState()
                    hideLoading()
                }
                BaseViewModel.ViewStateType.SESSION_EXPIRED -> {
                    resetViewState()
                    hideLoading()
                    // The click depends on MBossSDK.appName. One value opens LoginActivity and
                    // clears the task with finishAffinity, and another goes home and restarts the
                    // communicator. Any other value does nothing further.
                    dialogUtils.showAlertWithButton(
                        title = viewState.title,
                        message = viewState.message,
                        buttonText = "Login Again",
                        onPositiveClick = { dialog, which ->
                            if (MBossSDK.appName == "MBOSS") {
                                val intent = Intent(activity, LoginActivity::class.java)
                                startActivity(intent)
                                activity?.finishAffinity()
                            } else if (MBossSDK.appName == "MBOSS_MITRA") {
                                navigateToHome()
                                MBossSDK.mBossCommunicator.start()
                            }
                        }
                    )
                }
                BaseViewModel.ViewStateType.VERSION_MISMATCH -> {
                    resetViewState()
                    hideLoading()
                    // A missing or non-String appUrl becomes null through the safe cast, so the
                    // button reads OK and the click only finishes the activity. A non-empty URL is
                    // opened first.
                    val url = viewState.metaData?.get("appUrl") as? String
                    dialogUtils.showAlertWithButton(
                        title = viewState.title,
                        message = viewState.message,
                        buttonText = if (url.isNullOrEmpty()) "OK" else "Update App",
                        onPositiveClick = { dialog, which ->
                            if (!url.isNullOrEmpty()) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                            activity?.finish()
                        }
                    )
                }
                BaseViewModel.ViewStateType.FORCE_UPDATE -> {
                    resetViewState()
                    hideLoading()
                    val url = viewState.metaData?.get("appUrl") as? String
                    dialogUtils.showAlertWithButton(
                        title = viewState.title,
                        message = viewState.message,
                        buttonText = if (url.isNullOrEmpty()) "OK" else "Update App",
                        onPositiveClick = { dialog, which ->
                            if (!url.isNullOrEmpty()) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                            activity?.finish()
                        }
                    )
                }
                BaseViewModel.ViewStateType.LOADING -> {
                    resetViewState()
                    // The progress dialog stays up until a later state other than LOADING hides
                    // it.
                    showLoading(viewState.title, viewState.message)
                }
                BaseViewModel.ViewStateType.ERROR -> {
                    hideLoading()
                    // equals on a nullable String returns false for null, so an untitled error
                    // takes the plain showError path.
                    if (viewState.title.equals("Authentication Failed.")) {
                        dialogUtils.showAlertWithButton(
                            title = viewState.title,
                            message = viewState.message,
                            buttonText = "OK",
                            onPositiveClick = { dialog, which ->
                                MBossSDK.mBossCommunicator.start()
                            }
                        )
                    } else {
                        showError(viewState.title, viewState.message)
                    }
                }
                else -> {
                    resetViewState()
                    hideLoading()
                }
            }
        })
    }
}
