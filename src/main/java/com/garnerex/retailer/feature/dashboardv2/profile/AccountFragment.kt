/*
 * Shows the account screen: a list of account options loaded from a remote page design, the app
 * version, and a logout button. Results come back as event-bus events: the fragment registers in
 * onCreate and unregisters in onDestroy, and the @Subscribe handlers update the list, finish
 * logout, or continue a pending option click. initStartTime starts the screen timer and the
 * one-time design fetch, and onStop logs the time spent. Tapping an option first checks training
 * flags, fetching them if needed, and either shows a training dialog or navigates.
 */
package com.garnerex.retailer.feature.dashboardv2.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.databinding.NewProfileFragmentBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.ScreenTimeSpentUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.ActivityUtils
import com.garnerex.core.translateapp.DalnelinUtils
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.dashboardv2.home.listener.HomeViewAllClickListener
import com.garnerex.retailer.feature.dashboardv2.home.model.UseCaseListData
import com.garnerex.retailer.feature.dashboardv2.home.task.NewDesignFetchTask
import com.garnerex.retailer.feature.home.model.LogoutStatus
import com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto
import com.garnerex.retailer.feature.logout.event.APBHomeLogoutEvent
import com.garnerex.retailer.feature.logout.task.APBLogoutTask
import com.garnerex.retailer.feature.logout.task.FlowDecision
import com.garnerex.retailer.feature.training.dialog.DialogTraining
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto
import com.garnerex.retailer.feature.training.event.TrainingUrlEvent
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider
import com.squareup.otto.Subscribe

/**
 * Options come from the first section of the design response only; the three listener callbacks
 * other than onItemClick do nothing here.
 */
class AccountFragment : FragmentAPBBase(), HomeViewAllClickListener {
    private lateinit var binding: NewProfileFragmentBinding
    private lateinit var profileAdapter: NewProfileAdapter
    private lateinit var useCaselist: ArrayList<UseCaseListData>
    private var screenTimeSpentUtil: ScreenTimeSpentUtil? = null
    /**
     * Ends the local session after a logout response: it resets the fetched flag, clears stored
     * preferences and the token, then posts a LogoutStatus to the shared session-out LiveData;
     * postValue delivers it on the main thread, so this can run from any thread.
     */
    private fun clearLogout() {
        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false)
        APBSharedPrefrenceUtil.clearAllPrefrences(activity)

