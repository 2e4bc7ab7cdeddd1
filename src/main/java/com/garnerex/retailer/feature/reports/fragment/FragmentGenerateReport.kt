/*
 * Collects a report type and a date range from bottom sheets and stores each choice under
 * preference keys, so the choices reappear when the view is rebuilt. On Proceed it checks both
 * fields and opens ReportDetailsFragment, passing the report type and the two dates as arguments.
 * The date sheet's callback sets mStartDate and mEndDate, onViewCreated reloads them from the
 * stored keys, and the Proceed branch reads them back. All view access goes through the nullable
 * binding, so view updates made after onDestroyView do nothing. System back pops the fragment back
 * stack, while the toolbar back icon finishes the whole activity.
 */
package com.garnerex.retailer.feature.reports.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.BottomSheetCustomCalendarDialogBinding
import com.zalmevex.apblib.databinding.BottomSheetDateRangeBinding
import com.zalmevex.apblib.databinding.BottomSheetReportTypeBinding
import com.zalmevex.apblib.databinding.FragmentGenerateReportBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.reports.adapter.DateRangeBottomSheetAdapter
import com.garnerex.retailer.feature.reports.adapter.ReportTypeAdapter
import com.garnerex.retailer.feature.reports.model.SelectableItem
import com.garnerex.retailer.feature.reports.utils.CalendarUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.Locale

