/*
 * Drives the micro-ATM Set PIN screen, and a masked-card-number variant, against a POS terminal
 * reached through iPos. onCreate reads the transaction type and biometric token from the
 * arguments, and init then picks one flow, registers its device event callback and starts the
 * terminal transaction. In the Set PIN flow, a successful terminal step opens an mPIN dialog
 * guarded by a two-minute timer. The entered mPIN is posted through the view model, and the token
 * it returns triggers setCustomerPIN, whose answer sets SET_PIN_SUCCESS or SET_PIN_FAILURE before
 * the completion screen opens. Progress is shared with other screens through txnState and related
 * fields of MAtmTxnDataSingelton, which many branches check before acting.
 */
package com.garnerex.aeps.feature.microatm.view.setpin.setpin

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentSetPinBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnData
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.enum_.TransactionMode
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialog
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialogClickListener
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.setpin.setpindone.SetPinCompletedFragment

/**
 * One fragment hosts both flows, so txnType must already be set when init runs, because
 * initialization branches on it.
 */
class SetPinFragment : MAtmBaseFragment()  {

    private lateinit var _binding: FragmentSetPinBinding
    private lateinit var mAtmSetPINViewModel: MAtmSetPINViewModel
    /**
     * The value TYPE_MASKED_CARD_NUMBER selects the masked card flow; any other value, null
     * included, selects Set PIN.
     */
    var txnType : String? = null
    /**
     * Resolved once on first use; its amount and txnType feed both terminal start calls.
     */
    private val txnObj: MAtmTxnData by lazy(SetPinFragmentTxnObjClosure2)
    /**
     * Kept so that the timeout, disconnect, error and navigation paths can all cancel the open
     * mPIN dialog.
     */
    var mPinDialog: Dialog? = null
    /**
     * Started when the mPIN dialog opens and started again after a failed mPIN check.
     */
    var timer: CountDownTimer? = null
    /**
     * The mPIN is posted only when this token is non-null.
     */
    var token : String? =null
    /**
     * Stays empty until the Set PIN terminal callback stores its payload, which is later passed to
     * iPos.cancelTxn.
     */
    var receivedData: ByteArray = byteArrayOf()
    /**
     * Set only when the card is removed after the state has moved past DEFAULT and
     * SET_PIN_INITIATED.
     */
    private var isCardRemoved = false
    /**
     * Limits the low-battery toast to once per fragment instance.
     */
    private var isLowBatteryToastShown = false


    companion object {
        /**
         * 2 * 60 * 1000 = 120000 ms, which is two minutes.
         */
        const val M_PIN_TIMEOUT : Long = 2 * 60 * 1000
    }


    /**
     * Blocks back navigation and shows a toast while the terminal reports a running transaction.
     */
    override fun canGoBack(): Boolean {
        if (iPos.isTxnRunning()) {
            showToastMessage(getString(R.string.txn_is_running))
            return false
        }
        return true
    }

    /**
     * Acts in only two cases: while the mPIN dialog is showing, it also stops the timer; with no
     * dialog, it leaves only if txnState is still DEFAULT. In any other state the disconnect is
     * ignored here.
     */
    private fun deviceDisconnected() {
        //If Dialog is Visible, cancel Dialog and show Message that Device Is Disconnected
        if(mPinDialog != null && mPinDialog!!.isShowing) {
            mPinDialog?.cancel()
            stopTimer()
            showToastMessage(resources.getString(R.string.terminal_device_disconnected))
            requireActivity().onBackPressed()
        } else if(MAtmTxnDataSingelton.getInstance().txnState == TxnState.DEFAULT){
            //If only Set Pin Fragment is Visible, show Message that Device Is Disconnected
            showToastMessage(resources.getString(R.string.terminal_device_disconnected))
            requireActivity().onBackPressed()
        }
    }

