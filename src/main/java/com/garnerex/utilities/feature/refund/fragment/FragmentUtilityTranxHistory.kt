/*
 * Shows a paged list of utility-bill transactions for a chosen date range, with a header for
 * picking dates, a summary line and a numeric filter box. onCreateView registers the fragment on
 * the shared bus and binds the header; onViewCreated then runs init, setViewsOnClickListeners and
 * onLegderSelect in that order, the last of which sends the first request. Requests go out through
 * GetTxnHistoryProvider, and results come back in onTranxHistoryFetched, which hands successful
 * data to a coroutine on the lifecycle scope. mFrom/mTo (Date) and mFromDate/mToDate (yyyy-MM-dd
 * strings) hold the range and must be kept in step, because the search check reads both.
 */
package com.garnerex.utilities.feature.refund.fragment

import android.Manifest
import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.databinding.FragUtilityTranxHistoryPaginationBinding
import com.zalmevex.apblib.databinding.InstantLedgerHeaderBinding
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PerfLifecycleCallbacks
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.TextUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.utilities.feature.refund.adapter.TranxUtilityHistoryAdapter
import com.garnerex.utilities.feature.refund.dto.Record
import com.garnerex.utilities.feature.refund.event.GetTxnHistoryEvent
import com.garnerex.utilities.feature.refund.provider.GetTxnHistoryProvider
import com.garnerex.utilities.feature.refund.task.GetTxnUseCaseTask
import com.squareup.otto.Subscribe

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * The header's two states are llHeaderOuter (summary and Modify) and rlHeaderInner (date pickers,
 * Cancel, Search); the click handlers always show one and hide the other.
 */
class FragmentUtilityTranxHistory: TransactionHistoryParentFragment(), View.OnClickListener {
    private lateinit var _binding: FragUtilityTranxHistoryPaginationBinding
    private val binding get() = _binding
    internal lateinit var recyclerView: RecyclerView
    /**
     * Replaced with a fresh empty list on each successful response, before the coroutine that
     * processes the response starts.
     */
    internal var items: MutableList<Record> = ArrayList()
    /**
     * Null until set outside the lines here; a search nulls it again so the next response starts
     * from an empty list. The filter calls do nothing while it is null.
     */
    var mAdapter: TranxUtilityHistoryAdapter? = null

    //pagination
    internal var misLoading: Boolean = false
    /**
     * Paging state sent with each request as strings. The search button and the error path both
     * reset currentPage to 1 and misLastPage to false.
     */
    internal var misLastPage: Boolean = false
    internal var currentPage = 1
    internal val pageSize = 20

    /**
     * mFrom and mTo are set in init and replaced by the picker callbacks; the 30-day range checks
     * read them as Dates.
     */
    private lateinit var mFrom: Date
    private lateinit var mTo: Date

    private lateinit var mFromDatePicker: DatePickerDialog
    private lateinit var mToDatePicker: DatePickerDialog

    private var dateFormat: DateFormat? = null
    var mCalendar: Calendar = Calendar.getInstance()
    /**
     * yyyy-MM-dd strings sent as the request range. Both hold today's date after init until a
     * picker changes them.
     */
    var mFromDate = ""
    var mToDate = ""

