/*
 * Collects a beneficiary's account number, IFSC, bank, name and mobile, checks them, and runs a
 * chain of backend calls that verify the account and then save the beneficiary. Requests run on a
 * background executor, and their results come back as Otto bus events to the @Subscribe handlers,
 * so each step starts the next from its handler. The non-intra path runs name validation, the IMPS
 * check, the split transaction, OTP, OTP and PIN dialogs, account verification and an optional
 * enquiry. The addBeneficiaryBlock field carries the data across every step. After a save,
 * LiveData observers validate the customer and route to the beneficiary list.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.security.AesEncDecUtil
import com.zalmevex.apblib.sendmoney.IfscCommunicator
import com.zalmevex.apblib.sendmoney.adapter.BankAdapter
import com.zalmevex.apblib.sendmoney.dialog.BeneDialogClickListener
import com.zalmevex.apblib.sendmoney.dialog.MPinDialog
import com.zalmevex.apblib.sendmoney.dialog.MPinDialogClickListener
import com.zalmevex.apblib.sendmoney.dto.AFTResponse
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityByMobileResponse
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO
import com.zalmevex.apblib.sendmoney.dto.FetchBankAndBranchRequestDTO
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO
import com.zalmevex.apblib.sendmoney.dto.IFSCDTO
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckRequestDTO
import com.zalmevex.apblib.sendmoney.dto.NameValidationCheckDTO
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SplitTxnRequestDTO
import com.zalmevex.apblib.sendmoney.dto.UpdateSbaRequest
import com.zalmevex.apblib.sendmoney.dto.ValidateCustomerV3Response
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraRequestDTO
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraResponseDTO
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountRequestDTO
import com.zalmevex.apblib.sendmoney.event.CheckNameValidationEvent
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent
import com.zalmevex.apblib.sendmoney.event.FetchBankAndBranchEvent
import com.zalmevex.apblib.sendmoney.event.IfscImpsCheckEvent
import com.zalmevex.apblib.sendmoney.event.SendOTPIntraEvent
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent
import com.zalmevex.apblib.sendmoney.event.VerifyBeneIntraEvent
import com.zalmevex.apblib.sendmoney.event.VerifyBeniAccountEvent
import com.zalmevex.apblib.sendmoney.fragment.FragmentConfirmBeneficiaryDetails
import com.zalmevex.apblib.sendmoney.provider.SendMoneyIntraProvider
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask
import com.zalmevex.apblib.sendmoney.task.FetchBankAndBranchTask
import com.zalmevex.apblib.sendmoney.task.FetchIFSCTask
import com.zalmevex.apblib.sendmoney.task.IfscImpsCheckTask
import com.zalmevex.apblib.sendmoney.task.NameValidationCheckTask
import com.zalmevex.apblib.sendmoney.task.ProcessNewFlowTask
import com.zalmevex.apblib.sendmoney.task.SendOtpTask
import com.zalmevex.apblib.sendmoney.task.SplitTxnTask
import com.zalmevex.apblib.sendmoney.task.VerifyBeniAccountTask
import com.zalmevex.apblib.sendmoney.viewmodel.AddBeneViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel
import com.zalmevex.apblib.sendmoney.viewmodel.ValidateCustomerViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.otto.Subscribe

import java.util.ArrayList
import java.util.Locale

/**
 * Acts as the callback for its own error dialogs through DialogGeneric.GenericDialogCallBack, and
 * receives an IFSC and bank name through IfscCommunicator.sendData.
 */
class AddBeneFragment : FragmentAPBBase(), DialogGeneric.GenericDialogCallBack, IfscCommunicator {

    /**
     * Holds the string "true" or "false" from the arguments. It is lateinit and only set when
     * arguments exist, so the fragment must be created with arguments before openBeneFavFragment
     * or any verify request reads it.
     */
    private lateinit var isNewCustomer: String
    /**
     * Comes from the arguments with a default of "". It is compared with the retailer's own mobile
     * in addBeneficiary, and several request builders assert it is non-null.
     */
    private var customerId: String? = null
    private var mView: View? = null
    private var curAccountStatus: String? = null
    private var sbaAccountStatus: String? = null
    /**
     * These four values, together with aftNonEligibleReason, come from the arguments and are only
     * copied into the upgrade bundle built by setAFTData.
     */
    private var sbaCustomer: Boolean = false
    private var aftEligible: Boolean = false
    private var aftNonEligibleReason: String? = null
    private lateinit var mAddBeneViewModel: AddBeneViewModel
    private lateinit var mFetchBeneViewModel: FetchBeneViewModel
    private lateinit var mValidateCustomerViewModel: ValidateCustomerViewModel
    /**
     * Tag used when showing the generic error dialog through the activity's fragment manager.
     */
    private val addBene = "AddBene"
    private val IFSCTag = "IFSCFragment"
    private var action: String? = null
    /**
     * Read from preferences in onCreateView and forwarded unchanged in both NameValidationCheckDTO
     * constructions.
     */
    private var peneDropFlag: Boolean = false
    private var nameValidationFlag: Boolean = false
    /**
     * After a successful save for "New DMT" or "SB AFT" users, this chooses validateCustomerV3
     * when true and checkEligibilityByMobile when false.
     */
    private var aftPhase2Enabled: Boolean = false
    /**
     * Key passed to AesEncDecUtil.decrypt for the uid values in the V3 validation response. It
     * defaults to "" when the preference is absent.
     */
    private lateinit var clientSecret: String

    /**
     * Shared state for the whole add flow. addBeneficiary fills the form values, and later
     * handlers add the IMPS flag, split txns, session ids, verification token and the name
     * returned by the API. The same instance is passed to the success and failure dialogs and
     * parcelled for the confirm screen.
     */
    private var addBeneficiaryBlock: AddBeneficiaryBlock = AddBeneficiaryBlock()
    private lateinit var beneName: String
    /**
     * Read once in onCreate. The observers write "user_type" to preferences later, but this field
     * keeps its first value for the life of the fragment.
     */
    private lateinit var userType: String
    /**
     * Retailer mobile from preferences, set only when arguments exist. saveBene asserts it is
     * non-null.
     */
    private var agentId: String? = null
    /**
     * Holds voltTxnId from a verify response whose enquiryFlag is "Y". The delayed enquiry call
     * sends it.
     */
    private var voltTransId: String? = null
    /**
     * Set to true by saveBene, verifyBeneficiary, splitTxn and verifyIntraBeneficiary whenever
     * userType is "SB AFT". Nothing in this class sets it back to false.
     */
    private var aftRegistered: Boolean = false
    private val ACTION_BANK = "RETBANKS"
    /**
     * Full bank list from the last successful RETBANKS fetch. Search filters run against it, and
     * an empty query restores it.
     */
    private var bankNameList: ArrayList<FetchIFSCResponse.BankData> = ArrayList()
    private var bankCityList: ArrayList<FetchIFSCResponse.BankData> = ArrayList()
    private var bankBranchList: ArrayList<FetchIFSCResponse.BankData> = ArrayList()
    private var toolbar: Toolbar? = null

    lateinit var dialog: BottomSheetDialog
    private var primaryToolbarLay: RelativeLayout? = null
    private var btnNext: Button? = null
    private var btnBack: Button? = null
    private var tvSearchIfsc: TextView? = null
    private lateinit var sharedRetailerViewModel: SharedRetailerViewModel

    /**
     * Endpoint overrides filled by observeFetchRetailerUrl. Each request uses the entry's newUrl
     * only when its currentUrl equals that request's default endpoint name. Otherwise, or when the
     * entry is null, the default name is used.
     */
    private var fetchBankUrl: RetailerResponse? = null
    private var fetchBankDetailsUrl: RetailerResponse? = null
    private var impsUrl: RetailerResponse? = null
    private var sendOtpUrl: RetailerResponse? = null
    private var splitTxnUrl: RetailerResponse? = null
    private var verifyBeneUrl: RetailerResponse? = null
    private var enquiryUrl: RetailerResponse? = null
    private var verifyApbBeneUrl: RetailerResponse? = null
    private var bankNameDefaultIfsc: String? = null

