/*
 * Shows a dialog that cannot be cancelled, in which the user switches loan consents on or off for
 * the MCASH, LAPU and DTH_LAPU records of an AutofillUpdateRequest passed in through the
 * arguments. onCreateView finds the views, loads the request, shows the switches for consent types
 * that findConsentIndex calls back for, and then attaches listeners. Each switch change is written
 * into the request's records. Submit sends the request through the activity-scoped
 * SharedLapuViewModel or through RetailerLoanUtils.sendApproval, chosen by an app-wide flag. Each
 * result or error closes the dialog, and each close notifies the optional dismiss listener.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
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

class ChangeLoanPermissionsFragment : DialogFragment(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener {

    private var titleView: TextView? = null
    private var lapuSwitch: SwitchCompat? = null
    private var mcashSwitch: SwitchCompat? = null
    private var dthLapuSwitch: SwitchCompat? = null
    private var submitButton: AppCompatButton? = null
    private var closeButton: AppCompatButton? = null

    /**
     * Read from the arguments in fetchArguments; the switches edit its updateRecordRequests, and
     * submit sends it.
     */
    private var request: AutofillUpdateRequest? = null
    private var dismissListener: OnDismissListener? = null
    private lateinit var lapuViewModel: SharedLapuViewModel


    private var title: String? = ""


    /**
     * Shows the status message, or a generic one when status or its message is null, and then
     * closes the dialog. The toast is skipped when the fragment has no activity, but dismiss still
     * runs.
     */
    private fun handleLoanResponse(vo: RetailerLoanResponseVO) {
        if (activity != null) {
            val message =
                vo.status?.message ?: getString(
                    R.string.something_went_wrong_message
                )
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
        dismiss()
    }

    /**
     * Same handling as handleLoanResponse, but for the BaseResponse that the view-model path
     * delivers.
     */
    private fun handleBaseResponse(response: BaseResponse<*>) {
        if (activity != null) {
            val message =
                response.status?.message ?: getString(
                    R.string.something_went_wrong_message
                )
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
        dismiss()
    }

    private fun initLapuViewModel() {
        val apiService = NetworkModule(requireActivity())
        val repository = LapuRepository(apiService)
        val factory = LapuViewModelProviderFactory(repository)
        // Scoping to the activity makes ViewModelProvider return the SharedLapuViewModel that the
        // activity already holds, if there is one, so the factory built here is used only when
        // none exists yet.
        lapuViewModel = ViewModelProvider(
            requireActivity(), factory
        )[SharedLapuViewModel::class.java]
    }

    /**
     * The view-model path runs only when request is non-null and observes with viewLifecycleOwner;
     * the other path passes request as it is. On error, both paths dismiss and show a toast only
     * while an activity is attached.
     */
    private fun submitLoanApproval() {
        if (BaseApp.getInstance().isLoanViewModelFlowEnabled()) {
            request?.let { request ->
                RetailerLoanUtils.sendApprovalWithViewModel(
                    activity,
                    viewLifecycleOwner,
                    lapuViewModel,
                    request,
                    { responseVO -> handleBaseResponse(responseVO as BaseResponse<*>) },
                    { errorMessage ->
                        if (activity != null) {
                            dismiss()
                            Toast.makeText(activity, errorMessage as String?, Toast.LENGTH_LONG).show()
                        }
                    }
                )
            }
        } else {
            RetailerLoanUtils.sendApproval(activity, request, { responseVO ->
                handleLoanResponse(
                    responseVO as RetailerLoanResponseVO
                )
            }, { errorMessage ->
                if (activity != null) {
                    dismiss()
                    Toast.makeText(activity, errorMessage as String?, Toast.LENGTH_LONG).show()
                }
            }
            )
        }
    }

    /**
     * Attached after fetchArguments, so onCheckedChanged only runs once request has been loaded.
     */
    private fun setListeners() {
        lapuSwitch?.setOnCheckedChangeListener(this)
        mcashSwitch?.setOnCheckedChangeListener(this)
        dthLapuSwitch?.setOnCheckedChangeListener(this)
        submitButton?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
    }

    /**
     * Depends on initView having run, because it writes into titleView and the switches.
     */
    private fun fetchArguments() {
        // title becomes an empty string when the argument is absent.
        title = arguments?.getString(ARG_TITLE, "")
        titleView?.setText(title)
        val request =
            arguments!!.getSerializable(ARG_REQUEST) as AutofillUpdateRequest
        this.request = request

        if (request != null) {
            // A switch is made visible only inside the findConsentIndex callback for its type. For
            // example, records holding only LAPU and MCASH entries leave the DTH_LAPU switch
            // untouched.
            RetailerLoanUtils.findConsentIndex(request.updateRecordRequests, "MCASH",
                { _ -> mcashSwitch?.setVisibility(View.VISIBLE) })
            RetailerLoanUtils.findConsentIndex(request.updateRecordRequests, "LAPU",
                { _ -> lapuSwitch?.setVisibility(View.VISIBLE) })
            RetailerLoanUtils.findConsentIndex(request.updateRecordRequests, "DTH_LAPU",
                { _ -> dthLapuSwitch?.setVisibility(View.VISIBLE) })
        }
    }

    private fun initView(v: View) {
        lapuSwitch = v.findViewById(R.id.lapu_switch)
        mcashSwitch = v.findViewById(R.id.mcash_switch)
        dthLapuSwitch = v.findViewById(R.id.dth_lapu_switch)
        submitButton = v.findViewById(R.id.button)
        closeButton = v.findViewById(R.id.closeButton)
        titleView = v.findViewById(R.id.title_view)
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    /**
     * Makes the window background fully transparent, applies the loan animation style and blocks
     * cancelling. Together with setCanceledOnTouchOutside(false), this means neither the back key
     * nor an outside tap closes the dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
            val attrs = dialog!!.window?.attributes
            attrs?.windowAnimations = R.style.LoanDialogAnimation
        }
        dialog?.setCancelable(false)
    }

    /**
     * Maps the switch id to its consent type and passes the new state to updateConsentStatus with
     * the request's records, so the request that is submitted matches the switches.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
            R.id.mcash_switch -> RetailerLoanUtils.updateConsentStatus(
                request?.updateRecordRequests,
                "MCASH",
                isChecked
            )

            R.id.lapu_switch -> RetailerLoanUtils.updateConsentStatus(
                request?.updateRecordRequests,
                "LAPU",
                isChecked
            )

            R.id.dth_lapu_switch -> RetailerLoanUtils.updateConsentStatus(
                request?.updateRecordRequests,
                "DTH_LAPU",
                isChecked
            )

            else -> {}
        }
    }

    /**
     * Submit goes ahead when at least one switch is checked. With LAPU and MCASH off and DTH_LAPU
     * on, the nested checks fall through to submitLoanApproval. With all three off, a toast is
     * shown and nothing is sent.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button -> {
                val lapuSwitch = lapuSwitch
                val mcashSwitch = mcashSwitch

                if (lapuSwitch == null || mcashSwitch == null) {
                    return
                }

                if (!lapuSwitch.isChecked) {
                    if (!mcashSwitch.isChecked) {
                        if (!dthLapuSwitch!!.isChecked) {
                            Toast.makeText(
                                activity,
                                "Please select at least one consent.",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                }
                submitLoanApproval()
            }

            R.id.closeButton -> dismiss()
        }
    }

    /**
     * setStyle must run before the dialog is created, which is why it sits in onCreate rather than
     * in later callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.LoanPermissionsDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.update_loan_permissions_view, parent, false)
        dialog?.setCanceledOnTouchOutside(false)
        initLapuViewModel()
        initView(v)
        fetchArguments()
        setListeners()
        return v
    }

    /**
     * Runs for every close, including those after a response or an error, so the listener hears
     * about each one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    /**
     * newInstance stores the request with putSerializable, so AutofillUpdateRequest must be
     * Serializable; fetchArguments reads both values back with the same keys.
     */
    companion object {
        private val ARG_REQUEST = "request"
        private val ARG_TITLE = "TITLE"

        fun newInstance(
            request: AutofillUpdateRequest,
            title: String
        ): ChangeLoanPermissionsFragment {
            val args = Bundle()
            args.putSerializable(requestKey(), request)
            args.putString(titleKey(), title)
            val fragment = ChangeLoanPermissionsFragment()
            fragment.setArguments(args)
            return fragment
        }

        fun requestKey(): String {
            return ARG_REQUEST
        }

        fun titleKey(): String {
            return ARG_TITLE
        }
    }
}
