/*
 * Helpers for a retailer loan consent flow. They fetch the autofill loan status either through
 * GatewayNetworkController callbacks or through SharedLapuViewModel LiveData, store the time of
 * each completed check in SecurePreferences, and route every outcome to caller-supplied success or
 * failure lambdas. Status results are scanned for a pending consent record in a fixed lapu, mcash,
 * dthLapu order, and a found record opens the agreement dialog. Approval updates show a progress
 * dialog first, and callbacks that touch the UI run only while the activity is at least STARTED.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import android.content.DialogInterface
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.base.BaseResponseHandler
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillListResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillStatusResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillUpdateRequest
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.LoanStatusRequest
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.UpdateRecordRequest
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel

object RetailerLoanUtils {

    /**
     * Kept as a field but replaced with a new BaseResponseHandler at the start of each resource
     * handler, so nothing carries over from one call to the next.
     */
    private var responseHandler: BaseResponseHandler? = null

    enum class RECORDTYPE {
        MCASH,
        LAPU,
        DTH_LAPU
    }

    enum class STATUSTYPE {
        AUTO,
        NON_AUTO,
        NONE
    }

    enum class STATUS {
        ACTIVE,
        DIST_INIT
    }

    // --- Handles loan status resource LiveData updates ---
    private fun handleLoanStatusResource(
        activity: FragmentActivity,
        onSuccess: ((Any?) -> Unit)?,
        onFailure: ((Any?) -> Unit)?,
        resource: ResponseResource<*>
    ) {
        responseHandler = BaseResponseHandler()
        // handleStatus turns the resource's status and message into an HTTP_STATUS, and the
        // branches below pick the callback from that value.
        val status = responseHandler!!.handleStatus(activity, resource.status, resource.message)
        when (status) {
            BaseFragment.HTTP_STATUS.SUCCESS -> {
                // Store last checked timestamp
                SecurePreferences.getInstance().edit().putLong("loan_status_last_checked", System.currentTimeMillis())
                // A successful request still reports failure, with the resource message, when the
                // activity is below STARTED or the body is not a non-null AutofillListResponse.
                // This keeps success handlers from touching a stopped screen.
                if (isActivityStarted(activity) &&
                    ((resource.data as BaseResponse<*>?)?.body as AutofillListResponse?) != null
                ) {
                    onSuccess?.invoke(resource.data)
                } else {
                    onFailure?.invoke(resource.message)
                }
            }
            // Neither callback runs here and no timestamp is stored, so a caller waiting on this
            // LiveData gets no result for this emission.
            BaseFragment.HTTP_STATUS.SPECIAL_ERROR -> {
            }
            BaseFragment.HTTP_STATUS.ERROR -> {
                // Errors also record the check time, so the stored value marks any completed
                // attempt, not only successful ones.
                SecurePreferences.getInstance().edit().putLong("loan_status_last_checked", System.currentTimeMillis())
                onFailure?.invoke(resource.message)
            }
            else -> {
                // Any other status reports the localized unknown_error string instead of the
                // resource message.
                onFailure?.invoke(activity.getString(R.string.unknown_error))
            }
        }
    }

    // --- Handles approval LiveData updates ---
    private fun handleApprovalResource(
        activity: FragmentActivity,
        failure: (Any?) -> Unit,
        success: (Any?) -> Unit,
        resource: ResponseResource<*>
    ) {
        // The progress dialog is dismissed before the status is examined, so it closes on every
        // emission, including SPECIAL_ERROR, which invokes no callback.
        RetailerDialogUtils.dismissProgress()
        responseHandler = BaseResponseHandler()
        val status = responseHandler!!.handleStatus(activity, resource.status, resource.message)
        when (status) {
            BaseFragment.HTTP_STATUS.SUCCESS -> {
                // A SUCCESS status with null data is still reported as failure(null), because
                // success always needs a response object.
                val response = resource.data as BaseResponse<*>?
                if (response != null) {
                    success.invoke(response)
                } else {
                    failure.invoke(null)
                }
            }
            BaseFragment.HTTP_STATUS.SPECIAL_ERROR -> {
            }
            BaseFragment.HTTP_STATUS.ERROR -> {
                failure.invoke(resource.message)
            }
            else -> {
                failure.invoke(null)
            }
        }
    }

    // --- Shows agreement dialog ---
    internal fun showAgreementDialog(
        activity: FragmentActivity,
        response: AutofillListResponse,
        onDismiss: (() -> Unit)?
    ) {
        // The window is set to resize when the keyboard opens, so the dialog's content is not
        // covered by it.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val dialog = RetailerLoanAgreeDialogFragment.newInstance(response)
        // The listener is set on the fragment before show. showChangePermissionDialog and
        // showUpdateLoanConsentDialog set theirs after show.
        dialog.setDismissListener(RetailerLoanUtilsShowAgreementDialogClosure(onDismiss))
        dialog.show(activity.supportFragmentManager, "LoadAgreement")
    }

    // --- onDismiss callback ---
    private fun onAgreementDismissed(onDismiss: (() -> Unit)?, it: DialogInterface) {
        // Runs from showAgreementDialogForText's listener, after the fragment's own onDismiss has
        // been called.
        onDismiss?.invoke()
    }


    // --- Pending consent checks ---
    internal fun handleStatusResponse(
        response: AutofillStatusResponse,
        onFailure: ((Any?) -> Unit)?,
        onSuccess: (Any?) -> Unit
    ) {
        // Both "200" and "0" count as an OK code. The first record among lapu, mcash and dthLapu
        // with a non-null pending value wins, and onSuccess receives the whole responseObject. For
        // example, lapu.pending null and mcash.pending set leads to a single onSuccess call at the
        // mcash check.
        if (response.status.code == "200" || response.status.code == "0") {
            if (response.responseObject.consentRecordResponse.lapu?.pending != null) {
                onSuccess(response.responseObject)
                return
            }
            if (response.responseObject.consentRecordResponse.mcash?.pending != null) {
                onSuccess(response.responseObject)
                return
            }
            if (response.responseObject.consentRecordResponse.dthLapu?.pending != null) {
                onSuccess(response.responseObject)
                return
            }
        }
        // Reached for any other code, or for an OK code with no pending record; the status message
        // goes to onFailure.
        onFailure?.invoke(response.status.message)
    }

    internal fun handleBaseResponse(
        response: BaseResponse<*>,
        onFailure: ((Any?) -> Unit)?,
        onSuccess: (Any?) -> Unit
    ) {
        val status = response.status
        // Only the lapu check requires code "0"; the mcash and dthLapu checks below ignore the
        // status code. The body must be an AutofillListResponse or null, since the nullable cast
        // throws for any other type.
        if (status?.code == "0" && (response.body as AutofillListResponse?)?.consentRecordResponse?.lapu?.pending != null) {
            onSuccess(response.body!!)
            return
        }
        if ((response.body as AutofillListResponse?)?.consentRecordResponse?.mcash?.pending != null) {
            onSuccess(response.body!!)
            return
        }
        if ((response.body as AutofillListResponse?)?.consentRecordResponse?.dthLapu?.pending != null) {
            onSuccess(response.body!!)
            return
        }
        onFailure?.invoke(status?.message)
    }

    fun fromHtml(html: String?): Spanned {
        // On API 24 and later the flag-taking overload is used with legacy mode; older versions
        // use the single-argument form. Both results are asserted non-null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)!!
        } else {
            Html.fromHtml(html)!!
        }
    }

    fun getLoanStatus(
        activity: FragmentActivity?,
        isFirstCall: Boolean,
        onSuccess: ((Any?) -> Unit)?,
        onFailure: ((Any?) -> Unit)?
    ) {

        try {
            // Built from the current user identifier and isFirstCall, plus two fixed values passed
            // as they are.
            val request = LoanStatusRequest(
                BaseApp.getInstance().getUserIdentifier(),
                isFirstCall,
                "true",
                "MITRA"
            )
            val networkController = GatewayNetworkController()


            networkController.getAutofillStatus(
                request,
                object : OnwebServiceListener<Any?> {
                    override fun onSuccess(result: Any?) {
                        // Only an AutofillStatusResponse result is handled. Any other result type
                        // runs no callback and stores no timestamp.
                        when (result) {
                            is AutofillStatusResponse -> {
                                // Store last checked timestamp
                                SecurePreferences.getInstance().edit().putLong("loan_status_last_checked", System.currentTimeMillis())
                                // As in handleLoanStatusResource, a null or unstarted activity or
                                // a missing responseObject turns the result into failure with the
                                // status message.
                                if (activity != null && isActivityStarted(activity) && result.responseObject != null) {
                                    onSuccess?.invoke(result)
                                } else {
                                    onFailure?.invoke(result.status.message)
                                }
                            }
                        }
                    }

                    override fun onFailure(error: String?) {
                        // Network failures record the check time too, matching the ERROR branch of
                        // the LiveData path.
                        SecurePreferences.getInstance().edit().putLong("loan_status_last_checked", System.currentTimeMillis())
                        onFailure?.invoke(error)
                    }
                })
        } catch (e: Exception) {
            // Exceptions thrown while building or starting the request become unknown_error. With
            // a null activity the failure receives null.
            val error = activity?.getString(R.string.unknown_error)
            onFailure?.invoke(error)
        }
    }


    fun observeLoanStatus(
        activity: FragmentActivity?,
        lifeCycleOwner: LifecycleOwner,
        viewModel: SharedLapuViewModel,
        isFirstCall: Boolean,
        onSuccess: ((Any?) -> Unit)?,
        onFailure: ((Any?) -> Unit)?
    ) {
        // A null activity returns silently, and no callback ever runs.
        if (activity == null)
            return
        val request = LoanStatusRequest(
            BaseApp.getInstance().getUserIdentifier(),
            isFirstCall,
            "true",
            "MITRA"
        )
        // Each call creates a new observation bound to lifeCycleOwner. Every emission, including
        // repeated ones, goes through handleLoanStatusResource.
        viewModel.fetchAutofillLoanTransactions(request)
            .observe(lifeCycleOwner) { resource ->
                handleLoanStatusResource(activity, onSuccess, onFailure, resource as ResponseResource<*>)
            }
    }

    fun getRetailerLoanConsentStatus(
        activity: FragmentActivity?,
        isFirstCall: Boolean,
        onSuccess: ((Any) -> Unit)?
    ) {
        // The callback gets a Boolean. It is true when no consent is pending or the code is not
        // OK, and false when a pending record was found and the agreement dialog is about to open.
        getLoanStatus(
            activity,
            isFirstCall,
            { result ->

                val response = result as AutofillStatusResponse

                // The names are swapped on purpose in effect: handleStatusResponse's failure
                // (nothing pending) maps to onSuccess(true).
                handleStatusResponse(response,
                    // onFailure branch
                    onFailure = { _ ->
                        onSuccess?.invoke(true)
                    },
                    // onSuccess branch
                    onSuccess = { responseObject ->
                        val autofillListResponse = responseObject as AutofillListResponse
                        if (activity != null && isActivityStarted(activity)) {
                            // false is reported before the dialog is shown, and only while the
                            // activity is started. An unstarted activity gets no callback from
                            // this branch.
                            onSuccess?.invoke(false)
                            showAgreementDialog(
                                activity,
                                autofillListResponse,
                                onDismiss = {

                                }
                            )
                        }
                    }
                )
            },
            RetailerLoanUtilsGetRetailerLoanConsentStatusClosure2(onSuccess)
        )
    }

    fun getRetailerLoanConsentStatusGT2(
        activity: FragmentActivity?,
        lifeCycleOwner: LifecycleOwner,
        viewModel: SharedLapuViewModel,
        isFirstCall: Boolean,
        onResult: ((Any) -> Unit)?
    ) {
        // Same status request, but through the LiveData path, so handleLoanStatusResource's gating
        // and timestamp rules apply. onResult is wrapped for both outcomes; activity is passed
        // only to the success wrapper.
        observeLoanStatus(
            activity,
            lifeCycleOwner,
            viewModel,
            isFirstCall,
            onSuccess = RetailerLoanUtilsGetRetailerLoanConsentStatusGT2Closure(onResult, activity),
            onFailure = RetailerLoanUtilsGetRetailerLoanConsentStatusGT2Closure2(onResult)
        )
    }

    // --- Checks if activity has reached STARTED lifecycle state ---
    fun isActivityStarted(activity: FragmentActivity?): Boolean {
        // A null activity or lifecycle gives false; STARTED and RESUMED both give true.
        return activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) ?: false
    }

    // --- Handles 'sendApproval' logic ---
    fun sendApproval(
        activity: FragmentActivity?,
        updateRequest: AutofillUpdateRequest?,
        success: (Any?) -> Unit,
        failure: (Any?) -> Unit
    ) {
        // A null activity returns before any progress dialog or request, so neither callback runs.
        if (activity == null) return
            RetailerDialogUtils.showProgress(activity)
            val networkController = GatewayNetworkController()
            // updateRequest is passed to the controller as is, even when null.
            networkController.updateAutofillConsent(updateRequest, RetailerLoanUtilsSendApprovalClosure(success, failure))
    }

    // --- Handles 'sendApprovalWithViewModel' logic ---
    fun sendApprovalWithViewModel(
        activity: FragmentActivity?,
        lifeCycleOwner: LifecycleOwner,
        viewModel: SharedLapuViewModel,
        updateRequest: AutofillUpdateRequest,
        success: (Any?) -> Unit,
        failure: (Any?) -> Unit
    ) {
        // A null activity ends the call with no callback and no progress dialog.
        if (activity == null) return
            RetailerDialogUtils.showProgress(activity)
            // handleApprovalResource dismisses the progress dialog shown just above on each
            // emission of this LiveData.
            viewModel.sendApprovalAutoFill(updateRequest)
                .observe(lifeCycleOwner) { resource ->
                    handleApprovalResource(activity, failure, success, resource as ResponseResource<*>)
                }
    }

    // --- Shows change permission dialog ---
    fun showChangePermissionDialog(
        context: FragmentActivity,
        autofillUpdateRequest: AutofillUpdateRequest,
        title: String,
        onDismiss: (() -> Unit)?
    ) {
        val dialog = ChangeLoanPermissionsFragment.newInstance(autofillUpdateRequest, title)
        dialog.show(context.supportFragmentManager, "changeLoanPermission")
        // The listener is attached to the fragment after show has been called, not before.
        dialog.setOnDismissListener(RetailerLoanUtilsShowChangePermissionDialogClosure(onDismiss))
    }

    // --- Shows agreement dialog for text ---
    fun showAgreementDialogForText(
        context: FragmentActivity,
        text1: String?,
        text2: String?,
        text3: String?,
        onDismiss: (() -> Unit)? = null
    ) {
        context.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val consentFragmentDialog: DialogFragment =
            RetailerLoanAgreeDialogFragment.newInstanceWithTerms(text1, text2, text3)
        consentFragmentDialog.show(context.supportFragmentManager, "LoadAgreement")
        // Forces the show transaction to run now, so consentFragmentDialog.dialog is created and
        // can receive a listener on the next lines.
        context.supportFragmentManager.executePendingTransactions()
        val dialog = consentFragmentDialog.dialog
        if (dialog != null) {
            // This replaces the dialog's existing dismiss listener, so the fragment's own
            // onDismiss is called first to keep its handling before the caller's callback runs.
            dialog.setOnDismissListener {
                consentFragmentDialog.onDismiss(it)
                onAgreementDismissed(onDismiss, it)
            }
        }
    }

    // --- Shows update loan consent dialog ---
    fun showUpdateLoanConsentDialog(
        context: FragmentActivity,
        autofillUpdateRequest: AutofillUpdateRequest,
        text1: String?,
        text2: String?,
        onDismiss: (() -> Unit)?
    ) {
        val updateLoanConsentDialog =
            RetailerLoanUpdateFragment.newInstance(autofillUpdateRequest, text1, text2)
        // Uses the same fragment tag as showChangePermissionDialog.
        updateLoanConsentDialog.show(
            context.supportFragmentManager,
            "changeLoanPermission"
        )
        updateLoanConsentDialog.setOnDismissListener(RetailerLoanUtilsShowUpdateLoanConsentDialogClosure(onDismiss))
    }

    // --- Updates consent status in a mutable list ---
    fun updateConsentStatus(
        mutableList: MutableList<UpdateRecordRequest>?,
        text: String,
        isChecked: Boolean
    ) {
        if (mutableList != null) {
            // The lookup depends on UpdateRecordRequest equality with an instance built from text,
            // and indexOf finds only the first match. For example, list [A, B] with text matching
            // B gives index 1, and only B's status changes. A null list or no match changes
            // nothing.
            val indexOf = mutableList.indexOf(UpdateRecordRequest(text))
            if (indexOf >= 0) {
                mutableList[indexOf].status = isChecked
            }
        }
    }

    // --- Finds consent index ---
    fun findConsentIndex(
        consentList: MutableList<UpdateRecordRequest>?,
        recordType: String,
        success: (Any?) -> Unit)
    {
        // A null list gives a null index, and a missing record gives -1. In both cases success is
        // never called, and no failure callback exists to signal it.
        val indexOf = consentList?.indexOf(
            UpdateRecordRequest(recordType)
        )
        if (indexOf != null && indexOf >= 0) {
            success.invoke(indexOf)
        }
    }

}
