/*
 * Collects the bank account where a retailer's settlements are paid: either an APB account, or
 * another bank's account with its IFSC code. On view creation the fragment registers its LiveData
 * observers, then fires two requests. The prerequisite call stores the onboarding app id in shared
 * preferences, and the static-data call fills the consent list. On Next, the input is checked and
 * a save-account request is sent with that stored id. If the account is not validated at once, an
 * enquiry is made with the returned ids. A validated account moves the host activity on to
 * FragmentCategory, and any failure opens a bottom-sheet error.
 */
package com.garnerex.retailer.feature.aadharpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.FragmentAPBBase
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentBankDetailsBinding
import com.zalmevex.apblib.response.ResponseError
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.SimBindingUtils
import com.garnerex.core.ActivityUtils
import com.garnerex.core.apbutil.splitHeader
import com.garnerex.retailer.core.ext.changeNumericTextColor
import com.garnerex.retailer.core.utils.ApiResult
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.core.utils.VerticalSpaceItemDecoration
import com.garnerex.retailer.feature.aadharpay.adapter.ConsentAdapter
import com.garnerex.retailer.feature.aadharpay.dto.EnquiryRequest
import com.garnerex.retailer.feature.aadharpay.dto.SaveAccountRequest
import com.garnerex.retailer.feature.aadharpay.dto.SettlementDetails
import com.garnerex.retailer.feature.aadharpay.viewmodel.CategorySubCategoryViewModel
import com.garnerex.retailer.feature.aadharpay.viewmodel.SaveBankDetailsViewModel
import com.garnerex.retailer.feature.dashboardv2.home.activity.CommonNavigationActivity
import com.garnerex.retailer.feature.dashboardv2.home.activity.FragmentType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * All view access goes through binding, which is only valid between onCreateView and
 * onDestroyView, because _binding is set in the first and cleared in the second.
 */
class FragmentBankDetails : FragmentAPBBase(), View.OnClickListener{
    private var _binding: FragmentBankDetailsBinding?=null
    /**
     * The !! throws if this runs while no view exists. Observers use viewLifecycleOwner so that
     * their callbacks stop before _binding is cleared.
     */
    private val binding get() = _binding!!
    /**
     * Upper bound on IFSC length. It is enforced by the length filter, and onClick rejects
     * anything shorter, so a valid code has exactly 11 characters.
     */
    private val MAX_LENGTH = 11

    override fun getEventJourneyName(): FirebaseJourneyName =
            FirebaseJourneyName.AADHAR_PAY
    override fun getEventScreenName(): FirebaseScreenName =
            FirebaseScreenName.AADHAR_PAY

    private lateinit var saveBankDetailsViewModel: SaveBankDetailsViewModel
    private lateinit var categorySubCategoryViewModel: CategorySubCategoryViewModel