    /**
     * A disconnect reported while the fragment is not resumed is dropped.
     */
    override fun deviceState(value: PosDeviceState) {
        //If POS Device Disconnected
        if(value == PosDeviceState.DISCONNECTED && isResumed) {
            deviceDisconnected()
        }
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.SET_PIN
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    /**
     * Stops the timer first so its onFinish cannot fire after the dialog is gone, then clears the
     * progress dialog and the mPIN dialog if it is visible.
     */
    private fun hideMPingDialog(){
        stopTimer()
        cancelProgressDialog()
        if(mPinDialog != null && mPinDialog?.isShowing!!) {
            mPinDialog?.cancel()
        }
    }

    private val binding get() =  _binding

    /**
     * The view model is fetched before initialization starts the terminal transaction, and both
     * observers are attached before the view is returned.
     */
    override fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = FragmentSetPinBinding.inflate(inflater, container, false)
        mAtmSetPINViewModel = getFragmentScopeViewModel(MAtmSetPINViewModel::class.java)
        initialization()
        observeCustomerSetPIN()
        observeMPin()
        return this.binding.root
    }

    /**
     * Each branch registers its event callback before starting the matching terminal transaction,
     * so events from that transaction reach the right handler.
     */
    private fun initialization(){
        if (txnType == MAtmConstants.TYPE_MASKED_CARD_NUMBER) {
            initMaskedCardCallBack()
            showMaskedNumberLayout()
        } else {
            initCallBack()
            showSetPinLayout()
        }
    }

    /**
     * Sends every device event to txnError; the data payload is ignored.
     */
    private fun initCallBack() {
        eventCallback = (object : MicroAtmCallBack {
            override fun data(error: Int, data: Any) {
                txnError(error)
            }
        })
    }
    /**
     * Sends every device event to txnMaskedCardError; the data payload is ignored.
     */
    private fun initMaskedCardCallBack() {
        eventCallback = (object : MicroAtmCallBack {
            override fun data(error: Int, data: Any) {
                txnMaskedCardError(error)
            }
        })
    }

    private fun showMaskedNumberLayout() {

        with(binding) {
            insertCardLayout.visibility = View.VISIBLE
            setpinLayout.visibility = View.GONE
        }
        startTxnForMaskedCardNumber()
    }

    /**
     * Marks the singleton as a Set PIN transaction with the masked-card server type. amount+"00"
     * appends two zeros to the amount text, so "5" is sent as "500". A result of 0 records
     * MASKED_CARD_NUMBER and returns to the previous screen; any other result goes to
     * txnMaskedCardError.
     */
    private fun startTxnForMaskedCardNumber() {
        val txnData = MAtmTxnDataSingelton.getInstance()
        txnData.txnType = MAtmConstants.TXN_TYPE_SET_PIN
        txnData.txnTypeServer = MAtmConstants.TXN_TYPE_MASKED_CARD_NUMBER
        iPos.startTxn(txnObj.amount+"00", txnObj.txnType, object : MicroAtmCallBack {
            override fun data(error: Int, data: Any) {
                if (error == 0) {
                    MAtmTxnDataSingelton.getInstance().txnState = TxnState.MASKED_CARD_NUMBER
                    requireActivity().onBackPressed()
                } else {
                    txnMaskedCardError(error)
                }
            }
        })
    }

    // Handles device event codes while reading the masked card number
    private fun txnMaskedCardError(error: Int) {
        // Codes not listed are ignored. 1016 and 1018 only show a toast and keep the screen open.
        // For 1030, the read counts as successful when maskCardNo is non-empty; otherwise an
        // aborted toast is shown, and the screen is left either way.
        when (error) {
            -1111 -> {
                hideMPingDialog()
                showToastMessage(getString(R.string.swipe_insert_error))
                requireActivity().onBackPressed()
            }

            1016, 1018 -> {
                showToastMessage(getString(R.string.swipe_insert_error))
            }
            1030 -> {
                hideMPingDialog()
                if (MAtmTxnDataSingelton.getInstance().maskCardNo.isNullOrEmpty()) {
                    showToastMessage(getString(R.string.pin_entry_aborted))
                } else {
                    MAtmTxnDataSingelton.getInstance().txnState = TxnState.MASKED_CARD_NUMBER
                }
                requireActivity().onBackPressed()
            }
        }
    }


