/*
 * Fetches the retailer's debit card inventory in the background, shows the unsold count, and opens
 * an order screen with the fetched values. onActivityCreated submits GetDebitcardDetailTask behind
 * a loading dialog, and the result comes back over the event bus to onDebitcardFetched, which
 * dismisses the dialog and fills the lateinit fields. onClick reads those fields: a
 * nextOrderAllowed of "false" shows an error dialog whose OK finishes the activity, otherwise five
 * values go in a Bundle to DebitCardInstaDetail. The bus subscription lasts from onCreate to
 * onDestroy, while the view binding lives only from onCreateView to onDestroyView.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentDebitCardInventoryBinding
import com.zalmevex.apblib.debitCardRetailer.event.DebitCardeventDetail
import com.zalmevex.apblib.debitCardRetailer.task.GetDebitcardDetailTask
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.squareup.otto.Subscribe

class DebitCardInventoryFragment : FragmentAPBBase(), View.OnClickListener {
    private lateinit var maxQuantity: String
    private lateinit var count: String
    private var _binding: FragmentDebitCardInventoryBinding? = null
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

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    override fun getEventJourneyName(): FirebaseJourneyName? = null

    override fun getEventScreenName(): FirebaseScreenName? = null

    private fun init() {
        binding.cardInfoAccountTds.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The click listener is attached only on this online path, so when offline the button
        // never reaches onClick.
        if (NetworkUtils.isConnected()) {
            DialogUtil.showLoadingDialog(context)
            // Runs the fetch on a single background thread; its result arrives later as a
            // DebitCardeventDetail posted to the bus.
            ThreadUtils.getSingleThreadedExecutor().submit(GetDebitcardDetailTask("MDI"))
            init()
        } else {
            DialogUtil.dismissLoadingDialog()
            Toast.makeText(
                requireContext(),
                getString(R.string.internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.card_info_account_tds) {
            // The isInitialized checks are needed because reading an unset lateinit throws; before
            // any response neither branch runs, so a tap does nothing.
            if (::nextOrderAllowed.isInitialized && nextOrderAllowed == "false") {
                DialogUtil.showErrorDialogWithErrorIcon(
                    activity,
                    false,
                    maxOrderMessage,
                    okButtonClickListener
                )
            } else if (::maxQuantity.isInitialized && ::address.isInitialized) {
                // This branch reads the lateinit order fields, so it runs only once a successful
                // response has set them.
                val fragment: Fragment = DebitCardInstaDetail()
                val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                val bundle = Bundle()
                bundle.putString("maxQuantity", maxQuantity)
                bundle.putString("count", count)
                bundle.putString("costPerCard", costPerCard)
                bundle.putString("remaningqu", remaningqu)
                bundle.putString("address", address)
                fragment.arguments = bundle
                // Added to the back stack so Back returns to this inventory screen.
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.replace(R.id.frag_container, fragment, "Debit Card")
                fragmentTransaction.commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // Registered so onDebitcardFetched gets the task's result; unregistered in onDestroy.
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
        _binding = FragmentDebitCardInventoryBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    @Subscribe
    fun onDebitcardFetched(responseData: DebitCardeventDetail) {
        DialogUtil.dismissLoadingDialog()
        val response = responseData.response?.responseDTO

        if (response != null) {
            if (response.meta?.status == 0) {
                try {
                    // toString on a null value gives the text "null", so a missing quantity is
                    // shown as "null".
                    count = response.data?.totalUnsoldInventoryQty.toString()
                    binding.tvNomEditAddress.text = count
                    // Only the exact text "false" blocks ordering in onClick; "true" or "null"
                    // both let the order screen open.
                    nextOrderAllowed = response.data?.nextOrderAllowed.toString()
                    maxOrderMessage = response.data?.maxOrderMessage.toString()
                    val pages = response.data?.inventoryDetails
                    if (pages != null) {
                        // Each entry overwrites the same three fields, so only the last entry's
                        // values survive; an empty list leaves them unset and the order branch in
                        // onClick stays off.
                        for (i in pages.indices) {
                            costPerCard = pages[i].cardCost.toString()
                            maxQuantity = pages[i].unsoldInventoryQty.toString()
                            remaningqu = pages[i].remainingOrderableQty.toString()
                        }
                    }
                    val add = response.data?.retailerAddress
                    if (add != null) {
                        line1 = add.line1.toString()
                        // Missing line2 or line3 become empty strings, while other missing parts
                        // become "null"; joining with single spaces then gives runs of spaces,
                        // e.g. "12 Main   Pune MH IN 411001" when both lines are empty.
                        line2 = add.line2 ?: ""
                        line3 = add.line3 ?: ""
                        city = add.city.toString()
                        state = add.state.toString()
                        country = add.country.toString()
                        zip = add.zip.toString()
                        address = "$line1 $line2 $line3 $city $state $country $zip"
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
            } else if (response.meta?.status == 1) {
                // Status 1 shows the server's description; the final branch uses a generic
                // message, and both block ordering so a tap shows the error dialog.
                nextOrderAllowed = "false"
                maxOrderMessage = response.meta?.description.toString()
                Toast.makeText(context, maxOrderMessage, Toast.LENGTH_SHORT).show()
            } else {
                nextOrderAllowed = "false"
                maxOrderMessage = getString(R.string.something_went_wrong)
                Toast.makeText(context, maxOrderMessage, Toast.LENGTH_LONG).show()
            }
        } else {
            // With no response body the fields stay as they were, so a tap may do nothing.
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    internal var okButtonClickListener = DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
        if (activity != null && !requireActivity().isFinishing) {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
