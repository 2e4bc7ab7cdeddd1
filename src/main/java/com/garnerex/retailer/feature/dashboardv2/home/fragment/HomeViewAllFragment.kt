package com.garnerex.retailer.feature.dashboardv2.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentHomeViewAllBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.ScreenTimeSpentUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.ActivityUtils
import com.garnerex.core.translateapp.DalnelinUtils
import com.garnerex.retailer.core.listeners.OnDialogClickListeners
import com.garnerex.retailer.feature.dashboardv2.home.listener.HomeViewAllClickListener
import com.garnerex.retailer.feature.dashboardv2.home.model.SectionData
import com.garnerex.retailer.feature.dashboardv2.home.model.UseCaseListData
import com.garnerex.retailer.feature.dashboardv2.home.task.NewDesignFetchTask
import com.garnerex.retailer.feature.home.adapter.ViewAllRecyclerAdapter
import com.garnerex.retailer.feature.training.dialog.DialogTraining
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto
import com.garnerex.retailer.feature.training.event.TrainingUrlEvent
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider
import com.beldeLor.settlement.summary.viewmodel.MerchantValidateViewModel
import com.beldeLor.utils.ErrorConstants
import com.squareup.otto.Subscribe
import org.json.JSONObject

/**
 * Fragment listing all service sections from the "allServicesPage" fetch. Tapping a product first
 * goes through a training-flag check, and for "ADHR_PY" also through merchant validation, before
 * navigating. Network results arrive as Otto bus events, so they are only handled while the
 * fragment is registered between onStart and onStop.
 */
class HomeViewAllFragment: FragmentAPBBase(), HomeViewAllClickListener {

    /**
     * Product code of the last tapped item. Both the merchant-validation observer and the training
     * lookups read it later, so it must be set before validation or a training fetch starts.
     */
    private var mSelectedOptionKey = ""
    private var screenTimeSpentUtil : ScreenTimeSpentUtil? = null
    /**
     * True only while a training-flag fetch started by this fragment is outstanding; it decides
     * whether onTrainingFlagsFetched dismisses the loading dialog.
     */
    private var mIsTrainingFetchInitiated = false
    /**
     * Marks that a tap is waiting for training flags, so the click can be replayed once the flags
     * arrive.
     */
    private var mIsOpenFragmentPending = false
    private val mTrainingProvider : TrainingNetworkProvider = APBLibApp.getInstance().trainingNetworkProvider
    /**
     * Only assigned once the provider reports trainingSetFlag or a successful TrainingUrlEvent
     * arrives; isTrainingRequired checks isInitialized before reading it.
     */
    private lateinit var mTrainingFlagItemHashMap : HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem>
    private lateinit var binding : FragmentHomeViewAllBinding
    private var mMerchantValidateViewModel: MerchantValidateViewModel? = null
    private lateinit var viewAllRecyclerAdapter: ViewAllRecyclerAdapter
    override fun getEventScreenName(): FirebaseScreenName? =
            FirebaseScreenName.VALL
    override fun getEventJourneyName(): FirebaseJourneyName? =
            null


    /**
     * The ViewModel must exist before observerMerchantValidateData runs, because that method
     * dereferences it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMerchantValidateViewModel = ViewModelProvider(this).get(MerchantValidateViewModel::class.java)

        observerMerchantValidateData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentHomeViewAllBinding.inflate(inflater,container,false)
        // A fresh timer is created with each view. Its start time is set in onResume and logged
        // and cleared in onStop.
        screenTimeSpentUtil = ScreenTimeSpentUtil(
            FirebaseEventType.USER_SCREEN_TIME_SPENT.name,
            HomeViewAllFragment::class.java.name
        )
        init()
        return binding.root
    }

    /**
     * Reads the stored whitelist JSON and returns true if any entry of its "circle" array contains
     * the stored circle name or "ALL", ignoring case. For example, {"circle":["Delhi"]} with
     * circle "DELHI" gives true. A missing or malformed JSON string or a missing "circle" key
     * throws, is swallowed, and yields false.
     */
    private fun isAccountWhitelistingEnabled(): Boolean {

        try {
            val resString = APBSharedPrefrenceUtil.getString("ACCOUNT_WHITELISTING", "")
            val circleName = APBSharedPrefrenceUtil.getString("circle", "")
            val whiteListJson = JSONObject(resString)
            val circle = whiteListJson.getJSONArray("circle")
            for (i in 0 until circle.length()) {
                val element = circle.getString(i)
                if (element.contains(circleName, true) || element.contains("ALL", true)) {
                    return true
                }
            }
        } catch (e: Exception) {

        }

        return false
    }


