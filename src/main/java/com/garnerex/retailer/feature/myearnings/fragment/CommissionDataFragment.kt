/*
 * Shows one page of commission history: on resume it asks MyEarningsViewModel for the last ten
 * days of commissions, observes the response and error LiveData, groups entries by formatted date
 * and hands them to TransactionHistoryDateAdapter. Filters come from the hosting activity's
 * "filters" intent extra, and the filter dialog rewrites each Filters.isChecked before requesting
 * again. onViewCreated must create the view model and load filters before onResume sends the
 * request. onPause drops the observers so onResume can attach fresh ones.
 */
package com.garnerex.retailer.feature.myearnings.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.CommissionViewpagerItemBinding
import com.zalmevex.apblib.databinding.DialogFiltersBinding
import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.myearnings.CommissionsDetailsActivity
import com.garnerex.retailer.feature.myearnings.adapters.FiltersAdapter
import com.garnerex.retailer.feature.myearnings.adapters.TransactionHistoryDateAdapter
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody
import com.garnerex.retailer.feature.myearnings.dto.CommissionHistoryWithFiltersBody
import com.garnerex.retailer.feature.myearnings.dto.Filters
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content
import com.garnerex.retailer.feature.myearnings.viewmodel.MyEarningsViewModel
import com.google.gson.Gson

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CommissionDataFragment : FragmentAPBBase() {
    private var _binding: CommissionViewpagerItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var myEarningsViewModel: MyEarningsViewModel
    /**
     * Page number sent with every request, taken from the "key_position" argument and 0 when
     * absent.
     */
    private var pageNo:Int = 0
    /**
     * Once true, responses only push totalElements into updateViewPageSize and no longer redraw
     * the list.
     */
    var filterApplied = false
    /**
     * Set from the "key_reset" argument; while true, fetchData marks every filter checked, so the
     * request goes out without filters.
     */
    private var reset = false;
    /**
     * Date label paired with that date's commissions, in order of first appearance.
     */
    private var processedData = ArrayList<Pair<String, ArrayList<Content>>>()
    var gson = Gson()

    var filtersList:MutableList<Filters> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())


        if (arguments?.containsKey("key_position") == true) {
            pageNo = arguments?.getInt("key_position", 0) ?: 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CommissionViewpagerItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each page instance gets its own view model and LiveData.
        myEarningsViewModel = ViewModelProvider(this)[MyEarningsViewModel::class.java]

        getFilters();

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // onResume calls observe with new lambdas every time, so without this each pause/resume
        // cycle would add another observer and handle each response more than once.
        myEarningsViewModel.commisionHistoryResponse.removeObservers(viewLifecycleOwner)
        myEarningsViewModel.commisionHistoryErrorLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first stops the newly attached observers from replaying a result or error left
        // from an earlier resume; both observers ignore null.
        myEarningsViewModel.commisionHistoryResponse.value = null
        myEarningsViewModel.commisionHistoryErrorLiveData.value = null
        callAndObserveCommissionHistory()
    }

    @SuppressLint("SimpleDateFormat")
    private fun callAndObserveCommissionHistory() {
        binding.dataProgress.visibility = View.VISIBLE

        val filtersList2: MutableList<String?> = mutableListOf()
        for (filters: Filters in filtersList){
            if (filters.isChecked){
                filtersList2.add(filters.title)
            }
        }

        // The observers attached below receive the result of this request.
        fetchData()
        myEarningsViewModel.commisionHistoryResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                if (filterApplied){
                    myEarningsViewModel.updateViewPageSize.value = it.commisssionHistory.totalElements
                }else {
                    val transactionHistory = it.commisssionHistory.content
                    binding.dataProgress.visibility = View.GONE
                    processedData.clear()
                    // On an empty page only the progress bar is hidden; no new adapter is set.
                    if (transactionHistory.isNotEmpty()) {
                        processCommissionHistoryData(transactionHistory)
                        binding.commisionHistoryRecyler.adapter =
                            TransactionHistoryDateAdapter(requireContext(), processedData) { item: Content?, pos: Int ->
                                if (pos==0) {
                                    val newIntnet = Intent(requireContext(), CommissionsDetailsActivity::class.java)
                                    newIntnet.putExtra("transaction", item)
                                    ActivityUtils.startSecureActivity(requireActivity(), newIntnet)
                                }
                                if (pos==1) {
                                    showFilterDialog()
                                }
                            }
                    }
                }
            }

        }

        myEarningsViewModel.commisionHistoryErrorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.dataProgress.visibility = View.GONE
                DialogUtil.showErrorDialogWithErrorIcon(requireActivity(), true, it) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            }
        }


    }

    @SuppressLint("SimpleDateFormat")
    private fun convertToNewFormat(dateStr: String?): String? {
        // The pattern expects a literal "+0530" suffix, so a string ending in "+0000" fails to
        // parse and is returned unchanged.
        val inputDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+0530")
        val outputDateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        inputDateFormat.timeZone = TimeZone.getDefault()
        // A null input makes parse throw, which is caught, so null comes back as an empty string
        // and this function never returns null.
        val date = try { inputDateFormat.parse(dateStr) } catch (e: Exception) { null } ?: return dateStr.orEmpty()
        return outputDateFormat.format(date)
    }

    private fun fetchData(){
        // Window of ten calendar days: today and the nine days before it, both formatted as
        // dd-MMM-yyyy.
        val outputDateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        var currentDate = outputDateFormat.format(Date())

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -9)
        val tenDate = outputDateFormat.format(calendar.time)


        val filtersList2: MutableList<String> = mutableListOf()
        // Stays true only when every filter is checked or the list is empty; in that case the
        // plain body without filter titles is sent.
        var checkFlag = true
        if (reset) {
            for (filters: Filters in filtersList) {
                filters.isChecked = true
            }
        }

        for (filters: Filters in filtersList){
            if (filters.isChecked){
                filtersList2.add(filters.title)
            }else{
                checkFlag = false
            }
        }
        if (checkFlag){
           val commisionHistoryBody = CommisionHistoryBody(tenDate, currentDate)
            // Page size is fixed at 30 for both request shapes.
            myEarningsViewModel.getCommisionsHistory(commisionHistoryBody, null, pageNo, 30)
        }else {
            // A fixed status list is always sent together with the titles of the checked filters.
            val statusList = listOf("PENDING", "FAILED", "PROCESSED", "SUCCESS")

            val commisionHistoryWithFiltersBody = CommissionHistoryWithFiltersBody(
                tenDate,
                statusList,
                currentDate, filtersList2
            )
            myEarningsViewModel.getCommisionsHistory(null,commisionHistoryWithFiltersBody, pageNo, 30)
        }

    }

    private fun getFilters(){
        filtersList.clear()
        reset = arguments?.getBoolean("key_reset") == true
        // Replaces the cleared list with the activity's list whenever the extra exists; otherwise
        // filtersList stays empty.
        if (requireActivity().intent.hasExtra("filters")) {
            filtersList = requireActivity().intent.getParcelableArrayListExtra<Filters>("filters") as ArrayList<Filters>
        }
    }

    /**
     * Groups entries by date key while keeping the order of first appearance. Each unseen key
     * triggers a full rescan of the list, so keys A, B, A give [(A, [first, third]), (B,
     * [second])].
     */
    private fun processCommissionHistoryData(commissionsHistory: List<Content>) {
        val tempDates: MutableList<String> = mutableListOf()

        for (commission in commissionsHistory) {
            val dateKey = convertToNewFormat(commission.tranDate)
            val commissions = arrayListOf<Content>()
            if (!tempDates.contains(dateKey)) {
                for (subCommission in commissionsHistory) {
                    if (dateKey == convertToNewFormat(subCommission.tranDate)) {
                        commissions.add(subCommission)
                    }
                }

                if (dateKey != null) {
                    tempDates.add(dateKey)
                }
                // convertToNewFormat never returns null, so this assertion holds.
                processedData.add(Pair(dateKey!!, commissions))
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun showFilterDialog() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = DialogFiltersBinding.inflate(inflater)
        dialog.setContentView(dialogBinding.root)

        // Holds the titles selected in the dialog; they are copied onto isChecked only when submit
        // is pressed.
        val tempFiltersList : MutableList<String?> = mutableListOf()
        for (filter: Filters in filtersList){
            if (filter.isChecked){
                tempFiltersList.add(filter.title)
            }
        }

        val filterRecyler = dialog.findViewById<View>(R.id.filter_recyler) as RecyclerView
        filterRecyler.layoutManager = LinearLayoutManager(requireContext())
        filterRecyler.adapter = FiltersAdapter(requireContext(), filtersList as ArrayList<Filters>) { data, type ->
            if (type == "pop" && tempFiltersList.contains(data.title)) {
                tempFiltersList.remove(data.title)
            }
            if (type == "push" && !tempFiltersList.contains(data.title)) {
                tempFiltersList.add(data.title)
            }

        }

        dialogBinding.filterSubmitButton.setOnClickListener {
            // From now on responses only update the pager size (see filterApplied).
            filterApplied = true
            // Cleared so fetchData keeps the user's choices instead of checking every filter
            // again.
            reset = false
            for (filters: Filters in filtersList) {
                filters.isChecked = tempFiltersList.contains(filters.title)
            }
            // The observers attached in callAndObserveCommissionHistory are still active and
            // handle this response.
            fetchData()
            eventClick(FirebaseEventType.FILTER.name + FirebaseEventType._BTN)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return FirebaseJourneyName.MYEARNING
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return FirebaseScreenName.COMMISSION
    }
}
