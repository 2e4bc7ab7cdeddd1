/*
 * Shows the retailer's ledger as a paged transaction list with the current balance above it, and
 * lets the user narrow the list by search text, a date range and a transaction type. Every filter
 * control writes into one FilterParams object, which transactionRequest holds by reference, and
 * then calls adapter.refresh() so the list reloads with the new values. Setup runs in a fixed
 * order from initViews, but loading starts only in setUserVisibleHint, once the page is visible
 * and the list is still empty. Tapping a row opens either a details dialog or a commission breakup
 * fetched through the activity-scoped shared view model, and filter types are fetched from the
 * network on first use and then cached.
 */
package com.zalmevex.agilelabs.obtevio.ledger.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.base.BaseFragment
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerLapuBalanceResponse
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionRequest
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionResponse
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.Source
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository
import com.zalmevex.agilelabs.obtevio.ledger.adapter.LedgerTransactionAdapter
import com.zalmevex.agilelabs.obtevio.ledger.adapter.LocationLoadingStateAdapter
import com.zalmevex.agilelabs.obtevio.ledger.adapter.SelectedFiltersListAdapter
import com.zalmevex.agilelabs.obtevio.ledger.bean.FilterParams
import com.zalmevex.agilelabs.obtevio.ledger.bean.FilterTypes
import com.zalmevex.agilelabs.obtevio.ledger.bean.LedgerFiltersMainResponse
import com.zalmevex.agilelabs.obtevio.ledger.bean.LedgerTransactionsListResponse
import com.zalmevex.agilelabs.obtevio.ledger.bean.PageParams
import com.zalmevex.agilelabs.obtevio.ledger.bean.SelectedFilterTypes
import com.zalmevex.agilelabs.obtevio.ledger.bean.TransactionRequest
import com.zalmevex.agilelabs.obtevio.ledger.viewmodel.LedgerTransactionsViewModel
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerBalanceVo
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.customview.EmptySubmitSearchView
import com.zalmevex.agilelabs.obtevio.utils.datetimeUtils.DateTimeUtils
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.launch

/**
 * Implements the filter dismiss listener so the type filter dialog can hand the chosen type back
 * to onFilterDismissed.
 */
@ExperimentalPagingApi
class LedgerTransactionsFragment : BaseFragment(), LedgerFilterByTypeFragment.OnFilterDismissListener {
    /**
     * Stays null until onDataReceived stores the server list; while null, showFilterDialog fetches
     * the list instead of opening the dialog, so a response with no responseObject causes a new
     * fetch on the next tap.
     */
    private var filterList: ArrayList<FilterTypes>? = null
    /**
     * Scoped to the activity, so the same instance serves the GT2 balance call and the commission
     * breakup call.
     */
    private var sharedViewModel: SharedLapuViewModel? = null
    private lateinit var bmdDialogUtils: BMDDialogUtils

    private var searchView: EmptySubmitSearchView? = null
    private var selectedFiltersRecycler: RecyclerView? = null
    private var balanceText: TextView? = null
    private var dateFilterButton: TextView? = null
    private var filterButton: TextView? = null
    private var transactionsRecycler: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    override fun getActionButtonId(): Int = 0

    override fun getStatusContentId(): Int = R.id.status_content

    override fun getLayoutResId(): Int = R.layout.fragment_ledger_transactions

    /**
     * setUserVisibleHint can run before initViews, which is why it checks adapter with
     * isInitialized before using it.
     */
    lateinit var adapter: LedgerTransactionAdapter
    lateinit var ledgerTransactionsViewModel: LedgerTransactionsViewModel
    lateinit var transactionRequest: TransactionRequest
    lateinit var selectedFiltersAdapter: SelectedFiltersListAdapter

    /**
     * Order matters: views must be found before initMembers attaches the adapter to
     * transactionsRecycler, the adapter must exist before the load state and search listeners use
     * it, and initFilters must build transactionRequest before any fetch reads it.
     */
    override fun initViews(contentView: View, savedInstanceState: Bundle?) {
        initView(contentView)
        initMembers()
        initViewModel()
        setupClickListeners()
        initFilters()
        setupSelectedFilterList()
        setupLoadStateListener()
        setupSearch()
    }

