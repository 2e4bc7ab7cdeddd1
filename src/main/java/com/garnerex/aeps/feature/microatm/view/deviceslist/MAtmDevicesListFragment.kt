/*
 * A device-picker screen for the micro ATM flow. It scans for card terminals through `iPos`, lists
 * them, pairs the one the user taps, and on Proceed sends the user to the next screen chosen by
 * the screen name passed in the arguments. `onCreate` stores that screen name in the view model.
 * `init` builds the views and starts observing terminal details, and `onActivityCreated` starts a
 * scan. Results come back through `deviceList` and disconnects through `deviceState`, both on this
 * fragment. Proceed stays disabled until a paired device is on the list. Every branch that stops
 * without navigating enables it again.
 */
package com.garnerex.aeps.feature.microatm.view.deviceslist

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.DialogSelectedDeviceDetailsBinding
import com.zalmevex.apblib.databinding.MatmFragmentDeviceListBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.FragmentCallback
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.AlertButtonClicked
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialog
import com.garnerex.aeps.feature.microatm.others.dialog.CustomAlertDialogBuilder
import com.garnerex.aeps.feature.microatm.others.dialog.CustomDialogClickListener
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialog
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialogClickListener
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceListAdapter
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceListItemClickListener
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.cashwithdrawal.MAtmCashWithdrawalFragment
import com.garnerex.aeps.feature.microatm.view.registerdevice.MAtmRegisterDeviceFragment
import com.garnerex.aeps.feature.microatm.view.rekeydevice.MAtmReKeyDeviceFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's item-click listener and as the callback object passed to
 * `iPos.scanDevices` and `iPos.connectDevice` flows, so taps, scan results and terminal state
 * changes all land in this class.
 */
