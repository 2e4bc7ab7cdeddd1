/*
 * Base class for micro-ATM screens that ties a shared POS device object to the fragment lifecycle.
 * onCreateView first sets up the view models and the POS instance, routes POS events to the main
 * dispatcher, registers with the event bus, and only then calls the subclass's init to build the
 * view. While the fragment is resumed, a Bluetooth state receiver starts up or shuts down the POS
 * SDK and reports connection changes through deviceState. It also reads a stored firmware-update
 * status to decide whether to block and show an update prompt, and it offers shared
 * progress-dialog, toast and navigation helpers. The lateinit fields are set in onCreateView and
 * onViewCreated, so any helper that uses them must run after those callbacks.
 */
package com.garnerex.aeps.feature.microatm.view.base

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalmevex.apblib.R
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.acpl.others.IPOS
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.dispatcher.CoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.callbacks.BluetoothStateCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.FragmentCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.ProgressDialog
import com.garnerex.aeps.feature.microatm.others.factories.PosObject
import com.garnerex.aeps.feature.microatm.others.navigation.FragmentNavigation
import com.garnerex.aeps.feature.microatm.others.navigation.FragmentNavigationImp
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.MAtmHomeViewModel
import com.garnerex.aeps.feature.microatm.view.checkupdate.MAtmCheckUpdateFragment
import com.garnerex.aeps.feature.microatm.view.checkupdate.MAtmUpdateFirmwareViewModel
import com.garnerex.aeps.feature.microatm.view.setpin.customerdetails.CustomerDetailsFragment
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

