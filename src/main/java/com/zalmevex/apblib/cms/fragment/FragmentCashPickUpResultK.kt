/*
 * Shows the result screen for a cash pickup transaction and lets the user send the receipt by SMS
 * or email, start another pickup or leave. The result comes from the fragment arguments: either a
 * plain denial message, or a parcelled response form whose beans set the message, status label,
 * offered receipt modes and merchant name. The view registers on the Otto bus for its whole life,
 * so the profile fetch and SMS receipt replies arrive in the subscriber methods. Those replies
 * update the toolbar balance or the receipt options. visibleReceiptModes is shared by the form
 * parsing, the SMS reply and the email dialog callback, and setReceiptModesVisibility redraws the
 * options from it each time.
 */
package com.zalmevex.apblib.cms.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto
import com.zalmevex.apblib.cms.task.SendSMSReceiptTask
import com.zalmevex.apblib.constants.Constants
import com.zalmevex.apblib.databinding.FragCmsResultBinding
import com.zalmevex.apblib.dialog.DialogMobileNo
import com.zalmevex.apblib.event.BusEvent
import com.zalmevex.apblib.event.ProfileFetchEvent
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.response.APBCommonResponse
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.ThreadUtils
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.otto.Subscribe

/**
 * Acts as its own click listener for the five buttons and as the callback target of the email
 * receipt dialog.
 */
