/*
 * Shows a confirmation dialog for one autofill limit update and sends the approval when the user
 * confirms. The dialog is created through newInstance, which packs the request and the old and new
 * limits into its arguments. onCreateView binds the views, gets the activity-scoped shared view
 * model, fills the texts from the arguments, and then wires the buttons. On confirm, an app-wide
 * flag picks the view-model path or the direct call. Success or failure both show a toast and
 * dismiss the dialog, and each dismissal is passed on to the registered OnDismissListener.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillUpdateRequest
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.RetailerLoanResponseVO
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory

/**
 * For Autofill Update
 * */
class RetailerLoanUpdateFragment : DialogFragment(), View.OnClickListener {
    private var messageView: TextView? = null
    private var detailView: TextView? = null
    private var confirmButton: AppCompatButton? = null
    private var cancelButton: AppCompatButton? = null
    /**
     * Notified from onDismiss, so it fires on cancel, on success and on error alike.
     */
    private var dismissListener: OnDismissListener? = null

    /**
     * Assigned in initLapuViewModel during onCreateView; only the flexible-consent branch of
     * sendApproval reads it.
     */
    private lateinit var lapuViewModel: SharedLapuViewModel

    /**
     * Stays null until fetchArguments runs in onCreateView.
     */
    private var request: AutofillUpdateRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before DialogFragment builds its dialog, or the
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.update_dialog_theme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The transparent window background lets the layout's own background show, and the fade
        // animation is set on the window attributes.
        if (dialog != null && dialog?.window!=null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            val params = dialog?.window?.attributes
            params?.windowAnimations = R.style.dialog_animation_fade
        }
        // Back presses cannot close the dialog, so it closes only through the buttons or after an
        // approval result.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_loan_update, container, false)
        if (dialog != null) {
            dialog?.setCanceledOnTouchOutside(false)
        }
        // initView must run before fetchArguments, which writes into the bound text views. The
        // view model must also exist before the listeners let confirm call sendApproval.
        initView(view)
        initLapuViewModel()
        fetchArguments()
        setListeners()
        return view
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        this.dismissListener = listener
    }

    private fun setListeners() {
        cancelButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
    }

    private fun initView(view: View) {
        messageView = view.findViewById(R.id.tv_info_message)
        detailView = view.findViewById(R.id.tv_info_detail)
        confirmButton = view.findViewById(R.id.btn_confirm)
        cancelButton = view.findViewById(R.id.btn_cancel)
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.btn_confirm -> {
                sendApproval()
            }
            R.id.btn_cancel -> {
                dismiss()
            }
        }

    }

    private fun fetchArguments() {
        // Throws if the fragment was created without arguments or without a request under
        // REQUEST_KEY, because both the !! and the cast to a non-null type fail on null.
        request = arguments!!.getSerializable(REQUEST_KEY) as AutofillUpdateRequest
        request?.let { updateRequest ->
            updateRequest.updateRecordRequests?.let {
                // Only the first record drives the texts; an empty list throws here.
                val record = it[0]
                // A true status selects the approved detail texts and false the disapproved ones.
                // The headline message is built the same way in both branches.
                if (record.status) {
                    val messageStr: String
                    val detailStr: String
                    // A missing old limit means a first-time limit. For example, newInstance(req,
                    // "5000", null) formats the new-limit message with the record's consentType
                    // and "5000", and the detail with "5000" only.
                    if (arguments?.getString(OLD_LIMIT_KEY) == null) {
                        messageStr = getString(R.string.retailer_loan_limit_approved_info_new_message).format(record.consentType, arguments?.getString(NEW_LIMIT_KEY))
                        detailStr = getString(R.string.retailer_loan_limit_approved_info_new_detail).format(arguments?.getString(NEW_LIMIT_KEY))
                    } else {
                        messageStr = getString(R.string.retailer_loan_limit_approved_info_message).format(record.consentType, arguments?.getString(NEW_LIMIT_KEY))
                        detailStr = getString(R.string.retailer_loan_limit_approved_info_detail).format(arguments?.getString(OLD_LIMIT_KEY), arguments?.getString(NEW_LIMIT_KEY))
                    }
                    messageView?.text = messageStr
                    detailView?.text = detailStr
                } else {
                    val messageStr: String
                    val detailStr: String
                    if (arguments?.getString(OLD_LIMIT_KEY) == null) {
                        messageStr = getString(R.string.retailer_loan_limit_approved_info_new_message).format(record.consentType, arguments?.getString(NEW_LIMIT_KEY))
                        detailStr = getString(R.string.retailer_loan_limit_disapproved_info_new_detail).format(record.consentType, arguments?.getString(NEW_LIMIT_KEY))
                    } else {
                        messageStr = getString(R.string.retailer_loan_limit_approved_info_message).format(record.consentType, arguments?.getString(NEW_LIMIT_KEY))
                        // Unlike the approved detail, which shows old then new limit, the
                        // disapproved detail formats the consentType with the old limit.
                        detailStr = getString(R.string.retailer_loan_limit_disapproved_info_detail).format(record.consentType, arguments?.getString(OLD_LIMIT_KEY))
                    }
                    messageView?.text = messageStr
                    detailView?.text = detailStr
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so the listener sees the dialog already closing.
        dismissListener?.onDismiss()
    }

    private fun sendApproval() {
        // Both paths end in a toast and a dismissal. The view-model path observes through
        // viewLifecycleOwner, so its callbacks are tied to this dialog's view.
        if (BaseApp.getInstance().isFlexibleLoanConsent) {
            // With a null request the flexible path does nothing; the direct path below still
            // passes the possibly null request.
            request?.let {
                RetailerLoanUtils.sendApprovalWithViewModel(
                    activity,
                    viewLifecycleOwner,
                    lapuViewModel,
                    it,
                    { response -> showResponseAndDismiss(response as BaseResponse<*>) },
                    {
                        // Skips both dismissal and toast if the fragment is no longer attached to
                        // an activity when the error arrives.
                        if (activity != null) {
                            this@RetailerLoanUpdateFragment.dismiss()
                            Toast.makeText(activity, it as String?, Toast.LENGTH_LONG).show()
                        }
                    })
            }
        } else {
            // The success result here is expected to be a RetailerLoanResponseVO; any other type
            // makes the cast throw.
            RetailerLoanUtils.sendApproval(activity, request, { showVerificationResultAndDismiss(it as RetailerLoanResponseVO) }, {
                if (activity != null) {
                    this@RetailerLoanUpdateFragment.dismiss()
                    Toast.makeText(activity, it as String?, Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    private fun showVerificationResultAndDismiss(retailerLoanResponseVO: RetailerLoanResponseVO) {
        if (activity != null) {
            Toast.makeText(
                activity,
                retailerLoanResponseVO.status?.message ?: getString(R.string.something_went_wrong_please_try_again),
                Toast.LENGTH_LONG
            ).show()
        }
        dismiss()
    }

    private fun initLapuViewModel(): SharedLapuViewModel {
        val networkModule = NetworkModule(requireActivity())
        val repository = LapuRepository(networkModule)
        val viewModelProviderFactory = LapuViewModelProviderFactory(repository)
        val viewModelOwner = requireActivity()
        // Scoping to the activity shares one SharedLapuViewModel with the activity's other
        // fragments. The factory and its repository are used only when no instance exists yet.
        lapuViewModel = ViewModelProvider(viewModelOwner, viewModelProviderFactory).get(SharedLapuViewModel::class.java)
        return lapuViewModel
    }

    private fun showResponseAndDismiss(response: BaseResponse<*>) {
        if (activity != null) {
            Toast.makeText(
                activity,
                response.status?.message ?: getString(R.string.something_went_wrong_please_try_again),
                Toast.LENGTH_LONG
            ).show()
        }
        dismiss()
    }


    companion object {
        /**
         * Both limits may be null. A null old limit later selects the new-limit texts in
         * fetchArguments.
         */
        fun newInstance(
            autofillUpdateRequest: AutofillUpdateRequest, newLimit: String?, oldLimit: String?
        ): RetailerLoanUpdateFragment {
            val bundle = Bundle().apply {
                putSerializable(REQUEST_KEY, autofillUpdateRequest)
                putString(OLD_LIMIT_KEY, oldLimit)
                putString(NEW_LIMIT_KEY, newLimit)
            }
            val fragment = RetailerLoanUpdateFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Argument keys shared by newInstance and fetchArguments; a key changed in one place must
         * change in both.
         */
        val REQUEST_KEY = "request"

        val OLD_LIMIT_KEY = "old_limit"

        val NEW_LIMIT_KEY = "new_limit"
    }
}
