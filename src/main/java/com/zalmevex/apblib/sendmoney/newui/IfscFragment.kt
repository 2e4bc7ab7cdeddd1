/*
 * Lets the user find a beneficiary IFSC code by narrowing down from bank to city to branch. Each
 * level has a SearchView, a RecyclerView list and a close button. Each lookup is sent as a
 * FetchIFSCTask on a shared executor, and its result comes back on the Otto bus in onBanksFetched.
 * That handler reads the `action` field set by the most recent fetch to decide which list to fill.
 * Editing a higher level clears the lower levels and their flags. Continue passes the IFSC code
 * and bank name to the host activity through IfscCommunicator once all three levels are chosen.
 */
package com.zalmevex.apblib.sendmoney.newui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.sendmoney.IfscCommunicator
import com.zalmevex.apblib.sendmoney.adapter.BankAdapter
import com.zalmevex.apblib.sendmoney.dto.IFSCDTO
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse.BankData
import com.zalmevex.apblib.sendmoney.task.FetchIFSCTask
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.google.android.material.snackbar.Snackbar
import com.squareup.otto.Subscribe
import java.util.Locale

class IfscFragment : Fragment() {

    private lateinit var beneBank: androidx.appcompat.widget.SearchView
    private lateinit var beneCity: androidx.appcompat.widget.SearchView
    private lateinit var beneBranch: androidx.appcompat.widget.SearchView
    private lateinit var beneBankAdapter: BankAdapter
    private lateinit var beneCityAdapter: BankAdapter
    private lateinit var beneBranchAdapter: BankAdapter
    private lateinit var ifscBankRecyclerView: RecyclerView
    private lateinit var ifscCityRecyclerView: RecyclerView
    private lateinit var ifscBranchRecyclerView: RecyclerView
    /**
     * These two values are not read anywhere in this fragment.
     */
    private var minLength: String = "4"
    private var maxLength: String = "20"
    private var action: String? = null
    private var beneSelectedBankName: String? = null
    private var beneSelectedIfsc: String? = null
    /**
     * Continue checks these three flags together with the bank text and IFSC field. Any of them
     * being false blocks sending.
     */
    private var selectedBank: Boolean = false
    private var selectedBranch: Boolean = false
    private var selectedCity: Boolean = false
    private lateinit var beneIfscInput: EditText
    private var communicator: IfscCommunicator? = null
    private var isSearchBank = false
    /**
     * These lists hold the full results from the last successful lookup for each level. The search
     * filters run against them, and blank queries restore them.
     */
    private var bankNameList: ArrayList<BankData> = ArrayList()
    private var bankCityList: ArrayList<BankData> = ArrayList()
    private var bankBranchList: ArrayList<BankData> = ArrayList()
    /**
     * Both fields are filled from the shared view model's URL map. Only fetchBankDetailsUrl
     * affects which endpoint the fetches use.
     */
    private var fetchBankUrl: RetailerResponse? = null
    private var fetchBankDetailsUrl: RetailerResponse? = null
    private lateinit var closeList1: ImageButton
    private lateinit var closeList2: ImageButton
    private lateinit var closeList3: ImageButton

    /**
     * Each value is set into `action` and into the request's action before a fetch, and compared
     * in onBanksFetched to route the response.
     */
    private val ACTION_BANK: String = "RETBANKS"
    private val ACTION_CITY: String = "CITIES"
    private val ACTION_BRANCH: String = "BRANCHES"