    /**
     * The custom filter runs first and the length cap second. A paste of "ab-12 cd" is reduced to
     * "AB12CD" before the 11-character limit is applied.
     */
    private fun applyFilters() {
        // Create a filter to allow only [aA-zZ] [0-9] characters, upper-cased
        val filter = InputFilter { source, _, _, _, _, _ ->
            source.toString().replace("[^0-9A-Za-z]".toRegex(), "").uppercase(Locale.getDefault())
        }
        // Apply the filter and length restriction to the EditText
        binding.etIfscCode.filters = arrayOf(filter, InputFilter.LengthFilter(MAX_LENGTH))

    }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being created. The launcher must be registered before the fragment reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            val type = intent?.getStringExtra("keyType")
            val showresult = intent?.getStringExtra("keyResult")
            // The IFSC field is filled only when the search screen reports type "ACTION_IFSC". Any
            // other type, or a cancelled result, leaves the field as it was.
            if (type == "ACTION_IFSC") {
                // Assigning the text passes through the field's input filters and fires the IFSC
                // TextWatcher, which clears its error.
                binding.etIfscCode.text = Editable.Factory.getInstance().newEditable(showresult.toString())
            }
        }
    }

    // Logs the user out and returns false when SIM binding is required
    private fun isSimbindingRequired(): Boolean {
        // Returns true only when no SIM binding is needed. The IFSC search therefore opens only in
        // that case, and otherwise the user is logged out.
        return if (SimBindingUtils.isSimBindingRequired(WeakReference(APBLibApp.context))) {
            CommonUtils.logoutUser(true, ResponseError.SIM_BINDING_ERROR.message)
            false
        } else true
    }

    /**
     * Handles the result of addAccount, which proceed starts after showing the loading dialog.
     */
    private fun observeAccount() {
        saveBankDetailsViewModel.saveAccountsResponse.observe(viewLifecycleOwner){ result ->
            when (result){
                is ApiResult.Loading -> {}
                null -> {}
                is ApiResult.Success -> {
                    result.data?.let {
                        // On a validated account the result is cleared before navigating. Because
                        // the view model is scoped to the fragment, a recreated view would
                        // otherwise receive the old success again and navigate twice.
                        if (it.accountValidation){
                            DialogUtil.dismissLoadingDialog()
                            saveBankDetailsViewModel.clearSaveAccountsResponse()
                            (activity as AadharPayNavigationActivity).openFragment(FragmentCategory(),null,getString(R.string.title_shop_category))
                        }else{
                            // The loading dialog stays up on this path. The enquiry observer
                            // dismisses it when the enquiry answers.
                            retryEnquire(it.appId,it.accountAkId)
                        }
                    }
                }
                is ApiResult.Error -> {
                    DialogUtil.dismissLoadingDialog()
                    showErrorBottomSheetDialog(message = result.message.toString(), code = result.code)
                }
            }
        }
    }

    /**
     * Handles the follow-up enquiry that retryEnquire starts when the save response did not
     * validate the account.
     */
    private fun observeEnquire() {
        saveBankDetailsViewModel.enquireResponse.observe(viewLifecycleOwner){ result ->
            when (result){
                is ApiResult.Loading -> {}
                null -> {}
                is ApiResult.Success -> {
                    DialogUtil.dismissLoadingDialog()
                    result.data?.let {
                        // When the account is still not validated, the returned app id replaces
                        // the stored onboarding id. The screen stays open, so the next Next press
                        // sends that id.
                        when(it.accountValidation){
                            false -> {
                                APBSharedPrefrenceUtil.putString("aadharPayAppId",it.appId)
                            }

                            // The save-account result is cleared here as well, for the same
                            // redelivery reason as in observeAccount.
                            true -> {
                                saveBankDetailsViewModel.clearSaveAccountsResponse()
                                (activity as AadharPayNavigationActivity).openFragment(FragmentCategory(),null,getString(R.string.title_shop_category))
                            }
                        }
                    }
                }
                is ApiResult.Error -> {
                    DialogUtil.dismissLoadingDialog()
                    showErrorBottomSheetDialog(message = result.message.toString(), code = result.code)
                }
            }
        }
    }

    /**
     * Handles the prerequisite check that onViewCreated starts behind the loading dialog.
     */
    private fun observePreRequisite() {
        saveBankDetailsViewModel.preRequisiteResponse.observe(viewLifecycleOwner){ result ->
            when (result){
                is ApiResult.Loading -> {}
                is ApiResult.Success -> {
                    DialogUtil.dismissLoadingDialog()
                    // The id saved here is the one proceed reads. A null id is passed as-is to the
                    // preference helper.
                    val appId = result.data?.appId
                    APBSharedPrefrenceUtil.putString("aadharPayAppId",appId)
                }
                is ApiResult.Error -> {
                    DialogUtil.dismissLoadingDialog()
                    // Persistent: the sheet cannot be swiped or tapped away, and its OK button
                    // finishes the whole activity.
                    showErrorBottomSheetDialog(message = result.message.toString(), code = result.code, isPersistent = true)
                }
            }
        }
    }

    /**
     * Builds the consent list from static data. On success with no settlement consents, no adapter
     * is set, so every Next press ends in the consent error branch.
     */
    private fun observeStaticData() {
        categorySubCategoryViewModel.staticDataResponse.observe(viewLifecycleOwner){  result ->
            when (result){
                is ApiResult.Loading -> {}
                is ApiResult.Success -> {
                    val list = result.data?.consents?.settlementConsents
                    list?.let{
                        setConsentAdapter(it)
                    }
                }
                is ApiResult.Error -> {
                    // The error path only dismisses the loading dialog and shows nothing else.
                    DialogUtil.dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * Shows the loading dialog, which one of the result observers later dismisses. It then sends
     * the save request built from the validated fields.
     */
    private fun proceed(isApbBank: Boolean, accountNumber: String, ifsc : String = "",holderName : String ) {
        DialogUtil.showLoadingDialog(requireActivity())
        // Empty when the prerequisite call has not yet stored an id.
        val onboardingAppId = APBSharedPrefrenceUtil.getString("aadharPayAppId", "")

        // The account number is passed in both of its account-number positions. The holder name is
        // empty for other banks, and the IFSC is empty for APB.
        val settlementDetails = SettlementDetails(isApbBank,holderName,accountNumber,accountNumber,ifsc)
        val saveAccountRequest = SaveAccountRequest(onboardingAppId,true,settlementDetails)

        saveBankDetailsViewModel.addAccount(saveAccountRequest)
    }

    /**
     * Wraps the ids from the save response into an enquiry. Nullable values are turned into text
     * with toString.
     */
    private fun retryEnquire(appId: String?,accountAkId : String?) {
        val enquiryRequest = EnquiryRequest(appId.toString(),accountAkId.toString())

        saveBankDetailsViewModel.enquire(enquiryRequest)
    }

    /**
     * A decoration is added on each call, so calling this again stacks extra spacing.
     */
    private fun setConsentAdapter(list: List<String>) {
        binding.recyclerConsent.addItemDecoration(VerticalSpaceItemDecoration(12, false, true))

        // The first callback hides the consent error when the user acts on a consent. The second
        // shows a consent's full text in a non-persistent sheet with no header image and an empty
        // code.
        binding.recyclerConsent.adapter =
            ConsentAdapter(
                    list,
                FragmentBankDetailsSetConsentAdapterClosure,
                { binding.txtConsentError.visibility = View.GONE },
                { fullText ->
                    showErrorBottomSheetDialog(
                        showHeaderImage = false,
                        message = fullText,
                        code = "")

                })
    }

    /**
     * Shared error sheet. It reuses the exit-dialog layout with only the OK button visible, and
     * any exception while building it is logged rather than thrown.
     */
    private fun showErrorBottomSheetDialog(showHeaderImage: Boolean = true,message : String,code : String?, isPersistent: Boolean = false) {
        try {
            val dialog: BottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.APBottomSheetDialogTheme)
            dialog.setContentView(R.layout.exit_bottom_sheet_dialog)
            val imgHeader = dialog.findViewById<ImageView>(R.id.imgHeader)
            val txtHeader = dialog.findViewById<TextView>(R.id.txtWarningHeader)
            val txtSubHeader = dialog.findViewById<TextView>(R.id.txtWarningSubHeader)
            val btnYes = dialog.findViewById<AppCompatButton>(R.id.btnYes)
            val btnNo = dialog.findViewById<AppCompatButton>(R.id.btnNo)
            btnYes?.visibility = View.GONE
            btnNo?.text = getString(R.string.label_okay)

            if (!showHeaderImage) {
                imgHeader?.visibility = View.GONE
            }

            // The message is split into a header and a body. An empty header hides the header
            // view, and the body is styled with changeNumericTextColor.
            message.splitHeader().let {
                if (it.first.isEmpty()) txtHeader?.visibility = View.GONE else txtHeader?.setText(it.first)
                txtSubHeader?.changeNumericTextColor(it.second)
            }

            // Looks up the sheet container that the Material dialog creates, and locks it expanded
            // and not hideable.
            if (isPersistent) {

                dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).apply {
                        isHideable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

            }

            // Outside taps dismiss only the non-persistent sheet.
            dialog.setCanceledOnTouchOutside(!isPersistent) // disables outside touch when persistent

            dialog.show()


            dialog.setOnCancelListener { dialog.cancel() }
            btnNo?.setOnClickListener {
                dialog.cancel()
                // Code "P001" makes OK open APBActivity as single-top with fragment extra 16, then
                // finish this activity. For other codes, OK only finishes the activity when the
                // sheet is persistent.
                if (code == "P001") {
                    val intent = Intent(
                        requireContext(),
                        APBActivity::class.java
                    ).apply {
                        putExtra("whichFragmentToLoad", 16)
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    activity?.let { ActivityUtils.startSecureActivity(it, intent) }
                    activity?.finish()
                }else{
                    if (isPersistent) {
                        activity?.finish()
                    }
                }


            }
            dialog.setOnShowListener {
                dialog.window?.setDimAmount(0.5f)
            }

        } catch (e: Exception) {
            LogUtils.errorLog(FragmentBankDetails::class.java.name, e.message)
        }
    }

    /**
     * Only btnNext is acted on. The radio group chooses which fields are validated, and a press
     * with neither option checked does nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btnNext) {
            //Proceed clicked
            if(binding.rbApbBank.isChecked){
                val accountNumber = binding.etAccNumber.text.toString()
                val holderName = binding.etAccHolderName.text.toString()
                when{
                    accountNumber.isEmpty() -> {
                        binding.tilAccNumber.error = getString(R.string.msg_enter_account_number)
                    }
                    // APB numbers need at least 10 characters. A 9-digit number such as
                    // "123456789" stops here with the invalid-account error.
                    accountNumber.length < 10 -> {
                        binding.tilAccNumber.error = getString(R.string.msg_enter_valid_account)
                    }
                    // Proceeds only when an adapter exists and every consent is checked. A missing
                    // adapter falls to the else branch, where the safe cast skips showError.
                    binding.recyclerConsent.adapter != null &&
                            (binding.recyclerConsent.adapter as ConsentAdapter ).areAllConsentsChecked()  -> {

                        proceed(true,accountNumber, holderName = holderName)
                    }
                    else -> {
                        binding.txtConsentError.visibility = View.VISIBLE

                        (binding.recyclerConsent.adapter as? ConsentAdapter)?.showError()
                    }
                }

            }else if(binding.rbOtherBank.isChecked){
                val accountNumber = binding.etOtherBankAccNumber.text.toString()
                val ifscCode = binding.etIfscCode.text.toString()
                when{
                    accountNumber.isEmpty() -> {
                        binding.tilOtherBankAccNumber.error = getString(R.string.msg_enter_account_number)
                    }
                    // Other-bank numbers need only 9 characters, so "123456789" passes here. It
                    // would fail the APB rule above.
                    accountNumber.length < 9 -> {
                        binding.tilOtherBankAccNumber.error = getString(R.string.msg_enter_valid_account)
                    }
                    ifscCode.isEmpty() ->{
                        binding.tilIfscCode.error = getString(R.string.msg_enter_ifsc_code)
                    }
                    // Since input is capped at 11, this accepts exactly 11 characters.
                    // "SBIN000123" (10 characters) sets both the field error and the separate IFSC
                    // error text.
                    ifscCode.length < 11 ->{
                        binding.tilIfscCode.error = getString(R.string.msg_enter_valid_ifsc_code)
                        binding.txtIfscError.visibility = View.VISIBLE
                    }
                    binding.recyclerConsent.adapter != null &&
                            (binding.recyclerConsent.adapter as ConsentAdapter).areAllConsentsChecked() -> {

                        // Other-bank requests carry an empty holder name, even though the APB
                        // field was prefilled from preferences.
                        proceed(false,accountNumber,ifscCode,"")
                    }
                    else -> {
                        binding.txtConsentError.visibility = View.VISIBLE

                        (binding.recyclerConsent.adapter as? ConsentAdapter)?.showError()

                    }
                }

            }

        }
    }

    /**
     * Inflates with layoutInflater and not the passed inflater, without attaching to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBankDetailsBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Order matters here: view models and observers are set up before the two requests fire, so
     * the first results find an observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        saveBankDetailsViewModel = ViewModelProvider(this).get(SaveBankDetailsViewModel::class.java)
        categorySubCategoryViewModel = ViewModelProvider(this).get(
            CategorySubCategoryViewModel::class.java)

        // The same stored "retname" fills the display label and prefills the editable APB holder
        // name.
        binding.txtName.text = APBSharedPrefrenceUtil.getString("retname","")
        binding.etAccHolderName.setText(Editable.Factory.getInstance().newEditable(APBSharedPrefrenceUtil.getString("retname","")))

        applyFilters()

        binding.btnNext.setOnClickListener(this)
        binding.etIfscCode.setOnClickListener(this)

        // Each radio listener unchecks the other, which fires the other's unchecked branch. For
        // example, checking Other Bank sets APB to false, and APB's else branch already shows the
        // other-bank fields. Both listeners therefore end in the same visibility.
        binding.rbApbBank.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbOtherBank.isChecked = false
                binding.viewApbFields.visibility = View.VISIBLE
                binding.viewOtherBankFields.visibility = View.GONE
            }else{
                binding.viewApbFields.visibility = View.GONE
                binding.viewOtherBankFields.visibility = View.VISIBLE
            }
        }

        binding.rbOtherBank.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbApbBank.isChecked = false
                binding.viewApbFields.visibility = View.GONE
                binding.viewOtherBankFields.visibility = View.VISIBLE
            }else{
                binding.viewApbFields.visibility = View.VISIBLE
                binding.viewOtherBankFields.visibility = View.GONE
            }
        }

        // The end icon opens the IFSC search in CommonNavigationActivity with key type "RETBANKS".
        // The chosen code returns through resultLauncher.
        binding.tilIfscCode.setEndIconOnClickListener{
            if (isSimbindingRequired()) {
                val intent = Intent(activity, CommonNavigationActivity::class.java)
                intent.putExtra("destfrag", FragmentType.SEARCH_IFSC)
                intent.putExtra("keyType", "RETBANKS")
                resultLauncher.launch(intent)
            }
        }

        binding.etAccNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Any edit clears the field's error, so an error disappears as soon as the user starts
            // correcting it.
            override fun afterTextChanged(editable: Editable?) {
                binding.tilAccNumber.error = null
            }
        })

        binding.etOtherBankAccNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(editable: Editable?) {
                binding.tilOtherBankAccNumber.error = null
            }
        })

        binding.etIfscCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(editable: Editable?) {
                binding.tilIfscCode.error = null
                // The IFSC error text is hidden once 10 or more characters are present. The !!
                // assumes the watcher always receives the field's Editable.
                if (editable!!.length >= 10) {
                    binding.txtIfscError.visibility = View.GONE

                }
            }
        })

        observeAccount()
        observePreRequisite()
        observeEnquire()
        observeStaticData()

        // This dialog is dismissed by the prerequisite observer. The static-data observer
        // dismisses it only on error.
        DialogUtil.showLoadingDialog(requireActivity())
        saveBankDetailsViewModel.checkPreRequisite()
        categorySubCategoryViewModel.getCategory()
    }
}