        APBInitials.flushToken()
        val sessionOut = LogoutStatus(true, 101)
        CommonUtils.isSessionOut().postValue(sessionOut)
    }

    private fun fetchProfileDesignData() {
        ThreadUtils.getDefaultExecutorService().submit(NewDesignFetchTask("accountPage"))
    }

    /**
     * Makes the design fetch run once per fragment instance; restIsApiCalled re-arms it so the
     * next initStartTime fetches again.
     */
    private var isApiCalled = false

    fun restIsApiCalled() {
        isApiCalled = false
    }

    private var mSelectedOptionKey: String = ""
    /**
     * Set only when this fragment starts a training-flag fetch, so onTrainingFlagsFetched
     * dismisses the loading dialog only for its own request.
     */
    private var mIsTrainingFetchInitiated = false
    private val mTrainingProvider: TrainingNetworkProvider = APBLibApp.getInstance().trainingNetworkProvider
    private var mTrainingFlagItemHashMap: HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem>? =
        null
    /**
     * Marks that an option click is waiting for training flags; onTrainingFlagsFetched re-runs the
     * check for mSelectedOptionKey when it is set.
     */
    private var mIsOpenFragmentPending = false

    private fun initApiCalls() {
        if (!isApiCalled) {
            // The dialog stays up until handleProfileResponse dismisses it. requireContext throws
            // if the fragment is not attached.
            DialogUtil.showLoadingDialog(requireContext())
            fetchProfileDesignData()
            isApiCalled = true
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return null
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.ACCOUNT
    }

    /**
     * Result of NewDesignFetchTask("accountPage"). It touches the lateinit binding, so it must not
     * arrive before onCreateView. The list is shown only when code is 0 and the first section has
     * at least one use case. A failed call, no sections, or an empty list each hide the
     * RecyclerView and show the default text instead.
     */
    @Subscribe
    fun handleProfileResponse(event: NewDesignFetchTask.AccountEvents) {
        DialogUtil.dismissLoadingDialog()
        LogUtils.errorLog("LOG_TAG", "Response profile page => " + event.reponse)
        if (event.reponse != null && event.reponse.code == 0) {
            if (event.reponse?.responseDTO?.data != null && event.reponse?.responseDTO?.data?.sectionList != null &&
                event.reponse?.responseDTO?.data?.sectionList?.size!! > 0
            ) {
                val usecaselist =
                    event.reponse?.responseDTO?.data?.sectionList?.get(0)!!.usecaseList
                if (usecaselist != null && usecaselist.size > 0) {
                    binding.profileRecyclerview.visibility = View.VISIBLE
                    binding.tvDefaultText.visibility = View.GONE
                    setupProfileRecyclerview(usecaselist)
                } else {
                    binding.profileRecyclerview.visibility = View.GONE
                    binding.tvDefaultText.visibility = View.VISIBLE
                }
            } else {
                binding.profileRecyclerview.visibility = View.GONE
                binding.tvDefaultText.visibility = View.VISIBLE
            }
        } else {
            binding.profileRecyclerview.visibility = View.GONE
            binding.tvDefaultText.visibility = View.VISIBLE
        }
    }

    override fun onViewAllClick() {

    }

    override fun onViewWarningClick(section: String) {

    }

    override fun onClickUpdateBalance() {

    }

    /**
     * Must run after binding is inflated. The adapter starts with an empty list so the
     * RecyclerView can be attached before the design response arrives.
     */
    fun init() {
        useCaselist = ArrayList()
        binding.tvVersion.text = getString(R.string.version) + APBLibApp.versionName

        binding.tvLogout.setOnClickListener {
            // Dismissed in onFetchedAPBLogout, where the APBHomeLogoutEvent carrying this task's
            // result is handled.
            DialogUtil.showLoadingDialog(activity)
            val apbLogoutRequestDto = APBLogoutRequestDto()
            apbLogoutRequestDto.feSessionId = Util.sessionId()
            apbLogoutRequestDto.channel = "RAPP"
            ThreadUtils.getSingleThreadedExecutor()
                .submit(APBLogoutTask(apbLogoutRequestDto, FlowDecision.NEWFLOWLOGOUT))
        }

        profileAdapter = NewProfileAdapter(context, useCaselist, this)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.profileRecyclerview.layoutManager = linearLayoutManager
        binding.profileRecyclerview.adapter = profileAdapter
    }


    /**
     * If this runs before onCreateView, screenTimeSpentUtil is still null, so the timer step is
     * skipped but the design fetch still starts.
     */
    fun initStartTime() {
        screenTimeSpentUtil?.initStartTime()
        initApiCalls()
    }

    /**
     * Clearing the start time after logging lets onResume start a fresh interval on the next
     * return.
     */
    fun logUserTimeSpent() {
        screenTimeSpentUtil?.let {
            it.logFirebaseTimeSpentEvent()
            it.clearStartTime()
        }
    }

    /**
     * Registered here and unregistered in onDestroy, so bus events reach the fragment for its
     * whole lifetime, including while it has no view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.getInstance().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewProfileFragmentBinding.inflate(inflater, container, false)
        init()
        screenTimeSpentUtil =
            ScreenTimeSpentUtil(FirebaseEventType.USER_SCREEN_TIME_SPENT.name, AccountFragment::class.java.name)
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * A non-null messageText with code 0 logs out silently. A non-empty messageText with any other
     * code is toasted, then the session is cleared anyway. For example, code 0 with responseDTO
     * null, or code 5 with messageText "", leaves the session intact and shows the generic error
     * toast.
     */
    @Subscribe
    fun onFetchedAPBLogout(event: APBHomeLogoutEvent) {
        DialogUtil.dismissLoadingDialog()
        val apbLogoutResponse = event.response
        if (apbLogoutResponse != null) {
            if (apbLogoutResponse.code == 0 && apbLogoutResponse.responseDTO != null && apbLogoutResponse.responseDTO.messageText != null)
                clearLogout()
            else if (apbLogoutResponse.responseDTO != null && apbLogoutResponse.responseDTO.messageText != null && apbLogoutResponse.responseDTO.messageText.length > 0) {
                Toast.makeText(activity, apbLogoutResponse.responseDTO.messageText, Toast.LENGTH_LONG)
                    .show()
                clearLogout()
            } else Toast.makeText(activity, getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                .show()
        } else Toast.makeText(activity, getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * The key is stored so that later steps (the flag callback, the dialog's proceed button) act
     * on the option that was tapped. Result 2 defers the decision until onTrainingFlagsFetched.
     */
    override fun onItemClick(productCode: String, productName: String, sectionName: String) {
        mSelectedOptionKey = productCode
        eventClick(productCode)
        when (isTrainingRequired(mSelectedOptionKey)) {
            0 -> {
                mTrainingFlagItemHashMap?.get(mSelectedOptionKey)?.productName?.let { showTrainingDialog(it) }
            }
            1 -> {
                navigateNextScreen(productCode)
            }
            2 -> {
                mIsOpenFragmentPending = true
                mIsTrainingFetchInitiated = true
                mTrainingProvider.fetchTrainingFlags()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        screenTimeSpentUtil?.let {
            // A start time set earlier by initStartTime is kept; only a cleared (0) time, as after
            // onStop, starts a new interval.
            if (it.startTime == 0L) it.initStartTime()
        }
    }

    override fun onStop() {
        super.onStop()
        logUserTimeSpent()
    }

    /**
     * Also receives flag results from fetches not started here. In that case the loading dialog is
     * left alone, but a successful result still refreshes the cached map.
     */
    @Subscribe
    fun onTrainingFlagsFetched(trainingUrlEvent: TrainingUrlEvent) {
        if (mIsTrainingFetchInitiated) {
            DialogUtil.dismissLoadingDialog()
            mIsTrainingFetchInitiated = false
        }
        if (trainingUrlEvent.response.isSuccessful) {
            mTrainingFlagItemHashMap = mTrainingProvider.trainingHashMap
            if (mIsOpenFragmentPending) {
                // The argument is not read; the decision comes only from isTrainingRequired.
                openFragmentWithTrainingCheck(false)
                mIsOpenFragmentPending = false
            }
        } else {
            Toast.makeText(APBLibApp.context, trainingUrlEvent.response.errorMessage, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun openFragmentWithTrainingCheck(openFragmentDirectly: Boolean) {
        when (isTrainingRequired(mSelectedOptionKey)) {
            0 -> {
                getSelectedTrainingItem()?.productName?.let { showTrainingDialog(it) }
            }
            1 -> {
                navigateNextScreen(mSelectedOptionKey)
            }
            2 -> {
                mIsOpenFragmentPending = true
                mIsTrainingFetchInitiated = true
                mTrainingProvider.fetchTrainingFlags()
            }
        }
    }

    /**
     * Null both when flags were never loaded and when the selected key has no entry.
     */
    private fun getSelectedTrainingItem(): FetchTrainingFlagResponseDto.TrainingFlagItem? {
        return if (mTrainingFlagItemHashMap != null) {
            mTrainingFlagItemHashMap!![mSelectedOptionKey]
        } else {
            null
        }
    }

    // 0: training still pending, 1: no training needed, 2: training flags not loaded yet
    private fun isTrainingRequired(key: String): Int {
        if (mTrainingProvider.trainingSetFlag) mTrainingFlagItemHashMap =
            mTrainingProvider.trainingHashMap

        return if (mTrainingFlagItemHashMap != null) {
            val flagItem = mTrainingFlagItemHashMap!![key]
            if (flagItem != null && !flagItem.isTrainingComplete) 0 else 1
        } else {
            2
        }
    }

    private fun setupProfileRecyclerview(useCaselist: ArrayList<UseCaseListData>) {
        // Replaces the field's list and hands it to the adapter, which decides how the rows are
        // refreshed.
        this.useCaselist = useCaselist
        profileAdapter.setAccountData(this.useCaselist)
    }

    private fun showTrainingDialog(productName: String) {
        val trainingDialog: DialogTraining = DialogTraining()
        val args: Bundle = Bundle()
        args.putString("product_name", productName)
        trainingDialog.arguments = args
        // Proceeding opens the training page for whichever option is selected when the button is
        // pressed.
        trainingDialog.setListener(object : DialogTraining.TrainingDialogListener {
            override fun onProceedBtnClick() {
                openProceedTraining()
            }
        })
        trainingDialog.show(requireActivity().supportFragmentManager, "Training")
    }

    private fun openProceedTraining() {
        val intent: Intent = Intent(context, APBActivity::class.java)
        intent.putExtra("whichFragmentToLoad", 28)
        // This extra is null if the selected option has no flag entry.
        intent.putExtra("training_url", getSelectedTrainingItem()?.trainingUrl)
        ActivityUtils.startSecureActivity(activity, intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DalnelinUtils.startFragmentTranslation(requireActivity(), this)
    }
}
