/*
 * Runs the debit card issuance screen in two validation steps. First, a 10-digit customer mobile
 * number is checked to learn a balance. Then a 16-digit card proxy number, typed or read by the
 * camera scanner, is checked to fetch the issuance and cardAmcCost charges. Each step submits a
 * task to a single-threaded executor and returns at once; the screen moves on only when a
 * @Subscribe handler on the Otto bus receives a response of the matching type, and the fields
 * those handlers fill are later read by proceedWithAllDetails. That method replaces this fragment
 * with SurakshaIssuance or DebitCardOtpFragment, optionally after an eligibility and plans check.
 */
package com.zalmevex.apblib.debitcard.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragmentIssuenceDebitCardBinding
import com.zalmevex.apblib.debitcard.dto.CardProxyRequest
import com.zalmevex.apblib.debitcard.dto.CostomerMobileRequest
import com.zalmevex.apblib.debitcard.dto.DebitChargesResponse
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.CheckSurakshaEligibilityDetails
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.CheckSurakshaEligibilityRequest
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.SurakshaPlansDTO
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.SurakshaPlansRequest
import com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse.SurakshaPlansResponse
import com.zalmevex.apblib.debitcard.event.MobileEventResponse
import com.zalmevex.apblib.debitcard.task.CardMobileValidateTask
import com.zalmevex.apblib.debitcard.task.CardProxyValidateTask
import com.zalmevex.apblib.debitcard.task.CheckSurakshaEligibilityTask
import com.zalmevex.apblib.debitcard.task.SurakshaPlansTask
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.NetworkUtils
import com.zalmevex.apblib.util.ThreadUtils
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.squareup.otto.Subscribe

import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Serves as the scanner's result handler and as the click listener for the four buttons wired in
 * init.
 */
class IssuenceDebitcard : FragmentAPBBase(), ZXingScannerView.ResultHandler, View.OnClickListener {
    private var mScannerView: ZXingScannerView? = null
    /**
     * Read from the feSessionId argument in onCreateView and sent with every request; when the
     * argument is absent, toString on the null value leaves the text null here.
     */
    private lateinit var fesessionid: String
    /**
     * Loaded in init; together with showIssueCardsLien it decides in onClick whether the Suraksha
     * eligibility check runs before issuance.
     */
    private var showSurakshaScreen = false
    /**
     * When true, the eligibility check is skipped, the lien view may be shown on low balance, and
     * the low-balance block in proceedWithAllDetails does not apply.
     */
    private var showIssueCardsLien = false
    private val REQUEST_CAMERA = 1118
    private var mView: View? = null
    lateinit var sharedPreference: SharedPreferences
    private var ll_qrcamera: LinearLayout? = null
    private var rlCamera: RelativeLayout? = null
    private var llParent: ConstraintLayout? = null
    private var _binding: FragmentIssuenceDebitCardBinding? = null
    private var cardCost: String = ""
    /**
     * Kept as received so it can be passed to SurakshaIssuance under the cardCost key.
     */
    private var issueCardCost: String = ""
    /**
     * Assigned in mChargesData, the same step that shows btnProceess; proceedWithAllDetails reads
     * it, so that method must run only after a successful charges response.
     */
    private lateinit var checkBoxTandC: String
    private var nullBalance: Boolean = false
    /**
     * Filled from curBalance in mMobileData and compared with totalCardCost once the charges
     * arrive.
     */
    private var balance: Float = 0f
    /**
     * True when balance is below totalCardCost, e.g. balance 150 and cost 200; computed in
     * mChargesData and saved to shared preferences when the screen is replaced.
     */
    private var lowRetailerBalance: Boolean = false
    private var totalCardCost: Float = 0f
    private var lowBalanceErrorMessage: String = ""
    /**
     * Assigned only in surkshaPlansResponse, right before the one proceedWithAllDetails call that
     * bundles it.
     */
    private lateinit var surakshaPlansDTO: SurakshaPlansDTO

