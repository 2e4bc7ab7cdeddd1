/*
 * Shows a merchant's settlement summary for one of four periods chosen by an integer mode
 * argument: today, yesterday, month to date, or a date range the user picks. onCreate reads the
 * mode and attaches observers to three view models before onViewCreated runs init, which sizes the
 * header, toggles sections and requests the summary. Each summary response then shows or hides one
 * container per amount. In mode 0 the fragment also fetches the last settlement's details and
 * offers a settle-now button whose confirmation calls the balance view model; it also times the
 * page load with a performance trace that stops once both initial responses have arrived. In the
 * custom range, from-date and to-date stay within 30 days of each other, because a pick that
 * breaks that rule moves the opposite date.
 */
package com.beldeLor.settlement.summary.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseRemoteConfig
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentSettlementRetBinding
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.beldeLor.CommonFragmentHandlerRetActivity
import com.beldeLor.analytics.FirebaseUtil
import com.beldeLor.models.ErrorDto
import com.beldeLor.report.ui.ReportFragment
import com.beldeLor.settlement.summary.model.LastSettlementDetailsDto
import com.beldeLor.settlement.summary.viewmodel.LastSettlementDetailViewModel
import com.beldeLor.settlement.summary.viewmodel.SettleMerchantBalanceViewModel
import com.beldeLor.settlement.summary.viewmodel.SettlementSummaryViewModel
import com.beldeLor.utils.AppUtils
import com.beldeLor.utils.CommonErrorCode
import com.beldeLor.utils.DialogUtils
import com.beldeLor.utils.TooltipWindow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * Registered as the click listener for every tappable view in onViewCreated, and onClick
 * dispatches by view id.
 */
class SettlementFragment : FragmentAPBBase(), View.OnClickListener {

    private lateinit var summaryViewModel: SettlementSummaryViewModel
    private lateinit var balanceViewModel: SettleMerchantBalanceViewModel
    private lateinit var lastDetailViewModel: LastSettlementDetailViewModel

    private var tooltipWindow: TooltipWindow? = null
    private lateinit var holdBalanceTooltip: String

    /**
     * Range bounds in yyyy-MM-dd form, as sent to the summary request. Only setupDates and its
     * picker callbacks set them, so they stay null outside mode 3.
     */
    private var apiFromDate: String? = null
    private var apiToDate: String? = null

    /**
     * Built in setupDates, which runs only in mode 3. The safe calls in onClick make taps do
     * nothing while these are null.
     */
    private var fromDatePicker: DatePickerDialog? = null
    private var toDatePicker: DatePickerDialog? = null

    private lateinit var displayFormat: SimpleDateFormat
    private lateinit var apiFormat: SimpleDateFormat
    /**
     * Date objects behind the displayed range, compared by getDaysDifference whenever either
     * picker changes.
     */
    private var fromDate: Date? = null
    private var toDate: Date? = null
    /**
     * Copied from each summary response and quoted in the settle confirmation prompt.
     */
    private var currentBalance: String? = null

    /**
     * Following the branches in init: 0 is today, 1 yesterday, 2 month to date and 3 custom range.
     * It stays null when the fragment has no arguments, and then init matches no branch.
     */
    private var mode: Int? = null

    private var binding: FragmentSettlementRetBinding? = null
    /**
     * Throws once onDestroyView has cleared binding, so it may only be used while the view exists.
     */
    private val requireBinding get() = binding!!

    private lateinit var trace: Trace
    /**
     * In mode 0 it counts down once per initial response, and the trace thread waits on it.
     */
    private var latch: CountDownLatch? = null

    /**
     * Shared by newInstance, which writes the mode under this key, and onCreate, which reads it
     * back.
     */
    private val settlementTimeKey = "settlementTime"

    /**
     * Remote config value whose observer fills in the settlement time note.
     */
    private val settlementTimeData = FirebaseRemoteConfig.mSettlementTimeLiveData

