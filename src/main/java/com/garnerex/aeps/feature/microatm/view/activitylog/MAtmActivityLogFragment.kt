/*
 * Shows a paged micro-ATM activity log that can be filtered by date range, transaction type and
 * status, and lets the user open a receipt for a record and print it. init inflates the binding
 * and calls initViews, which registers both observers, click and scroll listeners and the adapter,
 * then initializeParam loads today's first page. The search button resets paging and goes through
 * handleInput, which checks the dates before requesting page 0. Scrolling to the bottom asks for
 * the next page, which the observer appends to the adapter. Tapping a row fetches its receipt,
 * shows it as an image, and its print button opens the printer screen with that row's request id.
 */
package com.garnerex.aeps.feature.microatm.view.activitylog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentMAtmActivityLogBinding
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpEditText
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_ALL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_ALL_STATUS_PARAM_VALUE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_ALL_TYPE_PARAM_VALUE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_BALANCE_ENQUIRY
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_BALANCE_ENQUIRY_PARAM_VALUE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_CASH_WITHDRAWAL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_CASH_WITHDRAWAL_PARAM_VALUE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_DISPLAY_DATE_FORMAT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_FAILED
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_FAILED_PARAM_VALUE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_PAGE_LIMIT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_PARAM_DATE_FORMAT
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_SUCCESS
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AL_SUCCESS_PARAM_VALUE
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CODE_MATM_SESSION_EXPIRED
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.CODE_MITRA_SESSION_EXPIRED
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.RRN_NUMBER
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.SHARE_ERROR
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TITLE
import com.garnerex.aeps.feature.microatm.others.dialog.ViewReceiptDialog
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.view.adapter.ActivityLogAdapter
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.print.MATMPrinterActivity
import com.garnerex.aeps.feature.microatm.view.print.MAtmPrinterViewModel
import com.garnerex.core.ActivityUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * The fragment is its own click listener, so the date, type and status fields and the search
 * button are all handled in onClick by view id.
 */