abstract class MAtmBaseFragment : MAtmPermissionFragment(),
    FragmentCallback {

    /**
     * Set in onCreateView from PosObject.getPosInstance(). The Bluetooth receiver and the firmware
     * checks read it, so using them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iPos: IPOS
            protected set
    /**
     * Subclasses set this to receive POS events. While it is null, events that arrive are dropped.
     */
    internal var eventCallback: MicroAtmCallBack? = null
    internal var isChargingPluggedIn: Boolean = false
    /**
     * Stored by enableBluetooth so that the activity-result handler registered in onViewCreated
     * can call whichever callback was passed most recently.
     */
    protected lateinit var bluetoothStateCallback: BluetoothStateCallback

    protected lateinit var mAtmViewModel: MAtmBaseViewModel
    private lateinit var mAtmUpdateFirmwareViewModel: MAtmUpdateFirmwareViewModel

    private val fragmentNavigation: FragmentNavigation = FragmentNavigationImp()
    /**
     * A single holder that is reused for every progress dialog. showProgressDialog only changes
     * its text while it is already showing.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog()
    }
    protected val coroutineDispatcherProvider: CoroutineDispatcherProvider by lazy {
        RealCoroutineDispatcherProvider()
    }

    /**
     * Replaces the event callbacks on the shared POS instance. Events are relayed through
     * lifecycleScope, so events that arrive after the fragment's lifecycle is destroyed are not
     * delivered.
     */
    private fun initCallbacks() {
        iPos.setEventCallbacks(object : MicroAtmCallBack {
            override fun data(
                event: Int,
                any: Any
            ) {
                // Forward POS events on the main dispatcher
                lifecycleScope.launch(coroutineDispatcherProvider.main) {
                    // eventCallback is read when each event is delivered, not when the callback is
                    // registered, so a callback that a subclass assigns later still receives later
                    // events.
                    eventCallback?.data(event, any)
                }
            }
        })
    }

    // Check if device firmware is synced with Back-end firmware
    private fun isDeviceFirmwareIsSyncedWithBEFirmwareVersion(): Boolean {
        val storedFirmwareVersion =
            APBSharedPrefrenceUtil.getString(MAtmConstants.CURRENT_FIRMWARE_VERSION_ON_BE, "")
        return iPos.getFirmWareVersion() == storedFirmwareVersion
    }

    // Check if device firmware is synced with Latest firmware
    private fun isDeviceFirmwareIsSyncedWithLatestFirmwareVersion(): Boolean {
        val storedFirmwareVersion =
            APBSharedPrefrenceUtil.getString(MAtmConstants.LATEST_FIRMWARE_VERSION, "")
        return iPos.getFirmWareVersion() == storedFirmwareVersion
    }

    // Register Bluetooth receiver
    private fun registerBluetoothReceiver() {
        // Listens only for adapter on/off state changes.
        val m_filter = IntentFilter()
        m_filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered on the activity with this same receiver object. onPause unregisters that
        // object, so the two calls must stay paired.
        requireActivity().registerReceiver(mBatInfoReceiver, m_filter)
    }

    // Display Snackbar
    private fun showSnakeBar(view: View, msg: String) {
        val snackBar: Snackbar =
            Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        snackBar.setDuration(3000)
        snackBar.show()
    }

    // Show dialog for firmware update
    private fun showUpdateFirmwareDialog() {
        val dialog = Dialog(requireActivity())
        val view = layoutInflater.inflate(R.layout.dialog_update_firmware, null)
        dialog.setContentView(view)
        // Back press and outside taps do not close the dialog. Only the three buttons below
        // dismiss it.
        dialog.setCancelable(false)
        dialog.show()
        // Called after show(), this makes the dialog span the screen width while its height fits
        // the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val btnNo = view.findViewById<TondoCorpButton>(R.id.noButton)
        val btnCross = view.findViewById<ImageButton>(R.id.ivCross)
        val btnYes = view.findViewById<TondoCorpButton>(R.id.yesButton)

        // Only the Yes button goes on to the check-update screen. No and the cross button just
        // close the dialog.
        btnNo.setOnClickListener {
            dialog.cancel()
        }

        btnCross.setOnClickListener {
            dialog.cancel()
        }

        btnYes.setOnClickListener {
            dialog.cancel()
            navigateToCheckUpdateScreen()
        }

    }

    // Unregister Bluetooth receiver
    private fun unRegisterBluetoothReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. This works because onResume always registers before onPause runs.
        requireActivity().unregisterReceiver(mBatInfoReceiver)
    }

    // Anonymous inner class for handling Bluetooth state changes
    var mBatInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // If the extra is missing, the value 0 matches none of the handled states and
                // nothing happens. STATE_TURNING_ON is also ignored.
                val state: Int = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        iPos.unInitializeSDK()
                    }

                    BluetoothAdapter.STATE_ON -> {
                        // CONNECTED is reported before the SDK is initialised. On TURNING_OFF the
                        // device is closed first and DISCONNECTED is reported afterwards.
                        // STATE_OFF only uninitialises the SDK.
                        deviceState(PosDeviceState.CONNECTED)
                        iPos.initSDK()
                    }

                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        iPos.closeDevice()
                        deviceState(PosDeviceState.DISCONNECTED)
                    }
                }
            }
        }
    }

    fun callUserInteraction() {
        activity?.onUserInteraction()
    }

    // Cancel progress dialog
    fun cancelProgressDialog() {
        // An IllegalArgumentException raised while dismissing is logged and swallowed, so callers
        // continue normally.
        try {
            if (progressDialog.dialog != null && progressDialog.dialog!!.isShowing) {
                progressDialog.dialog?.dismiss()
                progressDialog.dialog?.cancel()
            }
        } catch (exp: IllegalArgumentException) {
            MAtmLogger.e(TAG, MAtmConstants.MATM_ILLEGAL_ARGUMENT_EXCEPTION, null)
        }
    }

    protected fun enableBluetooth(bluetoothStateCallback: BluetoothStateCallback) {
        this.bluetoothStateCallback = bluetoothStateCallback
        val isBlueToothOn = mAtmViewModel.isBlueToothOn()
        if (isBlueToothOn.not()) {
            // On API levels above S (32 and up), the system enable-request screen is launched and
            // the callback fires only on RESULT_OK. On S and below, the view model turns Bluetooth
            // on and the callback fires right away, without waiting for the adapter state
            // broadcast. getResult is set in onViewCreated, so this path needs the view to exist.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                getResult.launch(enableBtIntent)
            } else {
                mAtmViewModel.enableBluetooth()
                lifecycleScope.launch {
                    // The callback is run in a lifecycleScope coroutine instead of inline, and it
                    // is skipped if the lifecycle is already destroyed.
                    bluetoothStateCallback.enabled()
                }
            }
        } else {
            lifecycleScope.launch {
                bluetoothStateCallback.enabled()
            }
        }
    }

    /**
     * The activity scope means every fragment in the same activity gets the same instance.
     * getFragmentScopeViewModel below gives each fragment its own instance.
     */
    protected open fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        val activity = requireActivity()
        val viewModelProvider = ViewModelProvider(activity)
        return viewModelProvider.get(modelClass)
    }

    protected open fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this).get(modelClass)
    }

    fun getFragmentNavigation(): FragmentNavigation {
        return fragmentNavigation
    }

    fun hideKeyBoard() {
        MAtmUtils.hideKeyboard(requireActivity())
    }

    // Check if connected to the Internet
    fun isConnectedToInternet(): Boolean {
        return NetworkUtils.isConnected()
    }

    /**
     * The status is read from preferences and defaults to LATEST when nothing is stored. With the
     * dialog enabled, only REQUIRED shows the prompt and returns false, so OPTIONAL returns true.
     * Without the dialog, both OPTIONAL and REQUIRED return false. For example, a stored OPTIONAL
     * gives true with isShowDialog=true and false with isShowDialog=false.
     */
    fun isFirmwareUpToDate(isShowDialog: Boolean): Boolean {
        val isFirmwareUpToDateStatus = APBSharedPrefrenceUtil.getString(
            MAtmConstants.MANDATORY_UPDATE_STATUS,
            MAtmConstants.FIRMWARE_UPDATE_STATUS_LATEST
        )

        if (isShowDialog) {
            // This local variable shadows the parameter and holds the return value.
            val isShowDialog = when (isFirmwareUpToDateStatus) {
                MAtmConstants.FIRMWARE_UPDATE_STATUS_REQUIRED -> {
                    showUpdateFirmwareDialog()
                    false
                }

                else -> true
            }
            return isShowDialog
        } else {
            val isFirmwareUpToDate = when (isFirmwareUpToDateStatus) {
                MAtmConstants.FIRMWARE_UPDATE_STATUS_LATEST -> true
                MAtmConstants.FIRMWARE_UPDATE_STATUS_OPTIONAL, MAtmConstants.FIRMWARE_UPDATE_STATUS_REQUIRED -> false
                else -> true
            }
            return isFirmwareUpToDate
        }
    }

    fun navigateCustomerDetailScreen() {
        // Shared transaction data is cleared before a new customer-details flow starts.
        MAtmTxnDataSingelton.setObjectNull()
        val bundle = Bundle()
        bundle.putString(MAtmConstants.SCREEN_NAME, MAtmConstants.CUSTOMER_DETAILS)
        val fragment = CustomerDetailsFragment()
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            fragment,
            bundle,
            MAtmConstants.SET_PIN_CUSTOMER_DETAILS_TITLE
        )
    }

    fun navigateToCheckUpdateScreen() {
        val bundle = Bundle()
        bundle.putString(MAtmConstants.SCREEN_NAME, MAtmConstants.CHECK_UPDATE)
        val fragment = MAtmCheckUpdateFragment()
        fragmentNavigation.replaceFragment(
            R.id.frag_container,
            requireActivity(),
            fragment,
            bundle,
            MAtmConstants.CHECK_UPDATE_TITLE
        )
    }

    protected fun navigateToMitraLogin() {
        // The message string is read while the fragment is still attached. After that the token is
        // flushed, the retailer-data flag is set to false, and the hosting activity is finished.
        Util.showToastL(getString(R.string.matm_session_expired))
        APBInitials.flushToken()
        APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false)
        requireActivity().finish()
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
        // The view models and iPos must be assigned before initCallbacks and before the subclass
        // init, which may use them. The bus registration below is undone in onDestroyView.
        mAtmViewModel = getActivityScopeViewModel(MAtmHomeViewModel::class.java)
        mAtmUpdateFirmwareViewModel = getFragmentScopeViewModel(MAtmUpdateFirmwareViewModel::class.java)
        iPos = PosObject.getPosInstance()
        initCallbacks()
        BusProvider.getInstance().register(this)
        return init(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        BusProvider.getInstance().unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        // The receiver is active only between onResume and onPause, so Bluetooth changes that
        // happen while the fragment is paused are never seen.
        unRegisterBluetoothReceiver()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerBluetoothReceiver()
    }

    private lateinit var getResult:
            ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here happens before onStart, which the activity-result API requires.
        getResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Any other result code, such as the user declining, leaves the callback uncalled.
                bluetoothStateCallback.enabled()
            }
        }
    }

    protected fun openTwoFactor() {
        // The two-factor token is overwritten before MAtmHomeActivity is relaunched with the
        // OPEN_TWO_FACTOR flag.
        APBSharedPrefrenceUtil.putMatmString(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN, "")
        val intent = Intent(requireActivity(), MAtmHomeActivity::class.java)
        intent.putExtra(MAtmConstants.OPEN_TWO_FACTOR, true)
        ActivityUtils.startSecureActivity(requireActivity(), intent)
    }

    /**
     * The dialog stays cancelable. If the user closes it without tapping the button,
     * enableBluetooth and the callback are never reached.
     */
    fun showDialogToEnableBluetooth(bluetoothStateCallback: BluetoothStateCallback) {
        val dialog = Dialog(requireActivity())
        val view = layoutInflater.inflate(R.layout.dialog_enable_bluetooth, null)
        dialog.setContentView(view)
        val btnYes = view.findViewById<TondoCorpButton>(R.id.turnOnButton)
        btnYes.setOnClickListener {
            dialog.dismiss()
            enableBluetooth(bluetoothStateCallback)
        }
        dialog.show()
    }

    fun showProgressDialog(
        message: String = getString(R.string.apb_loading)
    ) {
        // When a dialog is already visible, only its text is updated, so repeated calls never
        // stack dialogs.
        if (progressDialog.dialog != null && progressDialog.dialog!!.isShowing) {
            progressDialog.tvText?.text = message
            return
        }

        // Set a new progress dialog
        progressDialog.dialog = progressDialog.setProgressDialog(requireActivity(), message)

        // Show the new dialog
        progressDialog.dialog?.show()
        // The dialog is sized to the full screen width in pixels with a fixed height of 300
        // pixels.
        progressDialog.dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels,
            300
        )
    }

    // Show toast message
    fun showToastMessage(message: String? = null) {
        // Nothing is shown when the view is null, either before it is created or after it is
        // destroyed. A null or empty message falls back to the generic error string.
        if (this.view != null) {
            if (message.isNullOrEmpty()) {
                MAtmUtils.showToastL(requireActivity().getString(R.string.something_went_wrong))
            } else {
                MAtmUtils.showToastL(message)
            }
        }
    }

    /**
     * Subclasses build and return their view here. It is called last in onCreateView, after iPos,
     * the view models and the event forwarding are ready.
     */
    abstract fun init(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    internal abstract fun deviceState(state: PosDeviceState)

    /**
     * Event codes 1000, 1001 and 1002 return true, and any other code returns false. For example,
     * 1003 gives false.
     */
    internal fun isPosDeviceDisconnected(event: Int) = when (event) {
        1000,
        1001,
        1002, -> {
            true
        }

        else -> {
            false
        }
    }

}
