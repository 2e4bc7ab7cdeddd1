/*
 * Drives the NCMC card ordering screen by chaining two background tasks whose results come back as
 * Otto bus events. init submits DebitCardInfoTask, and mDebitCardsInfo receives its response,
 * joins the product names and submits GetDebitcardDetailTask. onDebitcardFetched then fills the
 * inventory list and the lateinit order and address fields. onClick reads that shared state to
 * decide whether the order card button opens DebitCardInstaDetail, shows a blocking error or shows
 * a toast. Bus registration spans onCreate to onDestroy so both handlers can receive events.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentNcmcMainBinding
import com.zalmevex.apblib.debitCardRetailer.adapter.InventoryDetailsAdapter
import com.zalmevex.apblib.debitCardRetailer.dto.DebitCard.CardsInfoDetailResponse
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.debitCardRetailer.task.DebitCardInfoTask
import com.zalmevex.apblib.debitCardRetailer.task.GetDebitcardDetailTask
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.squareup.otto.Subscribe

class NcmcMainFragment : FragmentAPBBase(), View.OnClickListener {
    /**
     * Starts as "RTI" in init and is replaced by the comma-joined names once a status 0 card info
     * response arrives.
     */
    private lateinit var productName: String
    /**
     * Kept as the string "true" or "false" rather than a Boolean, and onClick compares it against
     * "false".
     */
    private lateinit var nextOrderAllowed: String
    private lateinit var maxOrderMessage: String
    /**
     * A new session id is generated on every init call and is also stored under "id_key", which
     * mDebitCardsInfo reads back into sharedIdValue.
     */
    private lateinit var fesessionid: String
    var dialog: Dialog? = null
    var isAddressInvalid: Boolean = false
    lateinit var sharedIdValue: String
    /**
     * maxQuantity, count, costPerCard and remaningqu are lateinit, so reading them before
     * onDebitcardFetched assigns them throws.
     */
    private lateinit var maxQuantity: String
    private lateinit var count: String
    private lateinit var costPerCard: String
    private lateinit var remaningqu: String
    private lateinit var line1: String
    private lateinit var line2: String
    private lateinit var line3: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    private lateinit var zip: String
    private lateinit var address: String
    private var _binding: FragmentNcmcMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Set when the inventory list is null or empty, and it blocks ordering before any other check
     * runs.
     */
    private var inventorySizeFlag = false

    /**
     * Click listeners are attached only here, so if the network check fails in onActivityCreated,
     * neither button reacts.
     */
    private fun init() {
        binding.ordercard.setOnClickListener(this)
        binding.orderHistory.setOnClickListener(this)

        val id = Util.sessionId()
        fesessionid = id
        APBSharedPrefrenceUtil.putString("id_key", fesessionid)
        // These defaults mean a tap on order card before the detail response arrives shows
        // "Something Went Wrong." and closes the screen.
        productName = "RTI"
        nextOrderAllowed = "false"
        maxOrderMessage = "Something Went Wrong."

        // The dialog stays open across both tasks and is dismissed only by a failure branch of
        // mDebitCardsInfo or by onDebitcardFetched.
        DialogUtil.showLoadingDialog(context)
        ThreadUtils.getSingleThreadedExecutor()
            .submit(DebitCardInfoTask("NCMC"))
    }

    override fun getEventJourneyName() = FirebaseJourneyName.NCMC_CARD
    override fun getEventScreenName() = FirebaseScreenName.MAIN

    /**
     * Status 0 continues the chain, status 1 shows the server's own description, and anything
     * else, including a null DTO, shows the generic message.
     */
    @Subscribe
    fun mDebitCardsInfo(response: CardsInfoDetailResponse) {
        sharedIdValue =
            APBSharedPrefrenceUtil.getString("id_key", "")
        if (response.getResponseDTO() != null
            && response.getResponseDTO()?.meta?.status == 0
        ) {

            // add returns false for a value already seen, so items A, B, A give "A,B". A null name
            // is kept once and is appended as "null".
            val set: MutableSet<String?> = LinkedHashSet()
            val data = response.getResponseDTO()?.data

            // Distinct product names, comma separated, in first-seen order
            val sb = StringBuilder()
            if (data != null) {
                for (item in data) {
                    if (set.add(item.productName)) {
                        if (sb.isNotEmpty()) {
                            sb.append(",")
                        }
                        sb.append(item.productName)
                    }
                }
            }
            productName = sb.toString()

            // The loading dialog is deliberately left open here, because onDebitcardFetched
            // dismisses it.
            ThreadUtils.getSingleThreadedExecutor()
                .submit(GetDebitcardDetailTask(productName))
        } else if (response.getResponseDTO() != null &&
            response.getResponseDTO()?.meta?.status == 1
        ) {
            // The activity null check keeps a late response from showing a toast after the
            // fragment has detached.
            if (activity != null) {
                DialogUtil.dismissLoadingDialog()
                Toast.makeText(context, response.getResponseDTO()?.meta?.description, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            if (activity != null) {
                DialogUtil.dismissLoadingDialog()
                Toast.makeText(
                    context,
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()

            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (NetworkUtils.isConnected()) {
            init()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.internet_connection),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            // The checks run in a fixed order: the inventory flag first, then nextOrderAllowed,
            // then the address.
            R.id.ordercard -> {

                eventClick(FirebaseEventType.Order_Card.name)
                if (inventorySizeFlag) {
                    DialogUtil.showErrorDialogWithErrorIcon(
                        activity,
                        false,
                        "You are not allowed to purchase this card",
                        okButtonClickListener
                    )
                } else if (nextOrderAllowed == "false") {
                    DialogUtil.showErrorDialogWithErrorIcon(
                        activity,
                        false,
                        maxOrderMessage,
                        okButtonClickListener
                    )
                } else {
                    // isAddressInvalid is set only when onDebitcardFetched threw while reading the
                    // response; address stays unset when a retailer address field was null.
                    if (isAddressInvalid || !::address.isInitialized) {
                        showToast("Retailer address is incomplete")
                    } else {

                        // address is assigned only after the inventory loop has run at least once,
                        // so every bundle value read below is already initialised.
                        val fragment = DebitCardInstaDetail()
                        val transaction =
                            activity?.supportFragmentManager?.beginTransaction()
                        val bundle = Bundle()
                        bundle.putString("maxQuantity", maxQuantity)
                        bundle.putString("count", count)
                        bundle.putString("costPerCard", costPerCard)
                        bundle.putString("remaningqu", remaningqu)
                        bundle.putString("address", address)
                        bundle.putString("TITLE", "Order Ncmc Card")
                        bundle.putString("productName", productName)
                        bundle.putString("initiatedFrom", "NCMC")
                        fragment.arguments = bundle

                        // Unlike the order history branch, this replace adds no back stack entry.
                        transaction?.replace(R.id.frag_container, fragment, "Debit Card")
                        transaction?.commit()
                    }
                }
            }

            R.id.orderHistory -> {
                val fragment = DebitCardOrderHistoryFragment()
                val transaction = activity?.supportFragmentManager?.beginTransaction()
                val bundle = Bundle()
                bundle.putString("initiatedFrom", "NCMC")
                fragment.arguments = bundle
                transaction?.addToBackStack(null)
                transaction?.replace(R.id.frag_container, fragment, "CardType")
                transaction?.commit()
            }
        }
    }

    /**
     * Both order card error dialogs use this listener, so pressing OK finishes the whole host
     * activity, not just this fragment.
     */
    internal var okButtonClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, _ ->
            if (activity != null) {
                if (!requireActivity().isFinishing) {
                    requireActivity().finish()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied to the host activity, so it affects every fragment that activity shows.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // Registering in onCreate rather than onCreateView lets results that arrive while the view
        // is rebuilt still reach the handlers.
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNcmcMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Subscribe
    fun onDebitcardFetched(response: DebitCardeventDetail) {

        // The dialog is dismissed before any parsing, so the spinner closes even when the body
        // throws.
        DialogUtil.dismissLoadingDialog()
        try {
            // A null list and an empty list both end in inventorySizeFlag = true.
            val inventoryDetails = response.response?.responseDTO?.data?.inventoryDetails
            if (inventoryDetails != null) {
                if (!inventoryDetails.isNullOrEmpty()) {
                    val size =
                        response.response?.responseDTO?.data?.totalUnsoldInventoryQty
                    // Taken from the total field rather than the list size, so a null total
                    // becomes the string "null".
                    count = size.toString()
                    // Set as soon as inventory exists, before the address is validated, so a
                    // missing address field still leaves this "true".
                    nextOrderAllowed = "true"
                    val adapter = InventoryDetailsAdapter(requireContext(), inventoryDetails)
                    binding.rvInventoryDetails.visibility = View.VISIBLE
                    binding.rvInventoryDetails.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvInventoryDetails.adapter = adapter
                    // Each pass overwrites the same three fields, so only the last entry is kept:
                    // costs 100 then 150 leave costPerCard as "150".
                    for (value in inventoryDetails) {
                        costPerCard = value.cardCost.toString()
                        maxQuantity = value.unsoldInventoryQty.toString()
                        remaningqu = value.remainingOrderableQty.toString()

                    }

                    val retailerAddress = response.response?.responseDTO?.data?.retailerAddress
                    // Each null field shows a toast and returns early. The fields before it keep
                    // their values, but address stays unset, so onClick reports an incomplete
                    // address.
                    line1 = retailerAddress?.line1 ?: run {
                        showToast("Line1 is getting null")
                        return
                    }

                    line2 = retailerAddress.line2 ?: run {
                        showToast("Line2 is getting null")
                        return
                    }
                    line3 = retailerAddress.line3 ?: run {
                        showToast("Line3 is getting null")
                        return
                    }
                    city = retailerAddress.city ?: run {
                        showToast("City is getting null")
                        return
                    }
                    state = retailerAddress.state ?: run {
                        showToast("State is getting null")
                        return
                    }
                    country = retailerAddress.country ?: run {
                        showToast("Country is getting null")
                        return
                    }
                    zip = retailerAddress.zip ?: run {
                        showToast("Zip is getting null")
                        return
                    }


                    // At this point all seven parts are non-null, so line1 "A", line2 "B", line3
                    // "C", city "D", state "E", country "F" and zip "1" give "A B C D E F 1".
                    address =
                        listOf(line1, line2, line3, city, state, country, zip).filterNotNull()
                            .joinToString(" ")


                } else {
                    inventorySizeFlag = true
                }
            } else {
                inventorySizeFlag = true
            }
        } catch (e: java.lang.Exception) {
            // Any exception, such as requireContext failing after detach or binding being null,
            // marks the address invalid. Fields already assigned before the throw keep their
            // values.
            isAddressInvalid = true
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, and any later binding access then
        // throws.
        _binding = null
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

}
