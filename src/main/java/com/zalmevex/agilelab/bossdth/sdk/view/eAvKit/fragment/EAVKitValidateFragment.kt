/*
 * Shows the first voucher state of an e-AV kit response, either as a selectable list of serial
 * numbers or as a message panel, and validates whichever serial number the user picks. initView
 * reads the response, error text and editing flag from the arguments. It then calls either
 * setupSerialNumberList or one of three showMessage variants. The activity-scoped OrderViewModel
 * holds the selected serial number: the adapter callback writes it, markSelectedSerialNumbers
 * reads it, and an observer re-marks the list when it becomes null. A successful validation is
 * reported only if setSuccessListener has been called with a listener.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitType
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.SerialNumber
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.VoucherStateInfo
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.adapter.EAVKitSerialNumberAdapter
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.interfaces.AvValidateSuccessListener
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.show

class EAVKitValidateFragment : BaseFragment<OrderViewModel>() {

    companion object {
        fun newInstance(bundle: Bundle) = EAVKitValidateFragment().apply { arguments = bundle }
    }

    private var kitResponse: EAVKitResponse? = null
    private var voucherStateInfo: VoucherStateInfo? = null
    private var errorMessage: String? = null
    private var isAvKitEditing: Boolean? = false

    private var recyclerView: RecyclerView? = null
    private var serialNumberAdapter: EAVKitSerialNumberAdapter? = null
    private var messageLayout: LinearLayout? = null
    private var statusTextView: TextView? = null
    private var headerTextView: TextView? = null

    private var successListener: AvValidateSuccessListener? = null

    /**
     * Because the activity is the owner, the selection lives in the activity's OrderViewModel
     * instance and survives this fragment's view being recreated.
     */
    override fun createViewModel(): OrderViewModel =
        ViewModelProvider(requireActivity())[OrderViewModel::class.java]

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.y, container, false)

    override fun initView(view: View) {
        recyclerView = view.findViewById(R.id.q4)
        messageLayout = view.findViewById(R.id.s3)
        statusTextView = view.findViewById(R.id.u3)
        headerTextView = view.findViewById(R.id.t3)

        arguments?.let {
            kitResponse = it.getParcelable("eavKitResponse")
            errorMessage = it.getString("errorMsg")
            // getBoolean returns false when the key is absent.
            isAvKitEditing = it.getBoolean("is_av_kit_editing")
        }

        // There are three outcomes. A non-empty list shows the first state. An empty list shows
        // the response message, or the fallback string, with a fixed status line. A missing list
        // or response shows the error text with the status line hidden.
        kitResponse?.voucherStateList?.let { states ->
            if (states.isNotEmpty()) {
                voucherStateInfo = states[0]

                val serialNumbers = voucherStateInfo?.serialNumbers
                // For example, status "Active" with two serial numbers builds the list. Status
                // "EXPIRED", or "active" with no serial numbers, shows the alert description as
                // header, with a status line built from the lowercased status.
                if ("ACTIVE".equals(voucherStateInfo?.voucherStatus, ignoreCase = true)
                    && !serialNumbers.isNullOrEmpty()
                ) {
                    setupSerialNumberList(voucherStateInfo!!)
                } else {
                    val alertDesc = voucherStateInfo?.eavAlertInfo?.noEavAlertDescription
                    showMessage(alertDesc, null, true)
                }
            } else {
                showMessage(
                    kitResponse?.message ?: getString(R.string.d0),
                    getString(R.string.c0),
                    true
                )
            }
        } ?: showMessage(
            errorMessage ?: getString(R.string.C0),
            null,
            false
        )

        /*
        When the selection is cleared, resubmit the list with refreshed selection marks
         */
        viewModel.selectedSerialNumber.observe(viewLifecycleOwner) { selected ->
            if (selected == null) {
                // This reads the voucherStateInfo stored in initView, so it does nothing when
                // initView showed a message instead of the list.
                voucherStateInfo?.serialNumbers?.let { original ->
                    if (original.isNotEmpty()) {
                        serialNumberAdapter?.differ?.submitList(markSelectedSerialNumbers(original))
                    }
                }
            }
        }
    }

    /**
     * This sets isSelected on each non-null item in place and returns the same list instance
     * rather than a copy. With "B" selected in [A, B, C], only B ends up true. Null entries are
     * skipped.
     */
    private fun markSelectedSerialNumbers(original: List<SerialNumber?>): List<SerialNumber?> {
        original.forEach { sn ->
            if (sn != null) {
                sn.isSelected = sn.serialNo == viewModel.selectedSerialNumber.value?.serialNo
            }
        }
        return original
    }

    private fun setupSerialNumberList(voucherStateInfo: VoucherStateInfo) {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val original = voucherStateInfo.serialNumbers!!
        val preselectedList = markSelectedSerialNumbers(original)

        // The selection is stored in the view model before validation starts, so the observer and
        // later calls to markSelectedSerialNumbers see the new value.
        serialNumberAdapter = EAVKitSerialNumberAdapter(true) { selected: SerialNumber? ->
            viewModel.selectedSerialNumber.value = selected
            validateSerialNumber(selected?.serialNo)
        }
        serialNumberAdapter?.apply {
            differ?.submitList(preselectedList)
            recyclerView?.adapter = this
        }

    }

    private fun validateSerialNumber(serialNumber: String?) {
        serialNumber?.let {
            // Every pick starts a new observation tied to the view lifecycle. Listener calls come
            // only from emissions equal to true.
            viewModel.validateEAVSerialNumber(it).observe(viewLifecycleOwner) { success ->
                if (success!!) {
                    successListener?.onValidateSuccess(AVKitType.E_AV)
                }
            }
        }
    }

    /**
     * When isAlert is true, the status line shows customMessage, or the formatted voucher status
     * when customMessage is null. When isAlert is false, the status line is hidden. A non-empty
     * header replaces the header text and makes the status bold; otherwise the header keeps its
     * existing text and the status uses normal weight.
     */
    private fun showMessage(headerText: String? = null, customMessage: String? = null, isAlert: Boolean) {
        recyclerView?.hide()
        messageLayout?.show()

        if (isAlert) {
            statusTextView?.text = customMessage
                ?: getString(
                    R.string.f0,
                    voucherStateInfo?.voucherStatus?.lowercase()
                )
            statusTextView?.show()
        } else {
            statusTextView?.hide()
        }

        if (!headerText.isNullOrEmpty()) {
            headerTextView?.text = headerText
            statusTextView?.setTypeface(statusTextView?.typeface, Typeface.BOLD)
        } else {
            statusTextView?.setTypeface(statusTextView?.typeface, Typeface.NORMAL)

        }
    }

    fun setSuccessListener(validateSuccessListener: AvValidateSuccessListener) {
        successListener = validateSuccessListener
    }

}
