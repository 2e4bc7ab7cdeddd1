/*
 * Shows a read-only summary of a cash pickup or cash denial form, then drives it through depositor
 * number entry, OTP and MPIN verification and submission, and finally swaps in a result screen.
 * init loads formData, msgDataMap and summaryDataMap from the arguments. The confirm button opens
 * a mobile number dialog, and its callback opens the verification dialog directly, calls
 * validatePan, or calls generateOTP. Executor tasks report back as Otto bus events to the
 * @Subscribe methods, while authenticate, transaction enquiry and validatePan use Rx
 * SingleObservers. The shared cash-denial preference flag chooses the denial or pickup path at
 * each step, and a Timer polls transactionEnquiry while a submission is pending.
 */
package com.zalmevex.apblib.cms.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto
import com.zalmevex.apblib.cms.dto.DenominationItem
import com.zalmevex.apblib.cms.dto.DenominationResponseDTO
import com.zalmevex.apblib.cms.event.CashPickupOtpVerifyEventK
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent
import com.zalmevex.apblib.cms.event.SendMoneyCashPickupEventK
import com.zalmevex.apblib.cms.task.CashDenialOtpTask
import com.zalmevex.apblib.cms.task.CmsAuthenticateTask
import com.zalmevex.apblib.cms.task.CmsTransactionEnquiryTask
import com.zalmevex.apblib.cms.task.CmsValidatePanTask
import com.zalmevex.apblib.cms.task.GenerateCashPicupOtpTaskK
import com.zalmevex.apblib.cms.task.SendMoneyCashDenialTask
import com.zalmevex.apblib.cms.task.SendMoneyCashPickUpTaskK
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragmentSummaryApblBinding
import com.zalmevex.apblib.dialog.DialogGeneric
import com.zalmevex.apblib.dialog.DialogMobileNo
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.Resource
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.zalmevex.apblib.util.setViewVisibility
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto
import com.android.volley.VolleyError
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.transaction.FragmentTransactionHistory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.squareup.otto.Subscribe
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

