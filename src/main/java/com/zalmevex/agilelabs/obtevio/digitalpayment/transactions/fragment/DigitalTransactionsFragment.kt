/*
 * Shows a paged, day-grouped list of digital payment transactions, lets the user tick items into a
 * payment cart, and can replace the list with a date-range or search result. Requests go through
 * the gateway controller, which gets this fragment as its callback target in onCreate; results
 * come back through onDataReceived or onErrorMessage. Those turn each page into Header and
 * TransactionItem events and append them to the adapter. The paging flags (pageOffset,
 * isLoadingPage, isEndReached, isFirstPage) and lastHeaderDate are shared by every load path, so
 * resetState must run before any new query. The PaymentCart reports totals and rejections back
 * through the listener methods at the end.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.digitalpayment.TransactionUtils
import com.zalmevex.agilelabs.obtevio.digitalpayment.TransactionUtils.SOURCETYPES
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.DigitalTransactionRequest
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.PopularAmountResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.Status
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.adapter.LapuTransactionsParentAdapter
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalTransactionMainResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalTransactionResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.Header
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.PaymentImage
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.TransactionItem
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.cart.OnBackListener
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.cart.PaymentCart
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.cart.PaymentCartListener
import com.zalmevex.agilelabs.obtevio.home.BaseActivity
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.customview.DCTxnHomepageMessageView
import com.zalmevex.agilelabs.obtevio.utils.customview.EmptySubmitSearchView
import com.zalmevex.agilelabs.obtevio.utils.datetimeUtils.DateTimeUtils
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date
import org.apache.commons.lang.time.DateUtils

/**
 * Implements PaymentCartListener to show cart totals and errors, and OnBackListener so the payment
 * screen can ask for a refresh when it closes.
 */
class DigitalTransactionsFragment : BaseFragment(), PaymentCartListener, OnBackListener {
    private var recyclerView: RecyclerView? = null
    private var transactionsAdapter: LapuTransactionsParentAdapter? = null
    /**
     * Created in onCreate and cleared by resetState, so selections never outlive the list they
     * came from.
     */
    internal var paymentCart: PaymentCart? = null
    private var isSelectable = false
    /**
     * Set once a page comes back with fewer than pageSize transactions, or after any non-paged
     * load, and it stops the scroll listener from asking for more.
     */
    internal var isEndReached = false
    /**
     * Guards against duplicate scroll-triggered requests; it is cleared in bindItems or rolled
     * back together with pageOffset on failure.
     */
    internal var isLoadingPage = false
    private var initialPage = 0
    /**
     * Incremented before a page request and decremented if that request fails, so a retry asks for
     * the same page again.
     */
    internal var pageOffset = initialPage
    /**
     * Also the end-of-data test: a response with fewer raw transactions than this means there is
     * no further page.
     */
    private val pageSize = 10
    /**
     * True only after fetchNextPage and false after resetState, so date-range and search results,
     * which skip fetchNextPage, never page on scroll.
     */
    internal var isFirstPage = true
    private var cartLayout: RelativeLayout? = null
    private var dateRangeText: TextView? = null
    private var headerText: TextView? = null
    private var amountText: TextView? = null
    private var totalText: TextView? = null
    internal var totalCard: CardView? = null
    private var countText: TextView? = null
    private var gatewayController: GatewayNetworkController? = null
    /**
     * Taken from the "source" argument in setupListeners and sent with every request; it may be
     * null.
     */
    private var sourceType: String? = null

    /**
     * Reused scratch Date so each item's timestamp can be compared by day without allocating.
     */
    private val currentDate = Date()
    /**
     * Day of the last header emitted. It persists across pages so a page that continues the same
     * day adds no duplicate header, and it is zeroed so the first item of a fresh list always gets
     * one.
     */
    private val lastHeaderDate = Date()
    private var searchView: EmptySubmitSearchView? = null
    private var messageView: DCTxnHomepageMessageView? = null