    /**
     * Asks for the camera permission only when it is not yet granted; the answer is delivered to
     * onRequestPermissionsResult.
     */
    private fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                Manifest.permission.CAMERA), 50)
        }
    }

    /**
     * The loading dialog shown here stays up until surkshaEligibityResponse dismisses it.
     */
    private fun checkSurkshaEligibity() {
        DialogUtil.showLoadingDialog(context)
        val request = CheckSurakshaEligibilityRequest(
            binding.etNum.text.toString(),
            fesessionid,
            "RAPP",
            "25.10.6"
        )
        ThreadUtils.getSingleThreadedExecutor()
            .submit(CheckSurakshaEligibilityTask(request))
    }

    private fun checkSurkshaPlans(requestid: String) {

        DialogUtil.showLoadingDialog(context)
        // Stored in shared preferences, which outlive this fragment once it is replaced.
        APBSharedPrefrenceUtil.putString("suraksharequestid", requestid)
        val request = SurakshaPlansRequest(
            requestid,
            binding.etNum.text.toString(),
            fesessionid,
            "RAPP",
            "25.10.6"
        )
        ThreadUtils.getSingleThreadedExecutor()
            .submit(SurakshaPlansTask(request))

    }

    /**
     * Closes the host activity when the low-balance error dialog is acknowledged, unless the
     * fragment is detached or the activity is already finishing.
     */
    internal var okButtonClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            if (activity != null && !requireActivity().isFinishing) requireActivity().finish()
        }

    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws NullPointerException.
     */
    private val binding: FragmentIssuenceDebitCardBinding
        get() = _binding!!

    /**
     * Validates the proxy number together with the already locked mobile number; the result is
     * handled by mChargesData.
     */
    private fun fetchAvailableLimit() {
        DialogUtil.showLoadingDialog(context)
        val request = CardProxyRequest()
        request.feSessionId = fesessionid
        request.customerNumber = binding.etNum.text.toString()
        request.cardProxyNumber = binding.etCardproxyNo.text.toString()
        ThreadUtils.getSingleThreadedExecutor().submit(CardProxyValidateTask(request))
    }

    /**
     * Validates the mobile number alone; the result is handled by mMobileData.
     */
    private fun fetchAvailableMobile() {
        DialogUtil.showLoadingDialog(context)
        val request = CostomerMobileRequest()
        request.feSessionId = fesessionid
        request.customerNumber = binding.etNum.text.toString()
        ThreadUtils.getSingleThreadedExecutor().submit(CardMobileValidateTask(request))
    }

    /**
     * Runs from onCreateView for each new view. It loads the flags, wires listeners and adds a
     * scanner view to the camera container; the camera itself starts only in startQrScanCode.
     */
    private fun init() {
        showSurakshaScreen = APBSharedPrefrenceUtil.getBoolean("SHOWSURAKSHASCREEN", Constants.DebitCard.FALSE_VALUE)
        showIssueCardsLien = APBSharedPrefrenceUtil.getBoolean("SHOWISSUECARDLIEN", Constants.DebitCard.FALSE_VALUE)
        binding.btnProceess.setOnClickListener(this)
        binding.btnStopScan.setOnClickListener(this)
        binding.btnProceessMobile.setOnClickListener(this)
        binding.btnProceessProxy.setOnClickListener(this)
        binding.etCardproxyNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The proxy proceed button shows only at exactly 16 characters, e.g. 15 or 17
                // characters hide it, and onClick checks the same length again.
                if (s.length == 16) binding.btnProceessProxy.visibility = View.VISIBLE else binding.btnProceessProxy.visibility =
                    View.GONE
            }
        })
        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Same rule for the mobile number at exactly 10 characters.
                if (s.length == 10) binding.btnProceessMobile.visibility = View.VISIBLE else binding.btnProceessMobile.visibility =
                    View.GONE
            }
        })
        // Taps on the field's right-hand icon open the scanner instead of placing the cursor.
        binding.etCardproxyNo.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_UP) {
                val editText = v as EditText
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the
                // right-hand icon.
                val drawableRight = 2
                val drawable = editText.compoundDrawables[drawableRight]
                // Example: with right at 1000 and a 60-pixel-wide icon, a release at rawX 940 or
                // more starts the scanner.
                if (drawable != null && event.rawX >= editText.right - drawable.bounds.width()
                ) {
                    startQrScanCode()
                    // handle the compound drawable click here
                    return@setOnTouchListener true
                }
            }

            // Returning false lets the EditText handle the touch normally, so focus and typing
            // still work.
            return@setOnTouchListener false
        }
        ll_qrcamera = binding.llQrcamera
        rlCamera = binding.rlCamera
        llParent = binding.clMain
        mScannerView = ZXingScannerView(activity)
        // Both QR codes and several linear and 2D barcode formats are accepted, so any of them can
        // fill the proxy field.
        val formats = listOf(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128,
            BarcodeFormat.RSS_14,
            BarcodeFormat.PDF_417,
            BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.AZTEC
        )
        mScannerView?.setFormats(formats)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        mScannerView?.layoutParams = params
        ll_qrcamera?.addView(mScannerView)
    }

    /**
     * Leads to one of two next screens, or stops with an error dialog. withSuraksha true requires
     * surakshaPlansDTO to be set, which only surkshaPlansResponse does.
     */
    fun proceedWithAllDetails(withSuraksha: Boolean) {
        DialogUtil.showLoadingDialog(context)
        val fragment: Fragment
        val bundle = Bundle()
        // Blocks issuance only when nullBalance is false, the lien flag is off and the balance is
        // below the cost, e.g. balance 150 against cost 200.
        if (!nullBalance && !showIssueCardsLien && lowRetailerBalance) {
            DialogUtil.showErrorDialogWithErrorIcon(
                activity,
                false,
                lowBalanceErrorMessage,
                okButtonClickListener
            )
            DialogUtil.dismissLoadingDialog()
            return
        }
        if (withSuraksha) {
            // The Suraksha screen gets the issuance cost, a frag marker and the plans on top of
            // the common arguments added below.
            fragment = SurakshaIssuance()
            bundle.putString("cardCost", issueCardCost)
            bundle.putString("frag", "issuefrag")
            bundle.putParcelable("surakshaplansDto", surakshaPlansDTO)
        } else fragment = DebitCardOtpFragment()
        // The transaction is skipped if the fragment is detached, and in that case the
        // lowRetailerBalance preference is not written either.
        if (activity != null && isAdded) {
            val mFragmentManager = activity?.supportFragmentManager
            val fragmentTransaction = mFragmentManager?.beginTransaction()
            bundle.putString("feSessionId", fesessionid)
            bundle.putString("Mobile_No", binding.etNum.text.toString())
            bundle.putString("checkBoxTandC", checkBoxTandC)
            APBSharedPrefrenceUtil.putBoolean("lowRetailerBalance", lowRetailerBalance)
            fragment.arguments = bundle
            // replace removes this fragment from the container, which triggers onDestroyView and
            // the bus unregistration there.
            fragmentTransaction?.replace(R.id.frag_container, fragment, "BC Agent Visit Register")
            fragmentTransaction?.commit()
        }
        DialogUtil.dismissLoadingDialog()
    }

    /**
     * Starts the camera, attaches this handler and swaps the form out for the camera container and
     * stop button.
     */
    private fun startQrScanCode() {
        mScannerView?.startCamera()
        mScannerView?.setResultHandler(this)
        rlCamera?.visibility = View.VISIBLE
        llParent?.visibility = View.GONE
        binding.btnStopScan.visibility = View.VISIBLE
    }

    /**
     * A non-empty result fills the proxy field, puts the cursor at its end and closes the scanner;
     * the text watcher then decides whether the proceed button shows.
     */
    override fun handleResult(rawResult: Result?) {
        val text = rawResult?.text
        if (!TextUtils.isEmpty(text)) {
            binding.etCardproxyNo.requestFocus()
            binding.etCardproxyNo.setText(text)
            binding.etCardproxyNo.setSelection(binding.etCardproxyNo.text.length)
            stopQrScanCode()
        } else {
            val message =getString(R.string.error_occured)
            showToast(message)
            // An empty result keeps the camera open and re-attaches this handler so scanning can
            // continue.
            resumeQrScanner()
        }
    }

    /**
     * Opens this app's details page in system settings so the user can grant the camera permission
     * by hand.
     */
    private fun startSettingScreen() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        ActivityUtils.startSecureActivity(requireActivity(), intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The permission is requested each time the host activity is created with this fragment
        // attached.
        checkPermissions()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before any view is inflated.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentIssuenceDebitCardBinding.inflate(inflater, container, false)
        // Read before init, since every request built later needs the session id.
        fesessionid = arguments?.getString("feSessionId").toString()
        val view = binding.root
        init()
        // Registered after init, so the binding and views exist before any bus event can reach the
        // handlers.
        BusProvider.getInstance().register(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // stopQrScanCode touches binding, so it runs only while the binding still exists.
        _binding?.let {
            stopQrScanCode()
        }
        // Unregistering here matches registration in onCreateView. After this point no bus events
        // reach the fragment while the view is gone.
        BusProvider.getInstance().unregister(this)
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The dialog appears whenever the code is not REQUEST_CAMERA, no result came back, or the
        // first result is a denial; only a granted result with the matching code does nothing.
        if (requestCode != REQUEST_CAMERA || grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            DialogUtil.showOkMessageDialog(
                activity,
                getString(R.string.explain_camera_permission),
                ({ dialog, which ->
                    dialog.dismiss()
                    // Leaves this screen first, then sends the user to the settings page.
                    requireActivity().supportFragmentManager.popBackStack()
                    startSettingScreen()
                })
            )
        }
    }

    /**
     * Reverses startQrScanCode: it releases the camera, detaches the handler and shows the form
     * again.
     */
    private fun stopQrScanCode() {
        mScannerView?.stopCamera()
        mScannerView?.setResultHandler(null)
        rlCamera?.visibility = View.GONE
        llParent?.visibility = View.VISIBLE
        binding.btnStopScan.visibility = View.GONE
    }

    /**
     * Restarts the preview and re-attaches this handler, used after an empty scan result.
     */
    fun resumeQrScanner() {
        mScannerView?.resumeCameraPreview(this)
        mScannerView?.setResultHandler(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_stop_scan -> stopQrScanCode()
            R.id.btn_proceess -> {
                // Eligibility is checked only with the Suraksha flag on and the lien flag off;
                // every other case goes straight to the OTP screen.
                if (showSurakshaScreen && !showIssueCardsLien) {
                    checkSurkshaEligibity()
                } else proceedWithAllDetails(Constants.DebitCard.FALSE_VALUE)
            }

            // The length is checked again here, and the network check comes before any request is
            // sent.
            R.id.btn_proceess_proxy -> if (binding.etCardproxyNo.length() == 16) {
                if (isConnectedToInternet()) {
                    this.eventClick(FirebaseEventType.Proceed_Cust_Number.name)
                    fetchAvailableLimit()
                } else {
                    val message =getString(R.string.internet_connection)
                    showToast(message)
                }
            }

            R.id.btn_proceess_mobile -> if (binding.etNum.length() == 10) {
                if (isConnectedToInternet()) {
                    this.eventClick(FirebaseEventType.Proceed_Kit.name)
                    fetchAvailableMobile()
                } else {
                    val message =getString(R.string.internet_connection)
                    showToast(message)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    fun mChargesData(response: DebitChargesResponse) {
        // Ignores the response if the fragment is not added or its state is saved, so the binding
        // and fragment transactions are not touched; the loading dialog is left as it is in that
        // case.
        if (!isAdded || isStateSaved) return
        DialogUtil.dismissLoadingDialog()
        if (response.responseDTO != null && response.responseDTO?.meta != null && response.responseDTO?.meta!!.status == 0) {

            try {
                // toFloat throws NumberFormatException on non-numeric text; the catch below then
                // skips all the remaining UI updates in this block.
                totalCardCost = response.responseDTO?.data?.cardIssuanceCost?.toFloat() ?: 0f
                // Locks the proxy field so the charges shown match the number that was checked.
                binding.etCardproxyNo.isFocusable = false
                binding.etCardproxyNo.isEnabled = false
                binding.tvIssuense.text =
                    getString(R.string.message_recharge_amount) + (response.responseDTO?.data?.cardIssuanceCost ?: "0")
                binding.tvAws.text =
                    getString(R.string.message_recharge_amount) + (response.responseDTO?.data?.cardAmcCost ?: "0")
                cardCost = response.responseDTO?.data?.cardAmcCost.toString()
                issueCardCost = response.responseDTO?.data?.cardIssuanceCost.toString()
                binding.heding.visibility = View.VISIBLE
                binding.linearCharges.visibility = View.VISIBLE
                binding.l1.visibility = View.VISIBLE
                binding.l2.visibility = View.VISIBLE
                // Example: balance 150 and cardIssuanceCost 200 gives true; balance 250 gives
                // false.
                lowRetailerBalance = balance < totalCardCost
                // With the lien flag on, a low balance only shows the lien view here instead of
                // blocking later.
                if (showIssueCardsLien && lowRetailerBalance) {
                    binding.lvLienView.visibility = View.VISIBLE
                }
                binding.btnProceess.visibility = View.VISIBLE
                binding.btnProceessProxy.visibility = View.GONE
                checkBoxTandC=response.responseDTO?.data?.termsAndConditionsText.toString()
            } catch (exp: Exception) {
                exp.message
            }
        } else {
            // Status 1 shows the server's description, falling back to Error; any other failure
            // shows a fixed message.
            if (response.responseDTO != null && response.responseDTO?.meta != null && response.responseDTO?.meta!!.status == 1) {
                if (activity != null) showToast(
                    response.responseDTO?.meta?.description
                        ?: "Error"
                )
            } else showToast("Something Went Wrong.")
        }
    }

    @Subscribe
    fun mMobileData(response: MobileEventResponse) {
        // The dialog is dismissed before the response is checked, so every outcome clears the
        // loading state.
        DialogUtil.dismissLoadingDialog()
        if (response.response.responseDTO == null || response.response.responseDTO?.meta == null) {
            if (activity != null) {
                showToast("Something Went Wrong.")
            }
        } else {

            // Status 0 locks the mobile field, shows the proxy input and stores the balance and
            // the message used later by the low-balance dialog.
            if (response.response.responseDTO?.meta?.status == 0) {
                try {
                    binding.inputCustNu.visibility = View.VISIBLE
                    binding.btnProceessMobile.visibility = View.GONE
                    binding.etNum.isFocusable = false
                    binding.etNum.isEnabled = false
                    nullBalance = false
                    // A non-numeric curBalance throws here and is caught below, leaving the
                    // balance as it was.
                    balance = response.response.responseDTO?.data?.curBalance?.toFloat() ?: 0f
                    lowBalanceErrorMessage = response.response.responseDTO?.data?.messageText?:"NA"
                } catch (exp: Exception) {
                    exp.message
                }
            } else {
                // Both branches show the same toast, using the server description or NA.
                if (response.response.responseDTO != null && response.response.responseDTO?.meta != null&&response.response.responseDTO?.meta?.status == 1) {
                    if (activity != null) showToast(
                        response.response.responseDTO?.meta?.description ?: "NA"
                    )
                } else {
                    if (activity != null) showToast(
                        response.response.responseDTO?.meta?.description ?: "NA"
                    )
                }
            }
        }
    }

    @Subscribe
    fun surkshaEligibityResponse(response: CheckSurakshaEligibilityDetails) {
        // Same guard as mChargesData: nothing is shown or navigated while the fragment is detached
        // or its state is saved.
        if (!isAdded || isStateSaved) return
        DialogUtil.dismissLoadingDialog()
        val eligibiltyResponse = response.responseDTO
        if (eligibiltyResponse != null&&eligibiltyResponse.meta!=null && eligibiltyResponse.meta?.status == 0&&eligibiltyResponse.data!=null) {
            // isEligible is force-unwrapped, so a null value throws here. If the customer is
            // eligible but requestId is null, nothing further happens.
            if (eligibiltyResponse.data?.isEligible!!)
                eligibiltyResponse.data?.requestId?.let { checkSurkshaPlans(it) }
            else proceedWithAllDetails(Constants.DebitCard.FALSE_VALUE)
        } else if(eligibiltyResponse!=null && eligibiltyResponse.meta?.status == 1){
            proceedWithAllDetails(Constants.DebitCard.FALSE_VALUE)
        }else{
            val message = getString(R.string.something_went_wrong)
            showToast(message)
        }
    }

    @Subscribe
    fun surkshaPlansResponse(response: SurakshaPlansResponse) {
        if (!isAdded || isStateSaved) return
        DialogUtil.dismissLoadingDialog()
        val surakshaplanDTo = response.responseDTO
        // Only a status 0 response with data stores the plans and leads to the Suraksha screen.
        if (surakshaplanDTo != null&&surakshaplanDTo.meta!=null && surakshaplanDTo.meta?.status == 0&&surakshaplanDTo.data!=null) {
            surakshaPlansDTO = surakshaplanDTo
            proceedWithAllDetails(Constants.DebitCard.TRUE_VALUE)
        } else if(surakshaplanDTo!=null && surakshaplanDTo.meta?.status == 1){
            proceedWithAllDetails(Constants.DebitCard.FALSE_VALUE)
        }else{
            val message = getString(R.string.something_went_wrong)
            showToast(message)
        }
    }

    override fun getEventScreenName(): FirebaseScreenName? {
        return FirebaseScreenName.WELCOME_KIT
    }

    override fun getEventJourneyName(): FirebaseJourneyName? {
        return FirebaseJourneyName.DEBIT_CARD
    }

    /**
     * Skips the toast once the fragment is detached, so late bus responses do not need a context.
     */
    fun showToast(s: String) {
        if (!isAdded) return
        if (context != null) Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Checked before each validation request in onClick; when offline, a toast is shown and no
     * request is sent.
     */
    fun isConnectedToInternet(): Boolean {
        return NetworkUtils.isConnected()
    }
}
