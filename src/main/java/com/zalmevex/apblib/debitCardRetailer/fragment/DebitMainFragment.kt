/*
 * Runs the debit-card main screen. It starts a card-info request, turns the reply into product
 * names, and starts a detail request with those names. From the detail reply it fills the
 * inventory, order-limit and retailer-address state, which later decides what the order button
 * does. Replies arrive as Otto bus events on methods marked with Subscribe, and background tasks
 * run on one shared single-threaded executor. The issue flow asks for an MPIN in a full-screen
 * dialog, posts it, and on success swaps the container to the issuance screen.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.DialogMpinCardsBinding
import com.zalmevex.apblib.databinding.FragmentDebitMainBinding
import com.zalmevex.apblib.debitCardRetailer.dto.DebitCard.CardsInfoDetailResponse
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.debitCardRetailer.task.DebitCardInfoTask
import com.zalmevex.apblib.debitCardRetailer.task.GetDebitcardDetailTask
import com.zalmevex.apblib.debitcard.dto.DebitMpinResponse
import com.zalmevex.apblib.debitcard.dto.MPinRequest
import com.zalmevex.apblib.debitcard.fragment.IssuenceDebitcard
import com.zalmevex.apblib.debitcard.task.MPinDebitCardTask
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialog
import com.garnerex.aeps.feature.microatm.others.dialog.ProgressDialog
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.squareup.otto.Subscribe

import java.util.LinkedHashSet

/**
 * Its order fields are lateinit and filled only by onDebitcardFetched, so onClick checks the
 * address with isInitialized before it builds the order arguments.
 */
class DebitMainFragment : FragmentAPBBase(), View.OnClickListener {

    private var TAG = "DebitCardMain"
    private lateinit var line1: String
    private lateinit var line2: String
    private lateinit var line3: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    /**
     * Set true when line1, city, state, country or zip is null, or when handling the detail event
     * throws; while true, ordering shows a toast instead of opening the order screen.
     */
    var isAddressInvalid = false
    private lateinit var zip: String
    /**
     * Holds whatever was typed in the MPIN dialog; it is sent only after the submit handler checks
     * that it is exactly four characters long.
     */
    private var mPin: String? = null
    private lateinit var address: String
    private lateinit var maxQuantity: String
    private lateinit var count: String
    private lateinit var costPerCard: String
    private lateinit var remaningqu: String
    private lateinit var productName: String
    private var sharedEditor: SharedPreferences.Editor? = null
    lateinit var sharedPreference: SharedPreferences
    lateinit var sharedIdValue: String
    private lateinit var fesessionid: String
    var dialog: Dialog? = null
    /**
     * Both flags are read from shared preferences in init and only ever make buttons visible; a
     * false flag leaves the layout's own visibility unchanged.
     */
    private var showOrderCards: Boolean = false
    private var showIssueCards: Boolean = false
    private lateinit var nextOrderAllowed: String
    private lateinit var maxOrderMessage: String
    /**
     * True when the detail response has an empty inventory list; the order button then refuses the
     * purchase before any other check.
     */
    private var inventorySizeFlag : Boolean = false
    private var _binding: FragmentDebitMainBinding? = null
    /**
     * Valid only between onCreateView, which sets _binding, and onDestroyView, which clears it.
     */
    private val binding get() = _binding!!


    /**
     * The session id comes from "id_key", where init stored it. The loading dialog shown here is
     * dismissed first thing in mPinDebitCardData when the reply arrives.
     */
    private fun PostMPinData() {
        DialogUtil.showLoadingDialog(context)
        val request = MPinRequest()
        request.mpin = mPin
        request.feSessionId = APBSharedPrefrenceUtil.getString("id_key", "")
        ThreadUtils.getSingleThreadedExecutor().submit(MPinDebitCardTask(request))
    }

    /**
     * Keeps the shown dialog in the field so that delayDismissDialog can close it after a
     * successful MPIN reply.
     */
    private fun showMPinDialog() {
        dialog = (requireActivity())?.let { showFullMPinDialog(it) }
    }

