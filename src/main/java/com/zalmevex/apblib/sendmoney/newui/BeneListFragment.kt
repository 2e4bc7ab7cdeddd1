/*
 * Shows a money-transfer customer's saved beneficiaries, or a separate verified list, with search,
 * and starts the send, verify, delete and add-beneficiary flows from them. Requests leave in two
 * ways: through fragment-scoped ViewModels whose LiveData is observed here, or as tasks on
 * ThreadUtils executors whose results come back as Otto bus events to the @Subscribe methods,
 * which only receive them between onResume and onPause. A row action records favList index
 * mPosition and the mode WHICH, the IFSC check picks the branch, and verification then runs split
 * txn, fee prompt, verify, an optional delayed enquiry and an update. Endpoint names come from a
 * URL map in the activity-scoped SharedRetailerViewModel; each request uses a mapped newUrl only
 * when that entry's currentUrl equals the built-in name.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.dialog.DialogMpin
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.sendmoney.adapter.BeneAdapter
import com.zalmevex.apblib.sendmoney.dialog.DialogDeleteBeneficiary
import com.zalmevex.apblib.sendmoney.dialog.DialogMaximumBeneficiaryAlert
import com.zalmevex.apblib.sendmoney.dialog.DialogVerificationDeduction
import com.zalmevex.apblib.sendmoney.dialog.MPinDialog
import com.zalmevex.apblib.sendmoney.dialog.MPinDialogClickListener
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO
import com.zalmevex.apblib.sendmoney.dto.FetchBeneRequestDTO
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckRequestDTO
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.zalmevex.apblib.sendmoney.dto.SbaOnboardingPayload
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SplitTxnDmtRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SplitTxnRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO
import com.zalmevex.apblib.sendmoney.dto.TxnLimitRequestDTO
import com.zalmevex.apblib.sendmoney.dto.TxnLimitResponseDTO
import com.zalmevex.apblib.sendmoney.dto.UpdateBeniRequestDTO
import com.zalmevex.apblib.sendmoney.dto.UpdateSbaRequest
import com.zalmevex.apblib.sendmoney.dto.UpgradeAftRequest
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountRequestDTO
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent
import com.zalmevex.apblib.sendmoney.event.IfscImpsCheckEvent
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraEvent
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent
import com.zalmevex.apblib.sendmoney.event.TxnLimitEvent
import com.zalmevex.apblib.sendmoney.event.UpdateBeneEvent
import com.zalmevex.apblib.sendmoney.event.VerifyBeniAccountEvent
import com.zalmevex.apblib.sendmoney.fragment.FragmentCustomerRegistration
import com.zalmevex.apblib.sendmoney.response.VerifyBeniAccountResponse
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask
import com.zalmevex.apblib.sendmoney.task.IfscImpsCheckTask
import com.zalmevex.apblib.sendmoney.task.SendMoneyIntraTask
import com.zalmevex.apblib.sendmoney.task.SendOtpTask
import com.zalmevex.apblib.sendmoney.task.SplitTxnDmtTask
import com.zalmevex.apblib.sendmoney.task.SplitTxnTask
import com.zalmevex.apblib.sendmoney.task.TxnLimitTask
import com.zalmevex.apblib.sendmoney.task.UpdateBeneTask
import com.zalmevex.apblib.sendmoney.task.VerifyBeniAccountTask
import com.zalmevex.apblib.sendmoney.utils.DMTUtils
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
import com.zalmevex.apblib.webview.CommonWebViewFragment
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.squareup.otto.Subscribe

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Acts as the listener for DialogDeleteBeneficiary (onDeleteSuccess), DialogGeneric (the two
 * button callbacks) and DialogVerificationDeduction, whose callbacks run the deletion refresh, the
 * retry and the verification step.
 */
