/*
 * Shows a retailer's APB account ID, lets the user edit and resubmit it, and reports the server's
 * replies. initViews creates the gateway controller, binds the views and listeners, then fetches
 * the stored ID. Each fetch and update shows a progress dialog, which onDataReceived or
 * onErrorMessage dismisses. onDataReceived routes replies by type: a fetch fills and locks the
 * field, a successful update triggers a refetch, and other gateway replies are checked for token
 * errors. The field stays disabled and the submit button hidden until the edit link is tapped, and
 * the text watcher enables submit only for a 10-character trimmed entry.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO
import com.zalmevex.agilelabs.obtevio.myAccount.bean.FetchApbAccountDetailsRequest
import com.zalmevex.agilelabs.obtevio.myAccount.bean.FetchApbAccountDetailsResponse
import com.zalmevex.agilelabs.obtevio.myAccount.bean.UpdateApbAccountDetailsRequest
import com.zalmevex.agilelabs.obtevio.myAccount.bean.UpdateApbAccountsDetailsResponse
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RetailerApbAccountDetails : BaseFragment() {

    /**
     * Created in initViews; every network call uses a safe call on it, so a request made before
     * initViews sends nothing.
     */
    private var gatewayController: GatewayNetworkController? = null
    private var editLink: TextView? = null
    private var accountIdInput: TextInputEditText? = null
    private var submitButton: Button? = null
    private var accountIdLayout: TextInputLayout? = null

    /**
     * Attached in setListeners, so it also runs on the setText call in handleFetchResponse, though
     * the button is hidden right after a fetch.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // isNullOrBlank guards null and blank input; for "12345 67890" the trimmed length is 11,
        // so submit stays disabled.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Enable submit button only when the trimmed input has exactly 10 characters
            submitButton?.isEnabled = !s.isNullOrBlank() && s.trim().length == 10
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun getStatusContentId(): Int = R.id.generalContent
    override fun getLayoutResId(): Int = R.layout.fragment_retailer_apb_account_details
    override fun getActionButtonId(): Int = 0

    /**
     * Each failed request ends here, so the progress dialog shown before the request is dismissed
     * before the toast.
     */
    override fun onErrorMessage(message: String?) {
        RetailerDialogUtils.dismissProgress()
        Toast.makeText(
            requireActivity(),
            message ?: getString(R.string.err_something_went_wrong),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDataReceived(data: Any?) {
        RetailerDialogUtils.dismissProgress()

        // The two specific response types are tested first, so only other GatewayResponseVO values
        // reach the token check below.
        when (data) {
            is FetchApbAccountDetailsResponse -> handleFetchResponse(data)
            is UpdateApbAccountsDetailsResponse -> handleUpdateResponse(data)
            is GatewayResponseVO -> {
                val status = data.status?.status
                when {
                    // equals on a null status returns false, so a missing status falls through to
                    // the generic message toast.
                    status.equals("ERR_TOKEN_INVALID", ignoreCase = true) ||
                            status.equals("ERR_TOKEN_EXPIRED", ignoreCase = true) -> {
                        handleSessionExpired(data.status?.message)
                    }

                    else -> Toast.makeText(
                        requireActivity(),
                        data.status?.message ?: getString(R.string.err_something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> Toast.makeText(
                requireActivity(),
                getString(R.string.err_something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun handleFetchResponse(response: FetchApbAccountDetailsResponse) {
        // A fetch succeeds only with HTTP 200 and status code "0"; any other pair is treated as a
        // failed fetch.
        if (response.httpStatus == 200 && response.status?.status == "0") {
            val accountId = response.responseObject?.apbAccountId

            // A null or empty ID from a successful fetch clears the field instead of leaving old
            // text in place.
            if (!accountId.isNullOrEmpty()) {
                accountIdInput?.setText(response.responseObject?.apbAccountId)
            } else {
                accountIdInput?.text?.clear()
            }
        } else {
            // Fetch failed: clear the field and show the server message or a default one
            accountIdInput?.text?.clear()
            // A null, empty or whitespace-only server message falls back to the default fetch
            // error string.
            Toast.makeText(
                requireActivity(),
                response.status?.message?.takeIf { it.trim().isNotEmpty() }
                    ?: resources.getString(R.string.err_fetch_account_details),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Runs after both outcomes, returning the screen to read-only mode until the edit link is
        // tapped again.
        submitButton?.visibility = View.GONE
        accountIdInput?.isEnabled = false
        accountIdInput?.clearFocus()
    }

    private fun handleUpdateResponse(response: UpdateApbAccountsDetailsResponse) {
        // Unlike the fetch check, success here also needs the message to read "success" in any
        // letter case; otherwise the field stays editable and the submit button stays visible.
        if (response.httpStatus == 200 && response.status?.status == "0" &&
            response.status?.message?.equals("success", ignoreCase = true) == true
        ) {
            accountIdInput?.isEnabled = false
            submitButton?.visibility = View.GONE
            Toast.makeText(
                requireActivity(),
                getString(R.string.account_saved_successfully), Toast.LENGTH_SHORT
            ).show()
            // Reloads the saved ID from the server and, through handleFetchResponse, locks the
            // field again.
            fetchAccountDetails()
        } else {
            Toast.makeText(
                requireActivity(),
                response.status?.message ?: resources.getString(R.string.err_something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun initViews(rootView: View, layoutId: Bundle?) {
        gatewayController = GatewayNetworkController()
        gatewayController?.setCallbacks(activity, this)
        initView(rootView)
        setListeners()
        // The controller and views must exist before this first fetch, because its result writes
        // into accountIdInput.
        fetchAccountDetails()
    }

    private fun initView(rootView: View?) {
        editLink = rootView?.findViewById(R.id.tv_edit_acc)
        accountIdInput = rootView?.findViewById(R.id.et_account_Id)
        accountIdLayout = rootView?.findViewById(R.id.til_account_id)
        submitButton = rootView?.findViewById(R.id.btn_submit_account_id)
        // Hidden from the start; only the edit link click makes it visible.
        submitButton?.visibility = View.GONE
    }

    private fun setListeners() {
        accountIdInput?.addTextChangedListener(textWatcher)

        submitButton?.setOnClickListener {
            // Hides the keyboard before the progress dialog appears; the untrimmed field text is
            // what gets submitted.
            RetailerUtils.getInstance().hideKeyboardFromView(requireActivity(), view)
            updateAccountDetails(getAccountIdInput())
        }

        editLink?.setOnClickListener {
            // ADJUST_RESIZE makes the window resize when the keyboard opens for editing.
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            accountIdInput?.isEnabled = true
            accountIdInput?.requestFocus()
            // Places the cursor after the existing text, or at 0 when the text is null.
            accountIdInput?.setSelection(accountIdInput?.text?.length ?: 0)
            submitButton?.visibility = View.VISIBLE
        }
    }

    private fun fetchAccountDetails() {
        RetailerDialogUtils.showProgress(requireActivity())
        val request = FetchApbAccountDetailsRequest(
            BaseApp.getInstance().getUserIdentifier()
        )
        // The reply reaches onDataReceived or onErrorMessage, which dismiss the progress dialog
        // shown above.
        gatewayController?.fetchApbAccountDetails(request, this)
    }

    private fun updateAccountDetails(accountId: String) {
        RetailerDialogUtils.showProgress(requireActivity())
        val request = UpdateApbAccountDetailsRequest(
            BaseApp.getInstance().getUserIdentifier(),
            accountId
        )
        gatewayController?.updateApbAccountDetails(request, this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // view is null until the layout is created, so this refetches only after that point, each
        // time the page becomes visible.
        if (view != null && isVisibleToUser) {
            fetchAccountDetails()
        }
    }

    private fun getAccountIdInput(): String {
        // toString on a null Editable gives the string "null", not an empty string.
        return accountIdInput?.text.toString()
    }

}
