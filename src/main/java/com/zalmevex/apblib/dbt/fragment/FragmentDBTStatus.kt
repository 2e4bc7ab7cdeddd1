/*
 * Runs a biometric status check for a DBT flow: it collects fingerprint or face capture data,
 * sends a status request in the background, and then routes the user to a linking screen. init
 * reads the flow type and customer data from the arguments and opens the capture screen. The
 * fingerprint or face-auth callback passes a PIDDataClass to handleFingerPrintData. That method
 * checks location and builds the request, and makeDBTStatusRequest starts a ten-second timer next
 * to the background task. The bus-delivered DBTStatusEvent stops that timer and navigates or shows
 * an error. If the timer finishes first, a mitigation dialog is shown, and its callbacks open
 * FragmentDBTLink directly.
 */
package com.zalmevex.apblib.dbt.fragment

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zalmevex.apblib.FingerprintHandler
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragDbtStatusBinding
import com.zalmevex.apblib.dbt.dto.DBTLegIdRequest
import com.zalmevex.apblib.dbt.event.DBTStatusEvent
import com.zalmevex.apblib.dbt.task.DBTLegIdTask
import com.zalmevex.apblib.dbt.task.DBTStatusCheckTask
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric
import com.zalmevex.apblib.dbt.dto.DBTStatusRequestDto
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DBTStatusResponseDto
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock
import com.zalmevex.apblib.onboarding.dbtConsent.fragment.FragmentOnbrdDBTLink
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardBase
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DeviceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.StringUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.setViewVisibility
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.faceauth.model.CaptureResponse
import com.squareup.otto.Subscribe

class FragmentDBTStatus : FragmentOnBoardBase(), FragmentFingerprintGeneric.OnFingerprintFragmentResultListener, FragmentFingerprintGeneric.OnFaceAuthFragmentResultListener, DialogMitigationDBT.OnSubmittedListener {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragDbtStatusBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Counts failed status responses that are not biometric-mismatch or customer-not-found codes.
     * From the third such failure on, errors go to a toast instead of the capture screen.
     */
    private var mRetryCount: Int = 0
    /**
     * Holds ONBORDING or LINK_DELINK from the "DbtFlow" argument; it picks the argument set, the
     * flowName string and the next fragment.
     */
    private var mWhich: Int? = null
    private var mAction: String? = null
    private var mCustomerID: String? = null
    private var isMitigationTimerCancelled = false
    /**
     * Once the timeout dialog has been shown, a later successful response no longer opens the
     * linking fragment.
     */
    private var isMitigationDialogShwoing = false
    /**
     * Decides the request modality and is passed to setPidData. Each biometric callback sets it
     * before the request is built.
     */
    private var isFaceAuthPID = false
    private var mDbtBlock: DbtBlock? = null
    private var mDialog: DialogMitigationDBT? = null
    private var mCustMsisdn: String? = null
    private var mDbtRefToken: String? = null
    /**
     * Stays null until init reads it in the LINK_DELINK flow.
     */
    private var sweepAccountFlag: Boolean? = null
    private lateinit var mFingerprintHandler: FingerprintHandler

