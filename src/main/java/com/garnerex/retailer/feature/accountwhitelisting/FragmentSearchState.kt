/*
 * Lets the user pick a bank, a city or a branch code from a server-supplied list and hands the
 * pick back to the hosting activity. onViewCreated reads the action from the arguments and asks
 * the view model for retailer URLs. The observer then calls fetchBankList, which runs
 * FetchIFSCTask on a background executor. The FetchIFSCResponse comes back over the Otto bus to
 * onBanksFetched, which builds an IfscAdapter whose taps return through onItemClick. currentAction
 * drives the request, the hint, the rows and the tap result; a CITIES pick moves it to BRANCHES
 * and fetches again, while any other pick finishes the activity.
 */
package com.garnerex.retailer.feature.accountwhitelisting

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
import com.zalmevex.apblib.databinding.FragmentSearchStateBinding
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
import com.squareup.otto.Subscribe

class FragmentSearchState : FragmentAPBBase(), OnItemClickListener {

    /**
     * Starts as the keyType argument and changes only when a city is picked, from "CITIES" to
     * "BRANCHES"; any value other than "RETBANKS" and "CITIES" takes the branch paths everywhere.
     */
    private var currentAction: String = ""
    /**
     * Filled from keyBankName only for the CITIES action, then sent with both the city and the
     * branch requests.
     */
    private var bankName: String = ""
    /**
     * Empty until a city row is tapped; it then narrows the branch request.
     */
    private var cityName: String = ""
    private var _binding: FragmentSearchStateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Entry taken from the retailer URL map; its newUrl is used only by the RETBANKS request.
     */
    private var fetchBankDetailsUrl: RetailerResponse? = null
    /**
     * Full list from the last successful response; the search filter reads from it, so typing
     * never shrinks the source list.
     */
    private var bankDataList: ArrayList<FetchIFSCResponse.BankData>? = null
    private var ifscAdapter: IfscAdapter? = null
    private var sharedRetailerViewModel: SharedRetailerViewModel? = null

    /**
     * Nothing is sent, and no loading dialog is shown, until fetchBankDetailsUrl has been set by
     * the retailer URL response.
     */
    private fun fetchBankList() {
        val ifscDto = IFSCDTO()
        ifscDto.ver = Constants.DEFAULT_VERSION
        ifscDto.channel = "RAPP"
        ifscDto.feSessionId = Util.sessionId()
        ifscDto.langId = "001"
        ifscDto.action = currentAction
        ifscDto.bankName = bankName
        ifscDto.cityName = cityName

        if (fetchBankDetailsUrl != null) {
            DialogUtil.showLoadingDialog(requireContext())
            // Only RETBANKS uses the resolved newUrl; the city and branch requests name a fixed
            // endpoint and pass the bank, and for branches also the city, as filters.
            if (currentAction == "RETBANKS") {
                val task = FetchIFSCTask(
                    ifscDto,
                    currentAction,
                    "",
                    "",
                    fetchBankDetailsUrl?.newUrl
                )
                ThreadUtils.getDefaultExecutorService().submit(task)
            } else if (currentAction == "CITIES") {
                ThreadUtils.getDefaultExecutorService().submit(
                    FetchIFSCTask(
                        ifscDto,
                        currentAction, bankName, "",
                        "getBankDetailsWithCityRet"
                    )
                )
            } else {
                ThreadUtils.getDefaultExecutorService().submit(
                    FetchIFSCTask(
                        ifscDto,
                        currentAction, bankName, cityName,
                        "getBankDetailsWithCityRet"
                    )
                )
            }
        }
    }

    private fun observeFetchRetailerUrl() {

        // Tied to viewLifecycleOwner so the callback stops once the view, and with it binding, is
        // gone.
        sharedRetailerViewModel?.fetchURLResponse?.observe(viewLifecycleOwner) {

            // Once the retailer URLs arrive, load the bank list from the resolved endpoint
            it?.data?.let { retailerResponseMap ->
                fetchBankDetailsUrl = retailerResponseMap["GET_BANK_DETAILS_WIH_CITY_MITRA"]
                // Runs for every new emission, so each retailer URL response starts a fresh list
                // fetch.
                fetchBankList()
            }

        }
    }


    private fun searchBank() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isNotEmpty()) {

                    if (ifscAdapter != null) {
                        // Case-insensitive substring match on bankName, e.g. typing "sta" keeps
                        // "State Bank"; nothing is filtered until a successful response has
                        // created the adapter.
                        val filteredList =
                            bankDataList?.filter { it.bankName.contains(editable.toString(), true) }

                        if (filteredList != null) {
                            ifscAdapter!!.updateAdapter(filteredList)
                        }
                    }
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

        });
    }


    private fun updateView() {
        // Picks the search hint from currentAction; it is called again after a city pick so the
        // box then asks for a branch.
        binding.etSearch.hint = when (currentAction) {
            "RETBANKS" -> Editable.Factory.getInstance()
                .newEditable(getString(R.string.search_bank))
            "CITIES" -> Editable.Factory.getInstance().newEditable(getString(R.string.search_city))
            else -> Editable.Factory.getInstance().newEditable(getString(R.string.search_ifsc_branch))
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.ACC_WHITELISTING
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.ACCOUNT_WHITELISTING
    }


    /**
     * Reaches this fragment only while it is registered on the bus, between onCreateView and
     * onDestroyView. The loading dialog is dismissed for every response, but the list is replaced
     * only when code is 0; a null arrayList leaves the old adapter in place.
     */
    @Subscribe
    fun onBanksFetched(response: FetchIFSCResponse) {
        DialogUtil.dismissLoadingDialog()

        if (response.code == 0) {

            bankDataList = response.arrayList

            bankDataList?.let {
                // A new adapter is built per response because the adapter fixes its action at
                // construction; after a city pick it is rebuilt with BRANCHES.
                val ifscAdapter = IfscAdapter(it, currentAction, this)
                binding.recyclerView.adapter = ifscAdapter

                this.ifscAdapter = ifscAdapter
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchStateBinding.inflate(layoutInflater, container, false)
        // Registered after binding is inflated, so onBanksFetched never runs before the recycler
        // view exists.
        BusProvider.getInstance().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before binding is cleared, so a late response cannot touch a null binding.
        BusProvider.getInstance().unregister(this)
        _binding = null
    }


    override fun onItemClick(data: String) {

        // A city pick is an intermediate step: the screen stays open and reloads as branches for
        // that bank and city.
        if (currentAction == "CITIES") {
            cityName = data;
            currentAction = "BRANCHES";
            updateView()
            fetchBankList()

        } else {
            // Bank and branch picks end the flow, returning the chosen value under keyResult and
            // the action that produced it under keyType.
            val resultIntent = Intent()
            resultIntent.putExtra("keyResult", data)
            resultIntent.putExtra("keyType", currentAction)
            activity?.setResult(Activity.RESULT_OK, resultIntent);
            activity?.finish()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment rather than to the activity.
        sharedRetailerViewModel = ViewModelProviders.of(this).get(SharedRetailerViewModel::class.java)
        currentAction = arguments?.getString("keyType").toString()

        // Only the city list needs a bank to filter on; the other actions start without one.
        if (currentAction == "CITIES") {
            bankName = arguments?.getString("keyBankName").toString()
        }

        updateView();
        searchBank();
        observeFetchRetailerUrl();
        // Requests retailer URLs for the mobile number kept in shared preferences; the observer
        // attached above turns the answer into the list fetch.
        sharedRetailerViewModel!!.getRetailedUrls(APBSharedPrefrenceUtil.getString("mobileNo", ""))

    }

}