    /**
     * Sets up the screen each time a view is created while online, and each run stores a fresh
     * session id under "id_key" for the MPIN request and the reply handlers.
     */
    private fun init() {
        // Ordering is refused until the detail event sets nextOrderAllowed, so a click before data
        // arrives shows this fallback message.
        nextOrderAllowed = "false"
        maxOrderMessage = "Something Went Wrong."
        binding?.tvOrderText?.setOnClickListener(this@DebitMainFragment)
        binding?.ordercard?.setOnClickListener(this@DebitMainFragment)
        binding?.issuesCards?.setOnClickListener(this@DebitMainFragment)
        binding?.paymentHistory?.setOnClickListener(this@DebitMainFragment)
        binding?.orderHistory?.setOnClickListener(this@DebitMainFragment)

        fesessionid = Util.sessionId()
        APBSharedPrefrenceUtil.putString("id_key", fesessionid)
        // Default product name, which mDebitCardsInfo replaces on a status 0 reply.
        productName = "MDI"
        showOrderCards = APBSharedPrefrenceUtil.getBoolean("SHOWORDERCARD", Constants.DebitCard.FALSE_VALUE)
        showIssueCards = APBSharedPrefrenceUtil.getBoolean("SHOWISSUECARD", Constants.DebitCard.FALSE_VALUE)

        if (showOrderCards) {
            binding?.ordercard?.visibility = View.VISIBLE
            binding?.tvOrderText?.visibility = View.VISIBLE
            binding?.tvOrderText?.text = "You can place 1 order a day"
        }
        if (showIssueCards) {
            binding?.issuesCards?.visibility = View.VISIBLE
        }

        // On success this loading dialog stays up through the detail fetch and is dismissed by
        // onDebitcardFetched; the error branches of mDebitCardsInfo dismiss it themselves.
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getSingleThreadedExecutor().submit(DebitCardInfoTask("DEBIT"))
    }