    companion object {
        /**
         * Stores which in the arguments under the settlement time key, and onCreate reads it back
         * as mode. Pass 0 to 3 to select one of the layouts in init.
         */
        fun newInstance(which: Int): SettlementFragment {
            val currentSettlement = SettlementFragment()
            val bundle = Bundle()
            bundle.putInt(currentSettlement.getTimeKey(), which)
            currentSettlement.arguments = bundle
            return currentSettlement
        }
    }


/*-------------------------------------------------------------------------------------------
│                                        SETUP CONTACT TEXT
└------------------------------------------------------------------------------------------*/
    private fun setupContactText(notesFourth: TextView) {

        // Appends the phone number, a separator, then the email. Each span range is computed from
        // the builder's length at that moment, so the append and setSpan calls must keep this
        // order.
        val spannable = SpannableStringBuilder("")

        // Phone click
        spannable.append(getString(R.string.mer_care_contact_no))
        // This span covers index 0 up to the phone text's length, because the builder holds only
        // the phone number at this point.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppUtils.dialPhone(
                        getString(R.string.mer_care_contact_no),
                        requireActivity()
                    )
                }
            },
            0,
            spannable.length,
            0
        )

        spannable.append(" / ")
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            spannable.length - getString(R.string.mer_care_contact_no).length,
            spannable.length,
            0
        )

        // Email click
        spannable.append(getString(R.string.merchantcare_email))
        // The start is the current length minus the email's length, which is exactly where the
        // email was just appended.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppUtils.sendEmail(
                        getString(R.string.merchantcare_email)
                    )
                }
            },
            spannable.length - getString(R.string.merchantcare_email).length,
            spannable.length,
            0
        )
        // Set clickable
        notesFourth.movementMethod = LinkMovementMethod.getInstance()
        // Setting LinkMovementMethod on the line above is what lets the ClickableSpans receive
        // taps; without it the text shows but does nothing when tapped.
        notesFourth.setText(spannable, TextView.BufferType.SPANNABLE)
    }


/*-------------------------------------------------------------------------------------------
│                                      ON CLICKS
└------------------------------------------------------------------------------------------*/
    override fun onClick(view: View?) {
        // Unknown ids fall through with no action, and because view is nullable, a null view also
        // matches nothing.
        when (view?.id) {
            R.id.rl_from_date -> {
                FirebaseUtil.logEvent("Click_Stlmnt_FrgStlmnt_FrmDate_Btn")
                // The picker is null until setupDates has run in mode 3, so in other modes this
                // tap is ignored.
                fromDatePicker?.show()
            }

            R.id.rl_to_date -> {
                FirebaseUtil.logEvent("Click_Stlmnt_FrgStlmnt_ToDate_Btn")
                toDatePicker?.show()
            }

            R.id.btn_search -> {
                FirebaseUtil.logEvent("Click_Stlmnt_FrgStlmnt_Search_Btn")
                activity?.let { showLoader(it, "") }
                // Uses whatever range the pickers last set. The !! in loadSummary requires both
                // dates to be non-null, which only setupDates guarantees.
                loadSummary(apiFromDate, apiToDate)
            }

            R.id.tvInfo -> {
                FirebaseUtil.logEvent("Click_S_box_FrgEnterIMEI_i_Img")
                showHoldBalanceTooltip()
            }

            // Shows a yes/no prompt quoting the balance from the latest summary. Only Yes
            // continues, to onSettleConfirmed, which requests the settlement.
            R.id.btn_get -> {
                FirebaseUtil.logEvent("C_HOME_BOTTOM_NAV_SETTLEMENT_SETTLE")
                context?.let { ctx ->
                    DialogUtils.showTwoButtonDialog(
                        msg = "Do you want to settle Rs $currentBalance ?",
                        btnTitle1 = "Yes",
                        ctx,
                        listener1 = { _, _ -> onSettleConfirmed() },
                        btnTitle2 = "No",
                        listener2 = { dialog, _ -> cancelDialog(dialog) }
                    )
                    FirebaseUtil.logEvent("Click_FrgStlmnt_No_DialogStlmntBtn")
                }
            }

            R.id.btnSettlementHistory -> {
                FirebaseUtil.logEvent("Click_Stlmnt_FrgStlmnt_Report_Btn")
                // Arguments for the report screen, passed through as they stand. The cast below
                // requires the host to be CommonFragmentHandlerRetActivity and throws
                // ClassCastException otherwise.
                val bundle = Bundle()
                bundle.putInt("whichAdapter", 3)
                bundle.putString("bundleKey", "reports")
                (activity as CommonFragmentHandlerRetActivity).loadFragment(
                    ReportFragment(),
                    bundle,
                    ::ReportFragment.javaClass.simpleName
                )
            }
        }

    }