    /**
     * Asks for the branches of one bank in one city. If the shared entry's currentUrl equals
     * "getBankDetailsWithCityRet", its newUrl is passed to the task. Otherwise, including when the
     * entry is null, that default name is used. For example, currentUrl
     * "getBankDetailsWithCityRet" with newUrl N submits N.
     */
    private fun fetchBankBranchList(bankName: String, cityName: String) {
        // Only one pending kind is remembered. If another fetch starts before this reply arrives,
        // the reply is routed by the newer action.
        action = ACTION_BRANCH

        val ifscdto: IFSCDTO = IFSCDTO()
        ifscdto.setVer(Constants.DEFAULT_VERSION)
        ifscdto.setChannel("RAPP")
        ifscdto.setFeSessionId(Util.sessionId())
        ifscdto.setLangId("001")
        ifscdto.setAction(action)
        ifscdto.setBankName(bankName)
        ifscdto.setCityName(cityName)

        // The dialog stays up until onBanksFetched dismisses it. That happens on both success and
        // error replies.
        DialogUtil.showLoadingDialog(activity)

        if(fetchBankDetailsUrl != null) {
            if(fetchBankDetailsUrl!!.currentUrl == "getBankDetailsWithCityRet") {
                ThreadUtils.getDefaultExecutorService().submit(FetchIFSCTask(ifscdto, action ,bankName ,cityName, fetchBankDetailsUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService().submit(FetchIFSCTask(ifscdto, action ,bankName ,cityName, "getBankDetailsWithCityRet"))
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(FetchIFSCTask(ifscdto, action ,bankName ,cityName, "getBankDetailsWithCityRet"))
        }
    }

    /**
     * Asks for the cities of the chosen bank. It uses the same endpoint choice as the branch fetch
     * and passes an empty city name.
     */
    private fun fetchBankCitiesList(bankName: String) {
        action = ACTION_CITY

        val ifscdto: IFSCDTO = IFSCDTO()
        ifscdto.setVer(Constants.DEFAULT_VERSION)
        ifscdto.setChannel("RAPP")
        ifscdto.setFeSessionId(Util.sessionId())
        ifscdto.setLangId("001")
        ifscdto.setAction(action)
        ifscdto.setBankName(bankName)

        DialogUtil.showLoadingDialog(activity)

        if(fetchBankDetailsUrl != null) {
            if(fetchBankDetailsUrl!!.currentUrl == "getBankDetailsWithCityRet") {
                ThreadUtils.getDefaultExecutorService().submit(FetchIFSCTask(ifscdto, action ,bankName,"", fetchBankDetailsUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService().submit(FetchIFSCTask(ifscdto, action ,bankName,"", "getBankDetailsWithCityRet"))
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(FetchIFSCTask(ifscdto, action ,bankName,"", "getBankDetailsWithCityRet"))
        }
    }

    /**
     * Asks for all banks with empty bank and city names. onViewCreated calls it once, before the
     * bank adapter exists.
     */
    private fun fetchBankList() {
        action = ACTION_BANK

        val ifscdto: IFSCDTO = IFSCDTO()
        ifscdto.setVer(Constants.DEFAULT_VERSION)
        ifscdto.setChannel("RAPP")
        ifscdto.setFeSessionId(Util.sessionId())
        ifscdto.setLangId("001")
        ifscdto.setAction(action)

        DialogUtil.showLoadingDialog(activity)

        if(fetchBankDetailsUrl != null) {
            if(fetchBankDetailsUrl!!.currentUrl == "getBankDetailsWithCityRet") {
                // LiveData only delivers to an observer once its lifecycle is started. So the
                // first call from onViewCreated usually finds fetchBankDetailsUrl still null on a
                // fresh fragment and uses the default name.
                ThreadUtils.getDefaultExecutorService().submit(FetchIFSCTask(ifscdto, action ,"","", fetchBankDetailsUrl!!.newUrl))
            } else {
                ThreadUtils.getDefaultExecutorService().submit(FetchIFSCTask(ifscdto, action ,"","", "getBankDetailsWithCityRet"))
            }
        } else {
            ThreadUtils.getDefaultExecutorService().submit(FetchIFSCTask(ifscdto, action ,"","", "getBankDetailsWithCityRet"))
        }
    }

    /**
     * Returns a new list of the items whose getBankName contains the query, ignoring case in the
     * default locale. For example, "nat" matches "National Branch". A blank query returns a copy
     * of the whole list. City and branch lists are filtered on the same field, so their display
     * names are read from getBankName.
     */
    private fun filterSearch(query: String, bankList: ArrayList<BankData>): ArrayList<BankData> {
        val filteredList: ArrayList<BankData> = ArrayList<BankData>()
        if(!query.isBlank()) {
            for (bankData in bankList) {
                // Every item must have a non-null bank name when the query is non-blank. A null
                // name makes the !! throw.
                if (bankData.getBankName()?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault()))!!) {
                    filteredList.add(bankData)
                } else {
                    filteredList.remove(bankData)
                }
            }
        } else  {
            filteredList.addAll(bankList)
        }
        return filteredList
    }

    /**
     * The view model is scoped to the activity, so the URL map is shared with other screens of the
     * same activity.
     */
    private lateinit var sharedRetailerViewModel: SharedRetailerViewModel

    /**
     * Called when a row in the bank list is picked. It fills the bank box with the name and starts
     * the city lookup for that bank.
     */
    internal fun onBankNameClicked(data: BankData, position: Int) {
        selectedBank = true
        // setQuery fires the bank box's change listener, which shows the bank list and clears the
        // city, branch and IFSC fields. That is why the list and close button are hidden only
        // after these calls.
        beneBank.setQuery("", false)
        beneBank.setQuery(data.getBankName(), false)
        ifscBankRecyclerView.setVisibility(View.GONE)
        closeList1.setVisibility(View.GONE)
        fetchBankCitiesList(data.getBankName()!!)
        beneBank.clearFocus()
    }

    /**
     * Typing in the bank box switches to the bank list and resets every lower level, because the
     * cities and branches no longer match.
     */
    private fun setBeneBankTextWatcher() {
        beneBank.setOnQueryTextListener(object: androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                ifscBankRecyclerView.setVisibility(View.VISIBLE)
                ifscBranchRecyclerView.setVisibility(View.GONE)
                ifscCityRecyclerView.setVisibility(View.GONE)
                closeList2.setVisibility(View.GONE)
                closeList1.setVisibility(View.VISIBLE)
                closeList3.setVisibility(View.GONE)
                selectedBank = false;
                selectedBranch = false;
                selectedCity = false;
                beneCity.setQuery("", false)
                beneBranch.setQuery("", false)
                beneIfscInput.getText().clear()

                // An empty box shows the whole bank list. Any other text shows the filtered copy.
                if(newText.isNullOrBlank()) {
                    beneBankAdapter.submitList(bankNameList)
                    ifscBankRecyclerView.setVisibility(View.VISIBLE)
                    closeList1.setVisibility(View.VISIBLE)
                } else {
                    beneBankAdapter.submitList(filterSearch(newText, bankNameList))
                }
                return false
            }

        })
    }

    /**
     * Called when a city row is picked. The branch lookup takes the bank name from the bank box's
     * current text rather than from a stored value.
     */
    internal fun onBankCityClicked(data: BankData, position: Int) {
        selectedCity = true
        beneCity.setQuery("", false)
        beneCity.setQuery(data.getBankName(), false)
        ifscCityRecyclerView.setVisibility(View.GONE)
        closeList2.setVisibility(View.GONE)
        fetchBankBranchList(beneBank.getQuery().toString(), data.getBankName()!!)
        beneCity.clearFocus()
    }

    /**
     * Typing in the city box resets the city and branch choices and the IFSC field. The bank
     * choice is left as it was.
     */
    private fun setBeneCityTextWatcher() {
        beneCity.setOnQueryTextListener(object: androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                ifscCityRecyclerView.setVisibility(View.VISIBLE)
                ifscBankRecyclerView.setVisibility(View.GONE)
                ifscBranchRecyclerView.setVisibility(View.GONE)
                closeList2.setVisibility(View.VISIBLE)
                closeList1.setVisibility(View.GONE)
                closeList3.setVisibility(View.GONE)
                selectedBranch = false;
                selectedCity = false;
                beneBranch.setQuery("", false)
                beneIfscInput.getText().clear()
                if(newText.isNullOrBlank()) {
                    beneCityAdapter.submitList(bankCityList)
                    ifscCityRecyclerView.setVisibility(View.VISIBLE)
                    closeList2.setVisibility(View.VISIBLE)
                } else {
                    beneCityAdapter.submitList(filterSearch(newText, bankCityList))
                }
                return false
            }

        })
    }

