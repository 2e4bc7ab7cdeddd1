/*
 * Walks the user through three lookups (a bank, then one of its cities, then a branch) and returns
 * the chosen branch to the host activity as an OK result. On view creation it asks
 * SharedRetailerViewModel for a URL map keyed by the stored mobile number. The observer takes one
 * entry from that map and starts the first fetch. Fetches run as FetchIFSCTask on a background
 * executor, and their FetchIFSCResponse comes back through the Otto bus to onBanksFetched, which
 * swaps in a new IfscAdapter. Item clicks advance currentAction, refetch, and so move the whole
 * screen through its steps, sharing bankName, cityName and bankDataList along the way.
 */
package com.garnerex.retailer.feature.aadharpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragmentBankIfscBinding
import com.zalmevex.apblib.sendmoney.dto.IFSCDTO
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse
import com.zalmevex.apblib.sendmoney.task.FetchIFSCTask
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable

class FragmentBankIfsc : FragmentAPBBase(), OnItemClickListener {

    private var _binding: FragmentBankIfscBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var ifscAdapter: IfscAdapter? = null

    private var bankName: String = ""
    private var cityName: String = ""

    /**
     * Step marker: RETBANKS, then CITIES, then BRANCHES. It selects the search hint, the request
     * arguments and what an item click does.
     */
    private var currentAction: String = "RETBANKS"

    /**
     * Unfiltered list for the current step; search filters from it and clearing the search
     * restores it.
     */
    private var bankDataList: ArrayList<FetchIFSCResponse.BankData>? = null

    private var sharedRetailerViewModel: SharedRetailerViewModel? = null
    private var fetchBankDetailsUrl: RetailerResponse? = null

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.AADHAR_PAY
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.AADHAR_PAY
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())

    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBankIfscBinding.inflate(layoutInflater, container, false)
        // Bus registration is paired with unregistration in onDestroyView, so onBanksFetched,
        // which touches binding, only receives events while the view exists.
        BusProvider.getInstance().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedRetailerViewModel = ViewModelProviders.of(this).get(
            SharedRetailerViewModel::class.java
        )

        updateView()

        searchBank()

        // The observer is attached before the request; its response triggers the first bank fetch.
        // An absent mobile number is sent as an empty string.
        observeFetchRetailerUrl()
        sharedRetailerViewModel!!.getRetailedUrls(
            APBSharedPrefrenceUtil.getString(
                "mobileNo", ""
            )
        )

    }

    /**
     * Request fields are filled from the current step's state. The loading dialog is shown before
     * the URL check, so no task is submitted until the observer has stored fetchBankDetailsUrl.
     */
    private fun fetchBankList() {
        val fetchIFSCDTO = IFSCDTO()
        fetchIFSCDTO.ver = Constants.DEFAULT_VERSION
        fetchIFSCDTO.channel = "RAPP"
        fetchIFSCDTO.feSessionId = Util.sessionId()
        fetchIFSCDTO.langId = "001"
        fetchIFSCDTO.action = currentAction
        fetchIFSCDTO.bankName = bankName
        fetchIFSCDTO.cityName = cityName

        DialogUtil.showLoadingDialog(requireContext())

        fetchBankDetailsUrl?.let {
            // RETBANKS passes the URL entry's newUrl. Later steps pass the fixed string
            // getBankDetailsWithCityRet plus the chosen bank, and for branches also the city.
            if (currentAction == "RETBANKS") {
                val impsTransferRequest = FetchIFSCTask(
                    fetchIFSCDTO, currentAction, "", "",
                    fetchBankDetailsUrl?.newUrl
                )
                ThreadUtils.getDefaultExecutorService().submit(
                    impsTransferRequest
                )
            } else if (currentAction == "CITIES") {
                val impsTransferRequest = FetchIFSCTask(
                    fetchIFSCDTO, currentAction, bankName, "",
                    "getBankDetailsWithCityRet"
                )
                ThreadUtils.getDefaultExecutorService().submit(
                    impsTransferRequest
                )
            } else {
                val impsTransferRequest = FetchIFSCTask(
                    fetchIFSCDTO, currentAction, bankName, cityName,
                    "getBankDetailsWithCityRet"
                )
                ThreadUtils.getDefaultExecutorService().submit(
                    impsTransferRequest
                )
            }
        }
    }

    private fun observeFetchRetailerUrl() {
        sharedRetailerViewModel?.fetchURLResponse?.observe(viewLifecycleOwner) { result ->
            val data = result?.data
            // With a non-empty map, the GET_BANK_DETAILS_WIH_CITY_MITRA entry is stored and a
            // fetch starts; a missing entry leaves it null, so nothing is submitted. An empty or
            // null map just dismisses the dialog.
            if (!data.isNullOrEmpty()) {
                fetchBankDetailsUrl = data["GET_BANK_DETAILS_WIH_CITY_MITRA"]
                fetchBankList()
            } else {
                DialogUtil.dismissLoadingDialog()
            }
        }
    }

    private fun searchBank() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Clearing the text restores the full list of the current step.
                if (editable.toString().isNotEmpty()) {
                    // Filtering waits until an adapter exists, and it never overwrites
                    // bankDataList, so each keystroke filters the full list again.
                    ifscAdapter?.let { adapter ->
                        val filtered = bankDataList?.filter {
                            // Case-insensitive substring match on each item's bankName field in
                            // every step; for example, "sbi" matches "SBI Main".
                            it.bankName.contains(editable.toString(), true)
                        } as ArrayList<FetchIFSCResponse.BankData>?
                        if (filtered != null) {
                            adapter.updateAdapter(filtered)
                        }
                    }
                } else {
                    bankDataList?.let { ifscAdapter?.updateAdapter(it) }
                }
            }
        })
    }

    private fun updateView() {
        // Sets the hint to match the step, so it must be called again after each change to
        // currentAction.
        binding.etSearch.hint = when (currentAction) {
            "RETBANKS" -> {
                Editable.Factory.getInstance().newEditable(getString(R.string.search_bank))
            }
            "CITIES" -> {
                Editable.Factory.getInstance().newEditable(getString(R.string.search_city))
            }
            else -> {
                Editable.Factory.getInstance().newEditable(getString(R.string.search_ifsc_branch))
            }
        }
    }

    /**
     * Always dismisses the loading dialog. Only a response code of 0 replaces the list and
     * installs a new adapter tagged with the current step.
     */
    @com.squareup.otto.Subscribe
    fun onBanksFetched(response: FetchIFSCResponse) {
        DialogUtil.dismissLoadingDialog()
        if (response.code == 0) {
            bankDataList = response.arrayList
            bankDataList?.let {
                ifscAdapter = IfscAdapter(it, currentAction, this)
                binding.recyclerView.adapter = ifscAdapter
            }
        }
    }

    override fun onItemClick(data: String) {
        // Clearing the search first fires afterTextChanged, which briefly shows the old full list
        // until the next fetch replaces it.
        binding.etSearch.setText("")
        // In CITIES the city is recorded and the screen moves to BRANCHES; in BRANCHES the picked
        // value is returned with keyType ACTION_IFSC and the activity finishes. Any other step,
        // meaning RETBANKS, records the bank and moves to CITIES.
        if (currentAction == "CITIES") {
            cityName = data
            currentAction = "BRANCHES"
            updateView()
            fetchBankList()
        } else if (currentAction == "BRANCHES") {
            val intent = Intent()
            intent.putExtra("keyType", "ACTION_IFSC")
            intent.putExtra("keyResult", data)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } else {
            bankName = data
            currentAction = "CITIES"
            updateView()
            fetchBankList()
        }
    }
}
