/*
 * Base for bottom sheet fragments whose subclasses supply the content view, view model and view
 * setup. onCreateView builds the content, the dialog helper and the view model, then subscribes to
 * the view model's state events, which drive a progress dialog, an error message or, on session
 * expiry, a hand-off to the SDK communicator. onStart widens the sheet to full width, and
 * onViewCreated hands the view to initView.
 */
package com.zalmevex.reverification.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.R
import com.zalmevex.reverification.ui.base.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T : BaseViewModel> : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView from createViewModel; its declared type is BaseViewModel rather
     * than T.
     */
    lateinit var viewModel: BaseViewModel

    private lateinit var dialogUtils: BMDDialogUtils

    protected abstract fun createViewModel(): BaseViewModel

    protected abstract fun initView(view: View?)

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    private fun observeViewState() {
        // Tied to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel.getViewStateEvent().observe(
            viewLifecycleOwner, Observer { operationState : BaseViewModel.ViewState? ->
                operationState?.viewStateType?.run {
                    when(this) {
                        BaseViewModel.ViewStateType.LOADING -> {
                            showLoading(operationState.message)
                        }
                        BaseViewModel.ViewStateType.ERROR -> {
                            hideProgress()
                            showError(operationState.message)
                        }
                        BaseViewModel.ViewStateType.SUCCESS -> {
                            hideProgress()
                        }
                        BaseViewModel.ViewStateType.SESSION_EXPIRED -> {
                            hideProgress()
                            KycReverificationSDK.communicator.openModule(requireActivity(),
                                operationState.message ?: "session expired")
                        }
                        else -> {
                        }
                    }
                } ?: throw NotImplementedError()
            }
        )
    }

    open fun showError(title: String? = "Error occurred!", message: String? = null) {
        dialogUtils.showMessage(title, message)
    }

    open fun showLoading(title: String? = "Loading...", message: String? = null) {
        dialogUtils.showProgress(title, message)
    }

    open fun hideProgress() {
        dialogUtils.dismissProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // Removes the dialog's title bar; requesting a window feature must happen before the
        // dialog's content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = this.createContentView(inflater, container)
        // The as cast throws if the fragment is not attached to an AppCompatActivity.
        dialogUtils = BMDDialogUtils(this.activity as AppCompatActivity)
        viewModel = this.createViewModel()
        observeViewState()
        val mDialog = dialog
        mDialog?.setCanceledOnTouchOutside(false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Full width and content height, set on every start.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after onCreateView has already set viewModel and dialogUtils.
        initView(view)
    }
}
