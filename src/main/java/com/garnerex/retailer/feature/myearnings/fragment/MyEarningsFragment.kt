/*
 * Shows a retailer's earnings screen: a date range drives requests through MyEarningsViewModel for
 * a weekly total, a bar chart, a category pie chart and a paged commission history, plus
 * subscription plan cards shown only when shared-preference flags allow. onViewCreated wires the
 * click listeners and calls initApiCalls, which registers the LiveData observers once per view and
 * then issues the default seven-day requests. The Proceed button and the filter dialog issue later
 * requests with new dates or categories. Observers write into the view binding, the grouped
 * processedData list, transactionsMap and currentIndex, which the arrow buttons then use to page
 * the pie chart. A CountDownLatch shared by the history and error observers and a background
 * thread ends a performance trace once two startup results have come back.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.databinding.FragmentMyEarningsBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DateUtils
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.PerfLifecycleCallbacks
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.translateapp.DalnelinUtils
import com.garnerex.core.util.AppDatePicker
import com.garnerex.retailer.core.ext.convertDp2Pixels
import com.garnerex.retailer.core.listeners.OnPlanClickListeners
import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType
import com.garnerex.retailer.feature.myearnings.CommissionHistoryPagerActivity
import com.garnerex.retailer.feature.myearnings.adapters.FiltersAdapter
import com.garnerex.retailer.feature.myearnings.adapters.SubscriptionAdapter
import com.garnerex.retailer.feature.myearnings.adapters.TransactionHistoryDateAdapter
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody
import com.garnerex.retailer.feature.myearnings.dto.CommissionHistoryWithFiltersBody
import com.garnerex.retailer.feature.myearnings.dto.Filters
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPlanResponse
import com.garnerex.retailer.feature.myearnings.dto.TotalCommisionBody
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse
import com.garnerex.retailer.feature.myearnings.util.AppBarChart
import com.garnerex.retailer.feature.myearnings.util.AppPieChart
import com.garnerex.retailer.feature.myearnings.viewmodel.MyEarningsViewModel
import com.garnerex.retailer.feature.subscription.SubscriptionFragment
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.snackbar.Snackbar
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Holds its view binding only between onCreateView and onDestroyView; every observer and listener
 * below reads the binding through the non-null getter, so they must run only while a view exists.
 */
class MyEarningsFragment : FragmentAPBBase() {

    companion object {
        /**
         * Number of countDown calls the trace thread waits for before it stops the loading trace;
         * any further countDown once the count is zero is ignored by CountDownLatch.
         */
        private const val NUM_OF_TASK_MY_EARNING = 2
    }

    /**
     * Created once per fragment instance, not once per view. countDown is called by the unfiltered
     * history observer and by the total-commission and history error observers, so any two of
     * these events end the wait. Once the count is at zero, a later view's trace thread stops its
     * trace at once.
     */
    private val numStartupTasksEarning = CountDownLatch(NUM_OF_TASK_MY_EARNING)
    /**
     * Guards initApiCalls so observers are registered and the default week is requested only once
     * per view unless clearedLocalData is passed.
     */
    private var isApiCalled = false
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the view
     * hierarchy after the view is gone.
     */
    private var _binding: FragmentMyEarningsBinding? = null
    private lateinit var myEarningsViewModel: MyEarningsViewModel
    /**
     * History grouped by display date and rebuilt by the history observers. Each pair holds a date
     * key and that date's rows in arrival order, and the same list instance is handed to each new
     * TransactionHistoryDateAdapter.
     */
    private var processedData = ArrayList<Pair<String, ArrayList<Content>>>()
    /**
     * Read from the oldUI argument in onCreate. It decides whether a plan click replaces the
     * fragment container in the current activity or starts APBActivity.
     */
    private var fromOldUI = false
    /**
     * Error dialog for subscription plan failures; it is kept so that a new one is shown only when
     * none is currently showing.
     */
    private var dialog: Dialog? = null
    private var todaysEarning = 0.0
    /**
     * Pie data per key, as delivered by the weekly-total response. updateChart walks its entries
     * in map iteration order and treats position currentIndex as the entry to show.
     */
    internal var transactionsMap: Map<String, List<TotalCommisionsResponse.CategoryCommission>>? = null
    /**
     * Position of the shown entry in transactionsMap, held between 0 and 6 by the arrow buttons;
     * it is reset to 0 on every weekly-total response.
     */
    internal var currentIndex = 0
    /**
     * totalElements from the last history response. The View more button appears when it is above
     * 30, and the value is passed to CommissionHistoryPagerActivity.
     */
    var totalCommissionHistoryCount = 0

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    internal val binding get() = _binding!!
    /**
     * Category filters, each with a checked flag. They are filled from filtersResponse with every
     * entry checked and are edited through showFilterDialog.
     */
    var filtersList: MutableList<Filters> = ArrayList()
    /**
     * Requests the subscription plan only when the EXTRA_COMMISSION flag is true and
     * SHOW_EXTRA_COMMISSION equals T, ignoring case. In both other cases the subscription block
     * and its progress bar are hidden, so no spinner is left running. This runs on every
     * initApiCalls call, even when the other requests are skipped.
     */
    private fun callSubscriptionApiBasedOnFF() {
        val isExtraCommission =
            APBSharedPrefrenceUtil.getBoolean("EXTRA_COMMISSION", false)
        if (isExtraCommission) {
            val isShowExtraCommission =
                APBSharedPrefrenceUtil.getString("SHOW_EXTRA_COMMISSION", "")
            if (isShowExtraCommission.equals("T", true)) {
                myEarningsViewModel.getSubscriptionPlan()
            } else {
                binding.layoutSubscription.parentView.visibility = View.GONE
                binding.commissionProgress.visibility = View.GONE
            }
        } else {
            binding.layoutSubscription.parentView.visibility = View.GONE
            binding.commissionProgress.visibility = View.GONE
        }
    }