    /**
     * Called when a branch row is picked, and it sets all three flags. The change listeners fired
     * by earlier setQuery calls on the bank and city boxes can have cleared the bank and city
     * flags.
     */
    internal fun onBankBranchClicked(data: BankData, position: Int) {
        selectedCity = true
        selectedBranch = true
        selectedBank = true
        beneBranch.setQuery("", false)
        beneBranch.setQuery(data.getBankName(), false)
        ifscBranchRecyclerView.setVisibility(View.GONE)
        closeList3.setVisibility(View.GONE)
        // The branch row's getBankCode is written into the IFSC field. Continue later reads it
        // from there.
        beneIfscInput.setText(data.getBankCode())
        beneBank.clearFocus()
    }

    /**
     * Typing in the branch box clears the IFSC field but leaves the flags set. Continue is then
     * stopped by the blank-IFSC check instead.
     */
    private fun setBeneBranchTextWatcher() {
        beneBranch.setOnQueryTextListener(object: androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                ifscBranchRecyclerView.setVisibility(View.VISIBLE)
                ifscCityRecyclerView.setVisibility(View.GONE)
                ifscBankRecyclerView.setVisibility(View.GONE)
                closeList3.setVisibility(View.VISIBLE)
                closeList2.setVisibility(View.GONE)
                closeList1.setVisibility(View.GONE)
                beneIfscInput.getText().clear()
                if(newText.isNullOrBlank()) {
                    beneBranchAdapter.submitList(bankBranchList)
                    ifscBranchRecyclerView.setVisibility(View.VISIBLE)
                    closeList3.setVisibility(View.VISIBLE)
                } else {
                    beneBranchAdapter.submitList(filterSearch(newText, bankBranchList))
                }
                return false
            }

        })
    }

    /**
     * Watches the activity-wide URL map and copies two entries into the fragment. A map without a
     * key stores null, which makes the fetches fall back to the default endpoint name.
     */
    fun observeFetchRetailerUrl() {
        val urlResponse: LiveData<MAtmResult<MutableMap<String, RetailerResponse>>> =
            sharedRetailerViewModel.fetchURLResponse

        urlResponse.observe(
            viewLifecycleOwner
        ) { result ->
            val map = result.data
            // A result with no data keeps whatever URLs were stored before.
            if(map != null) {
                fetchBankUrl = map.get("FETCH_BANK_BRANCH_MITRA")
                fetchBankDetailsUrl = map.get("GET_BANK_DETAILS_WIH_CITY_MITRA")
            }
        }
    }

    // here, we get the ref of the activity, which implemented Communicator interface
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement IfscCommunicator. Otherwise attaching fails at once, instead of
        // failing later when data is sent.
        if (context is IfscCommunicator) {
            communicator = context
        } else {
            throw RuntimeException("$context must implement Communicator")
        }
    }

    /**
     * Otto calls this for every FetchIFSCResponse posted while the fragment is registered.
     * Responses are not tagged with their request, so routing depends on `action`.
     */
    @Subscribe
    fun onBanksFetched(response: FetchIFSCResponse) {
        DialogUtil.dismissLoadingDialog()

        // Code 0 means success. Any other code only shows the no-data toast and leaves the lists
        // as they were.
        if(response.getCode() == 0) {
            if(action == null) {
                return;
            }

            if(action == ACTION_BANK) {
                // isSearchBank is set to true in onViewCreated, so bank results are kept once the
                // view exists.
                if (isSearchBank) {
                    bankNameList = response.getArrayList()
                    // An empty result hides the list and its close button and shows the same toast
                    // as an error reply.
                    if(bankNameList.size == 0) {
                        ifscBankRecyclerView.setVisibility(View.GONE)
                        closeList1.setVisibility(View.GONE)
                        Toast.makeText(
                            requireContext(),
                            getResources().getString(R.string.message_ifsc_data_nobank_cannot_get),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        beneBankAdapter.submitList(response.getArrayList())
                    }
                }
            } else if (action == ACTION_BRANCH) {
                bankBranchList = response.getArrayList()
                if(bankBranchList.size == 0) {
                    ifscBranchRecyclerView.setVisibility(View.GONE)
                    closeList3.setVisibility(View.GONE)
                    Toast.makeText(
                        requireContext(),
                        getResources().getString(R.string.message_ifsc_data_nobank_cannot_get),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    beneBranchAdapter.submitList(response.getArrayList())
                    // Only the branch branch makes its list visible on success. The bank and city
                    // lists become visible through their text-change listeners.
                    ifscBranchRecyclerView.setVisibility(View.VISIBLE)
                    closeList3.setVisibility(View.VISIBLE)
                }
            } else if (action == ACTION_CITY) {
                bankCityList = response.getArrayList()
                if(bankCityList.size == 0) {
                    ifscCityRecyclerView.setVisibility(View.GONE)
                    closeList2.setVisibility(View.GONE)
                    Toast.makeText(
                        requireContext(),
                        getResources().getString(R.string.message_ifsc_data_nobank_cannot_get),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    beneCityAdapter.submitList(response.getArrayList())
                }
            }
        } else {
            Toast.makeText(requireContext(), getResources().getString(R.string.message_ifsc_data_nobank_cannot_get), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registers on the bus when the view is created, so replies can only be handled while a view
     * exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        BusProvider.getInstance().register(this)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ifsc, container, false)
    }

    /**
     * Unregistering here is paired with the register in onCreateView. The null send runs whenever
     * the view is destroyed, including after Continue has sent real values.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        communicator?.sendData(null, null)
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Order matters here. The view model and observer come first so the URL map can arrive. The
     * bank fetch starts next. Each adapter is set up before its text listener, and both use the
     * fields found here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedRetailerViewModel = ViewModelProvider(requireActivity()).get(SharedRetailerViewModel::class.java)
        observeFetchRetailerUrl()

        fetchBankList()

        beneIfscInput = view.findViewById(R.id.bene_ifsc_et)

        val IfscCloseButton: ImageButton = view.findViewById(R.id.close_btn)
        val IfscContinueButton: Button = view.findViewById(R.id.continue_bttn)
        closeList1 = view.findViewById(R.id.close_list1)
        closeList2 = view.findViewById(R.id.close_list2)
        closeList3 = view.findViewById(R.id.close_list3)

        // bank layout
        isSearchBank = true
        beneBank = view.findViewById<androidx.appcompat.widget.SearchView>(R.id.ifsc_bank)
        ifscBankRecyclerView = view.findViewById(R.id.bene_bank)
        beneBankAdapter = BankAdapter(IfscFragmentOnViewCreatedClosure(this))
        ifscBankRecyclerView.adapter = beneBankAdapter

        setBeneBankTextWatcher()

        // city layout
        beneCity = view.findViewById<androidx.appcompat.widget.SearchView>(R.id.ifsc_city)
        ifscCityRecyclerView = view.findViewById(R.id.bene_city)
        beneCityAdapter = BankAdapter (IfscFragmentOnViewCreatedClosure2(this))
        ifscCityRecyclerView.adapter = beneCityAdapter

        setBeneCityTextWatcher()

        //branch layout

        beneBranch = view.findViewById<androidx.appcompat.widget.SearchView>(R.id.ifsc_branch)
        ifscBranchRecyclerView = view.findViewById(R.id.bene_branch)
        beneBranchAdapter = BankAdapter (IfscFragmentOnViewCreatedClosure3(this))
        ifscBranchRecyclerView.adapter = beneBranchAdapter

        setBeneBranchTextWatcher()

        // Closing sends nulls to the host before leaving. The two values stored here are not read
        // afterwards in this fragment.
        IfscCloseButton.setOnClickListener {
            communicator?.sendData(null, null)
            beneSelectedBankName = beneBank.getQuery().toString()
            beneSelectedIfsc = beneIfscInput.getText().toString()

            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        IfscContinueButton.setOnClickListener {

            beneSelectedBankName = beneBank.getQuery().toString()
            beneSelectedIfsc = beneIfscInput.getText().toString()

            // Puts the full bank list back into the bank adapter, so a filtered view does not
            // remain.
            beneBankAdapter.submitList(bankNameList)

            // All three levels must be picked, and both the bank text and the IFSC field must be
            // non-blank. Otherwise a message is shown and the user stays on this screen.
            if(selectedBank == false || selectedCity == false || selectedBranch == false || beneSelectedBankName!!.isBlank()|| beneSelectedIfsc!!.isBlank()) {
                Snackbar.make(requireView(), "All the field are mandatory!", Snackbar.LENGTH_SHORT).show();
            } else {
                communicator?.sendData(beneSelectedIfsc, beneSelectedBankName)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // Each close button hides only its own list. The typed text and the selection flags stay
        // unchanged.
        closeList1.setOnClickListener {
            ifscBankRecyclerView.setVisibility(View.GONE)
            closeList1.setVisibility(View.GONE)
        }

        closeList2.setOnClickListener {
            ifscCityRecyclerView.setVisibility(View.GONE)
            closeList2.setVisibility(View.GONE)
        }

        closeList3.setOnClickListener {
            ifscBranchRecyclerView.setVisibility(View.GONE)
            closeList3.setVisibility(View.GONE)
        }
    }

}
