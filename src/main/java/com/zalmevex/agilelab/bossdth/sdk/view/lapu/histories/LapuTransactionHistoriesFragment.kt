/*
 * Shows a paged list of Lapu transaction history from the activity-scoped LapuViewModel. The list
 * can be narrowed by a mobile number of exactly 10 characters and by a date picked in
 * DateFilterFragment. Every filter change, refresh or clear empties the adapter, resets page to 0
 * and calls fetchHistory, whose observer passes the result to handleHistoryResponse. When the user
 * scrolls near the end, the pagination listener requests the next page and a loading row is added.
 * The fields page, loading and lastPage are shared by that listener and the response handler. View
 * access goes through binding, which exists only between createView and onDestroyView.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.lapu.histories

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLapuTransactionHistoriesBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesItemVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.utility.PaginationListener
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.LapuViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.lapu.datefilter.DateFilterFragment
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerificationListener
import com.zalmevex.agilelab.bossdth.sdk.view.mpin.MPINVerifyFragment

class LapuTransactionHistoriesFragment : BaseFragment<LapuViewModel>()
    , DateFilterFragment.DateFilterListener
    , SwipeRefreshLayout.OnRefreshListener {
    private var binding: MbossFragmentLapuTransactionHistoriesBinding? = null
    private lateinit var lapuAdapter: LapuTransactionHistoryAdapter
    private var page = 0
    private var lastPage = false
    private var loading = false
    private var mobileNumber = ""
    private var selectedDate = ""
    // Throws a NullPointerException if called before createView or after onDestroyView, because
    // binding is null then.
    private fun requireBinding() = binding!!
    // Rows pass the clicked item as the single argument, which is the shape reverseWrongRecharge
    // checks for.
    private val itemClickListener = RecyclerOnItemClickListener { args ->
        reverseWrongRecharge(args)
    }


    companion object {
        fun newInstance(bundle: Bundle): LapuTransactionHistoriesFragment {
            val fragment = LapuTransactionHistoriesFragment()
            fragment.arguments = bundle
            return fragment
        }
        fun create(): LapuTransactionHistoriesFragment {
            return LapuTransactionHistoriesFragment()
        }
    }


    override fun createViewModel(): LapuViewModel {
        // The ViewModel is scoped to the activity, so any other fragment of that activity that
        // asks for LapuViewModel gets this same instance, and it outlives this fragment's view.
        return ViewModelProvider(requireActivity())[LapuViewModel::class.java]
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentLapuTransactionHistoriesBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onFilterApplied(selectDate: String?, dateTitle: String?) {
        // A null date from the dialog becomes an empty string, the same value onRefresh uses to
        // mean no date filter.
        this.selectedDate = selectDate.orEmpty()
        requireBinding().tvSelectedDate.text = dateTitle
        // Existing rows are dropped before the fetch so that results for the new date are not
        // appended to the old ones.
        lapuAdapter.clear()
        page = 0
        fetchHistory(0, false)
    }

    override fun initView(view: View) {
        requireBinding().swipeRefreshLayout.setOnRefreshListener(this)
        setupRecyclerView(view)
        // The first page is fetched without a loading row; only pages requested by scrolling add
        // one.
        fetchHistory(0, false)
        setupMobileNumberWatcher(view)


        // Click listeners
        requireBinding().btnClearSearch.setOnClickListener {
            onClearSearchClick(it)
        }

        requireBinding().btnCheckBalance.setOnClickListener {
            onMpinButtonClick(it)
        }

        requireBinding().btnDateFilter.setOnClickListener {
            onDateFilterClick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden before binding is cleared because requireBinding would throw
        // afterwards.
        appUtils.hideKeyboard(requireActivity(), requireBinding().etMobileNumber)
        binding = null
    }

    override fun onRefresh() {
        lapuAdapter.clear()
        page = 0
        this.mobileNumber = ""
        this.selectedDate = ""
        // Setting empty text fires the mobile number watcher; with length 0 it only shows the
        // clear button and does not fetch.
        requireBinding().etMobileNumber.setText("")
        requireBinding().tvSelectedDate.text = getString(R.string.mboss_date_filter_default)
        // The pull-to-refresh spinner is hidden immediately rather than when the response arrives.
        requireBinding().swipeRefreshLayout.isRefreshing = false
        fetchHistory(0, false)
    }

    private fun onClearSearchClick(view: View) {


        requireBinding().etMobileNumber.setText(null)
        appUtils.hideKeyboard(requireActivity(), requireBinding().etMobileNumber)
        lapuAdapter.clear()
        mobileNumber = ""
        page = 0
        fetchHistory(0, false)
        // This runs last because setText(null) above already ran the watcher, which had just made
        // the button visible.
        requireBinding().btnClearSearch.visibility = View.GONE
    }

    private fun onMpinButtonClick(view: View) {
        showMpinVerify(object : MPINVerificationListener {
            override fun onError(failureMessage: String) {
                showError("MPIN Error", failureMessage)
            }

            override fun onSuccess(mPin: String) {
                // The observer is bound to the fragment's view lifecycle.
                viewModel.updateLapuBalance(mPin).observe(viewLifecycleOwner) { balance ->
                    balance?.let {
                        // The value is shown after a rupee sign; a null balance leaves the
                        // previous text in place.
                        requireBinding().tvBalance.text = "₹ $it"
                    }
                }
            }
        })
    }

    private fun onDateFilterClick(view: View) {

        showDateFilter(this)

    }

    private fun setupRecyclerView(view: View) {
        // Setup RecyclerView
        requireBinding().rvTransactionHistory.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireBinding().rvTransactionHistory.layoutManager = linearLayoutManager
        lapuAdapter = LapuTransactionHistoryAdapter(arrayListOf(), itemClickListener)
        requireBinding().rvTransactionHistory.adapter = lapuAdapter

        // Setup pagination listener
        requireBinding().rvTransactionHistory.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun isLastPage(): Boolean = lastPage
            override fun isLoading(): Boolean = loading

            override fun loadMoreItems() {
                // loading is set before the request so that isLoading() blocks further calls until
                // handleHistoryResponse resets it. For example, after page 0 the first call asks
                // for page 1.
                loading = true
                page++
                fetchHistory(page, true)
            }
        })
    }

    private fun reverseWrongRecharge(args: Array<out Any>) {
        if (args.size == 1) {
            // The cast throws ClassCastException if the argument is not a
            // LapuTransactionHistoriesItemVO.
            val lapu = args[0] as LapuTransactionHistoriesItemVO
            val bundle = Bundle()
            // The item travels under key_selected_object to the screen opened for
            // AppFeature.REVERSE_WRONG_RECHARGE.
            bundle.putSerializable("key_selected_object", lapu)
            appRouter.navigateToSingleWithBundle(AppFeature.SINGLE, bundle, AppFeature.REVERSE_WRONG_RECHARGE)
        }
    }

    private fun setupMobileNumberWatcher(view: View) {
        requireBinding().btnClearSearch.visibility = View.GONE
        requireBinding().etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Only a length of exactly 10 starts a search. For example, deleting one digit
                // from a 10-digit number fetches nothing and leaves mobileNumber at the old value
                // while the clear button is shown.
                if (editable.toString().length == 10) {
                    lapuAdapter.clear()
                    mobileNumber = editable.toString()
                    page = 0
                    fetchHistory(0, false)
                } else {
                    requireBinding().btnClearSearch.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun fetchHistory(page: Int, addLoading: Boolean) {
        // Each call adds an observer to whatever getLapuHistory returns, tied to the fragment's
        // own lifecycle rather than the view's.
        viewModel.getLapuHistory(mobileNumber, page, selectedDate)
            .observe(this) { response -> handleHistoryResponse(page, addLoading, response) }
    }

    // The request's page and addLoading are passed in so the handler knows whether to put a
    // loading row back. For example, a paged request returning 20 items removes the old loading
    // row, appends 20 and adds a new one, while an empty page adds none.
    private fun handleHistoryResponse(
        page: Int,
        addLoading: Boolean,
        response: LapuViewModel.LapuHistoryResponse
    ) {
        if (response.apiResponseStatus == ApiResponseStatus.SUCCESS) {
            response.data?.let { dataItems ->
                if (lapuAdapter.isLoading) {
                    lapuAdapter.removeLoading()
                }
                lapuAdapter.addItems(dataItems)
                if (addLoading && dataItems.isNotEmpty()) {
                    lapuAdapter.addLoading()
                }
                loading = false
                // A non-empty page re-enables paging; an empty one ends it.
                lastPage = dataItems.isEmpty()
            }
        } else if (response.apiResponseStatus == ApiResponseStatus.ERROR) {
            // On error the loading row is removed and page returns to 0. lastPage stays true, so
            // scrolling requests nothing until a later successful fetch resets it.
            if (lapuAdapter.isLoading) {
                lapuAdapter.removeLoading()
            }
            lastPage = true
            this.page = 0
        }
    }

    // Helper method to handle date filter
    private fun showDateFilter(listener: DateFilterFragment.DateFilterListener) {
        val bundle = Bundle().apply {
            // The current date label is handed to the dialog as PreviousSelect.
            putString("PreviousSelect", requireBinding().tvSelectedDate.text.toString())
        }
        val dialog = DateFilterFragment.newInstance(bundle).apply {
            setListener(listener)
        }
        dialog.show(requireActivity().supportFragmentManager, "dateFilter")
    }


    private fun showMpinVerify(listener: MPINVerificationListener) {
        // newInstance returns a nullable dialog; when it is null, nothing is shown.
        val dialog = MPINVerifyFragment.newInstance(null)?.apply {
            setListener(listener)
        }
        dialog?.show(requireActivity().supportFragmentManager, AppFeature.MPIN_VERIFY.featureId)
    }

}