    /**
     * Sets up the navigation cards, date pickers, chart arrows, Proceed button, View more button
     * and pie-chart tap handler. It must run after myEarningsViewModel is assigned, because
     * Proceed reaches the ViewModel through observerCalls.
     */
    private fun clickListeners() {
        binding.apply {
            // The three report cards differ only in the destfrag extra passed to
            // CommonNavigationActivity.
            cvSoa.setOnClickListener {
                val intent =
                    Intent(
                        requireContext(),
                        CommonNavigationActivity::class.java
                    ).apply {
                        putExtra("destfrag", FragmentType.MY_EARNINGS_SOA)
                    }
                ActivityUtils.startSecureActivity(requireActivity(), intent)

            }

            cvTransaction.setOnClickListener {
                val intent =
                    Intent(
                        requireContext(),
                        CommonNavigationActivity::class.java
                    ).apply {
                        putExtra("destfrag", FragmentType.MY_EARNING_TRANSACTION_REPORT)
                    }
                ActivityUtils.startSecureActivity(requireActivity(), intent)
            }

            cvReport.setOnClickListener {
                val intent =
                    Intent(
                        requireContext(),
                        CommonNavigationActivity::class.java
                    ).apply {
                        putExtra("destfrag", FragmentType.MY_EARNING_SETTLEMENT_REPORT)
                    }
                ActivityUtils.startSecureActivity(requireActivity(), intent)
            }

            btnFromDate.setOnClickListener {

                AppDatePicker().openDatePicker(
                    requireContext(),
                    "dd-MMM-yyyy",
                    MyEarningsFragmentClickListenersClosure4x1(this@MyEarningsFragment)
                )
            }

            // The arrows move the pie chart one entry back or forward through transactionsMap by
            // way of updateChart.
            btnLeft.setOnClickListener {
                updateChart(false)
            }

            btnRight.setOnClickListener {
                updateChart(true)
            }

            btnToDate.setOnClickListener {
                AppDatePicker().openDatePicker(
                    requireContext(),
                    "dd-MMM-yyyy",
                    MyEarningsFragmentClickListenersClosure7x1(this@MyEarningsFragment)
                )

            }

            // Checks the chosen range with DateUtils.is7DaysDifference. When the pair's first
            // value is true, the errors are cleared, the range label is updated and every range
            // request is issued again. Otherwise the pair's second value is shown under the
            // to-date and nothing is requested.
            btnProceed.setOnClickListener {
                val txtFromDateValue = binding.txtFromDate.text.toString()
                val txtToDateValue = binding.txtToDate.text.toString()

                val dayCheck = DateUtils.is7DaysDifference(txtFromDateValue, txtToDateValue)
                if (dayCheck.first) {
                    binding.errorFromDate.text = ""
                    binding.errorToDate.text = ""
                    binding.txtDates.text = "$txtFromDateValue to $txtToDateValue"
                    observerCalls(txtFromDateValue, txtToDateValue)
                } else {
                    binding.errorToDate.text = dayCheck.second
                }
            }

            // Passes the server's history total and the current filter entries, copied into a new
            // ArrayList for the intent extra.
            viewMoreBtn.setOnClickListener {
                eventClick(FirebaseEventType.MORE_TAB.name + FirebaseEventType._BTN)
                val intent =
                    Intent(
                        requireContext(),
                        CommissionHistoryPagerActivity::class.java
                    ).apply {
                        putExtra("totalElements", totalCommissionHistoryCount)
                        putExtra("filters", ArrayList(filtersList))
                    }
                ActivityUtils.startSecureActivity(requireActivity(), intent)
            }

            binding.pieChartView.setOnChartValueSelectedListener(object :
                OnChartValueSelectedListener {
                // Ignores selections whose highlight point lies within half the chart radius of
                // the chart centre. Example: a 400×400 view has its centre at (200, 200). A
                // highlight at (230, 240) is sqrt(30² + 40²) = 50 px away, and with a radius of
                // 180 the threshold is 90, so no snackbar appears.
                override fun onValueSelected(e: Entry, h: Highlight) {
                    val centerX = binding.pieChartView.width / 2f
                    val centerY = binding.pieChartView.height / 2f
                    val touchX = h.xPx
                    val touchY = h.yPx
                    val distanceToCenter =
                        sqrt((touchX - centerX).pow(2) + (touchY - centerY).pow(2))
                    val clickRadiusThreshold = binding.pieChartView.radius * 0.5
                    if (distanceToCenter < clickRadiusThreshold) {
                        return // Tap lies within the inner half of the chart
                    }

                    // Assumes the chart holds PieEntry values. Underscores in the label become
                    // spaces before the label and value are shown in a long snackbar.
                    val pieEntry = e as PieEntry
                    val label = pieEntry.label?.replace("_", " ")

                    Snackbar.make(
                        binding.root,
                        "$label - ${pieEntry.value}",
                        Snackbar.LENGTH_LONG
                    ).show()

                }

                override fun onNothingSelected() {}
            })
        }

    }