    /**
     * Reads the user type, the AFT phase-two switch and the client secret from preferences, then
     * copies the customer and SBA arguments into fields. customerId is also copied into
     * addBeneficiaryBlock.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedRetailerViewModel = ViewModelProvider(requireActivity()).get(SharedRetailerViewModel::class.java)
        userType = APBSharedPrefrenceUtil.getString("user_type", "Regular DMT")
        aftPhase2Enabled = APBSharedPrefrenceUtil.getBoolean("aft_phase_two_enable", false)
        clientSecret = APBSharedPrefrenceUtil.getString("client_secret", "")
        if (arguments != null) {
            // getString with a default returns "false" when the key is missing, so isNewCustomer
            // is set whenever a Bundle was supplied.
            isNewCustomer = arguments!!.getString("newCustFlag", "false")
            customerId = arguments!!.getString("sendMoneyCustomerID", "")
            agentId = APBSharedPrefrenceUtil.getString("mobileNo", "")
            addBeneficiaryBlock.customerId = customerId
            sbaCustomer = arguments!!.getBoolean("sba_customer")
            aftEligible = arguments!!.getBoolean("sba_aft_eligible")
            curAccountStatus = arguments!!.getString("sba_cur_account_status")
            sbaAccountStatus = arguments!!.getString("sba_sba_account_status")
            aftNonEligibleReason = arguments!!.getString("aft_non_eligible_reason")
        }
    }

    /**
     * Inflates the layout, registers for bus events, and creates the three view models scoped to
     * this fragment. It starts observing the URL map before onViewCreated requests the bank list,
     * so a value the shared model already holds is applied before fetchBankList picks its
     * endpoint.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_add_bene, container, false)
        // Registration here is paired with the unregister in onDestroyView. Subscribe handlers
        // therefore only run while a view exists, and the view fields they touch are initialised.
        BusProvider.getInstance().register(this@AddBeneFragment)
        mAddBeneViewModel = ViewModelProvider(this).get(AddBeneViewModel::class.java)
        mFetchBeneViewModel = ViewModelProvider(this).get(FetchBeneViewModel::class.java)
        mValidateCustomerViewModel = ViewModelProvider(this).get(ValidateCustomerViewModel::class.java)
        peneDropFlag = APBSharedPrefrenceUtil.getBoolean("PenedropFlag", false)
        nameValidationFlag = APBSharedPrefrenceUtil.getBoolean("NameValidationFlag", false)
        observeFetchRetailerUrl()
        return mView
    }

    /**
     * Unregisters from the bus so events arriving after the view is gone do not reach the
     * handlers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

    /**
     * Binds the views, wires the listeners, and requests the bank list. Account length limits
     * start at 4 and 20 digits until an IFSC lookup supplies the bank's own limits.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBeneficiaryBlock.minLength = 4
        addBeneficiaryBlock.maxLength = 20
        findIfscButton = view.findViewById(R.id.search_ifsc)
        dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog2)

        closeList = view.findViewById(R.id.close_list)
        continueBttn = view.findViewById(R.id.continue_bttn)
        bankRecyclerView = view.findViewById(R.id.bank_rv)
        bankSearchView = view.findViewById(R.id.bene_bank_search)

        ifscInput = view.findViewById(R.id.bene_ifsc_et)
        // Appends AllCaps to the existing filters instead of replacing them, so typed IFSC letters
        // become upper case while any layout-defined filters stay.
        ifscInput.filters = ifscInput.filters + arrayOf(InputFilter.AllCaps())

        beneNameInput = view.findViewById(R.id.bene_name_et)
        beneNumberInput = view.findViewById(R.id.bene_phone_et)
        beneAccountInput = view.findViewById(R.id.bene_account_et)

        bankEditText = bankSearchView.findViewById(androidx.appcompat.R.id.search_src_text)
        bankEditText.inputType = 0x60

        // The adapter is built with a closure over this fragment, and the recycler view shows the
        // list the search and fetch handlers submit.
        mAdapter = BankAdapter(AddBeneFragmentOnViewCreatedClosure(this))
        bankRecyclerView.adapter = mAdapter

        // The watcher starts a branch lookup whenever the IFSC field reaches 11 characters.
        ifscInput.addTextChangedListener(textWatcher)

        // Starts the RETBANKS fetch. onBanksFetched fills bankNameList and the adapter when it
        // returns.
        this.fetchBankList()

        findIfscButton.setOnClickListener {
            openFragment(IfscFragment(), IFSCTag)
        }

        bankSearchView.setOnQueryTextListener(bankTextWatcher)
        closeList.setOnClickListener {
            bankRecyclerView.visibility = View.GONE
            closeList.visibility = View.GONE
        }

        // Requests location setup when the fine-location permission is missing or location is off.
        // Otherwise both LocationUtil checks must return true for addBeneficiary to run, and if
        // either returns false an alert shows the latlon_not_match string.
        continueBttn.setOnClickListener {
            if (!(PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) || !(Util.isLocationEnabled(
                    activity
                ))
            ) {
                initiateLocation(true)
            } else {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    addBeneficiary()
                } else {
                    Util.showErrorAlert(
                        context,
                        getString(com.zalmevex.apblib.R.string.latlon_not_match)
                    )
                }
            }
        }
        observeFetchBeneList()
        observeAddBeneData()
    }

    /**
     * Looks up the bank and branch only when the text length is exactly 11. Typing the eleventh
     * character fires the lookup, while a paste that leaves 12 characters does not. It applies the
     * same location gate as the continue button.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (s.length == 11) {
                if (!(PermissionUtil.checkPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )) || !(Util.isLocationEnabled(activity))
                ) {
                    initiateLocation(true)
                } else {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        // Trims characters up to and including space before sending, so
                        // surrounding whitespace or control characters do not reach the lookup.
                        fetchBankAndBranch(s.toString().trim { it <= ' ' })
                    } else {
                        Util.showErrorAlert(
                            context,
                            getString(com.zalmevex.apblib.R.string.latlon_not_match)
                        )
                    }
                }
            }
        }
    }

    private lateinit var mAdapter: BankAdapter
    private lateinit var closeList: ImageButton

    /**
     * These are captured from the inputs in addBeneficiary. They are lateinit, so request builders
     * that read them assume addBeneficiary has already run.
     */
    private lateinit var accMinLength: String
    private lateinit var accMaxLength: String
    private lateinit var bankAccountNumber: String
    private lateinit var beneNumber: String
    private lateinit var ifscCode: String
    private var bankBranch: String? = null
    private lateinit var bankName: String

    private lateinit var bankRecyclerView: RecyclerView
    private lateinit var bankSearchView: SearchView
    private lateinit var bankEditText: SearchView.SearchAutoComplete
    private var isSearchBank = false
    private lateinit var ifscInput: EditText
    private lateinit var beneNameInput: EditText
    private lateinit var beneNumberInput: EditText
    private lateinit var beneAccountInput: EditText
    /**
     * Holds the most recently shown MPinDialog. Each dialog's listener dismisses whatever this
     * field points to at click time.
     */
    private lateinit var alertDialog: AlertDialog
    /**
     * Counts enquiry retries for a pending status. doEnquiryAddBene retries only while it is 0,
     * and it is never reset, so at most one retry happens per fragment instance.
     */
    private var timeOutCountAddBene: Int = 0

    private lateinit var findIfscButton: TextView
    private lateinit var continueBttn: Button
    /**
     * Filters the bank list as the query changes. Every change clears the IFSC field and the bank
     * error, so code that sets the query must either detach this listener or set the IFSC
     * afterwards.
     */
    private val bankTextWatcher: SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                bankEditText.error = null
                ifscInput.text.clear()

