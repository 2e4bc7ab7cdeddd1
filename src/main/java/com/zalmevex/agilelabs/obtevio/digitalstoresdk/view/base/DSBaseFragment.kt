/*
 * Base for the SDK's fragments. onCreateView builds the view with createView, gets the view model
 * from createViewModel and subscribes to its viewStateEvent. onViewCreated then creates the dialog
 * helper and calls onViewBound and then initView. handleViewState turns each posted state into a
 * progress, error or session-expired dialog. resolveStatus maps a Status code to HTTP_STATUS and
 * runs the same session-timeout handling for "601".
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.base.Status
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.network.DSNetworkController
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity

/**
 * base class for all the fragments of this sdk
 * dialog view states are handled by default.
 * it contains show toast methods
 */
abstract class DSBaseFragment<T : DSBaseViewModel> : Fragment() {

    /**
     * Result of resolveStatus: SUCCESS for code "0", SESSION_TIME_OUT for "601", and ERROR for any
     * other code, including a null status.
     */
    enum class HTTP_STATUS {
        SUCCESS, SESSION_TIME_OUT, ERROR
    }

    lateinit var viewModel: T

    lateinit var networkController: DSNetworkController
    /**
     * Assigned only in onViewCreated, so hideLoading, showError and showLoading must not run
     * before that callback.
     */
    lateinit var dialogUtils: DSDialogUtils

    /**
     * Hook that runs before loading, on session expiry and on NONE or null states; it does nothing
     * unless a subclass overrides it.
     */
    open fun clearState() {
        // methods to clear the active vEvents
    }

    open fun hideLoading() {
        dialogUtils.dismissProgress()

    }

    protected abstract fun initView(view: View)

    /**
     * Receives the fragment's arguments bundle, not the saved state, and runs before initView.
     */
    protected open fun onViewBound(savedInstanceState: Bundle?, view: View) {

    }

    open fun showError(title: String?, message: String?) {
        dialogUtils.showOkDialog(title, message)
    }

    open fun showLoading(title: String?, message: String?) {
        dialogUtils.showProgress(title, message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.networkController = DSNetworkController()
        // The view model must be created before observeViewState reads it.
        val view = createView(inflater, container)
        viewModel = createViewModel()
        observeViewState()
        return view
    }

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View
    protected abstract fun createViewModel(): T

    override fun onDestroy() {
        try {
            // The communicator is notified on every destroy, and any exception it throws is
            // swallowed so super.onDestroy still runs.
            DigitalStoreSDK.communicator?.onClose()
        } catch (e: Exception) {
            // do nothing
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogUtils = DSDialogUtils(requireContext())
        this.onViewBound(arguments, view)
        this.initView(view)
    }

    private fun observeViewState() {
        this.viewModel.viewStateEvent.observe(viewLifecycleOwner, Observer(this::handleViewState))
    }

    private fun handleViewState(viewState: DSBaseViewModel.ViewState?) {
        // A null state falls to the else branch, which clears state and hides the progress dialog;
        // the ERROR branch hides loading but does not call clearState.
        when (viewState?.getViewStateType()) {
            DSBaseViewModel.ViewStateType.SESSION_EXPIRED -> {
                this.clearState()
                this.hideLoading()
                dialogUtils.showDialog(
                    viewState!!.getTitle(),
                    viewState.getMessage(),
                    "Login Again",
                    this::onLoginAgainClicked
                )
            }
            DSBaseViewModel.ViewStateType.LOADING -> {
                this.clearState()
                this.showLoading(viewState!!.getTitle(), viewState.getMessage())
            }
            DSBaseViewModel.ViewStateType.ERROR -> {
                this.hideLoading()
                this.showError(viewState!!.getTitle(), viewState.getMessage())
            }
            else -> {
                this.clearState()
                this.hideLoading()
            }
        }
    }

    private fun onLoginAgainClicked(dialog: DialogInterface, which: Int) {
        handleSessionTimeout()

    }

    private fun showErrorAndExit(message: String?) {
        dialogUtils.showDialog(
            "Error",
            message,
            "Ok",
            this::finishActivityOnClick
        )
    }


    private fun finishActivityOnClick(dialog: DialogInterface, which: Int) {
        activity?.finish()

    }

    private fun handleSessionTimeout() {
        // Only a DSHomeActivity host is finished, but the communicator hears of the expiry in
        // every case.
        if (activity is DSHomeActivity) {
            activity?.finish()
        }
        DigitalStoreSDK.communicator?.onSessionExpired()
    }


    fun showToast(msg: String?) {
        context?.apply {
            if (msg == null) {
                showDefaultToast()
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showMessage(msg: String?, exit: Boolean) {
        context?.apply {
            if (msg == null) {
                showDefaultToast()
            } else if (exit) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            } else {
                showErrorAndExit(msg)
            }
        }
    }

    fun showDefaultToast() {
        context?.apply {
            // The string is read through the activity, so the lookup yields null when the fragment
            // has no activity.
            Toast.makeText(this, activity?.resources?.getString(R.string.j), Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun resolveStatus(status: Status?): HTTP_STATUS {
        // With a null status both comparisons are false, so the method returns ERROR.
        if (status?.code == "0") {
            return HTTP_STATUS.SUCCESS
        } else if (status?.code == "601") {
            // This can finish the host activity before the caller sees SESSION_TIME_OUT.
            handleSessionTimeout()
            return HTTP_STATUS.SESSION_TIME_OUT
        }
        return HTTP_STATUS.ERROR
    }
}
