/*
 * Drives the Micro ATM terminal's firmware and language update screen. It asks the update view
 * model whether a newer version exists and shows either an up-to-date layout or an
 * update-available layout. On request it downloads and installs a language file, a firmware image,
 * or the language file followed by the firmware. Each step's result arrives through a LiveData
 * observer that moves the screen to its next state, so the flow is a chain of view-model calls and
 * observer callbacks. These callbacks share the update details, the progress views handed over by
 * the download dialog and the canGoBack flag.
 */
package com.garnerex.aeps.feature.microatm.view.checkupdate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentMatmCheckUpdateBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.view.CircularProgressBar
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.UpdateData
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.dialog.DownloadDialog
import com.garnerex.aeps.feature.microatm.others.dialog.GetDownloadTextAndProgressBar
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity
import com.garnerex.aeps.feature.microatm.view.MAtmHomeViewModel
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment
import com.garnerex.core.ActivityUtils

/**
 * The screen has several mutually exclusive states: checking, up to date, update available, failed
 * and succeeded. Each show method sets the visibility of every group and button it touches, and
 * also resets canGoBack.
 */
class MAtmCheckUpdateFragment : MAtmBaseFragment(), View.OnClickListener {

    private lateinit var _binding: FragmentMatmCheckUpdateBinding
    private val binding get() = _binding

    /**
     * These view models come from getFragmentScopeViewModel, so their LiveData results belong to
     * this fragment's scope.
     */
    private lateinit var mAtmUpdateFirmwareViewModel: MAtmUpdateFirmwareViewModel
    private lateinit var mAtmHomeViewModel: MAtmHomeViewModel
    /**
     * This is set only from a successful get-update response whose data is non-null. Every reader
     * either checks isInitialized first or runs only after such a check has passed.
     */
    private lateinit var updateData: UpdateData
    /**
     * This holds the dialog last opened by startDownload or startLanguageDownload. It is cancelled
     * on failure, success, disconnect and after a language install result.
     */
    private var downloadDialog: Dialog? = null
    private var isFailed = true
    /**
     * This is returned by canGoBack(). It is false while a download or install is in progress and
     * after success, and true on every other screen.
     */
    private var canGoBack = true

    /**
     * These are filled in only by the download dialog callback. The download, percentage and
     * install observers write to them, so those observers depend on a download dialog having been
     * opened first.
     */
    lateinit var statusTextView: TextView
    lateinit var progressBarView: CircularProgressBar
    lateinit var percentageTextView: TextView

    override fun init(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observers are registered before checkForUpdate sends the first request. The
        // up-to-date layout shown first is replaced at once by the checking screen.
        _binding = FragmentMatmCheckUpdateBinding.inflate(inflater, parent, false)
        mAtmUpdateFirmwareViewModel =
            getFragmentScopeViewModel(MAtmUpdateFirmwareViewModel::class.java)
        mAtmHomeViewModel = getFragmentScopeViewModel(MAtmHomeViewModel::class.java)
        binding.btnCheckUpdate.setOnClickListener(this)
        binding.btnDownloadNInstall.setOnClickListener(this)
        binding.btnRetry.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
        showUpToDateView()
        observeFirmwareUpdate()
        observeGetTerminalDetails()
        observeDownloadFirmware()
        observeUpdateFirmwareVersion()
        observeGetFirmwareUpdate()
        observeDownloadLanguage()
        observeLanguageUpdate()
        observeDownloadFirmwarePercentage()
        checkForUpdate()
        return binding.root
    }

    override fun getEventScreenName(): FirebaseScreenName = FirebaseScreenName.FIRMWARE

    override fun getEventJourneyName(): FirebaseJourneyName = FirebaseJourneyName.MATM

    /**
     * The checking screen hides every button while the request is pending.
     * observeGetFirmwareUpdate then picks the next screen from the response.
     */
    private fun checkForUpdate() {
        showCheckingScreen()
        mAtmUpdateFirmwareViewModel.getFirmwareUpdate()
    }

    /**
     * Handling all the IPOS Device Interaction
     */
    override fun deviceState(value: PosDeviceState) {
        // Every other device state is ignored here.
        if (value == PosDeviceState.DISCONNECTED) {
            deviceDisconnected()
        }
    }