    /**
     * Bound from the included header layout in onCreateView; every header view used below is
     * reached through it.
     */
    internal lateinit var headerBinding: InstantLedgerHeaderBinding
    var header: View? = null

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.UTILITY
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.TRANSACTION
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering here and unregistering in onDestroyView means bus events reach this fragment
        // only while its view exists.
        BusProvider.getInstance().register(this)
        _binding = FragUtilityTranxHistoryPaginationBinding.inflate(inflater, container, false)
        // headerBinding is bound only when the layout contains the header, yet init and the
        // listeners use it without a check, so that header must be in the layout.
        binding.instantLedgerHeader?.apply {
            headerBinding = InstantLedgerHeaderBinding.bind(this.root)
        }
        // Trace stopped in onTranxHistoryFetched when any response arrives, success or error.
        PerfLifecycleCallbacks.getInstance().startTrace("utility_transaction_loading")
        return binding.root
    }

    /**
     * Otto delivers GetTxnHistoryEvent here. The response counts as an error when it is null, its
     * statusCode is null, or statusCode is anything other than 0.
     */
    @Subscribe
    fun onTranxHistoryFetched(event: GetTxnHistoryEvent) {
        PerfLifecycleCallbacks.getInstance().stopTrace("utility_transaction_loading")
        if (event.response == null || event.response!!.statusCode == null || event.response!!.statusCode != 0) {
            DialogUtil.dismissLoadingDialog()
            // Error path: paging is reset so a later request starts again from page 1, and both
            // the list and the empty view are hidden.
            currentPage = 1
            misLastPage = false
            headerBinding.tvEmptyView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            // The toast adds meta.description when response, meta and description are all
            // non-null; otherwise it shows only the fixed prefix.
            val message = "Error in Fetching Transaction list. " + (if (event.response == null || event.response!!.meta == null || event.response!!.meta!!.description == null) "" else event.response!!.meta!!.description)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            return
        }

        val details = event.response!!.data
        // items is replaced before launch, so the closure does not see rows from earlier pages in
        // this list.
        items = ArrayList()
        lifecycleScope.launch(
            block = FragmentUtilityTranxHistoryOnTranxHistoryFetchedClosure(details, this, event.response!!)
        )
    }

    private fun getTxnUseCase() {
        // Runs GetTxnUseCaseTask on a shared single-threaded executor, so it runs one task at a
        // time with other work on that executor rather than on the main thread.
        ThreadUtils.getSingleThreadedExecutor().submit(GetTxnUseCaseTask())
    }

    private lateinit var getTxnHistoryProvider: GetTxnHistoryProvider
    /**
     * Returns nothing: it shows the loading dialog, and the list is updated later from
     * onTranxHistoryFetched. A new provider is built on each call. The request passes category
     * "BBPS", then currentPage and pageSize as strings, e.g. "1" and "20" on a first page.
     */
    internal fun makeTranxHistoryRequest(fromDate: String, toDate: String) {
        DialogUtil.showLoadingDialog(context)
        getTxnHistoryProvider = GetTxnHistoryProvider()
        getTxnHistoryProvider.getTxnHistory(fromDate, toDate, "BBPS",
            currentPage.toString() + "", pageSize.toString() + "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a token none of the header, picker or list setup runs, so no request is made and
        // the lateinit views stay unset.
        if (!APBInitials.hasToken()) {
            return
        }
        init()
        setViewsOnClickListeners()
        onLegderSelect()
    }

    private fun onLegderSelect() {
        // Runs the list setup and first request only while no adapter exists.
        if (mAdapter == null) {
            recyclerView = _binding.lvUtilityTranxHistoryPagination
            recyclerView.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(requireContext())
            // The second assignment replaces this one; mLayoutManager is the one the scroll
            // listener is given too.
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = mLayoutManager
            // mAdapter is null inside this branch, so the list starts with no adapter.
            recyclerView.adapter = mAdapter
            // Passes mToDate as both bounds, so the first request covers only today's date set in
            // init.
            makeTranxHistoryRequest(mToDate, mToDate)

            // The scroll listener receives the same layout manager and this fragment, which lets
            // it read the paging fields.
            recyclerView.addOnScrollListener(FragmentUtilityTranxHistoryOnLegderSelectClosure(mLayoutManager, this))
        }
    }

    /**
     * Sets up the header state, both date pickers and the filter box, then starts
     * GetTxnUseCaseTask. Order matters: setFromDate and setToDate must run before setSummary,
     * which reads the text they write.
     */
    override fun init() {
        headerBinding.tvCancel.typeface = Util.getTondoBoldTypeFace(binding.root.context)
        headerBinding.tvModify.typeface = Util.getTondoBoldTypeFace(binding.root.context)
        headerBinding.tvSearch.typeface = Util.getTondoBoldTypeFace(binding.root.context)
        headerBinding.tvFromDate.typeface = Util.getTondoBoldTypeFace(binding.root.context)
        headerBinding.tvToDate.typeface = Util.getTondoBoldTypeFace(binding.root.context)
        headerBinding.tvSummary.typeface = Util.getTondoBoldTypeFace(binding.root.context)

        val mDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val mDateFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // mToDate is today; mTo below is a separate Date taken a moment later, showing the same
        // day.
        mToDate = mDateFormat.format(Date())

        headerBinding.llHeaderOuter.visibility = View.VISIBLE
        headerBinding.rlHeaderInner.visibility = View.GONE
        headerBinding.tvEmptyView.visibility = View.GONE

        mTo = Date()
        setToDate(mTo, mDateFormat1)

        dateFormat = SimpleDateFormat("ddMMyyy", Locale.ENGLISH)
        // The to-picker opens on mCalendar's date, which is when the fragment was created, and
        // cannot go past now (maxDate below).
        mToDatePicker = DatePickerDialog(
            requireActivity(), { datePicker, year, month, day ->
                mTo = TextUtils.getDate(year, month, day)
                val mDateFormat2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                setToDate(mTo, mDateFormat2)
                mToDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(mTo)

                // The test below fires when days is above 30 or negative, except exactly -30. Then
                // mFrom is moved to 30 days before the chosen to-date, and the from-picker is
                // moved to match.
                val days = Util.getDaysDifference(mFrom, mTo)

                if (days < -30 || days > 30 || (days < 0 && days > -30)) { //set max range up to 30 days
                    val newCal = TextUtils.getCustomDate(year, month, day, Calendar.DATE, -30)
                    mFrom = newCal
                        .time
                    setFromDate(mFrom, SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH))
                    mFromDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(mFrom)
                    mFromDatePicker.updateDate(
                        newCal[Calendar.YEAR],
                        newCal[Calendar.MONTH],
                        newCal[Calendar.DAY_OF_MONTH]
                    )
                }
            }, mCalendar[Calendar.YEAR], mCalendar[Calendar.MONTH], mCalendar[Calendar.DAY_OF_MONTH]
        )
        mToDatePicker.datePicker.maxDate = Date().getTime()

        // mCalendar holds the time the fragment was created, so from and to both start on the same
        // day.
        mFrom = mCalendar.time
        mFromDate = mDateFormat.format(mFrom)

        setFromDate(mFrom, mDateFormat1)
        mFromDatePicker = DatePickerDialog(
            requireActivity(), { datePicker, year, month, day ->
                mFrom = TextUtils.getDate(year, month, day)

                setFromDate(mFrom, SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH))
                mFromDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(mFrom)

                // Same test as the to-picker. When it fires, mTo becomes 30 days after the chosen
                // from-date but is clamped to now if that is in the future.
                val days = Util.getDaysDifference(mFrom, mTo)

                if (days > 30 || days < -30 || (days < 0 && days > -30)) { //set max range up to 30 days
                    val newCal = TextUtils.getCustomDate(
                        year, month, day,
                        Calendar.DATE, 30
                    )
                    mTo = newCal.time
                    if (mTo.compareTo(Date()) > 0) {
                        mTo = Date()
                    }
                    setToDate(mTo, SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH))
                    mToDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(mTo)
                    mToDatePicker.updateDate(
                        newCal[Calendar.YEAR],
                        newCal[Calendar.MONTH],
                        newCal[Calendar.DAY_OF_MONTH]
                    )
                }
            }, mCalendar[Calendar.YEAR], mCalendar[Calendar.MONTH], mCalendar[Calendar.DAY_OF_MONTH]
        )
        mFromDatePicker.datePicker.maxDate = Date().getTime()

        setSummary()

        // Number-only input. The right-hand icon acts as a search hint while the box is empty and
        // as a clear button once it has text.
        headerBinding.etInstantLedgerHeader.inputType = InputType.TYPE_CLASS_NUMBER
        headerBinding.etInstantLedgerHeader
            .setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(android.R.drawable.ic_menu_search), null)
        headerBinding.etInstantLedgerHeader.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    headerBinding.etInstantLedgerHeader
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(android.R.drawable.ic_delete), null)
                } else {
                    headerBinding.etInstantLedgerHeader.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, resources.getDrawable(android.R.drawable.ic_menu_search),
                        null
                    )
                }
            }

            // Filters the adapter on every edit, including the empty string when the field is
            // cleared.
            override fun afterTextChanged(s: Editable) {
                performSearch(s.toString())
            }
        })
        headerBinding.etInstantLedgerHeader
            .setOnTouchListener(View.OnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // Index 2 of compoundDrawables is the right-hand drawable (the order is left,
                    // top, right, bottom).
                    val drawableRight = 2
                    val drawable = headerBinding.etInstantLedgerHeader
                        .compoundDrawables
                    if (drawable != null && drawable.size > drawableRight && drawable[drawableRight] != null) {
                        // motionEvent.x is relative to the view and right minus left is the view's
                        // width, so this matches a touch inside the right icon's width from the
                        // right edge. Clearing the text fires afterTextChanged, which passes an
                        // empty query.
                        if (motionEvent.x
                            >= headerBinding.etInstantLedgerHeader.right - headerBinding.etInstantLedgerHeader.left - drawable[drawableRight].bounds.width()
                        ) {
                            headerBinding.etInstantLedgerHeader.setText("")
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch normally, e.g. placing
                // the cursor.
                false
            })
        headerBinding.etInstantLedgerHeader
            .setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key filters with the current text and consumes the action; any
                    // other action is left to the default handling.
                    performSearch()
                    return@OnEditorActionListener true
                }
                false
            })
        getTxnUseCase()
    }

    private fun performSearch() {
        val query = headerBinding.etInstantLedgerHeader.text.toString()
        performSearch(query)
    }

    private fun performSearch(query: String?) {
        if (mAdapter != null) {
            mAdapter!!.updateListQuery(query)
        }
    }

    /**
     * Builds the styled summary line from the text of the two date views. substring(5) drops
     * "FROM\n" (4 + 1 characters) and substring(3) drops "TO\n" (2 + 1), leaving the bare dates.
     */
    fun setSummary() {
        val fontSpan = SpannableString(
            getString(
                R.string.message_history_header,
                headerBinding.tvFromDate.text.toString().substring(5),
                headerBinding.tvToDate.text.toString().substring(3)
            )
        )
        // Shrinks and greys the first 25 characters, the length of "between DD-MMM and DD-MMM".
        fontSpan.setSpan(
            RelativeSizeSpan(0.8f),
            0,
            "between DD-MMM and DD-MMM".length,
            0
        )
        fontSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tv_color_grey3
                )
            ),
            0,
            "between DD-MMM and DD-MMM".length,
            0
        )
        // fixed offsets into the formatted header text around the from date
        fontSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            26,
            26 + headerBinding.tvFromDate.text.toString().substring(5).length,
            0
        )
        // With a 10-character from-date, the spans here are: bold 26–36, small grey 36–40, and
        // bold from 40 to the end for the to-date. These offsets hold only while the string
        // resource keeps that exact layout.
        fontSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            headerBinding.tvFromDate.text.toString().substring(5).length + 30,
            fontSpan.length, 0
        )
        fontSpan.setSpan(
            RelativeSizeSpan(0.8f),
            headerBinding.tvFromDate.text.toString().substring(5).length + 26,
            headerBinding.tvFromDate.text.toString().substring(5).length + 30,
            0
        )
        fontSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tv_color_grey3
                )
            ),
            26 + headerBinding.tvFromDate.text.toString().substring(5).length,
            30 + headerBinding.tvFromDate.text.toString().substring(5).length,
            0
        )
        headerBinding.tvSummary.setText(fontSpan)
    }

    /**
     * Writes "FROM", a newline and the formatted date. The label is greyed and everything after
     * it, including the newline, is bold; setSummary relies on this exact prefix.
     */
    fun setFromDate(date: Date?, mDateFormat: SimpleDateFormat) {
        val fontSpan = SpannableString(
            "FROM" + "\n" + mDateFormat.format(date)
        )
        fontSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tv_hint_color_grey1
                )
            ),
            0,
            "FROM".length,
            0
        )
        fontSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            "FROM".length,
            fontSpan.length,
            0
        )
        headerBinding.tvFromDate.text = fontSpan
    }

    /**
     * Same layout as setFromDate with the "TO" label; setSummary strips exactly "TO\n" from this
     * text.
     */
    fun setToDate(date: Date?, mDateFormat: SimpleDateFormat) {
        val fontSpan = SpannableString(
            "TO" + "\n" + mDateFormat.format(date)
        )
        fontSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tv_hint_color_grey1
                )
            ),
            0,
            "TO".length,
            0
        )
        fontSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            "TO".length,
            fontSpan.length,
            0
        )

        headerBinding.tvToDate.text = fontSpan
    }

    fun setViewsOnClickListeners() {
        // Modify switches to the date-editing header and hides the list until Cancel or a valid
        // search shows a header again.
        headerBinding.tvModify.setOnClickListener {
            eventClick(FirebaseEventType.MODIFY_DT.name)
            headerBinding.rlHeaderInner.visibility = View.VISIBLE
            headerBinding.llHeaderOuter.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }

        headerBinding.tvCancel.setOnClickListener {
            eventClick(FirebaseEventType.CANCEL.name)
            // Cancel restores the list view but keeps any dates already changed in the pickers, so
            // the summary is rebuilt from them.
            setSummary()
            recyclerView.visibility = View.VISIBLE
            headerBinding.llHeaderOuter.visibility = View.VISIBLE
            headerBinding.rlHeaderInner.visibility = View.GONE
        }

        headerBinding.tvFromDate.setOnClickListener {
            eventClick(FirebaseEventType.FROM_DT.name)
            mFromDatePicker.show()
        }
        headerBinding.tvToDate.setOnClickListener {
            eventClick(FirebaseEventType.TO_DT.name)
            mToDatePicker.show()
        }
        headerBinding.tvSearch.setOnClickListener(View.OnClickListener {
            eventClick(FirebaseEventType.SEARCH.name)
            // Paging is reset before any checks, so a rejected search still leaves currentPage at
            // 1.
            currentPage = 1
            misLastPage = false
            misLoading = false
            // Needs fine-location permission and location services turned on; otherwise
            // initiateLocation(true) runs and no request is made.
            if (PermissionUtil.checkPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) && Util.isLocationEnabled(activity)
            ) {
                // Shows the mismatch alert and stops unless both LocationUtil checks return true.
                if (!LocationUtil.isLatLongNegative()
                    || !LocationUtil.isLatLongOutOfRangeIndia()
                ) {
                    Util.showErrorAlert(
                        context,
                        getString(R.string.latlon_not_match)
                    )
                    return@OnClickListener
                }
                val toDate = TextUtils.getFormattedDateString("yyyy-MM-dd", "yyyy-MM-dd", mToDate)
                val fromDate = TextUtils.getFormattedDateString("yyyy-MM-dd", "yyyy-MM-dd", mFromDate)
                // yyyy-MM-dd strings sort in date order, so comparing the strings tells whether
                // the to-date is earlier than the from-date.
                if (toDate.compareTo(fromDate) < 0) {
                    Toast.makeText(
                        activity,
                        getString(R.string.message_history_date_compare),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }

                val days = Util.getDaysDifference(mFrom, mTo)

                // Unlike the picker callbacks, this check blocks only ranges over 30 days.
                if (days > 30) { //set max range up to 30 days
                    Toast.makeText(
                        activity,
                        getString(R.string.message_transaction_history_range_exceed),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }

                setSummary()
                headerBinding.llHeaderOuter.visibility = View.VISIBLE
                headerBinding.rlHeaderInner.visibility = View.GONE
                if (mAdapter != null) {
                    // Clearing the adapter drops the old rows, so the new range starts from an
                    // empty list.
                    mAdapter = null
                    _binding.lvUtilityTranxHistoryPagination.adapter = mAdapter
                }
                makeTranxHistoryRequest(mFromDate, mToDate)
            } else {
                initiateLocation(true)
            }
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Repeats the current range with the current page number; paging is not reset here.
     */
    override fun onRetryClicked() {
        eventClick(FirebaseEventType.RETRY.name)
        makeTranxHistoryRequest(mFromDate, mToDate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called with the host activity each time the fragment is created.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())

    }

}