class FragmentCashPickUpResultK : Fragment(), View.OnClickListener, BackPressHandler,
    CMSSendEmailReceiptDialog.EmailSentCallbackListener{

    /**
     * Assigned in onCreateView, so any use of binding before the view exists throws.
     */
    private lateinit var cmsBinding : FragCmsResultBinding
    private var mCmsResultForm: CmsSendMoneyResponseDto? = null
    /**
     * Set just before an SMS receipt request is sent and cleared when its reply is handled; the
     * subscriber ignores bus events while it is false.
     */
    private var isSMSRequestInProgress: Boolean = false
    /**
     * Holds the single-letter modes "S" and "E"; a mode may appear twice if the form has several
     * receipt-mode beans, and each remove call drops only one copy.
     */
    private val visibleReceiptModes: ArrayList<String> = java.util.ArrayList()
    /**
     * Taken from a bean labelled merchantName, in any letter case, and passed on when another
     * pickup is started.
     */
    private var merchantName: String? = null

    private val binding get() = cmsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view is built, so the result screen is protected from its first frame.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        BusProvider.getInstance().register(this)
        cmsBinding = FragCmsResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Fills the screen from the arguments and wires the click listeners, which are set on both
     * branches.
     */
    private fun init() {

        binding.tvFragCmsTitle.text = resources.getString(R.string.cash_pickup_title)
        binding.btnAnotherCashin.text = resources.getString(R.string.cash_pickup_another_trans)

        // In the denial case the response form is never read, so no receipt modes or merchant name
        // are collected.
        val isCpDenial = APBSharedPrefrenceUtil.getCpDenialStatus()
        if (isCpDenial) {
            if (arguments != null) {
                // A missing status defaults to -1, so anything other than an explicit 0 shows the
                // failure icon and hides the another-transaction button.
                if (requireArguments().getInt("EXTRA_CMS_RESULT_STATUS", -1) != 0) {
                    binding.imgStatus.setImageResource(R.drawable.ic_failure)
                    binding.btnAnotherCashin.visibility = View.GONE
                }
                binding.tvMessage.text = requireArguments().getString(
                    "EXTRA_CMS_CASH_DENIAL",
                    "Success"
                )
                binding.tvLabel.visibility = View.GONE

            }
        } else {
            if (arguments != null) {
                if (requireArguments().getInt("EXTRA_CMS_RESULT_STATUS", -1) != 0) {
                    binding.imgStatus.setImageResource(R.drawable.ic_failure)
                    binding.btnAnotherCashin.visibility = View.GONE
                }
                // The cast is nullable, so an absent form leaves mCmsResultForm null and
                // setFormData is skipped.
                mCmsResultForm =
                    requireArguments().getParcelable<Parcelable>("EXTRA_CMS_RESULT_FORM") as CmsSendMoneyResponseDto?
                if (mCmsResultForm != null) {
                    setFormData(mCmsResultForm!!)
                }
            }
        }

        binding.btnAnotherCashin.setOnClickListener(this)
        binding.btnSendCopy.setOnClickListener(this)
        binding.btnHome.setOnClickListener(this)
        binding.tvSendEmail.setOnClickListener(this)
        binding.tvSendSms.setOnClickListener(this)
    }

    /**
     * Clears the entire back stack before adding the new fragment, so Back from it cannot return
     * to this result screen; the same string serves as back stack name and fragment tag.
     */
    private fun loadFragment(fragment: Fragment, addToBackStackSFT: String?) {
        val fm = requireActivity().supportFragmentManager
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
        fragmentTransaction.addToBackStack(addToBackStackSFT)
        fragmentTransaction.replace(R.id.frag_container, fragment, addToBackStackSFT)
        fragmentTransaction.commit()
    }

    /**
     * Visible beans write tvMessage and tvLabel one after another, so the last visible bean
     * decides what is shown.
     */
    private fun setFormData(responseDto: CmsSendMoneyResponseDto?) {
        if (responseDto?.data != null && responseDto.data!!.size > 0)
            for (bean in responseDto.data!!) {
                if (bean.isVisible) {
                    val label = bean.label?.trim()
                    val value = bean.value
                    var status = label

                    // Example: label "Success!", EXTRA_CMS_PH_ENABLED_FLAG "true" and
                    // EXTRA_CMS_PH_STATUS_CODE "1" give the PH message, the failure icon and the
                    // label "Failed"; a missing status code defaults to "2" and keeps the success
                    // look.
                    if (label == "Success!") {
                        if (requireArguments().getString("EXTRA_CMS_PH_ENABLED_FLAG","false") == "true"){
                            binding.tvMessage.text = requireArguments().getString("EXTRA_CMS_PH_RESULT_MESSAGE","")
                            if(requireArguments().getString("EXTRA_CMS_PH_STATUS_CODE","2") == "1"){
                                binding.imgStatus.setImageResource(R.drawable.ic_failure)
                                binding.btnAnotherCashin.visibility = View.GONE
                                binding.tvSendEmail.visibility = View.GONE
                            status = "Failed"
                            }
                        }else {
                            binding.tvMessage.text = value
                        }
                    } else {
                        binding.tvMessage.text = value
                    }

                    // A Pending label turns orange and hides email, though a receipt-mode bean
                    // processed later can show email again through setReceiptModesVisibility.
                    if (status == "Pending") {
                        binding.tvLabel.setTextColor(
                            ContextCompat.getColor(
                                APBLibApp.context,
                                R.color.orange
                            )
                        )
                        binding.tvSendEmail.visibility = View.GONE
                    }

                    binding.tvLabel.text = status
                }

                // Example: value "SE" adds both "S" and "E", so both the SMS and email options
                // become visible.
                if (FormConstants.TYPE.RECEIPT_MODE == bean.inputType) {
                    if ("SE" == bean.value) {
                        visibleReceiptModes.add("S")
                        visibleReceiptModes.add("E")
                    } else if ("S" == bean.value) {
                        visibleReceiptModes.add("S")
                    } else if ("E" == bean.value) {
                        visibleReceiptModes.add("E")
                    }
                    setReceiptModesVisibility()
                }

                if(!TextUtils.isEmpty(bean.label) && bean.label.equals("merchantName",true))
                {
                    merchantName = bean.value
                }
            }
    }
    /**
     * Each receipt option shows while its mode is offered and hides once it is removed, e.g.
     * after the receipt was sent that way.
     */
    private fun setReceiptModesVisibility() {
        if (visibleReceiptModes.contains("S")) {
            binding.tvSendSms.visibility = View.VISIBLE
        } else {
            binding.tvSendSms.visibility = View.GONE
        }
        if (visibleReceiptModes.contains("E")) {
            binding.tvSendEmail.visibility = View.VISIBLE
        } else {
            binding.tvSendEmail.visibility = View.GONE
        }
        if (visibleReceiptModes.isEmpty()) {
            onBackPress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // The 300 ms delay runs after the view is built; the check skips the fetch if the fragment
        // lost its view or activity meanwhile.
        Handler().postDelayed({
            if (getView() != null && activity != null) {
                fetchProfile()
            }
        }, 300L)
    }

    /**
     * Shows a loading dialog and runs ProfileFetchTask on the shared executor; onProfileFetched,
     * subscribed to ProfileFetchEvent, dismisses that dialog.
     */
    private fun fetchProfile() {
        val requestDTO = ProfileRequestDTO()
        requestDTO.channel = "RAPP"
        requestDTO.feSessionId = Util.sessionId()
        requestDTO.languageId = "001"
        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService()
            .submit(ProfileFetchTask(requestDTO))
    }

    /**
     * Stores the fetched current balance under "Retailer Balance" and asks an APBActivity host to
     * redraw its toolbar balance; a missing response or balance only shows a toast.
     */
    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        val profileResponse = event.response
        if (profileResponse != null && profileResponse.responseDTO != null) {
            val profileResponseDTO = profileResponse.responseDTO
            if (profileResponseDTO!!.currentBal != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", profileResponseDTO.currentBal)
                // Any exception from the toolbar refresh is caught and reported with a toast, so
                // the stored balance stays even if the redraw fails.
                try{
                    if (activity is APBActivity) {
                        val activity = activity as APBActivity?
                        activity!!.setToolBarBalance()
                    }
                }catch (e: Exception){
                    Toast.makeText(context, "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPress(): Boolean {
        return false
    }

    /**
     * Called by CMSSendEmailReceiptDialog once the email went out, so the email option is hidden.
     */
    override fun emailSent() {
        visibleReceiptModes.remove("E")
        setReceiptModesVisibility()
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.btn_another_cashin -> {
                // The new pickup starts at CashPickupFirstForm under the v3/cms path and carries
                // the merchant name from this result.
                val fragment = FragmentCashPickup()
                val args = Bundle()
                args.putString(
                    "form_id",
                    "CashPickupFirstForm"
                )
                args.putBoolean("bill_fetch_requires", false)
                args.putString(
                    "form_builder_context_path",
                    "v3/cms"
                )
                args.putString("lastTransactionMerchant", merchantName)
                fragment.arguments = args
                val sfTag = Constants.APBTitleBarHeading.CASH_PICKUP
                loadFragment(fragment, sfTag)
            }

            v.id == R.id.btn_home -> {
                // Closes the whole hosting activity rather than popping this fragment.
                requireActivity().finish()
            }
            v.id == R.id.tvSendSms -> {
                val dialogMobileNo = DialogMobileNo()
                // The request is built only after the user enters a number: one recipient array
                // plus every bean label as a property with its value, where a repeated label
                // replaces the earlier value.
                dialogMobileNo.setListener { mobileNo ->
                    dialogMobileNo.dismiss()
                    val requestObject = JsonObject()
                    val smsRecipients = JsonArray()
                    smsRecipients.add(mobileNo)
                    requestObject.add("smsRecipients", smsRecipients)
                    if (mCmsResultForm != null) mCmsResultForm?.data?.forEach { bean ->
                        requestObject.addProperty(
                            bean.label,
                            bean.value
                        )
                    }
                    DialogUtil.showLoadingDialog(activity)
                    // Must be set before the request goes out, or onSendSMSReceiptResponse would
                    // ignore the reply.
                    isSMSRequestInProgress = true
                    SendSMSReceiptTask(requestObject).request()
                }
                dialogMobileNo.show(requireActivity().supportFragmentManager, "DialogMobile")
                // The hint is set after show is called on the dialog.
                dialogMobileNo.setHint(
                    getString(R.string.enter_mobile_number)
                )
            }
            v.id == R.id.tvSendEmail -> {
                // Before the email dialog opens, any bean whose label matches volt_txn_id has its
                // value replaced by the PH transaction id from the arguments, when they carry one.
                // This changes mCmsResultForm, which is then handed to the dialog.
                mCmsResultForm?.data?.let{
                    for (a in it.indices) {
                        mCmsResultForm?.data?.let {
                        val bean = it[a]
                            if (bean != null && bean.label.equals(getString(R.string.volt_txn_id), true)){
                                // The bean's own value is the default, so a missing PH transaction
                                // id writes the same value back.
                                requireArguments().getString("EXTRA_CMS_PH_TRAN_ID_FLAG", bean.value)?.let { id ->
                                    bean.value = id
                                }
                            }
                        }
                    }
                }
                val dialog = CMSSendEmailReceiptDialog()
                dialog.setEmailSentCallbackListener(this)
                val args = Bundle()
                // Passes the same, possibly rewritten, form object; it is null when the screen
                // came from the denial branch.
                args.putParcelable("EXTRA_CMS_RESULT_FORM", mCmsResultForm)
                dialog.arguments = args
                dialog.show(requireActivity().supportFragmentManager, "SendEmailReceiptDialog")
            }

        }
    }

    /**
     * Handles any BusEvent of APBCommonResponse while an SMS request from this screen is pending;
     * success hides the SMS option, and failure shows the error message or the generic server
     * error.
     */
    @Subscribe
    fun onSendSMSReceiptResponse(event: BusEvent<APBCommonResponse<*>>) {
        if (isSMSRequestInProgress) {
            DialogUtil.dismissLoadingDialog()
            val response = event.response
            if (event.response.isSuccessful) {
                Util.showToastL(response.successMessage)
                visibleReceiptModes.remove("S")
                setReceiptModesVisibility()
            } else {
                Util.showSnackBar(
                    view,
                    if (response.errorMessage == null) getString(R.string.server_error) else response.errorMessage
                )
            }
            // Reset on both outcomes, so later events of the same type are ignored until another
            // SMS is sent.
            isSMSRequestInProgress = false
        }
    }
}
