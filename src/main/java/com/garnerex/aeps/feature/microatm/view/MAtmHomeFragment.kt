/*
 * Serves as the micro ATM home screen. Each tile click stores the clicked view id and runs a chain
 * of checks: location permission, Bluetooth permission, then whether Bluetooth is on. Once every
 * check passes, takeAction sends the user to the matching screen. Cash withdrawal, balance
 * enquiry, set PIN and firmware update also need a paired device whose first activation record is
 * activated; otherwise the user goes to the device list with the intended screen name. On creation
 * it requests config data, observes the result message, and shows or hides the set-PIN tile from a
 * stored flag, while onResume closes the host activity when the stored token is missing or equals
 * a default value.
 */
package com.garnerex.aeps.feature.microatm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.others.callbacks.BluetoothStateCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.PermissionCallback
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.activitylog.MAtmActivityLogFragment
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.cashwithdrawal.MAtmCashWithdrawalFragment
import com.garnerex.aeps.feature.microatm.view.deviceslist.MAtmDevicesListFragment
import com.garnerex.aeps.feature.microatm.view.webview.MAtmWebViewFragment

class MAtmHomeFragment : MAtmBaseFragment(), View.OnClickListener, PermissionCallback {

    private lateinit var rootView: View
    private lateinit var mAtmHomeViewModel: MAtmHomeViewModel
    /**
     * Id of the last clicked tile. It is kept because permission results arrive later and re-enter
     * checkAllPermissions, which reads it through takeAction. It stays null until the first click,
     * and with null takeAction matches no branch.
     */
    private var clickedId: Int? = null
    private lateinit var setPinLayout: View

    // Runs the clicked action only once location, Bluetooth permission and Bluetooth itself are available
    private fun checkAllPermissions() {
        // Only one missing requirement is handled per pass. Each permission success callback calls
        // this method again, so the chain moves on one step per grant.
        if (!hasLocationPermission()) {
            checkLocationPermission()
        } else if (!hasBluetoothPermission()) {
            checkBluetoothPermission()
        } else if (mAtmViewModel.isBlueToothOn()) {
            if (hasBluetoothPermission())
                takeAction()
            else requestBluetoothPermission()
        } else {
            // When Bluetooth is off, the user is asked to enable it. On enabling, the action runs
            // if Bluetooth permission is held; otherwise the chain restarts from the location
            // request.
            showDialogToEnableBluetooth(object : BluetoothStateCallback {
                override fun enabled() {
                    if (hasBluetoothPermission())
                        takeAction()
                    else
                        checkLocationPermission()
                }
            })
        }
    }

