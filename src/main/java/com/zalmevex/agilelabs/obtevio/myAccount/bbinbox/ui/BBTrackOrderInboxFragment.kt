/*
 * Shows a filterable list of broadband order statuses for the current user, and opens a detail
 * dialog when an order is tapped. Loading starts when the fragment is both visible to the user and
 * has a view, whichever of setUserVisibleHint or onViewCreated comes second. Date pickers write
 * the from/to dates as strings plus calendars, submitSearch checks the calendars, and
 * buildStatusRequest turns the strings into millis for the view model. Results and errors come
 * back through LiveData observers that hide the loading bar and fill the adapter or show a dialog.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.databinding.FragmentBbtrackOrderInboxBinding
import com.zalmevex.agilelabs.obtevio.digitalpayment.FragmentExtenstions
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.adapter.BroadbandStatusAdapter
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BBInboxRepository
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BBTrackOrderViewModelFactory
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BroadbandStatusRequest
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.utils.formatDateToShortMonth
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.utils.parseDateToMillis
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.utils.showTimePicker
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.reverification.extensionfun.hideKeyboard
import java.util.GregorianCalendar
import java.util.Calendar

class BBTrackOrderInboxFragment : Fragment(),
    View.OnClickListener,
    DatePickerDialog.OnDateSetListener {

    private var _binding: FragmentBbtrackOrderInboxBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Remembers the last visibility hint so onViewCreated can fetch if the hint arrived before the
     * view existed.
     */
    private var isUserVisible = false
    /**
     * Set by onClick just before a picker opens, so onDateSet knows whether to write the from or
     * the to fields.
     */
    private var dateFilterType: String = "fromdate"
    /**
     * Month/day/year strings without zero padding when written by onDateSet; these feed the
     * request, not the validation.
     */
    private var fromDate: String? = null
    private var toDate: String? = null
    /**
     * Set only in onDateSet and used only by submitSearch to validate the range.
     */
    private var fromCalendar: Calendar? = null
    private var toCalendar: Calendar? = null

    /**
     * Assigned in setupRecyclerView; the text watcher from initViews only uses it on later edits,
     * by which time it is set.
     */
    private lateinit var adapter: BroadbandStatusAdapter

    /**
     * The factory lambda runs on first access, so NetworkModule is built from the host activity
     * and needs the fragment to be attached.
     */
    private val viewModel: BBTrackOrderViewModel by viewModels {
        val module = NetworkModule(requireActivity())
        val repo = BBInboxRepository(module)
        BBTrackOrderViewModelFactory(repo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBbtrackOrderInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the first fetch so that its result or error reaches
        // them.
        initViews()
        setupRecyclerView()
        observeViewModel()
        if (isUserVisible) {
            fetchStatus(buildStatusRequest())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        // Without the view check a fetch would touch the binding before onCreateView.
        if (isVisibleToUser && view != null) {
            fetchStatus(buildStatusRequest())
        }
    }

    /**
     * A date left unset becomes null in the request; note the to value is passed before the from
     * value.
     */
    private fun buildStatusRequest(): BroadbandStatusRequest {
        val userId = BaseApp.getInstance().getUserIdentifier()
        val to = toDate
        val from = fromDate
        return BroadbandStatusRequest(
            userId,
            if (to != null) parseDateToMillis(to) else null,
            if (from != null) parseDateToMillis(from) else null
        )
    }

    private fun initViews() = with(binding) {
        dateText.setOnClickListener(this@BBTrackOrderInboxFragment)
        headerText.setOnClickListener(this@BBTrackOrderInboxFragment)
        footerText.setOnClickListener(this@BBTrackOrderInboxFragment)
        searchIcon.setOnClickListener { onFilterButtonClicked(it) }
        val editText = searchLayout.editText
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                adapter.filter(s.toString())
            }
        })
    }

    private fun setupRecyclerView() {
        // Each row tap forwards the item's leadId, which becomes the "orderId" argument of the
        // detail dialog.
        adapter = BroadbandStatusAdapter { item ->
            showOrderDetails(item?.leadId)
        }
        binding.ordersList.layoutManager = LinearLayoutManager(context)
        binding.ordersList.adapter = adapter
    }

    private fun observeViewModel() {
        // A null error falls back to the generic error text; the loading bar is hidden either way.
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { err ->
            binding.loadingBar.visibility = View.GONE
            with(FragmentExtenstions) {
                showMessageDialog(err ?: getString(R.string.message_general_error_))
            }
        }

        viewModel.getStatusData().observe(viewLifecycleOwner) { list ->
            binding.loadingBar.visibility = View.GONE
            // A non-empty list replaces the adapter items; a null or empty list shows the
            // network-issue dialog instead.
            when {
                list != null && list.isNotEmpty() -> {
                    if (list.isNotEmpty()) {
                        adapter.setItems(list)
                    } else {
                        with(FragmentExtenstions) {
                            showMessageDialog(getString(R.string.message_general_error_))
                        }
                    }
                }

                else -> {
                    with(FragmentExtenstions) {
                        showMessageDialog(
                            getString(R.string.experiencing_network_issue)
                        )
                    }
                }
            }
        }

    }

    override fun onClick(v: View) {
        when (v) {
            binding.headerText -> {
                dateFilterType = "fromdate"
                if (fromDate == null)
                    // Seeds the picker with a MM/dd/yyyy string from RetailerUtils; this sets
                    // fromDate but not fromCalendar, so a search still needs a picked date.
                    fromDate = RetailerUtils.getInstance().getPastDate(1, "MM/dd/yyyy")

                requireActivity().showTimePicker(fromDate, this)
            }

            binding.dateText -> {
                dateFilterType = "todate"
                // The to picker may open with a null date when none has been chosen yet.
                requireActivity().showTimePicker(toDate, this)
            }

            binding.footerText -> {
                submitSearch()
            }

            binding.searchIcon -> {
                toggleFilterPanel()
            }
        }
    }

    private fun submitSearch(
    ) {
        // Both dates must have come through onDateSet, since only that method sets the calendars.
        if (fromCalendar == null || toCalendar == null) {
            Utils.showToast(getString(R.string.validation_map_from_to_date))
            return
        }
        // Compares epoch millis, so equal from and to dates pass.
        if (fromCalendar!!.time.time > toCalendar!!.time.time) {
            Utils.showToast(getString(R.string.from_date_should_be_less_than_to_date))
            return
        }
        val searchEditText = binding.searchLayout.editText
        if (searchEditText != null) {
            hideKeyboard(searchEditText)
        }
        // The request uses the date strings, not the calendars that were just checked.
        fetchStatus(buildStatusRequest())
    }

    private fun fetchStatus(request: BroadbandStatusRequest) {
        binding.loadingBar.visibility = View.VISIBLE
        viewModel.fetchBroadbandStatus(request)
    }

    private fun showOrderDetails(orderId: String?) {
        val fragment = TrackInboxOrderFragment()
        val bundle = Bundle()

        bundle.putString("orderId", orderId)
        fragment.arguments = bundle
        // The dialog reads the id from the "orderId" key of its arguments.
        fragment.show(requireActivity().supportFragmentManager, fragment.getTag())
    }


    private fun onFilterButtonClicked(view: View) {
        toggleFilterPanel()
    }

    private fun toggleFilterPanel() {
        val height = binding.searchIcon.height
        // The icon stays disabled until the end action of either animation, so a second tap cannot
        // start a clashing animation.
        binding.searchIcon.isEnabled = false
        // A 540 degree turn leaves the icon rotated by a further half turn on every toggle.
        binding.searchIcon.animate().rotationBy(360f + 180f).setDuration(300).start()
        val filterPanel = binding.filterLayout
        if (filterPanel.visibility == View.VISIBLE) {
            // Slides the panel up by the icon's height while fading it out; GONE is set only after
            // the animation ends.
            filterPanel.animate()
                .alpha(0.0f)
                .yBy(-height.toFloat())
                .setDuration(300)
                .setInterpolator(LinearInterpolator())
                .withEndAction { this.hideFilterPanel() }
                .start()
        } else {
            // Made visible first so the fade-in and the slide down by the icon's height can be
            // seen.
            filterPanel.visibility = View.VISIBLE
            filterPanel.animate()
                .alpha(1.0f)
                .yBy(height.toFloat())
                .setDuration(300)
                .setInterpolator(LinearInterpolator())
                .withEndAction { this.onFilterPanelShown() }
                .start()
        }
    }

    private fun hideFilterPanel() {
        binding.filterLayout.visibility = View.GONE
        binding.searchIcon.isEnabled = true
    }

    private fun onFilterPanelShown() {
        binding.searchIcon.isEnabled = true
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, so month 0 with day 5 gives monthVal 1, selectDate
        // "5/1/year" and a stored date of "1/5/year".
        val monthVal = month + 1
        // Day-first string used only for the on-screen label; the stored dates are month-first.
        val selectDate = "$day/$monthVal/$year"
        if (dateFilterType.equals("fromdate", ignoreCase = true)) {
            fromDate = "$monthVal/$day/$year"
            binding.headerText.text = formatDateToShortMonth(selectDate)
            // GregorianCalendar takes the zero-based month, so the raw month is passed here.
            fromCalendar = GregorianCalendar(year, month, day)
        } else {
            toDate = "$monthVal/$day/$year"
            toCalendar = GregorianCalendar(year, month, day)
            binding.dateText.text = formatDateToShortMonth(selectDate)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }
}
