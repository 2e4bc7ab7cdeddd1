/*
 * Shows the details of one DigitalTransactionResponse in a full-screen translucent dialog; the
 * response arrives as the "data" parcelable argument set by newInstance. The view binding exists
 * only from onCreateView to onDestroyView, so getBinding may be read only between those callbacks.
 * populateDetails runs from onViewCreated. It fills the header with the transaction id, the source
 * label and time, the icon, and the resolved status. It then branches on the status key: pending,
 * refunded and refund-pending each show a message. Any other status lists only the commission and
 * amount rows that are positive. Child transactions and a collection id each add a row when
 * present.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalmevex.agilelabs.obtevio.databinding.FragmentDigitalPaymentDetailBinding
import com.zalmevex.agilelabs.obtevio.digitalpayment.TransactionUtils
import com.zalmevex.agilelabs.obtevio.digitalpayment.TransactionUtils.SOURCETYPES
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalTransactionResponse
import com.zalmevex.agilelabs.obtevio.utils.Utils.TextViewUtils
import com.zalmevex.agilelabs.obtevio.utils.datetimeUtils.DateTimeUtils
import com.zalmevex.apblib.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

internal class PaymentInfoFragment : DialogFragment() {

    private var binding: FragmentDigitalPaymentDetailBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val getBinding: FragmentDigitalPaymentDetailBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDigitalPaymentDetailBinding.inflate(inflater, container, false)
        // A tap outside the dialog does not close it; the Back key still can, because
        // onActivityCreated makes the dialog cancelable.
        dialog?.setCanceledOnTouchOutside(false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.txtContactus.setOnClickListener { dismiss() }
        populateDetails()
    }

    private fun populateDetails() {
        // Returns early when the fragment is not attached, because the steps below call
        // requireActivity and getString.
        if (activity == null) return

        // requireArguments throws unless arguments were set, which newInstance does. If the
        // response is null, only the background is cleared.
        val data: DigitalTransactionResponse? =
            requireArguments().getParcelable("data")

        getBinding.txtPaymentMode.container.background = null
        if (data != null) {
            getBinding.txtPaymentMode.thirdText.text = String.format(
                getString(R.string.transaction_id_format),
                data.transactionId
            )
            getBinding.txtPaymentMode.fourthText.text =
                "${TransactionUtils.sourceLabel(requireActivity(), data.sourceType)} | ${DateTimeUtils.formatTime(data.createdAt)}"
            data.imgUrl?.let { url ->
                Glide.with(this).load(url)
                    .apply(RequestOptions().centerCrop())
                    .into(getBinding.txtPaymentMode.icon)
            }
            // pair.first is the status key that is compared below and shown as text; pair.second
            // only chooses the text style through applyStatusStyle.
            val pair = TransactionUtils.resolveStatus(
                data.status,
                data.statusV1
            )
            if (pair.first == TransactionUtils.statusKey("PENDING")) {
                getBinding.txntypeDescription.visibility = View.VISIBLE
                // The three refill repayment source types get their own fallback pending text, but
                // a non-null app_message from the response takes precedence in both cases.
                if (data.sourceType == SOURCETYPES.REFILL_REPAYMENT.type || data.sourceType == SOURCETYPES.REFILL_REPAYMENT_DTH.type || data.sourceType == SOURCETYPES.REFILL_REPAYMENT_MCASH.type) getBinding.txntypeDescription.text =
                    data.app_message ?: getString(R.string.transaction_pending_repayment) else getBinding.txntypeDescription.text =
                    data.app_message ?: getString(R.string.transaction_pending)
            } else if (pair.first == TransactionUtils.statusKey("REFUNDED")) {
                getBinding.txntypeDescription.visibility = View.VISIBLE
                getBinding.txntypeDescription.text =
                    data.app_message ?: getString(R.string.transaction_refund_completed)
                getBinding.ammount.visibility = View.VISIBLE
                TextViewUtils.setFormattedText(
                    getBinding.ammount,
                    String.format(
                        getString(R.string.amount_refund_completed),
                        data.amount?.amount.toString()
                    )
                )
            } else if (pair.first == TransactionUtils.statusKey("REFUND_PENDING")) {
                getBinding.txntypeDescription.visibility = View.VISIBLE
                getBinding.txntypeDescription.text =
                    data.app_message ?: getString(R.string.transaction_pending)
            } else {
                // Each row below is filled only when its value is above zero, so a null or zero
                // value leaves the row unset.
                if (isPositive(data.amount?.lapuCommission)) {
                    getBinding.txnId.setKeyValue(
                        getString(R.string.commission_earned),
                        formatAmount(data.amount?.lapuCommission)
                    )
                }
                if (isPositive(data.amount?.digitalCommission)) {
                    getBinding.txnTime.setKeyValue(
                        getString(R.string.extra_commission_earned),
                        formatAmount(data.amount?.digitalCommission)
                    )
                }
                // The amount row, labelled from sourceStringRes, is skipped for the three refill
                // repayment source types.
                if (isPositive(data.lapuAmount) &&
                    data.sourceType != SOURCETYPES.REFILL_REPAYMENT.type &&
                    data.sourceType != SOURCETYPES.REFILL_REPAYMENT_DTH.type &&
                    data.sourceType != SOURCETYPES.REFILL_REPAYMENT_MCASH.type
                ) {
                    getBinding.txntype.setKeyValue(
                        getString(TransactionUtils.sourceStringRes(data.sourceType, true)),
                        formatAmount(data.lapuAmount)
                    )
                }
                // This row shows the raw Float text, not the rs_X2 format used by the other amount
                // rows.
                if (isPositive(data.digitalCommissionPaid)) {
                    getBinding.txnIdOfAirpay.setKeyValue(
                        getString(R.string.extra_commission_paid),
                        data.digitalCommissionPaid.toString()
                    )
                }
                if (((data.sourceType != SOURCETYPES.REFILL_REPAYMENT.type) || (data.sourceType != SOURCETYPES.REFILL_REPAYMENT_DTH.type) || (data.sourceType != SOURCETYPES.REFILL_REPAYMENT_MCASH.type))) {
                    data.app_message?.let { showMessage(it) }
                }
            }

            // The status text and style are applied after the branch, so every non-null response
            // gets them whichever case ran.
            TextViewUtils.applyStatusStyle(requireContext(), getBinding.txtPaymentMode.secondText, pair.second)
            getBinding.txtPaymentMode.secondText.text = pair.first

            // Child transactions are joined with a comma and a space, so a list of A and B becomes
            // "A, B".
            if (data.childTransactions != null) {
                getBinding.date.visibility = View.VISIBLE
                TextViewUtils.setFormattedText(
                    getBinding.date,
                    String.format(
                        getString(R.string.prepaid_recharge),
                        TextUtils.join(", ", data.childTransactions!!)
                    )
                )
            }
            if (data.collectionId != null) {
                getBinding.status.visibility = View.VISIBLE
                TextViewUtils.setFormattedText(
                    getBinding.status,
                    String.format(getString(R.string.collection_id), data.collectionId)
                )
            }
        }

    }

    /**
     * Uses the rs_X2 string resource as the format pattern for the amount.
     */
    private fun formatAmount(amount: Float?): String {
        return String.format(getString(R.string.rs_X2), amount)
    }

    /**
     * For example, 0.0 hides a row and 0.01 shows it.
     */
    private fun isPositive(value: Float?): Boolean = value != null && value > 0.0f

    private fun showMessage(message: String) {
        getBinding.txntypeDescription.visibility = View.VISIBLE
        getBinding.txntypeDescription.text = message
    }

    /**
     * Sets the slide-in and slide-out animation on the dialog window, and makes the dialog
     * cancelable so the Back key can close it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlideLR
        dialog?.setCancelable(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The translucent theme without a title bar must be set in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is no longer held; getBinding throws
        // after this.
        binding = null
    }

    companion object {
        /**
         * Stores the response under the "data" key that populateDetails reads back.
         */
        fun newInstance(digitalTransactionResponse: DigitalTransactionResponse): PaymentInfoFragment {
            val paymentInfoFragment = PaymentInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", digitalTransactionResponse)
            paymentInfoFragment.arguments = bundle
            return paymentInfoFragment
        }
    }

}
