/*
 * Hosts the choice between eKYC and DKYC verification and opens a biometric bottom sheet once a
 * 12- or 16-character number is entered and consent is ticked. The layout is inflated in init, and
 * its views are bound in onFinishInflate, which also reads app flags to show or hide the help and
 * proceed controls. A host then calls either setupSelection, which wires a
 * KYCSelectionViewCommunicator and may also show the DKYC option, or setupEkyc, which wires an
 * EKYCViewCommunicator and shows only the eKYC section. Clicks flow through onClick to selection,
 * validation and the bottom sheet, whose result locks the inputs and is forwarded to one of the
 * two communicators.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.ekyc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.RetailerLoanUtils
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView
import com.zalmevex.reverification.KycReverificationSDK
import com.google.android.material.textfield.TextInputEditText

/**
 * Acts as its own click listener for every bound control. The host context must be an
 * AppCompatActivity, since onFinishInflate casts it to AppCompatActivity and showBioMetricDialog
 * casts it to FragmentActivity.
 */
class KYCSelectionView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    /**
     * Callback set used by setupSelection; unlike EKYCViewCommunicator, it also hears
     * setEkycSelected, which selectEkyc calls with true and selectDkyc with false.
     */
    interface KYCSelectionViewCommunicator {
        fun onResult(ekycResponseData: EkycResponseData)
        fun inputData(): EKycInputData
        fun setInProgress(inProgress: Boolean)
        fun setEkycSelected(selected: Boolean)
        fun onNumberSubmitted(number: String?)
    }

    /**
     * Callback set used by setupEkyc, which also clears communicator, so only this one receives
     * callbacks in that mode.
     */
    interface EKYCViewCommunicator {
        fun onResult(ekycResponseData: EkycResponseData)
        fun inputData(): EKycInputData
        fun setInProgress(inProgress: Boolean)
        fun onNumberSubmitted(number: String?)
    }

    /**
     * Mirrors the consent check box and is updated on each click of it; startVerification will not
     * open the bottom sheet while it is false.
     */
    private var isConsentChecked = false
    // never set to true in this view, so verification is never skipped here
    private var isBlocked = false
    private var isEKycVisible = false
    private var mAadhaarNumber: String? = null
    /**
     * Flags from the verification response; besides the HTML texts applied in the setup methods,
     * showBlockedDialog reads its blockDkycPopupMessage.
     */
    private var ekycFlags: VerificationResponseVO.EkycFlags? = null
    private var communicator: KYCSelectionViewCommunicator? = null
    private var ekycCommunicator: EKYCViewCommunicator? = null
    /**
     * Assigned in onFinishInflate, so showBlockedDialog must not run before the view has been
     * inflated from XML.
     */
    private lateinit var dialogUtils: BMDDialogUtils
    private var etAadhaarNumber: TextInputEditText? = null
    private var layoutEKYC: RelativeLayout? = null
    private var rb_ekyc: AppCompatRadioButton? = null
    private var rb_dkyc: AppCompatRadioButton? = null
    private var layoutDKYC: RelativeLayout? = null
    private var cb_kyc_consent: AppCompatCheckBox? = null
    private var iv_help_icon: RetailerTypefaceView? = null
    private var iv_proceed_ekyc: ImageView? = null
    private var fl_proceed_ekyc_info_container: FrameLayout? = null
    private var iv_proceed_dkyc: ImageView? = null
    private var iv_success_icon: ImageView? = null
    private var constEKYC: ConstraintLayout? = null
    private var constDKYC: ConstraintLayout? = null
    private var dividerEKyc: View? = null
    private var tv_sub_desc_ekyc: RetailerTypefaceView? = null
    private var tv_sub_desc_dkyc: RetailerTypefaceView? = null
    private var tv_kyc_consent_desc: RetailerTypefaceView? = null

    /**
     * Read afresh on every access, so a change to the app flag takes effect at the next click
     * without recreating the view.
     */
    private val eKycOldFlowEnabled: Boolean
        get() = BaseApp.getInstance().isEkycSubmitV1Enabled()


    init {
        inflate(context)
    }

    private fun inflate(context: Context?) {
        // Passing this as the root attaches the inflated layout as a child of this LinearLayout.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.retailer_kyc_view_selection, this)
    }

    /**
     * Called only when this view is itself inflated from XML; if the view were built in code,
     * every view reference would stay null and dialogUtils would stay unset.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        dialogUtils = BMDDialogUtils((context as AppCompatActivity))
        bindViews()
    }

    private fun bindViews() {
        etAadhaarNumber = findViewById(R.id.et_aadhaar_number)
        layoutEKYC = findViewById(R.id.layout_ekyc)
        layoutDKYC = findViewById(R.id.layout_dkyc)
        rb_ekyc = findViewById(R.id.rb_ekyc)
        rb_dkyc = findViewById(R.id.rb_dkyc)
        cb_kyc_consent = findViewById(R.id.cb_kyc_consent)
        iv_proceed_ekyc = findViewById(R.id.iv_proceed_ekyc)
        iv_help_icon = findViewById(R.id.iv_help_icon)
        fl_proceed_ekyc_info_container = findViewById(R.id.fl_proceed_ekyc_info_container)
        iv_proceed_dkyc = findViewById(R.id.iv_proceed_dkyc)
        iv_success_icon = findViewById(R.id.iv_success_icon)
        constEKYC = findViewById(R.id.const_ekyc)
        constDKYC = findViewById(R.id.const_dkyc)
        dividerEKyc = findViewById(R.id.divider_line)
        tv_sub_desc_ekyc = findViewById(R.id.tv_sub_desc_ekyc)
        tv_sub_desc_dkyc = findViewById(R.id.tv_sub_desc_dkyc)
        tv_kyc_consent_desc = findViewById(R.id.tv_kyc_consent_desc)

        layoutEKYC?.setOnClickListener(this)
        layoutDKYC?.setOnClickListener(this)
        rb_ekyc?.setOnClickListener(this)
        rb_dkyc?.setOnClickListener(this)
        cb_kyc_consent?.setOnClickListener(this)
        iv_proceed_ekyc?.setOnClickListener(this)
        iv_proceed_dkyc?.setOnClickListener(this)
        // Flags are read once here, so later changes to them do not alter visibility until the
        // view is rebuilt.
        checkFLags()
    }

    private fun checkFLags() {
        if (BaseApp.getInstance().isConsentRequired()) {
            iv_help_icon?.visibility = View.VISIBLE
            fl_proceed_ekyc_info_container?.visibility = View.VISIBLE
        } else {
            iv_help_icon?.visibility = View.GONE
            fl_proceed_ekyc_info_container?.visibility = View.GONE
        }
        // This check runs after the consent check and overrides iv_help_icon's visibility, so the thumb-capture flag
        // decides the help icon. The consent flag only decides the info container.
        if (BaseApp.getInstance().isThumbCaptureDisabledOnboarding()) {
            iv_help_icon?.visibility = View.GONE
            iv_proceed_ekyc?.visibility = View.GONE
        } else {
            iv_help_icon?.visibility = View.VISIBLE
            iv_proceed_ekyc?.visibility = View.VISIBLE
        }
    }

    /**
     * The dkyc argument decides which communicator supplies the input and receives the result:
     * true uses communicator, false uses ekycCommunicator. The inputData result is forced
     * non-null, so the chosen communicator must be set, or a NullPointerException is thrown.
     */
    private fun showBioMetricDialog(dkyc: Boolean, isFrontCameraImage: Boolean) {

        val bmd = BioMetricDeviceInteractionBottomSheet()
        val bmdListener: BioMetricDeviceInteractionBottomSheet.BioMetricDeviceInteractionListener =
                object : BioMetricDeviceInteractionBottomSheet.BioMetricDeviceInteractionListener {
                    override fun onResult(ekycResponseData: EkycResponseData, success: Boolean) {
                        // Locking runs before the result is forwarded, so the inputs are already
                        // disabled when the host reacts.
                        lockAfterVerification(dkyc, success)
                        if (dkyc) {
                            communicator?.onResult(ekycResponseData)
                        } else
                            ekycCommunicator?.onResult(ekycResponseData)
                    }
                }

        val data: EKycInputData
        if (dkyc)
            data = communicator?.inputData()!!
        else
            data = ekycCommunicator?.inputData()!!
        bmd.setupInput(bmdListener, data, isFrontCameraImage)
        // The cast requires the host context to be a FragmentActivity so its fragment manager can
        // show the sheet.
        bmd.show((context as FragmentActivity).supportFragmentManager, "BioMetricDeviceInteractionBottomSheet")
    }

    fun setupEkyc(
            c: EKYCViewCommunicator?,
            f: VerificationResponseVO.EkycFlags?) {
        ekycCommunicator = c
        // With communicator cleared, its calls in selectEkyc, selectDkyc and lockAfterVerification
        // do nothing in this mode.
        communicator = null
        this.ekycFlags = f
        // The text is applied only when it is non-null; a null consent text leaves the layout's
        // default.
        f?.consentText?.let { tv_kyc_consent_desc?.text = RetailerLoanUtils.fromHtml(it) }
        constDKYC?.visibility = View.GONE
        dividerEKyc?.visibility = View.GONE
        constEKYC?.visibility = View.VISIBLE

    }

    fun setupSelection(
            c: KYCSelectionViewCommunicator?,
            f: VerificationResponseVO.EkycFlags?,
            isForcedEkyc: Boolean) {
        communicator = c
        isEKycVisible = isForcedEkyc
        this.ekycFlags = f

        // The DKYC option is hidden when ekyc is forced or when the DKYC flow is disabled; otherwise it
        // is shown.
        if (isForcedEkyc) {
            layoutDKYC?.visibility = View.GONE
        } else if (BaseApp.getInstance().isDkycFlowDisabled()) {
            layoutDKYC?.visibility = View.GONE
        } else {
            layoutDKYC?.visibility = View.VISIBLE
        }
        // Each text is replaced only when present, so missing sub-texts keep whatever the layout
        // defines.
        if (f != null) {
            f.ekycSubText?.let { tv_sub_desc_ekyc?.text = RetailerLoanUtils.fromHtml(it) }
            f.dkycSubText?.let { tv_sub_desc_dkyc?.text = RetailerLoanUtils.fromHtml(it) }
            f.consentText?.let { tv_kyc_consent_desc?.text = RetailerLoanUtils.fromHtml(it) }
        }


    }

    fun setNumber(number: String?) {
        etAadhaarNumber?.setText(number)
    }

    /**
     * Disables every input whatever the outcome, and nothing in this class enables them again. On
     * failure, the eKYC proceed icon is swapped for the fail drawable instead of the success icon
     * being shown; either way, the matching communicator is told setInProgress(true).
     */
    fun lockAfterVerification(dkyc: Boolean, success: Boolean) {
        etAadhaarNumber?.isEnabled = false
        cb_kyc_consent?.isEnabled = false
        iv_proceed_ekyc?.isEnabled = false
        iv_proceed_dkyc?.isEnabled = false

        if (success)
            iv_success_icon?.visibility = View.VISIBLE
        else
            iv_proceed_ekyc?.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.bmd_ekyc_fail, null))

        if (dkyc)
            communicator?.setInProgress(true)
        else
            ekycCommunicator?.setInProgress(true)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The first argument is the old-flow flag, not the tapped button, while the button
            // decides the camera flag: eKYC proceed passes false and DKYC proceed passes true. For
            // example, with the flag on and eKYC proceed tapped, startVerification(true, view,
            // false) runs.
            R.id.iv_proceed_ekyc -> startVerification(eKycOldFlowEnabled, view, false)
            R.id.iv_proceed_dkyc -> startVerification(eKycOldFlowEnabled, view, true)
            R.id.rb_ekyc, R.id.layout_ekyc -> selectEkyc()
            R.id.rb_dkyc, R.id.layout_dkyc -> {
                // When DKYC is blocked, the radio is unchecked to undo any check the click
                // applied, and a dialog explains why.
                if (BaseApp.getInstance().isBlockDkyc()) {
                    rb_dkyc?.isChecked = false
                    showBlockedDialog()
                } else
                    selectDkyc()
            }
            R.id.cb_kyc_consent -> isConsentChecked = cb_kyc_consent?.isChecked!!
        }
    }

    private fun selectEkyc() {
        // The journey type is set on the SDK before any UI change; selectDkyc sets "DKYC" the same
        // way.
        KycReverificationSDK.setJourneyType("EKYC")
        rb_dkyc?.isChecked = false
        // Clears the in-progress state that selectDkyc sets, so switching back from DKYC resets
        // it.
        communicator?.setInProgress(false)
        rb_ekyc?.isChecked = true
        communicator?.setEkycSelected(true)
        hideOptionViews()
        // The eKYC section is shown again only under the old flow; otherwise it keeps its current
        // visibility, which stays hidden after selectDkyc.
        if (eKycOldFlowEnabled)
            constEKYC?.visibility = View.VISIBLE
    }

    private fun selectDkyc() {
        KycReverificationSDK.setJourneyType("DKYC")
        rb_dkyc?.isChecked = true
        communicator?.setEkycSelected(false)
        hideOptionViews()
        communicator?.setInProgress(true)
        rb_ekyc?.isChecked = false
        // Hides the eKYC section outright; only selectEkyc under the old flow shows it again.
        constEKYC?.visibility = View.GONE
    }

    /**
     * Shared by both selections; constEKYC is handled separately by each caller.
     */
    private fun hideOptionViews() {
        constDKYC?.visibility = View.GONE
        dividerEKyc?.visibility = View.GONE
    }

    private fun startVerification(Ekyc: Boolean, view: View, isFrontCameraImage: Boolean) {
        RetailerUtils.getInstance().hideKeyboardFromView(context, view)
        // The keyboard is hidden first, so it closes even when a check below stops the flow.
        if (isBlocked) return
        // Validation runs before the consent check, so a valid number is reported to a
        // communicator even when missing consent then stops the flow.
        if (!validateNumber(Ekyc, etAadhaarNumber?.text.toString())) return
        if (isConsentChecked) {
            showBioMetricDialog(Ekyc, isFrontCameraImage)
        } else {
            Toast.makeText(context, "Please provide consent first.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun validateNumber(Ekyc: Boolean, number: String): Boolean {
        // Accepts only lengths 12 or 16, with no check on the characters: "123456789012" passes,
        // while "12345" shows the invalid toast and returns false.
        if (number.isNotEmpty() && (number.length == 12 || number.length == 16)) {
            mAadhaarNumber = number
            // The Ekyc flag picks the receiver: true notifies communicator and false notifies
            // ekycCommunicator, matching showBioMetricDialog's choice for the same value.
            if (Ekyc) {
                communicator?.onNumberSubmitted(number)
            } else
                ekycCommunicator?.onNumberSubmitted(number)
        } else {
            Toast.makeText(context, context.getString(R.string.invalid_aadhaar_number), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun showBlockedDialog() {
        val s = context?.resources?.getString(R.string.dkyc_blocked_err_msg)
        // The flags' popup message is used when non-null; otherwise the default blocked-DKYC
        // string is shown under the sorry title.
        dialogUtils.showMessage(context?.resources?.getString(
                R.string.sorry), if (ekycFlags?.blockDkycPopupMessage != null) ekycFlags?.blockDkycPopupMessage else s)
    }
}