    /**
     * used to observe the merchant validation results
     */
    private fun observerMerchantValidateData() {

        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed. A
        // null value only hides the loader. A success code navigates to mSelectedOptionKey; any
        // other code shows a generic error.
        mMerchantValidateViewModel!!.successLiveData.observe(this) {
            hideLoader()
            if (it != null) {
                DialogUtil.dismissLoadingDialog()

                if (it.code == ErrorConstants.successCode) {
                    navigateNextScreen(mSelectedOptionKey)
                } else
                    Util.showErrorAlert(
                        requireContext(),
                        getString(R.string.something_went_wrong), ""
                    )
            }
        }
        // An error that carries a code shows a conditional dialog whose click always navigates to
        // "BAM", whatever was selected. An error without a code falls back to the generic alert.
        mMerchantValidateViewModel?.errorLiveData?.observe(this) {
            DialogUtil.dismissLoadingDialog()
            if (it.code != null) {
                DialogUtil.showConditionalDialog(activity, it.code!!, it.message, object :
                    OnDialogClickListeners {
                    override fun onClick() {
                        navigateNextScreen("BAM")
                    }
                }
                )
            } else {
                Util.showErrorAlert(
                    requireContext(),
                    getString(R.string.something_went_wrong), ""
                )
            }
        }

    }

    /**
     * Handles the result of the task submitted in fetchHomeViewAllAPIData and dismisses the
     * loading dialog that method showed.
     */
    @Subscribe
    fun onHomeViewAllResponseFetched(event: NewDesignFetchTask.HomeViewAllEvents) {
        DialogUtil.dismissLoadingDialog()

        val responseAllDto = event.reponse

            responseAllDto?.let {
                // Accepts the response only when the outer code is 0 and responseDTO, meta and
                // meta.status are all present with status 0. Any other case shows the response's
                // messageText.
                if (it.code == 0 && it.responseDTO != null && it.responseDTO?.meta != null && it.responseDTO?.meta?.status != null && it.responseDTO?.meta?.status==0
                ) {
                    val data = responseAllDto.responseDTO
                    val sectionList=data!!.data.sectionList


                    try {

                        // When the account whitelist does not cover this circle, "AWRM" products
                        // are removed from the Account Services section. Any exception here is
                        // only logged, and the unfiltered list is still shown.
                        val isAcWaitlisting = this.isAccountWhitelistingEnabled()
                        if (!isAcWaitlisting) {
                            val usecaseListList = ArrayList<UseCaseListData>()
                            // only the first "Account Services" section gets the filtered list
                            val index = sectionList.indexOfFirst { section: SectionData ->
                                if (section.name.contains("Account Services", true)) {
                                    for (category in section.usecaseList) {
                                        if (category.productCode != "AWRM") {
                                            usecaseListList.add(category)
                                        }
                                    }
                                    true
                                } else {
                                    false
                                }
                            }
                            // With no matching section the index is -1 and the sections are left
                            // unchanged.
                            if (index != -1) {
                                sectionList[index].usecaseList = usecaseListList
                            }
                        }


                    }catch (e:Exception){
                        LogUtils.errorLog(HomeViewAllFragment::class.java.name, e.message)

                    }
                    sectionList?.let {
                        setViewAllList(it)
                    }

                }
                else {
                    // Runs for a non-null response that failed the status check; a null response
                    // falls through to the generic toast below.
                    Toast.makeText(requireActivity(), it.messageText, Toast.LENGTH_SHORT).show()
                }
            } ?: run {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }

    }

