/*
 * Shows scanned card barcodes alongside their sender ids, lets the user delete entries, and on
 * proceed asks for a four-digit MPIN, first showing a cost summary when a stored per-card cost is
 * not zero. The MPIN is sent by MPinDebitCardTask on a single-threaded executor, and its
 * DebitMpinResponse comes back through the Otto bus. On success, a PullInventoryTransferTask
 * carries the session id, the card list and the MPIN, and its PullInventoryTransferRes also
 * arrives on the bus. That reply leads to a success dialog or to a web view fragment. All working
 * state lives in top-level properties, so onViewCreated must fill the lists before init runs, and
 * bus delivery only reaches the fragment between onCreate and onDestroy.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.DialogIvtCardCostBinding
import com.zalmevex.apblib.databinding.DialogMpinCardsBinding
import com.zalmevex.apblib.databinding.FragmentScannedCardsRvBinding
import com.zalmevex.apblib.debitcard.dto.DebitMpinResponse
import com.zalmevex.apblib.debitcard.dto.MPinRequest
import com.zalmevex.apblib.debitcard.task.MPinDebitCardTask
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.webview.CommonWebViewFragment
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialog
import com.squareup.otto.Subscribe

/**
 * Set in onCreateView and cleared in onDestroyView; the binding getter below throws a
 * NullPointerException through !! if used outside that window.
 */
private var _binding: FragmentScannedCardsRvBinding? = null

private val binding get() = _binding!!

/**
 * Created only in init, so onItemDeleted relies on init having run first.
 */
lateinit var adapter: ScannedCardsAdapter

/**
 * Parallel to senderIds: index i of each list describes the same card, so every removal must hit
 * both lists at the same position.
 */
lateinit var scannedCards: MutableList<String>
lateinit var senderIds: MutableList<String>
/**
 * Loaded from preferences in init; a value of "0" or "0.0" skips the cost dialog, while any other
 * string (e.g. "10") shows it first.
 */
private var cardCostString: String = "0"
private val defCardCost = "0"
private val defCardCostf = "0.0"
/**
 * Read from the "ScanTransfer" preference and sent in both the MPIN request and the transfer
 * request.
 */
private var feSessionId = ""
/**
 * Filled when the MPIN dialog is submitted and reused by proceed for the transfer request.
 */
private var mPin: String? = null
/**
 * Holds the last dialog opened (cost or MPIN), so the MPIN success handler can close it.
 */
private var mPindialog: Dialog? = null
lateinit var sharedIdValue: String