    /**
     * Registers the filters observer. Each filtersResponse emission rebuilds filtersList with
     * every category checked, then requests the first page of 10 history rows from nine days ago
     * to today, which is ten calendar days counting both ends. The two dates are fixed when this
     * method runs, not when a response arrives.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getFilters() {
        val dateFormat: DateFormat = SimpleDateFormat(
            "dd-MMM-yyyy",
            Locale.ENGLISH
        )
        val currentDate: String = dateFormat.format(Date())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -9)
        val tenDate: String = dateFormat.format(calendar.time)
        filtersList.clear()
        myEarningsViewModel.filtersResponse.observe(viewLifecycleOwner) {
            filtersList.clear()
            val sendFiltersList = it.categoriesList
            for (i in sendFiltersList) {
                filtersList.add(Filters(i, true))
            }
            val commisionHistoryBody = CommisionHistoryBody(tenDate, currentDate)
            myEarningsViewModel.getCommisionsHistory(commisionHistoryBody, null, 0, 10)
        }

    }

    /**
     * Starts the my_earning_loading trace and stops it from a background thread once
     * numStartupTasksEarning reaches zero. If the wait is interrupted, the exception is dropped
     * and the finally block still stops the trace.
     */
    private fun initTrace() {
        PerfLifecycleCallbacks.getInstance().startTrace("my_earning_loading")
        Thread {
            try {
                numStartupTasksEarning.await()
            } catch (ex: InterruptedException) {
            } finally {
                PerfLifecycleCallbacks.getInstance().stopTrace("my_earning_loading")
            }
        }.start()
    }

    /**
     * Issues every range-based request for the given dd-MMM-yyyy strings: the filter list, two
     * total-commission requests that differ only in their tag, and the first page of 10 history
     * rows. The error observer compares a failure's first value with the graph string to tell the
     * chart request's failure apart.
     */
    @SuppressLint("SimpleDateFormat")
    private fun observerCalls(txtFromDateValue: String, txtToDateValue: String) {
        // Once getFilters has registered its observer, the resulting filters emission also
        // requests the ten-day history window.
        myEarningsViewModel.getFiltersList()
        val totalCommisionBody =
            TotalCommisionBody(txtFromDateValue, txtToDateValue)
        myEarningsViewModel.getTotalCommissions(
            totalCommisionBody,
            getString(R.string.week_small)
        )
        val totalCommisionBody1 =
            TotalCommisionBody(txtFromDateValue, txtToDateValue)
        myEarningsViewModel.getTotalCommissions(totalCommisionBody1, getString(R.string.graph))

        val commisionHistoryBody = CommisionHistoryBody(txtFromDateValue, txtToDateValue)
        myEarningsViewModel.getCommisionsHistory(commisionHistoryBody, null, 0, 10)

    }