    /**
     * The task runs on the shared executor and reports back through the bus rather than a return
     * value. The dialog shown here is dismissed in onHomeViewAllResponseFetched.
     */
    private fun fetchHomeViewAllAPIData() {
        DialogUtil.showLoadingDialog(activity)
            ThreadUtils.getDefaultExecutorService().submit(
                    NewDesignFetchTask("allServicesPage")
                )


    }

    /**
     * The key is stored before the training check, since every later step reads mSelectedOptionKey
     * rather than the parameter. The analytics label joins section and code, as in
     * "Payments_ADHR_PY".
     */
    override fun onItemClick(productCode: String, productName: String, sectionName:String) {
        mSelectedOptionKey=productCode
        eventClick(sectionName +"_"+productCode)

        val trainingCheck = isTrainingRequired(mSelectedOptionKey)
        // 1 means no training is needed, 0 means training is incomplete, and 2 means flags are not
        // loaded yet. "ADHR_PY" must pass merchant validation, and the observer performs the
        // navigation.
        when (trainingCheck) {
            1 -> if (mSelectedOptionKey == "ADHR_PY") {
                DialogUtil.showLoadingDialog(requireContext())
                mMerchantValidateViewModel?.validateMerchant()
            } else {
                navigateNextScreen(mSelectedOptionKey)
            }
            0 -> {
                val selectedTrainingItem = getSelectedTrainingItem()
                if (selectedTrainingItem != null) {
                    //Need training
                    showTrainingDialog(selectedTrainingItem.productName)
                }
            }
            else -> {
                // Both flags are set before fetching, so that onTrainingFlagsFetched replays the
                // click through openFragmentWithTrainingCheck.
                mIsOpenFragmentPending = true
                mIsTrainingFetchInitiated = true
                mTrainingProvider.fetchTrainingFlags()
            }
        }

    }

    /**
     * Also reached from the adapter's listener. It forces the key to "ADHR_PY" so the success
     * observer navigates to that product.
     */
    override fun validateMerchant() {
            mSelectedOptionKey = "ADHR_PY"
            DialogUtil.showLoadingDialog(requireActivity())
            mMerchantValidateViewModel?.validateMerchant()

    }
    /**
     * Same decision as onItemClick, used to resume a pending tap after flags load. Here "ADHR_PY"
     * goes through validateMerchant, which re-sets the key.
     */
    private fun openFragmentWithTrainingCheck(isSendMoney: Boolean) {

        val trainingCheck = isTrainingRequired(mSelectedOptionKey)
        when (trainingCheck) {
            0 -> {
                val selectedTrainingItem = getSelectedTrainingItem()
                if (selectedTrainingItem != null) {
                    //Need training
                    showTrainingDialog(selectedTrainingItem.productName)
                }
            }
            1 -> //No training required

                if (mSelectedOptionKey == "ADHR_PY") {
                    validateMerchant()
                } else {
                    navigateNextScreen(mSelectedOptionKey)
                }
            else -> {
                mIsOpenFragmentPending = true
                mIsTrainingFetchInitiated = true
                mTrainingProvider.fetchTrainingFlags()
            }
        }
    }
    /**
     * Looks the key up in the provider's map, copying the map whenever the provider reports it
     * loaded. A product absent from the map counts as not needing training (1), and only a
     * present, incomplete item returns 0.
     */
    private fun isTrainingRequired(productName: String): Int {
        if (mTrainingProvider.trainingSetFlag) {
            mTrainingFlagItemHashMap = mTrainingProvider.trainingHashMap
        }
        if (!this::mTrainingFlagItemHashMap.isInitialized) {
            return 2
        }
        val flagItem = mTrainingFlagItemHashMap[productName]
        return if (flagItem != null && !flagItem.isTrainingComplete) {
            0
        } else 1
    }

    /**
     * These listener callbacks are intentionally no-ops on this screen.
     */
    override fun onClickUpdateBalance() {


    }

    override fun onViewAllClick() {

    }

    override fun onViewWarningClick(section: String) {

    }