    /**
     * Timeout of TIMEOUT ms that starts with every status request. onTick does nothing, so only
     * onFinish matters.
     */
    val timer: CountDownTimer = object : CountDownTimer(TIMEOUT, INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
        }
        override fun onFinish() {
            // Set by stopTimer and cleared when a new request starts the timer. Once a response has
            // arrived or the view is destroyed, a later finish of this timer never shows the dialog.
            if (!isMitigationTimerCancelled) {
                DialogUtil.dismissLoadingDialog()
                isMitigationDialogShwoing = true
                showMitigationDialog(Resource.toString(R.string.are_you_receiving_any_govt_subsidy), "")
            }
        }
    }

    /**
     * The flag is set before conversion, so getRegularStatusObject later builds a request with the
     * "FID" modality.
     */
    override fun onFaceAuthResult(pidData: CaptureResponse) {
        eventClick(FirebaseEventType.BIOMETRIC_SUCCESS.name)
        isFaceAuthPID = true
        convertFaceAuthData(pidData)
    }

    /**
     * Copies the face capture session key, HMAC, data and device info into the PIDDataClass shape
     * that the fingerprint path also uses, so both captures share handleFingerPrintData.
     */
    fun convertFaceAuthData(captureResponse: CaptureResponse) {
        val pidDataGson = captureResponse.skey.value
        val skeyCi = captureResponse.skey.ci
        val hmacValue = captureResponse.hmac
        val pidValue = captureResponse.data.value
        val mi = captureResponse.deviceInfo.mi
        val dpId = captureResponse.deviceInfo.dpId
        val rdsId = captureResponse.deviceInfo.rdsId
        val rdsVer = captureResponse.deviceInfo.rdsVer
        val dc = captureResponse.deviceInfo.dc
        val mc = captureResponse.deviceInfo.mc

        // The arguments are positional: mi is passed in two slots, and a null data value becomes
        // "" in the second-to-last slot.
        val fingerprintPidData = PIDDataClass(
            pidDataGson,
            pidValue,
            hmacValue,
            mi,
            dpId,
            rdsId,
            rdsVer,
            dc,
            mc,
            mi,
            skeyCi,
            "1",
            pidValue.orEmpty(),
            "FID")

        // Exceptions from the request build inside this call are caught there and shown as a
        // generic error.
        handleFingerPrintData(fingerprintPidData)

    }

    /**
     * Screen name reported to analytics
     */
    override fun getEventScreenName(): FirebaseScreenName? {
        return FirebaseScreenName.STATUS
    }

    /**
     * Flow name of the DBT Journey
     */
    override fun getEventJourneyName(): FirebaseJourneyName? {
        return FirebaseJourneyName.DBT_LINK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate layout
        _binding = FragDbtStatusBinding.inflate(inflater,container,false)
        // Registration here is paired with the unregister in onDestroyView, so DBTStatusEvent
        // reaches onDBTStatusChecked only while the view exists.
        BusProvider.getInstance().register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Opens the capture screen inside fl_auth_container through the child fragment manager, with
     * this fragment as both the fingerprint and face-auth listener. It then loads the
     * flow-specific state that the request builder needs.
     */
    private fun init() {
        mFingerprintHandler = FingerprintHandler(
            R.id.fl_auth_container,
            childFragmentManager
        )
        mFingerprintHandler.openFingerFaceAuthScreen(
            getString(R.string.apb_dbt_status_auth_title_txt),
            "",
            true,
            true,
            this,
            this
        )
        doAuthVisibility(true)
        // Bundle.getInt returns 0 when the key is missing, so without the argument mWhich matches
        // neither flow.
        mWhich = arguments?.getInt("DbtFlow")
        mAction = arguments?.getString("dbtAction")
        when (mWhich) {
            ONBORDING -> {
                mDbtBlock = arguments?.getParcelable<DbtBlock?>("aadhaarBlock")
                // In onboarding the customer ID comes from the parcelled DbtBlock, not from a
                // separate argument.
                mCustomerID = mDbtBlock?.let { it.customerId }
            }

            LINK_DELINK -> {
                mCustomerID = arguments?.getString("customerID")
                mCustMsisdn = arguments?.getString("customerMsisdn")
                mDbtRefToken = arguments?.getString("dbtRefToken")
                // getBoolean returns false for a missing key, so a null flag passed to
                // newInstanceLinkDeLink ends up as false here.
                sweepAccountFlag = arguments?.getBoolean("sweepAccountFlag")
            }
        }
    }

    /**
     * Shows the auth card and hides the proceed button, or the other way round; the two views are
     * never visible at the same time.
     */
    private fun doAuthVisibility(fingerPrint: Boolean) {
        binding.cvDbtStatusAua.setViewVisibility(fingerPrint)
        binding.btnDbtStatusProceed.setViewVisibility(!fingerPrint)
    }

    /**
     * The flag is cleared here because a face capture earlier in the same session may have set it.
     */
    override fun onFingerprintResult(pidData: PIDDataClass) {
        isFaceAuthPID = false
        eventClick(FirebaseEventType.BIOMETRIC_SUCCESS.name)
        handleFingerPrintData(pidData)
    }

    /**
     * The request goes out only when fine-location permission is granted, location is enabled and
     * both LocationUtil checks return true. If either LocationUtil check fails, an alert appears.
     * If permission or location is missing, initiateLocation(true) runs instead.
     */
    fun handleFingerPrintData(pidData: PIDDataClass) {
        try {
            if (PermissionUtil.checkPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) && Util.isLocationEnabled(activity)
            ) {
                val latLongNegative = LocationUtil.isLatLongNegative()
                val latIsInRangeOfIndia = LocationUtil.isLatLongOutOfRangeIndia()

                if (latLongNegative && latIsInRangeOfIndia) {
                    makeAuthRequest(pidData)
                    eventClick(FirebaseEventType.PROCEED.name)
                } else {
                    Util.showErrorAlert(
                        context,
                        getString(R.string.latlon_not_match)
                    )
                }
            } else {
                initiateLocation(true)
            }
        } catch (e: Exception) {
            // Also catches the failures thrown by the !! reads in makeAuthRequest and
            // getRegularStatusObject, for example a missing customer ID, and turns them into a
            // generic error on the capture screen.
            mFingerprintHandler.showError(getString(R.string.something_went_wrong))
        }
    }

    /**
     * Reports the FIRST_TIME_LINK leg, then pops one back-stack entry and replaces the container
     * with FragmentDBTLink. The bank name and IIN are empty because no status response supplied
     * them.
     */
    override fun onCancelled() {
        sendMitigationLegId("FIRST_TIME_LINK")
        activity?.let {
            val fragDBTStatus = FragmentDBTLink.newInstance(
                mCustomerID,
                mCustMsisdn,
                "FIRST_TIME_LINK",
                mDbtRefToken,
                "",
                "",
                sweepAccountFlag
            )
            it.supportFragmentManager.popBackStack()
            it.supportFragmentManager.beginTransaction().addToBackStack("fingerprint")
                .replace(R.id.frag_container, fragDBTStatus).commit()
        }
    }

    /**
     * Same route as onCancelled, but both the reported leg and the action passed on are
     * DELINK_AND_LINK.
     */
    override fun onSubmitted() {
        sendMitigationLegId("DELINK_AND_LINK")
        activity?.let {
            val fragDBTStatus = FragmentDBTLink.newInstance(
                mCustomerID,
                mCustMsisdn,
                "DELINK_AND_LINK",
                mDbtRefToken,
                "",
                "",
                sweepAccountFlag
            )
            it.supportFragmentManager.popBackStack()
            it.supportFragmentManager.beginTransaction().addToBackStack("fingerprint")
                .replace(R.id.frag_container, fragDBTStatus).commit()
        }
    }

    override fun onFaceAuthError(pidData: String) {
        eventClick(FirebaseEventType.BIOMETRIC_FAIL.name)
        Util.showErrorAlert(
            context,
            getString(R.string.something_went_wrong)
        )
    }

    /**
     * Handles the status result. The timer is stopped first so a late timeout cannot open the
     * mitigation dialog after a response has been handled.
     */
    @Subscribe
    fun onDBTStatusChecked(event: DBTStatusEvent) {
        stopTimer()
        DialogUtil.dismissLoadingDialog()
        DeviceUtil.deleteBMDData()
        val response = event.response
        if (response?.isSuccessful == true) {
            Util.showToastS(response.messageText)
            // Only these two codes overwrite mAction; for any other success code, the action from
            // the arguments is passed on.
            when (response.errorCode) {
                SUCCESS -> mAction =
                    "DELINK_AND_LINK"
                NO_LINK -> mAction =
                    "FIRST_TIME_LINK"
            }

            // The bank name and IIN are read from the response data and forwarded only on this
            // path; the mitigation route passes empty strings.
            if (!isMitigationDialogShwoing) {
                val bankName = (response.responseDTO?.data as DBTStatusResponseDto.DataDto?)?.bankName
                val bankIIn = (response.responseDTO?.data as DBTStatusResponseDto.DataDto?)?.bankIIN
                openLinkingFragment(bankName, bankIIn)
            }
        } else {
            if (response != null) {
                // Mismatch codes hand control back to the capture handler, and customer-not-found
                // codes show the message without counting a retry. Any other non-empty code counts
                // toward the limit; for example, the first and second such failures show errors on
                // the capture screen, and the third shows a toast.
                if (!StringUtils.isEmpty(response.errorCode)) {
                    when (response.errorCode) {
                        BIOMETRIC_MISMATCH_1, BIOMETRIC_MISMATCH_2 -> mFingerprintHandler.biometricError(response.messageText, this)
                        CODE_CUST_NOT_FOUND_1, CODE_CUST_NOT_FOUND_2 -> mFingerprintHandler.showError(response.messageText)
                        else -> {
                            mRetryCount++
                            if (mRetryCount < 3) {
                                mFingerprintHandler.showError(response.messageText)
                            } else {
                                Util.showToastS(response.messageText)
                            }
                        }
                    }
                } else {
                    // An empty error code is never counted toward the retry limit.
                    Util.showToastS(response.messageText)
                }
            } else {
                // A null response counts toward the same three-attempt limit, with the generic
                // message.
                mRetryCount++
                if (mRetryCount < 3) {
                    mFingerprintHandler.showError(getString(R.string.something_went_wrong))
                } else {
                    Util.showToastS(getString(R.string.something_went_wrong))
                }
            }
        }
    }

    /**
     * Builds the request with both flags true, so isRdServiceExist and isAmountOnly are sent as
     * "Y".
     */
    private fun makeAuthRequest(piddc: PIDDataClass) {
        val DBTRequestObj = getRegularStatusObject(true, true)
        // Onboarding requests also carry the user identifier and its type from the DbtBlock; both
        // must be non-null or the !! throws.
        if (mWhich == ONBORDING) {
            DBTRequestObj.setIdentifiers(
                mDbtBlock?.let { it.userIdentifier }!!,
                mDbtBlock?.let { it.userIdentifierType }!!
            )
        }
        DBTRequestObj.setPidData(piddc, isFaceAuthPID)
        this.makeDBTStatusRequest(DBTRequestObj)
    }

    /**
     * The response is handled in onDBTStatusChecked when a DBTStatusEvent arrives on the bus.
     */
    private fun makeDBTStatusRequest(dto: DBTStatusRequestDto) {
        DialogUtil.showLoadingDialog(context)
        // Clears the cancel flag from the previous request so that this request's timer can open
        // the dialog again.
        isMitigationTimerCancelled = false
        timer.start()
        ThreadUtils.getSingleThreadedExecutor().submit(DBTStatusCheckTask(dto))
    }

    /**
     * Null or false flags become "N" and true becomes "Y". mAction, mCustomerID and a flowName for
     * mWhich must be present, or the !! throws.
     */
    private fun getRegularStatusObject(isRdServiceExist: Boolean? = null, isAmountOnly: Boolean? = null): DBTStatusRequestDto {
        val rdServiceExist = if (isRdServiceExist == true) "Y" else "N"
        val amountOnly = if (isAmountOnly == true) "Y" else "N"
        // The two branches differ only in modality: "FID" for face capture and "FMR,FIR" for
        // fingerprint.
        return if (isFaceAuthPID) {
            DBTStatusRequestDto(
                modality = "FID",
                isRdServiceExist = rdServiceExist,
                isAmountOnly = amountOnly,
                upiAction = mAction!!,
                flowName = mMap[mWhich]!!,
                customerID = mCustomerID!!,
                contentID = Util.sessionId(),
                appVersionCode = Constants.DEFAULT_VERSION,
                channel = "RAPP"
            )
        } else {
            DBTStatusRequestDto(
                modality = "FMR,FIR",
                isRdServiceExist = rdServiceExist,
                isAmountOnly = amountOnly,
                upiAction = mAction!!,
                flowName = mMap[mWhich]!!,
                customerID = mCustomerID!!,
                contentID = Util.sessionId(),
                appVersionCode = Constants.DEFAULT_VERSION,
                channel = "RAPP"
            )
        }

    }

    /**
     * The next screen depends on the flow, so mWhich must be ONBORDING or LINK_DELINK here.
     */
    private fun openLinkingFragment(bankName: String?, bankIin: String?) {
        var fragDBTStatus: FragmentOnBoardBase? = null
        when(mWhich) {
            ONBORDING -> fragDBTStatus = FragmentOnbrdDBTLink.newInstance(mDbtBlock, mAction)

            LINK_DELINK -> fragDBTStatus = FragmentDBTLink.newInstance(mCustomerID,mCustMsisdn,mAction,mDbtRefToken,bankName,bankIin, sweepAccountFlag)
        }
        activity?.let {
            // Clears the whole back stack before adding the linking screen, so back navigation
            // cannot return to the status or capture screens.
            it.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val c: FragmentTransaction = it.supportFragmentManager.beginTransaction()
            c.addToBackStack("backRestrictFragmentsTag")
            c.replace(R.id.frag_container, fragDBTStatus!!, "backRestrictFragmentsTag")
            c.commit()
        }
    }

    /**
     * Sends one background leg-ID report with the MITIGATION_SCREEN leg and the option the user
     * picked; its result is not read here.
     */
    private fun sendMitigationLegId(flowSelected: String) {
        val legIdRequest = DBTLegIdRequest()
        legIdRequest.setCustMsisdn(mCustMsisdn)
        legIdRequest.setContentId(Util.sessionId())
        legIdRequest.setDbtRefToken(mDbtRefToken)
        legIdRequest.setFlowSelected(flowSelected)
        legIdRequest.setChannel("ANDROID")
        legIdRequest.setLegId("MITIGATION_SCREEN")
        val dbtLegIdTask = DBTLegIdTask(legIdRequest)
        ThreadUtils.getSingleThreadedExecutor().submit(dbtLegIdTask)
    }

    /**
     * Creates the dialog once and reuses it, replacing its arguments each time. It is added with
     * commitAllowingStateLoss because the timer can fire after the activity state has been saved.
     */
    private fun showMitigationDialog(title: String, description: String) {
        if (mDialog == null) {
            mDialog = DialogMitigationDBT()
            mDialog!!.setTargetFragment(this, 1)
            mDialog?.setListener(this)
        }
        val args = Bundle()
        args.putString("title", title)
        args.putString("description", description)
        args.putString("dbtAction", mAction)
        mDialog?.arguments = args
        activity?.let {
            mDialog?.let { dialog ->
                it.supportFragmentManager
                    .beginTransaction()
                    .add(R.id.frag_container, dialog)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Falls back to the proceed button. Setting the count to 3 means any later counted failure is
     * reported only as a toast.
     */
    override fun onFingerprintError(error: String?) {
        eventClick(FirebaseEventType.BIOMETRIC_FAIL.name)
        Toast.makeText(context, getString(R.string.apb_dbt_status_error_proceed), Toast.LENGTH_SHORT).show()
        binding.cvDbtStatusAua.setViewVisibility(false)
        binding.btnDbtStatusProceed.setViewVisibility(true)
        mRetryCount = 3
    }

    /**
     * Stops the timer so its onFinish cannot show the dialog after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
        stopTimer()
        _binding = null
    }

    /**
     * The flag is set before the cancel, so the check in onFinish also blocks a finish that is
     * already queued.
     */
    private fun stopTimer() {
        timer?.let {
            isMitigationTimerCancelled = true
            timer.cancel()
        }
    }

    companion object {
        /**
         * Values stored under "DbtFlow" and used as keys of mMap.
         */
        const val ONBORDING = 2000
        const val LINK_DELINK = 2001
        /**
         * Timeout and tick period in milliseconds for the timer.
         */
        const val TIMEOUT = 10000L
        const val INTERVAL = 1000L
        const val SUCCESS = "CLS_000"
        const val NO_LINK = "CLS_001"
        const val BIOMETRIC_MISMATCH_1 = "CLS_U3"
        const val BIOMETRIC_MISMATCH_2 = "CLS_UG"
        const val CODE_CUST_NOT_FOUND_1 = "CLS_100"
        const val CODE_CUST_NOT_FOUND_2 = "CLS_101"

        /**
         * Maps a flow constant to the flowName string sent in the status request.
         */
        val mMap: Map<Int, String> = mapOf(
            ONBORDING to "ONBOARDING",
            LINK_DELINK to "LINK_DELINK"
        )

        /**
         * The caller's bundle must already contain the keys that init reads for the chosen flow.
         */
        fun newInstance(args: Bundle): FragmentDBTStatus {
            val fragment = FragmentDBTStatus()
            fragment.arguments = args
            return fragment
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment FragmentDBTStatus.
         */
        @JvmStatic
        fun newInstanceOnboarding(action: String, dbtBlock: DbtBlock): FragmentDBTStatus {
            val fragment = FragmentDBTStatus()
            val args = Bundle()
            args.putString("dbtAction", action)
            args.putParcelable("aadhaarBlock", dbtBlock)
            // Selects the onboarding branch in init, which reads the DbtBlock from "aadhaarBlock".
            args.putInt("DbtFlow", ONBORDING)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstanceLinkDeLink(
            action: String?,
            customerID: String?,
            customerMsisdn: String?,
            dbtRefToken: String?,
            sweepAccountFlag: Boolean?
        ): FragmentDBTStatus {

            val fragment = FragmentDBTStatus()
            val args = Bundle()
            args.putString("customerID", customerID)
            args.putString("customerMsisdn", customerMsisdn)
            args.putString("dbtAction", action)
            args.putString("dbtRefToken", dbtRefToken)
            args.putInt("DbtFlow", LINK_DELINK)
            // The flag is stored only when it is non-null; init then reads a missing key as false.
            sweepAccountFlag?.let {
                args.putBoolean("sweepAccountFlag", sweepAccountFlag)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