/*-------------------------------------------------------------------------------------------
│                                         ON CREATE
└------------------------------------------------------------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so arguments without the key give mode 0.
        // Without any arguments, mode stays null.
        arguments?.let { bundle ->
            mode = bundle.getInt(settlementTimeKey)
        }

        // ViewModels
        summaryViewModel = ViewModelProvider(this)[SettlementSummaryViewModel::class.java]
        balanceViewModel = ViewModelProvider(this)[SettleMerchantBalanceViewModel::class.java]
        lastDetailViewModel = ViewModelProvider(this)[LastSettlementDetailViewModel::class.java]

        // The observers are attached before onViewCreated calls init, which sends the first
        // summary request, so the first response already has a listener. They use the fragment as
        // lifecycle owner and so outlive any single view.
        observeSummary()
        observeBalanceViewModel()
        // Only the today layout fetches last-settlement details and times the page. The count of 2
        // matches the two expected countdowns: one from the summary observers and one from the
        // details observers.
        if (mode==0) {

            startTrace(2,"SETTLEMENT_PAGE_LOADING")

            lastDetailViewModel.fetchDetails()
            observeLastDetails()
        }
    }

/*-------------------------------------------------------------------------------------------
│                                       ON CREATE VIEW
└------------------------------------------------------------------------------------------*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettlementRetBinding.inflate(inflater, container, false)
        val view = requireBinding.root
        FirebaseUtil.logEvent("View_Stlmnt_FrgStlmnt")
        holdBalanceTooltip = resources.getString(R.string.hold_balance_tooltip)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held. requireBinding throws
        // from now until onCreateView inflates again.
        binding = null
    }


/*-------------------------------------------------------------------------------------------
│                                     ON VIEW CREATED
└------------------------------------------------------------------------------------------*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.rlFromDate.setOnClickListener(this)
        requireBinding.rlToDate.setOnClickListener(this)
        requireBinding.btnSearch.setOnClickListener(this)
        requireBinding.btnGet.setOnClickListener(this)
        requireBinding.tvInfo.setOnClickListener(this)

        requireBinding.btnSettlementHistory.setOnClickListener(this)

        // Runs after the click listeners are set. In mode 3 it also builds the pickers that the
        // date taps show.
        init()
        setupContactText(requireBinding.notesFourth)
        // The observer is attached before the remote config load below, so the value that load
        // publishes reaches the notes text.
        observeSettlementTime()


        FirebaseRemoteConfig.loadRemoteConfigDataSettlement(FirebaseRemoteConfig.SETTLEMENT_TIME)
    }

/*-------------------------------------------------------------------------------------------
│                                      INIT FUNCTIONS
└------------------------------------------------------------------------------------------*/
    private fun init() {

        // Each branch sets the header heights, the summary label and section visibility, then
        // requests the summary for its range. Mode 3 uses taller backgrounds to fit the date row.
        when (mode) {

            0 -> {
                // Today
                requireBinding.blueBg.layoutParams.height = dpToPx(80f)
                requireBinding.pinkBg.layoutParams.height = dpToPx(200f)
                requireBinding.tvSummaryText.text = "today's"
                requireBinding.clNotes.isVisible = true
                requireBinding.clDate.isVisible = false
                // Passing the same date as both bounds requests a single day's summary.
                loadSummary(AppUtils.getTodayDate(), AppUtils.getTodayDate())
            }

            1 -> {
                // Yesterdays
                requireBinding.blueBg.layoutParams.height = dpToPx(80f)
                requireBinding.pinkBg.layoutParams.height = dpToPx(200f)
                requireBinding.tvSummaryText.text = "yesterday's"
                requireBinding.btnGet.isVisible = false
                requireBinding.clNotes.isVisible = false
                requireBinding.clDate.isVisible = false

                loadSummary(AppUtils.getYesterdayDate(), AppUtils.getYesterdayDate())
            }

            2 -> {
                // Monthly
                requireBinding.blueBg.layoutParams.height = dpToPx(80f)
                requireBinding.pinkBg.layoutParams.height = dpToPx(200f)
                requireBinding.tvSummaryText.text = "monthly"
                requireBinding.btnGet.isVisible = false
                requireBinding.clNotes.isVisible = false
                requireBinding.clDate.isVisible = false

                // The range runs from the first of the month to today.
                loadSummary(AppUtils.getFirstOfMonthDate(), AppUtils.getTodayDate())
            }

            3 -> {
                // Date range
                requireBinding.blueBg.layoutParams.height = dpToPx(150f)
                requireBinding.pinkBg.layoutParams.height = dpToPx(280f)
                requireBinding.btnGet.isVisible = false
                requireBinding.clNotes.isVisible = false
                // Must run before loadSummary below, because it sets apiFromDate and apiToDate,
                // which loadSummary dereferences with !!.
                setupDates()
                requireBinding.tvSummaryText.text = "settlement"
                requireBinding.clDate.isVisible = true
                loadSummary(apiFromDate, apiToDate)
            }
        }
    }

    /**
     * applyDimension multiplies by the display density, so 80 dp at density 2.0 gives 160 px;
     * toInt drops any fraction.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    /**
     * Sets the initial range to five days ago through today and builds both pickers. Each picker
     * is limited to dates from the start value given by AppUtils.getThreeMonthsAgoStartMillis up
     * to now.
     */
    private fun setupDates() {

        // Colours the first four characters pink and bolds the rest. The span indices assume the
        // formatted text has at least four characters, and dd MMM output does.
        fun setFromDate(date: Date, inFormat: SimpleDateFormat) {
            val formattedDate = inFormat.format(date)

            val spannable = SpannableString(formattedDate)
            val color = activity?.let {
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.pink
                    )
                )
            }
            spannable.setSpan(color, 0, 4, 0)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 4, formattedDate.length, 0)
            requireBinding.fromDateValue.text = spannable
        }

        // Same styling as setFromDate, except the pink span covers only the first two characters.
        fun setToDate(date: Date, inFormat: SimpleDateFormat) {
            val formattedDate = inFormat.format(date)

            val spannable = SpannableString(formattedDate)
            val color = activity?.let {
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.pink
                    )
                )
            }
            spannable.setSpan(color, 0, 2, 0)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 2, formattedDate.length, 0)
            requireBinding.toDateValue.text = spannable
        }
        // Returns whole days from startDate to endDate, negative when endDate is earlier. Integer
        // division truncates toward zero, so 36 hours counts as 1 and minus 36 hours as -1.
        // Returns 0 when either date is null.
        fun getDaysDifference(startDate: Date?, endDate: Date?): Int {
            if (startDate == null || endDate == null) return 0
            val diffInMillis = endDate.time - startDate.time
            val days = diffInMillis / (1000 * 60 * 60 * 24) // milliseconds to days
            return days.toInt()
        }
        val currentDate = Calendar.getInstance()
        // Locale.ENGLISH keeps month names and digits fixed whatever the device locale is, so the
        // API strings keep one form.
        apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        displayFormat = SimpleDateFormat("dd MMM", Locale.ENGLISH)

        // To Date

        apiToDate = apiFormat.format(Date())
        // toDate starts as the current moment, including the time of day.
        val today = Date()
        setToDate(today, displayFormat)
        toDate = today

        // This is null when the fragment has no activity, and the !! lines below then throw, so
        // this setup needs an attached activity.
        toDatePicker = activity?.let {
            DatePickerDialog(
                it, R.style.datepicker, { _, year, month, day ->
                    val selected = AppUtils.getDateAt(year, month, day)
                    toDate = selected

                    setToDate(selected, displayFormat)
                    apiToDate = apiFormat.format(selected)
                    // calculate difference
                    val diff = getDaysDifference(fromDate, toDate)

                    // adjust fromDate if needed
                    if (diff < -30 || diff > 30 || (diff < 0 && diff > -30)) {
                        // Reached when the new to-date is before fromDate (any negative diff
                        // except exactly -30) or more than 30 days after it. fromDate then moves
                        // to 30 days before the picked day; for example, a diff of 46 pulls
                        // fromDate forward so the diff becomes 30.
                        val calendar =
                            AppUtils.getCalendarOffset(year, month, day, Calendar.DATE, -30)
                        val prevDate = calendar.time
                        fromDate = prevDate

                        // Keeps the label, the API string and the from picker in step with the
                        // moved fromDate.
                        setFromDate(prevDate, displayFormat)
                        apiFromDate = apiFormat.format(prevDate)

                        // update fromDatePicker UI too
                        fromDatePicker?.updateDate(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DATE)
                        )
                    }
                },
                currentDate[Calendar.YEAR],
                currentDate[Calendar.MONTH],
                currentDate[Calendar.DATE]
            )
        }

        toDatePicker!!.datePicker.maxDate = Date().time
        toDatePicker!!.datePicker.minDate = AppUtils.getThreeMonthsAgoStartMillis()

        // From Picker
        currentDate.add(Calendar.DATE, -5)

        // currentDate was moved back five days only after toDatePicker read its fields, so the to
        // picker opens on today and the from picker on five days ago.
        val newDate = currentDate.time
        fromDate = newDate
        apiFromDate = apiFormat.format(newDate)
        setFromDate(newDate, displayFormat)

        fromDatePicker = activity?.let {
            DatePickerDialog(
                it, R.style.datepicker, { _, year, month, day ->
                    val selected = AppUtils.getDateAt(year, month, day)
                    fromDate = selected

                    setFromDate(selected, displayFormat)
                    apiFromDate = apiFormat.format(selected)

                    // calculate difference
                    val diff = getDaysDifference(fromDate, toDate)
                    // The same rule, mirrored: when the picked from-date is after toDate, or more
                    // than 30 days before it, toDate moves to 30 days after the pick, capped at
                    // now. For example, a pick 40 days ago gives a to-date 10 days ago, while a
                    // pick 10 days ago would reach into the future and so gives now.
                    if (diff > 30 || diff < -30 || (diff < 0 && diff > -30)) {
                        val calendar =
                            AppUtils.getCalendarOffset(year, month, day, Calendar.DATE, 30)
                        var nextDate = calendar.time
                        if (nextDate > Date()) {
                            nextDate = Date()
                        }
                        toDate = nextDate
                        setToDate(nextDate, displayFormat)
                        apiToDate = apiFormat.format(nextDate)

                        // update toDatePicker UI too
                        toDatePicker!!.updateDate(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DATE)
                        )
                    }
                },
                currentDate[Calendar.YEAR],
                currentDate[Calendar.MONTH],
                currentDate[Calendar.DATE]
            )
        }

        fromDatePicker!!.datePicker.maxDate = Date().time
        fromDatePicker!!.datePicker.minDate = AppUtils.getThreeMonthsAgoStartMillis()
    }


