/*
 * Shows a date-bounded, paged transaction history with sales totals, and lets the user export a
 * report through a foreground service or share a screenshot of the screen. onViewCreated sets up
 * three view models, and their LiveData observers update the list, the summary and the download
 * status. loadTxnHistory feeds the list from apiFromDate, apiToDate, pageIndex and the shared
 * payload. Scrolling to the bottom bumps pageIndex and sets isAppending, so the next response is
 * appended instead of replacing the list. The two date pickers pull the other date along whenever
 * the range stops fitting in 30 days. Export options come from remote config and each selected
 * option becomes yyyy-MM-dd bounds; the service reports the finished file back through
 * downloadReceiver, which arms the tap-to-open status label.
 */
package com.beldeLor.report.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseRemoteConfig
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentReportRetBinding
import com.garnerex.core.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beldeLor.CommonFragmentHandlerRetActivity
import com.beldeLor.analytics.FirebaseUtil
import com.beldeLor.models.ErrorDto
import com.beldeLor.network.request.Payload
import com.beldeLor.report.adapter.ReportDownloadOptionListAdapter
import com.beldeLor.report.model.ReportOptionDTO
import com.beldeLor.report.model.TxnReportModel
import com.beldeLor.report.viewmodel.SalesAmountViewModel
import com.beldeLor.report.viewmodel.TxnReportDownloadViewModel
import com.beldeLor.report.viewmodel.TxnReportHistoryViewModel
import com.beldeLor.service.DownloadReportService
import com.beldeLor.utils.AppUtils
import com.beldeLor.utils.CommonErrorCode
import com.beldeLor.utils.DateUtils
import com.beldeLor.utils.DialogUtils
import com.beldeLor.utils.MpinErrorCode
import com.beldeLor.utils.OkSessionDialogClickListenerRet
import com.beldeLor.utils.StringUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Owns its view binding from onCreateView until onDestroy, and most members reach views through
 * requireBinding, so they must only run while the binding is set. It is the click listener for
 * every view wired in init and for the download dialog's button, and the OK listener for the
 * dialogs opened from handleErrorDialog.
 */
