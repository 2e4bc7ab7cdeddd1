/*
 * Shows a retailer's consent and limit status for three loan products (LAPU, MCASH and DTH) and
 * lets the retailer change or update those consents. Each onResume clears the screen, shows a
 * loading state and, after a 500 ms delay, fetches status either through the activity-scoped
 * SharedLapuViewModel or through a direct RetailerLoanUtils call, depending on a BaseApp flag.
 * Both paths end in handleAutofillResponse, which stores the terms texts and distMsisdn and hands
 * each product's record to its bind method. The bind methods fill the cards and append an
 * UpdateRecordRequest for every product whose consent is only pending. The change-permission and
 * update-consent dialogs submit those requests and reload the status when they finish.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.Active
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillListResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillStatusResponse
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillUpdateRequest
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.ConsentRecordResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.Lapu
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.Pending
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.UpdateRecordRequest
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory

class ManageLoanFragment : BaseFragment() {

    private var infoButton: TextView? = null
    private var noDataView: TextView? = null

    private var lapuSectionView: TextView? = null
    private var lapuActiveCard: LoanCustomView? = null
    private var lapuPendingCard: LoanCustomView? = null
    private var lapuAmountCard: LoanCustomView? = null

    private var mcashSectionView: TextView? = null
    private var mcashActiveCard: LoanCustomView? = null
    private var mcashPendingCard: LoanCustomView? = null
    private var mcashAmountCard: LoanCustomView? = null

    private var dthSectionView: TextView? = null
    private var dthActiveCard: LoanCustomView? = null
    private var dthPendingCard: LoanCustomView? = null
    private var dthAmountCard: LoanCustomView? = null

    /**
     * Comes from the last response, is cleared by clearState and is sent with every
     * AutofillUpdateRequest built by the two dialog methods.
     */
    private var distMsisdn: String? = null


    /**
     * Terms texts from the last response. The info button opens its dialog only while at least one
     * of the three is non-null.
     */
    private var lapuTc: String? =null
    private var mcashTc: String? =null
    private var dthTc: String? =null

    /**
     * Is reset to false whenever a status fetch succeeds, on either fetch path.
     */
    internal var refreshRequired = false
    private var changePermissionButton: AppCompatButton? =null

    private var networkController12: GatewayNetworkController? = null
    /**
     * Accumulates one request per product whose consent is not active. It is created in onCreate,
     * so it exists before onResume calls clearState, which empties it before each reload.
     */
    private lateinit var updateRecordRequests: ArrayList<UpdateRecordRequest>


    private lateinit var lapuViewModel: SharedLapuViewModel

    override fun getStatusContentId(): Int = R.id.retailer_block_content

    override fun getLayoutResId(): Int = R.layout.fragment_manage_loan

    override fun onErrorMessage(message: String?) {

    }

    override fun onDataReceived(responseData: Any?) {

    }

    /**
     * Builds the view model first so that it is ready before any load that onResume starts.
     */
    override fun initViews(
        view: View,
        savedInstanceState: Bundle?
    ) {

        initViewModel()

        initView(view)

    }

    private fun initView(view: View) {


        changePermissionButton = view.findViewById(R.id.btn_change_permission)

        // Submits whatever updateRecordRequests holds when the button is tapped. Before any
        // response has been bound, that list is empty.
        changePermissionButton?.setOnClickListener {
        showChangePermissionDialog(updateRecordRequests, getString(R.string.common_error_message))


        }

        infoButton = view.findViewById(R.id.info_btn)

        noDataView = view.findViewById(R.id.no_data_textview)

        lapuSectionView = view.findViewById(R.id.lapu_section_textview)
        lapuActiveCard = view.findViewById(R.id.lapu_active_card)
        lapuPendingCard = view.findViewById(R.id.lapu_pending_card)
        lapuAmountCard = view.findViewById(R.id.lapu_limit_card)

        mcashSectionView = view.findViewById(R.id.mcash_section_textview)
        mcashActiveCard = view.findViewById(R.id.mcash_active_card)
        mcashPendingCard = view.findViewById(R.id.mcash_pending_card)
        mcashAmountCard = view.findViewById(R.id.mcash_amount_card)

        dthSectionView = view.findViewById(R.id.dth_section_textview)
        dthActiveCard = view.findViewById(R.id.dth_active_card)
        dthPendingCard = view.findViewById(R.id.dth_pending_card)
        dthAmountCard = view.findViewById(R.id.dth_amount_card)

        infoButton?.setOnClickListener {
            // The dialog receives all three texts, so a product with no terms is passed as null.
            if (activity != null && (mcashTc != null || lapuTc != null || dthTc != null)) {
                RetailerLoanUtils.showAgreementDialogForText(
                    requireActivity(),
                    mcashTc,
                    lapuTc,
                    dthTc
                )
            }
        }

    }

    private fun formatAmount(amount: String?): String {
        // Puts the amount into the rupee template string. The amount is passed as received, even
        // when it is null.
        return String.format(getString(R.string.rupee_symbol_and_amount), amount)
    }

    /**
     * Only the exact string "ACTIVE" gives the active text. Null and every other status, including
     * the auto-approve ones, give the consent-pending text.
     */
    private fun buildStatusText(status: String?): Spanned {

        return if ("ACTIVE" == status) {
            RetailerLoanUtils.fromHtml(getString(R.string.loan_active_status))
        } else {
            RetailerLoanUtils.fromHtml(getString(R.string.loan_consent_pending))
        }
    }
    /**
     * The four auto-approve statuses (plain or FIRST_, in PENDING or ACKD state) get the
     * approve-pending info text. Every other status, including null, gets the generic loan info.
     */
    private fun getStatusInfo(status: String?): String {
        return when (status) {
            "AUTO_APPROVE_PENDING",
            "FIRST_AUTO_APPROVE_PENDING",
            "FIRST_AUTO_APPROVE_ACKD",
            "AUTO_APPROVE_ACKD" -> {
                getString(R.string.info_approve_pending)
            }
            else -> {
                getString(R.string.loan_info)
            }
        }
    }

    /**
     * Is true only for the two FIRST_ variants. For example, "AUTO_APPROVE_PENDING" gives false
     * here, even though getStatusInfo treats it as pending.
     */
    private fun isFirstAutoApprove(status: String?): Boolean {
        return "FIRST_AUTO_APPROVE_ACKD" == status  || "FIRST_AUTO_APPROVE_PENDING" == status
    }

    /**
     * Is false for any of the four auto-approve statuses and true otherwise, null included. The
     * same value becomes the boolean flag in the per-product update requests.
     */
    private fun isNotAutoApprovePending(status: String?): Boolean {
        return "AUTO_APPROVE_PENDING" != status && "AUTO_APPROVE_ACKD" != status
                 && "FIRST_AUTO_APPROVE_PENDING" != status && "FIRST_AUTO_APPROVE_ACKD" != status
    }


    private fun loadConsentStatus() {

        try {
            // Clearing comes first because the update methods append to updateRecordRequests.
            // Without it, a reload would submit duplicate requests for each product.
            clearState()
            setStatus(STATUS.STATUS_LOADING, 0)

            // Chooses between the view-model flow and the direct call. In both cases the fetch is
            // posted 500 ms later on the main thread, while the loading state shows.
            if (BaseApp.getInstance().isConsentViewModelFlowEnabled()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    fetchConsentStatus()
                }, 500)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    fetchBasicConsentStatus()
                }, 500)
            }
        }catch (ex:Exception){

        }
        }

    private fun fetchConsentStatus() {
        try {
            // The success callback unwraps the BaseResponse body as an AutofillListResponse. A
            // null response or a null body reaches handleAutofillResponse as null, which leaves
            // the cards empty.
            RetailerLoanUtils.observeLoanStatus(
                activity,
                viewLifecycleOwner,
                lapuViewModel,
                false,
                { response ->
                    refreshRequired = false
                    setStatus(STATUS.STATUS_SUCCESS, 0)
                    handleAutofillResponse((response as BaseResponse<*>?)?.body as AutofillListResponse?)
                },
                { message ->
                    setStatusWithMessage(STATUS.STATUS_ERROR, message as String?)
                }
            )
        }catch (ex:Exception){

        }
    }

    private fun fetchBasicConsentStatus() {
        try {
            // This path reads the list from responseObject of an AutofillStatusResponse. After
            // that it follows the same steps as fetchConsentStatus.
            RetailerLoanUtils.getLoanStatus(
                activity,
                false,
                { response ->
                    refreshRequired = false
                    setStatus(STATUS.STATUS_SUCCESS, 0)
                    handleAutofillResponse((response as AutofillStatusResponse?)?.responseObject)
                },
                { message ->
                    setStatusWithMessage(STATUS.STATUS_ERROR, message as String?)
                }
            )
        }catch (ex:Exception){

        }
    }

    private fun initViewModel() {
        val networkModule = NetworkModule(requireActivity())
        val lapuRepository = LapuRepository(networkModule)
        val lapuViewModelProviderFactory= LapuViewModelProviderFactory(lapuRepository)
        // Scopes the view model to the activity instead of this fragment, so every fragment that
        // asks the same activity for it gets the same SharedLapuViewModel.
        lapuViewModel = ViewModelProvider(requireActivity(),lapuViewModelProviderFactory)[SharedLapuViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Skips the load while no view exists, because the binding steps touch views and
        // handleAutofillResponse also returns early without one.
        if (view != null) {
            loadConsentStatus()
        }
    }

    private fun clearState() {
        try {
            updateRecordRequests.clear()

            mcashAmountCard?.clear()
            mcashActiveCard?.clear()
            mcashPendingCard?.clear()

            lapuAmountCard?.clear()
            lapuPendingCard?.clear()
            lapuActiveCard?.clear()

            dthPendingCard?.clear()
            dthAmountCard?.clear()
            dthActiveCard?.clear()

            // Clears distMsisdn and the terms texts, so stale values from an earlier response
            // cannot reach the dialogs if the next fetch fails.
            distMsisdn = null
            lapuTc = null
            dthTc = null

            mcashTc = null
        }catch (ex:Exception){

        }
    }

    private fun updateDthViews(status: String?, amount: String?,  distMsisdn: String?) {

        dthActiveCard?.setSpannedValue(getString(R.string.dth_active_card_title), buildStatusText(status))

        dthAmountCard?.setStringValue(
            getString(R.string.dth_limit_card_title),
            formatAmount(amount)
        )

        // Callers pass only "ACTIVE" or "DIST_INIT". So a DTH request with flag false is added
        // only when a pending record exists and no active record does.
        if ("ACTIVE" != status) {
            updateRecordRequests.add(UpdateRecordRequest("DTH_LAPU", false, distMsisdn))
        }


    }

    private fun updateLapuViews(status: String?, amount: String?,  distMsisdn: String?) {

        // Unlike the other two products, LAPU shows the amount on lapuAmountCard. bindLapuPending
        // writes the pending amount to lapuPendingCard.
        lapuActiveCard?.setSpannedValue(getString(R.string.lapu_active_card_title), buildStatusText(status))

        lapuAmountCard?.setStringValue(
            getString(R.string.lapu_limit_card_title),
            formatAmount(amount)
        )

        if ("ACTIVE" != status) {
            updateRecordRequests.add(UpdateRecordRequest("LAPU", false, distMsisdn))
        }



    }

    /**
     * MCASH puts this amount on mcashPendingCard. bindMcashPending writes its pending amount to
     * mcashAmountCard.
     */
    private fun updateMcashViews(status: String?, amount: String?,  distMsisdn: String?) {

        mcashActiveCard?.setSpannedValue(getString(R.string.mcash_active_card_title), buildStatusText(status))

        mcashPendingCard?.setStringValue(
            getString(R.string.mcash_pending_amount_card_title),
            formatAmount(amount)
        )



        if ("ACTIVE" != status) {
            updateRecordRequests.add(UpdateRecordRequest("MCASH", false, distMsisdn))
        }

    }

    /**
     * If the response or its consentRecordResponse is null, nothing is bound and the
     * change-permission button keeps its current visibility.
     */
    internal fun handleAutofillResponse(response: AutofillListResponse?) {

        if (view == null) return

        if (response != null) {

            lapuTc = response.lapuTc
            mcashTc = response.mcashTc
            dthTc = response.dthTc


            distMsisdn = response.distMsisdn



            val details: ConsentRecordResponse? = response.consentRecordResponse

            if (details != null) {
                // Shows the server message, or the fallback text, only when all three product
                // records are missing.
                if (details.mcash == null && details.lapu == null && details.dthLapu == null) {
                    noDataView?.setVisibility(View.VISIBLE)
                    noDataView?.setText(response.message ?: "No data found")

                } else {
                    // Each product is bound independently. The order matters only for the order of
                    // entries in updateRecordRequests, which is LAPU, then MCASH, then DTH.
                    var lapuDetails = details.lapu
                    if (lapuDetails != null) {
                        bindLapu(lapuDetails)
                    }

                    var mcashDetails = details.mcash
                    if (mcashDetails != null) {
                        bindMcash(mcashDetails)
                    }

                    var dthLapuDetails = details.dthLapu
                    if (dthLapuDetails != null) {
                        bindDthLapu(dthLapuDetails)
                    }


                    // The change permission button is only offered while some consent is not active
                    if (updateRecordRequests.isNotEmpty()) {
                        changePermissionButton?.visibility = View.VISIBLE
                    }
                    else
                    {
                        changePermissionButton?.visibility = View.GONE
                    }



                }
            }
        }
    }


    /**
     * Chooses one of three cases. With an active record, it shows active status and amount, then
     * any pending change on top of it. With a first-time auto-approve pending record, it uses the
     * pending card alone. With any other pending record, it marks the product as consent-pending
     * and queues an update request. A record that has none of these only reveals the section
     * header.
     */
    private fun bindDthLapu(dthLapu: Lapu?) {

        val pending: Pending? = dthLapu?.pending
        val active: Active? = dthLapu?.active

        dthSectionView?.visibility=View.VISIBLE

        if (active != null) {
            updateDthViews("ACTIVE", active.amount, dthLapu?.distMsisdn)

            // Passes the active amount on to the pending card's info dialog, so the dialog can
            // show the current amount next to the pending one.
            bindDthPending(pending, active.amount, dthLapu?.distMsisdn)


        } else if(isFirstAutoApprove(pending?.status)) {
            // This branch never calls updateDthViews, so no request is queued for the
            // change-permission button. The only action offered is the pending card's info
            // listener.
            bindDthPending(pending, null, dthLapu?.distMsisdn)
        }
        else if (pending != null) {

            updateDthViews("DIST_INIT", pending.amount, dthLapu?.distMsisdn)

        }

    }

    private fun bindDthPending(pending: Pending?, activeAmount: String?, distMsisdn: String?) {
        // Approved pending records are not shown. A null pending record also leaves the pending
        // card untouched.
        if (pending != null && pending.status != ("APPROVED")) {

            // For a first-time auto-approve, no active limit exists yet. So the active card shows
            // the pending-consent text, and the pending amount appears under the limit title.
            if (isFirstAutoApprove(pending.status)) {
                dthActiveCard?.setSpannedValue(
                    getString(R.string.dth_active_card_title),
                    buildStatusText(pending.status)
                )
                dthPendingCard?.setStringValue(getString(R.string.dth_limit_card_title),formatAmount(pending.amount))
            }else {
                dthPendingCard?.setStringValue(getString(R.string.dth_pending_amount_card_title),formatAmount(pending.amount))
            }

            dthPendingCard?.setInfo(getStatusInfo(pending.status))

            // Adds the effective-from line only for the four auto-approve statuses, using
            // consentTime as it stands.
            if(!isNotAutoApprovePending(pending.status)){
                dthPendingCard?.setKey2("(Effective From: "+pending.consentTime+")")
            }


            // Captures this pending record. Each tap builds a one-item request list, so it does
            // not touch updateRecordRequests. For example, status "AUTO_APPROVE_ACKD" produces
            // DTH_LAPU with flag false.
            dthPendingCard?.setInfoListener{
                val lapuRequest = ArrayList<UpdateRecordRequest>()
                lapuRequest.add(UpdateRecordRequest("DTH_LAPU",isNotAutoApprovePending(pending.status),distMsisdn))
                showUpdateConsentDialog(lapuRequest, pending.amount, activeAmount)
            }

        }

    }

    /**
     * Same three-way choice as bindDthLapu, but on the LAPU cards and with the "LAPU" product key.
     */
    private fun bindLapu(lapu: Lapu?) {

        val pending: Pending? = lapu?.pending
        val active: Active? = lapu?.active

        lapuSectionView?.visibility=View.VISIBLE

        if (active != null) {
            updateLapuViews("ACTIVE", active.amount, lapu?.distMsisdn)

            bindLapuPending(pending,active.amount,lapu?.distMsisdn)

        } else if (isFirstAutoApprove(pending?.status)) {
            bindLapuPending(pending,null,lapu?.distMsisdn)
        } else if (pending != null) {

            updateLapuViews("DIST_INIT", pending.amount, lapu?.distMsisdn)

        }
    }

    /**
     * Mirrors bindDthPending on the LAPU cards. The info dialog receives the pending amount and
     * the active amount, which is null on the first-auto-approve path.
     */
    private fun bindLapuPending(pending: Pending?,activeAmount: String?,distMsisdn: String?) {
        if (pending != null && pending.status != ("APPROVED")) {

            if (isFirstAutoApprove(pending.status)) {
                lapuActiveCard?.setSpannedValue(
                    getString(R.string.lapu_active_card_title),
                    buildStatusText(pending.status)
                )
                lapuPendingCard?.setStringValue(getString(R.string.lapu_pending_card_title),formatAmount(pending.amount))
            } else {
                lapuPendingCard?.setStringValue(getString(R.string.lapu_pending_amount_card_title), formatAmount(pending.amount))
            }

            lapuPendingCard?.setInfo(getStatusInfo(pending.status))


            if(!isNotAutoApprovePending(pending.status)){
                lapuPendingCard?.setKey2("(Effective From: "+pending.consentTime+")")
            }

            lapuPendingCard?.setInfoListener{
                val lapuRequest = ArrayList<UpdateRecordRequest>()
                lapuRequest.add(UpdateRecordRequest("LAPU",isNotAutoApprovePending(pending.status),distMsisdn))
                showUpdateConsentDialog(lapuRequest, pending.amount, activeAmount)
            }

        }
    }

    /**
     * Same three-way choice as the other bind methods, using the "MCASH" product key.
     */
    private fun bindMcash(mcash: Lapu?) {

        val pending: Pending? = mcash?.pending
        val active: Active? = mcash?.active
        mcashSectionView?.visibility=View.VISIBLE

        if (active != null) {


                updateMcashViews("ACTIVE", active.amount, mcash?.distMsisdn)


                bindMcashPending(pending, active.amount, mcash?.distMsisdn)




        } else if (isFirstAutoApprove(pending?.status)) {
            bindMcashPending(pending, null, mcash?.distMsisdn)
        }
            else if (pending != null) {

                updateMcashViews("DIST_INIT", pending.amount, mcash?.distMsisdn)

            }

    }

    /**
     * Mirrors the other pending binders but writes to mcashAmountCard. Both the auto-approve info
     * and the effective-from line appear there.
     */
    private fun bindMcashPending(
        pending: Pending?,
        activeAmount: String?,
        distMsisdn: String?
    ) {

        if (pending != null && pending.status != ("APPROVED")) {

            if (isFirstAutoApprove(pending.status)) {
                mcashActiveCard?.setSpannedValue(
                    getString(R.string.mcash_active_card_title),
                    buildStatusText(pending.status)
                )
                mcashAmountCard?.setStringValue(getString(R.string.mcash_pending_amount_card_title),formatAmount(pending.amount))
            }else {
                mcashAmountCard?.setStringValue(
                    getString(R.string.mcash_pending_sub_card_title),
                    formatAmount(pending.amount)
                )
            }

            mcashAmountCard?.setInfo(getStatusInfo(pending.status))

            if(!isNotAutoApprovePending(pending.status)){
                mcashAmountCard?.setKey2("(Effective From: "+pending.consentTime+")")
            }

            mcashAmountCard?.setInfoListener{
                val lapuRequest = ArrayList<UpdateRecordRequest>()
                // The flag is true unless the status is one of the four auto-approve values.
                lapuRequest.add(UpdateRecordRequest("MCASH",isNotAutoApprovePending(pending.status),distMsisdn))
                showUpdateConsentDialog(lapuRequest, pending.amount, activeAmount)
            }

        }
    }

    private fun showChangePermissionDialog(
        updateRequest: List<UpdateRecordRequest>,
        message: String
    )
    {
        if(getActivity()!=null)
        {

            // Uses the distMsisdn stored from the response, not the per-product values carried
            // inside each UpdateRecordRequest.
            val autofillUpdateRequest = AutofillUpdateRequest(BaseApp.getInstance().getUserIdentifier(),distMsisdn)

            // Copies the list, so a later clearState on updateRecordRequests does not empty a
            // request that is already being submitted.
            autofillUpdateRequest.updateRecordRequests = updateRequest.toMutableList()

            // When the dialog finishes, the whole status is reloaded, which clears and rebuilds
            // every card and the pending request list.
            RetailerLoanUtils.showChangePermissionDialog(requireActivity(), autofillUpdateRequest, message){
                loadConsentStatus()
            }

        }
    }

    private fun showUpdateConsentDialog(
        updateRequest: List<UpdateRecordRequest>,
        amount: String?,
        activeAmount: String?
    )
    {
        if(getActivity()!=null) {

            val autofillUpdateRequest = AutofillUpdateRequest(BaseApp.getInstance().getUserIdentifier(),distMsisdn)


            autofillUpdateRequest.updateRecordRequests = updateRequest.toMutableList()
             // Reloads the status in the same way after the single-product consent update.
             RetailerLoanUtils.showUpdateLoanConsentDialog(requireActivity(),autofillUpdateRequest,amount,activeAmount){
                    loadConsentStatus()
                }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkController12 = GatewayNetworkController()
        networkController12?.setCallbacks(activity, this)
        // Creates the list here because initViews, onResume and clearState all rely on it already
        // existing.
        updateRecordRequests = ArrayList()
    }

    override fun getActionButtonId(): Int = 0
}
