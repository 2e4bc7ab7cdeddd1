/*
 * Shows a full-screen dialog that either displays loan terms or collects a retailer's loan
 * consents. The mode depends on the arguments. newInstanceWithTerms gives a terms-only screen.
 * newInstance gives a consent flow, where each pending LAPU, MCASH and DTH_LAPU consent is sorted
 * into an AUTO or NON_AUTO group in consentMap. NON_AUTO consents are shown together as checkbox
 * rows and sent first through sendApproval. AUTO consents are then shown one at a time, each
 * adding a record to autoApproveRequests, and the batch is sent through sendAutoApproval once
 * consentMap is empty. Each send uses either the shared view model or a callback path, chosen by a
 * BaseApp flag, and a string tag on rightIcon records which screen the btn_close handler returns
 * to.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository
import com.zalmevex.agilelabs.obtevio.databinding.FragmentRetailerLoanBinding
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillListResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillUpdateRequest
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.ConsentRecordResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.Lapu
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.UpdateRecordRequest
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.RetailerLoanResponseVO
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory

class RetailerLoanAgreeDialogFragment : DialogFragment(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Consent payload from the "list_consent" argument, null in terms-only mode; the auto-record
     * builders also read headings, descriptions and numbers from it.
     */
    private var autofillListResponse: AutofillListResponse? = null
    /**
     * Request used by both send methods. It is built at the end of fetchArguments, and its record
     * list is replaced with updateRecordRequests or autoApproveRequests just before each send.
     */
    private var autofillUpdateRequest: AutofillUpdateRequest? = null
    /**
     * Taken from the consent payload; in terms-only mode it stays null, so the request is built
     * with a null value.
     */
    private var distMsisdn: String? = null
    private var isTermsOnly = false
    private var dismissListener: OnDismissListener? = null
    /**
     * Auto-approve records, one appended each time an AUTO type is shown; they accumulate across
     * steps and are sent together by sendAutoApproval.
     */
    private val autoApproveRequests: ArrayList<UpdateRecordRequest> by lazy { ArrayList() }
    /**
     * Non-auto records, one per shown row, created with status false and then changed by the row
     * checkboxes through onCheckedChanged.
     */
    private lateinit var updateRecordRequests: ArrayList<UpdateRecordRequest>
    private lateinit var lapuViewModel: SharedLapuViewModel
    private var binding: FragmentRetailerLoanBinding? = null
    /**
     * Maps a status-type name (AUTO or NON_AUTO) to comma-joined consent types. Assigned only in
     * processConsentResponse and emptied as groups are handled, so an empty map means nothing is
     * left to show.
     */
    private lateinit var consentMap: HashMap<String, String>
    private var statusView: TextView? = null

    /**
     * Non-null view binding, valid only between onCreateView and onDestroyView; the !! throws
     * outside that window.
     */
    private val requireBinding get() = binding!!

    fun setDismissListener(listener: OnDismissListener) {
        this.dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, then the registered listener, if any, is told for every
        // way the dialog closes.
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the window background to transparent so only the inflated layout shows, and sets
        // the window animation style.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp = attributes
            wlp?.windowAnimations = R.style.hide_dialog_animation
        }
        // With setCanceledOnTouchOutside(false) in onCreateView, back presses and outside taps are
        // ignored, so the dialog closes only through the dismiss calls in this class.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Loan_FullScreen_Dialog)
        // Created before the view exists so the row builders and checkbox callbacks always have a
        // list to add to or update.
        updateRecordRequests = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be inflated first because every helper reads requireBinding, and the
        // view model is obtained before fetchArguments, whose consent path can lead to a send.
        binding = FragmentRetailerLoanBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        initViewModel()
        bindClickListeners()
        setupTermsLink()
        fetchArguments()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point requireBinding throws, so no helper may run once the view is destroyed.
        binding = null
    }

    /**
     * Turns the checkbox text from offset 11 to the end into an underlined link; the string needs
     * at least 11 characters, or setSpan throws. Tapping the link opens the main layout and tags
     * rightIcon so that closing returns to the non-auto list.
     */
    private fun setupTermsLink() {
        val message = getString(R.string.approve_pending_msg)
        val ss = SpannableString(message)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Drops the click that the checkbox has already posted for this tap, so following
                // the link does not also toggle the box.
                widget.cancelPendingInputEvents()
                requireBinding.rightIcon.tag = "APPROVE_PENDING"
                showMainLayout()
            }
        }
        ss.setSpan(clickableSpan, 11, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), 11, ss.length, 0)
        requireBinding.checkBox.text = ss
        // Without a LinkMovementMethod, the span's onClick would never receive taps.
        requireBinding.checkBox.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initViewModel(): SharedLapuViewModel {
        val networkModule = NetworkModule(requireActivity())
        val repo = LapuRepository(networkModule)
        val factory = LapuViewModelProviderFactory(repo)
        // Scoped to the activity, so other screens of the same activity asking for
        // SharedLapuViewModel get the same instance; the factory supplies the repository.
        lapuViewModel = ViewModelProvider(requireActivity(), factory).get(SharedLapuViewModel::class.java)
        return lapuViewModel
    }

    /**
     * This fragment is the only listener; onCheckedChanged and onClick dispatch on the view id.
     */
    private fun bindClickListeners() {
        requireBinding.firstCheckBox.setOnCheckedChangeListener(this)
        requireBinding.thirdCheckBox.setOnCheckedChangeListener(this)
        requireBinding.checkBox.setOnCheckedChangeListener(this)
        requireBinding.secondCheckBox.setOnCheckedChangeListener(this)
        requireBinding.primaryButton.setOnClickListener(this)
        requireBinding.tertiaryButton.setOnClickListener(this)
        requireBinding.rightIcon.setOnClickListener(this)
        requireBinding.secondaryButton.setOnClickListener(this)
        requireBinding.leftIcon.setOnClickListener(this)
    }

    private fun fetchArguments() {
        // Consent mode when "list_consent" is present; otherwise the three term strings are read
        // and the terms-only screen is built.
        if (requireArguments().containsKey("list_consent")) {
            autofillListResponse = arguments?.getSerializable("list_consent") as AutofillListResponse
            autofillListResponse?.let { response ->
                distMsisdn = response.distMsisdn
                // Runs only when the payload deserialised to a non-null object.
                processConsentResponse()
            }
        } else {
            val lapuTerms = arguments?.getString("laputerms")
            val mcashTerms = arguments?.getString("mcashterms")
            val dthTerms = arguments?.getString("dthterms")
            isTermsOnly = true
            requireBinding.contentGroup.visibility = View.GONE
            // In terms-only mode the TERMS tag matches no return case in the btn_close handler, so
            // closing dismisses the dialog.
            requireBinding.rightIcon.tag = "TERMS"
            setTermsText(lapuTerms, mcashTerms, dthTerms)
            // Switches to the main layout at full height after a 300 ms delay.
            Handler().postDelayed({ showMainLayout() }, 300)
        }
        // Built in both modes, from the user identifier and whatever distMsisdn holds by now.
        autofillUpdateRequest = AutofillUpdateRequest(BaseApp.getInstance().getUserIdentifier(), distMsisdn)
    }

    private fun processConsentResponse() {
        // NON_AUTO takes priority. When both groups exist, the non-auto rows are shown now and
        // AUTO stays in consentMap until sendApproval succeeds. A response with neither group, for
        // example every pending status already acknowledged, closes the dialog at once.
        autofillListResponse?.let { response ->
            val consentResponse = response.consentRecordResponse
            consentMap = buildConsentMap(consentResponse)
            if (consentMap.containsKey("NON_AUTO")) {
                addNonAutoRows(response.consentRecordResponse)
                setTermsText(response.lapuTc, response.mcashTc, response.dthTc)
            } else if (consentMap.containsKey("AUTO")) {
                setTermsText(response.lapuTc, response.mcashTc, response.dthTc)
                processAutoConsent(consentMap)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    // Groups the pending consent types (LAPU, MCASH, DTH_LAPU) by the status type of each.
    private fun buildConsentMap(consentResponse: ConsentRecordResponse): HashMap<String, String> {
        // Example: LAPU AUTO_APPROVE_PENDING, MCASH FIRST_AUTO_APPROVE_ACKD and DTH_LAPU with any
        // other status give {AUTO=LAPU, NON_AUTO=DTH_LAPU}; MCASH maps to NONE and is left out.
        val consentMap = HashMap<String, String>()

        // Types without a pending status are skipped, and the order of these three calls sets the
        // order of types inside each group.
        consentResponse.lapu?.pending?.status?.let { putConsentStatus(consentMap, toStatusType(it).name, "LAPU") }
        consentResponse.mcash?.pending?.status?.let { putConsentStatus(consentMap, toStatusType(it).name, "MCASH") }
        consentResponse.dthLapu?.pending?.status?.let { putConsentStatus(consentMap, toStatusType(it).name, "DTH_LAPU") }

        return consentMap
    }

    private fun putConsentStatus(consentMap: HashMap<String, String>, status: String, consents: String) {
        // An existing group gets the type appended after a comma. Otherwise a new group is
        // started, except for NONE, so no NONE key is ever created to append to.
        if (consentMap.containsKey(status)) {
            val existingConsents = consentMap[status]
            consentMap[status] = "$existingConsents,$consents"
        } else {
            if (status != RetailerLoanUtils.STATUSTYPE.NONE.name) {
                consentMap[status] = consents
            }
        }
    }

    private fun processAutoConsent(consentMap: HashMap<String, String>) {
        // The AUTO key must exist, or the !! throws; callers reach this only after checking
        // consentMap for AUTO or finding it non-empty once NON_AUTO is gone.
        val types = ArrayList<String?>(consentMap["AUTO"]!!.split(",").toTypedArray().toList())
        if (types.isEmpty()) {
            consentMap.remove("AUTO")
            return
        }

        // Shows detailsGroup and hides the consent rows and contentGroup before the next type is
        // filled in.
        setLoadingState(true)

        Handler().postDelayed({
            // The next type is prepared after a 300 ms delay.
            processAutoConsentType(types, consentMap)
        }, 300)
    }

    // Shows the first pending auto-approve consent and keeps the remaining ones in the map.
    private fun processAutoConsentType(types: ArrayList<String?>, consentMap: HashMap<String, String>) {
        // Example: types [LAPU, MCASH] shows the LAPU record, then stores AUTO=MCASH. The next
        // btn_proceed shows MCASH and removes AUTO, and the one after that finds consentMap empty
        // and sends both records.
        when (types[0]) {
            "LAPU" -> addLapuAutoRecord(autofillListResponse?.consentRecordResponse)
            "MCASH" -> addMcashAutoRecord(autofillListResponse?.consentRecordResponse)
            "DTH_LAPU" -> addDthLapuAutoRecord(autofillListResponse?.consentRecordResponse)
        }

        types.removeAt(0)
        if (types.isNotEmpty()) {
            val consent = TextUtils.join(",", types)
            consentMap["AUTO"] = consent
        } else {
            consentMap.remove("AUTO")
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        // True shows only detailsGroup among these groups; false swaps detailsGroup for
        // contentGroup and leaves the row groups as they are.
        if (isLoading) {
            requireBinding.detailsGroup.visibility = View.VISIBLE
            requireBinding.contentGroup.visibility = View.GONE
            requireBinding.summaryGroup.visibility = View.GONE
            requireBinding.spacerView.visibility = View.GONE
            requireBinding.errorGroup.visibility = View.GONE
        } else {
            requireBinding.detailsGroup.visibility = View.GONE
            requireBinding.contentGroup.visibility = View.VISIBLE
        }
    }

    private fun addNonAutoRows(consentResponse: ConsentRecordResponse) {
        // Every type listed here has a non-null object in the response, because buildConsentMap
        // lists a type only after reading its pending status; the !! calls below rely on this.
        val types = consentMap["NON_AUTO"]!!.split(",").toTypedArray()
        setPopupText(autofillListResponse?.popupHeading, autofillListResponse?.popupDescription)
        // Makes contentGroup visible before the rows inside it are shown.
        setLoadingState(false)

        for (type in types) {
            when (type) {
                "LAPU" -> addLapuRow(consentResponse.lapu!!)
                "MCASH" -> addMcashRow(consentResponse.mcash!!)
                "DTH_LAPU" -> addDthLapuRow(consentResponse.dthLapu!!)
            }
        }
    }

    private fun setPopupText(heading: String?, description: String?) {
        // Falls back to the built-in heading and description when the payload leaves them null.
        requireBinding.titleText.text = heading ?: getString(R.string.consent_check_heading)
        requireBinding.subtitleText.text = description ?: getString(R.string.consent_chk_desc)
    }

    private fun addLapuRow(lapu: Lapu) {
        // Each row builder shows its own group, formats the pending amount into the shared offer
        // string, and adds an unchecked record that its checkbox later toggles.
        requireBinding.summaryGroup.visibility = View.VISIBLE
        requireBinding.amountText.text = String.format(getString(R.string.offer_amount_text), lapu.pending?.amount)
        updateRecordRequests.add(UpdateRecordRequest("LAPU", false, lapu.distMsisdn))
    }

    private fun addMcashRow(mcash: Lapu) {
        requireBinding.spacerView.visibility = View.VISIBLE
        requireBinding.infoText.text = String.format(getString(R.string.offer_amount_text), mcash.pending?.amount)
        updateRecordRequests.add(UpdateRecordRequest("MCASH", false, mcash.distMsisdn))
    }

    private fun addDthLapuRow(dthLapu: Lapu) {
        requireBinding.errorGroup.visibility = View.VISIBLE
        requireBinding.balanceText.text = String.format(getString(R.string.offer_amount_text), dthLapu.pending?.amount)
        updateRecordRequests.add(UpdateRecordRequest("DTH_LAPU", false, dthLapu.distMsisdn))
    }

    private fun setTermsText(lapuTerms: String?, mcashTerms: String?, dthTerms: String?) {
        // Shows the first terms present, in the order lapu, mcash, dth.
        if (lapuTerms == null) requireBinding.submitButton.visibility = View.GONE
        if (mcashTerms == null) requireBinding.cancelButton.visibility = View.GONE
        if (dthTerms == null) requireBinding.confirmButton.visibility = View.GONE
        // The terms button of the text shown first is marked selected, so the selection matches
        // the note text.
        if (lapuTerms != null) {
            requireBinding.noteText.text = RetailerLoanUtils.fromHtml(lapuTerms)
            requireBinding.submitButton.isSelected = true
        } else if (mcashTerms != null) {
            requireBinding.noteText.text = RetailerLoanUtils.fromHtml(mcashTerms)
            requireBinding.cancelButton.isSelected = true
        } else {
            requireBinding.noteText.text = RetailerLoanUtils.fromHtml(dthTerms)
            requireBinding.confirmButton.isSelected = true
        }

        // Added once per setTermsText call; a newly checked terms button swaps the note text, and
        // uncheck events are ignored.
        requireBinding.toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.lapu_terms -> requireBinding.noteText.text = RetailerLoanUtils.fromHtml(lapuTerms)
                    R.id.mcash_terms -> requireBinding.noteText.text = RetailerLoanUtils.fromHtml(mcashTerms)
                    R.id.dth_terms -> requireBinding.noteText.text = RetailerLoanUtils.fromHtml(dthTerms)
                }
            }
        }
    }

    private fun resizeDialog(isFullHeight: Boolean) {
        // Example on a 1080 x 2340 screen: full height gives 1080 x 2269 (2340 x 0.97 truncated).
        // Otherwise the size is 1047 (1080 x 0.97 truncated) wide with wrapped height.
        dialog?.let { dialog ->
            dialog.window?.let {
                if (isFullHeight) {
                    val width = resources.displayMetrics.widthPixels
                    val height = (resources.displayMetrics.heightPixels * 0.97).toInt()
                    dialog.window?.setLayout(width, height)
                } else {
                    val width = (resources.displayMetrics.widthPixels * 0.97).toInt()
                    dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    /**
     * Returns from the main layout to the auto-approve content in detailsGroup at 97% width.
     */
    private fun showAutoApprovePendingLayout() {
        requireBinding.formGroup.visibility = View.GONE
        requireBinding.detailsGroup.visibility = View.VISIBLE
        resizeDialog(false)
    }

    /**
     * Returns to the non-auto list and re-shows only the rows named in NON_AUTO; the key must
     * still be in consentMap, or the !! throws.
     */
    private fun showApprovePendingLayout() {
        requireBinding.formGroup.visibility = View.GONE
        requireBinding.contentGroup.visibility = View.VISIBLE
        requireBinding.loanGroup.visibility = View.VISIBLE
        for (type in consentMap["NON_AUTO"]!!.split(",")) {
            when (type) {
                "LAPU" -> requireBinding.summaryGroup.visibility = View.VISIBLE
                "MCASH" -> requireBinding.spacerView.visibility = View.VISIBLE
                "DTH_LAPU" -> requireBinding.errorGroup.visibility = View.VISIBLE
            }
        }
        resizeDialog(false)
    }

    private fun showMainLayout() {
        // Hides every consent group and shows formGroup at full height. Used by the link in the
        // checkbox text, by remind-later and by terms-only mode.
        requireBinding.formGroup.visibility = View.VISIBLE
        requireBinding.contentGroup.visibility = View.GONE
        requireBinding.summaryGroup.visibility = View.GONE
        requireBinding.spacerView.visibility = View.GONE
        requireBinding.errorGroup.visibility = View.GONE
        requireBinding.loanGroup.visibility = View.GONE
        requireBinding.detailsGroup.visibility = View.GONE
        resizeDialog(true)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Row checkboxes set the status of the matching record in updateRecordRequests. The
        // checkbox_T_and_C box enables primaryButton and disables it again when unticked.
        when (buttonView.id) {
            R.id.chk_lapu -> RetailerLoanUtils.updateConsentStatus(updateRecordRequests, "LAPU", isChecked)
            R.id.chk_mcash -> RetailerLoanUtils.updateConsentStatus(updateRecordRequests, "MCASH", isChecked)
            R.id.checkbox_T_and_C -> requireBinding.primaryButton.isEnabled = isChecked
            R.id.chk_dth -> RetailerLoanUtils.updateConsentStatus(updateRecordRequests, "DTH_LAPU", isChecked)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_approve -> {
                // At least one of the three row checkboxes must be ticked before the non-auto
                // records are sent.
                if (!requireBinding.firstCheckBox.isChecked && !requireBinding.thirdCheckBox.isChecked && !requireBinding.secondCheckBox.isChecked) {
                    Toast.makeText(activity, "Please select at least one consent.", Toast.LENGTH_SHORT).show()
                } else {
                    sendApproval()
                }
            }
            R.id.btn_proceed -> {
                // An empty map means every AUTO type has been shown, so the collected records are
                // sent; otherwise the next type is shown.
                if (consentMap.isEmpty()) {
                    sendAutoApproval()
                } else {
                    processAutoConsent(consentMap)
                }
            }
            R.id.btn_close -> {
                // The clicked view's tag chooses the return screen. FIRST_AUTO_APPROVE_PENDING
                // goes back to the auto view and APPROVE_PENDING to the non-auto list; any other
                // value dismisses.
                when (view.tag.toString()) {
                    "FIRST_AUTO_APPROVE_PENDING" -> showAutoApprovePendingLayout()
                    "APPROVE_PENDING" -> showApprovePendingLayout()
                    else -> dismissAllowingStateLoss()
                }
            }
            R.id.btn_proceed_anyway -> {
                // Declines every non-auto consent by clearing each record's status, whatever the
                // checkboxes show, and then sends.
                for (i in updateRecordRequests.indices) {
                    updateRecordRequests[i].status = false
                }
                sendApproval()
            }
            R.id.btn_remind_later -> {
                // Remembers that closing the main layout should return to the auto-approve view.
                requireBinding.rightIcon.tag = "FIRST_AUTO_APPROVE_PENDING"
                showMainLayout()
            }
        }
    }

    private fun sendApproval() {
        // Sends the non-auto records. On success NON_AUTO is dropped; if nothing else is left, the
        // response toast closes the dialog, and otherwise the AUTO types are shown next. A failure
        // dismisses and shows the message, while the activity is attached.
        autofillUpdateRequest?.updateRecordRequests = updateRecordRequests
        if (BaseApp.getInstance().isViewModelFlowEnabled()) {
            autofillUpdateRequest?.let {
                // In the view-model flow a success with no AUTO entries left ends in
                // handleBaseResponse, which dismisses. Remaining AUTO entries are processed next,
                // as in the callback flow below.
                RetailerLoanUtils.sendApprovalWithViewModel(activity, viewLifecycleOwner, lapuViewModel, it, { baseResponse ->
                    consentMap.remove("NON_AUTO")
                    if (consentMap.isEmpty()) {
                        handleBaseResponse(baseResponse as BaseResponse<*>)
                    } else {
                        processAutoConsent(consentMap)
                    }
                }, { message ->
                    activity?.let {
                        dismissAllowingStateLoss()
                        Toast.makeText(activity, message?.toString(), Toast.LENGTH_LONG).show()
                    }
                })
            }
        } else {
            RetailerLoanUtils.sendApproval(activity, autofillUpdateRequest, { vo ->
                consentMap.remove("NON_AUTO")
                if (consentMap.isEmpty()) {
                    handleLoanResponse(vo as RetailerLoanResponseVO)
                } else {
                    processAutoConsent(consentMap)
                }
            }, { message ->
                activity?.let {
                    dismissAllowingStateLoss()
                    Toast.makeText(activity, message?.toString(), Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    private fun sendAutoApproval() {
        // Sends the records collected in autoApproveRequests. Nothing is pending after the last
        // AUTO type, so a success always goes to the toast-and-dismiss handler.
        autofillUpdateRequest?.updateRecordRequests = autoApproveRequests
        if (BaseApp.getInstance().isViewModelFlowEnabled()) {
            autofillUpdateRequest?.let {
                RetailerLoanUtils.sendApprovalWithViewModel(activity, viewLifecycleOwner, lapuViewModel, it, { baseResponse -> handleBaseResponse(baseResponse as BaseResponse<*>) }, { message ->
                    activity?.let {
                        dismissAllowingStateLoss()
                        Toast.makeText(activity, message?.toString(), Toast.LENGTH_LONG).show()
                    }
                })
            }
        } else {
            RetailerLoanUtils.sendApproval(activity, autofillUpdateRequest, { vo -> handleLoanResponse(vo as RetailerLoanResponseVO) }, { message ->
                activity?.let {
                    dismissAllowingStateLoss()
                    Toast.makeText(activity, message?.toString(), Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    private fun handleLoanResponse(vo: RetailerLoanResponseVO) {
        // Shows the server status message, or the generic error string when it is null. A failure
        // while showing the toast is only logged, and the dialog is dismissed either way.
        try {
            activity?.let {
                Toast.makeText(activity, vo.status?.message ?: getString(R.string.generic_error_message), Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissAllowingStateLoss()
    }

    private fun handleBaseResponse(response: BaseResponse<*>) {
        // Same as handleLoanResponse, but for the view-model flow's BaseResponse.
        try {
            activity?.let {
                Toast.makeText(activity, response.status?.message ?: getString(R.string.generic_error_message), Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissAllowingStateLoss()
    }

    private fun addLapuAutoRecord(consentResponse: ConsentRecordResponse?) {
        consentResponse?.let {
            setAutoApproveText(it.lapu?.heading, it.lapu?.description)
            // The remind-later button only appears for a first-time auto-approve consent.
            requireBinding.leftIcon.visibility = if (isFirstAutoApprovePending(it.lapu?.pending?.status)) View.VISIBLE else View.GONE
            // Appended as soon as the type is shown; all records wait in the list until
            // sendAutoApproval sends them together.
            autoApproveRequests.add(UpdateRecordRequest("LAPU", true, true, consentResponse.lapu?.distMsisdn))
        }
    }

    private fun addMcashAutoRecord(consentResponse: ConsentRecordResponse?) {
        consentResponse?.let {
            setAutoApproveText(it.mcash?.heading, it.mcash?.description)
            requireBinding.leftIcon.visibility = if (isFirstAutoApprovePending(it.mcash?.pending?.status)) View.VISIBLE else View.GONE
            autoApproveRequests.add(UpdateRecordRequest("MCASH", true, true, consentResponse.mcash?.distMsisdn))
        }
    }

    private fun addDthLapuAutoRecord(consentResponse: ConsentRecordResponse?) {
        consentResponse?.let {
            setAutoApproveText(it.dthLapu?.heading, it.dthLapu?.description)
            requireBinding.leftIcon.visibility = if (isFirstAutoApprovePending(it.dthLapu?.pending?.status)) View.VISIBLE else View.GONE
            autoApproveRequests.add(UpdateRecordRequest("DTH_LAPU", true, true, consentResponse.dthLapu?.distMsisdn))
        }
    }

    private fun setAutoApproveText(heading: String?, description: String?) {
        // Fills the auto-approve heading and description, falling back to the same strings as the
        // non-auto popup.
        requireBinding.labelText.text = heading ?: getString(R.string.consent_check_heading)
        requireBinding.valueText.text = description ?: getString(R.string.consent_chk_desc)
    }

    private fun isFirstAutoApprovePending(status: String?): Boolean {
        return status == "FIRST_AUTO_APPROVE_PENDING"
    }

    private fun toStatusType(status: String): RetailerLoanUtils.STATUSTYPE {
        // Acknowledged auto statuses become NONE and are dropped, pending auto statuses become
        // AUTO, and any other string becomes NON_AUTO.
        return when (status) {
            "AUTO_APPROVE_ACKD", "FIRST_AUTO_APPROVE_ACKD" -> RetailerLoanUtils.STATUSTYPE.NONE
            "FIRST_AUTO_APPROVE_PENDING", "AUTO_APPROVE_PENDING" -> RetailerLoanUtils.STATUSTYPE.AUTO
            else -> RetailerLoanUtils.STATUSTYPE.NON_AUTO
        }
    }

    companion object {
        /**
         * Builds the terms-only dialog; with no "list_consent" key, fetchArguments takes the terms
         * branch, and any null text hides its terms button.
         */
        fun newInstanceWithTerms(mcashTerms: String?, lapuTerms: String?, dthTerms: String?): RetailerLoanAgreeDialogFragment {
            val args = Bundle().apply {
                putString("mcashterms", mcashTerms)
                putString("laputerms", lapuTerms)
                putString("dthterms", dthTerms)
            }
            return RetailerLoanAgreeDialogFragment().apply { arguments = args }
        }

        /**
         * Builds the consent dialog from a serialised AutofillListResponse stored under
         * "list_consent".
         */
        fun newInstance(lapuResponse: AutofillListResponse): RetailerLoanAgreeDialogFragment {
            val args = Bundle().apply {
                putSerializable("list_consent", lapuResponse)
            }
            return RetailerLoanAgreeDialogFragment().apply { arguments = args }
        }
    }
}