class BeneListFragment : FragmentAPBBase(), DialogDeleteBeneficiary.OnDeleteCompleteListener,
    DialogGeneric.GenericDialogCallBack,
    DialogVerificationDeduction.OnVerificationDeductionResponse {

    /**
     * Holds the MPIN typed in DialogMpin; it is read by onYesClick when the verification request
     * is sent and set to "" by onCancel.
     */
    var mPin: String? = null
    private lateinit var mRecyclerView: RecyclerView
    /**
     * The customer's own beneficiaries from fetchBeneList. mPosition indexes this list, and
     * verifyBeneficiary, updateBeneficiary and onUpdateBeneficiary all read favList!![mPosition],
     * so it must be loaded and unchanged in size while a verification is in flight.
     */
    private var favList: ArrayList<FetchBeneResponseDTO.BeneData>? = null
    /**
     * The verified beneficiary list from fetchGlobalBeneList; it is shown and searched only while
     * the toggle is on.
     */
    private var globalBeneList: ArrayList<FetchBeneResponseDTO.BeneData>? = null
    private lateinit var mValidateCustomerViewModel : ValidateCustomerViewModel
    private lateinit var mAdapter: BeneAdapter
    /**
     * Read once from preferences in onViewCreated; the add-beneficiary button refuses to proceed
     * when it is below 1.
     */
    private var retBalance = 0f
    /**
     * Remaining limits computed in onTxnLimitFetched. They start at 0, so until that response sets
     * them, a loaded favList makes the add button stop at the limit check.
     */
    var mcmvLimit = 0
    var dcmvLimit = 0
    var ycmvLimit = 0
    /**
     * Index into favList of the beneficiary being sent to or verified; -1 until a row is clicked.
     */
    private var mPosition = -1
    /**
     * Mode read by doDataCollection after the IFSC check: 1001 is set by onSendMoneyClicked and
     * opens the send screen, 1002 is set by onVerifyClicked and starts verification. Any other
     * value makes doDataCollection do nothing.
     */
    private var WHICH = -1
    /**
     * Child transactions from the split-txn response; verifyBeneficiary reads txns[0], so it must
     * be filled by onSplitBeneTxnResponse before a verification request is built.
     */
    private var txns: MutableList<SplitTxnResponseDTO.Txns> = mutableListOf()
    /**
     * Parcelable carrier handed to SendMoneyFragment: selected beneficiary, customer id, IMPS/NEFT
     * status, amount, charges and transactions.
     */
    private lateinit var sendMoneyBlock: SendMoneyBlock
    internal lateinit var alertDialog: AlertDialog
    private lateinit var mFetchBeneViewModel: FetchBeneViewModel
    private lateinit var mAddBeneViewModel: AddBeneViewModel
    private lateinit var customerSearchView: SearchView
    private lateinit var feSessionId: String
    private lateinit var getHigherLimitButton : Button
    private lateinit var sharedRetailerViewModel: SharedRetailerViewModel
    /**
     * Session id generated by splitTxn and reused by verifyBeneficiary, so the fee quote and the
     * verification go out under the same id.
     */
    private var splitTxnFeSessionId: String? = null
    private var name: String? = null
    /**
     * Compared against "New DMT" and "SB AFT" across the class to show daily limits, block
     * additions, flag the limit request and pick post-delete navigation.
     */
    private var userType = "Regular DMT"
    /**
     * Transaction id returned by a verification that needs an enquiry; doEnquaryApiCall sends it
     * back.
     */
    private var voltTransId: String? = null
    /**
     * The upgrade link is shown only when this flag is true and updateSbaRequest is non-null.
     */
    private var showAftUpgrade = false
    private var updateSbaRequest: UpdateSbaRequest? = null
    private var sbaCurrAccountStatus: String? = null
    private var sbaAccountStatus: String? = null
    private var sbaCustomer = false
    private var sbaCity: String? = null
    private var sbaState: String? = null
    /**
     * Set by onVerifyBeneficiary; the next onTxnLimitFetched clears it and fetches the retailer
     * profile once so the balance reflects the verification charge.
     */
    private var isVerified = false
    /**
     * Counts delayed re-enquiries for a pending status: at 0 one retry is allowed, after that a
     * pending status is treated as failure. It returns to 0 only when an enquiry reports status
     * "0".
     */
    private var timeOutCount = 0

    private lateinit var customerName: TextView
    private lateinit var customerNumber: TextView
    private lateinit var customerBeneCount: TextView
    private lateinit var customerBalance: TextView
    private lateinit var addNewBeneButton: Button
    private lateinit var upgradeUser: TextView
    private lateinit var backButton: ImageButton
    private lateinit var globalBeneToogle: SwitchMaterial
    private lateinit var beneHeading: TextView
    private lateinit var sbaAccountText: Button
    private lateinit var customerID : String
    private lateinit var customerUid : String
    private lateinit var customerYearlyBalance: TextView
    private lateinit var customerDailyBalance : TextView
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var userTypeTv : TextView
    /**
     * beneLimit minus beneCount from preferences; for example 10 and 10 give 0, which blocks the
     * add button.
     */
    private var beneAdditionLeft = 0
    /**
     * Mirrors the toggle; chooses which list search filters and whether onOTPGenerated opens the
     * OTP dialog.
     */
    private var verifiedBeneEnabled : Boolean = false

    /**
     * Filled from a verified-list row in onGlobalBeneClicked and read by saveBene once the OTP is
     * entered.
     */
    private val addBeneficiaryBlock = AddBeneficiaryBlock()

    /**
     * Endpoint overrides from the retailer URL map; null, or an entry whose currentUrl differs
     * from the built-in name, means the built-in name is used.
     */
    private var impsUrl : RetailerResponse? = null
    private var enquiryUrl : RetailerResponse? = null
    private var verifyBeneUrl : RetailerResponse? = null
    private var splitTxnUrl : RetailerResponse? = null
    private var splitTxnUrlBene : RetailerResponse? = null
    private var sendOtpUrl : RetailerResponse? = null
    private var deleteBeneUrl : RetailerResponse? = null
    private var sendMoneyIntraUrl : RetailerResponse? = null


    /**
     * Shows the loading dialog, which the list observers dismiss when data arrives. customerID is
     * lateinit and assigned only from arguments, so the fragment must be created with arguments or
     * the later reads in onViewCreated throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogUtil.showLoadingDialog(activity)
        arguments?.let {
            customerID = it.getString("sendMoneyCustomerID","")
            updateSbaRequest = it.getParcelable("upgrade_aft_data")
            sbaCurrAccountStatus = it.getString("sba_cur_account_status",null)
            sbaAccountStatus = it.getString("sba_sba_account_status",null)
            sbaCustomer = it.getBoolean("sba_customer",false)
            sbaCity = it.getString("sba_city")
            sbaState = it.getString("sba_state")
        }
        // showAftUpgrade and customerUid come from shared preferences rather than arguments.
        showAftUpgrade = APBSharedPrefrenceUtil.getBoolean("show_aft_upgrade",false)
        customerUid = APBSharedPrefrenceUtil.getString("customer_uid","")
        // A fresh block with an empty beneficiary and empty transaction list, so later code can
        // set fields on mFav without a null check.
        sendMoneyBlock = SendMoneyBlock()
        sendMoneyBlock.mFav = FetchBeneResponseDTO.BeneData()
        sendMoneyBlock.txns = ArrayList()
        feSessionId = Util.getFeSessionId()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // List and add ViewModels are scoped to this fragment, while SharedRetailerViewModel is
        // scoped to the activity so the URL map is shared with other screens. Observers use
        // viewLifecycleOwner, so they detach with the view and are added again for each new view.
        mFetchBeneViewModel = ViewModelProvider(this)[FetchBeneViewModel::class.java]
        mValidateCustomerViewModel = ViewModelProvider(this)[ValidateCustomerViewModel::class.java]
        sharedRetailerViewModel = ViewModelProvider(requireActivity())[SharedRetailerViewModel::class.java]
        mAddBeneViewModel = ViewModelProvider(this)[AddBeneViewModel::class.java]
        observeFetchRetailerUrl()
        observeFetchBeneList()
        observeFetchGlobalBeneList()
        observeAddBeneData()
        observeUpgradeAft()
        // The host must be an APBActivity; the cast throws otherwise.
        val mFragmentReference = requireActivity() as APBActivity
        mFragmentReference.handleBankDownVisibility(false)
        initiateLocation(true)
        return inflater.inflate(R.layout.frag_send_money_favlist_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Customer name, retailer balance and user type are read from preferences each time the
        // view is created.
        name = APBSharedPrefrenceUtil.getString("customer_name", "")
        retBalance = APBSharedPrefrenceUtil.getString("Retailer Balance", "0").toFloat()
        userType = APBSharedPrefrenceUtil.getString("user_type","Regular DMT")
        // A second loading dialog for the list and limit requests started below; their observers
        // and onTxnLimitFetched dismiss it.
        DialogUtil.showLoadingDialog(requireContext())
        addNewBeneButton = view.findViewById(R.id.bene_add_bttn)
        customerName = view.findViewById(R.id.name)
        userTypeTv = view.findViewById(R.id.user_type)
        getHigherLimitButton = view.findViewById(R.id.get_higher_limit_btn)
        customerNumber = view.findViewById(R.id.mobile_number)
        customerBeneCount = view.findViewById(R.id.bene_count)
        customerBalance = view.findViewById(R.id.balance)
        customerYearlyBalance = view.findViewById(R.id.yearly_balance)
        customerDailyBalance = view.findViewById(R.id.daily_balance)
        customerSearchView = view.findViewById(R.id.search_bene)
        customerNumber.text = customerID
        customerName.text = name
        // "New DMT" customers are labelled "Regular DMT"; every other type is shown as stored.
        if(userType == "New DMT"){
            userTypeTv.text = "Regular DMT"
        }
       else{
           userTypeTv.text = userType
        }
        backButton = view.findViewById(R.id.back_btn)
        upgradeUser = view.findViewById(R.id.upgrade_user)
        beneHeading = view.findViewById(R.id.bene_text)
        globalBeneToogle = view.findViewById(R.id.global_bene_bttn)
        val sbaBanner = view.findViewById<CardView>(R.id.sba_account_text)
        sbaBanner.findViewById<TextView>(R.id.sba_benefit_text).visibility = View.GONE
        sbaAccountText = sbaBanner.findViewById(R.id.open_account)
        mRecyclerView = view.findViewById(R.id.bene_recycler_view)
        // The four function references route the adapter's row actions back into this fragment:
        // send, verify, delete and verified-list selection.
        mAdapter = BeneAdapter(::checkVerificationAndPromptIfNeeded, ::onVerifyClicked, ::onDeleteClicked, ::onGlobalBeneClicked)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRecyclerView.adapter = mAdapter
        // Switching lists swaps the heading, the adapter's mode flag and its list. The
        // remaining-count formula is the same in both branches. CompoundButton calls this only
        // when the checked state changes, so the reset in onStart fires it only when the toggle
        // was on.
        globalBeneToogle.setOnCheckedChangeListener { buttonView, isChecked ->
            verifiedBeneEnabled = isChecked
            if(isChecked){
                beneHeading.text = "Verified Beneficiary List"
                mAdapter.isGlobalBeneList = true
                mAdapter.submitList(globalBeneList)
                mAdapter.notifyDataSetChanged()
                beneAdditionLeft = APBSharedPrefrenceUtil.getInteger("beneLimit", 0) - APBSharedPrefrenceUtil.getInteger("beneCount", 0)
                customerBeneCount.text = "$beneAdditionLeft"
            }
            else{
                beneHeading.text = "Beneficiary List"
                mAdapter.isGlobalBeneList = false
                mAdapter.submitList(favList)
                mAdapter.notifyDataSetChanged()
                beneAdditionLeft = APBSharedPrefrenceUtil.getInteger("beneLimit",0) -
                        APBSharedPrefrenceUtil.getInteger("beneCount",0)
                customerBeneCount.text = "$beneAdditionLeft"
            }
            mRecyclerView.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
            mRecyclerView.adapter = mAdapter
        }

        // Daily-limit fields appear only for "SB AFT"; the SBA banner is hidden in both branches.
        val userDailyBalance = view.findViewById<TextView>(R.id.user_daily_balance)
        if(userType == "SB AFT"){
            customerDailyBalance.visibility = View.VISIBLE
            sbaBanner.visibility = View.GONE
            userDailyBalance.visibility = View.VISIBLE
        }
        else{
            sbaBanner.visibility = View.GONE
            customerDailyBalance.visibility = View.GONE
            userDailyBalance.visibility = View.GONE
        }
        // Both lists are requested together; the personal list request takes only the customer id,
        // while the verified list request carries a session id and "PARTNER".
        mFetchBeneViewModel.fetchBeneList(customerID)
        val requestDTO = FetchBeneRequestDTO(Util.sessionId(),customerID,"PARTNER")

        mFetchBeneViewModel.fetchGlobalBeneList(requestDTO)

        mSwipeRefreshLayout = view.findViewById(R.id.refresh_layout)
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)

        // Pulling to refresh only stops the indicator; it does not request either list again.
        mSwipeRefreshLayout.setOnRefreshListener {
            mSwipeRefreshLayout.isRefreshing = false
        }

        // A new frontend session id replaces the one from onCreate and is stored in preferences,
        // where doSplitTxn reads it.
        feSessionId = Util.getFeSessionId()
        APBSharedPrefrenceUtil.putString("feSessionId", feSessionId)

        val args = arguments
        sendMoneyBlock.customerID = customerID
        // The result arrives in onTxnLimitFetched, which sets the three limit fields and the
        // balance texts.
        fetchAvailableLimit()
        handleHigherLimitButtonVisibility()

        // Checks run only once favList has loaded; with favList null the button opens the add
        // screen directly. In order: the bene_allowed flag, the remaining count, all three limits
        // for "SB AFT", the monthly and yearly limits for everyone, then retailer balance below 1.
        // The first failing check shows its message and stops.
        addNewBeneButton.setOnClickListener {
            if(favList != null){
                if (!APBSharedPrefrenceUtil.getBoolean("bene_allowed", false)) {
                    showBeneLimitDialog("BENE_ADDITION_RESTRICTED","Your beneficiary limit is exhausted. Please delete the existing beneficiary to proceed.")
                    return@setOnClickListener
                }
                if(beneAdditionLeft == 0){
                    showBeneLimitDialog("BENE_ADDITION_RESTRICTED","Your beneficiary limit is exhausted. Please delete the existing beneficiary to proceed.")
                    return@setOnClickListener
                }
                if(userType == "SB AFT" && (mcmvLimit == 0 || ycmvLimit == 0 || dcmvLimit ==0)){
                    showBeneLimitDialog("BENE_ADDITION_RESTRICTED","Customer doesn't have sufficient limit")
                    return@setOnClickListener
                }
                if(mcmvLimit == 0 || ycmvLimit == 0){
                    showBeneLimitDialog("BENE_ADDITION_RESTRICTED","Customer doesn't have sufficient limit")
                    return@setOnClickListener
                }
                if(retBalance < 1f){
                    showBeneLimitDialog("BENE_ADDITION_RESTRICTED","Retailer doesn't have sufficient balance")
                    return@setOnClickListener
                }
            }

            FirebaseUtil.logEvent(FirebaseEventType.SEND_MONEY_favourites_add_bene_clicked)
            openAddBeneficiaryFragment()
        }


        // Each text change rebuilds the shown list: blank text restores the full active list,
        // otherwise filterSearch returns a new filtered list, so favList and globalBeneList
        // themselves are never trimmed. Submit returns false and does nothing extra.
        customerSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if(newText.isNullOrBlank()){
                    if(verifiedBeneEnabled){
                        mAdapter.submitList(globalBeneList)
                    }else{
                        mAdapter.submitList(favList)
                    }
                }else{
                    if(verifiedBeneEnabled){
                        globalBeneList?.let {
                            val list = filterSearch(newText,it)
                            mAdapter.submitList(list)
                        }
                    }else{
                        favList?.let {
                            val list = filterSearch(newText,it)
                            mAdapter.submitList(list)
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
                return false
            }
        })

        backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The upgrade link needs both the preference flag and upgrade data passed in the
        // arguments.
        if(showAftUpgrade && updateSbaRequest != null){
            upgradeUser.visibility = View.VISIBLE
        }
        else{
            upgradeUser.visibility = View.GONE
        }


        // Nothing happens when sbaAccountStatus is null. Otherwise the upgrade request goes
        // through the ViewModel and observeUpgradeAft handles success and error.
        upgradeUser.setOnClickListener {
            sbaAccountStatus?.let {
                DialogUtil.showLoadingDialog(requireContext())
                val request = UpgradeAftRequest(
                    it,
                    sbaCustomer,
                    Util.sessionId(),
                    customerID,
                    sbaCurrAccountStatus,
                    false
                )
                mValidateCustomerViewModel.upgradeAft(request)
            }
        }

        sbaAccountText.setOnClickListener {
            openSbaOpening()
        }
    }


    /**
     * Hands the beneficiary, its position, the customer id and the OTP and delete endpoint
     * overrides (either may be null) to the delete dialog. On success the dialog calls
     * onDeleteSuccess with this same position.
     */
    internal fun onDeleteClicked(
        sendMoneyFavorite: FetchBeneResponseDTO.BeneData,
        position: Int,
    ) {
        val deleteBeneficiary = DialogDeleteBeneficiary()
        deleteBeneficiary.setListener(this)
        val bundle = Bundle()
        bundle.putString("sendMoneyCustomerID", customerID)
        bundle.putInt("sendMoneyFavDeletePosition", position)
        bundle.putParcelable("sendMoneyFavDelete", sendMoneyFavorite)
        bundle.putParcelable("sendOtpUrl",sendOtpUrl)
        bundle.putParcelable("deleteBeneUrl",deleteBeneUrl)
        deleteBeneficiary.arguments = bundle
        deleteBeneficiary.show(
            requireActivity().supportFragmentManager,
            "DialogDeleteBeneficiary"
        )
    }

    /**
     * mPosition is the beneficiary's index in favList, so it stays right when the row came from a
     * filtered list; if indexOf finds nothing, the adapter position is used. Example: a search
     * shows favList item 5 as row 0, giving mPosition 5.
     */
    private fun onSendMoneyClicked(sendMoneyFavorite: FetchBeneResponseDTO.BeneData, position: Int) {
        mPosition = favList?.indexOf(sendMoneyFavorite)?.takeIf { it >= 0 } ?: position
        WHICH = 1001
        sendMoneyBlock.mFav = sendMoneyFavorite
        sendMoneyBlock.mFav.beneAccount = sendMoneyFavorite.beneAccount
        sendMoneyBlock.mFav.beneIfscCode = sendMoneyFavorite.beneIfscCode
        sendMoneyBlock.mFav.beneBankName = sendMoneyFavorite.beneBankName
        // The beneficiary's IFSC must be non-null, as the !! throws otherwise.
        checkImpsCheckRequestLocation(sendMoneyFavorite.beneIfscCode!!)
    }

    /**
     * Location gate used before IMPS checks, verification and enquiries: it needs fine-location
     * permission and location services on; then both LocationUtil checks must return true to
     * proceed, otherwise the lat/long mismatch alert shows. Without permission or location it
     * calls initiateLocation instead of sending.
     */
    private fun checkImpsCheckRequestLocation(ifsc: String) {
        if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(activity)) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                makeImpsCheckRequest(ifsc)
            } else {
                Util.showErrorAlert(context, getString(R.string.latlon_not_match))
            }
        } else {
            initiateLocation(true)
        }
    }

    /**
     * Adds a verified-list beneficiary to this customer. It is refused when the customer id equals
     * the retailer's stored mobile number, and restricted when global_bene_allowed is false.
     * Otherwise the details are copied into addBeneficiaryBlock and an OTP is requested;
     * onOTPGenerated, showOTPAlertDialog and saveBene finish the flow.
     */
    internal fun onGlobalBeneClicked(sendMoneyFavorite: FetchBeneResponseDTO.BeneData, position: Int) {
        val retMobile = APBSharedPrefrenceUtil.getString("mobileNo", "")
        if (customerID == retMobile) {
            showErrorDialog("Sorry! Retailer and customer mobile number cannot be same for registration.")
            return
        }
        if (APBSharedPrefrenceUtil.getBoolean("global_bene_allowed", false)) {
            addBeneficiaryBlock.customerId = customerID
            // Account, bank name and beneficiary name must be non-null here and in the generateOTP
            // call, because each is read with !!.
            addBeneficiaryBlock.bankAccountNumber = sendMoneyFavorite.beneAccount!!
            addBeneficiaryBlock.bankName = sendMoneyFavorite.beneBankName!!
            addBeneficiaryBlock.ifscCode = sendMoneyFavorite.beneIfscCode
            addBeneficiaryBlock.beneficiaryContactNumber = sendMoneyFavorite.beneMobileNumber
            addBeneficiaryBlock.beneficiaryName = sendMoneyFavorite.beneName

            DialogUtil.showLoadingDialog(requireContext())
            generateOTP(
                customerID, sendMoneyFavorite.beneName!!,
                sendMoneyFavorite.beneAccount!!, sendMoneyFavorite.beneBankName!!
            )
        } else {
            showBeneLimitDialog("BENE_ADDITION_RESTRICTED","Your beneficiary limit is exhausted. Please delete the existing beneficiary to proceed.")
        }
    }

    //Event generarted when verify link is clicked
    internal fun onVerifyClicked(data: FetchBeneResponseDTO.BeneData, position: Int) {
        // Same favList index resolution as onSendMoneyClicked, then the IFSC check;
        // doDataCollection continues with mode 1002.
        mPosition = favList?.indexOf(data)?.takeIf { it >= 0 } ?: position
        WHICH = 1002
        checkImpsCheckRequestLocation(data.beneIfscCode!!)
    }

    /**
     * The first argument is the six-digit OTP from showOTPAlertDialog and is sent in the request's
     * mpin argument, alongside the OTP verification token.
     */
    private fun saveBene(mpin : String, verificationToken : String) {

        // "SB AFT" customers get the update-to-SBA flag set on the new beneficiary.
        val updateToSBA = userType == "SB AFT"
        val addBeneRequestDTO = AddBeneRequestDTO(
            customerID, addBeneficiaryBlock.bankAccountNumber,
            addBeneficiaryBlock.bankName, addBeneficiaryBlock.ifscCode,
            addBeneficiaryBlock.beneficiaryContactNumber,
            addBeneficiaryBlock.beneficiaryName, true,
            "APB", updateToSBA,
            verificationToken, mpin, "PARTNER",
            Util.sessionId(), false
        )

        // observeAddBeneData handles both the saved result and the error.
        mAddBeneViewModel.addBene(addBeneficiaryBlock.customerId,addBeneRequestDTO)
    }

    /**
     * Called only from onImpsStatusFetched with "IMPS" or "NEFT". Mode 1001 opens the send screen
     * for either status. Mode 1002 stops with the IMPS message for NEFT, since verification is
     * sent as an IMPS transfer, and otherwise asks for the MPIN.
     */
    private fun doDataCollection(impsStatus: String) {
        when (WHICH) {
            1001 -> {
                openSendMoneyFragment("IMPS")
            }
            1002 -> {
                if (impsStatus.equals("NEFT", ignoreCase = true)) {
                    showErrorDialog(getString(R.string.imps_message))
                } else {
                    openVerifyBeneficiaryFlow("IMPS")
                }
            }
        }
    }

    /**
     * The add screen gets only the customer id and is pushed on the back stack, so back returns
     * here.
     */
    private fun openAddBeneficiaryFragment() {
        val bundle = Bundle()
        bundle.putString("sendMoneyCustomerID", customerID)
        val addBeneFragment = AddBeneFragment()
        addBeneFragment.arguments = bundle
        openFragment(addBeneFragment, "Cash Remittance - Add Beneficiary")
    }


    /**
     * Sets the block's status from the argument, overwriting what onImpsStatusFetched stored, then
     * opens the send screen with the block, customer id and name.
     */
    private fun openSendMoneyFragment(impsStatus: String) {
        sendMoneyBlock.customerID = customerID
        sendMoneyBlock.impsStatus = impsStatus
        val bundle = Bundle()
        bundle.putParcelable("sendMoneyBlock", sendMoneyBlock)
        bundle.putString(
            "sendMoneyCustomerID",
            customerID
        )
        bundle.putString(
            "sendMoneyCustomerName",
            name
        )
        val fragment = SendMoneyFragment()
        fragment.arguments = bundle
        openFragment(fragment, "Cash Remittance - Money Transfer [DMT]")
    }


    /**
     * Builds the IFSC check for the selected beneficiary; onImpsStatusFetched receives the result
     * and dismisses the loading dialog shown here.
     */
    private fun makeImpsCheckRequest(ifsc: String) {
        val requestDTO = IfscImpsCheckRequestDTO()
        requestDTO.channel= "RAPP"
        requestDTO.customerId= customerID
        requestDTO.feSessionId= Util.sessionId()
        requestDTO.appVersion= DeviceUtil.getAppVersionName(context)
        requestDTO.langId= "001"
        requestDTO.ifsc= ifsc

        DialogUtil.showLoadingDialog(context)

        // A configured retailer URL replaces the default endpoint when it maps from it
        if (impsUrl!=null){
            if (impsUrl?.currentUrl == "ifscCheckForImpsRet"){
                ThreadUtils.getDefaultExecutorService().submit(IfscImpsCheckTask(requestDTO,
                    impsUrl!!.newUrl))
            } else{
                ThreadUtils.getDefaultExecutorService().submit(IfscImpsCheckTask(requestDTO,
                    "ifscCheckForImpsRet"))
            }
        }
        else{
            ThreadUtils.getDefaultExecutorService().submit(IfscImpsCheckTask(requestDTO,
                "ifscCheckForImpsRet"))
        }

    }
    /**
     * Asks for the MPIN and, on proceed, keeps it in mPin and requests a verification fee quote
     * through splitTxn. Forgot-MPIN does nothing here.
     */
    private fun openVerifyBeneficiaryFlow(impsStatus: String) {
        val dialog = DialogMpin()
        dialog.setListener(object : DialogMpin.OnMpinDialogButtonClicked {
            override fun onProceedClick(mpin: String) {
                mPin = mpin
                splitTxn()
            }

            override fun onForgetMPinClick() {
            }
        })
        dialog.show(requireActivity().supportFragmentManager, "DialogMpin")
    }

    /**
     * Repeats the IFSC check for favList[mPosition] only when no upgrade data or flag is present
     * and the personal list is showing; mPosition must already index favList. The dialog is
     * dismissed in every case.
     */
    override fun onSecondButtonClick(dialog: DialogGeneric) {
        if (!showAftUpgrade && updateSbaRequest == null && !verifiedBeneEnabled) {
            checkImpsCheckRequestLocation(favList!![mPosition].beneIfscCode!!)
        }
        dialog.dismiss()
    }

    /**
     * A null or empty message falls back to a generic text; this fragment receives both button
     * callbacks.
     */
    private fun showErrorDialog(message: String?) {
        val alert = DialogGeneric()
        alert.config(
            if (message.isNullOrEmpty()) "Something went wrong!!" else message, "OK", "Retry", true,
            requireActivity().resources.getColor(R.color.error_dialog_textcolor),
            requireActivity().resources.getColor(R.color.error_dialog_bgcolor), this
        )
        alert.show(requireActivity().supportFragmentManager, "ErrDialog")
    }


    /**
     * Turns an intra-bank charges response into the same shape as a split response: one
     * transaction with the block's amount, the returned charge and id. The token is stored, the
     * charge becomes the total charge, and the send screen opens as IMPS; failures show the server
     * text or a default.
     */
    @Subscribe
    fun onFetchChargesIntraResponse(mSendMoneyIntraEvent: SendMoneyIntraEvent) {
        DialogUtil.dismissLoadingDialog()
        val sendMoneyIntraResponse = mSendMoneyIntraEvent.response
        if (sendMoneyIntraResponse.isSuccessful) {
            val childTxns = SplitTxnResponseDTO.ChildTxns()
            val intraResponse = sendMoneyIntraResponse.responseDTO
            APBSharedPrefrenceUtil.putToken(intraResponse.token)
            val splitTxnResponse = SplitTxnResponseDTO()
            val intraTxnBlock = SplitTxnResponseDTO.Txns()
            intraTxnBlock.txnAmount= sendMoneyBlock.amount
            intraTxnBlock.txnCharge= intraResponse.txnChargeDetails
            intraTxnBlock.txnID= intraResponse.tranId
            val blocks: ArrayList<SplitTxnResponseDTO.Txns> = ArrayList()
            blocks.add(intraTxnBlock)
            childTxns.txns= blocks
            splitTxnResponse.childTxns= childTxns
            sendMoneyBlock.totalTxnCharge= intraResponse.txnChargeDetails
            sendMoneyBlock.txns= blocks
            openSendMoneyFragment("IMPS")
        } else {
            Util.showToastS(sendMoneyIntraResponse.messageText?:getString(R.string.something_wrong))
        }
    }

    /**
     * Only two outcomes continue: code 0 with message "IMPS" and code 3 with message "NEFT", both
     * compared case-insensitively. Any other pairing, for example code 3 with "IMPS", shows the
     * response's message text in an error dialog.
     */
    @Subscribe
    fun onImpsStatusFetched(mIpsEvent: IfscImpsCheckEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = mIpsEvent.response

        if (response != null && response.responseDTO != null) {
            val responseDTO = response.responseDTO
            if (response.code == 0 && responseDTO.errorMessage!=null
                && responseDTO.errorMessage.equals("IMPS", ignoreCase = true)
            ) {
                sendMoneyBlock.impsStatus = "IMPS"
                doDataCollection(responseDTO.errorMessage)
            } else if (response.code == 3 &&responseDTO.errorMessage!=null
                && responseDTO.errorMessage.equals("NEFT", ignoreCase = true)
            ) {
                sendMoneyBlock.impsStatus = "NEFT"
                doDataCollection(responseDTO.errorMessage)
            } else {
                showErrorDialog(response.messageText)
            }
        } else {
            showErrorDialog("Something went wrong!!")
        }
    }

    /**
     * Requests the retailer profile; onProfileFetched stores the returned balance.
     */
    private fun fetchProfile() {
        DialogUtil.showLoadingDialog(activity)
        val requestDTO = ProfileRequestDTO()
        requestDTO.feSessionId= Util.sessionId()
        requestDTO.languageId= "001"
        requestDTO.channel= "RAPP"
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(requestDTO))
    }

    /**
     * Requests this customer's limits with the SB AFT flag taken from userType; onTxnLimitFetched
     * dismisses the loading dialog and updates the fields.
     */
    private fun fetchAvailableLimit() {
        val requestDTO = TxnLimitRequestDTO()
        requestDTO.appVersion = DeviceUtil.getAppVersionName(context)
        requestDTO.caf = "C2A"
        requestDTO.customerId = customerID
        requestDTO.channel = "RAPP"
        requestDTO.feSessionId = Util.sessionId()
        requestDTO.ver = Constants.DEFAULT_VERSION
        requestDTO.langId = "001"
        requestDTO.aftRegistered = userType == "SB AFT"
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getSingleThreadedExecutor().submit(TxnLimitTask(requestDTO))
    }

    /**
     * Requests intra-bank charges for the given amount to the selected beneficiary's account, with
     * an empty MPIN; onFetchChargesIntraResponse handles the reply.
     */
    private fun fetchIntraCharges(amount: String) {
        val requestDTO = SendMoneyIntraRequestDTO()
        requestDTO.version = Constants.DEFAULT_VERSION
        requestDTO.amount = amount
        requestDTO.feSessionId = Util.getFeSessionId()
        requestDTO.channel = "RAPP"
        requestDTO.reference1 = sendMoneyBlock.mFav.beneAccount
        requestDTO.setmPin("")
        requestDTO.partnerId = "RETAPP"
        requestDTO.reference2 = sendMoneyBlock.customerID
        requestDTO.type = "PROFILE"
        requestDTO.tranType = "SENDMONEY"
        DialogUtil.showLoadingDialog(context)

        if (sendMoneyIntraUrl != null) {
            if (sendMoneyIntraUrl?.currentUrl == "airCashInRet") {
                ThreadUtils.getDefaultExecutorService().submit(SendMoneyIntraTask(requestDTO,
                    sendMoneyIntraUrl!!.newUrl, ""))
            } else {
                ThreadUtils.getDefaultExecutorService().submit(SendMoneyIntraTask(requestDTO,
                    "airCashInRet", ""))
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(SendMoneyIntraTask(requestDTO,
                "airCashInRet", ""))
        }
    }

    /**
     * The message is stored in the dialog's arguments under the given key.
     */
    private fun showBeneLimitDialog(key : String,message : String){
        val args = Bundle()
        args.putString(key,message)
        val dialog = DialogMaximumBeneficiaryAlert()
        dialog.arguments = args
        dialog.show(requireActivity().supportFragmentManager, "DialogMaximumBeneficiaryAlert")
    }

    /**
     * On a balance in the response it is saved as "Retailer Balance" and the host toolbar is
     * refreshed. A failed cast or refresh is caught and shown as a toast; a missing response or
     * balance also only shows a toast. The retBalance field is not reread here.
     */
    @Subscribe
    fun onProfileFetched(event : ProfileFetchEvent){
        DialogUtil.dismissLoadingDialog()
        val response = event.response
        if(response != null){
            val responseDTO = response.responseDTO
            val amount = responseDTO?.currentBal
            if (responseDTO != null && amount != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance",amount)
                    try{
                        (activity as APBActivity?)!!.setToolBarBalance()
                    }
                    catch (e : Exception){
                        Toast.makeText(context, "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
                    }

            }
            else{
                Toast.makeText(context, "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
            }
        }
        else{
            Toast.makeText(context, "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe
    fun onTxnLimitFetched(event : TxnLimitEvent){
        DialogUtil.dismissLoadingDialog()
        val txnLimitResponse = event.response
        if(txnLimitResponse.code == 0){
            val limitDTO: TxnLimitResponseDTO? = txnLimitResponse.responseDTO
            if(limitDTO != null){
                try {
                    val valueMcv = limitDTO.mcmv
                    val num = valueMcv.toString().trim { it <= ' ' }.replace(",".toRegex(), "")
                    val txnAmount = num.toInt()
                    var reqMcv = 0
                    val consumed = limitDTO.mcv
                    if (consumed != null && consumed.isNotEmpty()) {
                        // Consumed amounts may carry decimals; formatting with "0" rounds them to
                        // a whole number, so "1200.0" becomes "1200" and "1200.75" becomes "1201",
                        // which parses as an Int.
                        reqMcv = DecimalFormat("0").format(consumed.toDouble()).toInt()
                    }
                    mcmvLimit = txnAmount - reqMcv

                    val dcmvValue = limitDTO.dcmv
                    val n = dcmvValue.toString().trim { it <= ' ' }.replace(",".toRegex(), "")
                    val dailyLimit = n.toInt()
                    val dailyConsumed = limitDTO.dcv
                    // The daily cap stands alone when no consumed value came back; the yearly
                    // value below follows the same rule.
                    dcmvLimit = dailyLimit
                    if (dailyConsumed != null && dailyConsumed.isNotEmpty()) {
                        // As with the monthly value, the consumed amount is subtracted when
                        // present; otherwise the full daily cap is kept.
                        dcmvLimit = dailyLimit - DecimalFormat("0").format(dailyConsumed.toDouble()).toInt()
                    }

                    val ycmvValue = limitDTO.ycmv
                    val myn = ycmvValue.toString().trim { it <= ' ' }.replace(",".toRegex(), "")
                    val yearlyLimit = myn.toInt()
                    val yearlyConsumed = limitDTO.ycv
                    ycmvLimit = yearlyLimit
                    if (yearlyConsumed != null && yearlyConsumed.isNotEmpty()) {
                        // Same rule as the daily limit: the yearly consumed value is subtracted
                        // when present; otherwise the full yearly cap is kept.
                        ycmvLimit = yearlyLimit - DecimalFormat("0").format(yearlyConsumed.toDouble()).toInt()
                    }

                    // Remaining limits are saved as strings for other screens to read.
                    APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit","$mcmvLimit")
                    APBSharedPrefrenceUtil.putString("sendMoneyAvailableYearlyLimit","$ycmvLimit")
                    APBSharedPrefrenceUtil.putString("daily_limit","$dcmvLimit")

                    // Each remaining limit is shown as a currency amount in the en-IN locale's
                    // format.
                    val indiaFormat = NumberFormat.getCurrencyInstance(Locale("en", "in"))
                    val availableLimit = indiaFormat.format(mcmvLimit)
                    val availableLimitYearly = indiaFormat.format(ycmvLimit)
                    val availableLimitDaily = indiaFormat.format(dcmvLimit)

                    customerBalance.text = availableLimit
                    customerYearlyBalance.text = availableLimitYearly
                    customerDailyBalance.text = availableLimitDaily
                }catch (e : Exception){

                }
            }

        }
        // After a verification, once limits have been refreshed, the retailer profile is fetched
        // through the same location gate; isVerified is cleared first so this happens once per
        // verification.
        if (isVerified) {
            isVerified = false
            if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(
                    activity
                )
            ) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    fetchProfile()
                } else {
                    Util.showErrorAlert(context, getString(R.string.latlon_not_match))
                }
            } else {
                initiateLocation(true)
            }
        }
    }

    @Subscribe
    fun onVerifyBeneficiary(event : VerifyBeniAccountEvent) {
        val response = event.response
        isVerified = true
        if (response.code == 0 || response.code == 2) {
            if (response.responseDTO.enquiryFlag.equals("Y", ignoreCase = true)) {
                voltTransId = response.responseDTO.voltTxnId
                Handler().postDelayed({ checkDoInquerytLocation() }, 3000L)
            } else {
                updateBeneficiary(response, "N", null)
            }
        } else {
            DialogUtil.dismissLoadingDialog()
            fetchAvailableLimit()
            val message = response.messageText
            Toast.makeText(context,
                if (!message.isNullOrEmpty()) message else "Something went wrong!!",
                Toast.LENGTH_SHORT)
                .show()
        }
    }

    @Subscribe
    fun doEnguaryAddBene(event : EnquirySendMoneyEvent) {
        val response = event.response
        val enquiryResponseDTO = response.responseDTO
        if (enquiryResponseDTO != null) {
            val message = enquiryResponseDTO.messageText
            if (response.isSuccessful && enquiryResponseDTO.getTxn_status().equals("0", ignoreCase = true)) {
                timeOutCount = 0
                updateBeneficiary(null, "Y", enquiryResponseDTO.beneName)
            } else if (response.isSuccessful && enquiryResponseDTO.getTxn_status().equals("1", ignoreCase = true)) {
                DialogUtil.dismissLoadingDialog()
                fetchAvailableLimit()
                Toast.makeText(context,
                    if (!message.isNullOrEmpty()) message else "Something went wrong!!",
                    Toast.LENGTH_SHORT).show()
            } else {
                // A pending status is enquired once more after a delay
                if (response.isSuccessful && enquiryResponseDTO.getTxn_status().equals("2", ignoreCase = true)
                    && timeOutCount == 0) {
                    timeOutCount++
                    Handler().postDelayed({ checkDoInquerytLocation() }, 3000L)
                    return
                }
                DialogUtil.dismissLoadingDialog()
                if (response.code == 1) {
                    DialogUtil.dismissLoadingDialog()
                    fetchAvailableLimit()
                    Toast.makeText(context,
                        if (!message.isNullOrEmpty()) message else "Something Went Wrong!!",
                        Toast.LENGTH_SHORT).show()

                } else {
                    DialogUtil.dismissLoadingDialog()
                    fetchAvailableLimit()
                    Toast.makeText(context,
                        if (!message.isNullOrEmpty()) message else "Something Went Wrong!!",
                        Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            Toast.makeText(requireContext(), "Something went wrong!!", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Builds the verification update from favList[mPosition]. The name sent depends on flag: with
     * "Y" the enquiry's name is used; with "N" the verify response's name is used.
     */
    private fun updateBeneficiary(response: VerifyBeniAccountResponse?, flag: String, newName : String?) {
        val requestDTO = UpdateBeniRequestDTO()
        requestDTO.channel= "RAPP"
        requestDTO.appVersion= DeviceUtil.getAppVersionName(activity)
        requestDTO.feSessionId= Util.sessionId()
        requestDTO.languageId = "001"
        requestDTO.customerId= customerID
        requestDTO.favoriteId= favList!![mPosition].beneId
        requestDTO.mode= "VARIFY"
        requestDTO.category= "P2B"
        requestDTO.biller= favList!![mPosition].customerId
        requestDTO.reference1= favList!![mPosition].beneIfscCode
        requestDTO.reference2= favList!![mPosition].beneAccount
        // A blank, "NA" or "UNREGISTERED" enquiry name keeps the stored name; any other name also
        // replaces the local entry's name before the server confirms. With flag "Y" and a null
        // name, reference3 is not set.
        if (flag.equals("Y", ignoreCase = true)) {
            if (newName != null) {
                if (newName.trim { it <= ' ' }.equals("",true)) {
                    requestDTO.reference3= favList!![mPosition].beneName
                } else if (newName.equals("NA", ignoreCase = true) || newName.equals("UNREGISTERED", ignoreCase = true)) {
                    requestDTO.reference3= favList!![mPosition].beneName
                } else {
                    favList!![mPosition].beneName = newName
                    requestDTO.reference3= newName
                }
            }
        } else if (flag.equals("N", ignoreCase = true)) {
            // response must be non-null on this path. A null name, or "NA" or "UNREGISTERED" in
            // any case, keeps the stored name; a missing response body does the same.
            response!!.responseDTO?.let { responseDTO->
                val name = responseDTO.beneName
                 if((name!=null && (name.equals("NA", ignoreCase = true) || name.equals("UNREGISTERED", ignoreCase = true)))||name == null) {
                    requestDTO.reference3= favList!![mPosition].beneName
                } else {
                    favList!![mPosition].beneName = name
                    requestDTO.reference3= name
                }
            }?: run {
                requestDTO.reference3= favList!![mPosition].beneName
            }


        } else {
            requestDTO.reference3= favList!![mPosition].beneName
        }

        requestDTO.reference4 = favList!![mPosition].beneBankName
        requestDTO.reference5 = "100"
        requestDTO.reference16 = "1"
        requestDTO.validate = "1"
        // onUpdateBeneficiary receives the result.
        ThreadUtils.getSingleThreadedExecutor().submit(UpdateBeneTask(requestDTO))


    }

    @Subscribe
    fun onUpdateBeneficiary(event : UpdateBeneEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = event.response
        if (response.code == 0) {
            Toast.makeText(context, "Verified", Toast.LENGTH_SHORT).show()
            favList!![mPosition].isVerified = true
            mAdapter.notifyItemChanged(mPosition)
        } else {
            val message = response.messageText
            Toast.makeText(context,
                if (!message.isNullOrEmpty()) message else "Something Went Wrong!!",
                Toast.LENGTH_SHORT).show()
        }
        fetchAvailableLimit()
    }

    /**
     * Verified beneficiaries go straight to sending; unverified ones get a dialog offering
     * verification or sending anyway.
     */
    internal fun checkVerificationAndPromptIfNeeded(
        sendMoneyFavorite: FetchBeneResponseDTO.BeneData,
        position: Int,
    ) {
        if (sendMoneyFavorite.isVerified) {
            onSendMoneyClicked(sendMoneyFavorite, position)
        } else {
            showDialogForVerify(sendMoneyFavorite, position)
        }
    }

    /**
     * position is the value given to onDeleteClicked and passed back by the dialog. The entry is
     * removed at once and the list fetched again; an emptied list opens the add screen except for
     * "New DMT" and "SB AFT" customers.
     */
    override fun onDeleteSuccess(position: Int) {
        favList!!.removeAt(position)
        mFetchBeneViewModel.fetchBeneList(customerID)
        if(favList!!.size == 0 && userType != "New DMT" && userType != "SB AFT")
            openAddBeneficiaryFragment()
    }

    /**
     * Sends the verification with an empty OTP and the MPIN held in mPin, behind the same location
     * gate as the other requests.
     */
    override fun onYesClick() {
        if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(
                activity
            )
        ) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                verifyBeneficiary("", mPin)
            } else {
                Util.showErrorAlert(context, getString(R.string.latlon_not_match))
            }
        } else {
            initiateLocation(true)
        }
    }

    /**
     * Clears the stored MPIN so a later verification needs it typed again.
     */
    override fun onCancel() {
        mPin = ""
    }

    /**
     * Unregistering from the bus means responses arriving while paused are not handled here; the
     * loading dialog is dismissed so it does not stay over another screen.
     */
    override fun onPause() {
        super.onPause()
        DialogUtil.dismissLoadingDialog()
        BusProvider.getInstance().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe
    fun onOTPGenerated(event : SendOtpEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = event.response
        val responseDTO = response.responseDTO
        if (response.code == 0 && responseDTO != null && responseDTO.verificationToken != null) {

            DialogUtil.showLoadingDialog(requireContext())
            if(verifiedBeneEnabled){
                showOTPAlertDialog(responseDTO.verificationToken!!)
            }
        }
        else{
            DialogUtil.dismissLoadingDialog()
            val message = response.messageText
            Toast.makeText(requireContext(),
                if (!message.isNullOrEmpty()) message else "Something went wrong!!",
                Toast.LENGTH_SHORT).show()
        }

    }

    override fun onResume() {
        super.onResume()
        // Registration pairs with the unregister in onPause, so @Subscribe handlers run only while
        // resumed.
        BusProvider.getInstance().register(this)
    }

    override fun onStart() {
        super.onStart()
        // Every start returns to the personal list; the toggle listener swaps the list back if the
        // toggle was on.
        globalBeneToogle.isChecked = false
    }

    /**
     * Builds the verification from favList[mPosition] and the first split transaction. Example:
     * amount "1" and charge "2.5" give loadAmount "3.5", txnCharges "2.5" and totalTxnAmt "1.0",
     * because Float values are written with a decimal point. txns must be non-empty.
     */
    private fun verifyBeneficiary(otp: String?, mpin: String?) {
        val requestDTO = VerifyBeniAccountRequestDTO()
        requestDTO.channel= "RAPP"
        requestDTO.appVersion= DeviceUtil.getAppVersionName(activity)
        requestDTO.feSessionId =
            if(splitTxnFeSessionId != null) splitTxnFeSessionId else Util.sessionId()
        requestDTO.languageId= "001"
        requestDTO.customerId= customerID
        requestDTO.beneMobNo= favList!![mPosition].beneMobileNumber
        requestDTO.beneAccNo= favList!![mPosition].beneAccount
        requestDTO.ifsc= favList!![mPosition].beneIfscCode
        requestDTO.beneName= favList!![mPosition].beneName
        requestDTO.bankName= favList!![mPosition].beneBankName
        requestDTO.amount= txns[0].txnAmount
        val txnAmount = txns[0].txnAmount.toFloat()
        val txnCharge = txns[0].txnCharge.toFloat()
        val totalAmount = txnAmount + txnCharge
        requestDTO.loadAmount= "$totalAmount"
        requestDTO.mpin = mpin
        requestDTO.reqType = "New"
        requestDTO.txnType = "imps"
        requestDTO.txnCharges = "$txnCharge"
        requestDTO.totalTxnAmt = "$txnAmount"
        requestDTO.mode = "C2A"
        requestDTO.otp = otp
        requestDTO.otpReq = "N"
        requestDTO.newCustomer= "false"

        DialogUtil.showLoadingDialog(context)
        if (verifyBeneUrl != null){
            if (verifyBeneUrl?.currentUrl == "verifyBeneRet"){
                ThreadUtils.getDefaultExecutorService().submit(VerifyBeniAccountTask(requestDTO,
                    verifyBeneUrl!!.newUrl))
            }else{
                ThreadUtils.getDefaultExecutorService().submit(VerifyBeniAccountTask(requestDTO,
                    "verifyBeneRet"))
            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(VerifyBeniAccountTask(requestDTO,
                "verifyBeneRet"))
        }
    }

    /**
     * Clears any query restored with the view state; with submit false, no submit callback runs.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        customerSearchView.setQuery("",false)
    }

    /**
     * Quotes the verification fee as a fixed IMPS amount of "1", under a new session id kept for
     * verifyBeneficiary. It uses the bene-specific split endpoint override, and
     * onSplitBeneTxnResponse receives the result.
     */
    fun splitTxn() {
        val requestDTO = SplitTxnRequestDTO()
        splitTxnFeSessionId = Util.sessionId()
        requestDTO.feSessionId = splitTxnFeSessionId
        requestDTO.appVersion = DeviceUtil.getAppVersionName(context)
        requestDTO.langId = "001"
        requestDTO.customerId = customerID
        requestDTO.channel = "RAPP"
        requestDTO.txnType = "IMPS"
        requestDTO.totalTxnAmount = "1"
        requestDTO.opMode = "C2A"
        DialogUtil.showLoadingDialog(context)

        if (splitTxnUrlBene!=null){
            if (splitTxnUrlBene?.currentUrl == "splitTxnRet"){
                ThreadUtils.getDefaultExecutorService().submit(SplitTxnTask(requestDTO,
                    splitTxnUrlBene!!.newUrl))
            }else{
                ThreadUtils.getDefaultExecutorService().submit(SplitTxnTask(requestDTO,
                    "splitTxnRet"))
            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(SplitTxnTask(requestDTO,
                "splitTxnRet"))
        }
    }

    /**
     * A non-cancelable dialog: verify dismisses and runs onVerifyClicked, proceed dismisses and
     * sends without verifying, close only dismisses.
     */
    private fun showDialogForVerify(sendMoneyFavorite : FetchBeneResponseDTO.BeneData, position: Int){

        val dialog = Dialog(requireContext())
        val view = LayoutInflater.from(context).inflate(R.layout.dmt_verify_beneficiary,null)
        val verifyButton = view.findViewById<Button>(R.id.btn_verify_beneficiary)
        val proceedButton = view.findViewById<Button>(R.id.btn_proceed)
        val closeButton = view.findViewById<ImageButton>(R.id.close_dialog)
        verifyButton.setOnClickListener {
            dialog.dismiss()
            onVerifyClicked(sendMoneyFavorite,position)
        }
        proceedButton.setOnClickListener {
            dialog.dismiss()
            onSendMoneyClicked(sendMoneyFavorite,position)
        }
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.show()
    }

    @Subscribe
    fun onSplitBeneTxnResponse(splitTxnEvent: SplitTxnEvent) {
        DialogUtil.dismissLoadingDialog()
        val splitTxnResponse = splitTxnEvent.response
        if (splitTxnResponse!!.code == 0) {
            val splitTxnResponseDTO = splitTxnResponse.responseDTO
            val childTxn = splitTxnResponseDTO?.childTxns
            val txns = childTxn?.txns
            if (txns != null && txns.isNotEmpty()) {
                this.txns = txns
                val dialog = DialogVerificationDeduction()
                dialog.setListener(this)
                val args = Bundle()
                args.putString(
                    "verificationTxnCharge",
                    this.txns.first().txnCharge
                )
                dialog.arguments = args
                dialog.show(requireActivity().supportFragmentManager, "DialogVerificationDeduction")
            } else {
                Toast.makeText(
                    activity,
                    splitTxnResponse.messageText,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                activity,
                splitTxnResponse.messageText,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs from the delayed handlers in the verification flow and sends the enquiry only after the
     * location gate passes.
     */
    fun checkDoInquerytLocation() {
        if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(
                activity
            )
        ) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                doEnquaryApiCall()
            } else {
                Util.showErrorAlert(context, getString(R.string.latlon_not_match))
            }
        } else {
            initiateLocation(true)
        }
    }

    /**
     * Enquires about the verification transaction kept in voltTransId; doEnguaryAddBene receives
     * the result.
     */
    private fun doEnquaryApiCall() {
        val requestDTO = EnquirySendMoneyRequestDTO()
        requestDTO.feSessionId = Util.sessionId()
        requestDTO.channel = "RAPP"
        requestDTO.langId = "001"
        requestDTO.customerId = customerID
        requestDTO.ver = DeviceUtil.getAppVersionName(context)
        requestDTO.origFeSessionId = ""
        requestDTO.origUcId = "IMPS"
        requestDTO.voltTxnId = voltTransId
        if (enquiryUrl!=null){
            if (enquiryUrl?.currentUrl == "enquiryDmtTransaction"){
                ThreadUtils.getDefaultExecutorService().submit(EnquirySendMoneyTask(requestDTO,
                    enquiryUrl!!.newUrl))
            }else{
                ThreadUtils.getDefaultExecutorService().submit(EnquirySendMoneyTask(requestDTO,
                    "enquiryDmtTransaction"))
            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(EnquirySendMoneyTask(requestDTO,
                "enquiryDmtTransaction"))
        }
    }


    /**
     * The first button only closes the dialog.
     */
    override fun oneFirstButtonClick(dialog: DialogGeneric) {
        dialog.dismiss()
    }

    /**
     * Uses the session id saved to preferences in onViewCreated and the block's IMPS/NEFT status
     * to split the given amount, with the general split endpoint override.
     */
    private fun doSplitTxn(amount: String) {
        val requestDTO = SplitTxnDmtRequestDTO()
        requestDTO.channel = "RAPP"
        requestDTO.feSessionId = APBSharedPrefrenceUtil.getString("feSessionId", "")
        requestDTO.appVersion = DeviceUtil.getAppVersionName(context)
        requestDTO.langId = "001"
        requestDTO.customerId = sendMoneyBlock.customerID
        requestDTO.txnType = sendMoneyBlock.impsStatus
        requestDTO.totalTxnAmount = amount
        requestDTO.opMode = "C2A"
        requestDTO.ifsc = ""
        requestDTO.setpremiumDMT(APBSharedPrefrenceUtil.getString("premiumDmtFlag", ""))
        DialogUtil.showLoadingDialog(context)

        if (splitTxnUrl!=null){
            if (splitTxnUrl?.currentUrl == "splitTxnRet"){
                ThreadUtils.getDefaultExecutorService().submit(SplitTxnDmtTask(requestDTO,
                    splitTxnUrl!!.newUrl))
            }else{
                ThreadUtils.getDefaultExecutorService().submit(SplitTxnDmtTask(requestDTO,
                    "splitTxnRet"))
            }
        }else{
            ThreadUtils.getDefaultExecutorService().submit(SplitTxnDmtTask(requestDTO,
                "splitTxnRet"))
        }

    }

    /**
     * Saves the amount in the block; intra-bank transfers skip splitting with a charge of "0" and
     * open the send screen, others go to doSplitTxn.
     */
    private fun initiateSplitTxn(amount: String) {
        sendMoneyBlock.amount = amount
        FirebaseUtil.logEvent(FirebaseEventType.SEND_MONEY_send_money_detail_send_clicked)
        if (Util.isIntraAPBSendMoney(
                sendMoneyBlock.mFav.beneIfscCode,
                sendMoneyBlock.mFav.beneBankName
            )
        ) {
            sendMoneyBlock.totalTxnCharge = "0"
            openSendMoneyFragment(sendMoneyBlock.impsStatus)
        } else {
            doSplitTxn(amount)
        }
    }

    /**
     * Opens registration prefilled and masked from updateSbaRequest, marking it AFT-eligible. The
     * address gets ", city, state" appended only when both are non-empty, and the appended value
     * is written back into updateSbaRequest, so another call appends again. The view model's
     * upgrade data is reset after the screen is opened.
     */
    private fun openCustomerRegistrationFragment() {
        val dGstFragment = FragmentCustomerRegistration()
        val args = Bundle()
        args.putBoolean("sba_details_editable", false)
        args.putBoolean("sba_details_masked", true)
        args.putString("flow_type", "new_upgrade_aft_flow")
        args.putString("aft_flag", "NEW_AFT_REGISTER")
        updateSbaRequest?.aftEligible = true
        args.putString(
            "sba_pincode",
            updateSbaRequest?.pinCode
        )
        args.putString(
            "sba_first_name",
            updateSbaRequest?.firstName
        )
        args.putString(
            "sba_last_name",
            updateSbaRequest?.lastName
        )
        var add = ""
        if (sbaCity != null && sbaCity!!.length != 0 && sbaState != null && sbaState!!.length != 0) {
            add += updateSbaRequest?.address + ", " + sbaCity + ", " + sbaState
            updateSbaRequest?.address = add
        }
        args.putString("sba_address", updateSbaRequest?.address)
        args.putString("sba_dob", updateSbaRequest?.dob)
        args.putString("sba_city", sbaCity)
        args.putString("sba_state", sbaState)
        args.putBoolean("show_consent", true)
        args.putParcelable("upgrade_aft_data", updateSbaRequest)
        args.putString(
            "sendMoneyCustomerID",
            customerID
        )
        dGstFragment.arguments = args
        openFragment(dGstFragment, "Cash Remittance - Customer Registration")
        mValidateCustomerViewModel.resetLiveData()
    }

    /**
     * Each key's value, or null when the key is missing, replaces the stored override, so a later
     * map without a key reverts that request to its built-in endpoint.
     */
    fun observeFetchRetailerUrl() {
        sharedRetailerViewModel.fetchURLResponse.observe(viewLifecycleOwner){ resource ->
            resource.data?.let { data ->
                impsUrl = data["IFSC_CHECK_FOR_IMPS_MITRA"]
                enquiryUrl = data["ENQUIRY_MITRA"]
                verifyBeneUrl = data["VERIFY_BENE_MITRA"]
                splitTxnUrlBene = data["SPLIT_TXN_BENE_MITRA"]
                splitTxnUrl = data["SPLIT_TXN_MITRA"]
                sendOtpUrl = data["SEND_OTP_MITRA"]
                deleteBeneUrl = data["DELETE_BENE_MITRA"]
                sendMoneyIntraUrl = data["CASHIN_PROFILE_MITRA"]
            }

        }
    }

    /**
     * Only code "000" together with status 0 opens registration; a null code or status, or any
     * other pair, shows the description or a default. A null emission is ignored.
     */
    private fun observeUpgradeAft(){
        mValidateCustomerViewModel.mAftUpgradeData.observe(viewLifecycleOwner){ response ->
            DialogUtil.dismissLoadingDialog()
            response?.let {upgradeAftDto->
                if (upgradeAftDto.code!=null&&upgradeAftDto.status!=null){
                    if (upgradeAftDto.code == "000"&&upgradeAftDto.status == 0){
                        openCustomerRegistrationFragment()

                    } else{
                        showErrorDialog(upgradeAftDto.description?:"Something went wrong!!")
                    }
                }
                else{
                    showErrorDialog(upgradeAftDto.description?:"Something went wrong!!")
                }
            }
        }

        // A null or blank error falls back to a generic message.
        mValidateCustomerViewModel.mAftUpgradeErrorData.observe(viewLifecycleOwner){ error ->
            DialogUtil.dismissLoadingDialog()
            if (error != null && error.isNotEmpty() && error.isNotBlank()){
                showErrorDialog(error)
            } else{
                showErrorDialog("Something went wrong!!")
            }
        }
    }

    /**
     * Every emission is treated as success: the toggle returns to the personal list, a
     * confirmation dialog opens, and both lists are fetched again.
     */
    private fun observeAddBeneData(){
        mAddBeneViewModel.isBeneAddedData().observe(viewLifecycleOwner){ _ ->
            DialogUtil.dismissLoadingDialog()
            val requestDTO = FetchBeneRequestDTO(Util.sessionId(), customerID, "PARTNER")
            globalBeneToogle.isChecked = false
            alertDialog = MPinDialog.showAftDialog(requireActivity(), "Beneficiary saved successfully", false, object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    alertDialog.dismiss()
                }

                override fun onOkClicked(amount: String) {
                    alertDialog.dismiss()
                }
            })
            mFetchBeneViewModel.fetchBeneList(customerID)
            mFetchBeneViewModel.fetchGlobalBeneList(requestDTO)
        }
        mAddBeneViewModel.getErrorLiveData().observe(viewLifecycleOwner){ error ->
            DialogUtil.dismissLoadingDialog()
            showErrorDialog(error)
        }
    }

    private fun observeFetchGlobalBeneList() {
        mFetchBeneViewModel.getMFetchGlobalBeneLiveData().observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            // A different old list is cleared before being replaced; the new list is shown
            // right away when the verified list is on.
            if (globalBeneList !== it) globalBeneList?.clear()
            globalBeneList = it
            if (verifiedBeneEnabled) {
                mAdapter.submitList(globalBeneList)
                mAdapter.notifyDataSetChanged()
            }
        }
        // A failed verified-list fetch only dismisses the loading dialog; the previous list stays.
        mFetchBeneViewModel.getGlobalBeneException().observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
        }
    }

    private fun observeFetchBeneList(){
        mFetchBeneViewModel.getBeneLivedata().observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
            // Clears the previous list object before replacing it, so any filtered list built from
            // it is unaffected but direct holders see it empty. The same object is not cleared.
            if (favList !== it) favList?.clear()
            favList = it
            mAdapter.submitList(favList)
            mAdapter.notifyDataSetChanged()
            // The remaining count is recalculated from preferences whenever the personal list
            // arrives.
            beneAdditionLeft = APBSharedPrefrenceUtil.getInteger("beneLimit", 0) - APBSharedPrefrenceUtil.getInteger("beneCount", 0)
            customerBeneCount.text = "$beneAdditionLeft"
        }
        mFetchBeneViewModel.getBeneFetchException().observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
        }
    }

    /**
     * Case-insensitive substring match on name or account number; for example "12" matches an
     * account ending in "1234". Each entry needs a non-null name and account, because both results
     * are read with !! and combined with a non-short-circuit or.
     */
    private fun filterSearch(query : String,list :ArrayList<FetchBeneResponseDTO.BeneData>):ArrayList<FetchBeneResponseDTO.BeneData>{
        val beneData = arrayListOf<FetchBeneResponseDTO.BeneData>()
        if(query.isBlank()){
            beneData.addAll(list)
        }
        else{
            val searchQuery = query.lowercase(Locale.getDefault())
            list.forEach {data->
                if(data.beneName?.lowercase(Locale.getDefault())?.contains(searchQuery)!! or data.beneAccount?.lowercase(Locale.getDefault())?.contains(searchQuery)!!){
                    beneData.add(data)
                }
            }
        }
        return beneData
    }


    /**
     * Requests an OTP for adding the given beneficiary to the customer, with shop name from
     * preferences; onOTPGenerated receives the result.
     */
    private fun generateOTP(customerID : String, beneName : String, beneAccountNO : String, beneBankName : String){
        val sendOtpRequest = SendOtpRequestDTO()
        sendOtpRequest.channel = "RAPP"
        sendOtpRequest.languageId = "001"
        sendOtpRequest.feSessionId = Util.sessionId()
        sendOtpRequest.ver = Constants.DEFAULT_VERSION
        sendOtpRequest.appVersion = "" + DeviceUtil.getAppVersionName(context)
        sendOtpRequest.customerId = customerID
        sendOtpRequest.fName = beneName
        sendOtpRequest.lName = ""
        sendOtpRequest.shopName =  APBSharedPrefrenceUtil.getString("retShopName","")
        sendOtpRequest.txnId = ""
        sendOtpRequest.amount = ""
        sendOtpRequest.accountNo =  beneAccountNO
        sendOtpRequest.bankName =  beneBankName
        sendOtpRequest.otpReqFor = "addBene"
        if(sendOtpUrl != null){
            if (sendOtpUrl?.currentUrl == "sendOTPRet"){
                ThreadUtils.getDefaultExecutorService().submit(
                    SendOtpTask(sendOtpRequest,sendOtpUrl!!.newUrl)
                )
            }
            else{
                ThreadUtils.getDefaultExecutorService().submit(
                    SendOtpTask(sendOtpRequest,"sendOTPRet")
                )
            }
        }
        else{
            ThreadUtils.getDefaultExecutorService().submit(
                SendOtpTask(sendOtpRequest,"sendOTPRet")
            )
        }

    }

    /**
     * Rejects entries that are not exactly six characters long and keeps the dialog open;
     * otherwise the OTP and token go to saveBene.
     */
    private fun showOTPAlertDialog(verififcationToken : String){
        DialogUtil.dismissLoadingDialog()
        alertDialog = MPinDialog.showOTPDialog(requireActivity(), object : MPinDialogClickListener {
            override fun onCancelClicked() {
                alertDialog.dismiss()
            }

            override fun onOkClicked(otp: String) {
                if (otp.length != 6) {
                    Toast.makeText(
                        requireContext(),
                        "Please enter six digit OTP",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    alertDialog.dismiss()
                    DialogUtil.showLoadingDialog(requireContext())
                    saveBene(otp,verififcationToken)
                }
            }
        })
    }


    /**
     * The button shows only for "New DMT" when both OBA_COM keys and the SBA opening preference
     * are set; INVISIBLE keeps its layout space.
     */
    private fun handleHigherLimitButtonVisibility(){
        if(userType == "New DMT"){
            val sbaOpeningActive = APBSharedPrefrenceUtil.getString("sbaOpeningFlowEnable", "")
            if(DMTUtils.getRoleKey("OBA_COM") == "T" && DMTUtils.getTrainingKey("OBA_COM") == "Y" && sbaOpeningActive == "Y") {
                getHigherLimitButton.visibility = View.VISIBLE
                getHigherLimitButton.setOnClickListener {
                    showSBAOpeningDialog(requireContext(),::openSbaOpening)
                }
            }
            else{
                getHigherLimitButton.visibility = View.INVISIBLE
            }
        }
        else{
            getHigherLimitButton.visibility = View.INVISIBLE
        }
    }


    /**
     * A non-cancelable dialog whose open button runs onClick before dismissing.
     */
    private fun showSBAOpeningDialog(context : Context,onClick :()->Unit){
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.sba_dmt_banner,null)
        val openAccountButton = view.findViewById<Button>(R.id.open_account)
        val closeButton = view.findViewById<ImageButton>(R.id.close_dialog)

        openAccountButton.setOnClickListener {
            onClick()
            dialog.dismiss()
        }
        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Opens SBA onboarding in a web view with the customer id as a JSON payload. The back stack is
     * popped first and the new screen replaces without a back-stack entry; commitAllowingStateLoss
     * lets it run after state is saved. An empty customer id shows an error instead.
     */
    internal fun openSbaOpening() {
        if (customerID.isNotEmpty()) {
            val dto = SbaOnboardingPayload(true, customerID, "")
            val payload = Gson().toJson(dto)
            val args = Bundle()
            args.putString("url", APBLibApp.getSBAWebUrl())
            args.putInt("whichFragmentToLoad", 552)
            args.putString("dmt_payload", payload)
            val methodName = Constants.APBTitleBarHeading.SBA_NEW_ONBOARD
            var mFragment: Fragment? = CommonWebViewFragment()
            mFragment!!.setArguments(args)
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.frag_container, mFragment, methodName)
                .commitAllowingStateLoss()
        } else {
            showErrorDialog("Something went wrong!!")
        }
    }


    /**
     * Pushes the screen onto the back stack so back returns here; commit must run before the
     * activity saves its state.
     */
    private fun openFragment(fragment:Fragment, tag:String){
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.addToBackStack(tag)
        transaction.replace(R.id.frag_container, fragment, tag)
        transaction.commit()
    }

    /**
     * No journey or screen name is reported for this screen.
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

}