    override fun init(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = layoutInflater.inflate(R.layout.matm_fragment_home, container, false)
        rootView.findViewById<LinearLayout>(R.id.ll_cw).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_be).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_add_device).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_txn_history).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_send_to_bank).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_update_firmware).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.ll_set_reset_pin).setOnClickListener(this)
        // This view is kept in a field because its visibility is set both during init and again
        // after the config response arrives.
        setPinLayout = rootView.findViewById<LinearLayout>(R.id.layout_set_pin)

        // Registering this fragment routes permission results to the three success overrides
        // below, each of which resumes checkAllPermissions.
        permissionCallback = this
        mAtmHomeViewModel = getFragmentScopeViewModel(MAtmHomeViewModel::class.java)
        getData()
        observeConfigResponseMessage()
        (activity as MAtmHomeActivity).isFromHomeScreen = true
        (activity as MAtmHomeActivity).showToolbarBalance()
        // The stored flag is applied at once, so the tile reflects the last saved value before the
        // config request finishes.
        checkIsSetPinEnabled()
        trackDeepLinkEvent(FirebaseJourneyName.MATM.name, FirebaseEventType.DEEPLINK_mATM.toString())
        return rootView

    }

    private fun checkIsSetPinEnabled() {
        // A missing key reads as "0", so the tile is hidden unless the stored value equals
        // SET_PIN_ENABLED.
        if (APBSharedPrefrenceUtil.getString(MAtmConstants.ENABLE_SET_PIN, "0") ==
                MAtmConstants.SET_PIN_ENABLED
        ) {
            setPinLayout.visibility = View.VISIBLE
        } else {
            setPinLayout.visibility = View.GONE
        }
    }

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.HOMEPAGE

    private fun getData() {
        mAtmHomeViewModel.getConfigData(requireActivity())
    }

    override fun onClick(v: View?) {
        // A null view gives a null clickedId, which makes the permission chain end without any
        // navigation.
        clickedId = v?.id
        checkAllPermissions()
    }

    private fun navigateSendToBankScreen() {
        val bundle = Bundle()
        bundle.putString(MAtmConstants.SCREEN_NAME, MAtmConstants.SEND_TO_BANK)
        // The web view gets its URL from the "STB" option and the SEND_TO_BANK screen name in the
        // bundle.
        bundle.putString(MAtmConstants.MATM_WEB_VIEW_URL, Util.getAadhaarSelectedOptionUrl("STB"))
        val fragment = MAtmWebViewFragment()
        getFragmentNavigation().replaceFragment(R.id.frag_container, requireActivity(),
            fragment, bundle, MAtmConstants.SEND_TO_BANK_TITLE)
    }

    /**
     * The device must be paired and its first activation record activated. It must also pass
     * isFirmwareUpToDate(true) before the customer details screen opens. If that check returns
     * false, nothing navigates from here. Any other failure, including an empty record list, sends
     * the user to the device list with CUSTOMER_DETAILS.
     */
    private fun loadSetPIN() {
        if (iPos.isDevicePaired()) {
            mAtmHomeViewModel.isDeviceActivated {
                if (it.isNotEmpty()) {
                    if (it[0].isActivated) {
                        if (isFirmwareUpToDate(true))
                            navigateCustomerDetailScreen()
                    } else {
                        navigateDeviceListDetailScreen(MAtmConstants.CUSTOMER_DETAILS)
                    }
                } else {
                    navigateDeviceListDetailScreen(MAtmConstants.CUSTOMER_DETAILS)
                }
            }
        } else {
            navigateDeviceListDetailScreen(MAtmConstants.CUSTOMER_DETAILS)
        }
    }
    /**
     * Same pairing and activation checks as loadSetPIN, but with no firmware check, since the
     * target is the update screen itself; failures carry CHECK_UPDATE to the device list.
     */
    private fun loadUpdateFirmware() {
        if (iPos.isDevicePaired()) {
            mAtmHomeViewModel.isDeviceActivated {
                if (it.isNotEmpty()) {
                    if (it[0].isActivated) {
                        navigateToCheckUpdateScreen()
                    } else {
                        navigateDeviceListDetailScreen(MAtmConstants.CHECK_UPDATE)
                    }
                } else {
                    navigateDeviceListDetailScreen(MAtmConstants.CHECK_UPDATE)
                }
            }
        } else {
            navigateDeviceListDetailScreen(MAtmConstants.CHECK_UPDATE)
        }
    }
    private fun navigateActivityLogScreen() {
        val fragment = MAtmActivityLogFragment()
        getFragmentNavigation().replaceFragment(R.id.frag_container, requireActivity(),
            fragment, null, MAtmConstants.ACTIVITY_LOG_TITLE)
    }

    /**
     * Shared by cash withdrawal and balance enquiry; screenName is passed unchanged to whichever
     * screen opens. For example, a paired and activated device with firmware up to date opens the
     * cash withdrawal fragment, while an unpaired device opens the device list carrying the same
     * name.
     */
    private fun testCWBE(screenName: String) {
        if (iPos.isDevicePaired()) {
            mAtmHomeViewModel.isDeviceActivated {
                if (it.isNotEmpty()) {
                    if (it[0].isActivated)
                        if (isFirmwareUpToDate(true))
                            navigateToCashWithdrawalScreen(screenName)
                        else {}
                    else
                        navigateDeviceListDetailScreen(screenName)
                } else {
                    navigateDeviceListDetailScreen(screenName)
                }
            }
        } else {
            navigateDeviceListDetailScreen(screenName)
        }
    }

    private fun navigateDeviceListDetailScreen(screenName: String) {
        val bundle = Bundle()
        // The device list receives the screen the user was trying to reach under SCREEN_NAME.
        bundle.putString(MAtmConstants.SCREEN_NAME, screenName)
        val fragment = MAtmDevicesListFragment()
        getFragmentNavigation().replaceFragment(R.id.frag_container, requireActivity(),
            fragment, bundle, MAtmConstants.DEVICE_LIST_FRAGMENT_TITLE)
    }

    private fun navigateToCashWithdrawalScreen(screenName: String) {
        val bundle = Bundle()
        bundle.putString(MAtmConstants.SCREEN_NAME, screenName)
        // This fragment's own tag is passed where the other navigations pass a title constant.
        getFragmentNavigation().replaceFragment(R.id.frag_container, requireActivity(),
            MAtmCashWithdrawalFragment.getInstance(), bundle, getTag())
    }

    /**
     * Each success re-enters the chain, so the next missing requirement is requested or the stored
     * action finally runs.
     */
    override fun onLocationPermissionSuccess() {
        checkAllPermissions()
    }
    override fun onBluetoothPermissionSuccess() {
        checkAllPermissions()
    }

    override fun onExternalPermissionSuccess() {
        checkAllPermissions()
    }

    private fun observeConfigResponseMessage() {
        mAtmHomeViewModel.configResponseMessage.observe(this, Observer {
            // A non-empty message is shown as a toast. A null or empty one takes the other branch,
            // which re-reads the set-PIN flag so the tile matches the latest stored value.
            if (!it.isNullOrEmpty()) {
                showToastMessage(it)
            } else {
                checkIsSetPinEnabled()
            }
        })
    }

    private fun takeAction() {
        // Each branch logs its click event before navigating, so the event is recorded even when a
        // later device check redirects to the device list.
        if (clickedId == R.id.ll_cw) {
            eventClick(FirebaseEventType.CW.toString())
            testCWBE(MAtmConstants.CASH_WITHDRAWAL)
        } else if (clickedId == R.id.ll_be) {
            eventClick(FirebaseEventType.BE.toString())
            testCWBE(MAtmConstants.BALANCE_ENQUIRY)
        } else if (clickedId == R.id.ll_add_device){
            eventClick(FirebaseEventType.AD.toString())
            navigateDeviceListDetailScreen(MAtmConstants.ADD_DEVICE)
        } else if (clickedId == R.id.ll_txn_history){
            eventClick(FirebaseEventType.AL.toString())
            navigateActivityLogScreen()
        } else if (clickedId == R.id.ll_send_to_bank){
            eventClick(FirebaseEventType.S2B.toString())
            navigateSendToBankScreen()
        } else if (clickedId == R.id.ll_update_firmware){
            eventClick(FirebaseEventType.UF.toString())
            loadUpdateFirmware()
        } else if (clickedId == R.id.ll_set_reset_pin){
            eventClick(FirebaseEventType.SP.toString())
            // A missing or empty BIOMETRIC_CONSENT blocks set PIN with a dialog that cannot be
            // cancelled. OK dismisses it, calls callUserInteraction and requests config data
            // again; the user must tap the tile again to retry.
            if (APBSharedPrefrenceUtil.getString(MAtmConstants.BIOMETRIC_CONSENT, "").isNullOrEmpty()){
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.matm_something_went_wrong) + " " + getString(R.string.matm_retry))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.matm_ok)) { dialog, _ ->
                        dialog.dismiss()
                        callUserInteraction()
                        mAtmHomeViewModel.getConfigData(requireActivity())
                    }.show()
            } else loadSetPIN()

        }
    }

    override fun onResume() {
        super.onResume()
        MAtmUtils.hideKeyboard(requireActivity())
        val token = APBSharedPrefrenceUtil.getToken()
        // This runs on every resume, so a token cleared or reset to the default value while away
        // closes the host activity as soon as the screen returns.
        if (token == null || token == MAtmConstants.DEFUALT_MITRA_TOKEN_VALUE) {
            (activity as MAtmHomeActivity).finish()
        }
    }

    override fun canGoBack(): Boolean {
        // Back navigation is always allowed from this screen.
        return true
    }

    override fun deviceState(value: PosDeviceState) {

    }
}
