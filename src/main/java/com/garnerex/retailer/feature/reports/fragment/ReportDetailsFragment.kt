/*
 * Shows a commission report for a report type and date range taken from the fragment arguments,
 * pages through it, filters rows by parent category and starts a CSV download. onCreateView
 * creates both view models, registers their observers and asks for page 0 if no rows are held yet.
 * Scrolling the outer NestedScrollView to the bottom of the list raises currentPage and requests
 * again, and the generate observer appends each new page to mReportList. The filter bottom sheet
 * keeps its chosen rows in selectedList, which Apply shows and the chip row below the header then
 * narrows.
 */
package com.garnerex.retailer.feature.reports.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.BottomSheetFilterLayoutBinding
import com.zalmevex.apblib.databinding.FragmentReportDetailsBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.retailer.feature.reports.adapter.FilterReportsBottomSheetAdapter
import com.garnerex.retailer.feature.reports.adapter.ReportListAdapter
import com.garnerex.retailer.feature.reports.adapter.SelectedFilterAdapter
import com.garnerex.retailer.feature.reports.model.FilterItem
import com.garnerex.retailer.feature.reports.model.GenerateReportRespDto
import com.garnerex.retailer.feature.reports.model.SelectableItem
import com.garnerex.retailer.feature.reports.viewmodel.DownloadReportViewModel
import com.garnerex.retailer.feature.reports.viewmodel.GenerateReportViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class ReportDetailsFragment : FragmentAPBBase(), View.OnClickListener {

    private var _binding: FragmentReportDetailsBinding? = null
    /**
     * Null between onDestroyView and the next onCreateView, which is why every view access goes
     * through a safe call.
     */
    private val binding get() = _binding
    private lateinit var mGenerateReportViewModel: GenerateReportViewModel
    private lateinit var mDownloadReportViewModel: DownloadReportViewModel
    private var reportType: String? = null
    private var mBottomSheetAdapter: FilterReportsBottomSheetAdapter? = null
    private var mReportAdapter: ReportListAdapter? = null
    private var mStartDate: String? = null
    private var mEndDate: String? = null
    private var paginatedRV: RecyclerView? = null
    private val pageSize = 20
    /**
     * Zero-based page index sent with each request. It is only ever increased, so returning to
     * this fragment continues from the last page asked for.
     */
    private var currentPage = 0
    /**
     * Set just before a next-page request, so the observer can tell a paged response from the
     * first one, then cleared once that response is handled.
     */
    private var isPaging = false
    /**
     * Row count of the last non-null page. Pagination continues only while it is at least
     * pageSize.
     */
    private var mListSize: Int = 0
    /**
     * Identity of the last response already appended. LiveData can deliver the same object again,
     * for example when a recreated view re-registers its observer, and without this check its rows
     * would be added twice.
     */
    private var mHandledReport: Any? = null
    private var mFilterList = ArrayList<String>()
    /**
     * Rows from every page received so far. As a fragment field it outlives the view, which is why
     * onCreateView skips the first request when it is non-empty.
     */
    var mReportList: List<GenerateReportRespDto.ReportList> = ArrayList()
    /**
     * Rows belonging to the categories picked in the filter sheet. setupFilterSelection receives
     * this same list and removes rows from it when a chip is closed.
     */
    val selectedList: ArrayList<GenerateReportRespDto.ReportList> = ArrayList()
    private var selectedFilters: MutableList<FilterItem> = mutableListOf()
    private lateinit var selectedFilterAdapter: SelectedFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportType = arguments?.getString("reportType")
        mStartDate = arguments?.getString("fromDate")
        mEndDate = arguments?.getString("toDate")
        // Registered with the fragment as lifecycle owner, so back pops this fragment only while
        // it is at least started.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentReportDetailsBinding.inflate(inflater, container, false)
        // Scoped to the fragment rather than its view, so both view models and their last values
        // survive view recreation.
        mGenerateReportViewModel = ViewModelProvider(this)[GenerateReportViewModel::class.java]
        mDownloadReportViewModel = ViewModelProvider(this)[DownloadReportViewModel::class.java]
        binding?.toolBarReports?.ivDownloadMenu?.visibility = View.VISIBLE
        setTootBarTitle(resources.getString(R.string.commission_report))
        observeGenerateReport()
        observeDownloadReport()
        if (mReportList.isEmpty()) callGenerateReportApi()
        enablePagination(binding?.nestedScrollView, binding?.rvReports)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        paginatedRV = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivFilter?.setOnClickListener(this)
        binding?.tvEdit?.setOnClickListener(this)
        binding?.toolBarReports?.ivBack?.setOnClickListener(this)
        binding?.toolBarReports?.ivDownloadMenu?.setOnClickListener(this)
        binding?.tvDateRange?.text = resources.getString(R.string.selected_date_range, mStartDate, mEndDate)
    }

    private fun observeGenerateReport() {
        // Each non-null response dismisses the loading dialog, refreshes the three summary totals,
        // replaces the filter categories and installs a fresh list adapter.
        mGenerateReportViewModel.generateReportLiveData()?.observe(viewLifecycleOwner) {
            if (it != null) {
                DialogUtil.dismissLoadingDialog()
                val summary = it.summary
                binding?.tvTotalComAmt?.text = resources.getString(R.string.total_commission_amt, summary?.totalCommission)
                binding?.tvTdsDeductedAmt?.text = resources.getString(R.string.total_tds_deducted_amt, summary?.totalTdsDeducted)
                binding?.tvTotalGstAmt?.text = resources.getString(R.string.total_gst_amt, summary?.totalGst)
                mFilterList = it.parentCategoryList
                // Because a new adapter is installed on every response, the list given to it below
                // is always the whole of mReportList, not just the new page.
                setAdapter()
                val commission = it.commission
                val dtoList:ArrayList<GenerateReportRespDto.ReportList>? = commission?.reportList
                // When the response has no report list, mListSize keeps its value from the
                // previous page.
                if (dtoList != null) {
                    mListSize = dtoList.size
                }
                // For example, page 0 with 20 rows leaves 20 in mReportList, and a full page 1
                // makes 40. A repeat delivery of page 1 skips the append but still redraws all 40.
                if (mListSize > 0) {
                    if (it !== mHandledReport) updateReportList(dtoList)
                    mHandledReport = it
                    if (isPaging) {
                        isPaging = false
                        mReportAdapter?.setReportList(mReportList.toCollection(ArrayList()))
                    } else {
                        mReportAdapter?.clearListAndUpdate(mReportList.toCollection(ArrayList()))
                    }
                } else {
                    mReportAdapter?.clearListAndUpdate(mReportList.toCollection(ArrayList()))
                }
            }
        }
        // Failures share one path: the dialog opened by callGenerateReportApi is closed, and the
        // server message is shown, or a generic one if it is null.
        mGenerateReportViewModel.getErrorLiveData()?.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it ?: getString(R.string.something_went_wrong))
        }
    }

    private fun setAdapter() {
        mReportAdapter = ReportListAdapter(requireContext())
        binding?.rvReports?.adapter = mReportAdapter
    }

    private fun observeDownloadReport() {
        // Successful downloads go to a separate observer object, while errors are handled the same
        // way as for report generation.
        mDownloadReportViewModel.downloadReportLiveData?.observe(
            viewLifecycleOwner,
            ReportDetailsFragmentSamAndroidxLifecycleObserverClosure0(ReportDetailsFragmentObserveDownloadReportClosure)
        )
        mDownloadReportViewModel.getErrorLiveData()?.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it ?: getString(R.string.something_went_wrong))
        }
    }

    private fun downloadFile() {
        val mobileNo = APBSharedPrefrenceUtil.getString("mobileNo", "")
        // The file name joins the stored mobile number and both date arguments with underscores
        // and ends in .csv.
        val fileName = "CommissionReport_${mobileNo}_${mStartDate}_$mEndDate.csv"
        mDownloadReportViewModel.downloadReport(requireContext(), mStartDate, mEndDate, reportType, fileName)
    }

    private fun callGenerateReportApi() {
        // The dialog shown here is closed only by one of the two generate observers, so each
        // request must eventually produce a value or an error.
        DialogUtil.showLoadingDialog(requireContext())
        mGenerateReportViewModel.generateReport(reportType, mStartDate, mEndDate, currentPage, pageSize)
    }

    private fun enablePagination(nextScrollView: NestedScrollView?, recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            // With nested scrolling off, the outer scroll view moves the whole page, so its scroll
            // events, not the RecyclerView's own, drive paging.
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        }
        nextScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (paginatedRV == null) {
                val linearLayout = nextScrollView.getChildAt(0) as ViewGroup
                for (i in 0 until linearLayout.childCount) {
                    if (recyclerView?.id == linearLayout.getChildAt(i).id) {
                        paginatedRV = (linearLayout.getChildAt(i)) as RecyclerView
                        break
                    }
                }
            }
            val view = paginatedRV
            if (view != null) {
                // Load the next page once the list's bottom is reached
                val diff = (view.bottom - (nextScrollView.height + nextScrollView.scrollY))
                if (diff == 0 && mListSize >= pageSize) {
                    currentPage++
                    isPaging = true
                    callGenerateReportApi()
                }
            }
        })
    }

    fun setTootBarTitle(title: String?) {
        // A null title leaves the current toolbar text unchanged.
        title?.let { binding?.toolBarReports?.tvToolbarTitle?.text = title }
    }

    private fun showFilterBottomSheet() {
        val filterList: ArrayList<SelectableItem> = ArrayList()
        for (i in mFilterList) {
            filterList.add(SelectableItem(i))
        }
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val bottomSheetBinding = BottomSheetFilterLayoutBinding.inflate(LayoutInflater.from(context))
        // The adapter reports when the selection limit is hit, and the user is told by a toast.
        mBottomSheetAdapter = FilterReportsBottomSheetAdapter(ReportDetailsFragmentShowFilterBottomSheetClosure2(filterList, this)) { selectionLimitReached ->
            if (selectionLimitReached) {
                Toast.makeText(requireContext(), "Selection limit reached!", Toast.LENGTH_SHORT).show()
            }
        }
        bottomSheetBinding.rvFilters.adapter = mBottomSheetAdapter
        // A category starts ticked when selectedList already holds a row from it, so reopening the
        // sheet shows the filter now applied.
        filterList.forEach { selectableItem ->
            selectableItem.isSelected = selectedList.any {
                it.parentCategory == selectableItem.name
            }
        }
        mBottomSheetAdapter?.initAdapterList(filterList)
        bottomSheetBinding.viewClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // The subtitle appears only when there are more than 6 categories, and it states the limit
        // of 6.
        if (filterList.size > 6) {
            bottomSheetBinding.tvFilterSubTitle.visibility = View.VISIBLE
            bottomSheetBinding.tvFilterSubTitle.text = getString(R.string.filter_sub_title, 6)
        }
        filterButtonCicks(bottomSheetBinding, filterList, bottomSheetDialog)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        // Removing the default sheet background lets the inflated layout's own background show.
        val bottomSheet: View? = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.background = null
        bottomSheetDialog.show()
    }

    private fun filterButtonCicks(bottomSheetBinding: BottomSheetFilterLayoutBinding, filterList: List<SelectableItem>, bottomSheetDialog: BottomSheetDialog) {
        // Clear unticks every category, empties selectedList, hides the chip row, empties the chip
        // adapter if one was ever created and shows all loaded rows.
        bottomSheetBinding.btnClear.setOnClickListener {
            for (i in filterList) {
                if (i.isSelected)
                    i.isSelected = false
            }
            selectedList.clear()
            binding?.clFilterItems?.visibility = View.GONE
            mBottomSheetAdapter?.clearListAndUpdate(filterList.toMutableList())
            if (this::selectedFilterAdapter.isInitialized) {
                selectedFilterAdapter.clearListAndUpdate()
            }
            mReportAdapter?.clearListAndUpdate(mReportList.toCollection(ArrayList()))
            bottomSheetDialog.dismiss()
        }
        bottomSheetBinding.btnApply.setOnClickListener {
            // With nothing selected, Apply only closes the sheet and leaves the current list as it
            // is.
            if (selectedList.isNotEmpty()) {
                mReportAdapter?.clearListAndUpdate(selectedList)
                setupFilterSelection(selectedList)
            }
            bottomSheetDialog.dismiss()
        }
    }

    private fun setupFilterSelection(list: ArrayList<GenerateReportRespDto.ReportList>) {
        binding?.clFilterItems?.visibility = View.VISIBLE
        // A new chip adapter is built on each Apply over the shared selectedFilters. Closing a
        // chip drops that category's rows from list, which is selectedList itself.
        selectedFilterAdapter = SelectedFilterAdapter(selectedFilters) { item ->
            selectedFilterAdapter.removeItem(item)
            // Removing a chip removes every row whose category matches. The full list is
            // shown again once no filtered rows remain.
            list.removeAll { it.parentCategory == item.name }
            if (list.isNotEmpty()) {
                mReportAdapter?.clearListAndUpdate(list)
            } else {
                mReportAdapter?.clearListAndUpdate(mReportList.toCollection(ArrayList()))
            }
        }
        binding?.rvFilters?.adapter = selectedFilterAdapter

        val reportFilterList = ArrayList<FilterItem>()
        // One chip is added per distinct category found among the rows.
        for (i in list) {
            val filterItem = FilterItem(i.parentCategory)
            if (selectedFilters.none { it.name == filterItem.name }) {
                selectedFilters.add(filterItem)
                selectedFilterAdapter.addItem(filterItem)
            }
            // This compares the chip count with the row count. For example, 3 chips and 2 rows
            // rebuild selectedFilters from the chips whose names match a row, while 2 chips and 5
            // rows leave it unchanged.
            if (selectedFilters.size > list.size) {
                for (j in list) {
                    val filterItem1 = FilterItem(j.parentCategory)
                    selectedFilters.find { it.name == filterItem1.name }?.let { reportFilterList.add(it) }
                }
                selectedFilters = reportFilterList
                selectedFilterAdapter.clearListAndUpdate(selectedFilters)
            }
        }
    }

    private fun updateReportList(list: ArrayList<GenerateReportRespDto.ReportList>?) {
        // A null or empty page is ignored. Otherwise a new list made of the old rows plus the page
        // replaces mReportList.
        if (list?.isNotEmpty() == true) {
            mReportList = mReportList.toMutableList().apply {
                addAll(list)
            }
        }
    }

    /**
     * Both analytics names identify this screen and journey as the commission report.
     */
    override fun getEventScreenName(): FirebaseScreenName? = FirebaseScreenName.COMMISSION_REPORT

    override fun getEventJourneyName(): FirebaseJourneyName? = FirebaseJourneyName.COMMISSION_REPORT

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_filter -> {
                // The filter sheet opens only once some rows have loaded, since its categories
                // come from the report response.
                if (mReportList.isNotEmpty()) {
                    showFilterBottomSheet()
                }
            }

            // Edit and the toolbar back icon both leave the screen the same way as the system back
            // button.
            R.id.tv_edit, R.id.iv_back -> {
                parentFragmentManager.popBackStack()
            }
            R.id.iv_download_menu -> {
                downloadFile()
            }
        }

    }

}