/*-------------------------------------------------------------------------------------------
│                                     UI FUNCTIONS
└------------------------------------------------------------------------------------------*/
    fun startTrace(numberOfLatches: Int, traceName: String) {
        // One count per expected response. The new latch replaces any previous one.
        latch = CountDownLatch(numberOfLatches)

        trace = Firebase.performance.newTrace(traceName)
        if (::trace.isInitialized) {
            trace.start()

            // The wait runs on its own thread so the main thread, which delivers the LiveData
            // callbacks that count down the latch, is not blocked.
            Thread {
                awaitAndStopTrace()
            }.start()
        }
    }

    /**
     * Blocks until the latch reaches zero, then stops the trace. If the wait is interrupted, it
     * logs the interruption, and finally still stops the trace.
     */
    private fun awaitAndStopTrace() {
        try {
            latch?.await()
        } catch (ie: InterruptedException) {
            FirebaseUtil.logException(
                javaClass.simpleName,
                getString(R.string.error_inittrace),
                ie.toString()
            )
        } finally {
            trace.stop()
        }
    }

    private fun showHoldBalanceTooltip() {
        // The tooltip is created on the first tap once a context exists, then reused, so each
        // later tap toggles between showing it anchored to tvInfo and dismissing it.
        if (tooltipWindow == null) {
            context?.let {
                tooltipWindow =
                    TooltipWindow(it, 4, resources.getString(R.string.hold_balance_tooltip))
            }
        }
        tooltipWindow?.let { tooltip ->
            if (tooltip.isShowing() == true) tooltip.dismiss() else tooltip.show(
                requireBinding.tvInfo,
                6,
                true
            )
        }
    }

    // Shows the configured settlement time in the notes section
    private fun observeSettlementTime() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. The text is the
        // your_available string, a space, the time and a full stop.
        settlementTimeData.observe(viewLifecycleOwner) { time ->
            requireBinding.notesSecond.text =
                getString(R.string.your_available) + " " + time + "."
        }
    }

