/*
 * Shows one reverification log order in a bottom sheet dialog. newInstance stores the Order as a
 * parcelable argument, and onCreate applies the sheet theme and reads that argument back.
 * onViewCreated then writes the order's fields into the layout's text views and makes one view
 * dismiss the sheet on click. The view binding exists only between onCreateView and onDestroyView,
 * and every step that touches the layout goes through bindingSafe.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.reverificationlogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.BottomsheetReverificationLogsBinding
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.reverificationLogs.ReverificationLogsBaseResponse.Result.Order
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat

class ReverificationBottomSheet : BottomSheetDialogFragment() {
    /**
     * Stays null when the argument is missing or newInstance got null; the fields then fall back
     * to empty text, except the CAF line, which gets the text null appended.
     */
    private var order: Order? = null
    private var binding: BottomsheetReverificationLogsBinding? = null

    /**
     * Force-unwraps the binding, so any use before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val bindingSafe
        get() = binding!!

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(dateString: String): String {
        // Parse the full timestamp, then keep only the date part
        val sdf = SimpleDateFormat("MM-dd-yyyy hh:mm:ss")
        // Throws ParseException when the text does not match the month-day-year hour:minute:second
        // pattern; parsing and formatting both use the default time zone, so the time is not
        // shifted.
        val date = sdf.parse(dateString)

        val sdfFormatted = SimpleDateFormat("MM-dd-yyyy")

        return sdfFormatted.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatTime(dateString: String): String {
        // Parse the full timestamp, then keep only the time part
        val sdf = SimpleDateFormat("MM-dd-yyyy hh:mm:ss")
        val date = sdf.parse(dateString)

        // hh gives a 12-hour clock, and with no AM/PM marker a morning time and an afternoon time
        // can show the same text.
        val sdfFormatted = SimpleDateFormat("hh:mm")

        return sdfFormatted.format(date)
    }

    private fun fetchArguments() {
        // The key must match the one written in newInstance.
        order = arguments?.getParcelable("ReverificationLogResponse")
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        bindingSafe.tfDeregDateTime.text = "CAF Number : " + order?.cafNumber
        bindingSafe.tfLastCheckedTime.text = order?.msisdn
        bindingSafe.tfDeregResult.text = order?.connectionType
        bindingSafe.tfLastChecked.text = order?.createdAt?.let { formatDate(it) }
        bindingSafe.tvRevrificationStatus.text = order?.createdAt?.let { formatTime(it) }
        bindingSafe.tfReVerifiedTime.text = order?.status
    }

    private fun setListeners() {
        bindingSafe.ventedReverificationStatus.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        fetchArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature only works before the dialog gets content, so it is called right after
        // the dialog is built and before it is returned.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetReverificationLogsBinding.inflate(inflater, container, false)
        return bindingSafe.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the binding is already set.
        setData()
        setListeners()
    }

    companion object {
        fun newInstance(reverificationLogResponse: Order?): ReverificationBottomSheet =
            ReverificationBottomSheet().apply {
                val bundle = Bundle()
                bundle.putParcelable("ReverificationLogResponse", reverificationLogResponse)
                arguments = bundle
            }

    }
}
