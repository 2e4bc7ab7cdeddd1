/*
 * Runs the first screen of the login journey and sends the user on to login, onboarding, a forced
 * update or an mPIN reset. On view creation it sets the login texts, stores device data and
 * preference flags, and switches to a blocked mode when a token exists and the block flag is set.
 * The main button checks for a forced update in login mode, or requests an mPIN reset in blocked
 * mode. Either way it shows a loading dialog, and LiveData observers on the view model dismiss it
 * and act on the result. The fields isLoginFlow and isForgetMPinSuccess hold the state that the
 * click handlers, observers and dialog callbacks share.
 */
package com.zalmevex.apblib.mitraLogin

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil
import com.zalmevex.apblib.constants.APBInitials
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragmentMitraInitialBinding
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO
import com.zalmevex.apblib.mitraLogin.viewmodel.MitraInitialViewModel
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.ActivityUtils
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.login.activity.APBLLoginActivity
import com.garnerex.retailer.feature.myprofile.task.NewForgotMPinResponseDTO
import com.garnerex.retailer.feature.retonboarding.activity.RetOnboardingActivity

class MitraInitialFragment() : FragmentAPBBase() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMitraInitialBinding
    private val viewModel: MitraInitialViewModel by viewModels()

    /**
     * A single dialog instance is reused for every reset outcome, and config is called on it
     * before each show.
     */
    private val dialog: DialogGeneric by lazy {
        DialogGeneric()
    }
    /**
     * Set true only when a reset response has code "0". The first dialog button reads it and then
     * clears it, so an OK tap after a later failure cannot open the change-mPIN screen.
     */
    private var isForgetMPinSuccess: Boolean = false
    /**
     * Stays true until setUserBlockView runs, and decides which request the main button sends.
     */
    private var isLoginFlow = true
    private var dialogClickListener: DialogGeneric.GenericDialogCallBack? =
        object : DialogGeneric.GenericDialogCallBack {
            override fun onSecondButtonClick(dialog: DialogGeneric?) {
                dialog?.dismiss()
            }

            // Opens the change-mPIN screen only after a successful reset, and clears the flag in
            // both cases.
            override fun oneFirstButtonClick(dialog: DialogGeneric?) {
                if (isForgetMPinSuccess)
                    openChangeMPin()
                isForgetMPinSuccess = false
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMitraInitialBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Texts and mode are set before listeners and observers are attached. Observers are bound to
     * viewLifecycleOwner, so they are removed together with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setListener()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callback here means any dialog configured after the view is gone receives
        // null as its listener.
        dialogClickListener = null
    }

    private fun checkForForceUpdate() {
        viewModel.startPerformanceTrace()
        DialogUtil.showLoadingDialog(context)
        viewModel.checkForForceUpdate()
    }

    private fun checkUserSession() {
        // Reached only when there is no token. A remember-me token sends the user straight to the
        // login screen; without one the screen stays.
        if (APBInitials.hasRememberMeToken()) {
            openLoginActivity()
        }
    }

    override fun getEventScreenName(): FirebaseScreenName? = null

    override fun getEventJourneyName(): FirebaseJourneyName? = null

    private fun handleAgentClick() {
        logFirebaseEvent(FirebaseEventType.BANK_BE_AGENT)
        viewModel.clearSensitiveData()
        // The flag is stored before onboarding starts, so it is already set when that activity
        // opens.
        APBSharedPrefrenceUtil.putBoolean("beAnAgentFlow", true)
        openRetailerOnboardingFlow()
    }

    private fun handleOtpGenerateClick() {
        // Sends two events in order; see logFirebaseEvent for the resulting four calls.
        logFirebaseEvent(FirebaseEventType.BANK_LOGIN_SECTION, FirebaseEventType.CLK_RET_LOGIN_MITRA)
        viewModel.clearSensitiveData()
        if (isLoginFlow) {
            checkForForceUpdate()
        } else {
            makeForgetMPinRequest()
        }
    }

    private fun handleUserBlocked() {
        // Falls back to the user_block string when no block message is stored.
        val blockMessage = APBSharedPrefrenceUtil.getString(
            "retailerBlockMsg",
            getString(R.string.user_block)
        )
        setUserBlockView(blockMessage)
    }

    private fun init() {
        binding.apply {
            btnMipOtpGenerate.setText(R.string.login)
            msgText.setText(R.string.login_text)
            tvVersionName.visibility = View.VISIBLE
            tvVersionName.text = getString(R.string.version) + APBLibApp.versionName
        }

        APBSharedPrefrenceUtil.putString("IMEINUMBER", Util.getImeiNumber(requireActivity()))
        APBSharedPrefrenceUtil.putBoolean(
            "SHOWSURAKSHASCREEN",
            Constants.DebitCard.FALSE_VALUE
        )
        APBSharedPrefrenceUtil.putBoolean("SHOWORDERCARD", Constants.DebitCard.FALSE_VALUE)
        APBSharedPrefrenceUtil.putBoolean("SHOWISSUECARD", Constants.DebitCard.FALSE_VALUE)

        // No token leads to the session check. A token with the block flag set switches to blocked
        // mode. A token without the flag leaves the screen in login mode.
        if (!APBInitials.hasToken()) {
            checkUserSession()
        } else if (APBSharedPrefrenceUtil.getBoolean("isRetailerBlock", false)) {
            handleUserBlocked()
        }
    }

    /**
     * For each type, in argument order, sends the enum name to eventClick and then the type to
     * FirebaseUtil. Two arguments, as in handleOtpGenerateClick, therefore make four calls.
     */
    private fun logFirebaseEvent(vararg eventTypes: FirebaseEventType) {
        for (eventType in eventTypes) {
            eventClick(eventType.name)
            FirebaseUtil.logEvent(eventType)
        }
    }

    private fun makeForgetMPinRequest() {
        DialogUtil.showLoadingDialog(context)
        viewModel.forgotMPinRequest()
    }

    private fun observeViewModel() {
        viewModel.forceUpdate.observe(viewLifecycleOwner, Observer { dto ->
            DialogUtil.dismissLoadingDialog()
            // The loading dialog is closed first. A null result then leaves the screen as it is,
            // with no navigation.
            dto?.let {
                if (dto.isAppVersionActive) {
                    openLoginActivity()
                } else {
                    showForceUpdateDialog(activity, getString(R.string.app_update_msg))
                }
            }
        })

        // A failed version check still opens the login screen, so a check error does not stop
        // login.
        viewModel.forceUpdateError.observe(viewLifecycleOwner, Observer {
            DialogUtil.dismissLoadingDialog()
            openLoginActivity()
        })

        viewModel.forgotMPin.observe(viewLifecycleOwner, Observer { dto ->
            DialogUtil.dismissLoadingDialog()
            // The nullable-String equals returns false for a null dto or a null code, so both fall
            // into the error branch, where messageText may itself be null.
            if (dto?.code.equals("0")) {
                isForgetMPinSuccess = true
                dialog.config(
                    getString(R.string.mpin_reset_successful),
                    getString(R.string.Change),
                    "",
                    false,
                    resources.getColor(R.color.normal_dialog_textcolor, null),
                    resources.getColor(R.color.normal_dialog_bgcolor, null),
                    dialogClickListener
                )
            } else {
                isForgetMPinSuccess = false
                dialog.config(
                    dto?.messageText,
                    getString(R.string.btn_ok),
                    "",
                    false,
                    resources.getColor(R.color.error_dialog_textcolor, null),
                    resources.getColor(R.color.error_dialog_bgcolor, null),
                    dialogClickListener
                )
            }
            // Called on both branches, so every reset response shows the dialog.
            showForgotMPinDialog()
        })

        // Takes the same path as a non-zero code, but with a generic error message.
        viewModel.forgotMPinError.observe(viewLifecycleOwner, Observer { dto ->
            DialogUtil.dismissLoadingDialog()
            isForgetMPinSuccess = false
            dialog.config(
                getString(R.string.something_went_wrong),
                getString(R.string.btn_ok),
                "",
                false,
                resources.getColor(R.color.error_dialog_textcolor, null),
                resources.getColor(R.color.error_dialog_bgcolor, null),
                dialogClickListener
            )
            showForgotMPinDialog()
        })
    }

    private fun openChangeMPin() {
        val intent = Intent(context, APBActivity::class.java)
        intent.putExtra("whichFragmentToLoad", 5)
        ActivityUtils.startSecureActivity(activity, intent)
    }

    private fun openLoginActivity() {
        val intent = Intent(context, APBLLoginActivity::class.java)
        // If the login activity is already in the task, the activities above it are cleared and
        // that instance is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun openRetailerOnboardingFlow() {
        val intent = Intent(activity, RetOnboardingActivity::class.java)
        ActivityUtils.startSecureActivity(activity, intent)
    }

    private fun setListener() {
        binding.apply {
            btnMipOtpGenerate.setOnClickListener {
                // with(CommonUtils) brings isSupportedDevice into scope with the fragment as
                // receiver. When it returns false, the tap is ignored.
                if (with(CommonUtils) { this@MitraInitialFragment.isSupportedDevice() }) {
                    handleOtpGenerateClick()
                }
            }

            btnAgent.setOnClickListener {
                if (with(CommonUtils) { this@MitraInitialFragment.isSupportedDevice() }) {
                    handleAgentClick()
                }
            }
        }
    }

    /**
     * Besides changing the texts, this sets isLoginFlow to false, so the next main-button tap
     * requests an mPIN reset instead of a version check.
     */
    private fun setUserBlockView(message: String) {
        binding.apply {
            msgText.setText(message)
            btnMipOtpGenerate.setText(R.string.regenerate_mpin)
        }
        isLoginFlow = false
    }

    private fun showForceUpdateDialog(context: Context?, message: String) {
        // setCancelable(false) stops back presses and outside taps from closing the dialog. Only
        // UPDATE closes it, which is a standard AlertDialog button action.
        AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton("UPDATE") { _, _ ->
                val appPackageName = APBLibApp.context.packageName
                // Tries the market: link first. If that throws ActivityNotFoundException, the same
                // store page is opened through its web URL instead.
                try {
                    ActivityUtils.startSecureActivity(
                        requireActivity(),
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    ActivityUtils.startSecureActivity(
                        requireActivity(),
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )

                }
            }
            .setCancelable(false)
            .show()
    }

    private fun showForgotMPinDialog() {
        // The dialog is shown only while the fragment has an activity. Otherwise nothing appears,
        // and the loading dialog has already been dismissed.
        activity?.supportFragmentManager?.let {
            dialog.show(it, getString(R.string.regenerate_mpin_complete))
        }
    }
}
