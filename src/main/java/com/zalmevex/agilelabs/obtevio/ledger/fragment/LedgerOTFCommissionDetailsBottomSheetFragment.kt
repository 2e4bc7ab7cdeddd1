/*
 * Shows the details of one OTF commission transaction in a bottom sheet, taken from a parcelable
 * passed in the arguments. After the views are found, the header text and base commission are
 * always bound, while the additional commission block and the sender and device block are hidden
 * when their fields carry nothing. The close button dismisses the sheet even after the state has
 * been saved.
 */
package com.zalmevex.agilelabs.obtevio.ledger.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionResponse
import com.zalmevex.agilelabs.obtevio.ledger.view.AdditionalOTFCommissionView
import com.zalmevex.agilelabs.obtevio.ledger.view.BaseOTFCommissionView
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LedgerOTFCommissionDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    private var headerView: RetailerTypefaceView? = null
    private var senderMsisdnView: RetailerTypefaceView? = null
    private var senderLabel: RetailerTypefaceView? = null
    private var deviceTypeLabel: RetailerTypefaceView? = null
    private var deviceTypeView: RetailerTypefaceView? = null
    private var detailsContainer: ConstraintLayout? = null
    private var additionalCommissionView: AdditionalOTFCommissionView? = null
    private var baseCommissionView: BaseOTFCommissionView? = null
    private var closeButton: AppCompatImageView? = null

    companion object {
        fun newInstance( details: LapuOTFCommissionResponse): LedgerOTFCommissionDetailsBottomSheetFragment {
            val fragment = LedgerOTFCommissionDetailsBottomSheetFragment()
            val bundle = Bundle()
            // The key must match the one read in bindDetails.
            bundle.putParcelable("otf_transaction_details", details)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_digital_payment_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run first, as the binding steps write to the view fields it fills.
        bindViews(view)
        bindDetails()
        setupCloseButton()
    }

    private fun bindViews(view: View) {
        headerView = view.findViewById(R.id.headerView)
        senderMsisdnView = view.findViewById(R.id.senderMsisdnView)
        senderLabel = view.findViewById(R.id.senderLabel)
        deviceTypeView = view.findViewById(R.id.deviceTypeView)
        deviceTypeLabel = view.findViewById(R.id.deviceTypeLabel)
        detailsContainer = view.findViewById(R.id.bottomContainer)
        additionalCommissionView = view.findViewById(R.id.additionalDetails)
        baseCommissionView = view.findViewById(R.id.baseDetails)
        closeButton = view.findViewById(R.id.otfCloseButton)
    }

    private fun bindDetails() {
        val details = arguments?.getParcelable<LapuOTFCommissionResponse>("otf_transaction_details")
        // Without details nothing is bound, and the views keep whatever the layout sets.
        details?.let {
            headerView?.text = it.headerText
            bindAdditionalCommission(it)
            bindBaseCommission(it)
            bindSenderAndDevice(it)
        }
    }

    private fun bindAdditionalCommission(details: LapuOTFCommissionResponse) {
        // The block hides only when all four fields are null or empty; for example, a note of ""
        // with an additional commission of "50" still shows it.
        if(details.note.isNullOrEmpty()
                && details.additionalCommission.isNullOrEmpty()
                && details.additionalTransactionDateTime.isNullOrEmpty()
                && details.additionalTransactionId.isNullOrEmpty()) {
            additionalCommissionView?.visibility = View.GONE
        } else {
            additionalCommissionView?.visibility = View.VISIBLE
            additionalCommissionView?.setData(details)
        }
    }

    private fun bindBaseCommission(details: LapuOTFCommissionResponse) {
        // No visibility check here, unlike the other blocks: the base view is always shown and
        // filled.
        baseCommissionView?.setData(details)
    }

    private fun bindSenderAndDevice(details: LapuOTFCommissionResponse) {
        // Only null hides the container; an empty string is not treated as missing, so a
        // senderMsisdn of "" shows an empty value with its label.
        if(details.senderMsisdn == null && details.deviceType == null) {
            detailsContainer?.visibility = View.GONE
            return
        }

        // Visibility is set both ways, so the result does not depend on the layout's default.
        detailsContainer?.visibility = View.VISIBLE

        // apply returns its non-null receiver, so the run branch executes only when the field is
        // null; each value and its label are shown or hidden together.
        details.senderMsisdn?.apply {
            senderMsisdnView?.text = this
            senderMsisdnView?.visibility = View.VISIBLE
            senderLabel?.visibility = View.VISIBLE
        } ?: run {
            senderMsisdnView?.visibility = View.GONE
            senderLabel?.visibility = View.GONE
        }
        details.deviceType?.apply {
            deviceTypeView?.text = this
            deviceTypeView?.visibility = View.VISIBLE
            deviceTypeLabel?.visibility = View.VISIBLE
        } ?: run {
            deviceTypeView?.visibility = View.GONE
            deviceTypeLabel?.visibility = View.GONE
        }
    }

    private fun setupCloseButton() {
        closeButton?.setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // Allows state loss so a tap that arrives after the state is saved does not throw, as a
        // plain dismiss would.
        dismissAllowingStateLoss()
    }
}