    /**
     * In case the device is disconnected while downloading, the dialog is closed,
     * a message is shown and the user is sent to the home screen
     */
    private fun deviceDisconnected() {
        // The handler acts only while a download dialog is visible, so a disconnect on any idle
        // screen leaves the fragment as it is.
        downloadDialog?.let {
            if (it.isShowing) {
                it.cancel()
                showToastMessage(resources.getString(R.string.terminal_device_disconnected))
                // The view model's stream is stopped before navigating home, so no later download
                // result reaches this fragment's views.
                mAtmUpdateFirmwareViewModel.cancelStream()
                getFragmentNavigation().goToHomeFragment(requireActivity())
            }
        }
    }


    /**
     * onClickListener for CheckForUpdate Screen
     */
    override fun onClick(v: View?) {
        when (v) {
            // The user can re-run the check at any time from the up-to-date screen.
            binding.btnCheckUpdate -> {
                this@MAtmCheckUpdateFragment.eventClick(FirebaseEventType.BTN_CHECK_UPDATE.toString())
                checkForUpdate()
            }

            // Back is blocked before the download starts. A low battery reading in startDownload
            // or startLanguageDownload opens it again.
            binding.btnDownloadNInstall -> {
                canGoBack = false
                this@MAtmCheckUpdateFragment.eventClick(FirebaseEventType.BTN_DOWN_ND_INSTALL.toString())
                startCheckDownload()
            }

            binding.btnRetry -> {
                // showNewVersionAvailable rebuilds the update layout over the failure screen
                // before the download restarts; back is blocked only after it, as it allows back.
                isFailed = false
                this@MAtmCheckUpdateFragment.eventClick(FirebaseEventType.BTN_RETRY_UPDATE.toString())
                showNewVersionAvailable()
                canGoBack = false
                startCheckDownload()
            }
            // The home activity is opened with two-factor turned off, which is the only way to
            // leave the success screen because that screen blocks back.
            binding.btnDone -> {
                this@MAtmCheckUpdateFragment.eventClick(FirebaseEventType.BTN_UPDATE_DONE.toString())
                val intent = Intent(requireActivity(), MAtmHomeActivity::class.java)
                intent.putExtra(MAtmConstants.OPEN_TWO_FACTOR, false)
                ActivityUtils.startSecureActivity(requireActivity(), intent)
            }
        }
    }

    /**
     * Accepting Back Press
     */
    override fun canGoBack(): Boolean {
        return canGoBack
    }

    /**
     * Handle Check Update Screen Visibility
     */

    private fun showCheckingScreen() {
        canGoBack = true
        binding.microAtmImage.setImageResource(R.drawable.ic_micro_atm)
        binding.groupVersionUpToDate.visibility = View.GONE
        binding.groupCurrentVersion.visibility = View.GONE
        binding.groupVersionChecking.visibility = View.VISIBLE
        binding.btnCheckUpdate.visibility = View.GONE
        binding.btnDownloadNInstall.visibility = View.GONE
        binding.btnDone.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
    }

    /**
     * The current version is read live from the terminal. The "about" text comes from the last
     * saved response and falls back to "-".
     */
    private fun showCurrentVersion() {
        binding.tvCurrentVersionValue.text = iPos.getFirmWareVersion()
        binding.tvAboutUpdateValue.text = MAtmUtils.fromHtml(
            APBSharedPrefrenceUtil.getString(
                MAtmConstants.ABOUT_THIS_UPDATE,
                "-"
            )
        )
    }

    private fun showUpToDateView() {
        canGoBack = true
        binding.microAtmImage.setImageResource(R.drawable.ic_micro_atm)
        binding.groupVersionUpToDate.visibility = View.VISIBLE
        binding.tvVersionUpToDate.text = getString(R.string.matm_version_up_to_date)
        binding.groupCurrentVersion.visibility = View.VISIBLE
        binding.groupVersionChecking.visibility = View.GONE
        binding.btnCheckUpdate.visibility = View.VISIBLE
        binding.btnDownloadNInstall.visibility = View.GONE
        binding.btnDone.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        showCurrentVersion()
    }

    /**
     * Release notes are read from preferences with an empty default. Nothing shown here writes
     * that key, so the notes can be blank.
     */
    private fun showNewVersionAvailable() {
        showCurrentVersion()
        canGoBack = true
        binding.microAtmImage.setImageResource(R.drawable.ic_micro_atm)
        binding.groupVersionUpToDate.visibility = View.VISIBLE
        binding.tvVersionUpToDate.text = getString(R.string.matm_update_available)
        binding.groupCurrentVersion.visibility = View.VISIBLE
        binding.groupNewVersion.visibility = View.VISIBLE
        binding.groupVersionChecking.visibility = View.GONE
        binding.btnCheckUpdate.visibility = View.GONE
        binding.btnDone.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        binding.btnDownloadNInstall.visibility = View.VISIBLE
        binding.tvNoteValue.text =
            MAtmUtils.fromHtml(
                APBSharedPrefrenceUtil.getString(
                    MAtmConstants.UPDATE_FIRMWARE_NOTES,
                    ""
                )
            )
        binding.tvNewVersionValue.text =
            APBSharedPrefrenceUtil.getString(MAtmConstants.LATEST_FIRMWARE_VERSION, "-")

    }

