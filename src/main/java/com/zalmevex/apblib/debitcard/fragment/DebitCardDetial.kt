/*
 * Shows an order summary for debit cards from the fragment's arguments, requests the payment
 * details in the background, and on the button press opens a payment hub with the URLs returned.
 * The fragment registers on the event bus in onCreate. onCreateView reads the arguments, and
 * onActivityCreated fills the views and submits the fetch task. The response comes back through
 * onDebitcardDetailFetched, which stores the status, message and URLs in fields that onClick later
 * reads.
 */
package com.zalmevex.apblib.debitcard.fragment

import com.zalmevex.apblib.util.NetworkUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.R
import com.zalmevex.apblib.debitCardRetailer.fragment.PaymentHubFragment
import com.zalmevex.apblib.debitCardRetailer.task.FetchPaymentTask
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.DebitRequestPayment
import com.zalmevex.apblib.debitcard.dto.PaymentResponce.PaymentResponce
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.squareup.otto.Subscribe

import java.text.NumberFormat
import java.util.Locale

class DebitCardDetial : Fragment(), View.OnClickListener {
    /**
     * Bundle keys under which the two URLs are passed to PaymentHubFragment.
     */
    private val redirect = "REDIRECTURL"
    private val fullFillMentUrl = "FULLFILLMENRURL"
    private lateinit var redirectionUrl: String
    private lateinit var fulfilmentUrl: String
    private lateinit var  Status: String
    private lateinit var  message: String
    private  lateinit var address1: String
    private lateinit var no_count: TextView
    private lateinit var CardType: String
    private lateinit var CardCount: String
    private lateinit var costPerCard: String
    private lateinit var et_bank_name: TextView
    /**
     * Builds the request from the count shown in no_count and from CardType, so init must run
     * first to set both; the stored login coordinates are converted to Float.
     */
    private fun fetchAvailableLimit() {
        val debitRequestPayment = DebitRequestPayment()
        debitRequestPayment.noOfCards = no_count.text.toString().toInt()
        debitRequestPayment.cardType = CardType
        debitRequestPayment.addressType = "PERMANENT"
        debitRequestPayment.latitude = APBSharedPrefrenceUtil.getLoginLocationLatitude().toFloat()
        debitRequestPayment.longitude = APBSharedPrefrenceUtil.getLoginLocationLongitude().toFloat()
        // The task runs on the single-threaded executor, and its result arrives later on the bus
        // in onDebitcardDetailFetched rather than as a return value.
        ThreadUtils.getSingleThreadedExecutor().submit(FetchPaymentTask(debitRequestPayment))
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        val submit = requireView().findViewById<Button>(R.id.btn_search_ifsc_select)
        submit.setOnClickListener(this)
        val nominieeAddres = requireView().findViewById<TextView>(R.id.tvNomEditAddress)
        val costperCard = requireView().findViewById<TextView>(R.id.tvCostPer)
        val address = requireView().findViewById<TextView>(R.id.address)
        address.text=address1
        et_bank_name = requireView().findViewById(R.id.et_bank_name)
        et_bank_name.text=CardType
        no_count = requireView().findViewById(R.id.no_count)
        // drop the ".0" so the cost can be parsed as a whole number below
        costperCard.text = costPerCard.replace(".0", "")
        val nominieTotalPayble = requireView().findViewById<TextView>(R.id.tvNomEditTotalPayable)
        nominieeAddres.text = CardCount
        val cardCount = CardCount.toInt()
        no_count.text = CardCount
        // Example: CardCount "3" and costPerCard "1500.0" give a cost text of "1500" and a total
        // of 4500, shown with US grouping as "₹ 4,500".
        nominieTotalPayble.text =
            "\u20b9 " + NumberFormat.getNumberInstance(Locale.US)
                .format(cardCount * costperCard.text.toString().toInt())


    }

    /**
     * Views are filled and the fetch started only when a connection exists; otherwise only a toast
     * is shown and the views keep their layout defaults.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (NetworkUtils.isConnected()) {
            init()
            fetchAvailableLimit()
        } else {
            Toast.makeText(this.requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show()
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.btn_search_ifsc_select) {
                try {
                    // A status of "1" shows the server's message instead of navigating; any other
                    // status moves on to the payment hub.
                    if (Status=="1"){
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                    else{
                        try {
                            val fragment = PaymentHubFragment()
                            val bundle = Bundle()
                            bundle.putString(redirect, redirectionUrl)
                            bundle.putString(fullFillMentUrl, fulfilmentUrl)
                            val fragmentManager = activity?.supportFragmentManager
                            val transaction = fragmentManager?.beginTransaction()
                            fragment.arguments = bundle
                            // Added to the back stack so that Back returns to this summary after
                            // the hub replaces it in frag_container.
                            transaction?.addToBackStack("BC Agent Visit Register")
                            transaction?.replace(R.id.frag_container, fragment, "Debit Card Auth")
                            transaction?.commit()
                        } catch (e: Exception) {
                            e.message
                            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                } catch (e: Exception) {
                    e.message
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }

            }
        }

    }

    /**
     * Registering in onCreate and unregistering in onDestroy keeps the subscriber active for the
     * whole fragment lifetime, including while the view is being rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (arguments != null) {
            // getString(...).toString() turns a missing key into the text "null"; when there is no
            // arguments bundle at all, these fields stay unassigned.
            CardCount = requireArguments().getString("CardCount").toString()
            CardType = requireArguments().getString("CardType").toString()
            costPerCard = requireArguments().getString("costPerCard").toString()
            address1 = requireArguments().getString("address").toString()


        }
        return inflater.inflate(R.layout.debitcar_detal, container, false)
    }
    /**
     * Otto delivers each PaymentResponce posted on the bus here; the loading dialog is dismissed
     * first whatever the response contains.
     */
    @Subscribe

    fun onDebitcardDetailFetched(response: PaymentResponce) {
        DialogUtil.dismissLoadingDialog()
        try {
            // Any null along the meta chain throws, and the catch leaves Status and message at
            // their earlier values.
            Status= response.responseDTO!!.meta!!.getStatus().toString()
            message= response.responseDTO!!.meta!!.getDescription()!!

        } catch (e: Exception) {
            e.message
        }
        val data = response.responseDTO?.data
        if (data != null) {
            try {
                    // Both URLs must be present before either is stored; otherwise the meta
                    // description is shown as a toast.
                    if (data.getRedirectionUrl() != null && data.getFulfilmentUrl() != null) {
                        redirectionUrl = data.getRedirectionUrl()!!
                        fulfilmentUrl = data.getFulfilmentUrl()!!
                        et_bank_name.text=CardType
                        DialogUtil.dismissLoadingDialog()
                    } else {
                        Toast.makeText(context, response.responseDTO!!.meta!!.getDescription(), Toast.LENGTH_SHORT).show()
                    }

            } catch (e: Exception) {
                e.message
            }

        } else {

            try {
                // With no data part, the description is shown, and a generic error toast is shown
                // if meta itself is missing.
                Toast.makeText(context, response.responseDTO!!.meta!!.getDescription(), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.message
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }

        }
    }




    }
