/*
 * Lets the user pick a debit card type from fetched inventory and a quantity, then opens
 * DebitCardDetial with that choice. onCreateView reads the cost, address and remaining quantity
 * from the arguments. onActivityCreated then starts GetDebitcardDetailTask and binds the views in
 * init. Results come back over the Otto bus to the two onDebitcardDetailFetched overloads, which
 * receive them because onCreate registers the fragment. The DebitCardeventDetail overload fills
 * listItems and builds the spinner. The click handler checks the spinner choice and the quantity
 * before replacing frag_container.
 */
package com.zalmevex.apblib.debitcard.fragment

import com.zalmevex.apblib.util.NetworkUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.R
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardevent
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.debitCardRetailer.task.GetDebitcardDetailTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.squareup.otto.Subscribe

import java.util.ArrayList

class DebitCardInstaDetail : Fragment(), View.OnClickListener {
    private lateinit var autoCompleteTextView: Spinner
    /**
     * Backs the spinner adapter. Once filled, index 0 is the card_type placeholder and each later
     * index is one inventory record, so spinner positions map straight onto this list.
     */
    private var listItems = ArrayList<String>()
    private var cardNoItems = ArrayList<String>()


    private lateinit var btn_search_select: Button

    /**
     * Label of the last spinner selection, including the placeholder; it is sent on as CardType.
     */
    private lateinit var responseDTO: String
    private lateinit var address: String

    private lateinit var count: String
    private lateinit var costPerCard: String
    private lateinit var maxQuantity: String
    /**
     * Remaining quantity from the arguments. It is shown in the limit text, prefilled into the
     * quantity field and parsed in onClick as the upper bound.
     */
    private lateinit var remaningqu: String
    /**
     * Assigned only in init, so the 51 check in onClick uses the value computed there, or 0 if
     * parsing failed.
     */
    private var countnew: Int = 0
    private lateinit var cards: String
    private lateinit var cardText: String

    private lateinit var term: String

    private lateinit var et_login_credential_mobile: EditText


    private lateinit var tvAvailableLimit: TextView

    /**
     * Needs both the inflated view and the argument fields, so it must run after onCreateView.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {

        btn_search_select = requireView().findViewById(R.id.btn_search)
        et_login_credential_mobile = requireView().findViewById(R.id.et_login_credential_mobile)


        btn_search_select.setOnClickListener(this)
        // Typed quantities are limited to 1..50.
        et_login_credential_mobile.filters =
            arrayOf<InputFilter>(MinMaxFilter("1", "50"))

        tvAvailableLimit = requireView().findViewById(R.id.tv_available_limit)


        cardText = getString(R.string.card_text)

        cards = getString(R.string.card_name)

        tvAvailableLimit.text = "$cardText $remaningqu $cards"

        // Both values must parse as integers; for example, quantity 10 and maxQuantity 45 give 55.
        // Any parse failure is swallowed and countnew keeps its previous value.
        try {
            countnew = et_login_credential_mobile.text.toString()
                .toInt() + maxQuantity.toString().toInt()
        } catch (e: Exception) {
            e.message
        }
    }


    /**
     * Accepts an edit only when the text it would produce is an integer within the bounds.
     */
    inner class MinMaxFilter : InputFilter {
        private var intMin = 0
        private var intMax = 0

        constructor(minValue: String, maxValue: String) {
            intMin = minValue.toInt()
            intMax = maxValue.toInt()
        }

        /**
         * Leaves both bounds at 0, so only the value 0 passes.
         */
        constructor()

        /**
         * Returns null to keep the edit as typed, or "" to discard the inserted characters. For a
         * pure deletion the source is empty, so either result removes the text.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // The candidate is the existing text with the typed chars spliced in at
                // dstart..dend, so it is the number the field will hold after the edit.
                val input: Int = (dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)).toInt()
                if (isInRange(intMin, intMax, input)
                ) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            // Reached for out-of-range or unparsable candidates. For example, typing 1 after 5
            // gives 51, which exceeds 50 and is dropped.
            return ""
        }

        /**
         * The bounds may come in either order: (50, 1, 7) checks whether 7 is in 1..50.
         */
        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }


