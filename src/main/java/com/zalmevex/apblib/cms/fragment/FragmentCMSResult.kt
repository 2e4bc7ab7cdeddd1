/*
 * Shows the result of a CMS send-money transaction from fragment arguments and lets the user send
 * receipt copies by SMS or email. init reads the status and the response DTO, setFormData fills
 * the message and label and collects the allowed receipt modes into visibleReceiptModes, and
 * setReceiptModesVisibility decides from that list which send links appear. SMS results arrive on
 * the Otto bus, which the fragment joins only while its view exists; email results arrive through
 * emailSent. Each successful send removes its mode and recomputes visibility. A profile fetch is
 * posted 300 ms after view creation to refresh the toolbar balance.
 */
package com.zalmevex.apblib.cms.fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.base.BackPressHandler
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto
import com.zalmevex.apblib.cms.task.SendSMSReceiptTask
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
import com.garnerex.cms.fragment.FragmentCMSHome
import com.garnerex.core.apbutil.ScreenRecordingDisable
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.otto.Subscribe

class FragmentCMSResult : Fragment(), View.OnClickListener,
    BackPressHandler, CMSSendEmailReceiptDialog.EmailSentCallbackListener {

    private lateinit var _binding: FragCmsResultBinding

    private val binding get() = _binding

    /**
     * Response read from arguments; setFormData, the SMS body builder and the email dialog all
     * read it, and it stays null if the argument is absent.
     */
    private var mCmsResultForm: CmsSendMoneyResponseDto? = null

    /**
     * Holds "S" and/or "E" for receipt channels whose send link should still show; filled by
     * setFormData and shrunk after each successful send.
     */
    private val visibleReceiptModes = mutableListOf<String>()

    private var merchantName: String? = null

    /**
     * Set just before the SMS request and cleared once a response is handled, so bus events of the
     * same generic type that this screen did not trigger are ignored.
     */
    private var isSMSRequestInProgress: Boolean = false

    /**
     * The task runs on the shared executor and its outcome comes back as a ProfileFetchEvent to
     * onProfileFetched, which dismisses the loading dialog shown here.
     */
    private fun fetchProfile() {
        val dto = ProfileRequestDTO().apply {
            setChannel("RAPP")
            setFeSessionId(Util.sessionId())
            setLanguageId("001")
        }

        DialogUtil.showLoadingDialog(activity)
        ThreadUtils.getDefaultExecutorService().submit(ProfileFetchTask(dto))
    }

    private fun init() {
        if (arguments != null) {
            val cmsResultStatus =
                requireArguments().getInt(
                    "EXTRA_CMS_RESULT_STATUS",
                    -1
                )
            // Any status other than 0, including the -1 default when the key is missing, shows the
            // failure icon and hides the another-transaction button.
            if (cmsResultStatus != 0) {
                binding.imgStatus.setImageResource(R.drawable.ic_failure)
                binding.btnAnotherCashin.visibility = View.GONE
            }
            mCmsResultForm =
                requireArguments().getParcelable("EXTRA_CMS_RESULT_FORM")
            mCmsResultForm?.let {
                setFormData(it)
            }
        }
        binding.btnAnotherCashin.setOnClickListener(this)
        binding.btnSendCopy.setOnClickListener(this)
        binding.btnHome.setOnClickListener(this)
        binding.tvSendEmail.setOnClickListener(this)
        binding.tvSendSms.setOnClickListener(this)
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        val fragmentManager = requireActivity().supportFragmentManager
        // Pops every back-stack entry first so the replacement fragment becomes the only entry on
        // the stack.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction().addToBackStack(tag).replace(
            R.id.frag_container, fragment, tag
        ).commit()
    }

    private fun setFormData(cmsSendMoneyResponseDto: CmsSendMoneyResponseDto) {


        // Each visible item overwrites tvMessage and tvLabel, so when several items are visible
        // the last one decides what is shown.
        cmsSendMoneyResponseDto.data?.forEach {
            if (it.isVisible) {
                val label = it.label?.trim()
                val message = it.value
                //For PH TXn handling message
                val phHandling = requireArguments().getString("EXTRA_CMS_PH_ENABLED_FLAG","")
                // When the flag argument equals "true" in any case, the message argument replaces
                // the item's own value as the displayed text.
                if (phHandling.equals("true", true))
                    binding.tvMessage.text = requireArguments().getString("EXTRA_CMS_PH_RESULT_MESSAGE")
                else
                    binding.tvMessage.text = message

                // The comparison with "Success!" and the search for "initiated" are
                // case-sensitive; a message such as "Transfer initiated" under a "Success!" label
                // is shown as an orange "Pending".
                if (label.equals("Success!") && binding.tvMessage.text.toString().contains("initiated")) {
                    binding.tvLabel.text = "Pending"
                    binding.tvLabel.setTextColor(
                        ContextCompat.getColor(
                            APBLibApp.context,
                            R.color.orange
                        )
                    )
                } else {
                    binding.tvLabel.text = label
                }

            }

            // Receipt mode decides which send options are shown
            if (FormConstants.TYPE.RECEIPT_MODE == it.inputType) {


                // The value is compared without regard to case: "se" adds both modes, "s" or "e"
                // adds one, and anything else adds nothing, though visibility is still recomputed.
                if (it.value?.lowercase() == "SE".lowercase()) {
                    visibleReceiptModes.add("S")
                    visibleReceiptModes.add("E")
                } else if (it.value?.lowercase() == "S".lowercase()) {
                    visibleReceiptModes.add("S")
                } else if (it.value?.lowercase() == "E".lowercase()) {
                    visibleReceiptModes.add("E")
                }
                setReceiptModesVisibility()
            }
            if (!TextUtils.isEmpty(it.label) && it.label.equals(
                    "merchantName",
                    true
                )
            ) {
                merchantName = it.value
            }
        }
    }

    /**
     * Hides all three views before showing the right ones, so repeated calls stay consistent. With
     * ["S","E"] both links and the divider show; after emailSent leaves ["S"], only the SMS link
     * shows. An empty list calls onBackPress, which here only returns false.
     */
    private fun setReceiptModesVisibility() {
        binding.tvSendSms.visibility = View.GONE
        binding.vwDivider.visibility = View.GONE
        binding.tvSendEmail.visibility = View.GONE
        if (visibleReceiptModes.contains("S") &&
            visibleReceiptModes.contains("E")
        ) {
            binding.tvSendSms.visibility = View.VISIBLE
            binding.vwDivider.visibility = View.VISIBLE
            binding.tvSendEmail.visibility = View.VISIBLE
        } else if (visibleReceiptModes.contains("S")) {
            binding.tvSendSms.visibility = View.VISIBLE
        } else if (visibleReceiptModes.contains("E")) {
            binding.tvSendEmail.visibility = View.VISIBLE
        }
        if (visibleReceiptModes.isEmpty()) {
            onBackPress()
        }
    }

    /**
     * Called by CMSSendEmailReceiptDialog once the email has gone out.
     */
    override fun emailSent() {
        visibleReceiptModes.remove("E")
        setReceiptModesVisibility()
    }


    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.btn_another_cashin) {
            val bundle = Bundle()
            // Arguments for a new CMS home form; lastTransactionMerchant carries the merchant name
            // that setFormData picked up, or null if no item was labelled merchantName.
            bundle.putString("form_id", "1")
            bundle.putBoolean(
                "bill_fetch_requires",
                false
            )
            bundle.putString(
                "form_builder_context_path",
                "v3/cms"
            )
            bundle.putString("lastTransactionMerchant", merchantName)
            val fragmentCMSHome: Fragment = FragmentCMSHome()
            fragmentCMSHome.arguments = bundle

            loadFragment(fragmentCMSHome, "CMS")

        } else if (id == R.id.btn_home) {
            requireActivity().finish()
        } else if (id == R.id.tvSendSms) {
            val dialogMobileNo = DialogMobileNo()
            dialogMobileNo.setHint(getString(R.string.enter_mobile_number))
            // The listener receives the entered number. The body holds it in an smsRecipients
            // array and adds every data item as a label-to-value property.
            dialogMobileNo.setListener { strMob ->
                dialogMobileNo.dismiss()
                val jsonObject = JsonObject()
                val jsonArray = JsonArray()
                jsonArray.add(strMob)
                jsonObject.add("smsRecipients", jsonArray)
                mCmsResultForm?.let { cmsResultForm ->
                    cmsResultForm.data?.forEach { parent ->
                        jsonObject.addProperty(parent.label, parent.value)
                    }
                }
                DialogUtil.showLoadingDialog(activity)
                // Must be set before the request starts, or onSendSMSReceiptResponse would drop
                // the reply.
                isSMSRequestInProgress = true
                SendSMSReceiptTask(jsonObject).request()
            }
            dialogMobileNo.show(requireActivity().supportFragmentManager, "DialogMobile")
        } else if (id == R.id.tvSendEmail) {
            val cmsSendEmailReceiptDialog = CMSSendEmailReceiptDialog()
            cmsSendEmailReceiptDialog.setEmailSentCallbackListener(this)
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_CMS_RESULT_FORM", mCmsResultForm)// Put the PH transaction id into the receipt data for the email

            // Changes the items of mCmsResultForm in place after it was put into the bundle: the
            // transaction-id item takes the argument value if present and otherwise keeps its own.
            // Later SMS bodies built from the same object carry the new value too.
            mCmsResultForm?.let {
                it.data?.forEach { parent ->
                    if (parent.label.equals(
                            getString(R.string.volt_txn_id),
                            true
                        )
                    ) {
                        parent.value = requireArguments().getString(
                            "EXTRA_CMS_PH_TRAN_ID_FLAG", parent.value
                        )
                    }
                }
            }
            cmsSendEmailReceiptDialog.arguments = bundle
            cmsSendEmailReceiptDialog.show(
                requireActivity().supportFragmentManager,
                "SendEmailReceiptDialog"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied at creation so the result screen is covered before its view is built.
        ScreenRecordingDisable.screenRecordingDisable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with the unregister in onDestroyView, so events are received only while the
        // binding is usable.
        BusProvider.getInstance().register(this)
        _binding = FragCmsResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.getInstance().unregister(this)
    }

    /**
     * A non-null current balance is stored in preferences and pushed to the toolbar when the host
     * is an APBActivity; a missing balance or an exception during the refresh shows a toast
     * instead.
     */
    @Subscribe
    fun onProfileFetched(event: ProfileFetchEvent) {
        DialogUtil.dismissLoadingDialog()
        val retailerBalance: String? =
            event.response?.responseDTO?.currentBal
        if (retailerBalance != null) {
            APBSharedPrefrenceUtil.putString("Retailer Balance", retailerBalance)
            try {
                val activity = activity
                val apbActivity = if (activity is APBActivity) activity else null
                apbActivity?.setToolBarBalance()
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    "Retailer Balance Not Updated",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(context, "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe
    fun onSendSMSReceiptResponse(event: BusEvent<APBCommonResponse<*>>) {
        // Events arriving with no SMS request pending are ignored; the flag is cleared after
        // either a success or a failure.
        if (isSMSRequestInProgress) {
            DialogUtil.dismissLoadingDialog()
            val isSuccess = event.response.isSuccessful
            if (isSuccess) {
                Util.showToastL(event.response.successMessage)
                visibleReceiptModes.remove("S")
                setReceiptModesVisibility()
            } else {
                Util.showSnackBar(
                    binding.root,
                    event.response.errorMessage ?: getString(R.string.server_error)
                )
            }
            isSMSRequestInProgress = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // The no-argument Handler binds to the current thread's looper, the main thread here, and
        // waits 300 ms after init before fetching the profile.
        Handler().postDelayed({
            fetchProfile()
        },300)

    }

    /**
     * Returning false adds no back-press behaviour of its own; setReceiptModesVisibility also
     * calls it once no receipt modes remain.
     */
    override fun onBackPress(): Boolean {
        return false
    }
}