    override fun onStart() {
        super.onStart()

        // Registering here means bus events posted while the fragment is stopped are not delivered
        // to it.
        BusProvider.getInstance().register(this)
    }
    override fun onStop() {
        super.onStop()

        BusProvider.getInstance().unregister(this)
        // Unregistering comes before logging, so no handler runs while the timer is being reset.
        logUserTimeSpent()
    }
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            // The flag is cleared before finishing, so the expiry only closes the activity once.
            if (APBSharedPrefrenceUtil.getBoolean("tc_mitra_session_expired", false)) {
                APBSharedPrefrenceUtil.putBoolean("tc_mitra_session_expired", false)
                requireActivity().finish()
            }
        }
        // Restarts timing only when the start time is 0, which holds after creation or after
        // onStop cleared it. Resuming twice without a stop therefore keeps the original start.
        if (screenTimeSpentUtil != null && screenTimeSpentUtil!!.getStartTime() == 0L) {
            screenTimeSpentUtil?.initStartTime()
        }

    }
    private fun init() {

        // The list is fetched only when isValidLocation holds; otherwise the recycler stays empty.
        if (isValidLocation) {
            fetchHomeViewAllAPIData()
        }
    }

    private fun logUserTimeSpent() {
        if (screenTimeSpentUtil != null) {
            screenTimeSpentUtil?.logFirebaseTimeSpentEvent()
            screenTimeSpentUtil?.clearStartTime()
        }
    }
    /**
     * The dialog's proceed action calls openProceedTraining, which reads the training item for the
     * current key again.
     */
    private fun showTrainingDialog(productName: String) {
        val dialogTraining = DialogTraining()
        val bundle = Bundle()
        bundle.putString("product_name", productName)
        dialogTraining.arguments = bundle
        dialogTraining.setListener { openProceedTraining() }
        dialogTraining.show(requireActivity().supportFragmentManager, "Training")
    }

    /**
     * Callers only reach this after isTrainingRequired returned 0, which guarantees the map is
     * initialized.
     */
    private fun getSelectedTrainingItem(): FetchTrainingFlagResponseDto.TrainingFlagItem? {
        return mTrainingFlagItemHashMap[mSelectedOptionKey]
    }
    private fun openProceedTraining() {
        val intent = Intent(context, APBActivity::class.java)
        intent.putExtra("whichFragmentToLoad", 28)
        val selectedTrainingItem = getSelectedTrainingItem()
        // The URL is null if the current key has no training item.
        intent.putExtra("training_url", selectedTrainingItem?.trainingUrl)
        ActivityUtils.startSecureActivity(activity, intent)
    }

    /**
     * Each call builds a new adapter and re-binds the search listener to it, so the filter always
     * acts on the latest list.
     */
    private fun setViewAllList(viewAllList: ArrayList<SectionData>) {
        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.homeViewAllRecyclerview.layoutManager = mLayoutManager
        binding.homeViewAllRecyclerview.setHasFixedSize(true)

        viewAllRecyclerAdapter = ViewAllRecyclerAdapter(context, viewAllList, this)
        binding.homeViewAllRecyclerview.adapter = viewAllRecyclerAdapter
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            androidx.appcompat.widget.SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                viewAllRecyclerAdapter.filter.filter(query)

                // Returning false lets the SearchView perform its default handling as well.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewAllRecyclerAdapter.filter.filter(newText)

                return false
            }
        })

    }

    /**
     * May fire for fetches this fragment did not start. The loader is only dismissed when
     * mIsTrainingFetchInitiated is set.
     */
    @Subscribe
    fun onTrainingFlagsFetched(trainingUrlEvent: TrainingUrlEvent) {
        if (mIsTrainingFetchInitiated) {

            DialogUtil.dismissLoadingDialog()
            mIsTrainingFetchInitiated = false

        }
        if (trainingUrlEvent.response.isSuccessful) {
            mTrainingFlagItemHashMap = mTrainingProvider.trainingHashMap
            // The pending flag is cleared only after the replay. On failure it stays set, and a
            // later successful event will replay the tap.
            if (mIsOpenFragmentPending) {
                openFragmentWithTrainingCheck(false)
                mIsOpenFragmentPending = false
            }
        } else {
            Toast.makeText(
                APBLibApp.context, trainingUrlEvent.response.errorMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called once the view exists, so the translation utility can reach the inflated views.
        DalnelinUtils.startFragmentTranslation(requireActivity(), this)
    }


}
