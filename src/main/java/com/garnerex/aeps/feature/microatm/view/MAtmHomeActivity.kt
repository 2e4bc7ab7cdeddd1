/*
 * Runs the micro ATM screen and decides, from values in shared preferences, whether the logged-in
 * mitra must pass two-factor authentication or can go straight to the home fragment. That decision
 * is made in onCreate and again on each new intent, using the current mobile number, the number
 * that last passed two-factor, the stored token and its expiry time. Going home also registers the
 * session timer listener and starts a background reconnect to the last paired device. The toolbar
 * shows a retailer or merchant balance read from preferences; fetchBalance submits a profile task
 * whose ProfileFetchEvent result lands in onProfileFetched and refreshes it. onResume and the
 * session callback close the screen once the token is gone or the session expires.
 */
package com.garnerex.aeps.feature.microatm.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.databinding.ActivityMicroatmBinding
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.utility.SessionCountDownTimer
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialog
import com.garnerex.aeps.feature.microatm.others.dialog.ReKeyDialogClickListener
import com.garnerex.aeps.feature.microatm.others.factories.PosObject
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseActivity
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.aeps.feature.microatm.view.twofactor.MAtmTwoFactorAuthFragment
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.home.model.LogoutStatus
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.squareup.otto.Subscribe

import kotlinx.coroutines.launch

/**
 * Hosts every micro ATM fragment in R.id.frag_container; onSuccess is an overridden callback that
 * shows the session-expired dialog, and replaceHomeFragment registers this activity as the
 * SessionCountDownTimer listener.
 */
internal class MAtmHomeActivity : MAtmBaseActivity(), SessionCountDownTimer.MitraCountDownListner {

