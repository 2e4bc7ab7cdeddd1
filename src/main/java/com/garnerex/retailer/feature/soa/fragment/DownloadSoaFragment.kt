/*
 * Lets the user pick a month or financial year, ask for a statement covering it, and then view and
 * open earlier statement requests. Three view models split the work: InitiateSoaViewModel starts a
 * request, ViewSoaDownloadsViewModel loads the request list, and DownloadSoaViewModel handles a
 * finished file. The spinner choice is turned into startDate and endDate, which the download
 * button reads later. Every call is preceded by a loading dialog that the matching observer
 * dismisses. The flow runs in a fixed order: onCreate registers two observers and starts the first
 * list load, then onViewCreated builds the views and attaches the list observer.
 */
package com.garnerex.retailer.feature.soa.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentDownloadSoaBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.soa.adapter.ViewDownloadsAdapter
import com.garnerex.retailer.feature.soa.constants.SoaConstants
import com.garnerex.retailer.feature.soa.model.ViewSoaResponseDto
import com.garnerex.retailer.feature.soa.util.SoaUtils
import com.garnerex.retailer.feature.soa.viewmodel.DownloadSoaViewModel
import com.garnerex.retailer.feature.soa.viewmodel.InitiateSoaViewModel
import com.garnerex.retailer.feature.soa.viewmodel.ViewSoaDownloadsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadSoaFragment : FragmentAPBBase(),
    AdapterView.OnItemSelectedListener, View.OnClickListener {

    internal lateinit var mDownloadSoaViewModel: DownloadSoaViewModel

    private lateinit var _binding: FragmentDownloadSoaBinding
    /**
     * Reading this before onCreateView has assigned _binding throws
     * UninitializedPropertyAccessException.
     */
    private val binding get() = _binding

    /**
     * Holds the spinner labels in display order; a position passed to getStartAndEndDate indexes
     * into this list.
     */
    private val monthList = ArrayList<String>()

    private lateinit var mAdapter: ViewDownloadsAdapter
    private lateinit var mInitiateSoaViewModel: InitiateSoaViewModel
    private lateinit var mViewSoaDownloadsViewModel: ViewSoaDownloadsViewModel

    /**
     * Both stay null until getStartAndEndDate runs; onClick skips initiating a request while
     * either is null.
     */
    private var startDate: Long? = null
    private var endDate: Long? = null

    override fun getEventScreenName(): FirebaseScreenName =
            FirebaseScreenName.SOA_REPORT

    /**
     * Set by the download button so that observeInitiateSoa leaves the loading dialog up for the
     * list refresh that follows.
     */
    private var downloadSoaClick: Boolean = false

    override fun getEventJourneyName(): FirebaseJourneyName =
            FirebaseJourneyName.SOA

    /**
     * Maps a spinner label to a start/end pair. The two financial-year labels use
     * getFinancialYear, and any other label is treated as a month for getDateRange. For example,
     * with the list built by setupSelectMonthList, position 12 resolves to the current financial
     * year.
     */
    private fun getStartAndEndDate(position: Int) {
        val dates = when (monthList[position]) {
            SoaConstants.CURRENT_FINANCIAL_YEAR -> {
                SoaUtils.getFinancialYear(SoaConstants.CURRENT_F_YEAR)
            }

            SoaConstants.PREVIOUS_FINANCIAL_YEAR -> {
                SoaUtils.getFinancialYear(SoaConstants.PREVIOUS_F_YEAR)
            }

            else -> {
                SoaUtils.getDateRange(monthList[position])
            }
        }
        startDate = dates.first
        endDate = dates.second
    }

    private fun observeDownloadSoa() {
        // Observed with the fragment as owner because this is registered in onCreate, before any
        // view lifecycle exists. The resulting value is shown as a toast.
        mDownloadSoaViewModel.downloadSoaLiveData?.observe(this) { openFile ->
            openFile?.let { file ->
                DialogUtil.dismissLoadingDialog()
                Util.showToastS(file)
            }
        }
        mDownloadSoaViewModel.errorLiveData?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it ?: getString(R.string.something_went_wrong))
        }
    }

    private fun observeInitiateSoa() {
        mInitiateSoaViewModel.downloadSoaLiveData?.observe(this) {
            // A null value neither dismisses the dialog nor shows a message.
            if (it != null) {
                // After a button press the flag is true, so the dialog stays open and the list
                // observer dismisses it when the delayed refresh in onClick returns.
                if (!downloadSoaClick) {
                    downloadSoaClick = false
                    DialogUtil.dismissLoadingDialog()
                }
            }
        }
        mInitiateSoaViewModel.errorLiveData?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it ?: getString(R.string.something_went_wrong))
        }
    }

    private fun observeSoaViewDownloads() {
        // Uses viewLifecycleOwner because the callback writes to binding. The value loaded from
        // onCreate is still delivered once this observer starts.
        mViewSoaDownloadsViewModel.soaViewDownloadsLiveData?.observe(viewLifecycleOwner) { downloads ->
            downloads?.let { dto ->
                DialogUtil.dismissLoadingDialog()
                // Switches between the list with its notes and the empty-state view, depending on
                // whether any requests came back.
                if (dto.request.isNotEmpty()) {
                    binding.tvPasswordNote.visibility = View.VISIBLE
                    binding.tvViewAllDownloads.visibility = View.VISIBLE
                    binding.clEmptySoaView.visibility = View.GONE
                    binding.rvSoa.visibility = View.VISIBLE
                    setupSoaDownloadsAdapter(dto)
                } else {
                    binding.tvPasswordNote.visibility = View.GONE
                    binding.tvViewAllDownloads.visibility = View.GONE
                    binding.rvSoa.visibility = View.GONE
                    binding.clEmptySoaView.visibility = View.VISIBLE
                }
            }
        }
        mViewSoaDownloadsViewModel.errorLiveData?.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            Util.showToastS(it ?: getString(R.string.something_went_wrong))
        }
    }

    private fun setupSelectMonthList() {
        monthList.clear()
        // If this returns null, nothing is added and monthList stays empty.
        SoaUtils.getLastMonthsList(11)?.let { it ->
            monthList.addAll(it.toList())
        }
        // add at index 12 needs at least twelve entries already present. With exactly twelve, the
        // two financial-year labels land at positions 12 and 13, after the months.
        monthList.add(12, SoaConstants.CURRENT_FINANCIAL_YEAR)
        monthList.add(13, SoaConstants.PREVIOUS_FINANCIAL_YEAR)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_item,
            monthList
        )
        val spinner = binding.spinnerSoaMonth
        spinner.adapter = adapter
        // Selecting before the listener is attached means this call does not depend on
        // onItemSelected; onViewCreated computes the dates for position 0 itself.
        spinner.setSelection(0, true)
        spinner.onItemSelectedListener = this
        spinner.gravity = Gravity.CENTER
    }

    private fun setupSoaDownloadsAdapter(dto: ViewSoaResponseDto) {
        // A new adapter is built for every list result. Items whose status matches neither case
        // below do nothing on click.
        mAdapter = ViewDownloadsAdapter(requireContext(), dto.request) { item ->
            when (item.status) {

                SoaConstants.STATE_COMPLETED -> {
                    DialogUtil.showLoadingDialog(requireContext())
                    // A completed item is passed, together with this fragment, to a coroutine
                    // block run in lifecycleScope.
                    lifecycleScope.launch(
                        block = DownloadSoaFragmentSetupSoaDownloadsAdapterClosure1x1(
                            this@DownloadSoaFragment,
                            item
                        )
                    )

                }

                SoaConstants.STATE_IN_PROGRESS -> {
                    DialogUtil.showLoadingDialog(requireContext())
                    // An in-progress item just reloads the list, so its status can change.
                    mViewSoaDownloadsViewModel.viewSoaDownloads()
                }
            }

        }
        binding.rvSoa.adapter = mAdapter
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_download_soa -> {
                downloadSoaClick = true
                DialogUtil.showLoadingDialog(requireContext())
                // delay suspends only this coroutine, not the main thread, and lifecycleScope
                // cancels it if the fragment is destroyed.
                lifecycleScope.launch {
                    // If either date is null, no request is sent, but the list is still refreshed
                    // after the delay.
                    startDate?.let {
                        endDate?.let { it1 ->
                            mInitiateSoaViewModel.initiateSoa(it, it1)
                        }
                    }
                    // Wait before refreshing so the new request shows up in the list
                    delay(2000)
                    mViewSoaDownloadsViewModel.viewSoaDownloads()
                }
            }

            R.id.iv_view_downloads -> {
                DialogUtil.showLoadingDialog(requireContext())
                mViewSoaDownloadsViewModel.viewSoaDownloads()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        // ViewModelProvider(this) scopes each view model to this fragment, so the view models
        // outlast a view rebuild.
        mInitiateSoaViewModel = ViewModelProvider(this).get(InitiateSoaViewModel::class.java)
        mViewSoaDownloadsViewModel =
            ViewModelProvider(this).get(ViewSoaDownloadsViewModel::class.java)
        mDownloadSoaViewModel = ViewModelProvider(this).get(DownloadSoaViewModel::class.java)
        observeInitiateSoa()
        observeDownloadSoa()

        // Starts the first list load here, before any view exists. The result is picked up once
        // observeSoaViewDownloads attaches in onViewCreated.
        DialogUtil.showLoadingDialog(requireContext())
        mViewSoaDownloadsViewModel.viewSoaDownloads()


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDownloadSoaBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Recomputes both dates on every selection. onNothingSelected leaves the previous pair in
     * place.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        getStartAndEndDate(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDownloadSoa.text = SoaConstants.DOWNLOAD_SOA
        val passwordNote = SpannableString(SoaConstants.PASSWORD_NOTE)
        // Characters 53 up to 132, end exclusive, become bold and red. PASSWORD_NOTE must be at
        // least 132 characters long, or setSpan throws.
        passwordNote.setSpan(StyleSpan(Typeface.BOLD), 53, 132, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        passwordNote.setSpan(
            ForegroundColorSpan(Color.RED),
            53,
            132,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPasswordNote.text = passwordNote
        binding.btnDownloadSoa.setOnClickListener(this)
        binding.ivViewDownloads.setOnClickListener(this)
        setupSelectMonthList()
        // Sets the dates for the default first entry directly, since the initial selection was
        // made before the listener existed.
        getStartAndEndDate(0)
        observeSoaViewDownloads()

    }


}
