/*
 * Lets the user pick a card type from fetched inventory and enter an order quantity, then opens
 * DebitCardDetial with the choice. onCreateView reads the launch arguments, and onActivityCreated
 * submits GetDebitcardDetailTask on a single-threaded executor and then runs init. Results come
 * back as Otto bus events, received between registration in onCreate and unregistration in
 * onDestroy. The inventory event fills listItems and inventoryList and builds the spinner, whose
 * selection drives the limit text and the quantity field. onClick validates that state and
 * replaces frag_container with the next fragment.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentDebitcardinstadetailBinding
import com.zalmevex.apblib.debitCardRetailer.dto.DebitCardTerm
import com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory.DebitCardInventoryResponse
import com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory.InventoryDetail
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardevent
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.debitCardRetailer.task.GetDebitcardDetailTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable

class DebitCardInstaDetail : FragmentAPBBase(), View.OnClickListener {
    private var _binding: FragmentDebitcardinstadetailBinding? = null

    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; outside that
     * window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * These lateinit fields are set in onCreateView only when arguments exist; reading one that
     * was never set throws UninitializedPropertyAccessException.
     */
    private lateinit var maxQuantity: String
    private lateinit var remaningqu: String
    private lateinit var address: String
    /**
     * Index 0 holds a header label and index N holds inventoryList[N-1].cardType, so the two lists
     * stay offset by one.
     */
    private var listItems = ArrayList<String>()
    private var countnew: Int = 0
    private lateinit var cardText: String
    private lateinit var cards: String
    private lateinit var costPerCard: String
    private lateinit var responseDTO: String
    private lateinit var initiatedFrom: String
    private var inventoryList = ArrayList<InventoryDetail>()
    private var term: String? = null
    private lateinit var count: String
    private lateinit var productName: String

    private val TAG: String = "DebitCardInstaDetail"


    private var cardNoItems = ArrayList<String>()
    private var title: String = ""

    private val allowedValues: Set<String> = setOf("10", "20", "30", "40", "50")

    @SuppressLint("SetTextI18n")
    private fun init() {
        binding.btnSearch.setOnClickListener(this)
        // getString(...).toString() turns a missing argument into the text "null", which is why
        // that value is excluded as well as blank text.
        if (title.isNotBlank() && title != "null") {
            binding.tvDialogGstCaptureTitle.text = title
        }
        cardText = getString(com.zalmevex.apblib.R.string.card_text)
        cards = getString(com.zalmevex.apblib.R.string.card_name)
        binding.tvAvailableLimit.text = "${cardText} ${remaningqu} $cards"
        // On first run the quantity field is usually empty, so toInt throws and the catch leaves
        // countnew at its previous value, 0 on a new instance.
        try {
            countnew = binding.etLoginCredentialMobile.text.toString().toInt() + Integer.parseInt(maxQuantity)
        } catch (e: Exception) {
            e.message
        }

    }

    private fun setupOrgSpinner() {
        if (listItems.isEmpty()) {
            return
        }
        // The loading dialog is shown and dismissed within this same synchronous call, around the
        // adapter and listener setup.
        DialogUtil.showLoadingDialog(activity)
        val orgAdapter = ArrayAdapter(requireContext(), R.layout.debit_spinner_item, listItems)
        binding.orgSpinnew.adapter = orgAdapter
        binding.orgSpinnew.dropDownVerticalOffset
        binding.orgSpinnew.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {

                // The selected label is kept and later sent as "CardType"; at position 0 this is
                // the header text.
                responseDTO = listItems[position]

                // Position 0 is the header entry, so the proceed button and limit text are hidden
                // and the quantity is cleared.
                if (position == 0) {
                    binding.apply {
                        this.btnSearch.visibility = View.GONE
                        this.tvAvailableLimit.visibility = View.GONE
                        this.etLoginCredentialMobile.setText("")
                    }
                } else {
                   // Subtracting one maps the spinner position onto inventoryList, for example
                   // position 2 to inventoryList[1].
                   val cardValue= inventoryList[position-1].remainingOrderableQty.toString()
                    costPerCard = inventoryList[position-1].cardCost.toString()

                    binding.tvAvailableLimit.text = "${cardText} ${cardValue} $cards"
                    // Input length is capped at the number of digits of the orderable quantity
                    val limit = getNumberOfDigits(cardValue)
                    // With remainingOrderableQty 150 the limit is 3 characters, so 999 can still
                    // be typed; onClick checks the real bound against remaningqu.
                    binding.etLoginCredentialMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
                    // remaningqu becomes the bound that onClick compares the typed quantity
                    // against.
                    remaningqu = cardValue
                    // The !! needs unsoldInventoryQty to be non-null; a null here throws inside
                    // the selection callback, where no catch surrounds it.
                    countnew = inventoryList[position-1].unsoldInventoryQty!!

                    // The quantity field is prefilled with the full orderable quantity for the
                    // chosen type.
                    binding.etLoginCredentialMobile.setText(inventoryList[position-1].remainingOrderableQty.toString())
                    binding.btnSearch.visibility = View.VISIBLE
                    binding.tvAvailableLimit.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        DialogUtil.dismissLoadingDialog()
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        // Only the exact string "NCMC" selects the NCMC journey; any other value, including
        // "null", maps to the debit card journey.
        return if (initiatedFrom == "NCMC") {
            FirebaseJourneyName.NCMC_CARD
        } else {
            FirebaseJourneyName.DEBIT_CARD
        }
    }

    override  fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SELECT_CARD
    }

    /**
     * Counts the first run of digits only: "150" gives 3, "-5" gives 1 and "abc" gives 0.
     */
    fun getNumberOfDigits(numberString: String): Int {
        // Use a regular expression to find sequences of digits
        val matchResult = Regex("\\d+").find(numberString)
        // Extract the first matched number or default to an empty string if no match is found
        val numberPart = matchResult?.value ?: ""
        // Return the length of the number part
        return numberPart.length
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This dialog is dismissed by the terms event handler or in the offline branch below.
        DialogUtil.showLoadingDialog(context)
        if (NetworkUtils.isConnected()) {
            // productName must already have been read in onCreateView; the task's result comes
            // back through the bus subscribers below.
            ThreadUtils.getSingleThreadedExecutor().submit(GetDebitcardDetailTask(productName))
        } else {
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(requireContext(), getString(com.zalmevex.apblib.R.string.internet_connection), Toast.LENGTH_LONG).show()
        }
        // init runs whether or not the fetch was started, so the title and limit text appear even
        // offline.
        init()
    }

    override  fun onClick(view: View?) {
        if (view?.id == com.zalmevex.apblib.R.id.btn_search) {
            eventClick(FirebaseEventType.Proceed_Qnty.name)
            // Checks run in order: card type chosen, quantity non-empty and not "0", then quantity
            // against remaningqu. With remaningqu "40", entering 45 shows quantity_alert and
            // entering 40 proceeds.
            try {
                val selectedItemCat = binding.orgSpinnew.selectedItem.toString().trim()
                if (selectedItemCat == getString(com.zalmevex.apblib.R.string.please_select_cardtype)) {
                    Toast.makeText(requireContext(), getString(com.zalmevex.apblib.R.string.please_select_cardtype), Toast.LENGTH_LONG).show()
                }  else if (binding.etLoginCredentialMobile.length()==0||binding.etLoginCredentialMobile.text.toString()=="0"){
                    Toast.makeText(requireContext(), getString(com.zalmevex.apblib.R.string.enter_quantity), Toast.LENGTH_LONG).show()
                } else  {
                    var cardcount = binding.etLoginCredentialMobile.text.toString().toInt()
                    // A non-numeric remaningqu makes toInt throw; the outer catch swallows it and
                    // the click then does nothing visible.
                    if (cardcount > remaningqu.toInt()) {
                        Toast.makeText(requireContext(), getString(com.zalmevex.apblib.R.string.quantity_alert), Toast.LENGTH_LONG).show()
                    } else {
                        val fragment: Fragment = DebitCardDetial()
                        val fragmentManager = activity?.supportFragmentManager
                        val fragmentTransaction = fragmentManager?.beginTransaction()
                        // The bundle carries the chosen type, cost, address, typed count, title
                        // and origin to DebitCardDetial.
                        val mBundle = Bundle()
                        mBundle.putString("CardType", responseDTO)
                        mBundle.putString("costPerCard", costPerCard)
                        mBundle.putString("address", address)
                        mBundle.putString("CardCount", binding.etLoginCredentialMobile.text.toString())
                        mBundle.putString("TITLE", title)
                        mBundle.putString("initiatedFrom", initiatedFrom)
                        fragment.arguments = mBundle
                        fragmentTransaction?.replace(R.id.frag_container, fragment, "BC Agent Visit Register")
                        fragmentTransaction?.commit()
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // Registering in onCreate, not onCreateView, lets bus events arrive for the whole fragment
        // lifetime and not only while the view exists.
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    override  fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments != null) {
            // toString on a missing key yields "null", so these fields are always set once
            // arguments exist.
            count = requireArguments().getString("count").toString()
            maxQuantity = requireArguments().getString("maxQuantity").toString()
            costPerCard = requireArguments().getString("costPerCard").toString()
            remaningqu = requireArguments().getString("remaningqu").toString()
            address = requireArguments().getString("address").toString()
            title = requireArguments().getString("TITLE").toString()
            productName = requireArguments().getString("productName").toString()
            initiatedFrom = requireArguments().getString("initiatedFrom").toString()
        }
        _binding = FragmentDebitcardinstadetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    @com.squareup.otto.Subscribe
    fun onDebitcardDetailFetched(response: DebitCardevent) {
        if (response.response == null || response.response.responseDTO == null) {
            if (activity != null) {
                Toast.makeText(context, getString(com.zalmevex.apblib.R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
            return
        }
        try {
            val debitCardDTO: DebitCardTerm? = response.response.responseDTO
            // A null termAndCond becomes the text "null" here.
            term = debitCardDTO?.termAndCond.toString()
            DialogUtil.dismissLoadingDialog()
        } catch (e: Exception) {
            e.message
        }
    }

    override  fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; the binding getter throws after this.
        _binding = null
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Input filter that keeps an edit only when the existing text with the new characters appended
     * parses to a number within the bounds. With bounds "1" and "50", typing "5" after "4" gives
     * 45 and is kept, while typing "1" after "5" gives 51 and is rejected.
     */
    inner class MinMaxFilter() : InputFilter {
        private var intMin: Int = 0
        private var intMax: Int = 0

        constructor(minValue: String, maxValue: String) : this() {
            intMin = minValue.toInt()
            intMax = maxValue.toInt()
        }

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                // The source is always appended at the end of dest, regardless of dstart, and text
                // that doesn't parse falls through to rejection.
                val input = Integer.parseInt((dest.toString() + source.toString()))
                if (isInRange(intMin, intMax, input)) {
                    return null
                }
            } catch (e: NumberFormatException) {
                LogUtils.debugLog(TAG, e.message)
            }
            // Returning an empty string discards the typed characters, while returning null above
            // keeps them.
            return ""
        }
        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // Bound order doesn't matter; min 50 with max 1 accepts the same range as min 1 with
            // max 50.
            return if (b > a) c in a..b else c in b..a
        }
    }
    @com.squareup.otto.Subscribe
    fun onDebitcardDetailFetched(response: DebitCardeventDetail?) {
        DialogUtil.showLoadingDialog(activity)
        // Clearing first keeps a repeated event from duplicating entries in the spinner lists.
        listItems.clear()
        inventoryList.clear()
        cardNoItems.clear()
        if (response == null) {
            if (isAdded && context != null) {
                Toast.makeText(context, getString(com.zalmevex.apblib.R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
            return
        }
        try {
            // A missing DTO throws here so the catch below shows its message, "Response DTO is
            // null", as a toast.
            val debitCardDTO: DebitCardInventoryResponse = response.response?.responseDTO ?: throw NullPointerException("Response DTO is null")
            // The header goes in before any inventory, so listItems is never empty when
            // setupOrgSpinner runs.
            listItems.add(getString(com.zalmevex.apblib.R.string.card_type))
            // A null data or inventoryDetails skips the loop, which leaves a spinner holding only
            // the header.
            debitCardDTO.data?.inventoryDetails?.forEach { inventoryItem ->
                inventoryList.add(inventoryItem)
                listItems.add(inventoryItem.cardType.toString())
            }
            setupOrgSpinner()
        } catch (e: Exception) {
            DialogUtil.dismissLoadingDialog()
            if (isAdded && context != null) {
                Toast.makeText(context, e.message ?: getString(com.zalmevex.apblib.R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }
        // A meta status of 1 shows its description after the list handling, so the spinner may
        // already be built when this toast appears.
        if (response.response?.responseDTO?.meta?.status == 1) {
            if (isAdded && context != null) {
                val errorDescription = response.response?.responseDTO?.meta?.description ?: "Error"
                Toast.makeText(context, errorDescription, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