    override fun getLayoutResId(): Int = R.layout.lapu_dsp_dc_transactions_fragment
    override fun getStatusContentId(): Int = R.id.ll_searchview

    /**
     * With a true flag the list is rebuilt from page zero after a 500 ms delay. A false flag
     * leaves the list unchanged.
     */
    override fun onBackPressed(isSwipeToRefresh: Boolean) {
        if (isSwipeToRefresh) {
            resetState()
            setStatus(STATUS.STATUS_LOADING, 0)
            Handler().postDelayed({ fetchNextPage() }, 500)
        }
    }

    private fun addLoadMore(layoutManager: LinearLayoutManager) {
        // Loads the next page once the end of the list is reached
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // Fires when the last item is visible. Example: childCount 5, first visible 5,
                // itemCount 10 gives 5 + 5 >= 10, so pageOffset goes from 0 to 1 and page 1 is
                // requested.
                if (!isLoadingPage && !isEndReached && isFirstPage &&
                    firstVisibleItemPosition >= 0 &&
                    visibleItemCount + firstVisibleItemPosition >= totalItemCount
                ) {
                    isLoadingPage = true
                    pageOffset += 1
                    fetchNextPage()
                }
            }
        })
    }

    /**
     * Starts the first load only when the view exists, the fragment is visible and no adapter has
     * been built yet.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (view != null && isVisibleToUser && transactionsAdapter == null) {
            setStatus(STATUS.STATUS_LOADING, 0)
            setupListeners()
            loadPopularAmounts()
        }
    }

    /**
     * The commission call only decides whether rows can be ticked into the cart. Both success and
     * failure go on to fetch the first page, so a failed check still shows the list, just without
     * selection.
     */
    private fun loadPopularAmounts() {
        isSelectable = false
        setStatus(STATUS.STATUS_LOADING, 0)
        gatewayController?.getLapuCommission(sourceType, object : OnwebServiceListener<Any> {
            override fun onSuccess(response: Any?) {
                if (response is PopularAmountResponse &&
                    (response.status?.status == "200" ||
                        response.status?.status == "0")
                ) {
                    isSelectable = true
                }
                fetchNextPage()
            }

            override fun onFailure(message: String) {
                isSelectable = false
                fetchNextPage()
            }
        })
    }

    /**
     * Undoes the page increment made by the scroll listener, so the failed page is requested again
     * on the next scroll.
     */
    override fun onErrorMessage(errorMessage: String?) {
        if (isLoadingPage) {
            isLoadingPage = false
            pageOffset -= 1
        }
        updateStatusView(STATUS.STATUS_ERROR, errorMessage)
    }

    /**
     * Ignores callbacks after the fragment has detached and any response that is not a transaction
     * list.
     */
    override fun onDataReceived(response: Any?) {
        if (context == null || response !is DigitalTransactionMainResponse) return

        // On a bad status the pending page is rolled back like in onErrorMessage, and the server
        // message is shown in a dialog.
        handleStatus(
            response.status,
            onError = {
                if (isLoadingPage) {
                    isLoadingPage = false
                    pageOffset -= 1
                }
                updateStatusView(STATUS.STATUS_SUCCESS, response.status?.message)
                showProgressDialog("", response.status?.message ?: getString(R.string.please_wait))
            },
            onSuccess = {
                val items = buildTransactionItems(
                    response.responsebody?.upiList,
                    response.responsebody?.map
                )

                response.responsebody?.let {
                    // Cart limits are refreshed from every successful response, including empty
                    // ones.
                    paymentCart?.setLimits(it.totalCount, it.maxAmount)
                }

                if (items.isNullOrEmpty()) {
                    // An empty page after earlier pages only removes the loading footer. An empty
                    // first load shows a "No Transaction found" dialog instead.
                    if ((transactionsAdapter?.itemCount ?: 0) > 0) notifyAdapterChanged()
                    else {
                        setStatus(STATUS.STATUS_SUCCESS, 0)
                        showProgressDialog("", "No Transaction found")
                    }
                    return@handleStatus
                }

                setStatus(STATUS.STATUS_SUCCESS, 0)
                notifyAdapterChanged()
                bindItems(items, response.responsebody?.upiList!!.size, response.responsebody?.map)
                if(response.responsebody?.map!=null && response.responsebody?.map?.note!=null && response.responsebody?.map?.note!!.isNotEmpty()){
                    messageView?.visibility = View.VISIBLE
                    messageView?.tvMessage?.text = response.responsebody?.map?.note
                }

            }
        )
    }

    // Runs onSuccess for status "200" or "0", otherwise onError
    private fun handleStatus(status: Status?, onError: (() -> Unit)?, onSuccess: () -> Unit) {
        if (status?.status != "200" && status?.status != "0") {
            onError?.invoke()
        } else {
            onSuccess()
        }
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Example: with
     * lastHeaderDate at 0 and items at Mon 10:00, Mon 09:00 and Sun 20:00, the result is
     * Header(Mon), item, item, Header(Sun), item.
     */
    private fun buildTransactionItems(
        upiList: List<DigitalTransactionResponse>?,
        map: PaymentImage?
    ): ArrayList<ListEvent?>? {
        if (upiList == null) return null
        val items = ArrayList<ListEvent?>()

        upiList.forEach { item ->
            currentDate.time = item.createdAt
            if (!DateUtils.isSameDay(currentDate, lastHeaderDate)) {
                lastHeaderDate.time = item.createdAt
                items.add(Header(item.createdAt))
            }

            // Writes the icon URL onto the response object itself, picked by source type from the
            // response map. Unlisted types, or a null map, give null.
            item.imgUrl = when (item.sourceType) {
                SOURCETYPES.OLPD.type, SOURCETYPES.OLPD_DTH.type -> map?.upiImageUri
                SOURCETYPES.REFILL_REPAYMENT.type, SOURCETYPES.REFILL_REPAYMENT_DTH.type, SOURCETYPES.REFILL_REPAYMENT_MCASH.type -> map?.autofillImageUri
                SOURCETYPES.LOAN_LAPU.type, SOURCETYPES.LOAN_MCASH.type -> map?.loanImageUri
                SOURCETYPES.LOAN_DTH_LAPU.type -> map?.dthImageUri
                else -> null
            }

            items.add(TransactionItem(item))
        }

        return items
    }

    /**
     * Despite its name, this only removes the adapter's loading footer, and only when the adapter
     * already has rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapterChanged() {
        if ((transactionsAdapter?.itemCount ?: 0) > 0) {
            transactionsAdapter?.removeLoading()
        }
    }

    /**
     * Setting isFirstPage to false means only a later fetchNextPage turns scroll paging back on.
     * Setting adapter to null makes the next bindItems build and attach a new adapter.
     */
    private fun resetState() {
        pageOffset = initialPage
        isEndReached = false
        isLoadingPage = false
        transactionsAdapter?.clear()
        transactionsAdapter = null
        isFirstPage = false
        lastHeaderDate.time = 0

        paymentCart?.clear()
    }

    /**
     * The first page after a reset creates the adapter with a row-click callback (payment info)
     * and a checkbox callback (cart). Later pages reuse the adapter, refresh its cart-enabled flag
     * and append events.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindItems(
        items: ArrayList<ListEvent?>?,
        size: Int,
        map: PaymentImage?
    ) {
        if (context == null) return
        isLoadingPage = false

        if (transactionsAdapter != null) {
            transactionsAdapter?.setCartEnabled(isSelectable)
            items?.forEach { transactionsAdapter?.addEvent(it) }
        } else {
            transactionsAdapter = LapuTransactionsParentAdapter(
                requireContext(),
                items ?: ArrayList(),
                isSelectable,
                { showPaymentInfo(it) },
                { transactionItem, isChecked ->
                    paymentCart?.setItemInCart(transactionItem, isChecked)
                }
            )
            recyclerView?.adapter = transactionsAdapter
        }
        // Example: 10 transactions returned means another page may exist, while 7 marks the end.
        updateLoadMore(size >= pageSize)
    }

    private fun updateLoadMore(hasMoreData: Boolean) {
        // The footer is shown only in paged mode. Outside paged mode, even a full result marks the
        // end, so date and search results load once.
        if (hasMoreData && isFirstPage) transactionsAdapter?.addLoading() else isEndReached = true
    }

    private fun setupListeners() {
        arguments?.let { bundle ->
            if (bundle.containsKey("source")) {
                sourceType = bundle.getString("source")
                // A prepaid source is dropped to null when the app has prepaid disabled, so
                // requests go out without a source filter.
                if (sourceType.equals("prepaid") && !BaseApp.getInstance().isPrepaidSourceEnabled()) {
                    sourceType = null
                }
            }
        }

        dateRangeText?.setOnClickListener { onDateFilterClick() }
        cartLayout?.setOnClickListener { onCartClick() }

        val layoutManager = LinearLayoutManager(activity)
        recyclerView?.run {
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
        }
        addLoadMore(layoutManager)
        setupSearch()
    }

    private fun setupSearch() {
        try {
            // Search is shown only when the app flag allows it. Any exception while setting it up
            // is printed and leaves the rest of the setup skipped.
            val searchRule = BaseApp.getInstance().appFlags.isSearchEnabledDigitalTransaction
            if (searchRule) {
                searchView?.visibility = View.VISIBLE
                searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Submitting an empty query brings back the normal paged list instead of
                        // searching.
                        if (query.isNullOrEmpty()) {
                            reloadTransactions()
                        } else {
                            searchTransactions(query)
                        }
                        // Returning false leaves the SearchView's default submit handling in
                        // place.
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        return false
                    }
                })

                // Get the close button from SearchView
                val closeButton = searchView?.findViewById<ImageView>(com.razorpay.R.id.search_close_btn)
                // Clears the text without submitting (the false argument), then reloads the paged
                // list directly.
                closeButton?.setOnClickListener {
                    // Clear search text field
                    searchView?.setQuery("", false)

                    // Reload the transactions
                    reloadTransactions()
                }
            } else {
                searchView?.visibility = View.GONE
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun reloadTransactions() {
        setStatus(STATUS.STATUS_LOADING, 0)
        // The adapter is detached before the reset so old rows disappear at once while the first
        // page loads.
        recyclerView?.adapter = null
        resetState()
        fetchNextPage()
    }

    private fun onDateFilterClick() {
        // Passes -20 to RetailerUtils.getMillisAfterDays to set the earliest selectable date.
        showDatePicker(-20)
    }

    private fun showDatePicker(minDaysThreshold: Int) {
        if (activity == null) return
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        val constraintsBuilder = CalendarConstraints.Builder()

        val dateValidators = listOf(
            DateValidatorPointForward.from(RetailerUtils.getMillisAfterDays(minDaysThreshold)),
            DateValidatorPointBackward.before(System.currentTimeMillis())
        )
        // allOf means a date must pass both validators: on or after the computed lower bound, and
        // before the current time.
        val compositeDateValidator = CompositeDateValidator.allOf(dateValidators)
        constraintsBuilder.setValidator(compositeDateValidator)
        builder.setCalendarConstraints(constraintsBuilder.build())
        builder.setTheme(R.style.CustomMaterialCalendarTheme)

        val datePicker = builder.build()
        datePicker.show(requireActivity().supportFragmentManager, datePicker.toString())

        datePicker.addOnPositiveButtonClickListener {
            dateRangeText?.text = "${DateTimeUtils.formatDate(it.first!!)}-${DateTimeUtils.formatDate(it.second!!)}"
            // Adds 86,400,000 ms so the whole end day is included. For example, picking the 1st to
            // the 3rd sends the start of the 1st to the start of the 4th.
            fetchByDateRange(it.first, it.second!! + 24 * 60 * 60 * 1000)
        }
    }

    /**
     * Does nothing when the cart returns null. Otherwise it registers this fragment as the back
     * listener so the payment screen can trigger onBackPressed(true) and a refresh.
     */
    private fun onCartClick() {
        paymentCart?.getItems()?.let {
            val paymentFragment = TransactionsPaymentFragment.newInstance(it)
            paymentFragment.setOnBackListener(this)
            (activity as BaseActivity?)!!.replaceContentFragment(paymentFragment, true, 0, 0, 0, 0, true)
        }
    }

    /**
     * Sends one "DATE" request. Because resetState left isFirstPage false, the response is shown
     * once without paging.
     */
    private fun fetchByDateRange(startDate: Long?, endDate: Long?) {
        setStatus(STATUS.STATUS_LOADING, 0)
        recyclerView?.adapter = null
        resetState()

        gatewayController?.getOlpdAccountTransactions(
            DigitalTransactionRequest(
                BaseApp.getInstance().getUserIdentifier(),
                "DATE",
                startDate,
                endDate,
                BaseApp.getInstance().getCircleId(),
                sourceType
            )
        )
    }

    /**
     * Searches with the query plus the user identifier and source. Like the date filter, the
     * result is not paged.
     */
    private fun searchTransactions(query: String) {
        setStatus(STATUS.STATUS_LOADING, 0)
        recyclerView?.adapter = null
        resetState()
        gatewayController?.getDigitalTransactionsByTransaction(
            DigitalTransactionRequest(
                query,
                BaseApp.getInstance().getUserIdentifier(),
                sourceType
            )
        )
    }

    /**
     * The only path that sets isFirstPage to true, which turns on scroll paging and the loading
     * footer for the response.
     */
    internal fun fetchNextPage() {
        isFirstPage = true
        gatewayController?.getOlpdAccountTransactions(
            DigitalTransactionRequest(
                BaseApp.getInstance().getUserIdentifier(),
                "PAGE",
                pageOffset,
                pageSize,
                BaseApp.getInstance().getCircleId(),
                sourceType
            )
        )
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // lastHeaderDate starts as the current time, so it is zeroed here to make sure the first
        // row gets a header.
        lastHeaderDate.time = 0
        initView(view)
        setupListeners()
    }

    private fun initView(view: View) {
        cartLayout = view.findViewById(R.id.rl_cart)
        dateRangeText = view.findViewById(R.id.tv_date_filter)
        headerText = view.findViewById(R.id.tv_header)
        amountText = view.findViewById(R.id.tv_amount)
        totalText = view.findViewById(R.id.tv_total_count)
        countText = view.findViewById(R.id.tv_number)
        searchView = view.findViewById(R.id.searchView)
        messageView = view.findViewById(R.id.messageView)
        recyclerView = view.findViewById(R.id.recyclerView)
        totalCard = view.findViewById(R.id.cv_total)
    }

    override fun getActionButtonId(): Int = 0

    /**
     * Posted to the UI thread so the cart can report from any thread. The total card is hidden
     * once the selected amount drops to zero.
     */
    override fun onTotalChanged(selectedAmount: Float, selectedCount: Int) {
        activity?.runOnUiThread {
            amountText?.text = TransactionUtils.formatAmount(context, selectedAmount)
            countText?.text = selectedCount.toString()
            totalCard?.visibility = if (selectedAmount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Asks the adapter to refresh the rejected item before showing the cart's message.
     */
    override fun onCartError(errorMessage: String, item: ListEvent) {
        transactionsAdapter?.refreshEvent(item)
        showProgressDialog("", errorMessage)
    }

    private fun showPaymentInfo(txn: DigitalTransactionResponse) {
        PaymentInfoFragment.newInstance(txn)
            .show(requireActivity().supportFragmentManager, "paymentInfo")
    }

    /**
     * The controller and cart are created before any view exists, so every later load and
     * selection path can use them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        gatewayController = GatewayNetworkController().apply {
            setCallbacks(activity, this@DigitalTransactionsFragment)
        }

        paymentCart = PaymentCart(this)
    }

    companion object
}
