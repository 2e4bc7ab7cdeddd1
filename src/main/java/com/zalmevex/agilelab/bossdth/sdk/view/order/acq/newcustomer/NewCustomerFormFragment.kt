/*
 * Collects a customer's personal and address details for an order, either as an editable form for
 * a new customer or as a read-only copy of an existing account. Arguments read in initView choose
 * the mode and the flow flags. The activity-scoped OrderViewModel supplies prefilled data, pin
 * code lookups and MDU events through LiveData observers. Submitting a new customer validates the
 * form, creates the account, checks the mobile numbers, then routes to OTP validation; an existing
 * customer goes straight to order selection. The binding exists only between createView and
 * onDestroyView, so all view access must happen in that window.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.newcustomer

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentNewCustomerBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.RTN2CheckResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.RTNsCheckResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduResponse
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.utility.ValidationUtil
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The view model comes from the activity's store, so this form shares order state with other
 * screens hosted by the same activity.
 */
class NewCustomerFormFragment : BaseFragment<OrderViewModel>() {
    /**
     * Set only by the title radio group listener and force-unwrapped in submitNewCustomer, so a
     * new-customer submit relies on that listener having fired first.
     */
    private var namePrefix: String? = null
    private var isFromSegmentedFlow = false
    private var isFromMultiOrderJourney = false
    /**
     * Nulled in onDestroyView; the binding getter throws after that, so listeners and observers
     * may touch views only while the view exists.
     */
    private var viewBinding: MbossFragmentNewCustomerBinding? = null
    private val binding get() = viewBinding!!
    private lateinit var accountSelectionRouter : OrderRouter
    /**
     * Holds the last picked date; it seeds the date picker and is what updateLabel formats.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Defaults to true when the argument is absent; false turns the form into a read-only view of
     * an existing account.
     */
    private var isNewCustomer = true

    override fun createViewModel(): OrderViewModel {
        // The router is built here, before initView attaches any click listener that routes
        // through it; the host activity must be an AppCompatActivity.
        accountSelectionRouter = CustomDIHandler.createAccountSelectionRouter(activity as AppCompatActivity)
        return ViewModelProvider(requireActivity())[OrderViewModel::class.java]
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        viewBinding = MbossFragmentNewCustomerBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Only the year difference is checked for the minimum age
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        calendar[Calendar.YEAR] = year
        // DatePickerDialog and Calendar both use zero-based months, so the month is stored without
        // adjustment.
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day

        val currentDate: Calendar = GregorianCalendar()
        val currentYear = currentDate.get(Calendar.YEAR)

        // Example: a picked year 17 below the current year leaves the field text unchanged and
        // only sets the error, but the calendar fields above are already updated, so the picker
        // reopens at that date.
        if (currentYear - year >= 18) {
            updateLabel()
        } else {
            binding.baseInformationLayout.etDob.error = "Customer must be 18 years of age"
        }

    }