    /**
     * Retry is the only button offered here. The message tells the user whether the download or
     * the install step failed.
     */
    private fun showUpdateFailureScreen(message: String) {
        canGoBack = true
        downloadDialog?.cancel()
        binding.microAtmImage.setImageResource(R.drawable.txn_failed_icon)
        binding.groupVersionUpToDate.visibility = View.GONE
        binding.groupCurrentVersion.visibility = View.GONE
        binding.groupNewVersion.visibility = View.GONE
        binding.groupVersionChecking.visibility = View.GONE
        binding.groupUpdateFailed.visibility = View.VISIBLE
        binding.btnCheckUpdate.visibility = View.GONE
        binding.btnDownloadNInstall.visibility = View.GONE
        binding.btnDone.visibility = View.GONE
        binding.btnRetry.visibility = View.VISIBLE
        binding.tvFailedUpdateDescription.text = message
    }

    /**
     * The latest version saved by handleUpdateData is shown as the current version before the
     * device reports it. The progress dialog stays open until observeUpdateFirmwareVersion
     * receives the reply to updateFirmwareVersion.
     */
    private fun showUpdateSuccessScreen() {
        canGoBack = false
        downloadDialog?.cancel()
        binding.microAtmImage.setImageResource(R.drawable.device_activate_complete_icon)
        binding.groupVersionUpToDate.visibility = View.VISIBLE
        binding.groupCurrentVersion.visibility = View.VISIBLE
        binding.tvVersionUpToDate.text = getString(R.string.matm_version_up_to_date)
        binding.groupNewVersion.visibility = View.GONE
        binding.groupVersionChecking.visibility = View.GONE
        binding.groupUpdateFailed.visibility = View.GONE
        binding.btnCheckUpdate.visibility = View.GONE
        binding.btnDownloadNInstall.visibility = View.GONE
        binding.btnDone.visibility = View.VISIBLE
        binding.btnRetry.visibility = View.GONE
        binding.tvCurrentVersionValue.text =
            APBSharedPrefrenceUtil.getString(MAtmConstants.LATEST_FIRMWARE_VERSION, "-")
        showProgressDialog()
        // This needs updateData to be initialised with a non-null updateVersion, otherwise it
        // throws.
        mAtmUpdateFirmwareViewModel.updateFirmwareVersion(updateData.updateVersion!!)
    }

    /**
     * Observers under here
     */