class ReportFragment : FragmentAPBBase(),
    View.OnClickListener, OkSessionDialogClickListenerRet {

    /**
     * The Handler on the main looper makes the service's results arrive on the UI thread, where
     * touching the binding is allowed. The receiver is passed to the service as an intent extra in
     * startDownloadService.
     */
    private val downloadReceiver = object: ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == Activity.RESULT_OK && resultData != null) {
                // A RESULT_OK without reportPath means there is no file to open, so the whole
                // status row is hidden. Results other than RESULT_OK, or with no bundle, change
                // nothing.
                if (resultData.getString("reportPath") != null) {
                    setReportUri(Uri.parse(resultData.getString("reportPath")))
                    // downloadStatusText is lateinit and is built in onViewCreated, so a result
                    // delivered before that would throw here.
                    binding?.tvDownloadStatus?.text = downloadStatusText
                    binding?.progressBar?.visibility = View.INVISIBLE
                    binding?.ivTick?.visibility = View.VISIBLE
                } else {
                    binding?.rlDownloadStatus?.visibility = View.GONE
                }
            }
        }
    }

    private var filterDialog: BottomSheetDialog? = null

    private var filterRadioGroup: RadioGroup? = null

    private var downloadDialog: BottomSheetDialog? = null

    private var downloadOptionAdapter: ReportDownloadOptionListAdapter? = null

    /**
     * Set to an empty list in observeReportOptions and later replaced by the remote-config
     * options. onClick and the date helpers read it, so setupDownloadDialog must have run before
     * any of them.
     */
    private lateinit var reportOptions: List<ReportOptionDTO>

    private lateinit var downloadStatusText : SpannableString
    /**
     * Set only by downloadReceiver. The status label's click handler opens it as a PDF.
     */
    private var reportUri: Uri? = null
    /**
     * yyyy-MM-dd bounds derived from the selected download option by updateStartDateFor and
     * updateEndDateFor. They are sent both with the download request and to the service. They stay
     * null until an option has been processed.
     */
    private var downloadStartDate: String? = null
    private var downloadEndDate: String? = null


    private lateinit var viewmodel : TxnReportHistoryViewModel
    private lateinit var downloadViewModel: TxnReportDownloadViewModel
    private lateinit var salesAmountviewmodel: SalesAmountViewModel
    private var fromDatePicker: DatePickerDialog? = null
    private var toDatePicker: DatePickerDialog? = null

    /**
     * ISO strings from AppUtils.formatDateIso, sent to the history and sales requests. The pickers
     * update them together with fromDate and toDate.
     */
    private var apiFromDate: String? = null
    private var apiToDate: String? = null

    /**
     * Date forms of the same range, used only to measure the gap in days between the two picks.
     */
    private var fromDate: Date? = null
    private var toDate: Date? = null

    /**
     * Offset sent with each history request. It goes up by one for each extra page and returns to
     * 0 when the search button is pressed.
     */
    private var pageIndex = 0
    /**
     * True from a scroll-triggered request until its response is handled. It decides between
     * appending and replacing, and it keeps errors on later pages from blanking the list.
     */
    private var isAppending = false
    /**
     * Size of the last page received. Another page is requested only when this reached PAGE_SIZE,
     * so a short page ends paging.
     */
    private var txnCount = 0
    private val PAGE_SIZE = 20

    private var binding: FragmentReportRetBinding? = null
    private var today: String? = null
    private var amountInput: EditText? = null
    private var searchButton: Button? = null

    private var nestedRecyclerView: RecyclerView? = null
    private var payload: Payload? = null
    private var transactionAdapter: TransactionHistoryAdapter? = null



    /**
     * Set in onViewCreated and checked in the list item click handler, which throws if it is still
     * null.
     */
    private var appContext: Context? = null


    companion object {

        /**
         * With flag false the fragment gets no arguments bundle at all. Otherwise both strings are
         * stored under their own names as keys.
         */
        fun newInstance(flag: Boolean, bundleKey: String?, filterTxnType: String?,s_no : Int): ReportFragment {
            val fragment = ReportFragment()
            if (flag) {
                val bundle = Bundle()
                bundle.putString("bundleKey", bundleKey)
                bundle.putString("filterTxnType", filterTxnType)
                fragment.arguments = bundle
            }

            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Restores the status row after the screen returns, using only whether the service is
        // still running. When it is not running, the export text is hidden as well.
        val isRunning = AppUtils.isServiceRunning(DownloadReportService::class.java, requireActivity())
        if (isRunning) {
            requireBinding().rlDownloadStatus.visibility = View.VISIBLE
            requireBinding().tvExportData.visibility = View.INVISIBLE
        } else {
            requireBinding().rlDownloadStatus.visibility = View.GONE
            requireBinding().tvExportData.visibility = View.GONE
        }
    }

    private fun init(view: View?) {
        searchButton = view?.findViewById(R.id.btn_report_history_search)
        searchButton?.setOnClickListener(this)
        requireBinding().rlFromDate.setOnClickListener(this)
        requireBinding().rlToDate.setOnClickListener(this)
        requireBinding().tvDownload.setOnClickListener(this)
        requireBinding().tvShareNow.setOnClickListener(this)
        requireBinding().tvDownloadStatus.setOnClickListener(this)
    }

    private fun setFromDate(date: Date) {
        // Colours the first four characters pink and bolds the rest. The formatted text must be at
        // least four characters long, or setSpan throws.
        val datePart = AppUtils.formatDayMonth(date.time)

        val spannable = SpannableString(datePart).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.pink)),
                0, 4, 0
            )

            if (datePart != null) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    4, datePart.length,
                    0
                )
            }
        }

        requireBinding().fromDateValue.text = spannable
    }

    private fun setToDate(date: Date) {
        // Same styling as setFromDate, except that only the first two characters are pink.
        val datePart = AppUtils.formatDayMonth(date.time)

        val spannable = SpannableString(datePart).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.pink)),
                0, 2, 0
            )

            if (datePart != null) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    2, datePart.length,
                    0
                )
            }
        }

        requireBinding().toDateValue.text = spannable
    }

    private fun initDatePickers() {

        val calendar = Calendar.getInstance()

        // ---- TO DATE ----
        today = AppUtils.getTodayDate()
        // Both API dates start as today and both Date fields as the same instant, so the first
        // load covers a single day.
        apiToDate = today
        val initialToDate = Date() // today
        setToDate(initialToDate)
        this@ReportFragment.toDate = initialToDate
        fromDate = initialToDate
        toDatePicker = DatePickerDialog(
            requireContext(),
            R.style.datepicker,
            { _, year, month, dayOfMonth ->
                val selectedDate = AppUtils.getDateAt(year, month, dayOfMonth)
                toDate = selectedDate
                setToDate(selectedDate)
                val isoDate = AppUtils.formatDateIso(selectedDate.time)
                apiToDate = isoDate
                val dayDiff = getDaysDifference(fromDate, toDate)
                // Moves the from date when the new to date is more than 30 days after it or falls
                // before it; a gap of exactly -30 days is left alone. For example, picking a to
                // date 45 days after the from date gives 45 > 30, so the from date becomes 30 days
                // before the new to date.
                if (dayDiff > 30 || dayDiff < -30 ||(dayDiff<0 && dayDiff > -30) ) {
                    val updatedFromDate =
                        AppUtils.getCalendarOffset(year, month, dayOfMonth, Calendar.DAY_OF_MONTH, -30)
                    val dateVal = updatedFromDate.time
                    fromDate = dateVal
                    setFromDate(dateVal)
                    val isoDate = AppUtils.formatDateIso(dateVal.time)
                    apiFromDate = isoDate
                    // Keeps the from picker's wheels on the moved date, so reopening it shows the
                    // adjusted value.
                    fromDatePicker?.updateDate(
                        updatedFromDate.get(Calendar.YEAR),
                        updatedFromDate.get(Calendar.MONTH),
                        updatedFromDate.get(Calendar.DAY_OF_MONTH)
                    )
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Neither picker allows a future day. The earliest selectable day comes from
            // AppUtils.getMonthStartMillis(6).
            datePicker.maxDate = Date().time
            datePicker.minDate = AppUtils.getMonthStartMillis(6)
        }

        // ---- FROM DATE ----
        apiFromDate = today
        val initialFromDate = initialToDate
        setFromDate(initialFromDate)

        fromDatePicker = DatePickerDialog(
            requireContext(),
            R.style.datepicker,
            { _, year, month, dayOfMonth ->
                val selectedDate = AppUtils.getDateAt(year, month, dayOfMonth)
                fromDate = selectedDate
                setFromDate(selectedDate)
                apiFromDate = AppUtils.formatDateIso(selectedDate.time)
                val dayDiff = getDaysDifference(fromDate, toDate)
                // Same rule as the to picker, but in this direction the to date is moved 30 days
                // after the new from date.
                if (dayDiff > 30 || dayDiff < -30 || (dayDiff<0 && dayDiff > -30) ) {
                    val updatedToDate =
                        AppUtils.getCalendarOffset(year, month, dayOfMonth, Calendar.DAY_OF_MONTH,30)
                    // The moved to date never passes now. For example, a from date 10 days ago
                    // gives a target 20 days in the future, so the to date becomes today instead.
                    val newToDate  = if (updatedToDate.time > Date()) Date() else updatedToDate.time
                    toDate = newToDate
                    setToDate(newToDate)
                    apiToDate = AppUtils.formatDateIso(newToDate.time)
                    toDatePicker?.updateDate(
                        updatedToDate.get(Calendar.YEAR),
                        updatedToDate.get(Calendar.MONTH),
                        updatedToDate.get(Calendar.DAY_OF_MONTH)
                    )
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            datePicker.maxDate = Date().time
            datePicker.minDate = AppUtils.getMonthStartMillis(6)
        }
    }

    private fun getDaysDifference(fromDate: Date?, toDate: Date?): Int {
        if (fromDate == null || toDate == null) return 0
        val diff = toDate.time - fromDate.time
        // Whole days, truncated toward zero. For example, 4.5 days of milliseconds gives 388800000
        // / 86400000 = 4. A null date gives 0, which triggers no adjustment in the pickers.
        return (diff / (24 * 60 * 60 * 1000)).toInt()
    }

    // -------- LISTENERS ----------
    override fun onClick(v: View?) {
        when (v?.id) {
            // Filter Click
            R.id.rl_from_date -> {
                FirebaseUtil.logEvent("Click_Biz_FrgReport_FromDate_rl")
                fromDatePicker?.show()
            }
            R.id.rl_to_date -> {
                FirebaseUtil.logEvent("Click_Biz_FrgReport_ToDate_rl")
                toDatePicker?.show()
            }
            R.id.tvResetFilter -> {
                FirebaseUtil.logEvent("Click_Biz_FrgReport_ResetFilter_tv")
                resetFilterSelection()
            }
            R.id.btn_filter_apply -> {
                FirebaseUtil.logEvent("Click_Biz_FrgReport_ResetFilter_tv")
                validateAmountAndSearch()
            }
            R.id.btn_report_history_search -> {
                FirebaseUtil.logEvent("C_DASHBOARD_BUSINESS_SEARCH")

                // A new search starts again from the first page and replaces the list instead of
                // appending.
                pageIndex = 0
                isAppending = false
                loadTxnHistory()
                // The sales summary is refreshed for the same range as the list.
                salesAmountviewmodel.fetchSalesAmount(apiFromDate, apiToDate)

            }


            R.id.btn_download -> {
                FirebaseUtil.logEvent("Click_Biz_FrgReport_Download_btn")
                downloadDialog?.dismiss()
                requestDownload("")
            }

            R.id.tv_share_now -> {
                FirebaseUtil.logEvent("Click_Txn_ActTxnDetail_ShareNow_Img")
                shareReportImage()
            }

            R.id.tv_download -> {
                FirebaseUtil.logEvent("Click_Biz_FrgReport_ReportDwnld_img")
                // reportOptions stays empty until remote config delivers options, and until then a
                // toast is shown instead of the dialog. While the service is running the dialog is
                // not opened, so only one report downloads at a time from this screen.
                if (reportOptions.isNotEmpty()) {
                    val isServiceRunning =
                        AppUtils.isServiceRunning(DownloadReportService::class.java, requireActivity())

                    if (!isServiceRunning) {
                        downloadDialog?.show()
                    } else {

                        context?.let {

                            AppUtils.showLongToast(
                                it,
                                getString(R.string.previous_report_downloading)
                            )
                        }
                    }
                } else {
             context?.let {
                    AppUtils.showLongToast(
                        it,
                        getString(R.string.report_option_not_available)
                    )
                }
                    }
            }

            R.id.tv_download_status -> {
                // Does nothing while the label still shows the please-wait message. Once
                // downloadReceiver has put in the finished text, a tap opens reportUri in a PDF
                // viewer.
                if (!requireBinding().tvDownloadStatus.text.equals(getString(R.string.please_wait_your_file_downloding))) {
                    FirebaseUtil.logEvent("Click_Biz_FrgReport_ClickHere_tv")
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setDataAndType(reportUri, "application/pdf")
                    // The viewer is given read access to the content URI from the service.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    ActivityUtils.startSecureActivity(requireActivity(), intent)
                }
            }
        }
    }

    private fun resetFilterSelection() {
        val selectedId = filterRadioGroup?.checkedRadioButtonId
        if (selectedId != null) {
            val selectedRadioButton = filterDialog?.findViewById<RadioButton>(selectedId)
            // When the checked option is the one tagged ALL, the dialog is closed. Otherwise the
            // ALL radio button is clicked, which moves the selection back to it. If no group
            // exists, nothing happens.
            if (selectedRadioButton?.tag.toString() == "ALL") {
                filterDialog?.apply {
                    if (isShowing) cancel()
                }
            } else {
                val radioAll = filterDialog?.findViewById<RadioButton>(R.id.radio_all)
                radioAll?.performClick()
            }
        }
    }

    private fun validateAmountAndSearch() {
        if(amountInput?.text.toString()=="")
        {
            context?.let {
                AppUtils.showShortToast(it, getString(R.string.amount_error))


            }
        }
        else if(amountInput?.text.toString()!="" && amountInput?.text.toString().toDouble() <= 0.0){
            context?.let {
                AppUtils.showShortToast(it, getString(R.string.valid_amount_error))
            }
        }
        else{
        // The amount stays in the shared payload, so every later load, including paging, keeps
        // filtering by it.
        payload?.putValue("amount", amountInput?.text.toString())
        loadTxnHistory()}
    }

    // -------- ERROR HANDLING ----------
    private fun handleTxnHistoryError(dto: ErrorDto) {

        hideLoader()

        // An error on a follow-up page keeps the rows already shown and shows no message.
        if (isAppending) return

        val errorCode = dto.code

        when {

            // Common codes are checked first, so a name found in both enums shows the empty state.
            // Only codes in MpinErrorCode alone open a dialog; unknown codes and a null code also
            // show the empty state.
            errorCode != null && isCommonErrorCode(errorCode) ->
                showEmptyState(dto.message)

            errorCode != null && isMpinErrorCode(errorCode) ->
                handleErrorDialog(dto)

            else ->
                showEmptyState(dto.message)
        }
    }

    fun handleErrorDialog(it: ErrorDto) {
        // MPIN_9019 shows a session-expired dialog whose OK action calls onSessionClosed.
        if (it.statusCode == MpinErrorCode.MPIN_9019) {
            activity?.let {
                DialogUtils.showDialog(
                    it,
                    getString(R.string.session_expired),
                    getString(R.string.hey),
                    true,
                    this
                )
            }

        } else if (it.message?.isEmpty() == true) {
            activity?.let {
                DialogUtils.showDialog(
                    it,
                    getString(R.string.something_went_wrong),
                    getString(R.string.hey),
                    false,
                    this
                )
            }
        } else {
            // Non-empty messages are sent both to AppUtils.showErrorDialog and to a dialog whose
            // OK closes the screen. With a null message the second dialog is skipped by the let.
            AppUtils.showErrorDialog(it.message.toString(), "reports", false)
            it.message?.let {
                activity?.let { it1 ->
                    DialogUtils.showDialog(it1, it, getString(R.string.hey), false, this)
                }
            }
        }
    }

    /**
     * Besides showing the empty layout, it shows the message as a toast and in the empty-state
     * label. The adapter is given an empty list so no old rows remain.
     */
    fun showEmptyState(message: String?) {
        requireBinding().clEmptyState.visibility = View.VISIBLE
        requireBinding().rvTxnHistory.visibility = View.GONE
        message?.let {
            context?.let { it1 -> AppUtils.showLongToast(it1, it) }
            requireBinding().tvEmptystate1.text = it
        }
        transactionAdapter?.clearListAndUpdate(ArrayList())
    }

    private fun loadTxnHistory() {
        // The loader is hidden in both the history and the error observers, so every call must end
        // in one of them.
        showLoader(requireContext(), "")
        viewmodel.fetchHistory(
            fromDate = apiFromDate,
            toDate = apiToDate,
            offset = pageIndex,
            limit = PAGE_SIZE,
            payload = payload,
            category = PAGE_SIZE,
            mPin = "",

            )
    }
    // -------- API + PAGINATION ----------
    private fun observeTxnHistory() {
        // Observers are tied to the view lifecycle, so they are removed with the view.
        viewmodel.historyLiveData.observe(  viewLifecycleOwner){dto->
            hideLoader()
            val mList = dto.txnRecord
            if (mList != null) {
                // An empty page while appending just marks the end of paging and keeps the rows on
                // screen. An empty first page shows the empty state instead.
                if (mList.isEmpty() && isAppending) {
                    isAppending = false
                } else if (mList.isEmpty()) {
                    requireBinding().clEmptyState.visibility = View.VISIBLE
                    requireBinding().rvTxnHistory.visibility = View.GONE
                } else {
                    requireBinding().clEmptyState.visibility = View.GONE
                    requireBinding().rvTxnHistory.visibility = View.VISIBLE
                }
                // Recorded even when the page is empty, so txnCount becomes 0 and scrolling stops
                // requesting pages.
                txnCount = mList.size

                if (txnCount > 0) {
                    updateTxnHistory(mList)
                }
            }
        }

        viewmodel.errorLiveData.observe(  viewLifecycleOwner) {
            handleTxnHistoryError(it)
        }
    }

    private fun fetchSalesAmount() {


        // The first load calls the view model with no dates. Later searches pass apiFromDate and
        // apiToDate.
        salesAmountviewmodel.fetchSalesAmount()
    }
    private fun observeSalesAmount() {

        salesAmountviewmodel.salesAmountLiveData.observe(
            viewLifecycleOwner
        ) { dto ->
            if (dto != null) {
                // A null response is ignored. The count is turned into text for the string
                // resource.
                updateSalesSummary(
                    dto.amount,
                    dto.count.toString()
                )
            }
        }

        salesAmountviewmodel.errorLiveData.observe(
            viewLifecycleOwner
        ) {
            it.message?.let { message ->
                context?.let {
                    AppUtils.showShortToast(
                        it,
                        message
                    )
                }
            }
        }
    }
    private fun observeDownloadProgress() {
        // The option adapter publishes the selected index through this LiveData, and both download
        // bounds are recomputed from that option.
        downloadViewModel.downloadOptionLiveData.observe(viewLifecycleOwner) {
                selectedIndex ->
            updateStartDateFor(selectedIndex)
            updateEndDateFor(selectedIndex)
        }
    }

    private fun updateSalesSummary(
        amount: String?,
        count: String
    ) {
        // The amount goes into a formatted string resource as given, including null.
        requireBinding().tvCollectionValue.text = getString(
            R.string.total_sales_today_value,
            amount
        )

        requireBinding().tvTotalPaymentsCount.text =
            getString(R.string.total_payments_count, count)
    }

    private fun updateTxnHistory(txnList: ArrayList<TxnReportModel>) {
        for (txn in txnList) {

            // dateTime must be a date and a time separated by a space, because element 1 is read
            // without a size check. A null dateTime leaves both labels null.
            val data: List<String>? = txn.dateTime?.split(" ")

            val strDate: String? = data?.get(0)
            val strTime: String? = data?.get(1)

            val formattedDate: String? = strDate?.let {
                DateUtils.convertDate(
                    it,
                    getString(R.string.settlement_date_input_format),
                    getString(R.string.settlement_date_output_format)
                )
            }

            val newDate = formattedDate?.let { AppUtils.addOrdinalSuffix(it) }
            val newTime = strTime?.let {
                DateUtils.convertDate(
                    it,
                    getString(R.string.settlement_time_input_format),
                    getString(R.string.settlement_time_output_format)
                )
            }
            // The row models are changed in place before they are handed to the adapter. The time
            // goes in group, and the date with its ordinal suffix in groupLabel.
            txn.group = newTime
            txn.groupLabel = newDate
        }
        // Clearing isAppending here lets the next scroll start a new page request.
        if (isAppending) {
            isAppending = false
            transactionAdapter?.appendList(txnList)
        } else {
            transactionAdapter?.clearListAndUpdate(txnList)
        }

    }

    // -------- SCROLL + DIALOGS ----------
    private fun setupScrollLoadMore(
        scrollView: NestedScrollView,
        recyclerView: RecyclerView,
        editText: EditText
    ) {
        // With nested scrolling off, the RecyclerView lays out fully inside the NestedScrollView
        // and scrolls with it, which is why paging watches the outer scroll view.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)

        scrollView.viewTreeObserver?.addOnScrollChangedListener {

            // The first child of the scroll view is cast to ViewGroup, so the scroll content must
            // be wrapped in a layout. The matching child is found once and stored in
            // nestedRecyclerView.
            if (nestedRecyclerView == null) {
                val nestedChild = scrollView.getChildAt(0) as ViewGroup
                for (i in 0 until nestedChild.childCount) {
                    if (nestedChild.getChildAt(i).id == recyclerView.id) {
                        nestedRecyclerView = nestedChild.getChildAt(i) as RecyclerView
                        break
                    }
                }
            }

            val reachedBottom =
                nestedRecyclerView?.let {
                    // Bottom is reached when the list's bottom edge equals the visible height plus
                    // scrollY. For example, a bottom of 3000 with a height of 1800 and scrollY of
                    // 1200 gives 0, so a page loads. At scrollY 1199 the difference is 1 and
                    // nothing loads.
                    it.bottom - (scrollView.height + scrollView.scrollY) == 0
                } == true

            // More pages load only while the search field is blank and the last page was full.
            if (reachedBottom &&
                StringUtils.isBlank(editText.text.toString()) &&
                txnCount >= PAGE_SIZE
            ) {

                pageIndex++
                isAppending = true
                loadTxnHistory()            }
        }
    }

    // -------- HELPER FUNCTIONS ----------
    private fun requireBinding() = binding!!

    override fun onSessionClosed() {
    }

    fun isCommonErrorCode(name: String): Boolean {
        // Matches the code against enum constant names exactly and is case-sensitive.
        return CommonErrorCode.values().any { it.name == name }
    }

    fun isMpinErrorCode(name: String): Boolean {
        return MpinErrorCode.values().any { it.name == name }
    }

    // Dialog Ok Click interface
    override fun okClicked() {
        // Called from the error dialogs opened in this fragment, and closes the screen.
        activity?.onBackPressed()
    }

    private fun observeDownloadViewModels() {

        // A successful download request switches the status row to its waiting state and starts
        // the service with the polling values from the response.
        downloadViewModel.reportLiveData.observe(viewLifecycleOwner) {
            requireBinding().rlDownloadStatus.visibility = View.VISIBLE
            requireBinding().tvExportData.visibility = View.INVISIBLE
            requireBinding().tvDownloadStatus.text = context?.getString(R.string.please_wait_your_file_downloding)
            requireBinding().progressBar.visibility = View.VISIBLE
            requireBinding().ivTick.visibility = View.GONE
            startDownloadService(it.enquireInterval, it.enquireCount, it.referenceNumber)
        }
        downloadViewModel.errorLiveData.observe(viewLifecycleOwner){

            val errorCode = it.code
            // MPIN codes go to handleErrorDialog. Every other error, including one with no code,
            // is shown as an error dialog and a toast.
            if(errorCode !=null && isMpinErrorCode(errorCode)){
                handleErrorDialog(it)

            }
            else {
            AppUtils.showErrorDialog(
                it.message.toString(),
                "reports",
                false
            )
            it.message?.let { message ->
                context?.let { it1 ->
                    AppUtils.showLongToast(
                        it1,
                        message
                    )
                }
            }
        }
        }

    }

    private fun requestDownload(reportMode : String) {
       // The download button passes an empty reportMode. The dates are null if no option has been
       // processed yet.
       downloadViewModel.downloadReport( downloadStartDate, downloadEndDate,reportMode)
    }

    private fun createDownloadDialog() {
        // With no context the dialog stays null and setContentView is skipped, although the layout
        // is still inflated.
        downloadDialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialog) }

        val view =
            layoutInflater.inflate(R.layout.bottom_sheet_download_dialog_ret, null)
        downloadDialog?.setContentView(view)
    }

    private fun setupDownloadDialog(bottomSheetDialog: BottomSheetDialog?) {
        val btnDownload: Button? = bottomSheetDialog?.findViewById(R.id.btn_download)
        val recyclerView: RecyclerView? = bottomSheetDialog?.findViewById(R.id.rv_report_option)
        btnDownload?.setOnClickListener(this)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // The adapter is given downloadViewModel so that selections flow back through
        // downloadOptionLiveData to observeDownloadProgress.
        downloadOptionAdapter = ReportDownloadOptionListAdapter(requireContext(), downloadViewModel)
        recyclerView?.adapter = downloadOptionAdapter

        // This is where reportOptions gets its first value, so it must run in onViewCreated before
        // any download click.
        observeReportOptions()
    }

    fun setReportUri(reportUri: Uri) {
        this.reportUri = reportUri
    }


    fun updateStartDateFor(selectedIndex: Int) {
        // Rule shared with updateEndDateFor: selectedIndex must be a valid index into
        // reportOptions, and a category or value not handled below leaves the start date as today.
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()

        if (reportOptions.isNotEmpty()) {
            when (reportOptions[selectedIndex].category) {
                "month" -> {
                    when (reportOptions[selectedIndex].categoryValue) {
                        1 -> {
                            // One month back on the same day of the month, ending yesterday in
                            // updateEndDateFor.
                            calendar.add(Calendar.MONTH, -1)
                        }

                        3 -> {
                            // The first day of the month three months back. Together with the end
                            // of last month from updateEndDateFor, this covers three whole past
                            // months, without the current one.
                            calendar.set(Calendar.DAY_OF_MONTH, 1)
                            calendar.add(Calendar.MONTH, -3)
                        }

                        6 -> {
                            calendar.set(Calendar.DAY_OF_MONTH, 1)
                            calendar.add(Calendar.MONTH, -6)
                        }
                    }
                }

                "year" -> {
                    when (reportOptions[selectedIndex].categoryValue) {
                        1 -> {
                            calendar.add(Calendar.YEAR, -1)
                        }
                    }
                }

                "financial year" -> {
                    // April 1 of startYear. A blank or non-numeric startYear throws in toInt, and
                    // a null one keeps the current year.
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.MONTH, Calendar.APRIL)
                    reportOptions[selectedIndex].startYear?.toInt()
                        ?.let { calendar.set(Calendar.YEAR, it) }
                }
            }
            downloadStartDate = simpleDateFormat.format(calendar.time)
        }
    }

    fun updateEndDateFor(selectedIndex: Int) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = Calendar.getInstance()

        if (reportOptions.isNotEmpty()) {
            when (reportOptions[selectedIndex].category) {
                "month" -> {
                    when (reportOptions[selectedIndex].categoryValue) {
                        1 -> {
                            // Yesterday, the end of both the one-month and the one-year options.
                            currentDate.add(Calendar.DATE, -1)
                        }

                        3, 6 -> {
                            // Moves to the previous month and then to its last day. For example,
                            // if the current month has 30 days and the previous one has 31, the
                            // end is day 31 of the previous month.
                            currentDate.add(Calendar.MONTH, -1)
                            currentDate.set(
                                Calendar.DAY_OF_MONTH,
                                currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                            )
                        }
                    }
                }

                "year" -> {
                    when (reportOptions[selectedIndex].categoryValue) {
                        1 -> {
                            currentDate.add(Calendar.DATE, -1)
                        }
                    }
                }

                "financial year" -> {
                    // March 31 of endYear. The day and month are set before the year, with the
                    // same toInt rule as startYear.
                    currentDate.set(Calendar.DAY_OF_MONTH, 31)
                    currentDate.set(Calendar.MONTH, Calendar.MARCH)
                    reportOptions[selectedIndex].endYear?.toInt()
                        ?.let { currentDate.set(Calendar.YEAR, it) }
                }
            }
            downloadEndDate = dateFormat.format(currentDate.time)
        }
    }

    private fun observeReportOptions() {
        reportOptions = ArrayList()
        FirebaseRemoteConfig.mReportDownloadOptionLiveData.observe(
            viewLifecycleOwner
        ) {
            // Only the first remote-config entry is used. An empty list from remote config would
            // throw here.
            reportOptions = it[0].downloadOptions
            downloadOptionAdapter?.setItems(reportOptions)

            // Each new set of options makes the first one the default download range.
            updateStartDateFor(0)
            updateEndDateFor(0)
        }
    }

    private fun startDownloadService( enquireInterval: String?, enquireCount: String?, referenceNumber: String?) {
        getContext()?.let {
            // The service receives the polling settings, the report bounds and the receiver that
            // it uses to report the saved file.
            val serviceIntent = Intent(getContext(), DownloadReportService::class.java)
            serviceIntent.putExtra("enquireInterval", enquireInterval)
            serviceIntent.putExtra("enquireCount", enquireCount)
            serviceIntent.putExtra("referenceNumber", referenceNumber)
            serviceIntent.putExtra("mDownloadReportStartDate", downloadStartDate)
            serviceIntent.putExtra("mDownloadReportEndDate", downloadEndDate)
            serviceIntent.putExtra("file_download_receiver", downloadReceiver)
            ContextCompat.startForegroundService(it, serviceIntent)
        }
    }


    // Get Screen and share it

    private fun shareReportImage() {
        // The screenshot is written first, because the URI below points at that cached file.
        saveReportImageToCache()

        val imagePath = File(context?.cacheDir, "txnReport")
        val newFile = File(imagePath, "txnReport.png")
        // The authority is the package name plus .provider, so it must match the FileProvider
        // declared for the app.
        val contentUri =
            context?.let { FileProvider.getUriForFile(it, APBLibApp.isPackage() + ".provider", newFile) }

        if (contentUri != null) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val mimeType = context?.contentResolver?.getType(contentUri)

            shareIntent.setDataAndType(contentUri, mimeType)
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)

            // Gives explicit URI access to resolved apps before the chooser is launched.
            grantSharePermissions(shareIntent, contentUri)
            ActivityUtils.startSecureActivity(requireActivity(), Intent.createChooser(shareIntent,  "Choose an app"))
        }
    }

    private fun saveReportImageToCache() {
        try {
            val bitmap = captureScreenBitmap(requireActivity())

            val directory = File(context?.cacheDir, "txnReport")
            directory.mkdirs()

            val fileOutputStream = FileOutputStream("$directory/txnReport.png")
            // PNG is lossless, so the quality argument of 0 has no effect. Any failure is only
            // logged, and sharing goes ahead with whatever file exists.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream)

            fileOutputStream.close()
        } catch (e: IOException) {
            val methodName = "saveImageCache"
            FirebaseUtil.logException(
                ReportFragment::class.java.simpleName,
                methodName,
                e.toString()
            )
        } catch (e: Exception) {
            val methodName = "saveImageCache"
            FirebaseUtil.logException(
                ReportFragment::class.java.simpleName,
                methodName,
                e.toString()
            )
        }
    }

    private fun captureScreenBitmap(fragmentActivity: FragmentActivity): Bitmap {

        // 1. Get the root view
        val rootView: View = fragmentActivity.window.decorView.rootView

        // 2. Tell Android to temporarily build a cache of the view
        rootView.isDrawingCacheEnabled = true

        // The download/share row is hidden only while the bitmap is copied, so it does not appear
        // in the shared image, and it is shown again straight after.
        requireBinding().clDownloadShare.visibility = View.GONE
        // 3. Create a Bitmap from that root view cache
        val scrrenBitmap = Bitmap.createBitmap(rootView.drawingCache)

        // 4. Stop building the cache
        rootView.isDrawingCacheEnabled = false
        requireBinding().clDownloadShare.visibility = View.VISIBLE
        return scrrenBitmap

    }

    // Grant permissions for each app share report
    private fun grantSharePermissions(shareIntent: Intent, contentUri: Uri) {
        val shareChooser = Intent.createChooser(shareIntent, "Share File")
        // Each package resolved for the chooser intent is granted read and write access to the
        // URI.
        val resInfoList = requireActivity().packageManager.queryIntentActivities(
            shareChooser, PackageManager.MATCH_DEFAULT_ONLY
        )

        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireActivity().grantUriPermission(
                packageName, contentUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }

    // Fragment Life cycle methods

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReportRetBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appContext = requireContext()
        activity?.let { FirebaseUtil.trackScreen(it, "Txn_History_Filter_Screen") }
        init(view)
        // The host must be a CommonFragmentHandlerRetActivity, or this cast throws.
        val handlerActivity = activity as CommonFragmentHandlerRetActivity
        handlerActivity.setToolbarTitle("reports")


        // The view models are scoped to this fragment, so their LiveData outlives the view.
        // Observers are attached with viewLifecycleOwner.
        viewmodel = ViewModelProvider(this).get(TxnReportHistoryViewModel::class.java)
        downloadViewModel = ViewModelProvider(this).get(TxnReportDownloadViewModel::class.java)
        salesAmountviewmodel = ViewModelProvider(this).get(SalesAmountViewModel::class.java)

        initDatePickers()

        observeTxnHistory()
        observeSalesAmount()

        // The initial sales fetch uses the view model's defaults, not the picker dates.
        fetchSalesAmount()

        transactionAdapter = TransactionHistoryAdapter(
            requireContext()
        )
        { transactionRecord: TxnReportModel ->

            FirebaseUtil.logEvent("Click_Report_FrgReport_Item_Row")
            val intent = Intent(context, TxnReportDetailsActivity::class.java)
            intent.putExtra("reportRecord", transactionRecord)
            intent.putExtra("reportRecordDateTime", transactionRecord.dateTime ?: "")

            // Opening a row's details requires appContext, which onViewCreated set earlier.
            if (appContext == null) throw UninitializedPropertyAccessException("mContext")

            ActivityUtils.startSecureActivity(
                requireActivity(),
                intent
            )
        }

        requireBinding().rvTxnHistory.adapter = transactionAdapter

        // Initial Load
        payload = Payload().apply {
            // Every history request carries txnType DR. The amount filter is added to this same
            // object.
            putValue("txnType", "DR")
        }
        // The first page loads only after the observers, the adapter and the payload are all in
        // place.
        loadTxnHistory()
        // Scroll pagination
        setupScrollLoadMore(
            requireBinding().nestedScrollView,
            requireBinding().rvTxnHistory,
            requireBinding().etSearch
        )

        // setupDownloadDialog looks up views inside the dialog, so the dialog must be created
        // first.
        createDownloadDialog()
        setupDownloadDialog(downloadDialog)


        downloadStatusText =
            SpannableString(getString(R.string.your_file_downloaded))
        // Characters 38 to 49 of the downloaded-text resource get an underline and the hyperlink
        // colour. The resource text must be at least 49 characters long, or setSpan throws.
        downloadStatusText.setSpan(
            UnderlineSpan(),
            38,
            49,
            0
        )
        downloadStatusText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.hyperlink
                )
            ),
            38,
            49,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Download observers are attached last, after the options adapter and downloadStatusText
        // exist.
        observeDownloadProgress()
        observeDownloadViewModels()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The filter dialog is cancelled both here and in onPause, so it never stays open after
        // the screen leaves the foreground.
        if (filterDialog != null && filterDialog!!.isShowing) {
            filterDialog!!.cancel()
        }
        // binding is cleared in onDestroy rather than onDestroyView. requireBinding() throws once binding is
        // null.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        if (filterDialog != null && filterDialog!!.isShowing) {
            filterDialog!!.cancel()
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        // Fixed analytics journey and screen names for this fragment.
        return FirebaseJourneyName.HOME_INSURANCE
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SUBSCRIPTION
    }
}
