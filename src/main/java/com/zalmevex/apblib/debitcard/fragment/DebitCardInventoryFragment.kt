/*
 * Loads a retailer's debit card inventory and offers a button that either blocks a new order with
 * an error dialog or opens DebitCardInstaDetail with the fetched values. onCreate shows a loading
 * dialog and registers the fragment on the Otto bus. onActivityCreated submits
 * GetDebitcardDetailTask to a single-thread executor when a connection exists. The result comes
 * back as a DebitCardeventDetail event to onDebitcardFetched, which fills the lateinit fields that
 * onClick later reads, so a click is only valid after that event has arrived.
 */
package com.zalmevex.apblib.debitcard.fragment

import com.zalmevex.apblib.util.NetworkUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory.InventoryDetail
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.debitCardRetailer.task.GetDebitcardDetailTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.squareup.otto.Subscribe

class DebitCardInventoryFragment: FragmentAPBBase(), View.OnClickListener {
    private lateinit var tvNomEditAddress: TextView
    /**
     * These lateinit strings are assigned only in onDebitcardFetched; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var count: String
    private lateinit var costPerCard: String
    private lateinit var remaningqu: String
    private lateinit var address: String
    private lateinit var line1: String
    private lateinit var line2: String
    private lateinit var line3: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    private lateinit var zip: String
    private lateinit var nextOrderAllowed: String
    private lateinit var maxOrderMessage: String
    private lateinit var maxQuantity: String
    /**
     * Uses requireView, so it must run after onCreateView has returned the inflated layout.
     */
    private fun init() {
        val debitBtn: Button = requireView().findViewById(R.id.card_info_account_tds)
        tvNomEditAddress = requireView().findViewById(R.id.tvNomEditAddress)
        debitBtn.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DialogUtil.showLoadingDialog(context)
        // Without a connection the loading dialog is dismissed and init() is skipped, so the
        // button gets no listener.
        if (NetworkUtils.isConnected()) {
            // The task's result is not returned here; it arrives later on the bus as the event
            // handled by onDebitcardFetched.
            ThreadUtils.getSingleThreadedExecutor().submit(GetDebitcardDetailTask("MDI"))
            init()
        }
        else{
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(requireContext(),getString(R.string.internet_connection), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only the order button is handled; clicks with a null view or another id do nothing.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when(view.id){

                R.id.card_info_account_tds ->
                    if(nextOrderAllowed.equals("false")){
                        DialogUtil.showErrorDialogWithErrorIcon(activity, false, maxOrderMessage, okButtonClickListener)
                    }else{
                        val debitNewFragment2: Fragment = DebitCardInstaDetail()
                        val transaction: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
                        // The five values are passed as strings under these keys.
                        val bundle = Bundle()
                        bundle.putString("maxQuantity", maxQuantity)
                        bundle.putString("count", count)
                        bundle.putString("costPerCard", costPerCard)
                        bundle.putString("remaningqu", remaningqu)
                        bundle.putString("address",address)
                        debitNewFragment2.arguments=bundle
                        // No addToBackStack call is made, so this replacement is not added to the
                        // back stack.
                        transaction?.replace(R.id.frag_container, debitNewFragment2, "Debit Card")
                        transaction?.commit()
                    }
            }

        }
    }
    /**
     * Registration here is paired with unregister in onDestroy, so events are received for the
     * whole fragment lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogUtil.showLoadingDialog(activity)
        BusProvider.getInstance().register(this)

    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }
    /**
     * Finishes the host activity when the error dialog's button is pressed, unless it is already
     * finishing.
     */
    internal var okButtonClickListener = DialogInterface.OnClickListener { _, _ ->
        if (activity != null && !requireActivity().isFinishing) {
            requireActivity().finish()
        }
    }
    @Subscribe
    fun onDebitcardFetched(response: DebitCardeventDetail) {
        try {
            count = response.response!!.responseDTO!!.data!!.totalUnsoldInventoryQty.toString()
            nextOrderAllowed = response.response!!.responseDTO!!.data!!.nextOrderAllowed!!
            maxOrderMessage = response.response!!.responseDTO!!.data!!.maxOrderMessage!!
            val count1: Int = response.response!!.responseDTO!!.data!!.inventoryDetails!!.size

            // Values of the last inventory entry are the ones kept
            for (i in 0 until count1) {
                costPerCard=(response.response!!.responseDTO!!.data!!.inventoryDetails!![i] as InventoryDetail).cardCost.toString()
                 maxQuantity = (response.response!!.responseDTO!!.data!!.inventoryDetails!![i] as InventoryDetail).unsoldInventoryQty.toString()
                 remaningqu =(response.response!!.responseDTO!!.data!!.inventoryDetails!![i] as InventoryDetail).remainingOrderableQty.toString()
            }

            line1 = response.response!!.responseDTO!!.data!!.retailerAddress!!.line1!!
            line2 = response.response!!.responseDTO!!.data!!.retailerAddress!!.line2!!
            line3 = response.response!!.responseDTO!!.data!!.retailerAddress!!.line3!!
            city = response.response!!.responseDTO!!.data!!.retailerAddress!!.city!!
            state = response.response!!.responseDTO!!.data!!.retailerAddress!!.state!!
            country = response.response!!.responseDTO!!.data!!.retailerAddress!!.country!!
            zip = response.response!!.responseDTO!!.data!!.retailerAddress!!.zip!!
              // Parts are joined with single spaces, so an empty line3 yields two spaces between
              // line2 and city.
              address= "$line1 $line2 $line3 $city $state $country $zip"
            // The text view shows the total unsold quantity, not the address.
            tvNomEditAddress.text =count
            // The dialog is dismissed only on the success path.
            DialogUtil.dismissLoadingDialog()
        }catch (e:Exception){
            e.message
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        val view: View = inflater.inflate(R.layout.fragment_debit_new_main, container, false)
        return view
    }

    /**
     * Both analytics names are null, so no screen or journey name is supplied for this fragment.
     */
    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }
}