    /**
     * Only a non-empty submitted query sets queryParam and reloads; text changes are ignored, so
     * the list is filtered on submit only. Returning false leaves the SearchView's default submit
     * handling in place.
     */
    private fun setupSearch() {
        try {
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    if (!query.isNullOrEmpty()) {
                        filterParams?.queryParam = query
                        updateData()
                    }
                    return false
                }
                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })

            // The close button is the only path that drops a search term: it clears the box
            // without submitting, sets queryParam to null and reloads. If a lookup throws, the
            // exception is printed and any listener already set stays active.
            searchView?.findViewById<ImageView>(com.razorpay.R.id.search_close_btn)
                ?.setOnClickListener {
                    searchView?.setQuery("", false)
                    filterParams?.queryParam = null
                    updateData()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initMembers() {
        bmdDialogUtils = BMDDialogUtils(requireContext())
        // Created straight from the factory rather than through ViewModelProvider, so this is a
        // new instance held only by this field.
        ledgerTransactionsViewModel = defaultViewModelProviderFactory.create(LedgerTransactionsViewModel::class.java)
        adapter = LedgerTransactionAdapter(requireActivity()) { response ->
            handleTransactionClick(response)
        }
        // The footer renders the adapter's append load state below the last row.
        val footerAdapter = LocationLoadingStateAdapter(adapter)
        transactionsRecycler?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        transactionsRecycler?.adapter =
            adapter.withLoadStateFooter(footerAdapter)
    }

    private fun initViewModel() {
        // The factory and repository built here are used only when the activity's store has no
        // SharedLapuViewModel yet; otherwise the existing instance is returned.
        sharedViewModel = ViewModelProvider(
            requireActivity(),
            LapuViewModelProviderFactory(
                LapuRepository(
                    NetworkModule(
                        requireActivity()
                    )
                )
            )
        ).get(SharedLapuViewModel::class.java)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both loads run only when the view exists, the page is shown, and the list has no rows,
        // so returning to a page that already holds rows does not refetch transactions or the
        // balance.
        if (view != null && isVisibleToUser && ::adapter.isInitialized && adapter.itemCount <= 0) {
            fetchTransactions()
            fetchBalance()
        }
    }

    private fun fetchBalance() {
        // GT2 goes through observed LiveData, the other path through a gateway callback; on
        // gateway failure nothing changes and the previous balance text stays.
        if (BaseApp.getInstance().isGT2Enabled()) {
            executeGT2AccountBalanceRequest()
        } else {
            GatewayNetworkController().getMyBalance(object : OnwebServiceListener<Any> {
                override fun onSuccess(model: Any?) {
                    if (model is RetailerBalanceVo) {
                        showBalance(model)
                    }
                }

                override fun onFailure(errorMessage: String?) {}
            })
        }
    }

    private fun executeGT2AccountBalanceRequest() {
        // Each call adds another observer to the returned LiveData, tied to the view lifecycle;
        // only SUCCESS updates the balance, and other statuses are ignored.
        sharedViewModel?.getLapuBalance()?.observe(viewLifecycleOwner) { result ->
            val response = result as ResponseResource<*>
            if (response.status == ResponseResource.StatusType.SUCCESS) {
                showBalance((response.data as BaseResponse<*>?)?.body)
            }
        }
    }

    private fun fetchTransactions() {
        // Each PagingData emission is submitted inside a lifecycleScope coroutine because
        // submitData is a suspend function.
        ledgerTransactionsViewModel.ledgerTransactions(transactionRequest).observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                adapter.submitData(it)
            }
        }
    }

    private fun setupSelectedFilterList() {
        // Chips carry the type tag given when they are added: 1 for the date range in
        // showDatePicker, 0 for the type filter in onFilterDismissed. Removing a chip clears only
        // the matching FilterParams fields, then reloads.
        selectedFiltersAdapter = SelectedFiltersListAdapter(ArrayList()) { filterType ->
            // type 0 is the transaction type filter, any other is the date range
            if (filterType.type == 0) {
                filterParams?.parentTransactionTypeId = null
            } else {
                filterParams?.startDate = null
                filterParams?.endDate = null
            }
            updateData()
        }
        selectedFiltersRecycler?.apply {
            setupFlexboxLayout(this)
            adapter = selectedFiltersAdapter
        }
    }

    private fun setupFlexboxLayout(recyclerView: RecyclerView) {
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        recyclerView.layoutManager = layoutManager
    }

    private fun setupClickListeners() {
        dateFilterButton?.setOnClickListener {
            showDatePicker()
        }
        filterButton?.setOnClickListener {
            showFilterDialog()
        }
    }

    private fun setupLoadStateListener() {
        // While the first page loads, the list is made INVISIBLE, keeping its layout space, and
        // the spinner is shown.
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.Loading) {
                progressBar?.visibility = View.VISIBLE
                transactionsRecycler?.visibility = View.INVISIBLE
            } else {
                progressBar?.visibility = View.GONE
                transactionsRecycler?.visibility = View.VISIBLE

                // When several loads failed at once, append wins over prepend, and prepend wins
                // over refresh.
                val error = when {
                    it.append is LoadState.Error -> it.append as LoadState.Error
                    it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                    it.refresh is LoadState.Error -> it.refresh as LoadState.Error
                    else -> null
                }

                // Token errors are recognised by message text from any of the three loads. For
                // example, a successful refresh followed by an append error with message
                // "ERR_TOKEN_EXPIRED" still routes to onErrorStatus with the session expired text.
                if (error?.error?.message == "ERR_TOKEN_INVALID" ||
                    error?.error?.message == "ERR_TOKEN_EXPIRED"
                ) {
                    onErrorStatus(
                        "ERR_TOKEN_INVALID", getString(R.string.session_expired)
                    )
                } else if (it.refresh is LoadState.Error && error != null) {
                    transactionsRecycler?.visibility = View.INVISIBLE
                    showProgressDialog(
                        "", error.error.cause?.message
                    )
                }
            }
        }
    }

    private fun initFilters() {
        // FilterParams and PageParams are shared by reference with transactionRequest, so later
        // writes through filterParams reach the request without reassigning it. The user
        // identifier is read once, at this point.
        transactionRequest = TransactionRequest()
        filterParams = FilterParams(BaseApp.getInstance().getUserIdentifier())
        pageParams = PageParams()
        transactionRequest.filterParams = filterParams
        transactionRequest.pageParams = pageParams
    }

    /**
     * Readable from outside but replaced only inside this class; filter changes mutate the object
     * instead of replacing it.
     */
    var filterParams: FilterParams? = null
        private set
    private var pageParams: PageParams? = null

    /**
     * This callback and onDataReceived are the gateway listener callbacks for getFilters; each one
     * dismisses the progress shown there.
     */
    override fun onErrorMessage(errorMessage: String?) {
        RetailerDialogUtils.dismissProgress()
    }

    override fun onDataReceived(model: Any?) {
        RetailerDialogUtils.dismissProgress()
        // Only a filter-types response is handled. When it holds a list, the dialog opens straight
        // away, completing the tap that started the fetch.
        if (model is LedgerFiltersMainResponse) {
            filterList = model.body?.responseObject
            if (filterList != null) {
                showFilterDialog()
            }
        }
    }

    private fun getFilters() {
        // Progress is shown before the request and dismissed by whichever callback, onDataReceived
        // or onErrorMessage, runs.
        RetailerDialogUtils.showProgress(activity)
        GatewayNetworkController().getLapuLedgerTransactionTypes(this)
    }

    /**
     * to show date range picker dialog with date range validation
     * @param dateRangeInDays - day offset from today; dates before it and dates after today are disabled
     */
    private fun showDatePicker(dateRangeInDays: Int = -60) {
        if (activity == null) return
        val builder =
            MaterialDatePicker.Builder.dateRangePicker()
        val constraintsBuilderRange = CalendarConstraints.Builder()

        val listValidators: ArrayList<DateValidator> = ArrayList()
        // Both validators must pass because they are combined with allOf: a day must be on or
        // after RetailerUtils.getMillisAfterDays(dateRangeInDays) and on or before the current
        // time.
        listValidators.add(DateValidatorPointForward.from(RetailerUtils.getMillisAfterDays(dateRangeInDays)))
        listValidators.add(DateValidatorPointBackward.before(System.currentTimeMillis()))

        constraintsBuilderRange.setValidator(
            CompositeDateValidator.allOf(listValidators)
        )
        builder.setCalendarConstraints(constraintsBuilderRange.build())
        builder.setTheme(R.style.ThemeOverlay_App_DatePicker)
        val picker = builder.build()
        picker.show(requireActivity().supportFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener {
            // The server receives dd-MM-yyyy, while the chip shows the display format from
            // formatDate.
            filterParams?.startDate = DateTimeUtils.formatDate(
                it.first!!,
                "dd-MM-yyyy"
            )
            filterParams?.endDate = DateTimeUtils.formatDate(
                it.second!!,
                "dd-MM-yyyy"
            )
            // Tag 1 marks this chip as the date range, so removing it clears startDate and
            // endDate.
            selectedFiltersAdapter.addOrUpdateFilter(
                SelectedFilterTypes(
                    "${DateTimeUtils.formatDate(it.first!!)}-${DateTimeUtils.formatDate(it.second!!)}",
                    1
                )
            )
            updateData()
        }
    }

    private fun initView(view: View?) {
        // Every lookup is nullable; a view missing from the layout stays null, and later calls on
        // it are skipped through safe calls.
        searchView = view?.findViewById(R.id.search_view)
        progressBar = view?.findViewById(R.id.progressBar)
        dateFilterButton = view?.findViewById(R.id.dateFilterButton)
        filterButton = view?.findViewById(R.id.filterButton)
        balanceText = view?.findViewById(R.id.balanceText)
        transactionsRecycler = view?.findViewById(R.id.transactionsRecycler)
        selectedFiltersRecycler = view?.findViewById(R.id.selectedFiltersRecycler)
    }

    private fun handleTransactionClick(response: LedgerTransactionsListResponse) {
        // A null callOTFBreakupAPI counts as false, so such rows open the plain details dialog.
        if (response.callOTFBreakupAPI == true) {
            getOTFCommissionData(response)
        } else {
            LedgerTransactionDetailsFragment.createInstance(response).show(childFragmentManager, LedgerTransactionDetailsFragment::class.java.name)
        }
    }

    private fun getOTFCommissionData(response: LedgerTransactionsListResponse) {
        // The activity check comes before showProgress. The progress is dismissed on the first
        // result of any status, and each tap attaches a new observer.
        activity ?: return
        RetailerDialogUtils.showProgress(activity)
        val request = buildOtfRequest(response)
        sharedViewModel?.getOTFCommissionData(request)?.observe(viewLifecycleOwner) { result ->
            val it = result as ResponseResource<*>
            RetailerDialogUtils.dismissProgress()
            when (handleResponseStatus(it.status, it.message)) {
                BaseFragment.HTTP_STATUS.SUCCESS -> {
                    // If the body is null, nothing is shown. Otherwise the header text is set
                    // before the bottom sheet is built from it.
                    val body = (it.data as BaseResponse<*>?)?.body as LapuOTFCommissionResponse? ?: return@observe

                    body.headerText =
                        getString(R.string.commission_details)

                    showOtfCommissionDetails(body)
                }

                BaseFragment.HTTP_STATUS.SPECIAL_ERROR -> {
                    val errorCode = (it.data as BaseResponse<*>?)?.status?.error ?: return@observe

                    // Only error code "189" shows a message, using its description or else the
                    // result message; any other special error code ends silently.
                    if ("189" == errorCode.code) {
                        bmdDialogUtils.showMessage(
                            "",
                            errorCode.description ?: it.message
                        )
                    }
                }

                BaseFragment.HTTP_STATUS.ERROR -> {
                    bmdDialogUtils.showMessage(getString(R.string.ok), orDefaultMessage(it.message))
                }

                else -> {}
            }
        }
    }

    private fun buildOtfRequest(response: LedgerTransactionsListResponse): LapuOTFCommissionRequest {
        // Uses the parent id when it is present and non-empty, otherwise the row's own id. For
        // example, parentTransactionId "" with transactionId "T1" sends "T1".
        val transactionId = if (response.parentTransactionId.isNullOrEmpty()) {
            response.transactionId
        } else {
            response.parentTransactionId
        }
        return LapuOTFCommissionRequest(
            BaseApp.getInstance().getUserIdentifier(),
            null,
            transactionId,
            Source.LEDGER.value
        )
    }

    private fun showFilterDialog() {
        // A cached list opens the dialog at once; otherwise getFilters fetches the list, and
        // onDataReceived calls back here to open it.
        filterList?.let {
            val filterByDialogFragment = LedgerFilterByTypeFragment.newInstance(it)
            filterByDialogFragment.setDismissListener(this)
            filterByDialogFragment.show(
                childFragmentManager, LedgerTransactionDetailsFragment::class.java.name
            )
        } ?: getFilters()
    }

    private fun showBalance(model: Any?) {
        // Results can arrive after the view is destroyed, so they are dropped in that case.
        view ?: return
        // A known response type with no value shows "₹NA". An unknown or null model shows just
        // "₹". For example, a RetailerBalanceVo with a null responseObject displays "₹NA".
        var balance = "NA"
        when (model) {
            is RetailerBalanceVo -> {
                model.responseObject?.let {
                    balance = it.currentBalance.toString()
                }
            }

            is RetailerLapuBalanceResponse -> {
                model.currentBalance?.let {
                    balance = it
                }
            }

            else -> balance = ""
        }
        balanceText?.text = "₹$balance"
    }

    private fun showOtfCommissionDetails(response: LapuOTFCommissionResponse) {
        val tag = LedgerOTFCommissionDetailsBottomSheetFragment::class.java.name
        LedgerOTFCommissionDetailsBottomSheetFragment.newInstance(response).show(childFragmentManager, tag)
    }

    private fun updateData() {
        // Invalidates the loaded pages and reloads from the first page, using the current
        // transactionRequest values.
        adapter.refresh()
    }

    override fun onFilterDismissed(filterType: FilterTypes?) {
        // A null type, meaning the dialog closed without a choice, leaves filters unchanged. A
        // chosen type shows its appName on a chip tagged 0 and sends its orderId as
        // parentTransactionTypeId.
        if (filterType != null) {
            selectedFiltersAdapter.addOrUpdateFilter(
                SelectedFilterTypes(filterType.appName, 0)
            )
            filterParams?.parentTransactionTypeId = filterType.orderId
            updateData()
        }
    }
}