class MAtmDevicesListFragment : MAtmBaseFragment(), DeviceListItemClickListener,
    DevicesListCallback, FragmentCallback {

    /**
     * Created in `onCreate`, before `init` runs, because `init` observes it straight away. It
     * carries the screen name and the last tapped device between the click, pairing and navigation
     * steps.
     */
    private lateinit var mAtmDeviceListViewModel: MAtmDeviceListViewModel
    lateinit var adapter: DeviceListAdapter
    /**
     * Assigned in `init`; since it is `lateinit`, reading `binding` before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var _binding: MatmFragmentDeviceListBinding
    private val binding: MatmFragmentDeviceListBinding get() = _binding
    private lateinit var recyclerView: RecyclerView
    /**
     * Reassigned every time the already-activated dialog is built, so `bindingD` only refers to
     * the most recent dialog.
     */
    private lateinit var _bindingD: DialogSelectedDeviceDetailsBinding
    private val bindingD: DialogSelectedDeviceDetailsBinding get() = _bindingD

    /**
     * The binding must be inflated before `initialization()`, which reads it. The observer in
     * `observeTransactionDetail` is tied to `viewLifecycleOwner`, so it stops when the view is
     * destroyed.
     */
    override fun init(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MatmFragmentDeviceListBinding.inflate(inflater, container, false)
        initialization()
        observeTransactionDetail()
        return binding.root
    }

    /**
     * Resets the screen to "no usable device": retry hidden, Proceed disabled and grey. It then
     * shows an already-paired device at once if `iPos` reports one.
     */
    private fun initialization() {

        (activity as MAtmHomeActivity).hideToolbarBalance()
        recyclerView = binding.recyclerView
        binding.btnRetry.visibility = View.GONE
        binding.btnProceed.isEnabled = false
        binding.btnProceed.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.matm_button_disable_color)
        )
        setAdapter()
        checkIfDeviceIsPaired()

        // Retry hides itself and starts a fresh scan. The results arrive in `deviceList`, which
        // hides the progress dialog again.
        binding.btnRetry.setOnClickListener {
            eventClick(FirebaseEventType.SEARCH_DEVICE_RETRY.toString())
            binding.btnRetry.visibility = View.GONE
            setProgressBarVisibility(message = getString(R.string.scanning_devices))
            iPos.scanDevices(this)
        }

        binding.btnProceed.setOnClickListener {
            eventClick("")
            // Disabled at once so a second tap cannot start a second navigation. The low-battery,
            // firmware-check and dialog-dismiss paths enable it again.
            binding.btnProceed.isEnabled = false
            proceedButtonClicked()
        }
        hideKeyBoard()
    }

    private fun proceedButtonClicked() {
        (activity as MAtmHomeActivity).isFromHomeScreen = false
        // The threshold comes from shared preferences and falls back to 15. With threshold 15, a
        // battery of 15 while not charging shows the low-battery alert, while a battery of 16, or
        // any level while charging, continues to routing.
        val batteryThreshHold =
            APBSharedPrefrenceUtil.getInteger(MAtmConstants.BATTERY_THRESHHOLD, 15)
        val terminalBattery = iPos.getTerminalBattery()
        if (terminalBattery <= batteryThreshHold && !isChargingPluggedIn) {
            binding.btnProceed.isEnabled = true
            CustomAlertDialog.showAlertDialogButtonClicked(
                requireContext(), CustomAlertDialogBuilder()
                    .header(requireActivity().getString(R.string.low_battery))
                    .body(requireActivity().getString(R.string.low_battery_message))
                    .button1(requireActivity().getString(R.string.btn_ok)).build(), null
            )
        } else {
            // A null screen name, or one not listed below, does nothing. In that case Proceed
            // stays disabled until the screen is rebuilt.
            mAtmDeviceListViewModel.screenName?.let {
                when (it) {
                    // Withdrawal and balance enquiry share one route; the screen name is forwarded
                    // so the next screen can tell them apart.
                    MAtmConstants.CASH_WITHDRAWAL, MAtmConstants.BALANCE_ENQUIRY -> {
                        openCashWithdrawalFragment()
                    }

                    MAtmConstants.CHECK_UPDATE -> {
                        openCheckUpdateFragment()
                    }

                    MAtmConstants.ADD_DEVICE -> {
                        checkIfActivatedDeviceIsDifferentThanPaired()
                    }

                    MAtmConstants.CUSTOMER_DETAILS -> {
                        openSetPINFragment()
                    }
                }
            }
        }
    }

    /**
     * Opens registration with the MAC of the device the user last tapped, read from the view model
     * rather than from the response.
     */
    private fun onSuccessResponse(it: MAtmResult.Success<TerminalDetailResponse>) {
        val bundle = Bundle()
        bundle.putString(
            MAtmConstants.MAC_ADDRESS, mAtmDeviceListViewModel.deviceDetailResult?.deviceMac
        )
        getFragmentNavigation().replaceFragment(
            R.id.frag_container,
            requireActivity(),
            MAtmRegisterDeviceFragment(),
            bundle,
            MAtmConstants.DEVICE_REGISTER_FRAGMENT_TITLE
        )
    }

    private fun setAdapter() {
        adapter = DeviceListAdapter()
        // Registers this fragment as the listener, so row taps arrive in `onClick` below.
        adapter.setClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /**
     * The selection is kept in the view model so `navigateToRegisterDeviceScreen` can prefer this
     * device's MAC later.
     */
    override fun onClick(deviceDetailResult: DeviceDetailModal) {
        mAtmDeviceListViewModel.deviceDetailResult = deviceDetailResult
        connectDevice(deviceDetailResult)
    }

    /**
     * Rows already marked paired are ignored. Otherwise any open connection is closed, there is a
     * 300 ms pause, and then a connect is attempted. The completion callback hops to the main
     * dispatcher before touching views. Success saves the device's MAC, name and model as the last
     * paired device, redraws the row and enables Proceed. The progress dialog is dismissed whether
     * pairing succeeded or not.
     */
    private fun connectDevice(model: DeviceDetailModal) {
        if (!model.isPaired) {
            lifecycleScope.launch {
                setProgressBarVisibility(message = getString(R.string.paring_device))

                iPos.closeDevice()
                delay(300)
                MAtmLogger.e(this.TAG, MAtmConstants.IN_CONNEC_DEVICE_CALLING_CONNECT_DEVICE, null)
                iPos.connectDevice(model) { _, _ ->
                    // Refresh the list once the connection attempt has finished
                    lifecycleScope.launch(coroutineDispatcherProvider.main) {
                        // The outcome is read back from `iPos.isDevicePaired()`; both callback
                        // arguments are ignored.
                        model.isPaired = iPos.isDevicePaired()
                        if (model.isPaired) {
                            APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MAC, model.deviceMac)
                            APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_NAME, model.deviceName)
                            APBSharedPrefrenceUtil.putMatmString(MAtmConstants.LAST_PAIRED_DEVICE_MODEL, model.modelName)
                            adapter.setData(model)
                            binding.btnProceed.isEnabled = true
                            binding.btnProceed.setBackgroundColor(
                                ContextCompat.getColor(requireContext(), R.color.matm_button_color)
                            )
                        }
                        setProgressBarVisibility(false)
                    }
                }
            }
        }
    }

    /**
     * With `visibility = true`, an empty message falls back to the scanning text. For example,
     * `setProgressBarVisibility()` shows "scanning devices" and `setProgressBarVisibility(message
     * = "x")` shows "x". Passing `false` cancels whatever dialog is showing.
     */
    private fun setProgressBarVisibility(
        visibility: Boolean = true,
        message: String = ""
    ) {
        if (visibility) {
            if (message.isEmpty()) {
                showProgressDialog(requireActivity().getString(R.string.scanning_devices))
            } else {
                showProgressDialog(message)
            }
        } else {
            cancelProgressDialog()
        }
    }

    /**
     * Runs in `lifecycleScope`, whose default dispatcher is the main thread, so the view updates
     * are safe from a background callback. A null result means nothing was found and goes to the
     * retry logic. Exceptions while adding the row are logged and swallowed, leaving the list as
     * it was.
     */
    override fun deviceList(devices: DeviceDetailModal?) {

        lifecycleScope.launch {
            setProgressBarVisibility(false)
            if (devices == null) {
                setRetryVisible()
            } else {
                try {
                    adapter.setData(devices)
                    recyclerView.visibility = View.VISIBLE
                    binding.btnRetry.visibility = View.GONE
                    (activity as MAtmHomeActivity).isFromHomeScreen = false
                } catch (e: Exception) {
                    MAtmLogger.e(this.TAG, MAtmConstants.EXCEPTION_WHILE_DEVICE_SHOWING, null)
                }
            }
        }
    }

    /**
     * Retry appears only when the list is empty, so a paired device already shown by
     * `checkIfDeviceIsPaired` keeps it hidden. The `isAdded` check keeps `getString` from running
     * after the fragment has been detached.
     */
    private fun setRetryVisible() {
        if (adapter.itemCount == 0) {
            try {
                if(isAdded) {
                    showToastMessage(
                        getString(R.string.no_device_found)
                    )
                    binding.btnRetry.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                MAtmLogger.e(this.TAG, MAtmConstants.EXCEPTION_DURING_SHOWING_RETRY_BUTTON, null)
            }
        }
    }

    /**
     * Only a disconnect while the fragment is resumed is handled; every other state, or a
     * disconnect in the background, is ignored. The handling alerts the user and puts the screen
     * back to its empty state: list cleared and hidden, retry shown, Proceed disabled.
     */
    override fun deviceState(value: PosDeviceState) {
        if (value == PosDeviceState.DISCONNECTED && isResumed) {
            CustomAlertDialog.showAlertDialogButtonClicked(
                requireContext(), CustomAlertDialogBuilder()
                    .header(requireActivity().getString(R.string.error))
                    .body(requireActivity().getString(R.string.bluetooth_connectivity_lost))
                    .button1(requireActivity().getString(R.string.btn_ok)).build(), null
            )
            adapter.clearData()
            binding.btnRetry.visibility = View.VISIBLE
            binding.btnProceed.isEnabled = false
            binding.btnProceed.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.matm_button_disable_color)
            )
            recyclerView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAtmDeviceListViewModel =
            getFragmentScopeViewModel(MAtmDeviceListViewModel::class.java)
        // A missing `SCREEN_NAME` key defaults to `ADD_DEVICE`, but missing arguments altogether
        // leave the screen name null.
        mAtmDeviceListViewModel.screenName = arguments?.getString(
                MAtmConstants.SCREEN_NAME, MAtmConstants.ADD_DEVICE
            )
    }

    private fun navigateToCashWithdrawalScreen() {
        getFragmentNavigation().replaceFragment(
            R.id.frag_container,
            requireActivity(),
            MAtmCashWithdrawalFragment.getInstance(),
            Bundle().also { it.putString(MAtmConstants.SCREEN_NAME, mAtmDeviceListViewModel.screenName) },
            MAtmConstants.CASH_WITHDRWAL_FRAGMENT_TITLE
        )
    }

    /**
     * Only the first stored device entity is checked. If it is activated, the flow goes to
     * customer details; if it is stored but not activated, to registration. If nothing is stored,
     * the MAC comparison in `ifPairedDeviceIsDifferentFromActivateDevice` decides.
     */
    private fun openSetPINFragment() {
        mAtmDeviceListViewModel.isDeviceActivated { deviceEntities ->
            if (deviceEntities.isNotEmpty()) {
                // Serial Number is already saved
                if (deviceEntities[0].isActivated) {
                    navigateCustomerDetailScreen()
                } else {
                    navigateToRegisterDeviceScreen()
                }
            } else {
                ifPairedDeviceIsDifferentFromActivateDevice()
            }
        }
    }

    /**
     * Same decision table as `openSetPINFragment`, but an activated device leads to the
     * update-check screen.
     */
    private fun openCheckUpdateFragment() {

        mAtmDeviceListViewModel.isDeviceActivated { deviceEntities ->
            if (deviceEntities.isNotEmpty()) {
                // Serial Number is already saved
                if (deviceEntities[0].isActivated) {
                    navigateToCheckUpdateScreen()
                } else {
                    navigateToRegisterDeviceScreen()
                }
            } else {
                ifPairedDeviceIsDifferentFromActivateDevice()
            }
        }
    }

    /**
     * Same decision table again. The activated branch adds the firmware gate before going to
     * withdrawal or enquiry.
     */
    private fun openCashWithdrawalFragment() {
        mAtmDeviceListViewModel.isDeviceActivated { deviceEntities ->
            if (deviceEntities.isNotEmpty()) {
                // Serial Number is already saved
                if (deviceEntities[0].isActivated) {
                    // Cash withdrawal and balance enquiry also require up-to-date firmware; if the
                    // check fails, no navigation happens here and Proceed is enabled again.
                    if (isFirmwareUpToDate(true)) {
                        navigateToCashWithdrawalScreen()
                    } else {
                        binding.btnProceed.isEnabled = true
                    }
                } else {
                    navigateToRegisterDeviceScreen()
                }
            } else {
                ifPairedDeviceIsDifferentFromActivateDevice()
            }
        }
    }

    /**
     * Uses the MAC of whatever `iPos` currently reports as paired, not the tapped row. It also
     * marks the registration screen's destination as `ACTIVATE`.
     */
    private fun navigateToActivateDevice() {
        val bundle = Bundle()
        bundle.putString(MAtmConstants.MAC_ADDRESS, iPos.getPairedDevice()?.deviceMac)
        bundle.putString(MAtmConstants.REGISTER_DESTINATION, MAtmConstants.ACTIVATE)
        getFragmentNavigation().replaceFragment(
            R.id.frag_container,
            requireActivity(),
            MAtmRegisterDeviceFragment(),
            bundle,
            MAtmConstants.DEVICE_REGISTER_FRAGMENT_TITLE
        )
    }

    /**
     * The scanning dialog goes up first. If a device is already paired, `checkIfDeviceIsPaired`
     * cancels it shortly after, while the scan keeps running and may add more rows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setProgressBarVisibility(message = getString(R.string.scanning_devices))
        checkIfDeviceIsPaired()
        iPos.scanDevices(this)
    }

    /**
     * Marking the row `isPaired` makes `connectDevice` skip reconnecting when the user taps it.
     * Nothing happens when no device is paired or the paired device cannot be read.
     */
    private fun checkIfDeviceIsPaired() {
        if (iPos.isDevicePaired()) {
            lifecycleScope.launch(coroutineDispatcherProvider.main) {
                val pairedDevice = iPos.getPairedDevice()
                if (pairedDevice != null) {
                    pairedDevice.isPaired = true
                    adapter.setData(pairedDevice)
                    binding.btnProceed.isEnabled = true
                    binding.btnProceed.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.matm_button_color
                        )
                    )
                    recyclerView.visibility = View.VISIBLE
                    cancelProgressDialog()
                }
            }
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName {
        return FirebaseJourneyName.MATM
    }

    override fun getEventScreenName(): FirebaseScreenName {
        return FirebaseScreenName.Add_Device_Connection
    }

    override fun canGoBack(): Boolean {
        return true
    }

    /**
     * The dialog cannot be cancelled by back or outside touch, so only its buttons close it. No
     * and the cross enable Proceed again, and Yes continues to registration.
     */
    private fun showDeviceAlreadyActivateDialog(deviceModel: String, deviceId: String) {
        val dialog = Dialog(requireActivity())
        _bindingD = DialogSelectedDeviceDetailsBinding.inflate(layoutInflater)
        bindingD.deviceMakeValue.setText(deviceModel)
        bindingD.deviceIdValue.setText(deviceId)
        dialog.setContentView(bindingD.root)
        dialog.setCancelable(false)
        dialog.show()
        // Stretches the dialog window to full width, with its height fitted to the content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        with(bindingD) {
            noButton.setOnClickListener {
                dialog.cancel()
                binding.btnProceed.isEnabled = true
            }
            ivCross.setOnClickListener {
                dialog.cancel()
                binding.btnProceed.isEnabled = true
            }

            yesButton.setOnClickListener {
                dialog.cancel()
                navigateToRegisterDeviceScreen()
            }
        }
    }

    /**
     * Used for the add-device route, and only the first stored device is considered. No stored
     * device leads to registration. A stored device that is not activated leads to activation. An
     * activated device whose MAC matches the paired one gets an "already activated" error, and OK
     * enables Proceed again. An activated device with a different MAC opens a dialog showing its
     * model and serial number, so the user can choose whether to register the new one.
     */
    private fun checkIfActivatedDeviceIsDifferentThanPaired() {
        mAtmDeviceListViewModel.getAllDevice { devices ->
            if (devices.isNotEmpty()) {
                if (devices[0].isActivated) {
                    if (devices[0].macAddress == iPos.getPairedDevice()?.deviceMac) {
                        CustomAlertDialog.showAlertDialogButtonClicked(
                            requireContext(), CustomAlertDialogBuilder()
                                .header(requireActivity().getString(R.string.error))
                                .body(
                                    requireActivity().getString(R.string.paird_device_is_already_activated)
                                ).button1(requireActivity().getString(R.string.btn_ok))
                                .build(),
                            object : CustomDialogClickListener {
                                override fun onClick(clicked: AlertButtonClicked) {
                                    callUserInteraction()
                                    binding.btnProceed.isEnabled = true
                                }
                            }
                        )
                    } else {
                        showDeviceAlreadyActivateDialog(
                            devices[0].modelName!!, devices[0].serialNumber!!
                        )
                    }
                } else {
                    navigateToActivateDevice()
                }

            } else {
                navigateToRegisterDeviceScreen()
            }
        }
    }

    /**
     * `Loading` shows the progress dialog. `Success` cancels it and opens registration. `Error`
     * cancels it and toasts the message, or the default toast when the message is null. Any other
     * result is ignored.
     */
    private fun observeTransactionDetail() {
        mAtmDeviceListViewModel.terminalDetailsResponse.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is MAtmResult.Success -> {
                    cancelProgressDialog()
                    onSuccessResponse(it)
                }

                is MAtmResult.Error -> {
                    cancelProgressDialog()
                    it.message?.let { it1 -> showToastMessage(it1) } ?: showToastMessage()
                }

                is MAtmResult.Loading -> {
                    showProgressDialog()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Shows the refresh-device prompt. Its confirm action opens the re-key screen without
     * arguments.
     */
    private fun showAlertForReKey() {
        ReKeyDialog.showDialog(
            requireContext(),
            getString(R.string.matm_refresh_device),
            getString(R.string.matm_refresh_device_message),
            true,
            object : ReKeyDialogClickListener {
                override fun onClick() {
                    callUserInteraction()
                    getFragmentNavigation().replaceFragment(
                        R.id.frag_container,
                        requireActivity(),
                        MAtmReKeyDeviceFragment(),
                        null,
                        MAtmConstants.RE_KEY_DEVICE_FRAGMENT_TITLE
                    )
                }
            }
        )
    }

    /**
     * Prefers the MAC of the row tapped in this session and falls back to the currently paired
     * device. For example, if the screen opened with a device already paired and the user pressed
     * Proceed without tapping, `deviceDetailResult` is null, so the paired MAC is sent.
     */
    private fun navigateToRegisterDeviceScreen() {
        val bundle = Bundle()
        bundle.putString(
            MAtmConstants.MAC_ADDRESS,
            mAtmDeviceListViewModel.deviceDetailResult?.deviceMac ?: iPos.getPairedDevice()?.deviceMac
        )
        getFragmentNavigation().replaceFragment(
            R.id.frag_container,
            requireActivity(),
            MAtmRegisterDeviceFragment(),
            bundle,
            MAtmConstants.DEVICE_REGISTER_FRAGMENT_TITLE
        )
    }

    /**
     * Two buttons: button one is Cancel, button two is Proceed.
     */
    private fun showDifferentDeviceInfoDialog(deviceEntity: DeviceDetailEntity) {
        CustomAlertDialog.showAlertDialogButtonClicked(
            requireContext(),
            CustomAlertDialogBuilder()
                .header(getString(R.string.alert))
                .body(getString(R.string.matm_diff_device_inf0_msg))
                .button1(requireActivity().getString(R.string.btn_cancel))
                .button2(requireActivity().getString(R.string.proceed)).build(),
            object : CustomDialogClickListener {
                override fun onClick(clicked: AlertButtonClicked) {
                    callUserInteraction()
                    // Button one enables Proceed again and stays on this screen; any other button
                    // continues to registration.
                    when (clicked) {
                        // Cancel closes the dialog and enables Proceed again; any other button
                        // continues to registration.
                        AlertButtonClicked.One -> {
                            binding.btnProceed.isEnabled = true
                        }

                        else -> {
                            navigateToRegisterDeviceScreen()
                        }
                    }
                }

            }

        )
    }

    /**
     * Reached when no stored device record came back from `isDeviceActivated`. An empty list, or a
     * first record whose MAC equals `iPos.getMacAddress()`, goes straight to registration. A
     * different MAC first shows the warning dialog, where the user can cancel or still register.
     */
    private fun ifPairedDeviceIsDifferentFromActivateDevice() {
        mAtmDeviceListViewModel.getAllDevices { devices ->
            if (devices.isEmpty()) {
                navigateToRegisterDeviceScreen()
            } else {
                if (devices[0].macAddress != iPos.getMacAddress()) {
                    showDifferentDeviceInfoDialog(devices[0])
                } else {
                    navigateToRegisterDeviceScreen()
                }
            }
        }
    }
}
