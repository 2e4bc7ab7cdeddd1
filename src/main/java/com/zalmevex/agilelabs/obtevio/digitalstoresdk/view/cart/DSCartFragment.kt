/*
 * Runs the cart screen of the digital store: it lists cart transactions and their consent items,
 * shows totals, and starts payment by requesting an OTP. Both lists come from the shared
 * DSViewModel's LiveData. updateTransactionTotals and removeTransactionItem keep totalPrice and
 * totalCommission in step with the list, and updateSummary draws them. Pay Now only proceeds once
 * every consent is checked. It then sends an OTP request through networkController, whose answer
 * comes back to onSuccess or onError and, on success, opens the consent screen.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.cart

import android.content.DialogInterface
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSCartConsentItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSCartTransactionItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentOTPRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentSendOTPResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.OtpId
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsFragmentCartBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.network.DSOnWebServiceListener
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.DSUtils
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.DSViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.consent.DSConsentFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity

/**
 * Implements business logic for Cart page for items
 */
class DSCartFragment : DSBaseFragment<DSViewModel>(),DSOnWebServiceListener<Any> {
    private lateinit var transactionAdapter: DSCartTransactionAdapter
    private lateinit var consentAdapter: DSConsentAdapter
    /**
     * Running totals: fully recomputed when the transaction list is observed, then reduced item by
     * item on removal, never re-summed there.
     */
    private var totalPrice = 0.0
    private var totalCommission = 0.0
    private var _binding: DsFragmentCartBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the view is used before createView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)
    private var consentItems: List<DSCartConsentItem> = ArrayList()
    private var transactionItems: List<DSCartTransactionItem> = ArrayList()

    /**
     * Hides the loader shown by proceedToPayment before showing the failure text.
     */
    override fun onError(errorMessage:String?) {
        (activity as DSHomeActivity?)?.hideLoader()
        showToast(errorMessage)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Registers this fragment as the listener, so sendOtp results arrive in onSuccess and
        // onError.
        networkController.init(requireContext(), this)
        _binding = DsFragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        if (context != null) {
            val headerBinding = binding.headerBinding
            headerBinding.titleTextView.text = "Cart page"
            headerBinding.logoImage.setOnClickListener { onBackClicked(it) }

            val changeNumberBinding = binding.changeNumberBinding
            changeNumberBinding.firstTextView.text = "Purchase for"
            // Tied to viewLifecycleOwner, so the label stops updating once the view is destroyed.
            viewModel.storeLiveData.observe(viewLifecycleOwner)
            {
                changeNumberBinding.secondTextView.text = it
            }
            changeNumberBinding.titleTextView.visibility = View.GONE
        }

        setUpTransactionRecyclerView()
        setUpConsentRecyclerView()

        binding.confirmTextView.setOnClickListener {
            onPayNowClicked(it)
        }
    }
    companion object {
        fun newInstance() = DSCartFragment()
    }

    private fun updateConsentList(consents: List<DSCartConsentItem>?, fragment: DSCartFragment){
        // An empty list is ignored, so the previously shown consents stay in place.
        if (consents!!.isNotEmpty()) {
                fragment.consentItems = consents
                fragment.consentAdapter.setItems(consents)
            }
    }

    private fun updateTransactionTotals(transactions: List<DSCartTransactionItem>?, fragment: DSCartFragment){
                // Totals restart at zero on every emission, so repeated emissions do not add up.
                fragment.totalPrice = 0.0
                fragment.totalCommission = 0.0
                if (!transactions.isNullOrEmpty()) {
                    for (item in transactions) {
                        try {
                            // Example: price 10 with count 2 adds 20.0 to totalPrice.
                            fragment.totalPrice += item.itemPrice.toDouble() * item.itemCount
                            fragment.totalCommission += fragment.calculateCommission(item)
                        } catch (e: Exception) {
                            // An item that throws shows an error dialog, and the loop goes on with
                            // the next item. Any amount already added for that item stays in the
                            // totals.
                            fragment.dialogUtils.showDialog(fragment.getString(R.string.error_dialog_title),fragment.getString(R.string.error_dialog_message),fragment.getString(R.string.error_dialog_button),{ dialog: DialogInterface, _: Int ->
                                dialog.dismiss()
                            })
                        }
                    }
                    // Runs only for a non-empty list; a null or empty list leaves the summary and
                    // adapter as they were.
                    fragment.updateSummary(fragment.totalPrice, fragment.totalCommission)
                    fragment.transactionItems = transactions
                    fragment.transactionAdapter.setItems(transactions)
                }
    }

    private  fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private  fun onPayNowClicked(view: View) {
        // The analytics event is sent before payment starts, and only when all consents are
        // checked.
        if (areAllConsentsChecked()) {
            DigitalStoreSDK.communicator
                ?.onBillPayment("Mitra", "SHOP_OrderSummaryPageLoad", "PayNow_Click")
            proceedToPayment()
        } else {
            Toast.makeText(requireActivity(), context?.getString(R.string.consent_required_message), Toast.LENGTH_SHORT).show()
        }
    }
    private fun setUpTransactionRecyclerView() {
        binding.secondRecyclerView.layoutManager = LinearLayoutManager(context)
        transactionAdapter =
            DSCartTransactionAdapter(requireContext()) { removeTransactionItem(it) }
        binding.secondRecyclerView.adapter = transactionAdapter
        // Observed with the fragment itself as lifecycle owner, not viewLifecycleOwner.
        viewModel.createTransactionCartItems().observe(this) {
            updateTransactionTotals(it,this)
        }
    }

    private fun setUpConsentRecyclerView() {
        binding.firstRecyclerView.layoutManager = LinearLayoutManager(context)
        consentAdapter = DSConsentAdapter(requireContext()) { updateConsentItem(it) }
        binding.firstRecyclerView.adapter = consentAdapter
        viewModel.createConsentCartItems().observe(this) {
            updateConsentList(it,this)
        }
    }
    private fun updateSummary(totalPrice: Double, totalCommission: Double) {
        with(binding.cartInfoView) { setKeyValue(getString(R.string.total_amount_label), String.format(getString(R.string.amount_format), totalPrice)) }
        with(binding.secondInfoView) { setKeyValue(getString(R.string.commission_label), String.format(getString(R.string.amount_format), totalCommission)) }
        // Net amount is total minus commission, e.g. 20.0 - 1.0 = 19.0.
        val profit = totalPrice - totalCommission
        with(binding.thirdInfoView) {
            setKeyTextStyle(Typeface.BOLD)
            setKeyValue(getString(R.string.net_amount_label), String.format(getString(R.string.amount_format), profit))
        }
        // The pay label uses the raw Double text of profit, so 19.0 appears as "19.0" rather than
        // in amount_format.
        binding.actionTextView.text =
            String.format(requireContext().getString(R.string.pay_amount_format), profit.toString())
    }
    private fun removeTransactionItem(item: DSCartTransactionItem) {
        (transactionItems as MutableList).remove(item)
        // Removing the last transaction leaves the cart screen instead of showing an empty
        // summary.
        if (transactionItems.size == 0) {
            activity?.onBackPressed()
            return
        }
        var consentItem: DSCartConsentItem? = null
        // Only the first consent whose name matches ignoring case is removed along with the
        // transaction.
        for (consent in consentItems) {
            if (consent.itemName.equals(item.itemName, ignoreCase = true)) {
                consentItem = consent
                break
            }
        }
        consentItem?.let {
            (consentItems as MutableList).remove(it)
            consentAdapter.setItems(consentItems)
        }
        // Subtracts the same price times count and commission that updateTransactionTotals added
        // for this item.
        totalPrice -= item.itemPrice.toDouble() * item.itemCount
        totalCommission -= calculateCommission(item)
        updateSummary(totalPrice, totalCommission)
        transactionAdapter.setItems(transactionItems)
    }
    private fun updateConsentItem(item: DSCartConsentItem) {
        // Copies the checked state onto the first consent whose name matches ignoring case, then
        // redraws the list.
        for (consent in consentItems) {
            if (consent.itemName.equals(item.itemName, ignoreCase = true)) {
                consent.isChecked = item.isChecked
                consentAdapter.setItems(consentItems)
                break
            }
        }
    }
    private fun calculateCommission(item: DSCartTransactionItem): Double {
        // PERCENTAGE example: commission 5 on price 10 times count 2 gives 5 * 20 / 100 = 1.0.
        // FIXED example: commission 3 times count 2 gives 6. Any other type adds 0.0.
        return when (item.commissionType) {
            "PERCENTAGE" -> item.commission * (item.itemPrice.toDouble() * item.itemCount) / 100
            "FIXED" -> item.commission * item.itemCount
            else -> 0.0
        }
    }
    private fun areAllConsentsChecked(): Boolean {
        // With no consent items, all returns true and payment is allowed.
        return consentItems.all { it.isChecked }
    }

    private fun proceedToPayment() {
        // Without a network connection no loader is shown and no request is sent.
        if (!DSUtils.isNetworkConnected(requireContext())) {
            DSUtils.showNoInternetDialog(requireContext());
        } else{
            ( activity as DSHomeActivity).showLoader()
                // The loader stays visible until onSuccess or onError hides it.
                networkController.sendOtp(buildOtpRequest())
        }
    }



    override fun onSuccess(responseObj: Any?) {
        (activity as DSHomeActivity?)?.hideLoader()
        // Responses of any other type only hide the loader.
        if (responseObj is DSConsentSendOTPResponse) {
            val otpResponseBean: DSConsentSendOTPResponse = responseObj
            // Only SUCCESS and ERROR outcomes of resolveStatus are acted on; other outcomes do
            // nothing.
            when (resolveStatus(otpResponseBean.status)) {
                HTTP_STATUS.SUCCESS -> {
                    if (otpResponseBean.responseBody != null) {
                        handleOtpSent(otpResponseBean)

                    } else {
                        showDefaultToast()
                    }
                }
                HTTP_STATUS.ERROR -> {
                    // When the error carries continueJourney, showMessage receives it together
                    // with the message; otherwise only a toast is shown.
                    val continueJourney = otpResponseBean.meta?.continueJourney
                    if (continueJourney != null) {
                        showMessage(otpResponseBean.status?.message, continueJourney)
                    } else {
                        showToast(otpResponseBean.status?.message)
                    }
                }
                else -> {}

            }
        }

    }

    private fun showConsentFragment() {
        // With no activity attached, every step is skipped through the null-safe calls and nothing
        // is shown.
        val fragmentTransaction: FragmentTransaction? =
            activity?.supportFragmentManager?.beginTransaction()
        // Adds rather than replaces, so the cart stays underneath, and the back-stack entry
        // returns to it on back.
        fragmentTransaction?.add(R.id.fragment_container, DSConsentFragment.newInstance())
        fragmentTransaction?.addToBackStack("DSConsentFragment")
        fragmentTransaction?.commit()
    }

    override fun createViewModel(): DSViewModel =
        ViewModelProvider(requireActivity()).get(DSViewModel::class.java)

    private fun buildOtpRequest(): DSConsentOTPRequest {
        val otpRequestBean = DSConsentOTPRequest()
        val otpId = OtpId()
        otpId.source = "DIGITAL_STORE"
        // Takes whatever storeLiveData holds right now, which is null if nothing has been posted
        // yet.
        otpId.customerId = viewModel.storeLiveData.value
        otpRequestBean.otpId = otpId
        otpRequestBean.operation = "send_otp"
        return otpRequestBean
    }
    private fun handleOtpSent(response: DSConsentSendOTPResponse) {
        DigitalStoreSDK.communicator
            ?.onBillPayment("Mitra", "SHOP_OrderSummaryPageLoad", "OTPSent_Success")
        // The response is published on the shared view model before the consent screen is added.
        viewModel.serviceLiveData.value = response
        showConsentFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held; later binding access fails
        // through checkNotNull.
        _binding = null
    }
}