    /**
     * Builds a new adapter on every call, so each inventory response replaces the spinner
     * contents. The adapter reads listItems directly.
     */
    private fun setupOrgSpinner() {
        DialogUtil.showLoadingDialog(activity)
        autoCompleteTextView = requireView().findViewById(R.id.org_spinnew)
        val adapter = ArrayAdapter(requireContext(), R.layout.simple_spinner_item, listItems)
        autoCompleteTextView.adapter = adapter
        autoCompleteTextView.dropDownVerticalOffset

        autoCompleteTextView.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    responseDTO = listItems[position]

                    // Position 0 is the placeholder, so the search button and the limit text stay
                    // hidden and the quantity is cleared until a real type is chosen.
                    if (position == 0) {

                        btn_search_select.visibility = View.GONE
                        tvAvailableLimit.visibility = View.GONE
                        et_login_credential_mobile.setText("")
                    } else {
                        // Prefills the remaining quantity as the default order size.
                        et_login_credential_mobile.setText(remaningqu)
                        btn_search_select.visibility = View.VISIBLE
                        tvAvailableLimit.visibility = View.VISIBLE
                    }

                }


                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }
        // Pairs with the showLoadingDialog call at the top of this method.
        DialogUtil.dismissLoadingDialog()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        DialogUtil.showLoadingDialog(context)

        // Offline, the loading dialog is dismissed at once; otherwise the detail response dismisses it.
        if (NetworkUtils.isConnected()) {
            // The task runs on a single-threaded executor, and its result arrives later through
            // the bus, not as a return value.
            ThreadUtils.getSingleThreadedExecutor().submit(GetDebitcardDetailTask("MDI"))
        } else {
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(
                requireContext(),
                getString(R.string.internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }

        // Runs whether or not the fetch started, because the spinner is only set up when results
        // arrive.
        init()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_search -> {
                try {
                    // Checks run in order and stop at the first failure: a card type is chosen, a
                    // quantity is present, countnew is below 51, then the quantity is not above
                    // remaningqu.
                    if (autoCompleteTextView.selectedItem.toString()
                            .trim() == getString(R.string.please_select_cardtype)
                    ) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.please_select_cardtype),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (et_login_credential_mobile.length() == 0) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.enter_quantity),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (countnew >= 51) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.quantity_alert),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val value = et_login_credential_mobile.text.toString().toInt()
                        // For example, with remaningqu 20, entering 25 shows quantity_alert, while
                        // 20 or less proceeds.
                        if (value > remaningqu.toInt()) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.quantity_alert),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            val fragment = DebitCardDetial()
                            val fragmentManager = activity?.supportFragmentManager
                            val fragmentTransaction = fragmentManager?.beginTransaction()
                            // These keys must match what DebitCardDetial reads from its arguments.
                            // CardCount is the raw field text.
                            val bundle = Bundle()
                            bundle.putString("CardType", responseDTO)
                            bundle.putString("costPerCard", costPerCard)
                            bundle.putString("address", address)
                            bundle.putString("CardCount", et_login_credential_mobile.text.toString())
                            fragment.arguments = bundle
                            fragmentTransaction?.replace(
                                R.id.frag_container,
                                fragment,
                                "BC Agent Visit Register"
                            )
                            fragmentTransaction?.commit()
                        }

                    }
                } catch (e: java.lang.Exception) {
                    // Any exception, such as remaningqu not parsing as an integer, ends the click
                    // with no message.
                    e.message
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for bus events so both onDebitcardDetailFetched overloads receive responses;
        // onDestroy unregisters.
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // A missing argument string becomes the text "null" through toString.
        if (arguments != null) {
            count = requireArguments().getString("count").toString()
            maxQuantity = requireArguments().getString("maxQuantity").toString()
            costPerCard = requireArguments().getString("costPerCard").toString()
            remaningqu = requireArguments().getString("remaningqu").toString()
            address = requireArguments().getString("address").toString()

        }


        return inflater.inflate(R.layout.fragment_debitcardinstadetail, container, false)
    }

    /**
     * Handles the terms response: it stores termAndCond in term and dismisses the loading dialog.
     * A missing response or body shows retailer_update instead.
     */
    @Subscribe
    fun onDebitcardDetailFetched(response: DebitCardevent) {
        if (response.response != null && response.response.responseDTO != null) {
            try {
                term = response.response.responseDTO!!.termAndCond.toString()
                DialogUtil.dismissLoadingDialog()
            } catch (e: Exception) {
                e.message
            }
        } else {
            Toast.makeText(
                context,
                getString(R.string.retailer_update),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Rebuilds listItems from scratch on each event, so repeated responses do not duplicate
     * entries.
     */
    @Subscribe
    fun onDebitcardDetailFetched(response: DebitCardeventDetail) {
        DialogUtil.showLoadingDialog(activity)
        listItems.clear()
        cardNoItems.clear()
        try {
            val responseDTO = response.response!!.responseDTO!!
            // The placeholder goes first because the spinner listener treats position 0 as no
            // selection. For example, two inventory types A and B yield [card_type, A, B].
            listItems.add(getString(R.string.card_type))

            for (data in responseDTO.data!!.inventoryDetails!!) {
                println(data.cardType)
                // Adds exactly one card type per inventory entry.
                listItems.addAll(mutableListOf(data.cardType.toString()))
            }
            setupOrgSpinner()
        } catch (e: Exception) {
            // A null response, body, data or inventory list throws from !! and lands here. This
            // closes the dialog without rebuilding the spinner.
            DialogUtil.dismissLoadingDialog()
            e.message
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