    private lateinit var binding: ActivityMicroatmBinding
    var isFromHomeScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMicroatmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment choice runs before the toolbar is filled; a missing "whichFragmentToLoad"
        // extra yields -999, which setToolBarBalance treats like any value but 8 and shows the
        // retailer balance.
        checkIfTwoFactorAuthenticationIsExpired()
        if (intent != null) {
            setToolBarBalance(intent.getIntExtra("whichFragmentToLoad", -999))
        }
        MAtmUtils.hideKeyboard(this)
        logLoadTime()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val currentMit = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val oldMitra = APBSharedPrefrenceUtil.getMatmString(
            MAtmConstants.TWO_FACTOR_AUTHENTICATION_NUMBER,
            ""
        )
        // The OPEN_TWO_FACTOR extra forces two-factor even when the stored token is still valid;
        // fragments are cleared first so the new one starts on an empty back stack.
        if (intent?.getBooleanExtra(MAtmConstants.OPEN_TWO_FACTOR, false) == true) {
            // Code to open the two-factor
            removeAllFragment()
            replaceTwoFactorAuthFragment()
        } else if (currentMit != oldMitra) {
            // a different mitra is logged in: drop the old token and ask for two-factor again
            APBSharedPrefrenceUtil.removeKey(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN)
            removeAllFragment()
            replaceTwoFactorAuthFragment()
        } else {
            // same mitra: check the token and its expiry before going to the home screen
            removeAllFragment()
            checkIfTwoFactorAuthenticationIsExpired()
        }
    }

    /**
     * Shows the two-factor fragment when there is no token, when the logged-in number differs from
     * the one that earned the token (the token is then removed), or when the token has expired;
     * only a valid token for the same number leads to pairing and the home fragment.
     */
    private fun checkIfTwoFactorAuthenticationIsExpired() {
        val currentMit = APBSharedPrefrenceUtil.getString("mobileNo", "")
        val oldMitra = APBSharedPrefrenceUtil.getMatmString(
            MAtmConstants.TWO_FACTOR_AUTHENTICATION_NUMBER,
            ""
        )
        val token = APBSharedPrefrenceUtil.getMatmString(
            MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN,
            null
        )
        if (token.isNullOrEmpty()) {
            // no token yet: ask for two-factor
            replaceTwoFactorAuthFragment()
        } else {
            if (currentMit != oldMitra) {
                // a different mitra is logged in: drop the old token and ask for two-factor again
                APBSharedPrefrenceUtil.removeKey(MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN)
                removeAllFragment()
                replaceTwoFactorAuthFragment()
            } else {
                // The default is the current time, so a missing duration counts as expired: the
                // time read on the next line is never earlier. With a stored value 60000 ms ahead
                // of now, the check fails and the home path runs.
                val expirationDuration = APBSharedPrefrenceUtil.getLong(
                    MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN_DURATION,
                    System.currentTimeMillis()
                )
                if (System.currentTimeMillis() >= expirationDuration) {
                    //code to check if auth session is expired
                    replaceTwoFactorAuthFragment()
                } else {
                    //code to check if mitra is already authenticated
                    pairDevice()
                    replaceHomeFragment()
                }
            }
        }
    }

    /**
     * Whole seconds since the micro ATM entry was clicked, by integer division: a click 4500 ms
     * ago gives 4. With no stored click time the default 0 makes this the seconds since the epoch.
     */
    private fun logLoadTime() {
        val matmLaunchTime =
            APBSharedPrefrenceUtil.getLong(MAtmConstants.MATM_CLICKED_TIME, 0L)
        val matmLoadTime = (System.currentTimeMillis() - matmLaunchTime) / 1000
        eventClick(FirebaseEventType.Load.toString() + "_" + matmLoadTime + "_" + MAtmConstants.SECONDS)
    }

    /**
     * Runs only when a MAC address was stored by an earlier pairing and the POS instance is not
     * already paired; the scan runs on the IO dispatcher and may report devices one at a time
     * through deviceList.
     */
    private fun pairDevice() {
        val pairedAddress = APBSharedPrefrenceUtil.getMatmString(
            MAtmConstants.LAST_PAIRED_DEVICE_MAC,
            null
        )

        if (pairedAddress != null && !PosObject.getPosInstance().isDevicePaired()) {
            lifecycleScope.launch(coroutineDispatcherProvider.io) {
                PosObject.getPosInstance().scanDevices(object : DevicesListCallback {
                    override fun deviceList(modal: DeviceDetailModal?) {
                        try {
                            // Checked again for each reported device, since an earlier match in
                            // the same scan may already have connected.
                            if (!PosObject.getPosInstance().isDevicePaired()) {
                                if (pairedAddress == modal?.deviceMac) {
                                    showProgressDialog(getString(R.string.paring_device))
                                    // pair device when home screen is opened
                                    PosObject.getPosInstance().connectDevice(
                                        modal,
                                        object : MicroAtmCallBack {
                                            // Whatever code the connect callback reports, the
                                            // dialog is closed and the device's MAC, name and
                                            // model are written back, so the next home screen
                                            // tries the same device.
                                            override fun data(code: Int, data: Any) {
                                                cancelProgressDialog()
                                                APBSharedPrefrenceUtil.putMatmString(
                                                    MAtmConstants.LAST_PAIRED_DEVICE_MAC,
                                                    modal?.deviceMac
                                                )
                                                APBSharedPrefrenceUtil.putMatmString(
                                                    MAtmConstants.LAST_PAIRED_DEVICE_NAME,
                                                    modal?.deviceName
                                                )
                                                APBSharedPrefrenceUtil.putMatmString(
                                                    MAtmConstants.LAST_PAIRED_DEVICE_MODEL,
                                                    modal?.modelName
                                                )
                                            }
                                        })
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while matching or connecting is logged with a fixed
                            // message and the scan callback returns normally.
                            MAtmLogger.e(
                                this.TAG,
                                MAtmConstants.ERROR_WHILE_CONNECTING_ON_HOME_SCREEN,
                                null
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Removes each fragment in its own committed transaction and pops the whole back stack (null
     * name with POP_BACK_STACK_INCLUSIVE pops every entry), so a following replace starts from an
     * empty container.
     */
    private fun removeAllFragment() {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null) {
                supportFragmentManager.beginTransaction().remove(fragment).commit()
                supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }

    /**
     * The listener is set before the home fragment is shown, so session timer callbacks reach this
     * activity; the transaction is not added to the back stack, so back from home finishes the
     * activity.
     */
    private fun replaceHomeFragment() {
        SessionCountDownTimer.getInstant().setListner(this)
        val fragment = MAtmHomeFragment()
        val title = MAtmConstants.HOME_FRAGMENT_TITLE
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frag_container, fragment)
        transaction.commit()
    }

    /**
     * Like the home replacement, this is not added to the back stack, so pressing back on the
     * two-factor screen with no entries finishes the activity.
     */
    private fun replaceTwoFactorAuthFragment() {
        val fragment = MAtmTwoFactorAuthFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frag_container, fragment)
        transaction.commit()
    }

    @Suppress("ReturnCount")
    override fun onBackPressed() {
        try {
            val fragment = supportFragmentManager.findFragmentById(
                R.id.frag_container
            )

            // The fragment in the container decides first; false consumes the back press. A null
            // or non-MAtmBaseFragment makes the cast throw, which is caught below, logged, and the
            // press ignored.
            if (!(fragment as MAtmBaseFragment).canGoBack()) return

            val count = supportFragmentManager.backStackEntryCount
            // With no back stack entries the activity closes; otherwise only the top entry is
            // popped.
            if (count < 1) {
                finish()
            } else if (count >= 1) {
                supportFragmentManager.popBackStack()
            } else super.onBackPressed()
        } catch (e: Exception) {
            MAtmLogger.e(
                this.TAG,
                getString(R.string.matm_failed),
                null
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSuccess() {
        val mitraValidation = APBSharedPrefrenceUtil.getString(
            MAtmConstants.IS_MITRA_SESSION_ENABLED,
            ""
        )

        // The dialog appears only when the stored flag equals the enabled value; any other value,
        // including the empty default, leaves this callback doing nothing.
        if (mitraValidation == MAtmConstants.MITRA_SESSION_VALIDATION_ENABLED) {
            // Captured because inside the Runnable and listener objects this refers to those
            // objects, not the activity.
            val activity = this
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable {
                    try {
                        ReKeyDialog.showDialog(
                            activity,
                            getString(R.string.matm_session_expired),
                            "",
                            false,
                            object : ReKeyDialogClickListener {
                                // Clears the token, marks retailer data as not fetched and posts a
                                // logout status before finishing, so the next onResume of a screen
                                // checking the token sees it gone.
                                override fun onClick() {
                                    APBInitials.flushToken()
                                    APBSharedPrefrenceUtil.putBoolean(
                                        "isRetailerDataFetched",
                                        false
                                    )
                                    CommonUtils.isSessionOut()
                                        .postValue(LogoutStatus(true, 101))
                                    activity.finish()
                                }
                            })
                    } catch (e: Exception) {
                        LogUtils.debugLog(activity.TAG, e.message)
                    }
                }, 500
            )
        }
    }

    /**
     * INVISIBLE in the hide method keeps the toolbar layout space, unlike hideTitle, which uses
     * GONE.
     */
    fun showToolbarBalance() {
        binding.toolBarAm.tvToolbarAvailable.visibility = View.VISIBLE
        binding.toolBarAm.tvToolbarBalance.visibility = View.VISIBLE
    }

    fun hideToolbarBalance() {
        binding.toolBarAm.tvToolbarAvailable.visibility = View.INVISIBLE
        binding.toolBarAm.tvToolbarBalance.visibility = View.INVISIBLE
    }

    /**
     * Waits 3000 ms on a Handler tied to the calling thread's looper, then submits the profile
     * fetch on the shared executor only when a non-default token exists; the reply arrives later
     * in onProfileFetched.
     */
    fun fetchBalance() {
        Handler().postDelayed({
            val mitra = APBSharedPrefrenceUtil.getToken()
            if (mitra != null && mitra != MAtmConstants.DEFUALT_MITRA_TOKEN_VALUE) {
                val profileRequestDTO = ProfileRequestDTO()
                profileRequestDTO.channel = "RAPP"
                profileRequestDTO.feSessionId = Util.sessionId()
                profileRequestDTO.languageId = "001"
                ThreadUtils.getDefaultExecutorService()
                    .submit(ProfileFetchTask(profileRequestDTO))
            }
        }, 3000)
    }

    /**
     * Stores the balance under "Retailer Balance", the key the non-8 branch of setToolBarBalance
     * reads, then redraws with -999 to select that branch; a missing response, DTO or balance
     * gives an error toast instead.
     */
    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        val profileResponse = event.response
        if (profileResponse != null && profileResponse.responseDTO != null && profileResponse.responseDTO.currentBal != null) {
            APBSharedPrefrenceUtil.putString(
                "Retailer Balance",
                profileResponse.responseDTO.currentBal
            )

            try {
                setToolBarBalance(-999)
            } catch (e: Exception) {
                Toast.makeText(
                    this,
                    getString(R.string.retailer_balance_not_update), Toast.LENGTH_SHORT
                ).show()
            }

        } else {
            Toast.makeText(
                this,
                getString(R.string.balance_retailer_update_error), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Value 8 selects the merchant balance; every other value selects the retailer balance, each
     * defaulting to "0" when nothing is stored.
     */
    fun setToolBarBalance(which: Int) {
        val rupee = resources.getString(R.string.rupee_symbol) + " "
        val balance: String
        when (which) {
            8 -> {
                balance = rupee + APBSharedPrefrenceUtil.getString(
                    "Merchant Balance",
                    "0"
                )
                binding.toolBarAm.tvToolbarAvailable.text = "Merchant Balance"
            }

            else -> {
                balance = rupee + APBSharedPrefrenceUtil.getString(
                    "Retailer Balance",
                    "0"
                )
                binding.toolBarAm.tvToolbarAvailable.text = "Retailer Balance"
            }
        }
        // Sizes by the full text, symbol and space included: with a one-character symbol, "0"
        // gives 3 characters and 15sp, "12345.67" gives 10 and 14sp, and "1234567.89" gives 12 and
        // 13sp.
        if (balance.length >= 11) {
            binding.toolBarAm.tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        } else if ((balance.length >= 8) && (balance.length < 11)) {
            binding.toolBarAm.tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        } else if (balance.length < 8) {
            binding.toolBarAm.tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
        }

        binding.toolBarAm.tvToolbarBalance.text = balance
    }

    fun hideTitle() {
        binding.tvTitle.visibility = View.GONE
    }

    fun showtitle() {
        binding.tvTitle.visibility = View.VISIBLE
    }

    /**
     * Checked on every return to the screen, so a logout that cleared the token elsewhere closes
     * this activity as well.
     */
    override fun onResume() {
        super.onResume()
        val user = APBSharedPrefrenceUtil.getToken()
        if (user == null || user == MAtmConstants.DEFUALT_MITRA_TOKEN_VALUE) finish()
    }
}