class MAtmActivityLogFragment : MAtmBaseFragment(),
    View.OnClickListener {

    /**
     * The formatters are shared by all instances: sdf turns dates into the display strings and
     * parses them back for validation, and requestSDF makes the strings sent as request
     * parameters.
     */
    companion object {
        private val DATE_FORMAT = AL_DISPLAY_DATE_FORMAT
        private val REQUEST_DATE_FORMAT = AL_PARAM_DATE_FORMAT
        private val sdf = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)
        private val requestSDF = SimpleDateFormat(REQUEST_DATE_FORMAT, Locale.ENGLISH)
        /**
         * statusArray and statusParamArray are parallel: the index picked in the list dialog is
         * read from both, so their order must match.
         */
        private val statusArray = arrayOf(AL_ALL, AL_SUCCESS, AL_FAILED)
        private val statusParamArray =
            arrayOf(
                AL_ALL_STATUS_PARAM_VALUE,
                AL_SUCCESS_PARAM_VALUE,
                AL_FAILED_PARAM_VALUE
            )
        /**
         * Parallel to typeParamArray by index, just as statusArray is parallel to
         * statusParamArray.
         */
        private val typeArray = arrayOf(AL_ALL, AL_BALANCE_ENQUIRY, AL_CASH_WITHDRAWAL)
        private val typeParamArray =
            arrayOf(
                AL_ALL_TYPE_PARAM_VALUE,
                AL_BALANCE_ENQUIRY_PARAM_VALUE,
                AL_CASH_WITHDRAWAL_PARAM_VALUE
            )
    }

    /**
     * Assigned in init before initViews runs; reading binding earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentMAtmActivityLogBinding
    private val binding get() = _binding

    /**
     * Both view models are created lazily on first use, which is the observer registration in
     * initViews.
     */
    private val mAtmActivityLogViewModel: MAtmActivityLogViewModel by lazy {
        getFragmentScopeViewModel(MAtmActivityLogViewModel::class.java)
    }

    private val mAtmPrinterViewModel: MAtmPrinterViewModel by lazy {
        getFragmentScopeViewModel(MAtmPrinterViewModel::class.java)
    }

    private lateinit var activityLogAdapter: ActivityLogAdapter

    /**
     * Page index sent with every log request; it starts at 0, the scroll listener increments it,
     * and search resets it.
     */
    private var currentPage = 0
    private var isLastPage = false
    private var isPageLoading = false
    /**
     * Server's total record count for the current filter; the scroll listener keeps fetching only
     * while the adapter holds fewer records than this.
     */
    private var totalNumber = 0
    /**
     * Each date is kept twice: the display string shown in its field and checked by the
     * validators, and the request string sent to the view model.
     */
    private var fromDate = ""
    private var toDate = ""
    private var requestFromDate = ""
    private var requestToDate = ""
    /**
     * The *Value fields are the request parameters; type and status are the matching labels shown
     * in the fields. All four start at the "all" entry.
     */
    private var typeValue = AL_ALL_TYPE_PARAM_VALUE
    private var statusValue = AL_ALL_STATUS_PARAM_VALUE
    private var type = AL_ALL
    private var status = AL_ALL
    /**
     * Request id of the last tapped row, kept so the receipt dialog's print button can pass it to
     * the printer activity.
     */
    private var viewReceiptRequestId = ""

    /**
     * Linear search for the label's index. -1, when the label isn't found, tells
     * setSingleChoiceItems to preselect nothing.
     */
    private fun getCheckedItem(selectedText: String, dataArray: Array<String>): Int {
        for (i in dataArray.indices) {
            if (dataArray[i] == selectedText) {
                return i
            }
        }
        return -1
    }

    /**
     * The date order is checked before the span, so a reversed range gets the wrong-date message
     * rather than the range message. Paging is not reset here; the search branch of onClick does
     * that first.
     */
    private fun handleInput() {
        if (isValidFromAndToDate()) {
            if (isValidDateDiff()) {
                showProgressDialog()
                mAtmActivityLogViewModel.getActivityLogData(
                    requestFromDate,
                    requestToDate,
                    typeValue,
                    statusValue,
                    currentPage,
                    AL_PAGE_LIMIT
                )
            } else {
                showToastMessage(getString(R.string.matm_al_wrong_range_date))
            }
        } else {
            showToastMessage(getString(R.string.matm_al_wrong_selcted_date))
        }
    }

    private fun initViews() {
        observeActivityLogData()
        observePrintReceiptData()
        binding.apply {
            fromInputText.setOnClickListener(this@MAtmActivityLogFragment)
            toInputText.setOnClickListener(this@MAtmActivityLogFragment)
            typeInputText.setOnClickListener(this@MAtmActivityLogFragment)
            statusInputText.setOnClickListener(this@MAtmActivityLogFragment)
            searchButton.setOnClickListener(this@MAtmActivityLogFragment)
            // loads the next page once the list is scrolled to its bottom
            activityLogScrollView.viewTreeObserver.addOnScrollChangedListener {
                // This is true only when the last child's bottom exactly meets the viewport's
                // bottom edge, e.g. child bottom 2000 px, height 800 px, scrollY 1200 px gives 0.
                if (activityLogScrollView.getChildAt(
                        activityLogScrollView.childCount - 1
                    ).bottom - (activityLogScrollView.height + activityLogScrollView.scrollY) == 0
                ) {
                    // For example, with totalNumber 25 and 10 records loaded, the next page is
                    // requested; once 25 are loaded, no further request is made.
                    if (activityLogAdapter.getListSize() < totalNumber) {
                        currentPage++
                        showProgressDialog()
                        // The next page is requested after a one-second delay on the current
                        // thread's looper, which must exist for the !! to pass.
                        Handler(Looper.myLooper()!!).postDelayed({
                            mAtmActivityLogViewModel.getActivityLogData(
                                requestFromDate,
                                requestToDate,
                                typeValue,
                                statusValue,
                                currentPage,
                                AL_PAGE_LIMIT
                            )
                        }, 1000)
                    }
                }
            }

            // A row tap stores the request id and asks for the receipt. The result arrives in
            // observePrintReceiptData, which closes the progress dialog.
            activityLogAdapter = ActivityLogAdapter { data ->
                showProgressDialog()
                viewReceiptRequestId = data.requestId
                mAtmPrinterViewModel.getPrintReceiptData(viewReceiptRequestId)
            }
            activityLogRecycler.adapter = activityLogAdapter
        }
        // This runs last because it writes to the bound fields and its first result is appended to
        // the adapter, which must already be set.
        initializeParam()
    }

    /**
     * Sets both dates to today in both formats, shows the default type and status labels, and
     * requests the current page, which is 0 on first load.
     */
    private fun initializeParam() {
        val todayCalendar = Calendar.getInstance()
        fromDate = sdf.format(todayCalendar.time)
        requestFromDate = requestSDF.format(todayCalendar.time)
        toDate = sdf.format(todayCalendar.time)
        requestToDate = requestSDF.format(todayCalendar.time)
        binding.fromInputText.setText(fromDate)
        binding.toInputText.setText(toDate)
        binding.typeInputText.setText(type)
        binding.statusInputText.setText(status)
        showProgressDialog()
        mAtmActivityLogViewModel.getActivityLogData(
            requestFromDate,
            requestToDate,
            typeValue,
            statusValue,
            currentPage,
            AL_PAGE_LIMIT
        )
    }

    // the selected range may span at most two days
    private fun isValidDateDiff(): Boolean {
        // The gap is in whole days by integer division, and abs makes the order irrelevant. For
        // example, 3 days apart gives 259200000 / 86400000 = 3, which is rejected, while 2 days
        // passes. An empty or unparsable date leaves the result false.
        var isValid = false
        if ((fromDate != "") && (toDate != "")) {
            try {
                val firstDate = sdf.parse(fromDate)!!
                val secondDate = sdf.parse(toDate)!!
                val diff = abs(secondDate.time - firstDate.time)
                val date = (diff / (1000 * 60 * 60 * 24))
                isValid = date <= 2
            } catch (e: Exception) {
            }
        }
        return isValid
    }

    /**
     * Identical strings are accepted without parsing. Otherwise the to date must be strictly after
     * the from date. An empty or unparsable date gives false.
     */
    private fun isValidFromAndToDate(): Boolean {
        var isValid = false
        if ((fromDate != "") && (toDate != "")) {
            isValid = if (fromDate == toDate) {
                true
            } else {
                try {
                    val firstDate = sdf.parse(fromDate)!!
                    val secondDate = sdf.parse(toDate)!!
                    secondDate.after(firstDate)
                } catch (e: Exception) {
                    false
                }
            }
        }
        return isValid
    }

    /**
     * On success it stores the total count and appends the returned records. Because addList
     * appends, a new search must clear the list first. The two session-expiry codes go to re-login
     * or two-factor, and any other error shows the server's message.
     */
    private fun observeActivityLogData() {
        mAtmActivityLogViewModel.responseActivityLogData.observe(
            viewLifecycleOwner
        ) { resultData ->
            when (resultData) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    resultData.data?.data?.let {
                        totalNumber = it.totalCountOfRecords
                    }
                    resultData.data?.data?.recordList?.let {
                        activityLogAdapter.addList(it)
                    }
                }
                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    when {
                        resultData.code == CODE_MITRA_SESSION_EXPIRED -> {
                            cancelProgressDialog()
                            navigateToMitraLogin()
                        }
                        resultData.code == CODE_MATM_SESSION_EXPIRED -> {
                            cancelProgressDialog()
                            openTwoFactor()
                        }
                        else -> {
                            showToastMessage(resultData.message)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun observePrintReceiptData() {
        // This observer is tied to viewLifecycleOwner, like the activity-log observer.
        mAtmPrinterViewModel.responsePrintReceipt.observe(viewLifecycleOwner) { resultData ->
            when (resultData) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    val data = resultData.data
                    // The dialog opens only when receipt bytes are present; a success without them
                    // just closes the progress dialog with no message.
                    data?.data?.receiptBytes?.let {
                        prepareImage(it)
                        return@observe
                    }
                }
                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    // Apart from the two session-expiry codes, every error shows the same
                    // receipt-not-generated text rather than the server message.
                    if (resultData.code == CODE_MITRA_SESSION_EXPIRED) {
                        navigateToMitraLogin()
                        return@observe
                    } else if (resultData.code == CODE_MATM_SESSION_EXPIRED) {
                        openTwoFactor()
                        return@observe
                    }
                    showToastMessage(getString(R.string.receipt_not_generated))
                }
                else -> Unit
            }
        }
    }

    /**
     * The fromInput flag selects which pair of date fields is updated, and the edit text argument
     * is written whichever field it is. The picker opens on today and can't go past now because of
     * maxDate. Picking a date only stores it; nothing is fetched until search is pressed.
     */
    private fun openDatePickerDialog(fromInputText: TondoCorpEditText, fromInput: Boolean) {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(requireActivity(), R.style.DialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                c.set(Calendar.YEAR, year)
                c.set(Calendar.MONTH, monthOfYear)
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                if (fromInput) {
                    fromDate = sdf.format(c.time)
                    requestFromDate = requestSDF.format(c.time)
                    fromInputText.setText(fromDate)
                } else {
                    toDate = sdf.format(c.time)
                    requestToDate = requestSDF.format(c.time)
                    fromInputText.setText(toDate)
                }
            }, year, month, day
        )
        dpd.datePicker.maxDate = Date().time
        dpd.show()
    }

    /**
     * A type argument of true means status, and the picked index then goes to statusParamArray;
     * otherwise it goes to typeParamArray. The parameter shadows the type field, so the field is
     * written as this.type.
     */
    private fun openListPickerDialog(
        typeInputText: TondoCorpEditText,
        title: String,
        selectedItem: String,
        dataArray: Array<String>,
        type: Boolean
    ) {
        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setSingleChoiceItems(
                dataArray, getCheckedItem(
                    selectedItem,
                    dataArray
                )
            ) { dialog, _ ->
                dialog.dismiss()
                // The position comes from the dialog's list view, and the guard skips the update
                // when nothing is checked (-1).
                val selectedPosition =
                    (dialog as AlertDialog).listView.checkedItemPosition
                if (selectedPosition >= 0) {
                    if (type) {
                        status = dataArray[selectedPosition]
                        statusValue = statusParamArray[selectedPosition]
                        typeInputText.setText(status)
                    } else {
                        this.type = dataArray[selectedPosition]
                        typeValue = typeParamArray[selectedPosition]
                        typeInputText.setText(this.type)
                    }
                }
            }
            .show()
    }

    /**
     * Decodes the Base64 receipt into a bitmap and shows it in ViewReceiptDialog. Invalid Base64
     * makes Base64.decode throw IllegalArgumentException, which is caught and logged, so no dialog
     * appears.
     */
    private fun prepareImage(image: String) {
        try {
            val decodedString = Base64.decode(image, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            val context = requireContext()
            ViewReceiptDialog.showDialog(
                context,
                decodedByte,
                object : ViewReceiptDialog.ViewReceiptPrintClickListener {
                    // Opens the printer activity with the stored request id and the service title
                    // as extras.
                    override fun onPrintClick() {
                        val intent = Intent(requireActivity(), MATMPrinterActivity::class.java)
                        intent.putExtra(RRN_NUMBER, viewReceiptRequestId)
                        intent.putExtra(TITLE, getString(R.string.micro_atm_service))
                        ActivityUtils.startSecureActivity(requireActivity(), intent)
                    }
                })
        } catch (e: Exception) {
            MAtmLogger.e(this.TAG, SHARE_ERROR, e)
        }
    }


    /**
     * The binding is inflated before initViews because initViews and initializeParam both use it.
     */
    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMAtmActivityLogBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.ACTIVITY_LOG

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM


    override fun deviceState(value: PosDeviceState) {

    }

    override fun canGoBack(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toInputText -> {
                openDatePickerDialog(binding.toInputText, false)
            }
            R.id.fromInputText -> {
                openDatePickerDialog(binding.fromInputText, true)
            }
            R.id.typeInputText -> {
                openListPickerDialog(
                    binding.typeInputText,
                    getString(R.string.select_type),
                    type, typeArray,
                    false
                )
            }
            R.id.statusInputText -> {
                openListPickerDialog(
                    binding.statusInputText,
                    getString(R.string.select_status),
                    status, statusArray,
                    true
                )
            }
            // Search clears the total, the page and the list before validating, so if the dates
            // are rejected the list stays empty until a valid search.
            R.id.searchButton -> {
                totalNumber = 0
                currentPage = 0
                activityLogAdapter.clearList()
                handleInput()
            }
        }
    }
}