@Suppress("deprecation")
class CashPickupSummaryFragmentK : Fragment(), View.OnClickListener,
    MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener {
    /**
     * Assigned in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentSummaryApblBinding
    private val binding get() = _binding
    private lateinit var formSubmitUrl: String
    /**
     * Replaced from the arguments in init. Its keys (txnType, billerName, amount, depositorNo,
     * feSessionId, denomination) steer the branching, and onVerify copies every non-empty entry
     * into the submit payload.
     */
    private lateinit var formData: HashMap<String, String?>
    /**
     * Holds the label-to-value rows shown on screen. generateOTP also reads the amount-to-be-paid
     * row from it for multiple transactions.
     */
    private lateinit var summaryDataMap: HashMap<String, String>
    /**
     * Each entry becomes one "key##value" part of reference1 and reference3 in both generateOTP
     * and onVerify. Both loops dereference it with !!.
     */
    private var msgDataMap: HashMap<String, String>? = null
    /**
     * Holds the depositor number confirmed in the mobile dialog. It is sent as customerId for the
     * OTP and as assistCustId on submit, and onGatewayOTPGenerated assumes it has more than six
     * characters.
     */
    private var customerMobileNo: String? = null
    /**
     * Reset to null in init and on every confirmed mobile number. generateOTP therefore creates
     * one fresh "CMS-" UUID per confirmation and keeps it across OTP resends.
     */
    private var partnerId: String? = null
    /**
     * Taken from the OTP generation response and sent back as verToken in onVerify.
     */
    private var mVerificationToken: String? = null
    /**
     * Sent as paymentRefNo and, on the denial path, also as branchHubId. It defaults to empty when
     * the argument is missing.
     */
    private var uniqueReference: String = ""
    /**
     * Set together with isDenominationCapture from the validatePan response. Each one is forwarded
     * to the next screen only when it is non-null.
     */
    private var isPanValidate: Boolean? = null
    private var isDenominationCapture: Boolean? = null
    var denominationItems: List<DenominationItem>? = null
    /**
     * Like cdOption, read from the arguments with an empty default. Both are sent only on the
     * denial path, except that cdOption "0" also makes the mobile dialog callback skip OTP
     * generation.
     */
    private var cdReason: String? = null
    private var cdOption: String? = null
    private var sendMoneyUrlCD: String? = null
    /**
     * Filled by the "denominationRequestKey" fragment result and sent as the denomination property
     * in onVerify.
     */
    private var denominationJson: String? = null
    /**
     * Becomes true only after addCheckBoxDescView has created tvLabel. validateTermsCondition
     * dereferences tvLabel, so onClick calls it only when this flag is set.
     */
    private var checkBoxFlag = false
    private var tvLabel: CheckBox? = null
    private var TAG: String = "CashPickupSummaryFragmentK"
    /**
     * Created either in the mobile dialog callback or in onGatewayOTPGenerated. Most result
     * handlers dereference it with !!, so they assume it exists by the time a response arrives.
     */
    private var mpinOTPCommonVerificationDialog: MpinOtpCommonVerificationDialog? = null
    /**
     * Only one Timer exists per fragment. A cancelled java.util.Timer throws IllegalStateException
     * if anything is scheduled on it again.
     */
    var timer = Timer()
    /**
     * Polling period in milliseconds: 3000 means one enquiry every 3 seconds.
     */
    val delay = 3000
    /**
     * Counts the enquiries sent by transactionEnquiry. With the limit of 19 in the timer task,
     * enquiries go out at counts 0 through 19, which is 20 calls at 0 to 57 seconds, and the run
     * at 60 seconds gives up.
     */
    var phApiCount: Int? = 0
    private var responseToken: String? = ""
    /**
     * Handles the OTP verification event. Code -1 shows the server message in the verification
     * dialog, and a null response shows the generic server error.
     */
    @Subscribe
    fun onCashPickWorkComplete(cashPickupOtpVerifyEventK: CashPickupOtpVerifyEventK) {
        DialogUtil.dismissLoadingDialog()
        val response = cashPickupOtpVerifyEventK.response
        if (response != null) {
            when (response.code) {
                -1 -> {
                    mpinOTPCommonVerificationDialog!!.setError(response.messageText)
                }

                0 -> {
                    response.responseDTO!!.feSessionId
                }
            }
        } else {
            mpinOTPCommonVerificationDialog!!.setError(getString(R.string.server_error))
        }
    }

    /**
     * Handles the pickup submit result. Code -1 shows an error. Code 0 with phEnabledFlag "true"
     * and an orderId starts pending polling. Any other code 0 opens the result screen. Other codes
     * open the result screen only when the event reports success and a responseDTO exists.
     */
    @Subscribe
    fun doSubmitAfterVerifyComplete(sendMoneyCashPickupEventK: SendMoneyCashPickupEventK) {
        DialogUtil.dismissLoadingDialog()
        // Re-enables the verify button so the user can retry after an error shown in the same
        // dialog.
        mpinOTPCommonVerificationDialog!!.btnVerify.isEnabled = true
        val response = sendMoneyCashPickupEventK.response
        if (response != null) {
            if (response.code == -1) {
                mpinOTPCommonVerificationDialog!!.setError(response.messageText)
            } else if (response.code == 0 && response.phEnabledFlag == "true" && response.orderId != null
            ) {
                // Hides the summary and its buttons and shows the pending layout until polling
                // settles.
                binding.llPhPendingLayout.setViewVisibility(true)
                binding.svCmsSummary.setViewVisibility(false)
                binding.llSummaryBtnsApb.setViewVisibility(false)
                // The TimerTask runs on the Timer's own background thread: first immediately
                // (delay 0), then every delay milliseconds.
                val timerTask: TimerTask = object : TimerTask() {
                    override fun run() {
                        // phApiCount is incremented inside transactionEnquiry before its request
                        // is sent. This limit therefore counts enquiries sent, whether or not they
                        // have been answered.
                        if (phApiCount!! <= 19) {
                            transactionEnquiry(sendMoneyCashPickupEventK)
                        } else {
                            timer.cancel()
                            if (response.responseDTO != null) {
                                // Relabels "Success!" rows as "Pending" in the DTO before it is
                                // handed to the result screen.
                                setFormData(response.responseDTO!!)
                            }
                            val extras = Bundle()
                            extras.putParcelable(
                                "EXTRA_CMS_RESULT_FORM",
                                response.responseDTO
                            )
                            extras.putInt("EXTRA_CMS_RESULT_STATUS", response.code)
                            val res: Fragment = FragmentCashPickUpResultK()
                            res.arguments = extras
                            val fragmentManager = requireActivity().supportFragmentManager
                            // Clears the whole back stack, inclusive, so the result screen becomes
                            // the only entry and back navigation cannot return to this summary.
                            fragmentManager.popBackStack(
                                null,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                            val ft = fragmentManager.beginTransaction()
                            ft.replace(
                                R.id.frag_container,
                                res,
                                "CmsResultFragment"
                            )
                            ft.addToBackStack("CmsResultFragment")
                            ft.commit()
                            mpinOTPCommonVerificationDialog!!.dismiss()
                        }
                    }
                }
                timer.scheduleAtFixedRate(timerTask, 0, delay.toLong())

                // Copies the value of the row labelled exactly "Success!" into the pending status
                // message. If several rows match, the last one wins.
                if (response.responseDTO?.data != null) {
                    for (i in 0..response.responseDTO!!.data!!.size - 1) {
                        if (response.responseDTO!!.data!![i]?.label.equals("Success!")) {
                            binding.tvTranStausMsg.text = response.responseDTO!!.data!![i]?.value
                        }
                    }
                }
                // The dialog closes here while the timer keeps polling in the background.
                mpinOTPCommonVerificationDialog!!.dismiss()
            } else if (response.code == 0) {
                val extras = Bundle()
                // On the denial path the result screen receives only the message text, not the
                // response form.
                if (APBSharedPrefrenceUtil.getCpDenialStatus()) {
                    extras.putString("EXTRA_CMS_CASH_DENIAL", response.messageText)
                    extras.putInt("EXTRA_CMS_RESULT_STATUS", response.code)
                } else {
                    extras.putParcelable("EXTRA_CMS_RESULT_FORM", response.responseDTO)
                    extras.putInt("EXTRA_CMS_RESULT_STATUS", response.code)
                }
                val res: Fragment = FragmentCashPickUpResultK()
                res.setArguments(extras)
                val fragmentManager = requireActivity().supportFragmentManager
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val ft = fragmentManager.beginTransaction()
                ft.replace(R.id.frag_container, res, "CmsResultFragment")
                ft.addToBackStack("CmsResultFragment")
                ft.commit()
                mpinOTPCommonVerificationDialog!!.dismiss()
            } else {
                // A non-zero, non -1 code with a null responseDTO changes nothing here, and the
                // verification dialog stays open.
                if (response.responseDTO != null) {
                    val isSuccess = sendMoneyCashPickupEventK.isSuccess()
                    if (isSuccess) {
                        val extras = Bundle()
                        extras.putParcelable("EXTRA_CMS_RESULT_FORM", response.responseDTO)
                        extras.putInt("EXTRA_CMS_RESULT_STATUS", response.code)
                        val res: Fragment = FragmentCashPickUpResultK()
                        res.setArguments(extras)
                        val fragmentManager = requireActivity().supportFragmentManager
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        val ft = fragmentManager.beginTransaction()
                        ft.replace(
                            R.id.frag_container,
                            res,
                            "CmsResultFragment"
                        )
                        ft.addToBackStack("CmsResultFragment")
                        ft.commit()
                        mpinOTPCommonVerificationDialog!!.dismiss()
                    } else {
                        mpinOTPCommonVerificationDialog!!.setError(response.messageText)
                    }
                }
            }
        } else {
            mpinOTPCommonVerificationDialog!!.setError(getString(R.string.server_error))
        }
    }

    /**
     * Otto dispatches by parameter type, so any String posted on the bus while this fragment is
     * registered arrives here.
     */
    @Subscribe
    fun onFormBuilderError(message: String?) {
        onFormBuilderShowError(message)
    }

    /**
     * Only errors that carry a message are shown. Otherwise the loading dialog is left up.
     */
    @Subscribe
    fun onResponseError(error: VolleyError?) {
        if (error?.message != null) {
            onFormBuilderShowError(error?.message)
        }
    }

    /**
     * The result listeners are registered in onCreate with this fragment as lifecycle owner. They
     * stay active while the denomination or PAN screens are added above it, and they fire once it
     * is started again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
        parentFragmentManager.setFragmentResultListener(
            "denominationRequestKey", this
        ) { requestKey: String, bundle: Bundle ->
            if ("denominationRequestKey" == requestKey) {
                // Stores the denomination JSON for onVerify and then requests the OTP.
                denominationJson = bundle.getString("denominationJson").toString()
                generateOTP()
            }
        }
        parentFragmentManager.setFragmentResultListener(
            "from_denomination", this
        ) { requestKey: String, bundle: Bundle ->
            if ("from_denomination" == requestKey) {
                val cmstxnData = bundle.getString("cmsTxnData")
                if (cmstxnData != null && cmstxnData.length != 0) {
                    // Parses the list with the Type from that class and re-serialises it to JSON
                    // under cmsTxnData, so onVerify sends it as a property. A null or empty value
                    // is skipped, but the OTP is still requested.
                    val listType: Type = CashPickupSummaryFragmentKOnCreateTypeClosure2x1().type
                    val cmsTxnData = Gson().fromJson<List<*>>(cmstxnData, listType)
                    val cmsTxn = Gson().toJson(cmsTxnData)
                    formData["cmsTxnData"] = cmsTxn
                }
                generateOTP()
            }
        }
    }

    /**
     * Registers on the bus before inflating, so events posted from now on reach the handlers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        BusProvider.getInstance().register(this)
        _binding = FragmentSummaryApblBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * Cancelling here stops pending polling once the fragment is destroyed.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Closes any loading dialog and shows the message in a snackbar anchored to this fragment's
     * view.
     */
    fun onFormBuilderShowError(message: String?) {
        DialogUtil.dismissLoadingDialog()
        Util.showSnackBar(view, message)
    }

    /**
     * Resets the three maps and then overwrites them from the arguments. formSubmitUrl,
     * uniqueReference and the cash denial fields are set only when EXTRA_SUMMARY_DATA is present.
     */
    private fun init() {
        Util.getTondoBoldTypeFace(context)
        val regularTypeFace = Util.getTondoRegularTypeFace(context)
        requireView().findViewById<TextView>(R.id.tv_frag_cms_summary_title).text = "Summary"
        requireView().findViewById<View>(R.id.btn_summary_confirm_apb).setOnClickListener(this)
        requireView().findViewById<View>(R.id.btn_summary_edit_apb).setOnClickListener(this)
        formData = HashMap()
        msgDataMap = HashMap()
        summaryDataMap = HashMap()
        partnerId = null
        binding.btnMoveToHistory.setOnClickListener(this)
        val args = arguments
        if (args != null && args.containsKey("EXTRA_SUMMARY_DATA")) {
            formData = args.getSerializable("EXTRA_SUMMARY_DATA") as HashMap<String, String?>
            msgDataMap = args.getSerializable("EXTRA_MSG_MAP") as HashMap<String, String>?
            summaryDataMap =
                args.getSerializable("EXTRA_CMS_SUMMARY") as HashMap<String, String>
            formSubmitUrl = args.getString("form_submit_url").toString()
            uniqueReference = args.getString("EXTRA_UNIQUE_REFERENCE", "")
            cdReason = args.getString("CASH DENIAL REASON", "")
            cdOption = args.getString("CASH_DENIAL_OPTION", "")
            // Dropping "submit" keeps it out of the payload that onVerify copies from formData.
            formData.remove("submit")
            // Rows appear in HashMap iteration order, which need not match the order the map was
            // built in. The DECLARATION entry is not shown.
            for ((key, value) in summaryDataMap) {
                if (key != "DECLARATION") {
                    addDataView(key, value, regularTypeFace)
                }
            }
            // The consent checkbox is added only for pickups, which is what makes confirmation
            // require it.
            if (!APBSharedPrefrenceUtil.getCpDenialStatus()) {
                addCheckBoxDescView()
            }

        }
    }


    /**
     * Appends the consent checkbox block under the data rows at full width and sets checkBoxFlag
     * so confirmation checks it.
     */
    private fun addCheckBoxDescView() {
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val cashPickupDescLayout = layoutInflater.inflate(R.layout.cash_pickup_checkbox_desc_layout, null)
        tvLabel = cashPickupDescLayout.findViewById<CheckBox>(R.id.chk_box_desc_cash_Pickup)
        val descTextView = cashPickupDescLayout.findViewById<TextView>(R.id.chk_box_desc_txt_cash_pickup)
        cashPickupDescLayout.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        descTextView.text = Resource.toString(R.string.check_box_description)
        binding.llCmsSummaryApb.addView(cashPickupDescLayout)
        checkBoxFlag = true
    }

    /**
     * Adds one label and value row. Every "SELECT" in the key is removed and the result trimmed
     * before title-casing, so "SELECT BRANCH " becomes "BRANCH". The value sits in an EditText
     * that cannot be focused, clicked or long-clicked, which makes it read-only.
     */
    private fun addDataView(key: String, value: String, typeface: Typeface) {
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dataWidget = layoutInflater.inflate(R.layout.item_form_editable_2, null)
        val labelTextView = dataWidget.findViewById<TextView>(R.id.item_form_input_text_label)
        val mEtBillValue = dataWidget.findViewById<EditText>(R.id.item_form_input_text_editText)
        var removeSelectKey = key
        val regex = Regex("SELECT")
        removeSelectKey = regex.replace(removeSelectKey, "")
        removeSelectKey = removeSelectKey.trim { it <= ' ' }
        labelTextView.setText(FormBuilderUtils.toTitleCase(removeSelectKey))
        mEtBillValue.setText(value)
        mEtBillValue.setBackgroundDrawable(null)
        mEtBillValue.isFocusableInTouchMode = false
        mEtBillValue.isFocusable = false
        mEtBillValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label))
        mEtBillValue.isLongClickable = false
        mEtBillValue.isClickable = false
        binding.llCmsSummaryApb.addView(dataWidget)
    }

    /**
     * Confirm requires the consent box only when it was added. Edit goes back one step. History
     * cancels polling, clears the back stack and shows transaction history.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btn_summary_confirm_apb) {
            if (checkBoxFlag) {
                if (validateTermsCondition()) {
                    getUserMobileNoDialog()
                }
            } else {
                getUserMobileNoDialog()
            }
        } else if (view.id == R.id.btn_summary_edit_apb) {
            requireActivity().onBackPressed()
        } else if (view.id == R.id.btn_move_to_history) {
            timer.cancel()
            val history = FragmentTransactionHistory()
            val fragmentManager = requireActivity().supportFragmentManager
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val ft = fragmentManager.beginTransaction()
            ft.addToBackStack("CMS")
            ft.replace(R.id.frag_container, history, "CMS")
            ft.commit()
        }

    }

    /**
     * Pre-fills the dialog with the depositor number from formData, if one is found, and passes
     * depUnmask along. Otherwise the dialog opens empty.
     */
    private fun getUserMobileNoDialog() {
        val numberFromData: DialogMobileNo
        val mobileNo = depositorNoFromData
        customerMobileNo = mobileNo
        if (mobileNo != null)
            numberFromData =
                DialogMobileNo.newInstance(
                    mobileNo,
                    false, formData.get("depUnmask")
                )
        else
            numberFromData =
                DialogMobileNo()
        numberFromData.setListener { mobileNo1 ->
            customerMobileNo = mobileNo1
            // Rejects a number equal to the retailer's stored mobileNo (ignoring case), keeping
            // the dialog open with an error.
            if (APBSharedPrefrenceUtil.getString("mobileNo", "").equals(customerMobileNo, ignoreCase = true)) {
                numberFromData.setErrorMessage(getString(R.string.depositor_number_cannot_be_same))
            } else {
                numberFromData.dismiss()
                partnerId = null
                // With cdOption "0" the MPIN dialog opens directly and no OTP is generated on this
                // path.
                if (cdOption.equals("0")) {
                    val description = getString(R.string.enter_mpin_msg)
                    mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(false,true,description)
                    mpinOTPCommonVerificationDialog?.setMpinOTPCommonDialogListener(this)
                    mpinOTPCommonVerificationDialog?.show(
                        requireActivity().supportFragmentManager,
                        "CashPickupOTPDialog"
                    )
                } else {
                    // validatePan runs only for pickups whose formData has no denomination key.
                    // Every other case requests the OTP straight away.
                    if (!formData.containsKey("denomination") && !APBSharedPrefrenceUtil.getCpDenialStatus())
                        validatePan()
                    else generateOTP()
                }
            }
        }
        numberFromData.show(requireActivity().supportFragmentManager, "DialogMobile")
    }

    /**
     * Returns the last ten characters of depositorNo, so "001234567890" gives "1234567890". It
     * returns null when there are no arguments, or when the key is missing, empty or shorter than
     * ten characters.
     */
    private val depositorNoFromData: String?
        get() {
            if (arguments != null) {
                if (formData.containsKey("depositorNo")) {
                    val accountNo = formData.get("depositorNo")
                    if (!TextUtils.isEmpty(accountNo)) {
                        if (accountNo!!.length >= 10) {
                            return accountNo.substring(accountNo.length - 10)
                        }
                    }
                }
            }
            return null
        }

    /**
     * Changes the labels of visible beans in place. The label is trimmed only for the comparison,
     * and rows that are not visible keep "Success!".
     */
    private fun setFormData(cmsSendMoneyResponseDTO: CmsSendMoneyResponseDto) {
        val viewModelList = cmsSendMoneyResponseDTO.data
        if (viewModelList != null && viewModelList.size > 0) {
            for (bean in viewModelList) {
                if (bean.isVisible) {
                    val label = bean.label
                    var removeSelectLabel: String? = null
                    if (label != null) {
                        removeSelectLabel = label.trim { it <= ' ' }
                    }
                    if (removeSelectLabel == "Success!") {
                        bean.label = "Pending"
                    }
                }
            }
        }
    }

    /**
     * Builds a single JsonObject: fixed fields first, then OTP and MPIN, then references, then
     * formData. Multiple transactions send the MPIN as authValue with userSegment SCM, and others
     * send custAuthValue.
     */
    override fun onVerify(otp: String, mpin: String) {
        val mobile = APBSharedPrefrenceUtil.getString(
            "mobileNo",
            ""
        )
        var metaInfo = ""
        val formParams = JsonObject()
        try {

            formParams.addProperty("ver", Constants.DEFAULT_VERSION)
            formParams.addProperty("channel", "RAPP")
            if (formData.containsKey("feSessionId")) {
                formParams.addProperty("feSessionId", formData["feSessionId"])
            } else {
                formParams.addProperty("feSessionId", Util.getInsuranceSessionId())
            }
            formParams.addProperty(
                "langId",
                "001"
            )
            formParams.addProperty("apiMode", "REAL")
            formParams.addProperty(
                "customerId",
                mobile
            )
            formParams.addProperty(
                "otpCode",
                otp
            )
            if (formData["txnType"].equals("multiple", ignoreCase = true)) {
                formParams.addProperty("authValue", mpin)
                formParams.addProperty("userSegment", "SCM")
            } else {
                formParams.addProperty("custAuthValue", mpin)
            }

            formParams.addProperty("assistCustId", customerMobileNo)
            formParams.addProperty(
                "verToken",
                mVerificationToken
            )
            formParams.addProperty(
                "consent",
                "true"
            )
            formParams.addProperty("denomination", denominationJson)
            formParams.addProperty("paymentRefNo", uniqueReference)
            if (formData.containsKey("billerName")) {
                formParams.addProperty("reference2", formData["billerName"])
            }
            // reference1 joins the entries as "key##value" separated by "#", so {A=1, B=2} becomes
            // "A##1#B##2". reference3 turns that into "A - 1, B - 2".
            for ((key, value) in msgDataMap!!) {
                if (TextUtils.isEmpty(metaInfo)) metaInfo =
                    getRefValue(key, value) else metaInfo += "#" + getRefValue(
                    key,
                    value
                )
            }
            formParams.addProperty("reference1", metaInfo)
            formParams.addProperty("reference3", getReference3(metaInfo))
            // addProperty replaces an existing member. A formData entry can therefore overwrite
            // earlier keys such as feSessionId or denomination, while customerId is never
            // overwritten.
            for ((key, value) in formData) {
                // A null value throws here. The catch below only logs it, and the partly built
                // payload is still sent.
                if (value!!.length > 0) {
                    if (!key.equals("customerId", ignoreCase = true)) formParams.addProperty(
                        key,
                        value
                    )
                }
            }

        } catch (e: JsonSyntaxException) {
            LogUtils.debugLog(TAG, e.message)
        } catch (e: Exception) {
            LogUtils.debugLog(TAG, e.message)
        }
        // The loading dialog stays up until a result handler dismisses it.
        DialogUtil.showLoadingDialog(activity)
        // The denial path adds branch and remark fields to the same payload and posts it to
        // "/cashDenial" on the default executor.
        if (APBSharedPrefrenceUtil.getCpDenialStatus()) {
            //do rest call for cash denial
            sendMoneyUrlCD = "/cashDenial"
            formParams.addProperty("companyName", formData["billerName"])
            formParams.addProperty("branchRepMobile", customerMobileNo)
            formParams.addProperty("retailerNumber", mobile)
            formParams.addProperty("branchHubId", uniqueReference)
            formParams.addProperty("cashDenialOption", cdOption)
            formParams.addProperty("remarks", cdReason)
            ThreadUtils.getDefaultExecutorService()
                .submit(SendMoneyCashDenialTask(formParams, sendMoneyUrlCD!!))
        } else {

            // amount is removed only after the payload is built, so the request still carries it.
            // The removal affects only the formData later passed to the result screen.
            if (formData.get("txnType").equals("multiple", true)) {
                if (formData.containsKey("amount")) {
                    formData.remove("amount")
                }
                doCmsAuthenticate(formParams)
            } else {
                ThreadUtils.getDefaultExecutorService()
                    .submit(SendMoneyCashPickUpTaskK(formParams, formSubmitUrl))
            }
        }
    }

    /**
     * Resending keeps the current partnerId, because generateOTP creates a new one only when it is
     * null.
     */
    override fun onResendOTP() {
        mpinOTPCommonVerificationDialog!!.dismiss()
        generateOTP()
    }

    /**
     * Builds the OTP request from the same session, reference and biller data that onVerify uses.
     * Exceptions are logged and the request is still sent. The request type and task are chosen by
     * the cash denial flag, and both run on the single-threaded executor.
     */
    private fun generateOTP() {
        var metaInfo = ""
        val genOtpInsDto = GenerateOtpInsDto()
        try {
            genOtpInsDto.setVer(Constants.DEFAULT_VERSION)
            if (formData.containsKey("feSessionId")) {
                genOtpInsDto.setFeSessionId(formData["feSessionId"])
            } else {
                genOtpInsDto.setFeSessionId(Util.getInsuranceSessionId())
            }
            genOtpInsDto.setLanguageId("001")
            genOtpInsDto.setCustomerId(customerMobileNo)
            genOtpInsDto.setChannel("RAPP")
            if (formData.containsKey("email")) {
                genOtpInsDto.setEmailId(formData["email"])
                genOtpInsDto.setSendOnBoth("true")
            }
            if (formData.containsKey("billerName")) {
                genOtpInsDto.setReference2(formData["billerName"])
            }

            for ((key, value) in msgDataMap!!) {
                if (TextUtils.isEmpty(metaInfo)) metaInfo =
                    getRefValue(key, value) else metaInfo += "#" + getRefValue(key, value)
            }
            genOtpInsDto.setReference1(metaInfo)
            val refFormat = getReference3(metaInfo)
            genOtpInsDto.setReference3(refFormat)
            // Created once and reused on resends until the mobile dialog callback resets it.
            if (partnerId == null) {
                partnerId = "CMS-" + UUID.randomUUID()
            }
            genOtpInsDto.setPartner(partnerId)
            // tempDataModel is "amount|biller|reference3", for example "500|X|A - 1". Multiple
            // transactions take the amount from the summary row. A missing map value turns into
            // the text "null" through Kotlin string concatenation.
            if ("multiple".equals(formData["txnType"], true)) {
                genOtpInsDto.setTempDataModel(
                    summaryDataMap[getString(R.string.apb_cms_amount_to_be_paid)] + '|' +
                            formData["billerName"] + '|' +
                            refFormat
                )
            } else {
                genOtpInsDto.setTempDataModel(
                    formData["amount"] + '|' +
                            formData["billerName"] + '|' +
                            refFormat
                )
            }


        } catch (e: Exception) {
            LogUtils.debugLog(TAG, e.message)
        }
        DialogUtil.showLoadingDialog(context)
        genOtpInsDto.setConsent("true")
        if (APBSharedPrefrenceUtil.getCpDenialStatus()) {
            genOtpInsDto.setBranchRepMobile(customerMobileNo)
            genOtpInsDto.setCashDenialOption(cdOption)
            genOtpInsDto.setRemarks(cdReason)
            genOtpInsDto.setRequestType("CASHDENIAL")
            ThreadUtils.getSingleThreadedExecutor().submit(CashDenialOtpTask(genOtpInsDto))
        } else {
            genOtpInsDto.setRequestType("CASHPICKUP")
            ThreadUtils.getSingleThreadedExecutor().submit(GenerateCashPicupOtpTaskK(genOtpInsDto))
        }
    }

    /**
     * Null arguments appear as the text "null" inside the template.
     */
    private fun getRefValue(key: String?, value: String?): String {
        return "$key##$value"
    }

    /**
     * Order matters: "##" becomes " - " before single "#" becomes ", ". Reversing the two
     * replacements would turn "A##1" into "A, , 1".
     */
    private fun getReference3(metaInfo: String): String {
        val formatRule1 = "##"
        val formatRule2 = "#"
        val s = Regex(formatRule1).replace(metaInfo, " - ")
        return Regex(formatRule2).replace(s, ", ")
    }

    /**
     * Acts only on code 0 with a DTO: it stores the verification token and opens the OTP and MPIN
     * dialog. For "1234567890" the message ends with the masked prefix string plus "7890". On
     * failure only the loading dialog is closed.
     */
    @Subscribe
    fun onGatewayOTPGenerated(mResponse: GenerateCmsOtpEvent) {
        DialogUtil.dismissLoadingDialog()
        val response = mResponse.response
        if (response != null && response.code == 0 && response.responseDTO != null) {
            if (response.responseDTO != null) {
                if (response.responseDTO!!.verificationToken != null) mVerificationToken =
                    response.responseDTO!!.verificationToken
            }
            mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(
                true,
                true,
                getString(R.string.we_have_just_sent_you) + getString(R.string.phone_mask_first_six) + customerMobileNo!!.substring(
                    6
                ) + getString(R.string.please_submit_the_otp)
            )
            mpinOTPCommonVerificationDialog?.setMpinOTPCommonDialogListener(this)
            mpinOTPCommonVerificationDialog?.show(
                requireActivity().supportFragmentManager,
                "CashPickupOTPDialog"
            )
        }
    }

    /**
     * Used only for multiple transactions. onError shows the message parsed from a VolleyError, or
     * the generic server error. onSuccess acts only when txnType is still "multiple".
     */
    private fun doCmsAuthenticate(payLoad: JsonObject) {
        val cmsAuthenticateTask = CmsAuthenticateTask(payLoad)
        cmsAuthenticateTask.requestRx().subscribe(object : SingleObserver<CommonResponseDTO<*>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                DialogUtil.dismissLoadingDialog()
                if (e is VolleyError) {
                    val response: APBCommonRestResponse<*> = APBCommonRestResponse<Any?>(e)
                    mpinOTPCommonVerificationDialog!!.setError(response.errorMessage)
                } else {
                    mpinOTPCommonVerificationDialog!!.setError(getString(R.string.server_error))
                }

            }

            override fun onSuccess(dto: CommonResponseDTO<*>) {
                mpinOTPCommonVerificationDialog!!.btnVerify.isEnabled = true
                if (formData.get("txnType").equals("multiple", true)) {
                    DialogUtil.dismissLoadingDialog()
                    // A metaCode of "-1" is shown in the dialog. On success the returned token is
                    // saved and the form, message map, mobile number and reference are passed to
                    // the transactions result screen, with ins_payment_type set to 200.
                    if (dto.metaCode.equals("-1", true)) {
                        mpinOTPCommonVerificationDialog!!.setError(dto.errorMessage)
                    } else if (dto.isSuccessful) {
                        if (dto.meta != null && dto.meta.token != null) {
                            APBSharedPrefrenceUtil.putToken(dto.meta.token)
                        }
                        val extras = Bundle()
                        extras.putInt(
                            "EXTRA_CMS_RESULT_STATUS",
                            dto.metaStatus
                        )
                        extras.putSerializable("EXTRA_FORM_DATA", formData)
                        extras.putSerializable("EXTRA_MSG_MAP", msgDataMap)
                        extras.putString("customer_mobile_no", customerMobileNo)
                        extras.putInt(
                            "ins_payment_type",
                            200
                        )
                        extras.putString("EXTRA_UNIQUE_REFERENCE", uniqueReference)
                        extras.putBoolean("CASHPICKUP", true)
                        val res: Fragment = FragmentCMSTransactionsResult()
                        res.arguments = extras
                        val fragmentManager = activity!!.supportFragmentManager
                        fragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        val ft = fragmentManager.beginTransaction()
                        ft.replace(
                            R.id.frag_container,
                            res,
                            "CmsResultFragment"
                        )
                        ft.addToBackStack("CmsResultFragment")
                        ft.commit()
                        mpinOTPCommonVerificationDialog!!.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Increments the counter before the request, which bounds the number of calls sent. An error
     * does nothing, so the next timer tick simply tries again.
     */
    fun transactionEnquiry(sendMoneyCashPickupEventK: SendMoneyCashPickupEventK) {
        phApiCount = phApiCount?.plus(1)
        val response = sendMoneyCashPickupEventK.response!!
        val orderId = response.orderId

        CmsTransactionEnquiryTask(orderId!!).requestRx()
            .subscribe(object : SingleObserver<CommonResponseDTO<*>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {

                }

                override fun onSuccess(dto: CommonResponseDTO<*>) {
                    val extras = Bundle()
                    val meta = dto.meta
                    if (dto.isSuccessful) {
                        meta?.let {
                            // Meta status 0 settles the transaction: the token is saved if
                            // non-empty, the summary layout is restored, polling stops and the
                            // result screen opens with the enquiry description and transaction ID.
                            if (meta?.status == 0) {
                                if (meta?.token != null) {
                                    responseToken = meta?.token
                                }
                                if (responseToken != null && !responseToken.equals(""))
                                    APBSharedPrefrenceUtil.putToken(responseToken)
                                binding.llPhPendingLayout.setViewVisibility(false)
                                binding.svCmsSummary.setViewVisibility(true)
                                binding.llSummaryBtnsApb.setViewVisibility(true)
                                binding.tvTranStausMsg.text = meta?.description
                                timer.cancel()
                                extras.putParcelable(
                                    "EXTRA_CMS_RESULT_FORM",
                                    response.responseDTO
                                )
                                extras.putInt("EXTRA_CMS_RESULT_STATUS", response.code)
                                extras.putString(
                                    "EXTRA_CMS_PH_RESULT_MESSAGE",
                                    meta?.description
                                )
                                extras.putString(
                                    "EXTRA_CMS_PH_TRAN_ID_FLAG",
                                    meta?.transactionID
                                )
                                extras.putString(
                                    "EXTRA_CMS_PH_ENABLED_FLAG",
                                    "true"
                                )
                                val res: Fragment =
                                    FragmentCashPickUpResultK()
                                res.arguments = extras
                                val fragmentManager = requireActivity().supportFragmentManager
                                fragmentManager.popBackStack(
                                    null,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                                val ft = fragmentManager.beginTransaction()
                                ft.replace(
                                    R.id.frag_container,
                                    res,
                                    "CmsResultFragment"
                                )
                                ft.addToBackStack("CmsResultFragment")
                                ft.commit()
                            }
                        }
                    } else {
                        // An unsuccessful reply with status 1 also ends polling and opens the
                        // result screen, with the status code added. Any other status leaves the
                        // timer running.
                        if (meta.status == 1) {
                            Util.showSnackBar(view, meta.description)
                            binding.llPhPendingLayout.setViewVisibility(false)
                            binding.svCmsSummary.setViewVisibility(true)
                            binding.llSummaryBtnsApb.setViewVisibility(true)
                            extras.putParcelable(
                                "EXTRA_CMS_RESULT_FORM",
                                response.responseDTO
                            )
                            extras.putInt("EXTRA_CMS_RESULT_STATUS", response.code)
                            extras.putString(
                                "EXTRA_CMS_PH_STATUS_CODE",
                                meta.status.toString()
                            )
                            extras.putString(
                                "EXTRA_CMS_PH_RESULT_MESSAGE",
                                meta.description
                            )
                            extras.putString(
                                "EXTRA_CMS_PH_TRAN_ID_FLAG",
                                meta.transactionID
                            )
                            extras.putString(
                                "EXTRA_CMS_PH_ENABLED_FLAG",
                                "true"
                            )
                            val res: Fragment =
                                FragmentCashPickUpResultK()
                            res.setArguments(extras)
                            val fragmentManager = requireActivity().supportFragmentManager
                            fragmentManager.popBackStack(
                                null,
                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                            val ft = fragmentManager.beginTransaction()
                            ft.replace(
                                R.id.frag_container,
                                res,
                                "CmsResultFragment"
                            )
                            ft.addToBackStack("CmsResultFragment")
                            ft.commit()
                            timer.cancel()
                        }

                    }
                }

            })
    }

    /**
     * Shows the message in a generic dialog with OK and Cancel buttons and the error colours.
     */
    private fun showErrorMessageDialog(errorMessage: String?) {
        var dialogGeneric = DialogGeneric()
        dialogGeneric.config(
            errorMessage,
            getString(R.string.btn_ok), getString(R.string.btn_cancel),
            false, resources.getColor(R.color.error_dialog_textcolor),
            resources.getColor(R.color.error_dialog_bgcolor), null
        )
        dialogGeneric.show(requireFragmentManager(), "GenericDialog")
    }

    /**
     * Shows a long toast and returns false while the consent box is unchecked.
     */
    fun validateTermsCondition(): Boolean {
        if (!tvLabel!!.isChecked) {
            Toast.makeText(activity, getString(R.string.check_box_error_cash_pickup), Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    /*
     * Make api call on ValidatePan.
     *
     * */
    private fun validatePan() {
        // Sends merchantName and feSessionId. With status "0", neither PAN validation nor
        // denominations needed means the OTP is requested at once. Otherwise denomination items
        // are built if configured, and multiple transactions open the denomination screen while
        // others open PAN validation. "FAIL" shows the server description.
        val formParams = JsonObject()
        formParams.addProperty("merchantName", formData["billerName"])
        formParams.addProperty("feSessionId", Util.getFeSessionId())
        CmsValidatePanTask("", formParams, "").requestRx()
            .subscribe(object : SingleObserver<DenominationResponseDTO> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(dto: DenominationResponseDTO) {
                    DialogUtil.dismissLoadingDialog()
                    if (dto.meta.status.equals("0", true)) {
                        isPanValidate = dto.data.panValidationRequired
                        isDenominationCapture = dto.data.denominationsConfigured
                        if (!dto.data.panValidationRequired && !dto.data.denominationsConfigured) generateOTP() else {
                            if (dto.data.denominationsConfigured) denominationItems =
                                DenominationResponseDTO.buildDenominationItems(dto)
                            if ("multiple" == formData["txnType"]) openMultiDenominationScreen() else openPanValidationScreen()
                        }
                    } else if (dto.meta.status.equals("FAIL", true)) {
                        Util.showSnackBar(view, dto.meta.description)
                    } else {
                        Util.showSnackBar(view, getString(R.string.something_went_wrong))
                    }
                }

                override fun onError(e: Throwable) {
                    DialogUtil.dismissLoadingDialog()
                    Util.showSnackBar(view, getString(R.string.something_went_wrong))
                }
            })
    }

    /**
     * Uses add rather than replace, so this fragment keeps its view and bus registration
     * underneath. Its fragment result listeners can then continue into generateOTP when a result
     * comes back.
     */
    private fun openMultiDenominationScreen() {
        val extras = Bundle()
        extras.putSerializable("EXTRA_FORM_DATA", formData)
        extras.putSerializable("EXTRA_CMS_SUMMARY", summaryDataMap)
        extras.putSerializable(
            "denomination_items",
             denominationItems?.let { ArrayList<DenominationItem>(it) })
        isPanValidate?.let { extras.putBoolean("isPanValidate", it) }
        extras.putBoolean("isMultipleTran", true)
        isDenominationCapture?.let{extras.putBoolean("isDenominationCapture", it)}
        val denFrag: Fragment = AddDenominationFragment()
        denFrag.arguments = extras
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.add(R.id.frag_container, denFrag, "CmsAddDenominationFragment")
        ft.addToBackStack("CmsAddDenominationFragment")
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        ft.commit()
    }

    /**
     * Same hand-off as the denomination screen for single transactions, with isMultipleTran set to
     * false. The denomination list is passed when one was built.
     */
    private fun openPanValidationScreen() {
        val extras = Bundle()
        extras.putSerializable("EXTRA_FORM_DATA", formData)
        extras.putSerializable("EXTRA_CMS_SUMMARY", summaryDataMap)
        extras.putBoolean("isMultipleTran", false)
        extras.putSerializable(
            "denomination_items",
             denominationItems?.let{ ArrayList<DenominationItem>(it) })
        isPanValidate?.let { extras.putBoolean("isPanValidate", it) }
        isDenominationCapture?.let{extras.putBoolean("isDenominationCapture", it)}
        val frag: Fragment = FragmentPanValidation()
        frag.arguments = extras
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.add(R.id.frag_container, frag, "CmsPanValidationFragment")
        ft.addToBackStack("CmsPanValidationFragment")
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        ft.commit()
    }


}