    private fun showSetPinLayout() {
        with(binding) {
            insertCardLayout.visibility = View.GONE
            setpinLayout.visibility = View.VISIBLE
        }
        startSetPINTxn()
    }

    /**
     * onTick is empty; only onFinish acts, cancelling the dialog and going home if 120000 ms pass
     * without stopTimer.
     */
    private fun startTimer() {
        timer = object : CountDownTimer(M_PIN_TIMEOUT, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Do nothing
            }

            override fun onFinish() {
                mPinDialog?.cancel()
                showToastMessage(getString(R.string.matm_mpin_timeout))
                getFragmentNavigation().goToHomeFragment(requireActivity())
            }
        }
        timer?.start()
    }

    /**
     * Does nothing when no timer has been created yet.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer?.cancel()
        }
    }

    /**
     * Opens only while txnState is SET_PIN_INITIATED; in any other state neither the dialog nor
     * the timer starts. Cancel logs the event, closes the dialog, stops the timer and goes home.
     */
    private fun showMPinDialog() {
        if (MAtmTxnDataSingelton.getInstance().txnState == TxnState.SET_PIN_INITIATED) {
            mPinDialog = MPinDialog.showFullMPinDialog(requireActivity(),  false, object : MPinDialogClickListener {
                override fun onCancelClicked() {
                    eventClick(FirebaseEventType.Transaction_mPIN_C.toString())
                    callUserInteraction()
                    if (mPinDialog != null) mPinDialog!!.cancel()
                    stopTimer()
                    getFragmentNavigation().goToHomeFragment(requireActivity())
                }

                override fun onOkClicked(pin: String) {
                    eventClick(FirebaseEventType.Transaction_mPIN_S.toString())
                    callUserInteraction()
                    MAtmUtils.hideKeyboard(requireActivity())
                    if (isConnectedToInternet()) {
                        val submitTimeForPin = System.currentTimeMillis()
                        // The submit time is stored before the mPIN is posted.
                        APBSharedPrefrenceUtil.putLong(MAtmConstants.MATM_SET_PIN_SBUBMIT_TIME, submitTimeForPin)
                            hideKeyBoard()
                        // The post happens only with a non-null token; the state change and
                        // progress dialog below follow either way.
                        token?.let { mAtmSetPINViewModel.postMPin(pin, it) }
                        // Leaving SET_PIN_INITIATED means showMPinDialog and the early-cancel
                        // branch for 1014 no longer apply until observeMPin resets the state on
                        // error.
                        MAtmTxnDataSingelton.getInstance().txnState = TxnState.SET_PIN_IN_PROGRESS
                        val validatingMpin : String = resources.getString(R.string.validating_mpin)
                        showProgressDialog(validatingMpin)
                        // Stopped while the server validates; observeMPin starts it again only for
                        // an error that is not a session expiry.
                        stopTimer()
                    } else {
                        showToastMessage(getString(R.string.please_fix_internet_connection))
                    }
                }
            })
            startTimer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before any view is built.
        this.txnType = arguments?.getString(MAtmConstants.TXN_TYPE)
        this.token = arguments?.getString(MAtmConstants.BIOMETRIC_TOKEN)
    }

    private fun startSetPINTxn() {
        // SET_PIN_INITIATED is set before the terminal starts because showMPinDialog requires it.
        MAtmTxnDataSingelton.getInstance().txnType = MAtmConstants.TXN_TYPE_SET_PIN
        MAtmTxnDataSingelton.getInstance().txnTypeServer = MAtmConstants.TXN_TYPE_SET_PIN_SERVER
        MAtmTxnDataSingelton.getInstance().txnState = TxnState.SET_PIN_INITIATED
        iPos.startSetPINTxn(txnObj.amount+"00", txnObj.txnType, object : MicroAtmCallBack {
            override fun data(error: Int, data: Any) {
                // Stored before the error check, so the payload is kept for the later cancelTxn
                // whatever the outcome.
                receivedData = data as ByteArray
                if (error == 0) {
                    if (isConnectedToInternet())
                        showMPinDialog()
                    else
                        showNoInternetDialog()
                } else {
                    txnError(error)
                }
            }
        })
    }

    /**
     * Retry checks connectivity again and either opens the mPIN dialog or shows this dialog once
     * more; the other button goes back.
     */
    private fun showNoInternetDialog() {
        val alertDialog = CustomAlertDialogBuilder()
            .header(requireActivity().getString(R.string.internet_lost))
            .body("${requireActivity().getString(R.string.please_fix_internet_connection)} and ${requireActivity().getString(R.string.retry)}")
            .button1(requireActivity().getString(R.string.retry))
            .button2(requireActivity().getString(R.string.btn_cancel))
            .build()
        CustomAlertDialog.showAlertDialogButtonClicked(requireContext(), alertDialog, object :
            CustomDialogClickListener {
            override fun onClick(button: AlertButtonClicked) {
                if (button == AlertButtonClicked.One) {
                    if (isConnectedToInternet())
                        showMPinDialog()
                    else
                        showNoInternetDialog()
                } else {
                    requireActivity().onBackPressed()
                }
            }

        })
    }

    // Handles device event codes reported by the POS terminal during Set PIN
    private fun txnError(error: Int) {
        // Only the listed codes are handled. 1012 and 1015 record DIP/EMV or SWIPE/MAC in the
        // singleton and log without leaving. Each remaining code other than 1005, 1016 and 1018 is
        // guarded by isAdded, because getString and requireActivity need an attached fragment.
        when (error) {
            1012 -> {
                MAtmTxnDataSingelton.getInstance().transactionMode = TransactionMode.DIP
                MAtmTxnDataSingelton.getInstance().entryMode = MAtmConstants.ENTRY_MODE_EMV
                MAtmLogger.e(TAG, getString(R.string.matm_card_inserted), null)
            }

            1015 -> {
                MAtmTxnDataSingelton.getInstance().transactionMode = TransactionMode.SWIPE
                MAtmTxnDataSingelton.getInstance().entryMode = MAtmConstants.ENTRY_MODE_MAC
                MAtmLogger.e(TAG, getString(R.string.matm_card_swiped), null)
            }

            1016 -> {
                showToastMessage(getString(R.string.swipe_insert_error))
            }
            1018 -> {
                showToastMessage(getString(R.string.swipe_insert_error))
            }
            1005 -> {
                // Show toast message to user if not already shown
                if (!isLowBatteryToastShown) {
                    showToastMessage(getString(R.string.terminal_battery_low))
                    isLowBatteryToastShown = true  // Set flag to true after showing the toast
                }
            }

            1014 -> {
                // Removal while DEFAULT or SET_PIN_INITIATED cancels the flow and goes home. Once
                // the mPIN is being validated, or later, only the flag is set.
                if (isAdded) {
                    MAtmLogger.e(TAG, MAtmConstants.INSIDE_CARD_REMOVED, null)
                    if(MAtmTxnDataSingelton.getInstance().txnState == TxnState.DEFAULT) {
                        MAtmTxnDataSingelton.getInstance().txnState = TxnState.SET_PIN_CANCELLED
                        showToastMessage(getString(R.string.card_removed_before_transaction))
                        hideMPingDialog()
                        getFragmentNavigation().goToHomeFragment(requireActivity())
                    } else if(MAtmTxnDataSingelton.getInstance().txnState == TxnState.SET_PIN_INITIATED) {
                        MAtmTxnDataSingelton.getInstance().txnState = TxnState.SET_PIN_CANCELLED
                        showToastMessage(getString(R.string.card_removed_before_transaction))
                        hideMPingDialog()
                        getFragmentNavigation().goToHomeFragment(requireActivity())
                    } else {
                        isCardRemoved = true
                    }
                }
            }


            -1111 -> {
                if (isAdded) {
                    hideMPingDialog()
                    showToastMessage(getString(R.string.swipe_insert_error))
                    getFragmentNavigation().goToHomeFragment(requireActivity())
                }
            }

            1024 -> {
                if (isAdded) {
                    hideMPingDialog()
                    showToastMessage(getString(R.string.pin_entry_aborted))
                    getFragmentNavigation().goToHomeFragment(requireActivity())
                }
            }

            1026 -> {
                if (isAdded) {
                    hideMPingDialog()
                    showToastMessage(getString(R.string.pin_timeout))
                    getFragmentNavigation().goToHomeFragment(requireActivity())
                }
            }

            1030 -> {
                if (isAdded) {
                    hideMPingDialog()
                    showToastMessage(getString(R.string.pin_entry_aborted))
                    getFragmentNavigation().goToHomeFragment(requireActivity())
                }
            }
        }
    }

    /**
     * Replaces this fragment without a back stack entry, so Back from the completion screen does
     * not return here.
     */
    private fun navigateToSetPINCompletedFragment() {
        cancelProgressDialog()
        if (mPinDialog != null) mPinDialog!!.cancel()
        getFragmentNavigation().replaceFragmentWithoutBackStack(
            R.id.frag_container,
            requireActivity(),
            SetPinCompletedFragment(),
            null,
            MAtmConstants.SET_PIN_COMPLETED_TITLE
        )
    }

    // Observe SET PIN Response
    private fun observeCustomerSetPIN() {
        // Every response first calls cancelTxn with the stored terminal data. Success with
        // meta.status 0 gives SET_PIN_SUCCESS; any other status, including a missing meta, gives
        // SET_PIN_FAILURE. Session-expiry codes go to login or two-factor without opening the
        // completion screen.
        mAtmSetPINViewModel.responseSetCustomerPIN.observe(viewLifecycleOwner) {
            iPos.cancelTxn(receivedData)
            if(it is MAtmResult.Success){
                cancelProgressDialog()
                if (it.data?.meta?.status == 0) {
                    MAtmTxnDataSingelton.getInstance().txnState = TxnState.SET_PIN_SUCCESS
                } else {
                    MAtmTxnDataSingelton.getInstance().txnState = TxnState.SET_PIN_FAILURE
                }
                MAtmTxnDataSingelton.getInstance().additionalMessage = it.data?.meta?.description
                navigateToSetPINCompletedFragment()
            }else if (it is MAtmResult.Error){
                cancelProgressDialog()
                if(it.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED){
                    cancelProgressDialog()
                    navigateToMitraLogin()
                }else if(it.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED){
                    cancelProgressDialog()
                    openTwoFactor()
                }else{
                    MAtmTxnDataSingelton.getInstance().additionalMessage = it.message
                    MAtmTxnDataSingelton.getInstance().txnState = TxnState.SET_PIN_FAILURE
                    navigateToSetPINCompletedFragment()
                }
            }
        }
    }

    private fun observeMPin() {
        // A successful check yields a token that starts setCustomerPIN, whose answer reaches
        // observeCustomerSetPIN. A success with no token leaves the progress dialog up and posts
        // nothing. On error, the state returns to SET_PIN_INITIATED and the timer restarts; the
        // dialog is not cancelled here, so another mPIN can be entered.
        mAtmSetPINViewModel.mPinResponse.observe(viewLifecycleOwner) {
            stopTimer()
            if (it is MAtmResult.Success) {
                    hideMPingDialog()
                    cancelProgressDialog()
                    showProgressDialog()
                    it.data?.data?.token?.let { pToken -> mAtmSetPINViewModel.setCustomerPIN(pToken) }
            } else if( it is MAtmResult.Error){
                    showToastMessage(it.message)
                    cancelProgressDialog()
                    MAtmTxnDataSingelton.getInstance().txnState = TxnState.SET_PIN_INITIATED
                    if(it.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED) {
                        if (mPinDialog != null && mPinDialog!!.isShowing) {
                            mPinDialog?.cancel()
                        }
                        openTwoFactor()
                    } else if(it.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED){
                        navigateToMitraLogin()
                    } else{
                        startTimer()
                    }
            }
        }
    }

}