class ScannedCardsRV : FragmentAPBBase(), ScannedCardsAdapter.AdapterCallback, View.OnClickListener {

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return FirebaseJourneyName.DEBIT_CARD
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return FirebaseScreenName.MAIN
    }

    /**
     * Needs scannedCards, senderIds and a live binding; it shows the count, wires the proceed
     * button and hands both lists to the adapter.
     */
    fun init(){
        setData()
        binding.btnTransProceed?.setOnClickListener(this)

        binding.rvScannedCards?.layoutManager = LinearLayoutManager(requireContext())
        adapter = ScannedCardsAdapter(requireContext(), scannedCards, senderIds, this)
        binding.rvScannedCards?.adapter = adapter


        cardCostString = APBSharedPrefrenceUtil.getString("cardCost", "0")
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.btn_trans_proceed) {
            // An empty list, e.g. after every card was deleted, only shows a toast.
            if (scannedCards.size > 0) {
                // A plain string comparison, so only the exact texts "0" and "0.0" count as free.
                if (cardCostString == defCardCostf || cardCostString == defCardCost) {
                    showMPinDialog()
                } else showCardCostDialog()
            } else {
                Toast.makeText(context, R.string.card_0_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentScannedCardsRvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When offline, init is skipped, so the lists, the adapter and the button listener stay
        // unset for this view.
        if (NetworkUtils.isConnected()) {
            feSessionId = APBSharedPrefrenceUtil.getString("ScanTransfer", "")
            // A missing argument gives an empty list, which makes proceed show the no-cards toast.
            scannedCards = arguments?.getStringArrayList("barcodeResults") ?: mutableListOf()
            senderIds = arguments?.getStringArrayList("senderIdResults") ?: mutableListOf()
            init()
        } else {
            activity?.let {
                Toast.makeText(it, getString(R.string.internet_connection), Toast.LENGTH_LONG).show()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered on the bus in onCreate, and unregistered in onDestroy.
        BusProvider.getInstance().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    // Subscribe to MPin Debit Card Data
    @Subscribe
    fun mPinDebitCardData(response: DebitMpinResponse) {
        // Switches to the UI thread before touching dialogs and toasts; if the fragment has no
        // activity, the response is dropped.
        activity?.runOnUiThread {
            sharedIdValue = feSessionId
            // Status 0 is treated as success: the loading dialog stays up until the transfer reply
            // dismisses it.
            if (response.responseDTO?.meta != null && response.responseDTO?.meta?.status == 0) {
                mPindialog?.dismiss()
                proceed(scannedCards)
            } else {
                // Falls back to a generic message when the meta description is missing, and clears
                // the loading dialog shown by PostMPinData.
                val errorMessage = response.responseDTO?.meta?.description ?: getString(R.string.something_went_wrong)
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                DialogUtil.dismissLoadingDialog()
            }
        }
    }

    //    MPIN Posting to server
    private fun PostMPinData() {
        // This loading dialog is dismissed by whichever response handler finishes the flow.
        DialogUtil.showLoadingDialog(context)
        val request = MPinRequest()
        request.mpin = mPin
        request.feSessionId = feSessionId
        // Runs on a single-threaded executor, so tasks submitted from here run one after another
        // in submission order.
        ThreadUtils.getSingleThreadedExecutor().submit(MPinDebitCardTask(request))
    }

    //    Receiving data from server
    @Subscribe
    fun mPullInventoryTransfer(response: PullInventoryTransferRes) {
        // Dismisses the loading dialog first so it goes away on every outcome below.
        DialogUtil.dismissLoadingDialog()
        if (response.responseDTO == null) {
            activity?.let { Toast.makeText(it, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() }
        } else if (response.responseDTO?.meta != null && response.responseDTO?.meta?.status == 0 && response.responseDTO?.data != null) {
            // A status-0 reply opens the success dialog only when the data description equals
            // "SUCCESS"; any other description leaves the screen unchanged with no message.
            if ("SUCCESS" == response.responseDTO?.data?.description){
                showDialogWithMsg()
            }
        } else if (response.responseDTO?.meta != null && response.responseDTO?.meta?.status == 1) {
            // Status 1 shows the server's description and then leaves for the web view.
            activity?.let {
                val errorMessage = response.responseDTO!!.meta?.description ?: getString(R.string.something_went_wrong)
                Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show()
            }
            // Navigate to next WebView
            navigateToWebView()
        } else {
            // Any other reply shape, e.g. meta present with another status, shows a generic error
            // and leaves for the web view.
            activity?.let { Toast.makeText(it, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() }
            navigateToWebView()
        }
    }

    // Common method to navigate to WebView
    private fun navigateToWebView() {
        // Replaces frag_container with a CommonWebViewFragment that receives the web URL and a
        // fixed "whichFragmentToLoad" value.
        val bundle = Bundle()
        bundle.putString("url", APBLibApp.getSCANIVTWebUrl())
        bundle.putInt("whichFragmentToLoad", 1569)
        val scanTransferFragment: Fragment = CommonWebViewFragment()
        scanTransferFragment.arguments = bundle
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.replace(R.id.frag_container, scanTransferFragment, "BulkCardType")
        DialogUtil.dismissLoadingDialog()
        // commitAllowingStateLoss lets the replacement go through even when the activity has
        // already saved its state.
        fragmentTransaction?.commitAllowingStateLoss()
    }


    private fun proceed(eventData: MutableList<String>) {
        // A null MPIN sends nothing and only shows a toast.
        mPin?.let {
            // The card list is passed as given, so cards deleted before proceed are not in the
            // request.
            val pullInventoryTransferDTO = PullInventoryTransferDTO(feSessionId, "RAPP", eventData, it)
            ThreadUtils.getSingleThreadedExecutor().submit(PullInventoryTransferTask(pullInventoryTransferDTO))
        } ?: activity?.let { Toast.makeText(it, R.string.mpin_null, Toast.LENGTH_SHORT).show() }
    }


    fun setData(){
//        setting scanned cards count
        binding.tvSQcount.text = scannedCards.size.toString()
    }


    /**
     * Removes the same index from both lists to keep them paired, then refreshes the count and
     * redraws the whole list.
     */
    override fun onItemDeleted(position: Int) {
        Toast.makeText(APBLibApp.context, R.string.card_deleted, Toast.LENGTH_SHORT).show()
        scannedCards.removeAt(position)
        senderIds.removeAt(position)
        setData()
        adapter.notifyDataSetChanged()
    }

    fun showDialogWithMsg() {
        // Posting to the main looper puts the dialog on the UI thread whatever thread delivered
        // the reply; the isAdded check skips it once the fragment is detached.
        Handler(Looper.getMainLooper()).post {
            if (isAdded && context != null) { // Safe UI update

                DialogUtil.showOkMessageDialogContext(
                    requireContext(),
                    getString(R.string.card_transfer_success),
                    okButtonClickListener
                )
            }
        }
    }

    /**
     * Performs the same fragment replacement as navigateToWebView, but with commit(), which throws
     * IllegalStateException if the activity state has already been saved.
     */
    private val okButtonClickListener =
        DialogInterface.OnClickListener { dialogInterface: DialogInterface?, _: Int ->
            val bundle = Bundle()
            bundle.putString("url", APBLibApp.getSCANIVTWebUrl())
            bundle.putInt(
                "whichFragmentToLoad",
                1569
            )
            val scanTransferFragment: Fragment = CommonWebViewFragment()
            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            scanTransferFragment.arguments = bundle
            fragmentTransaction?.replace(R.id.frag_container, scanTransferFragment, "BulkCardType")
            DialogUtil.dismissLoadingDialog()
            dialogInterface?.dismiss()
            fragmentTransaction?.commit()
        }


    fun showFullMPinDialog(context: Activity): Dialog {
        // A full-screen, title-less dialog built on the given activity.
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar)
        val binding = DialogMpinCardsBinding.inflate(LayoutInflater.from(context))

        binding.pinView.isPasswordHidden = true
        binding.pinView.requestFocus()

        // Pressing reveals the PIN and releasing hides it again; returning true consumes every
        // touch event.
        binding.showText.setOnTouchListener(OnTouchListener { _: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                binding.pinView.isPasswordHidden = false
                binding.showText.text = "Hide"
            } else if (event?.action == MotionEvent.ACTION_UP) {
                binding.pinView.isPasswordHidden = true
                binding.showText.text = "Show"
            }
            true
        })

        // Hides the keyboard before dismissing so it does not stay on screen over the fragment.
        binding.btnCancelMPin.setOnClickListener {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.pinView.windowToken, 0)
            dialog.dismiss()
            eventClick(FirebaseEventType.Cancel_Mpin.name)
        }

        binding.btnSubmitMPin.setOnClickListener {
            eventClick(FirebaseEventType.Submit_Mpin.name)
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val pin = binding.pinView

            // mPin is stored before validation; only exactly four characters pass, so "123" shows
            // the enter-MPIN toast.
            mPin = pin.text.toString()
            if (!(mPin?.isNotEmpty() == true && (mPin?.length ?: 0) == 4)) {
                activity?.let {
                    Toast.makeText(it, it.getString(R.string.enter_retailers_mpin), Toast.LENGTH_LONG).show()
                }
            } else {
                sharedIdValue = APBSharedPrefrenceUtil.getString("id_key", "")
                // When offline, the dialog stays open with a toast, so the user can retry.
                if (NetworkUtils.isConnected()) {
                    PostMPinData()
                } else {
                    activity?.let {
                        Toast.makeText(it, it.getString(R.string.please_fix_internet_connection), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        val toolBarAvailable = binding.toolBarAm.tvToolbarAvailable
        val toolBarBalance = binding.toolBarAm.tvToolbarBalance

        // Fills the dialog toolbar's available-balance fields.
        MPinDialog.setToolBarBalance(context, toolBarAvailable, toolBarBalance)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.show()

        return dialog
    }

    /**
     * Keeps the returned dialog in mPindialog so the MPIN success handler can dismiss it.
     */
    private fun showMPinDialog(){
        val activity = activity
        if (activity != null) {
            mPindialog= showFullMPinDialog(activity)
        } else {
            this.activity?.let {
                Toast.makeText(
                    it,
                    R.string.mpin_dialog_error,
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showCardCostDialog(){
        val activity = activity
        if (activity != null) {
            mPindialog = showCardCostDialog(activity)
        } else {
            this.activity?.let {
                Toast.makeText(
                    it,
                    R.string.cardcost_dialog_error,
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds a summary of per-card price, quantity and total; Proceed then opens the MPIN dialog.
     */
    fun showCardCostDialog(context: Activity): Dialog {
        val builder = AlertDialog.Builder(context)
        val dialogBinding = DialogIvtCardCostBinding.inflate(LayoutInflater.from(context))

        // Total is price times count, e.g. "12.5" with 4 cards gives 50.0; a non-numeric stored
        // cost makes toFloat throw NumberFormatException.
        val cardTotal = cardCostString.toFloat() * scannedCards.size

        builder.setView(dialogBinding.root)
        val dialog = builder.create()

        // The cost dialog is closed first, and the MPIN dialog then replaces it in mPindialog.
        dialogBinding.btnProceed.setOnClickListener {
            dialog.dismiss()
            showMPinDialog()
        }

        // The price is read again from preferences rather than from cardCostString, with "0" as
        // the default.
        dialogBinding.tvCardPrice.text = APBSharedPrefrenceUtil.getString("cardCost", "0")
        dialogBinding.tvCardQty.text = scannedCards.size.toString()
        dialogBinding.tvCardTotal.text = cardTotal.toString()

        dialog.show()
        return dialog
    }


}