/*-------------------------------------------------------------------------------------------
│                                    SUMMARY API VM
└------------------------------------------------------------------------------------------*/
    private fun loadSummary(fromDate: String?, toDate: String?) {
        // Shows the loader that the success and error observers hide. Both dates must be non-null,
        // or !! throws before the request is made.
        activity?.let { showLoader(it, "") }
        summaryViewModel.fetchSummary(fromDate!!, toDate!!)
    }

    private fun observeSummary() {

        // Each amount field drives its own container: a present value shows the container with the
        // amount_with_rupees format, and an absent or empty value hides it.
        summaryViewModel.getSuccessLiveData().observe(this) { response ->

            if (mode==0) {
                // Counts down only in mode 0, where startTrace created the latch. Later responses,
                // such as the reload after settling, count down a latch already at zero, which
                // CountDownLatch ignores.
                latch?.countDown()
            }

            hideLoader()


            // Checked only for null, so an empty totalSales still shows its container.
            if (response.totalSales != null) {
                requireBinding.clPayCollect.isVisible = true
                requireBinding.paymentsCollectedValue.text =
                    resources.getString(R.string.amount_with_rupees, response.totalSales)
            } else {
                requireBinding.clPayCollect.isVisible = false
            }

            // yesterdaysSettlementAmt takes precedence and gets the settled today label.
            // totalSettlement is used only when that value is null or empty, and with neither
            // value the container is hidden.
            if (response.yesterdaysSettlementAmt.isNullOrEmpty().not()) {
                requireBinding.clAmountSettled.isVisible = true
                requireBinding.labelTransfer.text = resources.getString(R.string.settled_today)
                requireBinding.transferBankValue.text =
                    resources.getString(R.string.amount_with_rupees, response.yesterdaysSettlementAmt)
            } else if (response.totalSettlement != null) {
                requireBinding.clAmountSettled.isVisible = true
                requireBinding.labelTransfer.text = resources.getString(R.string.settled)
                requireBinding.transferBankValue.text =
                    resources.getString(R.string.amount_with_rupees, response.totalSettlement)
            }
            else {
                requireBinding.clAmountSettled.isVisible = false
            }


            if (response.currentBalance.isNullOrEmpty().not()) {
                requireBinding.clPaymentDetail.isVisible = true
                requireBinding.amountTransferValue.text =
                    resources.getString(R.string.amount_with_rupees, response.currentBalance)
            } else {
                requireBinding.clPaymentDetail.isVisible = false
            }

            if (response.holdAmt.isNullOrEmpty().not()) {
                requireBinding.clHoldAmount.isVisible = true
                requireBinding.holdBalanceValue.text =
                    resources.getString(R.string.amount_with_rupees, response.holdAmt)
            } else {
                requireBinding.clHoldAmount.isVisible = false
            }

            if(response.amountInProgress.isNullOrEmpty().not()){
                requireBinding.clSttelmentInprogress.isVisible = true
                requireBinding.tvAmountInprogress.text =
                    resources.getString(R.string.amount_with_rupees, response.amountInProgress)
            }
            else{
                requireBinding.clSttelmentInprogress.isVisible = false
            }
            // hasSoundBox decides whether the section shows. Inside it, each value updates its
            // text only when non-null, so a null value leaves the previous text in place.
            if (response.hasSoundBox) {

                requireBinding.clSoundBox.isVisible = true

                // monthly deducted
                response.soundBoxRentalDeducted?.let {
                    requireBinding.soundBoxMonthlyValue.text =
                        resources.getString(R.string.amount_with_rupees, it)
                }

                // due amount
                response.soundBoxRentalDue?.let {
                    requireBinding.soundBoxRentalDueValue.apply {
                        // set color conditionally
                        if (!it.isNullOrEmpty() && it.toDouble() > 0.0) {
                            setTextColor(Color.RED)
                        }

                        text = resources.getString(R.string.amount_with_rupees, it)
                    }
                }
            } else {
                requireBinding.clSoundBox.isVisible = false
            }

            // A non-empty message in a successful response is shown inline rather than as a toast.
            if (response.message.isNullOrEmpty().not()) {
                requireBinding.tvErrorMsg.isVisible = true
                requireBinding.tvErrorMsg.text = response.message
            } else {
                requireBinding.tvErrorMsg.isVisible = false
            }

            // Stored so the settle prompt quotes the latest balance.
            currentBalance = response.currentBalance

            // The settle button is managed only in mode 0, since the other modes hide it in init.
            // The == true checks treat null as false, so a missing flag hides or disables the
            // button.
            if (mode==0) {
                response.settlementText?.let { requireBinding.btnGet.text = it }
                if (response.showSettleNow == true) {
                    requireBinding.btnGet.isVisible = true
                    if (response.settlementAllowed == true) {
                        requireBinding.btnGet.isEnabled = true
                        requireBinding.btnGet.setTextColor(resources.getColor(R.color.Black))
                    } else {
                        requireBinding.btnGet.isEnabled = false
                        requireBinding.btnGet.setTextColor(resources.getColor(R.color.text_grey_txn))
                    }
                } else {
                    requireBinding.btnGet.isVisible = false
                }
            }
        }

        // Hides the loader and counts down the latch just as the success path does, so a failed
        // summary still lets the trace finish.
        summaryViewModel.getErrorLiveData().observe(this) { error ->

            if (mode==0) {
                latch?.countDown()
            }
            FirebaseUtil.logEvent("View_Stl_FrgStl_SummaryIssue_Toast")


            hideLoader()
            // Both branches show the message as a long toast, and nothing is shown when the
            // message or the context is null.
            when {
                error.statusCode == 1 || error.statusCode == 2 || isCommonErrorCode(error.statusCode.toString()) -> {
                    error.message?.let { message ->
                        context?.let {
                            AppUtils.showLongToast(it, message)
                        }
                    }
                }

                else -> {
                    error.message?.let { message ->
                        context?.let {
                            AppUtils.showLongToast(it, message)
                        }
                    }
                }
            }
        }
    }