    /**
     * Built on first access, so showProgressDialog is the first point where a ProgressDialog
     * exists.
     */
    private val progressDialog: ProgressDialog by lazy(DebitMainFragmentProgressDialogClosure2)

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.DEBIT_CARD
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.MAIN
    }

    /**
     * Handles the card-info reply: status 0 starts the detail fetch, status 1 shows the server
     * description, and any other status shows a generic error.
     */
    @Subscribe
    fun mDebitCardsInfo(response: CardsInfoDetailResponse) {
        sharedIdValue = APBSharedPrefrenceUtil.getString("id_key", "")

        if (response.getResponseDTO()?.meta?.status == 0) {
            val items = response.getResponseDTO()?.data
            // A LinkedHashSet removes duplicates but keeps the first-seen order, so items named A,
            // B, A give productName "A,B".
            val uniqueNames = LinkedHashSet<String?>()
            val joinedNames = StringBuilder()
            items?.forEach { item ->
                if (uniqueNames.add(item.productName)) {
                    if (joinedNames.isNotEmpty()) {
                        joinedNames.append(",")
                    }
                    joinedNames.append(item.productName)
                }
            }
            // With null or empty data, productName becomes an empty string, and the detail task is
            // still submitted with it.
            productName = joinedNames.toString()
            val singleThreadedExecutor = ThreadUtils.getSingleThreadedExecutor()
            singleThreadedExecutor.submit(GetDebitcardDetailTask(productName))
        } else if (response.getResponseDTO()?.meta?.status == 1) {
            if (activity != null) {
                DialogUtil.dismissLoadingDialog()
                Toast.makeText(context, response.getResponseDTO()?.meta?.description, Toast.LENGTH_SHORT).show()
            }
        } else {
            // When the message matches the SIM binding error text, this handler neither dismisses
            // the loading dialog nor shows a toast.
            if (activity != null && !response.getMessageText().equals(ResponseError.SIM_BINDING_ERROR.message)) {
                DialogUtil.dismissLoadingDialog()
                Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Handles the MPIN reply. On status 0 it replaces the container with the issuance fragment and
     * passes along the stored session id; on status 1 it shows the description, or "N/A" if there
     * is none.
     */
    @Subscribe
    fun mPinDebitCardData(response: DebitMpinResponse) {
        DialogUtil.dismissLoadingDialog()
        sharedIdValue = APBSharedPrefrenceUtil.getString("id_key", "")

        if (response.responseDTO?.meta?.status == 0) {
            try {
                val issuence = IssuenceDebitcard()
                if (activity != null) {
                    val ft: FragmentTransaction? = activity?.
                            supportFragmentManager?.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("feSessionId", sharedIdValue)
                    issuence.arguments = bundle
                    ft?.replace(R.id.frag_container, issuence, "CardType")
                    ft?.commit()
                }
                // Closes the MPIN dialog after the transaction is committed, and this runs even
                // when the fragment has no activity.
                delayDismissDialog()
            } catch (e: Exception) {
                e.message
            }

        } else if (response.responseDTO?.meta?.status == 1) {
            if (activity != null) {
                Toast.makeText(context, response.responseDTO?.meta?.description ?: "N/A", Toast.LENGTH_SHORT).show()
            }
        } else {
            if (activity != null) {
                Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }
    }

    // Dismisses the MPIN dialog after a short delay
    fun delayDismissDialog() {
        Handler(Looper.getMainLooper()).postDelayed({ dialog?.dismiss() }, 500)
    }

    /**
     * Routes the four buttons; the order text view is also registered in init but has no branch
     * here, so it falls to the empty else.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ordercard -> {
                eventClick(FirebaseEventType.Order_Card.name)
                // An empty inventory is checked before the order limit and the address, and its
                // dialog's OK button finishes the host activity through okButtonClickListener.
                if(inventorySizeFlag)
                {
                    DialogUtil.showErrorDialogWithErrorIcon(
                        activity,
                        false,
                        "You are not allowed to purchase this card",
                        okButtonClickListener
                    )
                }else{
                    // nextOrderAllowed is a string made with toString(), so only the exact text
                    // "false" blocks here; "true" or "null" go on to the address check.
                    if (nextOrderAllowed == "false") {
                        DialogUtil.showErrorDialogWithErrorIcon(
                            activity,
                            false,
                            maxOrderMessage,
                            okButtonClickListener
                        )
                    } else if (isAddressInvalid || !::address.isInitialized) {
                        showToast("Retailer address is incomplete")
                    } else {
                        val order_details = DebitCardInstaDetail()
                        val fm = activity?.supportFragmentManager
                        val ft = fm?.beginTransaction()
                        val args = Bundle()
                        // These values come from the last inventory entry processed in
                        // onDebitcardFetched; productName is the comma-joined list from
                        // mDebitCardsInfo.
                        args.putString("maxQuantity", maxQuantity)
                        args.putString("count", count)
                        args.putString("costPerCard", costPerCard)
                        args.putString("remaningqu", remaningqu)
                        args.putString("address", address)
                        args.putString("TITLE", "Order Debit Card")
                        args.putString("productName", productName)
                        args.putString("initiatedFrom", "DEBIT")
                        order_details.arguments = args
                        ft?.replace(R.id.frag_container, order_details, "Debit Card")
                        ft?.commit()
                    }
                }
            }
            R.id.issues_cards -> {
                eventClick(FirebaseEventType.Issue_Card.name)
                // Issuing a card needs the MPIN first; navigation happens only after
                // mPinDebitCardData gets status 0.
                showMPinDialog()
            }

            R.id.paymentHistory -> {
                eventClick(FirebaseEventType.Payment_History.name)
                val paymenthistory = DebitTrasactionFragment()
                val fm: FragmentManager? = activity?.supportFragmentManager
                val ft: FragmentTransaction? = fm?.beginTransaction()
                paymenthistory.arguments = Bundle()
                ft?.replace(R.id.frag_container, paymenthistory, "CardType")
                ft?.commit()
            }

            R.id.orderHistory -> {
                val debitOrderHistory = DebitCardOrderHistoryFragment()
                val fm: FragmentManager? = activity?.supportFragmentManager
                val ft: FragmentTransaction? = fm?.beginTransaction()

                val args = Bundle()
                args.putString("initiatedFrom", "DEBIT")
                debitOrderHistory.arguments = args

                ft?.replace(R.id.frag_container, debitOrderHistory, "CardType")
                ft?.commit()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen recording is disabled for the host activity before the fragment starts listening
        // for bus events.
        requireActivity()?.let { ScreenRecordingDisable.screenRecordingDisable(it) }
        // Registered here and unregistered in onDestroyView, so events are delivered only in
        // between.
        BusProvider.getInstance().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDebitMainBinding.inflate(inflater, container, false)
        return binding?.root
    }


    /**
     * Finishes the host activity when the error dialog's OK button is pressed, unless it is
     * detached or already finishing.
     */
    internal var okButtonClickListener =
        DialogInterface.OnClickListener { dialogInterface, i ->
            if (activity != null && !requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }

    /**
     * Handles the detail reply and always dismisses the loading dialog first. A null event resets
     * the order state to its fallback, and a non-null event fills inventory and address state.
     */
    @Subscribe
    fun onDebitcardFetched(event: DebitCardeventDetail?) {
        DialogUtil.dismissLoadingDialog()
        if (event != null) {
            try {
                // When inventoryDetails is null, nothing is updated, so the order state keeps its
                // defaults from init.
                if (event.response?.responseDTO?.data?.inventoryDetails != null) {
                    val DebitData = event.response?.responseDTO
                    when {
                        DebitData?.data?.inventoryDetails?.isEmpty() == true -> {
                            inventorySizeFlag = true
                        }
                        else -> {
                            // Each pass of the loop overwrites the same fields, so the last entry
                            // wins: entries costing 100 and 150 leave costPerCard "150".
                            count = DebitData?.data?.totalUnsoldInventoryQty.toString()
                            DebitData?.data?.inventoryDetails?.forEach {
                                costPerCard =  it.cardCost.toString()
                                maxQuantity = it.unsoldInventoryQty.toString()
                                remaningqu = it.remainingOrderableQty.toString()
                                nextOrderAllowed = it.nextOrderAllowed.toString()
                                maxOrderMessage = it.maxOrderMessage.toString()

                                if (showOrderCards) {
                                    binding?.tvOrderText?.visibility = View.VISIBLE
                                }

                                // The order text shows the server's message from the most recent
                                // entry.
                                binding?.tvOrderText?.text = maxOrderMessage
                            }
                        }
                    }

                    // Each missing address part becomes an empty string. Only line2 and line3 may
                    // be missing without marking the address invalid; the other parts only show a
                    // toast.
                    DebitData?.data?.retailerAddress?.let { retailerAddress ->
                        line1 = retailerAddress.line1.let {
                            if (it == null) {
                                isAddressInvalid = true
                                showToast("Line1 is getting null")
                            }
                            it ?: ""
                        }

                        line2 = retailerAddress.line2.let {
                            if (it == null) {
                                showToast("Line2 is getting null")
                            }
                            it ?: ""
                        }

                        line3 = retailerAddress.line3.let {
                            if (it == null) {
                                showToast("Line3 is getting null")
                            }
                            it ?: ""
                        }

                        city = retailerAddress.city.let {
                            if (it == null) {
                                isAddressInvalid = true
                                showToast("City is getting null")
                            }
                            it ?: ""
                        }

                        state = retailerAddress.state.let {
                            if (it == null) {
                                isAddressInvalid = true
                                showToast("State is getting null")
                            }
                            it ?: ""
                        }

                        country = retailerAddress.country.let {
                            if (it == null) {
                                isAddressInvalid = true
                                showToast("Country is getting null")
                            }
                            it ?: ""
                        }

                        zip = retailerAddress.zip.let {
                            if (it == null) {
                                isAddressInvalid = true
                                showToast("Zip is getting null")
                            }
                            it ?: ""
                        }

                        // Empty parts are dropped and the rest are joined with spaces, so line1
                        // "A", empty line2 and line3, city "B", state "C", country "D" and zip "E"
                        // give "A B C D E".
                        address = listOfNotNull(line1, line2, line3, city, state, country, zip).filter { it.isNotEmpty() }.joinToString(" ")
                        binding?.tvUnsoldCard?.text = count
                    }
                }

            } catch (e: Exception) {
                isAddressInvalid = true
                LogUtils.debugLog(TAG, e.message)
            }
        } else if (activity != null) {
            // A null event puts the order state back to its "not allowed" fallback, using the
            // localized error text as the message.
            nextOrderAllowed = "false"
            maxOrderMessage = getString(R.string.something_went_wrong)

            if (showOrderCards) {
                binding?.tvOrderText?.visibility = View.VISIBLE
            }

            binding?.tvOrderText?.text = "You can place 1 order a day"
            showToast(getString(R.string.something_went_wrong))
        }
    }


    /**
     * Clearing the binding here matches the binding getter's lifetime; unregistering from the bus
     * stops events from reaching a screen without views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        BusProvider.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When offline, init is skipped, so no session id is stored, no task is sent and the
        // buttons keep their layout visibility.
        if (NetworkUtils.isConnected()) {
            init()
        } else {
            showToast(getString(R.string.internet_connection))
        }
    }


    /**
     * Builds and shows a full-screen, cancelable MPIN dialog and returns it already showing.
     * Submitting validates the pin and, when online, calls PostMPinData, while cancelling hides
     * the keyboard and dismisses.
     */
    fun showFullMPinDialog(context: Activity): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar)
        val mPinBinding = DialogMpinCardsBinding.inflate(LayoutInflater.from(context))

        mPinBinding.pinView.apply {
            setPasswordHidden(true)
            requestFocus()
        }

        // The pin is visible only while a finger is down; returning true consumes every touch on
        // this view.
        mPinBinding.showText.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    mPinBinding.pinView.setPasswordHidden(false)
                    mPinBinding.showText.text = "Hide"
                }
                MotionEvent.ACTION_UP -> {
                    mPinBinding.pinView.setPasswordHidden(true)
                    mPinBinding.showText.text = "Show"
                }
            }
            true
        }

        mPinBinding.btnCancelMPin.setOnClickListener {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mPinBinding.pinView.windowToken, 0)
            dialog.dismiss()
            eventClick(FirebaseEventType.Cancel_Mpin.name)
        }

        mPinBinding.btnSubmitMPin.setOnClickListener {
            eventClick(FirebaseEventType.Submit_Mpin.name)
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The pin must be exactly four characters; for example "123" shows the enter-MPIN
            // toast, and nothing is sent.
            mPin = "${mPinBinding.pinView.text}"

            if (mPin.isNullOrEmpty() || mPin.toString().length!=4) {
                Toast.makeText(context, context.getString(R.string.enter_retailers_mpin), Toast.LENGTH_LONG).show()
            } else {
                sharedIdValue = APBSharedPrefrenceUtil.getString("id_key", "")
                if (NetworkUtils.isConnected()) {
                    PostMPinData()
                } else {
                    Toast.makeText(context, context.getString(R.string.please_fix_internet_connection), Toast.LENGTH_LONG).show()
                }
            }
        }

        val toolBarDebitcardAvailable = mPinBinding.toolBarAm.tvToolbarAvailable
        val toolBarDebitcardBalance = mPinBinding.toolBarAm.tvToolbarBalance
        // Fills the dialog toolbar's available and balance fields through MPinDialog.
        MPinDialog.setToolBarBalance(context, toolBarDebitcardAvailable, toolBarDebitcardBalance)

        dialog.setCancelable(true)
        dialog.setContentView(mPinBinding.root)
        dialog.show()

        return dialog
    }

    /**
     * When a progress dialog is already showing, only its text is replaced. Otherwise a new one is
     * created, shown, and sized to the full screen width and 300 pixels high.
     */
    fun showProgressDialog(message: String = getString(R.string.apb_loading)) {
        if (progressDialog.dialog != null && progressDialog.dialog!!.isShowing) {
            progressDialog.tvText?.text = message
            return
        }
        progressDialog.dialog = progressDialog.setProgressDialog(requireActivity(), message)
        progressDialog.dialog?.show()
        progressDialog.dialog?.window?.setLayout(resources.displayMetrics.widthPixels, 300)
    }

    /**
     * The toast is shown only while the fragment is attached, and otherwise the message is logged
     * as an error, so event handlers can call this after detachment.
     */
    fun showToast(message: String) {
        if (isAdded && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            Log.e("DebitMainFragment", "Context is null or Fragment is not added. Unable to show toast.")
        }
    }
}
