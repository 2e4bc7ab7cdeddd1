/*
 * Shows one ledger transaction in a bottom sheet. createInstance stores the transaction as a
 * Parcelable argument, onCreateView inflates the binding, and onViewCreated copies the
 * transaction's fields into it and wires the close tap. The binding exists only between
 * onCreateView and onDestroyView, so requireBinding may be called only in that window.
 */
package com.zalmevex.agilelabs.obtevio.ledger.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.FragmentLedgerTransactionDetailsBinding
import com.zalmevex.agilelabs.obtevio.ledger.bean.LedgerTransactionsListResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LedgerTransactionDetailsFragment : BottomSheetDialogFragment() {
    /**
     * Cleared in onDestroyView so the fragment keeps no reference to a destroyed view.
     */
    private var binding: FragmentLedgerTransactionDetailsBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLedgerTransactionDetailsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTransactionDetails()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        // The view that shows the transaction type also acts as the close control.
        requireBinding().textView1.setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun requireBinding() = binding!!

    @SuppressLint("SetTextI18n")
    private fun bindTransactionDetails() {
        // The arguments must come from createInstance; if the bundle or the entry under
        // KEY_TRANSACTION is missing, the !! throws.
        val transactionDetails = arguments
            ?.getParcelable<LedgerTransactionsListResponse>(KEY_TRANSACTION)!!
        requireBinding().textView1.text = transactionDetails.transactionType
        // The value is the rupee sign followed by the amount's string form.
        requireBinding().infoView1.setKeyValue(
            getString(R.string.amount_key_title),
            "₹${transactionDetails.amount}"
        )
        // In this row the key slot carries the transaction ID and the value slot carries the
        // date-time; both rows get bold keys below.
        requireBinding().infoView2.setKeyValue(
            "Transaction ID: ${transactionDetails.transactionId}",
            transactionDetails.transactionDateTime
        )
        requireBinding().infoView2.applySubcontainerPadding()
        requireBinding().infoView1.applySubcontainerPadding()
        requireBinding().infoView2.setKeyTextStyle(Typeface.BOLD)
        requireBinding().infoView1.setKeyTextStyle(Typeface.BOLD)
        requireBinding().textView3.text = transactionDetails.senderMsisdn
    }

    companion object {
        private const val KEY_TRANSACTION = "transaction_details"

        fun createInstance(details : LedgerTransactionsListResponse): LedgerTransactionDetailsFragment {
            return LedgerTransactionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_TRANSACTION, details)
                }
            }
        }
    }
}