    /**
     * Observing get firmware update response
     */
    private fun observeGetFirmwareUpdate() {
        // On success, a null response or null data keeps any earlier updateData. If updateData has
        // never been set, handleUpdateData does nothing and the checking screen remains.
        mAtmUpdateFirmwareViewModel.getUpdateResponse.observe(viewLifecycleOwner) { result: MAtmResult<GetUpdateResponse?> ->
            if (result is MAtmResult.Success) {
                val response: GetUpdateResponse? = result.data
                val data: UpdateData? = response?.data
                data?.run {
                    updateData = this
                }
                handleUpdateData()
            } else if (result is MAtmResult.Error) {
                // The two session-expiry codes lead to different re-authentication paths. Any
                // other error leaves the screen through a back press.
                if (result.code == MAtmConstants.CODE_MITRA_SESSION_EXPIRED) {
                    navigateToMitraLogin()
                } else if (result.code == MAtmConstants.CODE_MATM_SESSION_EXPIRED) {
                    openTwoFactor()
                }else{
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    /**
     * Saving the update details and calling the UI method
     */
    private fun handleUpdateData() {
        if (::updateData.isInitialized) {
            // The version and "about" text are saved only when present, so a response missing
            // either keeps the value already in preferences.
            updateData.firmwareVersion?.let {
                APBSharedPrefrenceUtil.putString(MAtmConstants.LATEST_FIRMWARE_VERSION, it)
            }
            updateData.aboutThisUpdate?.let {
                APBSharedPrefrenceUtil.putString(MAtmConstants.ABOUT_THIS_UPDATE, it)
            }
            // isFirmwareUpToDate is given false. When it is false, the update-available screen
            // offers the download.
            if (isFirmwareUpToDate(false)) {
                showUpToDateView()
            } else {
                showNewVersionAvailable()
            }
        }
    }

    /**
     * Observing get terminal detail response
     */
    private fun observeGetTerminalDetails() {
        // Every emission of terminal details restarts the update check, whatever the payload.
        mAtmHomeViewModel.getTerminalDetails.observe(viewLifecycleOwner) {
            checkForUpdate()
        }
    }

    /**
     * Observing download language file
     * And checking if it is failed or success
     */
    private fun observeDownloadLanguage() {
        mAtmUpdateFirmwareViewModel.downloadLanguageUpdateResponse.observe(viewLifecycleOwner) { filePath: String ->
            if (filePath.isNotEmpty()) {
                // A non-empty path means the download succeeded. The dialog switches to an
                // indeterminate "installing" state, because the install reports no percentage.
                percentageTextView.visibility = View.GONE
                statusTextView.text = getString(R.string.matm_installing_language)
                progressBarView.enableIndeterminateMode(true)
                // Installing needs Bluetooth on and the terminal paired. If either is missing, the
                // step is reported as a download failure rather than an install failure.
                if (mAtmViewModel.isBlueToothOn()) {
                    if (iPos.isDevicePaired()) {
                        mAtmUpdateFirmwareViewModel.updateLanguage(filePath)
                    } else {
                        downloadDialog?.cancel()
                        showUpdateFailureScreen(getString(R.string.matm_download_failed))
                    }
                } else {
                    downloadDialog?.cancel()
                    showUpdateFailureScreen(getString(R.string.matm_download_failed))
                }
            } else {
                downloadDialog?.cancel()
                showUpdateFailureScreen(getString(R.string.matm_download_failed))
            }
        }
    }

    /**
     * Observing language update response
     * And starting the firmware download if needed
     */
    private fun observeLanguageUpdate() {
        // A response code of 0 means the language file installed. Any other code, including null,
        // is shown as an installation failure.
        mAtmUpdateFirmwareViewModel.languageUpdateResponse.observe(viewLifecycleOwner) { responseCode: Int? ->
            downloadDialog?.cancel()
            if (responseCode != null && responseCode == 0) {
                // When the update carries both parts, the language file installs first and then
                // this branch chains into the firmware download. The success screen appears only
                // after the last part.
                if (updateData.isFirmwareUpdate) {
                    startDownload()
                } else {
                    showUpdateSuccessScreen()
                }
            } else {
                showUpdateFailureScreen(getString(R.string.matm_installation_failed))
            }
        }
    }

    /**
     * Showing low battery dialog
     */
    @SuppressLint("InflateParams")
    private fun showBatteryLowDialog() {
        // The dialog cannot be dismissed by tapping outside or pressing back. Only its two buttons
        // close it, and both also report user interaction to callUserInteraction.
        val dialog = Dialog(requireActivity())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_low_battery, null)
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
        if (dialog.window != null)
            dialog.window!!.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        dialogView.findViewById<TondoCorpButton>(R.id.okButton).setOnClickListener {
            callUserInteraction()
            dialog.cancel()
        }
        dialogView.findViewById<ImageButton>(R.id.ivCross).setOnClickListener {
            callUserInteraction()
            dialog.cancel()
        }
    }

    /**
     * Start download firmware or language
     */
    private fun startCheckDownload() {
        // The language update is checked first. The firmware branch runs directly only when there
        // is no language update; otherwise observeLanguageUpdate starts it later.
        if (::updateData.isInitialized) {
            updateData.also {
                if (it.isLanguageUpdate)
                    startLanguageDownload() else
                    if (it.isFirmwareUpdate)
                        startDownload()
            }
        }
    }

    /**
     * Start firmware download
     */
    private fun startDownload() {
        // The threshold is strict. A battery reading of 31 starts the download, while 30
        // re-enables back and shows the low battery dialog instead.
        if (iPos.getTerminalBattery() > 30) {
            downloadDialog = DownloadDialog.showFullDownloadDialog(
                requireActivity(), object : GetDownloadTextAndProgressBar {
                    override fun getTextAndProgressBar(
                        progressBar: CircularProgressBar,
                        percentageText: TextView,
                        statusText: TextView
                    ) {
                        activity?.onUserInteraction()
                        // The dialog's views are kept in fields so the percentage and result
                        // observers can update the same dialog.
                        progressBarView = progressBar
                        percentageTextView = percentageText
                        statusTextView = statusText
                        percentageText.visibility = View.VISIBLE
                        statusText.text = getString(R.string.matm_downloading)
                        percentageText.text = "0%"
                        progressBar.progress = 0f
                        // The firmware download starts only after the dialog has handed over its
                        // views. It needs a non-null firmwareVersion.
                        if (this@MAtmCheckUpdateFragment::updateData.isInitialized) {
                            mAtmUpdateFirmwareViewModel.downloadFirmware(
                                requireContext(),
                                updateData.firmwareVersion!!
                            )
                        }
                    }
                }
            )
        } else {
            canGoBack = true
            showBatteryLowDialog()
        }
    }

    /**
     * Start language file download
     */
    private fun startLanguageDownload() {
        // This uses the same 30 threshold and dialog setup as startDownload, but downloads the
        // file for languageVersion.
        if (iPos.getTerminalBattery() > 30) {
            downloadDialog = DownloadDialog.showFullDownloadDialog(
                requireActivity(), object : GetDownloadTextAndProgressBar {
                    override fun getTextAndProgressBar(
                        progressBar: CircularProgressBar,
                        percentageText: TextView,
                        statusText: TextView
                    ) {
                        activity?.onUserInteraction()
                        progressBarView = progressBar
                        percentageTextView = percentageText
                        statusTextView = statusText
                        percentageText.visibility = View.VISIBLE
                        statusText.text = getString(R.string.matm_downloading)
                        percentageText.text = "0%"
                        progressBar.progress = 0f
                        // No isInitialized check appears here. The method is reached only through
                        // startCheckDownload, which makes that check.
                        mAtmUpdateFirmwareViewModel.downloadLanguageFile(
                            requireContext(),
                            updateData.languageVersion!!
                        )
                    }
                }
            )
        } else {
            canGoBack = true
            showBatteryLowDialog()
        }
    }

    /**
     * Observing download firmware
     * And checking if it is failed or success
     */
    private fun observeDownloadFirmware() {
        // An empty path means the firmware download failed. A non-empty path is handed to
        // updateFirmware once Bluetooth and pairing are confirmed, as for the language file.
        mAtmUpdateFirmwareViewModel.downloadFirmwareUpdateResponse.observe(viewLifecycleOwner) { filePath: String ->
            if (filePath.isNotEmpty()) {
                percentageTextView.visibility = View.GONE
                statusTextView.text = getString(R.string.matm_installing_firmware)
                progressBarView.enableIndeterminateMode(true)
                if (mAtmViewModel.isBlueToothOn()) {
                    if (iPos.isDevicePaired()) {
                        mAtmUpdateFirmwareViewModel.updateFirmware(filePath)
                    } else {
                        downloadDialog?.cancel()
                        showUpdateFailureScreen(getString(R.string.matm_download_failed))
                    }
                } else {
                    downloadDialog?.cancel()
                    showUpdateFailureScreen(getString(R.string.matm_download_failed))
                }
            } else {
                downloadDialog?.cancel()
                showUpdateFailureScreen(getString(R.string.matm_download_failed))
            }
        }
    }

    /**
     * Observing download percentage
     * And updating the progress views
     */
    private fun observeDownloadFirmwarePercentage() {
        // Both downloads write into the same progress fields. A value of 42 shows "42%" and sets
        // the circular progress to 42f.
        mAtmUpdateFirmwareViewModel.downloadFirmwarePercentage.observe(viewLifecycleOwner) { percentage: Int ->
            percentageTextView.text = "$percentage%"
            progressBarView.progress = percentage.toFloat()
        }
    }

    /**
     * Observing actual call of update
     * And checking if it is failed or success
     */
    private fun observeFirmwareUpdate() {
        // On code 0 the device is closed before the success screen calls updateFirmwareVersion.
        // Any other code, including null, shows the installation failure screen with Retry.
        mAtmUpdateFirmwareViewModel.firmwareUpdateResponse.observe(viewLifecycleOwner) { responseCode: Int? ->
            if (responseCode != null && responseCode == 0) {
                iPos.closeDevice()
                showUpdateSuccessScreen()
            } else {
                showUpdateFailureScreen(getString(R.string.matm_installation_failed))
            }
        }
    }

    /**
     * Observing update firmware version
     */
    private fun observeUpdateFirmwareVersion() {
        // The reply content is not used. Any reply closes the progress dialog opened by
        // showUpdateSuccessScreen.
        mAtmUpdateFirmwareViewModel.updateFirmwareVersionResponse.observe(viewLifecycleOwner) {
            cancelProgressDialog()
        }
    }
}
