/*
 * Collects a customer mobile number and, for cash withdrawal, an amount, then validates them and
 * hands a filled transaction object to the transaction screen once a paired terminal has enough
 * battery. The screen name taken from the arguments switches to balance enquiry mode, which hides
 * the amount field and treats the amount as always valid. Each valid mobile number starts a
 * blacklist check on the view model together with a progress dialog and a countdown timer.
 * Whichever finishes first, the observed response or the timer, sets isMobileValid and recolours
 * the initiate button. Device state events lead to a delayed rescan, and discovered devices are
 * passed to a separate closure class; connectDevice and showRetryFailedDialog are not called
 * within this class.
 */
package com.garnerex.aeps.feature.microatm.view.cashwithdrawal

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.MatmFragmentCashWithdrawalBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.callbacks.BluetoothStateCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.transaction.MAtmTransactionFragment
import com.garnerex.aeps.feature.microatm.view.transaction.MAtmTxnViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MAtmCashWithdrawalFragment : MAtmBaseFragment(), View.OnClickListener, DevicesListCallback {

    companion object {
        fun getInstance() : MAtmCashWithdrawalFragment {
            return MAtmCashWithdrawalFragment()
        }


        /**
         * Milliseconds the blacklist check may take; when startTimer's countdown reaches this
         * without a response, the number is accepted as valid.
         */
        const val BLACKLIST_CHECK_TIMEOUT = 2000L

        /**
         * Allowed first digits of a customer mobile number; isValidPrefix checks only the first
         * character against this array.
         */
        val prefixDigitsArray = arrayOf('6','7','8','9')
    }

    /**
     * Assigned in init; reading binding before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: MatmFragmentCashWithdrawalBinding
    private val binding get() = _binding

    /**
     * Created on first access, which happens when init registers the blacklist observer.
     */
    private val mAtmTxnModel: MAtmTxnViewModel by lazy {
        getFragmentScopeViewModel(MAtmTxnViewModel::class.java)
    }

    /**
     * Keeps the terminal low battery toast to at most once for this fragment instance, however
     * often status 1005 arrives.
     */
    private var isLowBatteryToastShown = false
    /**
     * Replaced in onCreate from the arguments and read by init, getEventScreenName, initTxnObject
     * and isAmountValid to choose between withdrawal and balance enquiry behaviour.
     */
    private var screenName: String = MAtmConstants.CASH_WITHDRAWAL
    /**
     * Stops startTimer from creating a second countdown while one is still pending, for example
     * when the mobile field is edited again during a check.
     */
    private var isTimerRunning = false
    var timer: CountDownTimer? = null
    /**
     * Both flags must be true before onClick calls proceed and before the button shows its enabled
     * colour.
     */
    private var isMobileValid = false
    private var isAmountValid = false
    /**
     * Defaults are replaced in initialization from preferences; the digit count of maxAmount also
     * caps the amount field length, so 10000 allows five characters.
     */
    private var maxAmount = 10000L
    private var minAmount = 100L

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        // Any screen name other than CASH_WITHDRAWAL is reported as the balance enquiry screen.
        return if (screenName == MAtmConstants.CASH_WITHDRAWAL) {
            FirebaseScreenName.CW_Transaction_Detail
        } else {
            FirebaseScreenName.BE_Transaction_Detail
        }
    }

    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = MatmFragmentCashWithdrawalBinding.inflate(inflater, container, false)
        // Balance enquiry mode needs no amount, so the field is hidden, the mobile field ends with
        // Done, and isAmountValid is preset to true.
        if(screenName != MAtmConstants.CASH_WITHDRAWAL) {
            binding.amountTextInputLayout.visibility = View.GONE
            binding.etMobileNumber.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.btnInitiate.text = getString(R.string.check_balance)
            isAmountValid = true
        }
        // Listeners are attached first, then the device event callback, then the blacklist
        // observer tied to the view lifecycle.
        initialization()
        initCallBack()
        observerCustomerBlackListStatus()
        return binding.root
    }

    override fun canGoBack(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to CASH_WITHDRAWAL when there are no arguments or the key is absent.
        screenName = arguments?.getString(MAtmConstants.SCREEN_NAME, MAtmConstants.CASH_WITHDRAWAL)
            ?: MAtmConstants.CASH_WITHDRAWAL
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.btn_initiate -> {
                eventClick("")
                // Fine location permission and enabled location services are both required;
                // otherwise the permission request path is taken and nothing else happens.
                if(PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                    if (NetworkUtils.isConnected()){
                        // The event is tracked before the input flags are checked, so it fires
                        // even when the click does not proceed.
                        trackDeepLinkEvent("MATM", FirebaseEventType.DEEPLINK_mATMTransaction.toString())
                        // Invalid input is ignored without a message here; the field errors and
                        // button colour already show the problem.
                        if (isAmountValid && isMobileValid){
                            proceed()
                        }

                    }
                    else {
                        showToastMessage(getString(R.string.please_check_internet_connection))
                    }
                }
                else {
                    checkLocationPermission()
                }

            }
        }
    }

    private fun proceed() {
        if (!iPos.isDevicePaired()) {
            showToastMessage(getString(R.string.device_is_not_connected))
        }
        else {
            val mobileNo = binding.etMobileNumber.text.toString()
            val amount = binding.etAmount.text.toString()
            // Battery threshold in percent comes from preferences, with 15 when unset.
            val batteryThresh = APBSharedPrefrenceUtil.getInteger(
                MAtmConstants.BATTERY_THRESHHOLD,
                15
            )
            // With a threshold of 15, a terminal at 15 that is not charging gets the dialog, while
            // one at 16 proceeds. Pressing OK closes the device and returns home without creating
            // a transaction.
            if (iPos.getTerminalBattery() <= batteryThresh && !isChargingPluggedIn) {
                val alertDialogInfo = CustomAlertDialogBuilder()
                    .header(requireActivity().getString(R.string.low_battery))
                    .body(requireActivity().getString(R.string.low_battery_message))
                    .button1(requireActivity().getString(R.string.btn_ok))
                    .build()
                CustomAlertDialog.showAlertDialogButtonClicked(
                    requireContext(),
                    alertDialogInfo,
                    object : CustomDialogClickListener {
                        override fun onClick(button: AlertButtonClicked) {
                            iPos.closeDevice()
                            getFragmentNavigation().goToHomeFragment(requireActivity())
                        }
                    })
            } else {
                // The transaction object is filled before navigation, so it is already populated
                // when the transaction screen is shown.
                initTxnObject(amount, mobileNo)
                navigateTransactionFragment()
            }
        }
    }

    private fun initCallBack() {
        // Only status 1005 is acted on; every other code is ignored.
        eventCallback = (object : MicroAtmCallBack {
            override fun data(statusCode: Int, `object`: Any) {
                // Device callbacks can arrive after the fragment is detached, when getString would
                // fail, so they are dropped then.
                if (isAdded && activity != null) {
                    // 1005: terminal reports low battery
                    if (statusCode == 1005 && !isLowBatteryToastShown) {
                        showToastMessage(getString(R.string.terminal_battery_low))
                        isLowBatteryToastShown = true
                    }
                }
            }
        })
    }

    private fun initTxnObject(amount: String?, mobileNo: String?) {
        // The agent id is read from the same preference key that isMobileValid uses to reject the
        // agent's own number.
        val agentId = APBSharedPrefrenceUtil.getString(
            "mobileNo",
            ""
        )
        // All fields below are set on the object returned by getNewInstance.
        val txnObject = MAtmTxnDataSingelton.getNewInstance()
        if (screenName == MAtmConstants.CASH_WITHDRAWAL) {
            // A null amount keeps whatever amount the object already holds.
            txnObject.amount = amount ?: txnObject.amount
            txnObject.mobileNumber = mobileNo
            txnObject.agentId = agentId
            txnObject.txnType = MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL
            txnObject.txnTypeServer = MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL_SERVER
        } else {
            // Balance enquiry always sends "0" as the amount, whatever the field contains.
            txnObject.amount = "0"
            txnObject.mobileNumber = mobileNo
            txnObject.agentId = agentId
            txnObject.txnType = MAtmConstants.TXN_TYPE_BALANCE_ENQUIRY
            txnObject.txnTypeServer = MAtmConstants.TXN_TYPE_BALANCE_ENQUIRY_SERVER
        }
    }

    private fun initialization() {
        (activity as MAtmHomeActivity).showToolbarBalance()
        // Limits come from preferences first, then the singleton's limits, then 10000 and 100.
        maxAmount = APBSharedPrefrenceUtil.getLong(MAtmConstants.MAX_AMOUNT_LIMIT, MAtmTxnDataSingelton.getInstance().transactionMaxLimit?: 10000L)
        minAmount = APBSharedPrefrenceUtil.getLong(MAtmConstants.MIN_AMOUNT_LIMIT, MAtmTxnDataSingelton.getInstance().transactionMinLimit?: 100L)
        binding.btnInitiate.setOnClickListener(this)
        binding.btnClose.setOnClickListener {view->
            iPos.closeDevice()
            getFragmentNavigation().goToHomeFragment(requireActivity())
        }
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The old error is cleared first; isAmountValid sets a new one if the text still
                // fails.
                binding.amountTextInputLayout.setError(null)
                val amount = charSequence.toString()
                isAmountValid = if (amount.isNotEmpty()){
                    isAmountValid(amount)
                } else{
                    false
                }
                handleInitiateTxnButton()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.mobileTextInputLayout.setError(null)
                val mobileNo = charSequence.toString()
                // A valid number does not set isMobileValid here; it stays as it was until the
                // observer or the timer sets it. Each valid edit sends a new check and shows the
                // progress dialog again.
                if (mobileNo.isNotEmpty()) {
                    if (isMobileValid(mobileNo)) {
                        showProgressDialog()
                        mAtmTxnModel.checkCustomerBlackListStatus(mobileNo)
                        startTimer()
                    } else {
                        isMobileValid = false
                    }
                } else {
                    isMobileValid = false
                }
                handleInitiateTxnButton()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        hideKeyBoard()
        // Set after the limits are loaded so the length filter matches the configured maximum.
        binding.etAmount.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxAmount.toString().length)
        )
    }

    private fun handleInitiateTxnButton() {
        if (isAmountValid && isMobileValid) {
            // The button stays clickable in both states; only its colour changes, and onClick
            // rechecks the flags.
            binding.btnInitiate.setBackgroundColor( ContextCompat.getColor(
                requireContext(),
                R.color.matm_button_color
            ))
        } else {
            binding.btnInitiate.setBackgroundColor(ContextCompat.getColor(
                requireContext(),
                R.color.matm_button_disable_color
            ))
        }
    }

    private fun isAmountValid(amount: String?): Boolean {
        // Outside withdrawal mode every amount, including null, is accepted.
        if(screenName == MAtmConstants.CASH_WITHDRAWAL) {
            if (amount == null || amount.trim().isEmpty()) {
                binding.amountTextInputLayout.error = "Enter Amount to Withdraw"
                return false
            }
            if (amount.isNotEmpty()) {
                try {
                    // toInt throws NumberFormatException for non-digit text or values beyond the
                    // Int range, which is reported as an integer format error.
                    val txnAmount = amount.toInt()
                    // Zero is checked before the limits so it gets its own message instead of the
                    // minimum limit message.
                    if (txnAmount == 0) {
                        binding.amountTextInputLayout.error = "Entered Amount Cannot Be Zero"
                        return false
                    }
                    // With limits 100 and 10000, 50 fails the minimum and 10050 fails the maximum.
                    // 175 passes both but fails the multiple of 50 check, since 175 % 50 is 25,
                    // while 150 is accepted.
                    if (txnAmount < minAmount) {
                        binding.amountTextInputLayout.error = MAtmTxnDataSingelton.getInstance().transactionMinLimitMessage
                            ?: getString(R.string.err_mip_minimum_1)
                        return false
                    } else if (txnAmount > maxAmount) {
                        binding.amountTextInputLayout.error = MAtmTxnDataSingelton.getInstance().transactionMaxLimitMessage
                            ?: getString(R.string.matm_maximum_transaction_limit)
                        return false
                    }
                    if (txnAmount%50 != 0) {
                        binding.amountTextInputLayout.error = getString(R.string.err_amount_of_50)
                        return false
                    }

                } catch (numberFormatException: NumberFormatException) {
                    binding.amountTextInputLayout.error = "Entered Amount need to be in Integer format only"
                    return false
                } catch (exception: Exception) {
                    binding.amountTextInputLayout.error = "Something Went Wrong."
                    return false
                }
            }
        }
        return true
    }

    private fun isMobileValid(mobile: String): Boolean {
        // Only a lower bound of ten characters is checked here, and a number starting with 5 fails
        // the prefix check next.
        if (mobile.isEmpty() || mobile.count()<10) {
            binding.mobileTextInputLayout.error = getString(R.string.enter_ten_digit_mob)
            return false
        } else if (!isValidPrefix(mobile[0])) {
            binding.mobileTextInputLayout.error = getString(R.string.enter_valid_mobile_num)
            return false
        } else if (mobile == APBSharedPrefrenceUtil.getString(
                "mobileNo",
                ""
            )
        ) {
            // Rejects the number stored under "mobileNo", which initTxnObject uses as the agent
            // id.
            binding.mobileTextInputLayout.error = getString(R.string.should_not_be_retailer_number)
            return false
        }
        return true
    }

    private fun isValidPrefix(prefix: Char): Boolean {
        return prefixDigitsArray.contains(prefix)
    }

    private fun navigateTransactionFragment() {
        getFragmentNavigation().replaceFragment( R.id.frag_container, requireActivity(), MAtmTransactionFragment.getInstance(), null, MAtmConstants.TRANSACTION_FRAGMENT_TITLE)
    }

    private fun observerCustomerBlackListStatus() {
        // The timer is stopped first so its onFinish cannot later overwrite the result applied
        // here.
        mAtmTxnModel.customerBlackListStatusResponse.observe(viewLifecycleOwner){result ->
            stopTimer()
            if (result is MAtmResult.Success) {
                cancelProgressDialog()
                // The blacklist code marks the number invalid and shows the server's description;
                // any other code accepts it.
                if(result.data?.meta?.code == MAtmConstants.BLACKLIST_RETAILER_CODE){
                    binding.mobileTextInputLayout.error = result.data?.meta?.description
                    isMobileValid=false
                }else {
                    binding.mobileTextInputLayout.error = null
                    isMobileValid=true
                }
                handleInitiateTxnButton()
            }else if(result is MAtmResult.Error){
                cancelProgressDialog()
                // Session expiry codes navigate away and leave isMobileValid unchanged.
                if (result.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED){
                    navigateToMitraLogin()
                }else if(result.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED){
                    openTwoFactor()
                } else{
                    // Any other error accepts the number, the same outcome as a timeout.
                    binding.mobileTextInputLayout.error =null
                    isMobileValid = true
                }
                handleInitiateTxnButton()
            }
        }
    }

    override fun deviceList(deviceDetailModal: DeviceDetailModal?) {
        lifecycleScope.launch {
            // Handling of the found device is done by the closure class, which runs in this
            // coroutine scope.
            MAtmCashWithdrawalFragmentDeviceListClosure(deviceDetailModal, this@MAtmCashWithdrawalFragment).invoke(this)
        }
    }

    override fun deviceState(state: PosDeviceState) {
        // State changes are ignored unless the fragment is resumed.
        if (isResumed) {
            // A disconnect rescans at once if Bluetooth is on; otherwise the user is asked to
            // enable it, and the scan runs only if the fragment is still added when Bluetooth
            // turns on. Any other state also rescans.
            if (state == PosDeviceState.DISCONNECTED) {
                if (mAtmViewModel.isBlueToothOn()) {
                    scanDevice()
                } else {
                    showDialogToEnableBluetooth(object : BluetoothStateCallback {
                        override fun enabled() {
                            if (isAdded) {
                                scanDevice()
                            }
                        }
                    })
                }
            } else {
                scanDevice()
            }
        }
    }

    private fun scanDevice() {
        showProgressDialog(
            message = getString(R.string.reattempting_bluetooth_connection)
        )
        lifecycleScope.launch {
            // Scanning starts three seconds after the progress dialog appears; lifecycleScope
            // drops the scan if the fragment is destroyed first.
            delay(3000)
            iPos.scanDevices(this@MAtmCashWithdrawalFragment)
        }
    }

    fun connectDevice(deviceDetailModal: DeviceDetailModal) {
        lifecycleScope.launch {
            // Any existing connection is closed and given 300 ms before the new connection
            // attempt.
            iPos.closeDevice()
            delay(300)
            iPos.connectDevice(deviceDetailModal, MAtmCashWithdrawalFragmentConnectDeviceClosure1x1(this@MAtmCashWithdrawalFragment, deviceDetailModal))
        }
    }

    fun showRetryFailedDialog() {
        // Skipped once detached, since requireContext would throw.
        if (isAdded) {
            cancelProgressDialog()
            val transactionFailureAlertInfo = CustomAlertDialogBuilder()
                .header(getString(R.string.bluetooth_desconnected))
                .body(getString(R.string.reconnect_bluetooth_message))
                .button1(getString(R.string.btn_ok))
                .build()
            CustomAlertDialog.showAlertDialogButtonClicked(
                context = requireContext(),
                alertDialogData = transactionFailureAlertInfo,
                object : CustomDialogClickListener {
                    override fun onClick(button: AlertButtonClicked) {
                        if (isAdded) {
                            activity?.let {
                                getFragmentNavigation().goToHomeFragment(activity = it)
                            }
                        }
                    }
                }
            )
        }
    }

    private fun startTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true
            // Ticks every second but onTick does nothing; only onFinish, after
            // BLACKLIST_CHECK_TIMEOUT, has an effect.
            timer = object : CountDownTimer(BLACKLIST_CHECK_TIMEOUT, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (isAdded) {
                        cancelProgressDialog()
                        // No response arrived in time, so the number is accepted.
                        isMobileValid = true
                        handleInitiateTxnButton()
                    }
                    // Reset even when detached so a later startTimer can run.
                    isTimerRunning = false
                }
            }
            timer?.start()
        }
    }

    private fun stopTimer() {
        // Cancelling prevents onFinish, so a pending timeout cannot accept the number after the
        // observer has decided.
        timer?.cancel()
        isTimerRunning = false
    }

}