class FragmentGenerateReport : FragmentAPBBase(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds the views only while
     * they exist; every read goes through the binding getter with safe calls.
     */
    private var _binding: FragmentGenerateReportBinding? = null
    private val binding get() = _binding // This property is only valid between onCreateView and onDestroyView.
    /**
     * Start and end of the chosen range, filled from CalendarUtils by the date sheet or from the
     * stored keys in onViewCreated, and read only when Proceed is tapped.
     */
    private var mStartDate: String? = null
    private var mEndDate: String? = null
    /**
     * Each opening of the date sheet replaces this adapter with a new one whose callback closes
     * over that sheet's items and dialog.
     */
    private var mBottomSheetAdapter: DateRangeBottomSheetAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start, so system back pops this fragment's parent back stack instead of
        // leaving the activity.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                parentFragmentManager.popBackStack()
            }
        }
        // With the fragment as lifecycle owner, the dispatcher only runs this callback while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            callback
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentGenerateReportBinding.inflate(inflater, container, false)
        // Runs after _binding is set, because setTootBarTitle writes through binding and would
        // change nothing while it is still null.
        setTootBarTitle(resources.getString(R.string.reports_title))

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view tree be freed while the fragment itself can stay on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // One listener serves all four views, and onClick tells them apart by view id.
        binding?.tvsReportType?.setOnClickListener(this)

        binding?.tvsDateRange?.setOnClickListener(this)
        binding?.buttonProceed?.setOnClickListener(this)
        binding?.toolBarReports?.ivBack?.setOnClickListener(this)

        // Restores the last chosen report type from selReportType, so the field survives the view
        // being recreated.
        if (APBSharedPrefrenceUtil.getString("selReportType", "") != null) {
            binding?.tvsReportType?.text = APBSharedPrefrenceUtil.getString("selReportType", "")
        }
        mStartDate = APBSharedPrefrenceUtil.getString("selStartDate", "")
        mEndDate = APBSharedPrefrenceUtil.getString("selEndDate", "")
        // The stored range label is shown only when both stored dates are non-empty, so the
        // visible label and the dates later used by Proceed come from the same saved selection.
        if (APBSharedPrefrenceUtil.getString("selDateRange","") != null && !mStartDate.isNullOrEmpty() && !mEndDate.isNullOrEmpty()) {
            binding?.tvsDateRange?.text = APBSharedPrefrenceUtil.getString("selDateRange","")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tvs_report_type -> {
                showReportTypeBottomSheet()
            }
            R.id.tvs_date_range -> {
                showDateRangeBottomSheet()
            }
            R.id.button_proceed -> {
                // Nothing opens unless both fields have text; otherwise validateFields marks the
                // first empty field in red.
                if (validateFields()) {
                    val bundle = Bundle()
                    bundle.putString("reportType", "${binding?.tvsReportType?.text}")

                    // Both dates go through Util.convertDate with the patterns dd MMM yyyy and
                    // dd-MMM-yyyy before they are put under fromDate and toDate for the details
                    // screen.
                    val sDate: String? = Util.convertDate(
                        "dd MMM yyyy",
                        "dd-MMM-yyyy",
                        mStartDate
                    )
                    val eDate: String? = Util.convertDate(
                        "dd MMM yyyy",
                        "dd-MMM-yyyy",
                        mEndDate
                    )
                    bundle.putString("fromDate", sDate)
                    bundle.putString("toDate", eDate)
                    val reportDetailsFragment = ReportDetailsFragment()
                    reportDetailsFragment.arguments = bundle
                    // Despite the local name, this is the activity's fragment manager, so the
                    // details fragment goes into the activity's frag_container_reports, and
                    // addToBackStack lets a back-stack pop remove it again.
                    val childFragmentManager = requireActivity().supportFragmentManager
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.addToBackStack(null)
                    // add, not replace, keeps this fragment and its view alive underneath the
                    // details screen.
                    transaction.add(
                        R.id.frag_container_reports,
                        reportDetailsFragment,
                        null
                    )
                    transaction.commit()
                }
            }

            R.id.iv_back -> {
                // Finishes the activity, unlike the system back callback, which only pops the back
                // stack.
                activity?.finish()
            }
        }
    }

    private fun showReportTypeBottomSheet() {
        // Only one type is offered. The adapter callback gets the tapped title, shows it, saves it
        // under selReportType for onViewCreated, clears the error state and closes the sheet.
        val reportTypes = listOf("Commission report")
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetBinding =
            BottomSheetReportTypeBinding.inflate(LayoutInflater.from(context))


        val bottomSheetAdapter = ReportTypeAdapter(reportTypes) { title ->
            binding?.tvsReportType?.text = title
            APBSharedPrefrenceUtil.putString("selReportType", title)
            binding?.tvReportTypeError?.visibility = View.GONE
            binding?.tvsReportType?.setBackgroundResource(R.drawable.report_spinner_background)
        bottomSheetDialog.dismiss()

    }
        sheetBinding.rvReportType.adapter = bottomSheetAdapter
        sheetBinding.viewClose.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(sheetBinding.root)

        // Clearing the background of the Material sheet container lets the inflated layout's own
        // background show through.
        bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let {

                it.setBackground(null)
            }


        bottomSheetDialog.show()
    }

    private fun showDateRangeBottomSheet() {
        // These labels must match the when branches below exactly, because the callback picks a
        // range by the name at the tapped position.
        val bottomItems = listOf(
            SelectableItem("Today"),
            SelectableItem("Last 7 days"),
            SelectableItem("Last 15 days"),
            SelectableItem("Last 31 days"))
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetBinding =
            BottomSheetDateRangeBinding.inflate(LayoutInflater.from(context))
        // The first lambda argument is used as an index into bottomItems; isChecked is not read.
        mBottomSheetAdapter = DateRangeBottomSheetAdapter { it, isChecked ->
            binding?.tvDateRangeError?.visibility = View.GONE
            binding?.tvsDateRange?.setBackgroundResource(R.drawable.report_spinner_background)
            when (bottomItems[it].name) {
                "Today" -> {
                    mEndDate = CalendarUtils.getCurrentDate()
                    mStartDate = CalendarUtils.getCurrentDate()
                }
                "Last 7 days" -> {
                    // The past ranges end at getPreviousDate(1) rather than the current date, and
                    // start at getPreviousDate with the day count named in the label.
                    mEndDate = CalendarUtils.getPreviousDate(1)
                    mStartDate = CalendarUtils.getPreviousDate(7)
                }

                "Last 15 days" -> {
                    mEndDate = CalendarUtils.getPreviousDate(1)
                    mStartDate = CalendarUtils.getPreviousDate(15).toString()
                }
                "Last 31 days" -> {
                    mEndDate = CalendarUtils.getPreviousDate(1)
                    mStartDate = CalendarUtils.getPreviousDate(31)
                }
                "Custom" -> {
                    openCustomCalendarBottomSheet()
                }


            }
            // The label is built from both dates through selected_date_range and stored together
            // with them, so onViewCreated restores all three as one set. A null date is stored as
            // an empty string, which makes onViewCreated skip the label.
            val selectedDateRange = resources.getString(R.string.selected_date_range,mStartDate,mEndDate)
            binding?.tvsDateRange?.text = selectedDateRange
            APBSharedPrefrenceUtil.putString("selDateRange",selectedDateRange)
            APBSharedPrefrenceUtil.putString("selStartDate", mStartDate ?: "")
            APBSharedPrefrenceUtil.putString("selEndDate", mEndDate ?: "")
            bottomSheetDialog.dismiss()

        }


        sheetBinding.rvDateRange.adapter = mBottomSheetAdapter
        // Runs after the adapter is attached and hands it the four items to list.
        mBottomSheetAdapter?.initAdapterList(bottomItems)

        sheetBinding.viewClose.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(sheetBinding.root)
        bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let {
                it.setBackground(null)
            }

        bottomSheetDialog.show()
    }

    private fun validateFields(): Boolean {
        // Report type is checked first and the method returns at the first empty field, so at most
        // one new error appears per tap. The sheet callbacks clear the error again.
        if (binding?.tvsReportType?.text.isNullOrEmpty()) {
            binding?.tvsReportType?.setBackgroundResource(R.drawable.report_spinner_background_red)
            binding?.tvReportTypeError?.visibility = View.VISIBLE
            return false
        } else if (binding?.tvsDateRange?.text.isNullOrEmpty()) {
            binding?.tvsDateRange?.setBackgroundResource(R.drawable.report_spinner_background_red)
            binding?.tvDateRangeError?.visibility = View.VISIBLE
            return false
        } else {
            return true // All fields are valid
        }
    }

    private fun openCustomCalendarBottomSheet() {
        // Holds fromDate or toDate depending on which field was tapped last; calendar changes are
        // ignored until one of them is tapped.
        var mSelectedDate: String? = null
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetBinding =
            BottomSheetCustomCalendarDialogBinding.inflate(LayoutInflater.from(context))
        sheetBinding.btnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        sheetBinding.tvEndDate.setOnClickListener {
            mSelectedDate = "toDate"
        }
        sheetBinding.tvStartDate.setOnClickListener {
            mSelectedDate = "fromDate"
        }
        sheetBinding.reportCalendar.setOnDateChangeListener { view, year, month, dayOfMonth ->

            if (mSelectedDate ==  "toDate"){
                // For the end field, only the day number is stored in mEndDate.
                mEndDate = dayOfMonth.toString()
            } else if (mSelectedDate == "fromDate") {
                var dateFormat = SimpleDateFormat()
                val dateString: String = "$dayOfMonth-$month-$year"

                if (CalendarUtils.isDaySingleDigit(dayOfMonth)) {
                    dateFormat =
                        SimpleDateFormat("d-M-yyyy", Locale.getDefault())

                    // A parse failure is caught and printed, and mStartDate keeps its previous
                    // value.
                    try {
                        val date = dateFormat.parse(dateString)
                        val date1 = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(date)

                        val dateFormat1 = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                        val startDate = dateFormat1.parse(dateString)
                        val formattedStartDate = dateFormat1.format(dateString)
                        mStartDate = startDate.toString()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    try {
                        val date = dateFormat.parse(dateString)
                        SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(date)

                        val sDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                        val sDate1 = sDateFormat.parse(dateString)
                        sDateFormat.format(dateString)
                        mStartDate = sDate1.toString()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

        }

        sheetBinding.btnConfirm.setOnClickListener {

        // Confirm sets mEndDate to the current date, replacing any value picked for the end field,
        // and then closes the sheet.
        mEndDate = CalendarUtils.getCurrentDate()
        bottomSheetDialog.dismiss()
    }
        bottomSheetDialog.setContentView(sheetBinding.root)
        bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        ?.let {
            it.setBackground(null)
        }


        bottomSheetDialog.show()

    }

    /**
     * Does nothing for a null title, and also does nothing before onCreateView has set the
     * binding.
     */
    fun setTootBarTitle(title: String?) {
        title?.let {
            binding?.toolBarReports?.tvToolbarTitle?.text = title
        }
    }

    /**
     * Both analytics names are fixed to the commission report, matching the only type offered in
     * the report type sheet.
     */
    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.COMMISSION_REPORT
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.COMMISSION_REPORT
    }

}