/*-------------------------------------------------------------------------------------------
│                                   BALANCE API VM
└------------------------------------------------------------------------------------------*/
    private fun onSettleConfirmed() {
        // The loader, with the settlement progress message, stays up until a balance success or
        // error arrives.
        FirebaseUtil.logEvent("Click_FrgStlmnt_Yes_DialogStlmntBtn")
        activity?.let { showLoader(it, getString(R.string.settlement_progessbar_msg)) }
        balanceViewModel.settleBalance()
    }

    private fun observeBalanceViewModel() {
        // On success, shows the response text in a dialog. Closing that dialog reloads today's
        // summary, so the balances reflect the settlement.
        balanceViewModel.successLiveData.observe(this) { response ->
            context?.let {
                hideLoader()
                DialogUtils.showMessageDialog(
                    response!!,
                    it
                ) { dialog: DialogInterface, _ ->
                    dialog.cancel()
                    loadSummary(AppUtils.getTodayDate(), AppUtils.getTodayDate())
                }
            }
        }
        balanceViewModel.errorLiveData.observe(this) {

            hideLoader()
            // Status 1, 2 or a common error code gets a dialog with the message; any other code
            // gets a toast.
            when {
                it.statusCode == 1 || it.statusCode == 2 || isCommonErrorCode(it.statusCode.toString()) -> {
                    it.message?.let { it1 ->
                        context?.let { it2 ->
                            FirebaseUtil.logEvent("View_Stl_FrgStl_AmntIssue_Dialog")
                            DialogUtils.showMessageDialog(it1, it2) { dialog, _ ->
                                dialog.cancel()
                            }
                        }
                    }
                }

                else -> {
                    FirebaseUtil.logEvent("View_QrCode_ActShowAllQC_UpdIssue_Dialog")
                    it.message?.let { it1 ->
                        context?.let { ctx ->
                            AppUtils.showLongToast(ctx, it1)
                        }
                    }
                }
            }
        }
    }

    private fun cancelDialog(dialog: DialogInterface) {
        dialog.cancel()
    }

    /**
     * Compares the status code's decimal text with each CommonErrorCode constant's name, so it
     * matches only when a constant's name is exactly that text.
     */
    fun isCommonErrorCode(errorCode: String): Boolean {

        return CommonErrorCode.values().any { it.name == errorCode }
    }