                // An empty or blank query restores the full list but leaves the list visibility
                // unchanged. A non-empty query shows both the list and its close button.
                if (s.isNullOrBlank()) {
                    mAdapter.submitList(bankNameList)
                } else {
                    mAdapter.submitList(
                        filterSearch(s, bankNameList)
                    )
                    bankRecyclerView.visibility = View.VISIBLE
                    closeList.visibility = View.VISIBLE
                }
                return false
            }
        }

    /**
     * Returns a new list of banks whose name contains the query, matching case-insensitively in
     * the default locale. For example, "ank" matches "XYZ BANK". A blank query returns a copy of
     * the full list, and the input list is never modified.
     */
    private fun filterSearch(query: String, bankNameList: ArrayList<FetchIFSCResponse.BankData>): ArrayList<FetchIFSCResponse.BankData>{
        val filteredList = ArrayList<FetchIFSCResponse.BankData>()

        if (query.isBlank()) {
            filteredList.addAll(bankNameList)
        } else {
            val keyword = query.lowercase(Locale.getDefault())
            for (bank in bankNameList) {
                if (bank.bankName?.lowercase(Locale.getDefault())?.contains(keyword)!!) {
                    filteredList.add(bank)
                } else {
                    filteredList.remove(bank)
                }
            }
        }
        return filteredList
    }

    /**
     * Runs when a bank row is chosen. Setting the query first clears the IFSC through
     * bankTextWatcher, and the default IFSC is then written with the IFSC watcher detached, so no
     * branch lookup is triggered.
     */
    internal fun onBankClicked(bank: FetchIFSCResponse.BankData, position: Int) {
        bankSearchView.setQuery(bank.bankName, false)
        ifscInput.removeTextChangedListener(textWatcher)
        ifscInput.setText(bank.defaultIFSC)
        ifscInput.addTextChangedListener(textWatcher)
        bankRecyclerView.visibility = View.GONE
        closeList.visibility = View.GONE
        bankSearchView.clearFocus()
    }

    /**
     * On the bene list result the loading dialog is dismissed. An empty list dismisses the current
     * alertDialog, and a non-empty list needs nothing. Exceptions go to a separate closure
     * observer.
     */
    private fun observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(viewLifecycleOwner, Observer {
            DialogUtil.dismissLoadingDialog()
            if (it != null) {
                if (it.size > 0) {
                    //No handling required here
                } else {
                    alertDialog.dismiss()
                }
            }
        })

        mFetchBeneViewModel.getBeneFetchException().observe(
            viewLifecycleOwner,
            Observer(AddBeneFragmentObserveFetchBeneListClosure2)
        )
    }

    /**
     * Handles the AFT customer validation that runs after a save for users other than "New DMT"
     * and "SB AFT", and routes to the beneficiary list or the upgrade flow. data is forwarded to
     * the list fragment's arguments.
     */
    private fun observeValidateCustomerData(data: ArrayList<FetchBeneResponseDTO.BeneData>?) {
        mFetchBeneViewModel.dataHLFT.observe(
            viewLifecycleOwner,
            Observer { aftResponse: APBCommonRestResponse<AFTResponse.AFTData> ->
                val aftData = aftResponse.data

                DialogUtil.dismissLoadingDialog()
                // Status "0" with no customer profile marks a regular DMT customer. The preference
                // is set and the list opens.
                if (aftData != null && aftData.customerProfileResponse == null
                    && aftResponse.status != null && aftResponse.status.toInt() == 0
                ) {
                    //Normal DMT Customer
                    APBSharedPrefrenceUtil.putString("user_type", "Regular DMT")
                    openBeneFavFragment(data,null)
                } else if (aftData != null && aftData.existingAftCustomer != null && aftData.aftEligible != null && aftData.sbaCustomer != null && aftData.existingDmtCustomer != null && aftData.customerProfileResponse != null) {
                    // Only a non-eligible SBA customer with no non-eligibility reason who is an
                    // existing DMT customer goes to the upgrade flow. Every other combination
                    // opens the list.
                    if (!aftData.aftEligible && aftData.sbaCustomer && aftData.aftNotEligibleReason == null && aftData.existingDmtCustomer) {
                        setAFTData(
                            false,
                            "new_upgrade_aft_flow",
                            true,
                            aftData.customerProfileResponse,
                            "NEW_AFT_REGISTER",
                            null,
                            false
                        )
                    } else {
                        openBeneFavFragment(data,null)
                    }
                }
            })

        // Errors and SBA exceptions both end in the loading dialog being dismissed. SBA exceptions
        // are shown in the generic error dialog.
        mFetchBeneViewModel.getErrorLiveData().observe(
            viewLifecycleOwner,
            Observer(AddBeneFragmentObserveValidateCustomerDataClosure2)
        )

        mFetchBeneViewModel.getSbaException().observe(viewLifecycleOwner, Observer { error: String? ->
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(error)
        })
    }

    /**
     * Handles the V3 validate-customer response. When meta status is "0", the customer is active
     * in AFT or DMT, and neither upgrade nor downgrade is eligible, it stores the user type, the
     * decrypted uid and the name, then opens the list. Meta present with any other outcome shows
     * its description, and a missing meta shows the default error text.
     */
    private fun observeValidateCustomerV3() {
        mValidateCustomerViewModel.validateCustomerResponse.observe(
            viewLifecycleOwner,
            Observer(
            fun(response: ValidateCustomerV3Response) {
                DialogUtil.dismissLoadingDialog()
                if (response.meta?.status != null && response.meta.code != null) {
                    if (response.meta.status != null && response.meta.status.toInt() == 0 && response.data != null) {
                        val jsonMemberData = response.data
                            // When status is "0" but this condition fails, nothing further happens
                            // after the loading dialog is dismissed.
                            if ((jsonMemberData.activeInAft || jsonMemberData.activeInDmt) && !jsonMemberData.downgradeEligible && !jsonMemberData.upgradeEligible) {
                                // AFT takes precedence. The DMT uid is used only when the customer
                                // is not active in AFT with an AFT uid.
                                if (jsonMemberData.activeInAft && jsonMemberData.uidAftEnc != null) {
                                    APBSharedPrefrenceUtil.putString("user_type", "SB AFT")
                                    // A decryption failure clears customer_uid while user_type is
                                    // still updated.
                                    try {
                                        APBSharedPrefrenceUtil.putString(
                                            "customer_uid",
                                            AesEncDecUtil.decrypt(
                                                jsonMemberData.uidAftEnc,
                                                clientSecret
                                            )
                                        )
                                    } catch (e: Exception) {
                                        APBSharedPrefrenceUtil.putString("customer_uid", "")
                                    }
                                } else if (jsonMemberData.activeInDmt && jsonMemberData.uidDmtEnc != null) {
                                    APBSharedPrefrenceUtil.putString("user_type", "New DMT")
                                    try {
                                        APBSharedPrefrenceUtil.putString(
                                            "customer_uid",
                                            AesEncDecUtil.decrypt(
                                                jsonMemberData.uidDmtEnc,
                                                clientSecret
                                            )
                                        )
                                    } catch (e: Exception) {
                                        APBSharedPrefrenceUtil.putString("customer_uid", "")
                                    }
                                }
                                // The name is stored whenever the activity condition holds, even
                                // if neither uid branch matched.
                                APBSharedPrefrenceUtil.putString(
                                    "customer_name",
                                    response.data.custFullName
                                )
                                openBeneFavFragment(null, null)
                            }
                    } else if (response.meta.status != null && response.meta.status.toInt() == 1) {
                        showErrorDialog(response.meta.description)
                    } else {
                        showErrorDialog(response.meta.description)
                    }
                } else {
                    // An empty message makes showErrorDialog fall back to "Something went
                    // wrong!!".
                    showErrorDialog("")
                }
            }))

        mValidateCustomerViewModel.validateCustomerError.observe(viewLifecycleOwner,
            Observer(
            fun(error: String) {
                DialogUtil.dismissLoadingDialog()
                showErrorDialog(error)
            }))
    }

    /**
     * Handles the eligibility-by-mobile response when AFT phase two is off. The loading dialog is
     * dismissed here, when the observers are registered, and not when the response arrives.
     */
    private fun observeEligibilityByMobile() {
        DialogUtil.dismissLoadingDialog()

        mValidateCustomerViewModel.eligibilityByMobileResponse.observe(
            viewLifecycleOwner,
            Observer(
            fun(response: CheckEligibilityByMobileResponse) {
                if (response.meta?.status != null && response.meta.code != null) {
                    if (response.meta.status != null && response.meta.status.toInt() == 0 && response.data != null) {
                        if (response.data.txnType != null && response.data.registered != null) {
                            // For "DMT" the uid and name are stored only when the customer is
                            // registered. Unregistered customers are sent to NewKycFragment, and
                            // any txnType other than "DMT" or "AFT" does nothing.
                            if (response.data.txnType == "DMT") {
                                APBSharedPrefrenceUtil.putString("user_type", "New DMT")
                                if (response.data.registered) {
                                    APBSharedPrefrenceUtil.putString(
                                        "customer_name",
                                        response.data.custFullName
                                    )
                                    APBSharedPrefrenceUtil.putString(
                                        "customer_uid",
                                        response.data.uid
                                    )
                                    openBeneFavFragment(null, null)
                                } else {
                                    openFragment(NewKycFragment(), "NEW_KYC")
                                }
                            } else if (response.data.txnType == "AFT") {
                                // For "AFT" the uid is stored before the registered check, so
                                // unregistered AFT customers still have customer_uid written
                                // before KYC opens.
                                APBSharedPrefrenceUtil.putString("user_type", "SB AFT")
                                APBSharedPrefrenceUtil.putString(
                                    "customer_uid",
                                    response.data.uid
                                )
                                if (response.data.registered) {
                                    APBSharedPrefrenceUtil.putString(
                                        "customer_name",
                                        response.data.custFullName
                                    )
                                    openBeneFavFragment(null, null)
                                } else {
                                    openFragment(NewKycFragment(), "NEW_KYC")
                                }
                            }
                        } else {
                            showErrorDialog(response.meta.description)
                        }
                    } else {
                        showErrorDialog(response.meta.description)
                    }
                }
            }))

        mValidateCustomerViewModel.eligibilityByMobileError.observe(viewLifecycleOwner, Observer { error: String ->
            showErrorDialog(error)
        })
    }

    /**
     * Shows the message as a short toast with the host activity as context.
     */
    private fun handleError(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Marks the IMPS capability on the shared block and parcels the block under "addBeneBlock" for
     * the confirm screen, which is added on top of the back stack.
     */
    private fun openBeneConfirmDetail(impsEnabled: Boolean) {
        val bundle = Bundle()
        val confirmBeneficiaryDetails: Fragment = FragmentConfirmBeneficiaryDetails()
        addBeneficiaryBlock.impsEnabled = impsEnabled
        bundle.putParcelable("addBeneBlock", addBeneficiaryBlock)
        confirmBeneficiaryDetails.arguments = bundle
        openFragment(confirmBeneficiaryDetails, "Cash Remittance - Confirm Beneficiary Details")
    }

    /**
     * A null bundle builds arguments from data and customerId, while a non-null bundle is used as
     * given. Only a new customer ("true") replaces the container with the list fragment. Otherwise
     * the back stack is popped.
     */
    private fun openBeneFavFragment(data: ArrayList<FetchBeneResponseDTO.BeneData>?, bundle: Bundle?) {
        val beneListFragment: Fragment = BeneListFragment()
        if (bundle == null) {
            val bundle1 = Bundle()
            bundle1.putParcelableArrayList("sendMoneyFavList", data)
            bundle1.putString("sendMoneyCustomerID", customerId)
            beneListFragment.arguments = bundle1
        } else {
            beneListFragment.arguments = bundle
        }

        if (isNewCustomer=="true") {
            requireActivity().supportFragmentManager.beginTransaction().replace(
                R.id.frag_container,
                beneListFragment
            ).commit()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Adds the fragment on top of the container without removing this one, and records a back
     * stack entry under name so Back returns here.
     */
    private fun openFragment(fragment: Fragment, name: String) {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.addToBackStack(name)
        transaction.add(R.id.frag_container, fragment, name)
        transaction.commit()
    }

    /**
     * Code 0 with at least one child transaction stores the transactions and requests the add-bene
     * OTP, leaving the loading dialog open for the next step. Every other result closes it and
     * toasts the message. The non-empty check guarantees that verifyBeneficiary can read txns[0].
     */
    @Subscribe
    fun onSplitTxnResponse(response: SplitTxnEvent) {
        if (response.response.code == 0) {
            val responseDTO = response.response.responseDTO
            if (responseDTO != null && responseDTO.childTxns != null && responseDTO.childTxns.txns != null && responseDTO.childTxns.txns.size > 0) {
                addBeneficiaryBlock.txns = responseDTO.childTxns.txns
                generateOTP()
            } else {
                DialogUtil.dismissLoadingDialog()
                Toast.makeText(activity, response.response.messageText, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(activity, response.response.messageText, Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe
    fun onVerifyBeneficiary(response: VerifyBeniAccountEvent) {
        // Codes 0 and 2 both count as accepted and clear the PIN-retry flag. With enquiryFlag "Y",
        // in any case, the status is polled after 3 seconds. Otherwise the name from the response
        // is kept and success is shown.
        if (response.response.code == 0 || response.response.code == 2) {
            verifyMpinDialog = false
            if (response.response.responseDTO != null && response.response.responseDTO.voltTxnId != null && response.response.responseDTO.enquiryFlag != null) {
                if (response.response.responseDTO.enquiryFlag.equals("Y", ignoreCase = true)) {
                    voltTransId = response.response.responseDTO.voltTxnId
                    Handler().postDelayed({ doEnquiryApiCall() }, 3000)
                } else {
                    addBeneficiaryBlock.beneNameFromAPI = response.response.responseDTO.beneName
                    showSuccessAlertDialog()
                }
            }
        } else {
            // A code 1 failure is checked for error 99105 only when a DTO is present.
            if (response.response.code == 1 && response.response.responseDTO != null && response.response.responseDTO
                    .errorCode.equals("99105", ignoreCase = true)
            ) {
                verifyMpinDialog = true
                showErrorDialog(response.response.messageText)
            } else if (response.response.errorCode.equals(
                    "4444",
                    ignoreCase = true
                ) || response.response.errorCode.equals("4441", ignoreCase = true)
            ) {
                verifyMpinDialog = true
                showErrorDialog(response.response.messageText)
            } else {
                var errorMessage = response.response.getmErrMsg()
                if (errorMessage == null) {
                    errorMessage = "Something went wrong!!"
                }
                showFailureAlertDialog(errorMessage)
            }
        }
    }

    /**
     * Stores the current balance under "Retailer Balance" and asks the host APBActivity to redraw
     * the toolbar balance. A missing response or balance, or a failing cast or redraw, only shows
     * a toast.
     */
    @Subscribe
    fun onProfileFetched(profileFetchEvent: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        val profileResponse = profileFetchEvent.response
        if (profileResponse != null) {
            val response = profileResponse.responseDTO
            if (response != null && response.currentBal != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", response.currentBal)
                try {
                    (requireActivity() as APBActivity).setToolBarBalance()
                } catch (nullException: Exception) {
                    Toast.makeText(
                        context,
                        "Some Problem Occur.Retailer Balance Not Updated",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    context,
                    "Retailer Balance Not Updated",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                "Retailer Balance Not Updated",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Asks whether the IFSC captured in addBeneficiary supports IMPS. The result arrives in
     * onIfscImpsCheck.
     */
    private fun checkImpsEnabled() {
        val impsCheckRequestDTO = IfscImpsCheckRequestDTO()
        impsCheckRequestDTO.channel = "RAPP"
        impsCheckRequestDTO.languageId = "001"
        impsCheckRequestDTO.feSessionId = Util.sessionId()
        impsCheckRequestDTO.ver = Constants.DEFAULT_VERSION
        impsCheckRequestDTO.appVersion = "" + DeviceUtil.getAppVersionName(context)
        impsCheckRequestDTO.customerId = customerId
        impsCheckRequestDTO.ifsc = ifscCode

        // For example, when the map entry's currentUrl is "ifscCheckForImpsRet", its newUrl is
        // used. When currentUrl is something else, or no entry was received, the task gets
        // "ifscCheckForImpsRet".
        if (impsUrl != null) {
            if (impsUrl!!.currentUrl == "ifscCheckForImpsRet") {
                ThreadUtils.getDefaultExecutorService().submit(IfscImpsCheckTask(impsCheckRequestDTO, impsUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService().submit(IfscImpsCheckTask(impsCheckRequestDTO, "ifscCheckForImpsRet"))
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(IfscImpsCheckTask(impsCheckRequestDTO, "ifscCheckForImpsRet"))
        }
    }

    /**
     * Code 0 with "IMPS" or code 3 with "NEFT", compared ignoring case, both continue the flow
     * with the matching impsEnabled value, through the intra OTP for intra beneficiaries or the
     * split transaction otherwise. Code 0 with "NEFT" falls to the toast branch.
     */
    @Subscribe
    fun onIfscImpsCheck(response: IfscImpsCheckEvent) {
        if (response.response != null && response.response.responseDTO != null) {
            val responseDTO = response.response.responseDTO
            if (response.response.code == 0 && responseDTO.errorMessage != null && responseDTO.errorMessage
                    .equals("IMPS", ignoreCase = true)
            ) {
                addBeneficiaryBlock.impsEnabled = true
                if (addBeneficiaryBlock.isAPBBene) {
                    addAPBBene()
                } else {
                    splitTxn()
                }
            } else if (response.response.code == 3 && responseDTO.errorMessage != null && responseDTO.errorMessage
                    .equals("NEFT", ignoreCase = true)
            ) {
                addBeneficiaryBlock.impsEnabled = false
                if (addBeneficiaryBlock.isAPBBene) {
                    addAPBBene()
                } else {
                    splitTxn()
                }
            } else {
                DialogUtil.dismissLoadingDialog()
                Toast.makeText(activity, response.response.messageText, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(activity, "Something went wrong. Try Again!!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The second button only dismisses the dialog.
     */
    override fun onSecondButtonClick(dialogGeneric: DialogGeneric?) {
        dialogGeneric?.dismiss()
    }

    /**
     * Each successful save dismisses and reshows the loading dialog, then validates the customer
     * according to the userType read in onCreate. The observers are registered after the request
     * starts, and LiveData delivers the value current at registration, so a response that arrives
     * first is still handled.
     */
    private fun observeAddBeneData() {
        mAddBeneViewModel.isBeneAddedData().observe(viewLifecycleOwner, Observer {
            DialogUtil.dismissLoadingDialog()
            DialogUtil.showLoadingDialog(context)
            if (userType == "New DMT" || userType == "SB AFT") {
                if (aftPhase2Enabled) {
                    mValidateCustomerViewModel.validateCustomerV3(
                        APBSharedPrefrenceUtil.getString(
                            "credential_token",
                            ""
                        ), Util.sessionId()
                    )
                    observeValidateCustomerV3()
                } else {
                    mValidateCustomerViewModel.checkEligibilityByMobile(
                        APBSharedPrefrenceUtil.getString(
                            "credential_token",
                            ""
                        )
                    )
                    observeEligibilityByMobile()
                }
            } else {
                // This path asserts customerId is non-null, which holds whenever arguments were
                // supplied.
                mFetchBeneViewModel.validateAFTCustomer(customerId!!)
                observeValidateCustomerData(null)
            }
        })
        mAddBeneViewModel.getErrorLiveData().observe(
            viewLifecycleOwner,
            Observer(AddBeneFragmentObserveAddBeneDataClosure2)
        )
    }

    /**
     * Shows a loading dialog and requests the retailer profile. onProfileFetched dismisses the
     * dialog and updates the balance.
     */
    private fun fetchProfile() {
        DialogUtil.showLoadingDialog(activity)
        val profileRequestDTO = ProfileRequestDTO()
        profileRequestDTO.feSessionId = Util.sessionId()
        profileRequestDTO.languageId = "001"
        profileRequestDTO.channel = "RAPP"
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(profileRequestDTO))
    }

    /**
     * Closes the loading dialog and asks for the OTP. Only exactly six characters move on to the
     * PIN dialog, which receives the OTP. Any other length leaves the dialog open with a toast.
     */
    private fun showOTPAlertDialog() {
        DialogUtil.dismissLoadingDialog()
        alertDialog = MPinDialog.showOTPDialog(
            requireActivity(),
            object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    alertDialog.dismiss()
                }

                override fun onOkClicked(text: String) {
                    if (text.length != 6) {
                        Toast.makeText(
                            requireContext(),
                            "Please enter six digit OTP",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        alertDialog.dismiss()
                        showMPINAlertDialog(text)
                    }
                }
            })
    }

    /**
     * Shows the verified result for the block. OK saves the beneficiary as verified.
     */
    private fun showSuccessAlertDialog() {
        DialogUtil.dismissLoadingDialog()
        alertDialog =
            MPinDialog.showBeneSuccessDialog(
                requireActivity(),
                addBeneficiaryBlock,
                object : MPinDialogClickListener {
                    override fun onCancelClicked() {
                        alertDialog.dismiss()
                    }

                    override fun onOkClicked(text: String) {
                        // The save request starts before the dialog is dismissed.
                        saveBene(true)
                        alertDialog.dismiss()
                    }
                })
    }

    /**
     * Shows the failure message, defaulting to the caller's text. OK still saves the beneficiary,
     * but with isVerified false.
     */
    private fun showFailureAlertDialog(errorMessage: String?) {
        DialogUtil.dismissLoadingDialog()
        alertDialog = MPinDialog.showBeneFailureDialog(
            requireActivity(),
            addBeneficiaryBlock,
            errorMessage,
            object : BeneDialogClickListener {
                override fun onOkClicked(text: String) {
                    saveBene(false)
                    alertDialog.dismiss()
                }

                override fun onCancelClicked() {
                    alertDialog.dismiss()
                }
            }
        )
    }

    /**
     * Accepts exactly four characters. The OTP and PIN then go to intra verification for intra
     * beneficiaries or to account verification otherwise, and the dialog closes only after the
     * request is submitted.
     */
    private fun showMPINAlertDialog(otp: String = "") {

        alertDialog = MPinDialog.showMPinDialog(
            requireActivity(),
            object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    alertDialog.dismiss()
                }

                override fun onOkClicked(text: String) {
                    if (text.length != 4) {
                        Toast.makeText(
                            requireContext(),
                            "Please enter four digit PIN",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        if (addBeneficiaryBlock.isAPBBene) {
                            verifyIntraBeneficiary(otp, text)
                        } else {
                            verifyBeneficiary(otp, text)
                        }
                        alertDialog.dismiss()
                    }
                }
            })
    }

    /**
     * Builds the add request from the block and sends it through AddBeneViewModel.
     * observeAddBeneData reacts to the result.
     */
    private fun saveBene(isVerified: Boolean) {
        if (userType == "SB AFT") {
            aftRegistered = true
        }
        // The API name wins unless it is null, blank, "NA" or "UNREGISTERED" (case-insensitive),
        // in which case the typed name is used. For example, "na" falls back to the typed name,
        // while "A B" is kept.
        beneName = if (addBeneficiaryBlock.beneNameFromAPI != null) {
            if (addBeneficiaryBlock.beneNameFromAPI.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                addBeneficiaryBlock.beneficiaryName
            } else if (!addBeneficiaryBlock.beneNameFromAPI.equals("NA", ignoreCase = true)
                && !addBeneficiaryBlock.beneNameFromAPI.equals("UNREGISTERED", ignoreCase = true)
            ) {
                addBeneficiaryBlock.beneNameFromAPI
            } else {
                addBeneficiaryBlock.beneficiaryName
            }
        } else {
            addBeneficiaryBlock.beneficiaryName
        }
        val addBeneRequestDTO = AddBeneRequestDTO(
            agentId!!,
            addBeneficiaryBlock.bankAccountNumber,
            addBeneficiaryBlock.bankName,
            addBeneficiaryBlock.ifscCode,
            addBeneficiaryBlock.beneficiaryContactNumber,
            beneName,
            isVerified,
            "APB",
            aftRegistered
        )
        mAddBeneViewModel.addBene(addBeneficiaryBlock.customerId, addBeneRequestDTO)
    }

    /**
     * Builds a name-validation request that carries the OTP, the stored verification token and the
     * PIN, shows the loading dialog and submits ProcessNewFlowTask.
     */
    private fun processNewFlow(otp: String, mpin: String) {
        val nameValidationCheckDTO = NameValidationCheckDTO(
            "false",
            addBeneficiaryBlock.feSessionId,
            addBeneficiaryBlock.customerId,
            addBeneficiaryBlock.ifscCode,
            otp,
            addBeneficiaryBlock.verificationToken,
            peneDropFlag,
            mpin,
            nameValidationFlag,
            addBeneficiaryBlock.bankAccountNumber,
            addBeneficiaryBlock.beneficiaryContactNumber
        )

        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getDefaultExecutorService()
            .submit(ProcessNewFlowTask(nameValidationCheckDTO))
    }

    /**
     * Requests the add-bene OTP with the beneficiary's name, account and bank, leaving last name,
     * transaction id and amount empty. onOTPGenerated stores the returned token.
     */
    private fun generateOTP() {
        val sendOtpRequestDTO = SendOtpRequestDTO()
        sendOtpRequestDTO.channel = "RAPP"
        sendOtpRequestDTO.languageId = "001"
        sendOtpRequestDTO.feSessionId = Util.sessionId()
        sendOtpRequestDTO.ver = Constants.DEFAULT_VERSION
        sendOtpRequestDTO.appVersion = "" + DeviceUtil.getAppVersionName(context)
        sendOtpRequestDTO.customerId = addBeneficiaryBlock.customerId
        sendOtpRequestDTO.fName = addBeneficiaryBlock.beneficiaryName
        sendOtpRequestDTO.lName = ""
        sendOtpRequestDTO.shopName =
            APBSharedPrefrenceUtil.getString("retShopName", "")
        sendOtpRequestDTO.txnId = ""
        sendOtpRequestDTO.amount = ""
        sendOtpRequestDTO.accountNo = addBeneficiaryBlock.bankAccountNumber
        sendOtpRequestDTO.bankName = addBeneficiaryBlock.bankName
        sendOtpRequestDTO.otpReqFor = "addBene"
        if (sendOtpUrl != null) {
            if (sendOtpUrl!!.currentUrl == "sendOTPRet") {
                ThreadUtils.getDefaultExecutorService().submit(
                    SendOtpTask(sendOtpRequestDTO, sendOtpUrl!!.newUrl)
                )
            } else {
                ThreadUtils.getDefaultExecutorService().submit(
                    SendOtpTask(sendOtpRequestDTO, "sendOTPRet")
                )
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(
                SendOtpTask(sendOtpRequestDTO, "sendOTPRet")
            )
        }
    }

    /**
     * Verifies the account with the OTP and PIN. Identity fields come from the values captured in
     * addBeneficiary, and amounts come from the first split transaction.
     */
    private fun verifyBeneficiary(otp: String, mpin: String) {
        val verifyBeniAccountRequestDTO = VerifyBeniAccountRequestDTO()
        verifyBeniAccountRequestDTO.channel =
            "RAPP"
        verifyBeniAccountRequestDTO.setAppVersion(
            DeviceUtil.getAppVersionName(
                activity
            )
        )
        // Reuses the session id generated in splitTxn, which keeps this request on the same
        // session as the split.
        verifyBeniAccountRequestDTO.feSessionId = addBeneficiaryBlock.splitTxnFeSessionId
        verifyBeniAccountRequestDTO.languageId = "001"
        verifyBeniAccountRequestDTO.customerId = customerId
        verifyBeniAccountRequestDTO.beneMobNo = beneNumber
        verifyBeniAccountRequestDTO.beneAccNo = bankAccountNumber
        verifyBeniAccountRequestDTO.ifsc = ifscCode
        verifyBeniAccountRequestDTO.beneName = beneName
        verifyBeniAccountRequestDTO.bankName = bankName
        // txns[0] exists because onSplitTxnResponse only continues with a non-empty list. The
        // amount strings must parse as Float, or toFloat throws.
        verifyBeniAccountRequestDTO.amount = addBeneficiaryBlock.txns[0].txnAmount
        val txnAmount =
            addBeneficiaryBlock.txns[0].txnAmount.toFloat()
        val txnCharge =
            addBeneficiaryBlock.txns[0].txnCharge.toFloat()
        // Float arithmetic is used. For example, amount "1" and charge "5" give loadAmount "6.0",
        // charges "5.0" and total "1.0".
        val loadAmount = txnAmount + txnCharge
        verifyBeniAccountRequestDTO.loadAmount =
            "" + loadAmount
        verifyBeniAccountRequestDTO.mpin = mpin
        verifyBeniAccountRequestDTO.reqType = "New"
        verifyBeniAccountRequestDTO.txnType = "imps"
        verifyBeniAccountRequestDTO.setTxnCharges("" + txnCharge)
        verifyBeniAccountRequestDTO.setTotalTxnAmt("" + txnAmount)
        verifyBeniAccountRequestDTO.mode = "C2A"
        verifyBeniAccountRequestDTO.otp = otp
        verifyBeniAccountRequestDTO.otpReq = "Y"
        // Sends the isNewCustomer string as received from the arguments.
        verifyBeniAccountRequestDTO.setNewCustomer(isNewCustomer)
        if (userType == "SB AFT") {
            aftRegistered = true
        }
        verifyBeniAccountRequestDTO.setAftRegistered(aftRegistered)
        DialogUtil.showLoadingDialog(context)

        if (verifyBeneUrl != null) {
            if (verifyBeneUrl!!.currentUrl == "verifyBeneRet") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(VerifyBeniAccountTask(verifyBeniAccountRequestDTO, verifyBeneUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(VerifyBeniAccountTask(verifyBeniAccountRequestDTO, "verifyBeneRet"))
            }
        } else {
            ThreadUtils.getDefaultExecutorService()
                .submit(VerifyBeniAccountTask(verifyBeniAccountRequestDTO, "verifyBeneRet"))
        }
    }

    /**
     * Polls the transaction status for voltTransId with a fresh session id. onEnquirySendMoneyDone
     * passes the result to doEnquiryAddBene.
     */
    private fun doEnquiryApiCall() {
        val enquirySendMoneyRequestDTO = EnquirySendMoneyRequestDTO()
        enquirySendMoneyRequestDTO.setFeSessionId(Util.sessionId())
        enquirySendMoneyRequestDTO.setChannel("RAPP")
        enquirySendMoneyRequestDTO.setLangId("001")
        enquirySendMoneyRequestDTO.setCustomerId(customerId)
        enquirySendMoneyRequestDTO.setVer(
            DeviceUtil.getAppVersionName(
                context
            )
        )
        enquirySendMoneyRequestDTO.setOrigFeSessionId("")
        enquirySendMoneyRequestDTO.setOrigUcId("imps")
        enquirySendMoneyRequestDTO.setVoltTxnId(voltTransId)

        if (enquiryUrl != null) {
            if (enquiryUrl!!.currentUrl == "enquiryDmtTransaction") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(EnquirySendMoneyTask(enquirySendMoneyRequestDTO, enquiryUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(EnquirySendMoneyTask(enquirySendMoneyRequestDTO, "enquiryDmtTransaction"))
            }
        } else {
            ThreadUtils.getDefaultExecutorService()
                .submit(EnquirySendMoneyTask(enquirySendMoneyRequestDTO, "enquiryDmtTransaction"))
        }
    }

    @Subscribe
    fun onEnquirySendMoneyDone(response: EnquirySendMoneyEvent) {
        doEnquiryAddBene(response)
    }

    /**
     * Copies the retailer endpoint overrides from the activity-scoped view model. A null data map
     * leaves the previous values, and a missing key sets that field to null, which makes the
     * request use its default name.
     */
    fun observeFetchRetailerUrl() {
        sharedRetailerViewModel.fetchURLResponse.observe(
            viewLifecycleOwner,
            Observer { urlResponse: MAtmResult<MutableMap<String, RetailerResponse>> ->
                val response = urlResponse.data
                if (response != null) {
                    fetchBankUrl = response["FETCH_BANK_BRANCH_MITRA"]
                    fetchBankDetailsUrl = response["GET_BANK_DETAILS_WIH_CITY_MITRA"]
                    impsUrl = response["IFSC_CHECK_FOR_IMPS_MITRA"]
                    sendOtpUrl = response["SEND_OTP_MITRA"]
                    splitTxnUrl = response["SPLIT_TXN_BENE_MITRA"]
                    verifyBeneUrl = response["VERIFY_BENE_MITRA"]
                    enquiryUrl = response["ENQUIRY_MITRA"]
                    verifyApbBeneUrl = response["APB_BENE_VERIFY_MITRA"]
                }
            })

    }

    /**
     * Status "0" keeps the API name, refreshes the profile and shows success. Status "1" shows
     * failure. Status "2" means pending and is retried once after 3 seconds, then treated as
     * failure. An unsuccessful response or any other status also shows failure, and every failure
     * refreshes the profile and falls back to "Something went wrong!!".
     */
    private fun doEnquiryAddBene(response: EnquirySendMoneyEvent) {
        val enquirySendMoneyResponse = response.response
        val enquirySendMoneyResponseDTO = enquirySendMoneyResponse.responseDTO

        if (enquirySendMoneyResponse.isSuccessful && enquirySendMoneyResponseDTO.txn_status.equals(
                "0",
                ignoreCase = true
            )
        ) {
            addBeneficiaryBlock.beneNameFromAPI = enquirySendMoneyResponseDTO.beneName
            // fetchProfile shows a loading dialog, and showSuccessAlertDialog dismisses it
            // straight away. The profile handler dismisses it again when the balance arrives.
            fetchProfile()
            showSuccessAlertDialog()
        } else if (enquirySendMoneyResponse.isSuccessful && enquirySendMoneyResponseDTO.txn_status.equals(
                "1",
                ignoreCase = true
            )
        ) {
            fetchProfile()
            if (enquirySendMoneyResponse.messageText != null) {
                showFailureAlertDialog(enquirySendMoneyResponse.messageText)
            } else {
                showFailureAlertDialog("Something went wrong!!")
            }
        } else if (enquirySendMoneyResponse.isSuccessful && enquirySendMoneyResponseDTO.txn_status.equals(
                "2",
                ignoreCase = true
            )
        ) {
            // Only the first pending response schedules a retry, because the counter is
            // incremented and never reset.
            if (timeOutCountAddBene == 0) {
                timeOutCountAddBene = timeOutCountAddBene + 1
                Handler().postDelayed({ doEnquiryApiCall() }, 3000)
            } else {
                if (enquirySendMoneyResponse.code == 1) {
                    fetchProfile()
                    if (enquirySendMoneyResponse.messageText != null) {
                        showFailureAlertDialog(enquirySendMoneyResponse.messageText)
                    } else {
                        showFailureAlertDialog("Something went wrong!!")
                    }
                } else {
                    fetchProfile()
                    if (enquirySendMoneyResponse.messageText != null) {
                        showFailureAlertDialog(enquirySendMoneyResponse.messageText)
                    } else {
                        showFailureAlertDialog("Something went wrong!!")
                    }
                }
            }
        } else {
            if (enquirySendMoneyResponse.code == 1) {
                fetchProfile()
                if (enquirySendMoneyResponse.messageText != null) {
                    showFailureAlertDialog(enquirySendMoneyResponse.messageText)
                } else {
                    showFailureAlertDialog("Something went wrong!!")
                }
            } else {
                fetchProfile()
                if (enquirySendMoneyResponse.messageText != null) {
                    showFailureAlertDialog(enquirySendMoneyResponse.messageText)
                } else {
                    showFailureAlertDialog("Something went wrong!!")
                }
            }
        }
    }

    /**
     * A token on code 0 is stored on the block for later steps, and the OTP dialog opens.
     * Otherwise the loading dialog closes and the server message, or the default text when the
     * message is empty, is toasted.
     */
    @Subscribe
    fun onOTPGenerated(response: SendOtpEvent) {
        if (response.response.code == 0 && response.response.responseDTO != null && response.response.responseDTO.verificationToken != null) {
            val bundle = Bundle()
            bundle.putParcelable("addBeneBlock", addBeneficiaryBlock)
            bundle.putBoolean("verify_bene_account", true)
            bundle.putInt("whichFragmentToLoad", 2)
            addBeneficiaryBlock.verificationToken =
                response.response.responseDTO.verificationToken

            showOTPAlertDialog()
        } else {
            DialogUtil.dismissLoadingDialog()
            if (response.response.messageText != null && response.response.messageText.length > 0) {
                Toast.makeText(
                    requireContext(),
                    response.response.messageText,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Something went wrong!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Asks the server to split a fixed total of "1" in the mode chosen by the IMPS check.
     * onSplitTxnResponse then stores the child transactions.
     */
    private fun splitTxn() {
        val splitTxnRequestDTO = SplitTxnRequestDTO()
        splitTxnRequestDTO.setChannel(
                "RAPP"
        )
        // A new session id is stored on the block because verifyBeneficiary must reuse it.
        addBeneficiaryBlock.splitTxnFeSessionId = Util.sessionId()
        splitTxnRequestDTO.setFeSessionId(addBeneficiaryBlock.splitTxnFeSessionId)
        splitTxnRequestDTO.setAppVersion(
                DeviceUtil.getAppVersionName(
                        context
                )
        )
        splitTxnRequestDTO.setLangId("001")
        splitTxnRequestDTO.setCustomerId(addBeneficiaryBlock.customerId)
        splitTxnRequestDTO.setTxnType(if (addBeneficiaryBlock.impsEnabled) "IMPS" else "NEFT")
        splitTxnRequestDTO.setTotalTxnAmount("1")
        splitTxnRequestDTO.setOpMode("C2A")
        if (userType == "SB AFT") {
            aftRegistered = true
        }
        splitTxnRequestDTO.setAftRegistered(aftRegistered)

        if (splitTxnUrl != null) {
            if (splitTxnUrl!!.currentUrl == "splitTxnRet") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(SplitTxnTask(splitTxnRequestDTO, splitTxnUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(SplitTxnTask(splitTxnRequestDTO, "splitTxnRet"))
            }
        } else {
            ThreadUtils.getDefaultExecutorService()
                .submit(SplitTxnTask(splitTxnRequestDTO, "splitTxnRet"))
        }
    }

    /**
     * Meta status 0 continues, and any other status toasts the description. Code "RS657" sets the
     * exhausted flag so the error dialog's first button only dismisses. Otherwise the existence
     * and allowed flags decide the next step.
     */
    @Subscribe
    fun onCheckNameValidation(response: CheckNameValidationEvent) {
        if (response.response != null && response.response.responseDTO != null) {
            val nameValidationResponse = response.response
            val responseDTO = nameValidationResponse.responseDTO
            // Destructures the response into meta and payload. The flow continues only when the
            // meta status is 0; any other status closes the loading dialog and shows the message.
            val (metaData, data) = responseDTO
            if (metaData.status == 0) {
                if (metaData.code == "RS657") {
                    beneExhaustedDialog = true
                    showErrorDialog(metaData.description)
                } else {
                    beneExhaustedDialog = false
                    val flag = data.addBeneAllowed
                    data.nameValidationFlow
                    handleNameValidation(data.beneExist, flag, metaData.description)
                }
            } else {
                DialogUtil.dismissLoadingDialog()
                Toast.makeText(activity, metaData.description, Toast.LENGTH_SHORT).show()
            }
        } else {
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(
                activity,
                "Something went wrong. Try Again!!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Looks up bank and branch for an 11-character IFSC. onFetchBankAndBranch fills the bank field
     * and the account length limits.
     */
    private fun fetchBankAndBranch(ifscCode: String) {
        val fetchBankAndBranchRequestDTO = FetchBankAndBranchRequestDTO()
        fetchBankAndBranchRequestDTO.setLanguageId("001")
        fetchBankAndBranchRequestDTO.setIfscCode(ifscCode)
        fetchBankAndBranchRequestDTO.setFeSessionId(Util.sessionId())
        fetchBankAndBranchRequestDTO.setChannel("RAPP")
        DialogUtil.showLoadingDialog(context)

        if (fetchBankUrl != null) {
            if (fetchBankUrl!!.currentUrl == "fetchBankAndBranchRet") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(
                        FetchBankAndBranchTask(
                            fetchBankAndBranchRequestDTO,
                            fetchBankUrl!!.newUrl
                        )
                    )
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(FetchBankAndBranchTask(fetchBankAndBranchRequestDTO, "fetchBankAndBranchRet"))
            }
        } else {
            ThreadUtils.getDefaultExecutorService()
                .submit(FetchBankAndBranchTask(fetchBankAndBranchRequestDTO, "fetchBankAndBranchRet"))
        }
    }

    /**
     * An existing beneficiary shows the message with the exist flag set. A new one continues to
     * the IMPS check only when adding is allowed. When adding is not allowed, no further call is
     * made.
     */
    private fun handleNameValidation(
        isBeneExist: Boolean,
        allowAddBene: Boolean,
        message: String?
    ) {
        if (isBeneExist) {
            beneExistDialog = true
            showErrorDialog(message)
        } else {
            beneExistDialog = false
            if (allowAddBene) {
                checkImpsEnabled()
            }
        }
    }

    /**
     * Applies the lookup only when code is 0 and both lengths and both names are present.
     */
    @Subscribe
    fun onFetchBankAndBranch(response: FetchBankAndBranchEvent) {
        DialogUtil.dismissLoadingDialog()
        if (response.response.code == 0
            && response.response.responseDTO != null
            && response.response.responseDTO.accMaxLength != null
            && response.response.responseDTO.accMinLength != null
            && response.response.responseDTO.bankName != null
            && response.response.responseDTO.branchName != null
        ) {
            accMinLength = response.response.responseDTO.accMinLength
            accMaxLength = response.response.responseDTO.accMaxLength
            // The query listener is detached while the bank name is set, so the IFSC that
            // triggered the lookup is not cleared.
            bankSearchView.setOnQueryTextListener(null)
            bankSearchView.setQuery(response.response.responseDTO.bankName, false)
            bankSearchView.setOnQueryTextListener(bankTextWatcher)
            bankBranch = response.response.responseDTO.branchName
            bankRecyclerView.visibility = View.GONE
            closeList.visibility = View.GONE

            response.response.responseDTO.bankName
                .uppercase(Locale.getDefault()).contains("AIRTEL")

            // Trimmed strings become the block's length limits, so " 9 " becomes 9. If either
            // value fails to parse, both limits fall back to 4 and 20.
            try {
                addBeneficiaryBlock.minLength = accMinLength.toString().trim { it <= ' ' }.toInt()
                addBeneficiaryBlock.maxLength = accMaxLength.toString().trim { it <= ' ' }.toInt()
            } catch (nfe: NumberFormatException) {
                addBeneficiaryBlock.minLength = 4
                addBeneficiaryBlock.maxLength = 20
            }

        } else {
            Toast.makeText(activity, response.response.messageText, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Checks the form in order and stops at the first failure. Valid values are copied into fields
     * and the block, and name validation starts. Intra beneficiaries are refused for "SB AFT"
     * users.
     */
    private fun addBeneficiary() {
        val credential =
            APBSharedPrefrenceUtil.getString("mobileNo", "")
        // customerId equal to the retailer's own mobile is refused. retailerAsCustomer is set so
        // the dialog's first button only dismisses.
        if (customerId == credential) {
            showErrorDialog("Sorry! Retailer and customer mobile number cannot be same for registration.")
            retailerAsCustomer = true
        } else {
            if (!Util.isValidInputEditTextFieldValue(
                    beneAccountInput,
                    "Enter beneficiary account number"
                )
            ) {
                return
            }

            // IFSC must pass the 11-character check, the name the 2-character check, and the
            // mobile the 10-character check, each with its own message.
            if (!Util.isValidInputEditTextFieldValue(
                    ifscInput,
                    "Enter beneficairy ifsc code",
                    "Enter 11 digit IFSC code", 11
                )
            ) {
                return
            }

            if (!Util.isValidInputEditTextNameFieldValue(
                    beneNameInput,
                    "Enter a valid Name",
                    "Enter a valid Name",
                    2
                )
            ) {
                return
            }

            if (!Util.isValidInputEditTextFieldValue(
                    beneNumberInput, "Enter valid mobile number",
                    "Enter valid mobile number", 10
                )
            ) {
                return
            }
            val mobile = beneNumberInput.text

            // The first digit must be 6, 7, 8 or 9. For example, "5123456789" gets the field error
            // and stops.
            if (mobile.isEmpty() || mobile.startsWith("6") || mobile.startsWith("7") || mobile.startsWith(
                    "8"
                ) || mobile.startsWith("9")
            ) {
                beneNumberInput.error = null

                // An empty bank query puts the error on the search text and stops.
                if (bankSearchView.query.isBlank() && bankSearchView.query.isEmpty()) {
                    bankEditText.error = "Empty bank Name"
                    return
                }

                // The account length must fall within the block's limits, which are 4 to 20 unless
                // an IFSC lookup supplied others.
                if (!Util.isValidAccountNumFieldValue(
                        beneAccountInput,
                        "Enter beneficiary account number",
                        "Account number cannot be less then %d digits",
                        "Account number cannot be greater then %d digits",
                        addBeneficiaryBlock.minLength, addBeneficiaryBlock.maxLength
                    )
                ) {
                    return
                }

                FirebaseUtil.logEvent(FirebaseEventType.SEND_MONEY_add_bene_add_click)

                bankAccountNumber = beneAccountInput.text.toString().trim { it <= ' ' }
                ifscCode = ifscInput.text.toString().trim { it <= ' ' }
                bankName = bankSearchView.query.toString().trim { it <= ' ' }
                beneNumber = beneNumberInput.text.toString().trim { it <= ' ' }
                beneName = beneNameInput.text.toString().trim { it <= ' ' }

                addBeneficiaryBlock.beneficiaryContactNumber = beneNumber
                addBeneficiaryBlock.bankAccountNumber = bankAccountNumber
                // IFSC and bank name are upper-cased on the block, while the separate ifscCode and
                // bankName fields keep the case as typed.
                addBeneficiaryBlock.ifscCode = ifscCode.uppercase()
                addBeneficiaryBlock.bankName = bankName.uppercase()
                addBeneficiaryBlock.bankBranch = bankBranch
                addBeneficiaryBlock.beneficiaryName = beneName

                if (addBeneficiaryBlock.isAPBBene) {
                    if (userType == "SB AFT") {
                        aftExceptionApb = true
                        showErrorDialog("Money Transfer to Contoso Finance beneficiary account is not allowed via AFT. Please use cash deposit service.")
                    } else {
                        checkNameValidation()
                    }
                } else {
                    checkNameValidation()
                }
            } else {
                beneNumberInput.error = "Enter valid mobile number"
            }
        }
    }

    /**
     * These flags decide the error dialog's first button in oneFirstButtonClick. Only the exist,
     * exhausted and PIN flags are ever set back to false; the other four stay true once set.
     */
    private var beneExistDialog = false
    private var beneExhaustedDialog = false
    private var verifyMpinDialog = false
    private var verifyApbDialog = false
    private var generateIntraDialog = false
    private var aftExceptionApb = false
    private var retailerAsCustomer = false

    /**
     * Plain accessors for tvSearchIfsc.
     */
    public fun getTvSearchIfsc(): TextView? {
        return tvSearchIfsc
    }

    public fun setTvSearchIfsc(tvSearchIfsc: TextView?) {
        this.tvSearchIfsc = tvSearchIfsc
    }


    /**
     * Requests the full bank list under the RETBANKS action. onBanksFetched only accepts the
     * response while action still has that value.
     */
    private fun fetchBankList() {
        action = ACTION_BANK
        val ifscDTO = IFSCDTO()
        ifscDTO.setVer(Constants.DEFAULT_VERSION)
        ifscDTO.setChannel("RAPP")
        ifscDTO.setFeSessionId(Util.sessionId())
        ifscDTO.setLangId("001")
        ifscDTO.setAction(action)
        DialogUtil.showLoadingDialog(activity)
        if (fetchBankDetailsUrl != null) {
            if (fetchBankDetailsUrl!!.currentUrl == "getBankDetailsWithCityRet") {
                ThreadUtils.getDefaultExecutorService()
                    .submit(FetchIFSCTask(ifscDTO, action, "", "", fetchBankDetailsUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(FetchIFSCTask(ifscDTO, action, "", "", "getBankDetailsWithCityRet"))
            }
        } else {
            ThreadUtils.getDefaultExecutorService()
                .submit(FetchIFSCTask(ifscDTO, action, "", "", "getBankDetailsWithCityRet"))
        }
    }

    /**
     * Code 0 with a list replaces bankNameList. An empty list hides the list views and toasts, and
     * a non-empty list goes to the adapter. A non-zero code also toasts.
     */
    @Subscribe
    fun onBanksFetched(response: FetchIFSCResponse) {
        DialogUtil.dismissLoadingDialog()
        if (response.code == 0) {
            if (action != null) {
                if (action == ACTION_BANK && response.arrayList != null) {
                    //important list data setup
                    bankNameList = response.arrayList
                    if (bankNameList.size == 0) {
                        bankRecyclerView.visibility = View.GONE
                        closeList.visibility = View.GONE
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.message_ifsc_data_nobank_cannot_get),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        mAdapter.submitList(response.arrayList)
                    }
                }
            }
        } else {
            Toast.makeText(
                activity,
                resources.getString(R.string.message_ifsc_data_nobank_cannot_get),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * If any flag is set, the first button only dismisses the dialog. Otherwise it retries the
     * IMPS check with the values captured in addBeneficiary.
     */
    override fun oneFirstButtonClick(dialogGeneric: DialogGeneric?) {
        if (beneExistDialog || beneExhaustedDialog || verifyMpinDialog || verifyApbDialog || generateIntraDialog || aftExceptionApb || retailerAsCustomer)
            dialogGeneric?.dismiss()
        else
            this.checkImpsEnabled()
    }

    /**
     * Refetches the bank list and fills in the bank and IFSC given. Setting the query with
     * bankTextWatcher attached clears the IFSC field, so the IFSC is written afterwards. A
     * length-11 IFSC then triggers the branch lookup through textWatcher.
     */
    override fun sendData(ifsc: String?, bankName: String?) {
        this.fetchBankList()
        if (bankName != null && bankName.length != 0) {
            bankSearchView.setOnSearchClickListener(null)
            bankSearchView.setQuery(bankName, false)
            bankSearchView.setOnQueryTextListener(bankTextWatcher)
            bankRecyclerView.visibility = View.GONE
            closeList.visibility = View.GONE
        }
        if (ifsc != null && ifsc.length != 0) {
            ifscInput.setText(ifsc)
        }
    }

    /**
     * Stores a new session id on the block, then sends the values captured in addBeneficiary with
     * empty OTP, token and PIN. onCheckNameValidation receives the result.
     */
    private fun checkNameValidation() {
        addBeneficiaryBlock.feSessionId = Util.getFeSessionId()

        val nameValidationCheckDTO = NameValidationCheckDTO(
            "false",
            addBeneficiaryBlock.feSessionId,
            customerId!!,
            ifscCode,
            "",
            "",
            peneDropFlag,
            "",
            nameValidationFlag,
            bankAccountNumber, beneNumber
        )

        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getDefaultExecutorService()
            .submit(NameValidationCheckTask(nameValidationCheckDTO))
    }

    /**
     * Requests the intra OTP through the provider, with tempDataModel built as name|bank|account
     * tail.
     */
    fun generateOTPIntra() {
        val sendOTPIntraRequestDTO = SendOTPIntraRequestDTO()
        sendOTPIntraRequestDTO.setVer(Constants.DEFAULT_VERSION)
        sendOTPIntraRequestDTO.setChannel("RAPP")
        sendOTPIntraRequestDTO.setFeSessionId(Util.getFeSessionId())
        sendOTPIntraRequestDTO.setLanguageId("001")
        sendOTPIntraRequestDTO.setRequestType("ZCVERIFY")
        sendOTPIntraRequestDTO.setCustomerId(customerId)
        var tempDataModel = ""
        // substring(6) drops the first six characters. For example, "123456789012" gives "789012".
        // An account of exactly six characters gives "", and a shorter one also leaves "".
        if (addBeneficiaryBlock.bankAccountNumber.length >= 6) {
            tempDataModel = addBeneficiaryBlock.bankAccountNumber.substring(6)
        }
        sendOTPIntraRequestDTO.setTempDataModel(
            addBeneficiaryBlock.beneficiaryName + "|" + addBeneficiaryBlock.bankName + "|" + tempDataModel
        )
        mSendMoneyIntraProvider.sendOTPIntra(sendOTPIntraRequestDTO)
    }

    /**
     * One provider instance serves both the intra OTP request and intra verification.
     */
    private var mSendMoneyIntraProvider: SendMoneyIntraProvider = SendMoneyIntraProvider()

    private fun addAPBBene() {
        generateOTPIntra()
    }

    /**
     * Success stores the verification token and opens the OTP dialog. Failure sets
     * generateIntraDialog so the error dialog only dismisses.
     */
    @Subscribe
    fun onOTPIntraGenerated(response: SendOTPIntraEvent) {
        val sendOTPIntraResponse = response.response
        if (sendOTPIntraResponse.isSuccessful()) {
            val sendOTPIntraResponseDTO =
                sendOTPIntraResponse.data as SendOTPIntraResponseDTO.DataDTO
            addBeneficiaryBlock.verificationToken = sendOTPIntraResponseDTO.verificationToken
            showOTPAlertDialog()
        } else {
            generateIntraDialog = true
            showErrorDialog(sendOTPIntraResponse.getErrorMessage())
        }
    }

    /**
     * Success saves the returned token to preferences and shows the verified name. Both failure
     * kinds show the error with verifyApbDialog set.
     */
    @Subscribe
    fun onVerifyBeneIntraResponse(response: VerifyBeneIntraEvent) {
        val verifyIntraBene = response.response
        if (verifyIntraBene.isSuccessful) {
            val verifyBeneIntraResponseDTO =
                verifyIntraBene.data as VerifyBeneIntraResponseDTO.DataDTO
            APBSharedPrefrenceUtil.putToken(verifyBeneIntraResponseDTO.token)
            addBeneficiaryBlock.beneNameFromAPI = verifyBeneIntraResponseDTO.beneName
            showSuccessAlertDialog()
        } else if (!verifyIntraBene.isWrongOTPError && !verifyIntraBene.isMPINError) {
            verifyApbDialog = true
            showErrorDialog(verifyIntraBene.getErrorMessage())
        } else {
            verifyApbDialog = true
            showErrorDialog(verifyIntraBene.getErrorMessage())
        }
    }

    /**
     * Verifies an intra beneficiary with the OTP, PIN and stored token. The account number is
     * passed alongside the endpoint template, which contains a %s placeholder.
     */
    private fun verifyIntraBeneficiary(otp: String, mpin: String) {
        val verifyBeneIntraRequestDTO = VerifyBeneIntraRequestDTO()
        verifyBeneIntraRequestDTO.setBeneType("APB")
        verifyBeneIntraRequestDTO.setVer(Constants.DEFAULT_VERSION)
        verifyBeneIntraRequestDTO.setBeneMobNo(addBeneficiaryBlock.beneficiaryContactNumber)
        verifyBeneIntraRequestDTO.setChannel("RAPP")
        verifyBeneIntraRequestDTO.setOtpCode(otp)
        verifyBeneIntraRequestDTO.setVerToken(addBeneficiaryBlock.verificationToken)
        verifyBeneIntraRequestDTO.setBankName(bankName)
        verifyBeneIntraRequestDTO.setFeSessionId(Util.getFeSessionId())
        verifyBeneIntraRequestDTO.setCustomerId(customerId)
        verifyBeneIntraRequestDTO.setBeneAccNo(bankAccountNumber)
        verifyBeneIntraRequestDTO.setmPin(mpin)
        verifyBeneIntraRequestDTO.setNewCustomer(isNewCustomer)
        verifyBeneIntraRequestDTO.setLangId("001")
        verifyBeneIntraRequestDTO.setIfsc(ifscCode)
        if (userType == "SB AFT") {
            aftRegistered = true
        }
        verifyBeneIntraRequestDTO.setAftRegistered(aftRegistered)
        DialogUtil.showLoadingDialog(activity)

        if (verifyApbBeneUrl != null) {
            if (verifyApbBeneUrl!!.currentUrl == "ApbBeneVerifyRet/%s/verify") {
                mSendMoneyIntraProvider.verifyOTPIntra(
                    verifyBeneIntraRequestDTO, bankAccountNumber, verifyApbBeneUrl!!.newUrl
                )
            } else {
                mSendMoneyIntraProvider.verifyOTPIntra(
                    verifyBeneIntraRequestDTO, bankAccountNumber, "ApbBeneVerifyRet/%s/verify"
                )
            }
        } else {
            mSendMoneyIntraProvider.verifyOTPIntra(
                verifyBeneIntraRequestDTO, bankAccountNumber, "ApbBeneVerifyRet/%s/verify"
            )
        }
    }

    /**
     * Joins the non-null arguments with no separator. For example, ("A", " ", null) gives "A ",
     * and address lines "L1", "L2", null, "L4" give "L1L2L4".
     */
    private fun appendIgnoringNulls(vararg ss: String?): String {
        val sb = StringBuilder()
        for (s in ss) {
            if (s != null) {
                sb.append(s)
            }
        }
        return sb.toString()
    }

    /**
     * Builds the AFT upgrade request from the DMT profile and opens the list with it. It does
     * nothing unless the profile, cusData, name, dob and addresses are all present, and the flow
     * name is "new_upgrade_aft_flow".
     */
    private fun setAFTData(
        referFlow: Boolean,
        flowName: String,
        detailsEditable: Boolean,
        dmtResponse: AFTResponse.CustomerProfileResponse?,
        aftFlag: String,
        promoCode: String?,
        isExtOnDmt: Boolean
    ) {
        if (dmtResponse != null && dmtResponse.cusData != null
            && dmtResponse.cusData.name != null && dmtResponse.cusData.dob != null
            && dmtResponse.cusData.addresses != null
        ) {
            var firstName = ""
            var lastName = ""
            var address = ""
            var pinCode = ""
            var state = ""
            var city = ""
            if (dmtResponse.cusData.name != null) {
                firstName = appendIgnoringNulls(
                    dmtResponse.cusData.name.first, " ", dmtResponse.cusData.name.mid
                )
                // A null last name becomes "", while the first name joins the first and middle
                // names with a space.
                lastName = dmtResponse.cusData.name.last ?: ""
            }
            if (dmtResponse.cusData.addresses.permanentAddress != null) {
                address = appendIgnoringNulls(
                    dmtResponse.cusData.addresses.permanentAddress.line1,
                    dmtResponse.cusData.addresses.permanentAddress.line2,
                    dmtResponse.cusData.addresses.permanentAddress.line3,
                    dmtResponse.cusData.addresses.permanentAddress.line4
                )
                // When a permanent address exists, its pincode, state and city must be non-null
                // because of the assertions here.
                pinCode = dmtResponse.cusData.addresses.permanentAddress.pincode!!
                state = dmtResponse.cusData.addresses.permanentAddress.state!!
                city = dmtResponse.cusData.addresses.permanentAddress.city!!
            }
            val dob = dmtResponse.cusData.dob

            if (flowName == "new_upgrade_aft_flow") {
                val bundle = Bundle()
                bundle.putParcelable(
                    "upgrade_aft_data",
                    UpdateSbaRequest(
                        lastName,
                        APBSharedPrefrenceUtil.getString("mobileNo", ""),
                        address,
                        aftNonEligibleReason,
                        aftFlag,
                        "",
                        "",
                        aftEligible,
                        firstName,
                        dob,
                        pinCode,
                        Util.sessionId(),
                        "APB",
                        customerId!!
                    )
                )
                bundle.putString("sba_cur_account_status", curAccountStatus)
                bundle.putString("sba_sba_account_status", sbaAccountStatus)
                bundle.putBoolean("sba_customer", sbaCustomer)
                // The bundle always marks details as not editable and masked, whatever the flag
                // arguments are.
                bundle.putBoolean("sba_details_editable", false)
                bundle.putBoolean("sba_details_masked", true)
                bundle.putString("flow_type", "new_upgrade_aft_flow")
                bundle.putString("aft_flag", "NEW_AFT_REGISTER")
                bundle.putString("sba_state", state)
                bundle.putString("sba_city", city)
                bundle.putString("sendMoneyCustomerID", customerId)
                openBeneFavFragment(null, bundle)
            }
        }
    }

    /**
     * Closes any loading dialog and shows the message, or "Something went wrong!!" when it is null
     * or empty. The OK and Retry buttons report back to this fragment's callbacks.
     */
    private fun showErrorDialog(errorMessage: String?) {
        DialogUtil.dismissLoadingDialog()
        val errorDialog = DialogGeneric()
        errorDialog.config(
            if (errorMessage != null && errorMessage.length > 0) errorMessage else "Something went wrong!!",
            "OK",
            "Retry",
            false,
            requireActivity().resources.getColor(R.color.error_dialog_textcolor),
            requireActivity().resources.getColor(R.color.error_dialog_bgcolor),
            this
        )
        errorDialog.show(requireActivity().supportFragmentManager, addBene)
    }

}
