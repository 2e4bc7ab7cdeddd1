/*
 * Shows the vouchers of one voucher state, read from the "voucherStateInfo" parcelable in the
 * fragment arguments. When that state has serial numbers, initView fills a horizontal amount list,
 * the low alert banner and a vertical serial number list. Tapping an amount re-filters the serial
 * numbers through the activity-scoped view model. Without serial numbers, or without any state,
 * updateHeader hides those three views and shows only the status header. initView binds every view
 * field, so it must run before any other method.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EavAlertInfo
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.VoucherStateInfo
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.adapter.EAVKitAmountAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.adapter.EAVKitSerialNumberAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.customview.EAVKitLowAlertView
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.viewmodel.EAVKitViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show

class EAVKitVoucherListFragment : BaseFragment<EAVKitViewModel>() {

    /**
     * Set once from the arguments in initView. It is null when the argument is missing, which
     * leads to the header-only layout.
     */
    private var voucherStateInfo: VoucherStateInfo? = null
    /**
     * Kept so filterSerialNumbers can resubmit a filtered list to the same adapter that
     * setSerialNumberAdapter attached.
     */
    private var serialNumberAdapter: EAVKitSerialNumberAdapter? = null
    private var lowAlertView: EAVKitLowAlertView? = null
    private var serialNumberRecyclerView: RecyclerView? = null
    private var amountRecyclerView: RecyclerView? = null
    private var noAlertDescriptionView: TextView? = null
    private var statusTextView: TextView? = null
    private var container: LinearLayout? = null

    companion object {
        fun newInstance(args: Bundle?): EAVKitVoucherListFragment {
            return EAVKitVoucherListFragment().apply {
                arguments = args
            }
        }
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View =
        inflater.inflate(R.layout.z, parent, false)

    override fun initView(view: View) {
        lowAlertView = view.findViewById(R.id.X2)
        serialNumberRecyclerView = view.findViewById(R.id.q4)
        amountRecyclerView = view.findViewById(R.id.p4)
        noAlertDescriptionView = view.findViewById(R.id.t3)
        statusTextView = view.findViewById(R.id.u3)
        container = view.findViewById(R.id.s3)

        // Read before the views are filled, because every later step reads this field rather than
        // the bundle.
        arguments?.let {
            voucherStateInfo = it.getParcelable("voucherStateInfo")
        }

        // A non-empty serialNumbers list gets the full voucher layout. A null or empty list shows
        // the header with the state's alert info, and a missing state shows the header with no
        // alert info at all.
        voucherStateInfo?.let { info ->
            if (!info.serialNumbers.isNullOrEmpty()) {
                setupVoucherContent(info)
            } else {
                updateHeader(info.eavAlertInfo)
            }
        } ?: updateHeader()
    }

    private fun setupVoucherContent(info: VoucherStateInfo) {
        setAmountAdapter()
        updateLowAlertView()
        setSerialNumberAdapter(info)
    }

    private fun setAmountAdapter() {
        amountRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each amount tap calls filterSerialNumbers with that amount, so the serial list below
        // narrows to it.
        val adapter = EAVKitAmountAdapter { value -> filterSerialNumbers(value) }
        // The amounts shown are whatever the view model derives from the serial numbers. With no
        // serial numbers the adapter gets no list.
        voucherStateInfo?.serialNumbers?.let { adapter.differ.submitList(viewModel.filterSerialNumbers(it)) }
        amountRecyclerView?.adapter = adapter
    }

    private fun updateLowAlertView() {
        // Without an alert to show, the low alert view stays hidden
        voucherStateInfo?.eavAlertInfo?.let { alertInfo ->
            if (alertInfo.alertTitle.isNullOrEmpty() && alertInfo.alertDescription.isNullOrEmpty()) {
                lowAlertView?.hide()
            } else {
                lowAlertView?.show()
                // The callback passed to showAlert hides the banner again, so closing the alert
                // removes it from the layout.
                lowAlertView?.showAlert(alertInfo) { lowAlertView?.hide() }
            }
        } ?: lowAlertView?.hide()
    }

    private fun setSerialNumberAdapter(info: VoucherStateInfo) {
        // A default LinearLayoutManager lays the serial numbers out vertically, unlike the
        // horizontal amount row.
        serialNumberRecyclerView?.layoutManager = LinearLayoutManager(context)
        serialNumberAdapter = EAVKitSerialNumberAdapter()
        // Starts with the full, unfiltered serial list until an amount is tapped.
        serialNumberAdapter?.differ?.submitList(info.serialNumbers)
        serialNumberRecyclerView?.adapter = serialNumberAdapter
    }

    private fun filterSerialNumbers(amount: String) {
        val filteredList = voucherStateInfo?.serialNumbers?.let { viewModel.calculateVouchers(amount, it) }

        // An empty result leaves the current list on screen and only shows a toast. A null result
        // does not count as empty here, so it goes to submitList.
        if (filteredList?.isEmpty() == true) {
            Toast.makeText(context, getString(R.string.C0), Toast.LENGTH_SHORT).show()
        } else {
            serialNumberAdapter?.differ?.submitList(filteredList)
            // The scroll is posted to the view's message queue so it runs after this call returns,
            // bringing the list back to its top.
            serialNumberRecyclerView?.post { serialNumberRecyclerView?.scrollToPosition(0) }
        }
    }

    override fun createViewModel(): EAVKitViewModel {
        // Scoped to the activity, so this fragment shares one EAVKitViewModel instance with the
        // inventory pager and any other fragment of that activity making the same call.
        return ViewModelProvider(requireActivity()).get(EAVKitViewModel::class.java)
    }

    /**
     * alertInfo defaults to null when no state was passed in. The status text fills R.string.f0
     * with the lowercased voucherStatus, so a status of ACTIVE is shown as active.
     */
    private fun updateHeader(alertInfo: EavAlertInfo? = null) {
        hideAllViews()
        container?.visibility = View.VISIBLE
        statusTextView?.text = getString(R.string.f0, voucherStateInfo?.voucherStatus?.lowercase())

        // With no alert info the status typeface is left unchanged. With alert info, the text is
        // bold only when a no-alert description is present.
        if (alertInfo != null) {
            if (!alertInfo.noEavAlertDescription.isNullOrEmpty()) {
                noAlertDescriptionView?.text = alertInfo.noEavAlertDescription
                statusTextView?.setTypeface(statusTextView?.typeface, Typeface.BOLD)
            } else {
                statusTextView?.setTypeface(statusTextView?.typeface, Typeface.NORMAL)
            }
        }
    }

    /**
     * Hides only the alert banner and both lists; the container and its text views remain for the
     * header.
     */
    private fun hideAllViews() {
        lowAlertView?.hide()
        amountRecyclerView?.hide()
        serialNumberRecyclerView?.hide()
    }
}