/*-------------------------------------------------------------------------------------------
│                                LAST DETAIL API VM
└------------------------------------------------------------------------------------------*/

    private fun observeLastDetails() {

        // Both observers are attached only in mode 0, right after the fetch, with the fragment as
        // lifecycle owner.
        lastDetailViewModel.getDetailsLiveData().observe(this) { response ->
            showLastSettlementDetails(response)
        }

        lastDetailViewModel.getErrorLiveData().observe(this) { error ->
            handleDetailsError(error)
        }
    }
    /**
     * Counts down the latch so the trace also stops on failure. The two branches below show the
     * same toast.
     */
    private fun handleDetailsError(error: ErrorDto) {

        if (mode==0) {
            latch?.countDown()
        }
        FirebaseUtil.logEvent("View_Stl_FrgStl_DetailsIssue_Toast")
        hideLoader()

        when {
            error.statusCode == 1
                    || error.statusCode == 2
                    || isCommonErrorCode(error.statusCode.toString()) -> {

                error.message?.let {
                    context?.let { ctx ->
                        AppUtils.showLongToast(ctx, it)
                    }
                }
            }

            else -> {
                error.message?.let {
                    context?.let { ctx ->
                        AppUtils.showLongToast(ctx, it)
                    }
                }
            }
        }
    }
    /**
     * Hides the card when details are absent or carry a message. Otherwise it fills in the amount,
     * date, account and reference values, and shows each optional row only when its value is
     * non-empty.
     */
    private fun showLastSettlementDetails(response: LastSettlementDetailsDto) {

        if (mode==0) {
            latch?.countDown()
        }
        hideLoader()

        val details = response.lastSettlementDetails

        if (details == null) {
            requireBinding.lstSettlementDetail.visibility = View.GONE
            return
        }

        // A non-null message means there are no details to show, so the else branch hides the
        // card.
        if (details.message == null) {

            requireBinding.lstSettlementDetail.visibility = View.VISIBLE

            requireBinding.tvAmount.text = "\u20B9" + details.txnAmount
            requireBinding.tvDateTimeVal.text = details.txnDateTime
            requireBinding.tvAcntDetailVal.text = details.accountNumber
            requireBinding.tvUtrNumberVal.text = details.refUserNo

            if (details.accountNumber.isNullOrEmpty())
                requireBinding.clAcntDetail.visibility = View.GONE
            else
                requireBinding.clAcntDetail.visibility = View.VISIBLE

            if (details.status.isNullOrEmpty())
                requireBinding.clAcntStatus.visibility = View.GONE
            else {
                requireBinding.tvAcntStatuslVal.text = details.status
                requireBinding.clAcntStatus.visibility = View.VISIBLE
            }
            // The value was already set above, so this only toggles the row.
            if (details.refUserNo.isNullOrEmpty())
                requireBinding.clUtrNumber.visibility = View.GONE
            else {
                requireBinding.clUtrNumber.visibility = View.VISIBLE
            }
        } else {
            requireBinding.lstSettlementDetail.visibility = View.GONE
        }
    }

/*-------------------------------------------------------------------------------------------
│                                      GETTER
└------------------------------------------------------------------------------------------*/
    fun getTimeKey() = settlementTimeKey

    /**
     * Overrides from FragmentAPBBase that return fixed constants for the event journey and screen
     * names.
     */
    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.INFO
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SUBSCRIPTION
    }
}