    /**
     * Registers all success observers, applies the commission-history and prediction flags to the
     * subscription block, then registers the error observers. It is called from initApiCalls
     * before the default requests are issued.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun observerResponses() {
        val newestDate = Calendar.getInstance()
        newestDate.add(Calendar.DAY_OF_YEAR, -1)
        val oldestDate = Calendar.getInstance()
        oldestDate.add(Calendar.DAY_OF_YEAR, -6)


        // Unfiltered history: counts down the startup latch, stores totalElements and regroups the
        // page content into processedData. A new layout manager and adapter are attached on every
        // emission instead of updating the old adapter.
        myEarningsViewModel.commisionHistoryResponse.observe(viewLifecycleOwner) {
            numStartupTasksEarning.countDown()
            val transactionList = it.commisssionHistory.content
            totalCommissionHistoryCount = it.commisssionHistory.totalElements
            processedData.clear()
            binding.historyProgress.visibility = View.GONE
            if (transactionList.isNotEmpty()) {
                // The threshold applies to the server's totalElements, not to the rows on this
                // page, which are requested 10 at a time.
                if (totalCommissionHistoryCount > 30) binding.viewMoreBtn.visibility =
                    View.VISIBLE
                binding.commissionHistoryError.visibility = View.GONE
                binding.recylerLayout.visibility = View.VISIBLE
                binding.transactionRecycler.visibility = View.VISIBLE
                // processedData was cleared above, so grouping starts from an empty list.
                processCommissionHistoryData(transactionList)
                binding.transactionRecycler.layoutManager =
                    MyEarningsFragmentObserverResponsesLmClosure1x1(requireContext())
                val adapter = TransactionHistoryDateAdapter(
                    requireContext(),
                    processedData,
                    MyEarningsFragmentObserverResponsesTranHistoryClosure1x1(this@MyEarningsFragment)
                )
                adapter.notifyDataSetChanged()
                binding.transactionRecycler.adapter = adapter
                binding.transactionRecycler.adapter?.notifyDataSetChanged()
            } else {
                // An empty page hides the list and the more button and shows a fixed message.
                binding.viewMoreBtn.visibility = View.GONE
                binding.recylerLayout.visibility = View.GONE
                binding.commissionHistoryError.text =
                    "No records for selected transaction type"
                binding.commissionHistoryError.visibility = View.VISIBLE
            }
        }

        // Filtered history: handled like the unfiltered observer but without a latch countdown. An
        // empty result keeps the list layout, attaches an adapter holding one entry with an empty
        // key and no rows, and shows the generic no-data message.
        myEarningsViewModel.commisionHistoryWithFilterResponse.observe(
            viewLifecycleOwner
        ) {
            val transactionList = it.commisssionHistory.content
            totalCommissionHistoryCount = it.commisssionHistory.totalElements
            processedData.clear()
            if (transactionList.isNotEmpty()) {
                if (totalCommissionHistoryCount > 30) binding.viewMoreBtn.visibility =
                    View.VISIBLE
                binding.commissionHistoryError.visibility = View.GONE
                binding.recylerLayout.visibility = View.VISIBLE
                binding.transactionRecycler.visibility = View.VISIBLE
                processCommissionHistoryData(transactionList)
                binding.transactionRecycler.layoutManager =
                    MyEarningsFragmentObserverResponsesLmClosure2x1(requireContext())
                val adapter = TransactionHistoryDateAdapter(
                    requireContext(),
                    processedData,
                    MyEarningsFragmentObserverResponsesTranHistoryClosure2x1(this@MyEarningsFragment)
                )
                adapter.notifyDataSetChanged()
                binding.transactionRecycler.adapter = adapter
                binding.transactionRecycler.adapter?.notifyDataSetChanged()
            } else {
                binding.transactionRecycler.layoutManager =
                    MyEarningsFragmentObserverResponsesLmClosure2x2(requireContext())
                processedData.clear()
                processedData.add(Pair("", ArrayList()))
                val adapter = TransactionHistoryDateAdapter(
                    requireContext(),
                    processedData,
                    MyEarningsFragmentObserverResponsesTranHistoryClosure2x2(this@MyEarningsFragment)
                )
                binding.transactionRecycler.adapter = adapter
                adapter.notifyDataSetChanged()
                binding.viewMoreBtn.visibility = View.GONE
                binding.commissionHistoryError.text =
                    getString(R.string.generic_no_data)
                binding.commissionHistoryError.visibility = View.VISIBLE
            }
        }

        // Weekly total: shows the amount with a rupee sign, keeps the category map for the arrows
        // and resets the pie chart to index 0. It draws the map entry whose key is the from-date
        // in DateUtils.getFormattedDate form; if no key matches, the lookup passes null to
        // drawPieChart.
        myEarningsViewModel.weeksCommisionResponse.observe(viewLifecycleOwner) {
            binding.apply {
                todaysEarning = it.totalCommision
                earningsTextview.text = "₹ ${it.totalCommision}"
                transactionsMap = it.categoryDistribution.data
                activity?.runOnUiThread {
                    currentIndex = 0
                    labelOverView.text =
                        "${getString(R.string.my_earnings_this_week)} ${
                        DateUtils.getLabelDate(txtFromDate.text.toString())
                        }"
                    AppPieChart.drawPieChart(
                        requireContext(),
                        pieChartView,
                        txtTransactionDetails,
                        it.categoryDistribution.data.get(
                            DateUtils.getFormattedDate(
                                txtFromDate.text.toString()
                            )
                        )
                    )
                }
            }
        }

        // Graph data: the card and bar chart appear only for a non-empty list, while the progress
        // bar is hidden in every case. The right arrow is enabled only when DateUtils.getNoOfDays
        // gives more than one between the range ends.
        myEarningsViewModel.graphDataCommisionResponse.observe(viewLifecycleOwner) {
            binding.apply {
                val transactionList = it.commissionsList
                if (transactionList.isNotEmpty()) {
                    cardWeekEarnings.visibility = View.VISIBLE
                    AppBarChart.drawBarChart(
                        requireContext(),
                        graphBar,
                        txtFromDate.text.toString(),
                        txtToDate.text.toString(),
                        transactionList
                    )
                    if (DateUtils.getNoOfDays(
                            txtFromDate.text.toString(),
                            txtToDate.text.toString()
                        ) > 1
                    ) {
                        btnRight.isEnabled = true
                        btnRight.setBackgroundResource(R.drawable.ic_arrow_right)
                    }
                    binding.graphBar.setOnChartValueSelectedListener(
                        MyEarningsFragmentObserverResponsesClosure4x1(this@MyEarningsFragment)
                    )
                }
                graphProgress.visibility = View.GONE
            }
        }
        // The flags are applied here so the commission-history row and the prediction pager stay
        // hidden before any plan response arrives. The plan observer checks them again on each
        // emission.
        val isExtraCommissionHistory =
            APBSharedPrefrenceUtil.getBoolean("EXTRA_COMMISSION_HISTORY", false)
        if (!isExtraCommissionHistory) {
            binding.layoutSubscription.viewCommissionHistory.visibility = View.GONE
        }
        val isExtraCommissionFuturePrediction = APBSharedPrefrenceUtil.getBoolean(
            "EXTRA_COMMISSION_PREDICTION", false
        )
        if (!isExtraCommissionFuturePrediction) {
            binding.layoutSubscription.bannerViewPager.visibility = View.GONE
        }

        // Plan response: picks the normal and extra KPI pair that matches subscriberType, ignoring
        // case. NON_SUBSCRIBER passes nonXDaysCommission twice and hides the extra row, and any
        // other type leaves the KPI texts as they were. Example: GOLD_SUBSCRIBER shows
        // goldNormalCommission and goldExtraCommission.
        myEarningsViewModel.subscriptionPlanResponse.observe(viewLifecycleOwner) {
            binding.apply {
                commissionProgress.visibility = View.GONE
                val isExtraCommissionHistory =
                    APBSharedPrefrenceUtil.getBoolean("EXTRA_COMMISSION_HISTORY", false)
                if (!isExtraCommissionHistory) {
                    layoutSubscription.viewCommissionHistory.visibility = View.GONE
                } else {
                    layoutSubscription.viewCommissionHistory.visibility = View.VISIBLE
                    layoutSubscription.txtCommissionEarned.text = it.footerTitleText
                    layoutSubscription.parentView.visibility = View.VISIBLE
                    if (it.subscriberType.equals(
                            "SILVER_SUBSCRIBER",
                            ignoreCase = true
                        )
                    ) {
                        updateCommissionValues(
                            it.kpis?.silverNormalCommission,
                            it.kpis?.silverExtraCommission
                        )
                    } else if (it.subscriberType.equals(
                            "GOLD_SUBSCRIBER",
                            ignoreCase = true
                        )
                    ) {
                        updateCommissionValues(
                            it.kpis?.goldNormalCommission,
                            it.kpis?.goldExtraCommission
                        )
                    } else if (it.subscriberType.equals(
                            "PLATINUM_SUBSCRIBER",
                            ignoreCase = true
                        )
                    ) {
                        updateCommissionValues(
                            it.kpis?.platinumNormalCommission,
                            it.kpis?.platinumExtraCommission
                        )
                    } else if (it.subscriberType.equals(
                            "EX_SUBSCRIBER",
                            ignoreCase = true
                        )
                    ) {
                        updateCommissionValues(
                            it.kpis?.missedNormalCommission,
                            it.kpis?.missedExtraCommission
                        )
                    } else if (it.subscriberType.equals("NON_SUBSCRIBER",
                            ignoreCase = true
                        )
                    ) {
                        updateCommissionValues(
                            it.kpis?.nonXDaysCommission,
                            it.kpis?.nonXDaysCommission, true
                        )
                    }
                }
                val isExtraCommissionFuturePrediction = APBSharedPrefrenceUtil.getBoolean(
                    "EXTRA_COMMISSION_PREDICTION", false
                )
                if (!isExtraCommissionFuturePrediction) {
                    layoutSubscription.bannerViewPager.visibility = View.GONE
                } else {
                    layoutSubscription.bannerViewPager.visibility = View.VISIBLE
                    // The prediction banners use an empty price map and true as the last adapter
                    // argument. setAdapter builds a version with the ViewModel's priceHashMap when
                    // price data arrives.
                    val adapter = SubscriptionAdapter(
                        requireContext(),
                        it, HashMap(), true
                    )
                    // With clipToPadding false, the 10 dp start and 50 dp end padding let the next
                    // page show beside the current one, and pages sit 15 dp apart.
                    binding.layoutSubscription.bannerViewPager.clipToPadding = false
                    binding.layoutSubscription.bannerViewPager.setPadding(
                        requireContext().convertDp2Pixels(10),
                        0, requireContext().convertDp2Pixels(50), 0
                    )
                    binding.layoutSubscription.bannerViewPager.pageMargin =
                        requireContext().convertDp2Pixels(15)

                    binding.layoutSubscription.bannerViewPager.adapter = adapter
                }
            }
        }

        // Price response: only a current plan equal to PLATINUM, matched case-sensitively, fetches
        // the subscription details before the adapter is built. A null plan or any other value
        // builds the adapter at once with autoRenew false.
        myEarningsViewModel.subscriptionPriceResponse.observe(viewLifecycleOwner) {
            val data = myEarningsViewModel.subscriptionPlanResponse.value
            if (data?.currentSubscriptionDetails?.subscriptionPlan.equals("PLATINUM")) {
                myEarningsViewModel.getSubscriptionDetails()
            } else {
                setAdapter(false)
            }
        }

        // autoRenew comes from the details only when the category is PLATINUM, ignoring case; any
        // other category uses true.
        myEarningsViewModel.subscriptionDetailResponse.observe(viewLifecycleOwner) {
            val category = it.category
            val autoRenew: Boolean?
            if (category.equals("PLATINUM", ignoreCase = true)) {
                autoRenew = it.autoRenew
            } else {
                autoRenew = true
            }
            setAdapter(autoRenew)
        }
        onErrorResponses()
    }

    /**
     * Registers the failure observers, each of which hides its progress bar or section. Only the
     * total-commission and unfiltered history errors count down the startup latch, so a failed
     * load still ends the trace.
     */
    private fun onErrorResponses() {
        myEarningsViewModel.subscriptionPlanErrorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.commissionProgress.visibility = View.GONE
                // A new error dialog is created only when none exists or the last one is no longer
                // showing, so repeated errors do not stack dialogs.
                if (dialog == null || dialog?.isShowing == false) {
                    dialog = DialogUtil.showErrorDialogWithErrorIcon(activity, false, it) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                binding.layoutSubscription.parentView.visibility = View.GONE
            }
        }
        myEarningsViewModel.totalCommisionsErrorLiveData.observe(viewLifecycleOwner) {
            numStartupTasksEarning.countDown()
            // Only a failure tagged with the graph string hides the earnings card; a failed
            // week_small request only counts down the latch.
            if (it.first == getString(R.string.graph)) {
                binding.cardWeekEarnings.visibility = View.GONE
                binding.graphProgress.visibility = View.GONE
            }
        }
        myEarningsViewModel.commisionHistoryErrorLiveData.observe(viewLifecycleOwner) {
            numStartupTasksEarning.countDown()
            binding.recylerLayout.visibility = View.GONE
            binding.commissionHistoryError.text = getString(R.string.generic_no_load)
            binding.commissionHistoryError.visibility = View.VISIBLE
            binding.viewMoreBtn.visibility = View.GONE
        }
        myEarningsViewModel.commisionHistoryWithFilterErrorLiveData.observe(viewLifecycleOwner) {
            binding.recylerLayout.visibility = View.GONE
            binding.commissionHistoryError.text = getString(R.string.generic_no_load)
            binding.commissionHistoryError.visibility = View.VISIBLE
            binding.viewMoreBtn.visibility = View.GONE
        }

    }

    /**
     * Appends one pair per distinct date key to processedData, with keys in order of first
     * appearance and rows in list order. For each key not yet seen it rescans the whole list, so
     * the work grows with the square of the list size. Example: rows dated A, B, A give (A, [row1,
     * row3]) and then (B, [row2]). Callers clear processedData first, since this method only
     * appends.
     */
    private fun processCommissionHistoryData(list: List<Content>) {
        val keyDates = java.util.ArrayList<String?>()
        for (i in list) {
            val keyDate = DateUtils.convertToNewFormat(i.tranDate, 2)
            val dateContent = java.util.ArrayList<Content>()
            if (!keyDates.contains(keyDate)) {
                for (j in list) {
                    if (keyDate == DateUtils.convertToNewFormat(j.tranDate, 2)) {
                        dateContent.add(j)
                    }
                }
                keyDate?.let { keyDates.add(it) }
                processedData.add(Pair(keyDate, dateContent))
            }

        }
    }

    /**
     * Builds the plan pager from the current plan response, the ViewModel's price map and
     * autoRenew, and routes plan clicks. With fromOldUI set, a SubscriptionFragment replaces
     * frag_container and is added to the back stack; otherwise APBActivity is started with the
     * plan id and the upgrade flag. Padding and margins match the prediction pager set up in the
     * plan observer.
     */
    private fun setAdapter(autoRenew: Boolean?) {
        val adapter = SubscriptionAdapter(
            requireContext(), myEarningsViewModel.subscriptionPlanResponse.value,
            myEarningsViewModel.priceHashMap, autoRenew
        )
        adapter.setListeners(object : OnPlanClickListeners {
            override fun onItemClick(
                view: View,
                categoryType: Int,
                id: String,
                eventName: String,
                isUpgrade: Boolean
            ) {
                eventClick(eventName)
                if (fromOldUI) {
                    val fragment: Fragment = SubscriptionFragment().apply {
                        arguments = Bundle().apply {
                            putString("keySubscriptionId", id)
                            putBoolean("keyIsUpgrade", isUpgrade)
                        }
                    }
                    activity?.let {
                        fragment?.let { it1 ->
                            it.supportFragmentManager.beginTransaction()
                                ?.replace(
                                    R.id.frag_container,
                                    it1,
                                )?.addToBackStack(null)?.commit()
                        }
                    }
                } else {
                    val intent =
                        Intent(context, APBActivity::class.java)
                    intent.putExtra(
                        "whichFragmentToLoad",
                        1600
                    )
                    intent.putExtra("keySubscriptionId", id)
                    intent.putExtra("keyIsUpgrade", isUpgrade)
                    ActivityUtils.startSecureActivity(
                        activity, intent
                    )
                }
            }
        })
        binding.layoutSubscription.bannerViewPager.clipToPadding = false
        binding.layoutSubscription.bannerViewPager.setPadding(
            requireContext().convertDp2Pixels(10),
            0, requireContext().convertDp2Pixels(50), 0
        )
        binding.layoutSubscription.bannerViewPager.pageMargin =
            requireContext().convertDp2Pixels(15)
        binding.layoutSubscription.bannerViewPager.adapter = adapter
    }


    /**
     * Opens the category filter dialog, working on tempFiltersList, which holds the titles that
     * were checked when the dialog opened; the adapter's callback receives that list. On Submit,
     * each filter's isChecked is set from tempFiltersList. Both dates are taken when the dialog
     * opens.
     */
    @SuppressLint("SimpleDateFormat")
    internal fun showFilterDialog() {
        val dateFormat: DateFormat = SimpleDateFormat(
            "dd-MMM-yyyy",
            Locale.ENGLISH
        )
        val currentDate: String = dateFormat.format(Date())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -9)
        val tenDate: String = dateFormat.format(calendar.time)

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_filters)
        val tempFiltersList = AtomicReference<MutableList<String>?>(ArrayList())
        filtersList.forEach {
            if (it.isChecked) {
                tempFiltersList.get()!!.add(it.title)
            }
        }
        // The !! throws if dialog_filters has no filter_recyler view.
        val txtCloseBtnEnd: RecyclerView = dialog.findViewById<RecyclerView>(R.id.filter_recyler)!!
        txtCloseBtnEnd.layoutManager = LinearLayoutManager(requireContext())
        val adapter = FiltersAdapter(
            requireContext(), filtersList as ArrayList<Filters>,
            MyEarningsFragmentShowFilterDialogClosure2(tempFiltersList)
        )
        txtCloseBtnEnd.adapter = adapter
        txtCloseBtnEnd.adapter?.notifyDataSetChanged()

        val filterSubmitButton: TextView =
            dialog.findViewById(R.id.filter_submit_button)
        filterSubmitButton.setOnClickListener {
            filtersList.forEach {
                it.isChecked = tempFiltersList.get()!!.contains(it.title)
            }
            val filtersListRequest: MutableList<String> = ArrayList()
            // Starts as true and becomes false on any unchecked filter, so an empty filtersList
            // also counts as all selected and sends the unfiltered request.
            var isAllSelected = true
            filtersList.forEach {
                if (it.isChecked) {
                    filtersListRequest.add(it.title)
                } else {
                    isAllSelected = false
                }
            }
            if (isAllSelected) {
                val commisionHistoryBody = CommisionHistoryBody(tenDate, currentDate)
                myEarningsViewModel.getCommisionsHistory(commisionHistoryBody, null, 0, 10)

            } else {
                // A partial selection sends the filtered body with these four fixed statuses and
                // the checked titles for the same ten-day window.
                val status = listOf("PENDING", "FAILED", "PROCESSED", "SUCCESS")
                val commisionHistoryWithFilterBody = CommissionHistoryWithFiltersBody(
                    tenDate,
                    status, currentDate, filtersListRequest
                )
                myEarningsViewModel.getCommisionsHistory(
                    null,
                    commisionHistoryWithFilterBody, 0, 10
                )

            }
            eventClick(FirebaseEventType.FILTER.name + FirebaseEventType._BTN)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Moves currentIndex by one and draws the matching entry of transactionsMap; it does nothing
     * while the map is null. The index rises only when isClickedRight and isFirstTime are both
     * true and falls in every other case, including a right click with isFirstTime false. Example:
     * from index 0, a right click gives 1, enables both arrows and draws the second map entry with
     * its key as the label.
     */
    @SuppressLint("SetTextI18n")
    internal fun updateChart(isClickedRight: Boolean, isFirstTime: Boolean = true) {
        transactionsMap?.let {
            var index = 0
            if (isClickedRight && isFirstTime) {
                currentIndex++
            } else {
                currentIndex--
            }
            binding.apply {
                // The left arrow is disabled at index 0 and the right arrow at 6, which keeps the
                // button-driven index between 0 and 6.
                btnLeft.isEnabled = currentIndex != 0
                btnRight.isEnabled = currentIndex != 6
                btnLeft.setBackgroundResource(
                    if (currentIndex != 0) {
                        R.drawable.ic_earning_left_arrow
                    } else {
                        R.drawable.ic_left_arrow_disabled
                    }
                )

                btnRight.setBackgroundResource(
                    if (currentIndex != 6) {
                        R.drawable.ic_arrow_right
                    } else {
                        R.drawable.ic_right_arrow_disabled
                    }
                )
            }

            it.forEach { (key, value) ->
                if (index == currentIndex) {
                    binding.labelOverView.text =
                        "${getString(R.string.my_earnings_this_week)} ${DateUtils.getFormattedLabelDate(key)}"
                    AppPieChart.drawPieChart(
                        requireContext(), binding.pieChartView,
                        binding.txtTransactionDetails, value
                    )
                    // Returns from updateChart itself, because forEach is inline. When
                    // currentIndex is past the map's last entry, nothing is redrawn, although the
                    // arrows have already been updated.
                    return
                }
                index++
            }
        }
    }

    /**
     * Writes one KPI pair into the subscription block. A title gets a trailing space, or becomes
     * empty when it is missing, and a null KPI leaves the value text null. hideExtraCommission
     * hides the extra label, extra value and second rupee view instead of filling them.
     */
    private fun updateCommissionValues(
        normalCommission: SubscriptionPlanResponse.KPIValues?,
        extraCommission: SubscriptionPlanResponse.KPIValues?, hideExtraCommission: Boolean = false
    ) {
        binding.layoutSubscription.lblNormalCommission.text =
            if (normalCommission?.kpiTitleText.isNullOrEmpty()) "" else "${normalCommission?.kpiTitleText} "
        binding.layoutSubscription.txtNormalCommission.text =
            normalCommission?.kpiValue
        if (hideExtraCommission) {
            binding.layoutSubscription.lblExtraCommission.visibility = View.GONE
            binding.layoutSubscription.txtExtraCommission.visibility = View.GONE
            binding.layoutSubscription.txtRupee2.visibility = View.GONE
        } else {
            binding.layoutSubscription.lblExtraCommission.text =
                if (extraCommission?.kpiTitleText.isNullOrEmpty()) "" else "${extraCommission?.kpiTitleText} "
            binding.layoutSubscription.txtExtraCommission.text =
                extraCommission?.kpiValue
        }
    }
    /**
     * Reads oldUI from the arguments and calls ScreenRecordingDisable on the host activity only
     * for the old UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            fromOldUI = requireArguments().getBoolean("oldUI", false)
            if (fromOldUI) {
                ScreenRecordingDisable.screenRecordingDisable(requireActivity())
            }
        }
    }

    /**
     * Clears the container before inflating, logs the deep-link event, starts the loading trace
     * and disables the left arrow to match currentIndex 0.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        container?.removeAllViews()
        trackDeepLinkEvent("ME", FirebaseEventType.DEEPLINK_MYEARNINGS.toString())
        _binding = FragmentMyEarningsBinding.inflate(
            inflater,
            container, false
        )
        initTrace()
        binding.btnLeft.isEnabled = false
        return binding.root
    }

    /**
     * Resetting isApiCalled makes the next view register its observers and issue the default
     * requests again; the observers are bound to viewLifecycleOwner and end with this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isApiCalled = false
        _binding = null
    }

    /**
     * Without a token it returns before the ViewModel is created or anything is wired. Otherwise
     * the ViewModel, the listeners and the requests are set up in that order, and the fragment is
     * passed to DalnelinUtils.startFragmentTranslation.
     */
    @SuppressLint("SimpleDateFormat", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!APBInitials.hasToken()) {
            return
        }
        myEarningsViewModel = ViewModelProvider(this).get(MyEarningsViewModel::class.java)
        clickListeners()
        initApiCalls()
        DalnelinUtils.startFragmentTranslation(requireActivity(), this)
    }

    /**
     * Always re-checks the subscription flags, but registers observers and requests data only on
     * the first call for a view or when clearedLocalData is true. The default range runs from six
     * days ago to today, seven days counting both ends. It is written to both date fields and the
     * label before the observers read them. The filters observer is registered only while
     * filtersList is empty.
     */
    @SuppressLint("SimpleDateFormat")
    fun initApiCalls(clearedLocalData: Boolean = false) {
        callSubscriptionApiBasedOnFF()
        if (!isApiCalled || clearedLocalData) {
            observerResponses()
            val dateFormat: DateFormat = SimpleDateFormat(
                "dd-MMM-yyyy",
                Locale.ENGLISH
            )
            val currentDate: String = dateFormat.format(Date())
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -6)
            val sevenDayBack: String = dateFormat.format(calendar.time)
            binding.txtFromDate.text = sevenDayBack
            binding.txtToDate.text = currentDate
            binding.txtDates.text = "$sevenDayBack to $currentDate"
            observerCalls(sevenDayBack, currentDate)
            if (filtersList.isEmpty()) {
                getFilters()
            }
            isApiCalled = true
        }
    }

    /**
     * Returns null for the screen name and MYEARNING for the journey.
     */
    override fun getEventScreenName(): FirebaseScreenName? {
        return null
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return FirebaseJourneyName.MYEARNING
    }
}