    override fun initView(view: View) {
        // Fires on every edit; onPincodeChanged ignores any text that is not exactly six
        // characters long.
        binding.addressLayout.etPinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
               onPincodeChanged(s!!)
            }
        })

        binding.submitButton.setOnClickListener {
            onSubmitClicked()
        }

        binding.baseInformationLayout.etDob.setOnClickListener { onDobClicked() }
        binding.addressLayout.tvMduResult.setOnClickListener { checkMduSelection() }
        // A missing bundle or key keeps the field defaults; the flags are read here, before the
        // mode-dependent setup below uses them.
        arguments?.run {
            isFromMultiOrderJourney = getBoolean("isFromMultiOrderJourney", false)
            isNewCustomer = getBoolean("isNewCustomer", true)
            isFromSegmentedFlow = getBoolean("isFromSegmentedFlow", false)
        }

        // The segmented flow locks only the secondary mobile field.
        if(isFromSegmentedFlow) disableSecondaryMobile()


        // Existing customers get the form filled from the view model's account; a null account
        // leaves it untouched.
        if (!isNewCustomer) {
            viewModel.getCustomerAccount().observe(this) {
                fillFormFromAccount(it)
            }
        }

        // For id U3 the MDU link is hidden and the stored MDU detail cleared, but only while
        // address noRadio is checked; for id S3 the MDU list loads only while rbMdu is checked.
        binding.addressLayout.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.U3) {
                if (binding.addressLayout.noRadio.isChecked) {
                    appUtils.setVisibleIf(binding.addressLayout.tvMduResult, false)
                    viewModel.setMduDetail(null)
                }
            } else if (checkedId == R.id.S3) {
                if (binding.addressLayout.rbMdu.isChecked) {
                    appUtils.setVisibleIf(binding.addressLayout.tvMduResult, false)
                    loadMduList()
                }
            }
        }

        // Only ids L3 and I3 set a prefix; any other id leaves namePrefix as it was.
        binding.baseInformationLayout.radioGroup.setOnCheckedChangeListener{
            _, checkedId ->
            if (checkedId == R.id.L3) {
                namePrefix = "Mr"
            } else if (checkedId == R.id.I3) {
                namePrefix = "Mrs"
            }
        }

        observeDwellingType()
        observePrefilledRtn()

        binding.baseInformationLayout.noRadio.isChecked = true
        // rbMdu stays hidden until a pin code lookup reports MDUs or an account with a non-SDU
        // dwelling type is shown.
        appUtils.setVisibleIf(binding.addressLayout.rbMdu, false)
        binding.addressLayout.noRadio.isChecked = true
    }

    private fun fillFormFromAccount(customerAccount: CustomerAccount?) {
        customerAccount?:return
        // Fields are locked before text is set; setText still writes into views that have no key
        // listener.
        disableFormFields()
        with(binding.baseInformationLayout) {
            with(binding.addressLayout) {
                etFirstName.setText(customerAccount.firstName)
                etLastName.setText(customerAccount.lastName)
                etDob.setText(customerAccount.dob)
                if(isNewCustomer){
                    etPrimaryMobile.setText(customerAccount.rtn)
                }else{
                    // The rtn is force-unwrapped, so an account shown in this branch must carry a
                    // primary number; it is masked with bounds 2 and 6.
                    etPrimaryMobile.setText(ValidationUtil.maskSegment(customerAccount.rtn!!, 2,6))
                }
                etPrimaryAddress.setText(customerAccount.address1)
                etSecondaryAddress.setText(customerAccount.address2)
                etPinCode.setText(customerAccount.pin)
                addressLine1Input.setText(customerAccount.city)
                stateInput.setText(customerAccount.state)
                etEmail.setText(customerAccount.email)
                // This value is overwritten below by the MDU id or cleared, depending on the
                // dwelling type.
                tvMduResult.setText(customerAccount.dwellingUnit)
                // Any non-empty dwelling type other than SDU, compared ignoring case, counts as
                // MDU: "sdu" takes the else branch, while "MDU" shows rbMdu and the MDU id.
                if(!TextUtils.isEmpty(customerAccount.dwellingType) && (!TextUtils.isEmpty(customerAccount.dwellingType) && !customerAccount.dwellingType.equals("SDU", true))){
                    appUtils.setVisibleIf(rbMdu, true)
                    appUtils.setVisibleIf(tvMduResult, true)
                    rbMdu.isChecked = true
                    tvMduResult.setText(customerAccount.mduId)
                }else{
                    // noRadio here resolves to addressLayout's, the innermost with receiver.
                    noRadio.isChecked = true
                    appUtils.setVisibleIf(rbMdu, false)
                    appUtils.setVisibleIf(tvMduResult, false)
                    tvMduResult.setText(null)
                }
                etLandmark.setText(customerAccount.landmark)
                if(isNewCustomer){
                    etSecondaryMobile.setText(customerAccount.alternateRtn)
                }else{
                    // The alternate number is masked only when present; null leaves the field as
                    // it was.
                    customerAccount.alternateRtn?.let{
                        etSecondaryMobile.setText(ValidationUtil.maskSegment(customerAccount.alternateRtn!!,2,6 ))
                    }
                }

                // The explicit baseInformationLayout qualifier is needed because the inner
                // addressLayout scope also has a noRadio; "Mr" in any case checks noRadio, and any
                // other non-empty prefix checks yesRadio.
                if(!TextUtils.isEmpty(customerAccount.namePrefix))
                if (customerAccount.namePrefix.equals("Mr", true)) binding.baseInformationLayout.noRadio.isChecked = true else binding.baseInformationLayout.yesRadio.isChecked =
                    true

            }
        }
    }
    /**
     * Makes the form read-only by removing key listeners and disabling views; the MDU link is also
     * hidden.
     */
    private fun disableFormFields() {
        with(binding) {
           with(baseInformationLayout){
               noRadio.isEnabled = false
               yesRadio.isEnabled = false
               etFirstName.setKeyListener(null)
               etFirstName.isEnabled = false
               etLastName.setKeyListener(null)
               etLastName.isEnabled = false
               etPrimaryMobile.isEnabled = false
               etPrimaryMobile.keyListener = null
               etDob.setKeyListener(null)
               etDob.isEnabled = false
               etSecondaryMobile.isEnabled = false
               etSecondaryMobile.keyListener = null
               etPrimaryMobile.isEnabled = false
               noRadio.isEnabled = false
               yesRadio.isEnabled = false
               etEmail.isEnabled = false
               etEmail.keyListener = null
           }
           with(addressLayout){
               etPrimaryAddress.setKeyListener(null)
               etSecondaryAddress.setKeyListener(null)
               etSecondaryAddress.isEnabled = false
               etPinCode.setKeyListener(null)
               etPinCode.isEnabled = false
               addressLine1Input.setKeyListener(null)
               addressLine1Input.isEnabled = false
               stateInput.setKeyListener(null)
               stateInput.isEnabled = false
               etLandmark.isEnabled = false
               etLandmark.keyListener = null
               tvMduResult.visibility = View.GONE
               tvMduResult.isEnabled = false
               tvMduResult.keyListener = null

               noRadio.isEnabled = false
               noRadio.keyListener = null
               rbMdu.isEnabled = false
               rbMdu.keyListener = null
           }
        }
    }

    /**
     * Clearing the key listener as well as disabling the view keeps typing blocked even if the
     * field is enabled again later.
     */
    private fun disableSecondaryMobile(){
        with(binding){
            baseInformationLayout.etSecondaryMobile.isEnabled = false
            baseInformationLayout.etSecondaryMobile.keyListener = null
        }
    }

    /**
     * Tapping the MDU link reloads the list unless the address noRadio is checked.
     */
    private fun checkMduSelection() {
        if(!binding.addressLayout.noRadio.isChecked)
        loadMduList()
    }

    /**
     * A primary number problem ends the journey, because the dialog button finishes the host
     * activity.
     */
    private fun showPrimaryRtnError(msg: String?) {
        dialogUtils.showDialog(
            "Issue with primary RTN.",
            msg,
            "Close Journey",
            DialogInterface.OnClickListener { _, _ -> activity?.finish()})
    }
    /**
     * A secondary number problem only dismisses the dialog, so the user can edit and submit again.
     */
    private fun showSecondaryRtnError(msg: String?) {
        dialogUtils.showDialog(
            "Issue with secondary RTN.",
            msg,
            "Ok",
            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss()})
    }

    /**
     * For new customers a supplied number is shown and locked, while null re-enables the field;
     * existing customers always keep it locked.
     */
    private fun observePrefilledRtn() {
        viewModel.customerPrimaryMobileNumber.observe(this) { rtn ->
            if (isNewCustomer) {
                rtn?.let {
                    binding.baseInformationLayout.etPrimaryMobile.setText(rtn)
                    binding.baseInformationLayout.etPrimaryMobile.isEnabled = false
                } ?: kotlin.run { binding.baseInformationLayout.etPrimaryMobile.isEnabled = true }
            } else {
                binding.baseInformationLayout.etPrimaryMobile.isEnabled = false
            }
        }
    }

    /**
     * An empty list, as judged by ValidationUtil.isEmptyCollection, shows a toast; otherwise the
     * MDU selection bottom sheet opens with no arguments.
     */
    private fun loadMduList() {
        viewModel.mduDetailsEvent()
            .observe(this) { data ->
                if (ValidationUtil.isEmptyCollection(data)) {
                    Toast.makeText(context, "No MDU for this Pin Code.", Toast.LENGTH_SHORT)
                        .show()
                    return@observe
                }

                appRouter.showBottomSheet(AppFeature.MDU_SELECT, null)
            }
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale; day 5 of month index 2 is
     * written as the year followed by -03-05. Any earlier age error is cleared.
     */
    private fun updateLabel() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        binding.baseInformationLayout.etDob.setText(sdf.format(calendar.time))
        binding.baseInformationLayout.etDob.error = null
    }

    /**
     * A non-empty id other than exactly "SDU" (case-sensitive here, unlike fillFormFromAccount)
     * selects rbMdu and relabels the link; null, empty or "SDU" falls back to noRadio and hides
     * the link.
     */
    private fun observeDwellingType() {
        viewModel.mduIdEvent.observe(this) {
            if (!TextUtils.isEmpty(it) && it != "SDU") {
                binding.addressLayout.rbMdu.isChecked = true
                appUtils.setVisibleIf(binding.addressLayout.tvMduResult, true)
                binding.addressLayout.tvMduResult.setText("Change MDU")
            } else {
                binding.addressLayout.noRadio.isChecked = true
                appUtils.setVisibleIf(binding.addressLayout.tvMduResult, false)
            }
        }
    }

    private fun validateForm(): Boolean {
        var isValid = true

        // Required fields stop at the first failing check; optional fields below are always checked
        if (!(ValidationUtil.validateName(binding.baseInformationLayout.etFirstName) &&
                    ValidationUtil.validateNameWithSeparators(binding.baseInformationLayout.etLastName) &&
                    ValidationUtil.validateDate(binding.baseInformationLayout.etDob) &&
                    ValidationUtil.validateRtn(binding.baseInformationLayout.etPrimaryMobile) &&
                    ValidationUtil.validateAddresses(
                        binding.addressLayout.etPrimaryAddress,
                        binding.addressLayout.etSecondaryAddress,
                        binding.addressLayout.etLandmark
                    ) &&
                    ValidationUtil.validatePinCode(binding.addressLayout.etPinCode))
        ) {
            isValid = false
        }

        // Optional fields are validated only when non-empty, so a blank secondary mobile or email
        // never fails the form.
        if (binding.baseInformationLayout.etSecondaryMobile.text != null && !TextUtils.isEmpty(
                binding.baseInformationLayout.etSecondaryMobile.text.toString()
            )
        ) {
            if (!ValidationUtil.validateRtn(binding.baseInformationLayout.etSecondaryMobile)) {
                isValid = false
            }
        }
        if (binding.baseInformationLayout.etEmail.text != null && !TextUtils.isEmpty(
                binding.baseInformationLayout.etEmail.text.toString()
            )
        ) {
            if (!ValidationUtil.validateEmail(binding.baseInformationLayout.etEmail)) {
                isValid = false
            }
        }
        return isValid
    }

    /**
     * The account-creation result serves only as a trigger; its value is ignored, and the next
     * step asks whether the combined RTN check is enabled.
     */
    private fun submitNewCustomer() {
        if (!validateForm()) return
        viewModel.createCustomerAccountForMdu(
            namePrefix!!,
            binding.baseInformationLayout.etFirstName.text.toString(),
            binding.baseInformationLayout.etLastName.text.toString(),
            binding.baseInformationLayout.etPrimaryMobile.text.toString(),
            binding.baseInformationLayout.etSecondaryMobile.text.toString(),
            binding.addressLayout.etPrimaryAddress.text.toString(),
            binding.addressLayout.etSecondaryAddress.text.toString(),
            binding.addressLayout.etLandmark.text.toString(),
            binding.addressLayout.stateInput.text.toString(),
            binding.baseInformationLayout.etEmail.text.toString(),
            binding.addressLayout.etPinCode.text.toString(),
            binding.baseInformationLayout.etDob.text.toString()
        ).observe(this) {
            // A true value checks both numbers together; false or null falls back to checking only
            // a non-empty secondary number, and otherwise goes straight to OTP.
            viewModel.isCheckAccountV2EnabledForBothRTN().observe(this) {
                if(it == true){
                    val rtn = binding.baseInformationLayout.etPrimaryMobile.text.toString()
                    val rtn2 = binding.baseInformationLayout.etSecondaryMobile.text.toString()
                    showLoading("Loading...")
                    // The first argument is true unless this is the multi-order journey.
                    viewModel.checkRTNsAvailability(!isFromMultiOrderJourney, rtn, rtn2)
                        .observe(this){ rtnResponse ->
                            hideLoading()
                            // Both flags present and false lets the user proceed. A true primary
                            // flag wins over a true secondary flag. Any other mix still proceeds,
                            // including a null response; for example, issueInRTN1 false with
                            // issueInRTN2 null reaches the final branch.
                            if (rtnResponse != null && rtnResponse.issueInRTN1 != null && !rtnResponse.issueInRTN1!! && rtnResponse.issueInRTN2!=null && !rtnResponse.issueInRTN2!!) {
                                accountSelectionRouter.openOtpValidation(
                                    isFromMultiOrderJourney,
                                    isFromSegmentedFlow
                                )
                            }else if(rtnResponse!=null && rtnResponse.issueInRTN1!=null && rtnResponse.issueInRTN1==true){
                                // The server message is shown when present; the string resource is
                                // used only when the message is null.
                                showPrimaryRtnError(rtnResponse.message ?: context?.getString(R.string.r0))
                            }else if(rtnResponse!=null && rtnResponse.issueInRTN2!=null && rtnResponse.issueInRTN2==true){
                                  showSecondaryRtnError(rtnResponse.message?:context?.getString(R.string.t0))
                            } else{
                                accountSelectionRouter.openOtpValidation(
                                    isFromMultiOrderJourney,
                                    isFromSegmentedFlow
                                )
                            }
                        }
                }else if (binding.baseInformationLayout.etSecondaryMobile.text.toString().isNotEmpty()) {
                    showLoading("Loading...")
                    viewModel.checkRtn2Availability(
                            binding.baseInformationLayout.etSecondaryMobile.text.toString()
                    ).observe(this) {
                        hideLoading()
                        // A null result proceeds to OTP; allowBooking false only shows a toast and
                        // leaves the user on the form.
                        if (it != null) {
                            if (it.allowBooking)
                                accountSelectionRouter.openOtpValidation(
                                    isFromMultiOrderJourney,
                                    isFromSegmentedFlow
                                )
                            else
                                Toast.makeText(
                                    context,
                                    it.message ?: context?.getString(R.string.s0),
                                    Toast.LENGTH_LONG
                                ).show()
                        } else
                            accountSelectionRouter.openOtpValidation(
                                isFromMultiOrderJourney,
                                isFromSegmentedFlow
                            )
                    }
                } else {
                    accountSelectionRouter.openOtpValidation(
                        isFromMultiOrderJourney,
                        isFromSegmentedFlow
                    )
                }
            }

        }
    }

    /**
     * Existing customers skip validation and account creation entirely.
     */
    private fun onSubmitClicked() {
        if (isNewCustomer)
            submitNewCustomer()
        else
            openMultiOrderSelection()
    }

    private fun openMultiOrderSelection() {
        accountSelectionRouter.openOrder(isFromMultiOrderJourney)
    }

    /**
     * Needs a non-null context. The picker opens at the last picked date, and its maxDate is
     * today's day and month moved back 18 years.
     */
    private fun showDatePicker(context: Context?) {
        val datePicker = DatePickerDialog(
            context!!, dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        val maxDate = Calendar.getInstance()
        val maxYear = maxDate.get(Calendar.YEAR) - 18
        maxDate.set(Calendar.YEAR, maxYear)
        datePicker.datePicker.maxDate = maxDate.time.time

        datePicker.show()
    }

    private fun onDobClicked() {
        showDatePicker(activity)
    }

    /**
     * Runs lookups only for new customers and exactly six characters: "12345" returns early, while
     * "123456" queries the city details.
     */
    fun onPincodeChanged(s: Editable) {
        if (!isNewCustomer || s.toString().length != 6) return
        viewModel.getCityDetails(s.toString())
            .observe(this) {
                // Missing pin details show an error and leave city and state untouched.
                if (it.pincodedetail == null) {
                    showError("Pin Code", "Details not found.")
                    return@observe
                }
                binding.addressLayout.addressLine1Input.setText(it.pincodedetail!!.cityName)
                binding.addressLayout.stateInput.setText(it.pincodedetail!!.stateName)
                // rbMdu is shown only when the lookup lists MDUs; every successful lookup resets
                // the choice to address noRadio and hides the link.
                val hasMdu = !ValidationUtil.isEmptyCollection(it.mduDetails)
                appUtils.setVisibleIf(binding.addressLayout.rbMdu, hasMdu)
                appUtils.setVisibleIf(binding.addressLayout.tvMduResult, false)
                binding.addressLayout.noRadio.isChecked = true
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the old views.
        viewBinding = null
    }

    /**
     * The bundle may carry isNewCustomer, isFromMultiOrderJourney and isFromSegmentedFlow; missing
     * keys fall back to true, false and false.
     */
    companion object {
        fun newInstance(bundle: Bundle?) = NewCustomerFormFragment().apply {
            arguments = bundle
        }
    }
}
