/*
 * Collects the company details step of an employer registration and submits it together with the
 * applicant details passed in as arguments. In onCreate the arguments fill the applicant fields,
 * and preFilledView then shows them. onViewCreated asks the view model for employee types, and the
 * fetchdata observers use that response to fill both spinners and the account limits. A six-digit
 * pin typed by the user triggers a lookup that fills city and state. The submit button runs
 * validate, which opens an mPIN dialog; the dialog's button sends a SaveEmpRequest, and the
 * success observer moves to EmployerAddAccountFragment.
 */
package com.garnerex.retailer.feature.emporegister

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import com.zalmevex.apblib.R
import com.zalmevex.apblib.activity.APBActivity
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentEmployerProfileDetailsSecondBinding
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.LocationUtil
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.PermissionUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.clearError
import com.garnerex.retailer.core.customview.RegularEditText
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.emporegister.adapter.EmpoBussinessAdapter
import com.garnerex.retailer.feature.emporegister.adapter.EmpoTypeAdapter
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.model.CompanyDetailsDTO
import com.garnerex.retailer.feature.emporegister.model.ConsentDetails
import com.garnerex.retailer.feature.emporegister.model.SaveEmpRequest
import com.garnerex.retailer.feature.emporegister.viewmodel.EmpRegistrationViewModel
import java.util.ArrayList

/**
 * Registers itself as the activity's scenario back-press listener in onViewCreated and clears that
 * registration in onDestroy, so the cast to APBActivity must hold at both points.
 */
class EmployerProfileDetailsSecondFragment : EmployerBaseFragment(), APBActivity.OnBackPressedListener {
    private lateinit var binding: FragmentEmployerProfileDetailsSecondBinding
    private lateinit var spinAdapter: EmpoTypeAdapter
    private lateinit var spinbusnessAdapter: EmpoBussinessAdapter
    /**
     * businessnature and emp_type are written only by the spinner listeners, which exist only
     * after the employee-type response has arrived; they become "" when the spinner reports
     * nothing selected.
     */
    private lateinit var businessnature:String
    private lateinit var emp_type:String
    /**
     * Copied from accountConfig in the employee-type observer and forwarded as "min" and "max" to
     * the next screen; both stay 0 if that response never arrives.
     */
    private var minAccount = 0
    private var maxAccountCount = 0


    /**
     * Bundle keys that onCreate reads; whoever opens this fragment must put the applicant values
     * under these same names.
     */
    var APP_DATE:String="APP_DATE"
    var EMP_NAME:String="EMP_NAME";
    var EMP_MOBILE:String="EMP_MOBILE"
    var EMP_EMAIL:String="EMP_EMAIL";
    var IS_MAIL_VERIFY:String="is_email_verify";

    /**
     * Filled in onCreate; getString(...).toString() turns a missing key into the text "null"
     * rather than a Kotlin null. If arguments itself is null, the fields stay uninitialised and
     * preFilledView cannot read them.
     */
    private  lateinit var app_date:String
    private  lateinit var emp_name:String
    private  lateinit var emp_mobile:String
    private  lateinit var emp_email:String
    private  lateinit var emp_email_verified:String

    /**
     * Pin last sent for lookup, used to gate requests. Example: typing 123456 sends a request
     * because tempPin is ""; retyping the same digits sends another only while the state field is
     * still empty.
     */
    private var tempPin   : String = ""

    private val viewModel : EmpRegistrationViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            app_date = it.getString(APP_DATE).toString()
            emp_name = it.getString(EMP_NAME).toString()
            emp_mobile = it.getString(EMP_MOBILE).toString()
            emp_email = it.getString(EMP_EMAIL).toString()
            emp_email_verified = it.getString(IS_MAIL_VERIFY).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEmployerProfileDetailsSecondBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as APBActivity).setScenerioBackPressedListener(this)
        // The response comes back through emptypeResponseData, which is observed in fetchdata.
        viewModel.getEmpTypeList()
        fetchdata()
        preFilledView()
        clearError()
        setupGstConsent()
        // The Boolean result of validate is not used here; a successful validate opens the mPIN
        // dialog on its own.
        binding.btnfinalSubmit.setOnClickListener {
           validate()
        }
        binding.etEmpoPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads the text at the moment it is edited, so it also runs when the lookup observer
            // writes the pin back into etEmpoPin.
            override fun afterTextChanged(s: Editable?) {
                val cap = binding.etEmpoCity.text.toString()
                val st = binding.etEmpoState.text.toString()
                val pin = binding.etEmpoPin.text.toString()

                // look up city and state once a full 6-digit pin is entered
                if (s != null) {
                    // Only a full six-character pin can trigger a lookup; shorter or partly
                    // deleted input leaves city and state untouched.
                    if (s.length == 6 && (!tempPin.equals(pin)|| st.isNullOrEmpty())) {
                        tempPin = pin
                        viewModel.getPinCodeData(pin)
                    }
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as APBActivity).setScenerioBackPressedListener(null)
    }

    /**
     * The title comes from the shared library's string resources (com.zalmevex.apblib.R), not from
     * this module.
     */
    override fun getTitle(): String =
            getString(R.string.employer_company_details)

    override fun getEventScreenName(): FirebaseScreenName =
            FirebaseScreenName.EMPLOYER_PROFILE

    override fun getEventJourneyName(): FirebaseJourneyName =
            FirebaseJourneyName.EMPLOYER_REGISTRATION

    /**
     * Pairs each edit text with its input layout through the clearError extension; the city, state
     * and GST fields are not included.
     */
    private fun clearError(){
        binding.etAddressLine1.clearError(binding.inputAddressLine1)
        binding.etAddressLine2.clearError(binding.inputAddressLine2)
        binding.etCompanyName.clearError(binding.inputCompanyName)
        binding.etEmpoPin.clearError(binding.inputEmpoPin)
        binding.etNoOfEmpo.clearError(binding.inputNoOfEmpo)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops once the view is destroyed. Each
     * one first dismisses the loading dialog that the request paths show.
     */
    private fun fetchdata(){
        viewModel.saveEmpResponseData.observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
            LogUtils.errorLog("tag"," Successfully employer saved data ")

              // Hands the account limits from the type response and the saved employer's id to the
              // add-account screen, and passes this class's name to startTransaction.
              var bundle  = Bundle();
            var employeeAddAccountFragment = EmployerAddAccountFragment();
            bundle.putInt("min",minAccount)
            bundle.putInt("max",maxAccountCount)
            bundle.putString("emp_id",it.id)
            employeeAddAccountFragment.arguments  = bundle
            startTransaction(employeeAddAccountFragment,EmployerProfileDetailsSecondFragment::class.java.name)

        }
        viewModel.errorMutableData.observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
            // A null or empty error message is replaced with something_went_wrong before
            // handleError runs, so handleError's own null fallback is not reached from here.
            handleError(it.orEmpty().ifEmpty { getString(R.string.something_went_wrong)  });
        }
        viewModel.emptypeResponseData.observe(viewLifecycleOwner){
            DialogUtil.dismissLoadingDialog()
            setupEmpTypeSpinner(it.employeetypes)
            setupBussinessNatureSpinner(it.natureOfBusiness)
            maxAccountCount = it.accountConfig.max
            minAccount = it.accountConfig.min

        }
        viewModel.mPinCodeLookUpLiveData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog()
            // Overwrites the pin, city and state with the lookup result. Writing the pin fires the
            // TextWatcher again, and tempPin together with the state field decide whether that
            // causes another request.
            binding.etEmpoPin.setText(it.pincode)
            binding.etEmpoCity.setText(it.city)
            binding.etEmpoState.setText(it.state)
        }
        viewModel.mPinCodeLookUpErrorLiveData.observe(viewLifecycleOwner) {
            DialogUtil.dismissLoadingDialog();
            // Clearing city and state on failure means validate stops at the city check until
            // another lookup succeeds or the user types the values in.
            binding.etEmpoState.setText("")
            binding.etEmpoCity.setText("")
            handleError(it)
        }
    }

    private fun getPinCode(){
        if(PermissionUtil.checkPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && Util.isLocationEnabled(
                activity
            )
        ){
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()
            ) {
                DialogUtil.showLoadingDialog(activity)
                if (latitude != null && longitude != null) {
                    val pin =
                        Util.getPinCode(requireActivity(), latitude!!.toDouble(), longitude!!.toDouble());

                    viewModel.getPinCodeData(pin)
                } else {
                    initiateLocation(true)
                }
            }else{
                Util.showErrorAlert(context, this.getString(R.string.latlon_not_match));
            }

        }else{

            initiateLocation(true)
        }
    }

    /**
     * A null message falls back to server_error. The loading dialog is dismissed again in case the
     * caller did not dismiss it.
     */
    private fun handleError( message: String?) {
        var message = message;
        DialogUtil.dismissLoadingDialog();
        if (message == null)
            message = getString(R.string.server_error);
        Util.showErrorAlert(context, message);
    }
    //Prefilled the data
    private fun preFilledView(){
        // Shows the applicant values read in onCreate; it throws if those lateinit fields were
        // never assigned.
        binding.tvEmpoApplicationDt.setText(app_date)
        binding.tvemponame.setText(emp_name)
        binding.tvempomobile.setText(emp_mobile)
        binding.tvempoemail.setText(emp_email)
    }

    /**
     * The selection is read as list[position], so positions are taken to match the order of the
     * list given to the adapter. An Android spinner reports its first item once it is laid out, so
     * list[0] is normally selected without a tap.
     */
    private fun setupBussinessNatureSpinner(list: ArrayList<String> ) {
        spinbusnessAdapter = EmpoBussinessAdapter(requireContext(),list)
        binding.empoBussinessNatureSpin.adapter = spinbusnessAdapter
        binding.empoBussinessNatureSpin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                businessnature = list[position]

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                businessnature = ""
            }

        }
    }
    /**
     * Same pattern as the business-nature spinner; until this listener reports a selection,
     * emp_type is uninitialised, which validate checks with isInitialized.
     */
    private fun setupEmpTypeSpinner(list: ArrayList<String> ) {
        spinAdapter = EmpoTypeAdapter(requireContext(),list)
        binding.empoTypeSpin.adapter = spinAdapter
        binding.empoTypeSpin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                emp_type = list[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                emp_type = ""
            }

        }
    }

    /**
     * Hiding the GST input does not clear its text, and validate reads etGstNo whatever its
     * visibility.
     */
    private fun setupGstConsent(){
        binding.radioEmpoGst.setOnCheckedChangeListener { group, i ->
            if (R.id.rd_yes == i) {
                binding.inputGstNo.visibility = View.VISIBLE
            } else {
                binding.inputGstNo.visibility = View.GONE
            }

        }
        // Only recolours the submit button; the terms check that actually blocks submission is in
        // validate.
        binding.checkTerm.setOnClickListener {
            if(binding.checkTerm.isChecked){
              binding.btnfinalSubmit.background = resources.getDrawable(R.drawable.btn_red_rounded,null)
            }else{
                binding.btnfinalSubmit.background = resources.getDrawable(R.drawable.btn_gray_rounded,null)
            }
        }
    }

    /**
     * Receives values already checked by validate. The dialog cannot be dismissed by an outside
     * touch, so it closes only through its submit button.
     */
    private fun showmPinDialog( gst:String,
                                company:String,
                                address1:String,
                                address2:String,
                                pin:String,
                                city:String,
                                state:String,
                                noOfempo:String){
        val dialog =
            AlertDialog.Builder(requireContext(), R.style.TransparentDialog).create()
        val view: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_material_mpin, null)
        val btnSubmit =
            view.findViewById<AppCompatButton>(R.id.btnSubmit)
        val et_mpin =
            view.findViewById<RegularEditText>(R.id.et_mpin)
        dialog.setView(view)
        btnSubmit.setOnClickListener {
            dialog.dismiss()
            // The customer id is read from the "mobileNo" preference with a non-null assertion; a
            // missing value throws at this point.
            var customerID =APBSharedPrefrenceUtil.getString("mobileNo","")!!
            var mpin = java.lang.String.valueOf(et_mpin.text)
            // The loading dialog shown here is dismissed by the save success or error observer in
            // fetchdata.
            DialogUtil.showLoadingDialog(requireContext());
            // an empty gst is sent as null
            var gstnull :String ?= null
            // GST is optional, so an empty entry is sent as null instead of an empty string.
            if(gst.isEmpty()){
                gstnull = null
            }else{
                gstnull = gst
            }

            val companyDetailsDTO = CompanyDetailsDTO(company,address1,address2,pin,city,state,noOfempo,businessnature,emp_type,gstnull)
            // Consent records the checkbox label and whether it is ticked; validate has already
            // required it to be ticked.
            val consent = ConsentDetails(binding.checkTerm.text.toString(),binding.checkTerm.isChecked)
            // Combines the applicant values from the arguments, the entered mPIN and the company
            // block into one save call; its result reaches saveEmpResponseData or
            // errorMutableData.
            var saveEmpRequest = SaveEmpRequest(app_date,emp_name,emp_mobile,emp_email,emp_email_verified,customerID,mpin,"CUS",companyDetailsDTO,consent)
            viewModel.getSaveEmployerData(saveEmpRequest)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun doBack() {

    }

     @SuppressLint("SuspiciousIndentation")
     private fun validate() : Boolean{
        var companyname = binding.etCompanyName.text.toString()
        var address1    = binding.etAddressLine1.text.toString()
         var address2    = binding.etAddressLine2.text.toString()
         var pin         = binding.etEmpoPin.text.toString()
         var city        = binding.etEmpoCity.text.toString()
         var state       = binding.etEmpoState.text.toString()
         var noofempo    = binding.etNoOfEmpo.text.toString()
         var gst         = binding.etGstNo.text.toString()

        if(companyname.length == 0) {
            binding.inputCompanyName.error = getString(R.string.empty_empo_compny_name)
            return false
        }
      else  if (companyname.length != 0 && address1.length == 0) {
            binding.inputAddressLine1.error = getString(R.string.empty_empo_address_1)
            return false
        }else if (companyname.length != 0 && address1.length != 0 && pin.length == 0) {
              binding.inputEmpoPin.error = getString(R.string.empty_empo_pin)
              return false
        }
        else if (companyname.length != 0 && address1.length != 0 && pin.length != 0 && city.length == 0){
              binding.inputEmpoCity.error = getString(R.string.empty_empo_city)
              return false
        }
        else if (companyname.length != 0 && address1.length != 0 && pin.length != 0 && city.length != 0 && state.length == 0){
              binding.inputEmpoState.error = getString(R.string.empty_empo_state)
             return false

        }
        else if (companyname.length != 0 && address1.length != 0 && pin.length != 0 && city.length != 0 && state.length != 0 && noofempo.length == 0){
            binding.inputNoOfEmpo.error = getString(R.string.empty_empo_no_of_emp)
            return false

        }
        else if (companyname.length != 0 && address1.length != 0 && pin.length != 0 && city.length != 0 && state.length != 0 && noofempo.length != 0){
            // emp_type stays uninitialised until a type response has set it.
            if(!::emp_type.isInitialized || emp_type.length == 0 ){
                Util.showToastS(getString(R.string.empty_empo_employee_type))
                return false
            }
        }
        // Every return false above has already run, so from here all text fields are non-empty and
        // emp_type is set. The remaining checks run in order: business nature, GST format, terms.
        if (companyname.length != 0 && address1.length != 0 && pin.length != 0 && city.length != 0 && state.length != 0 && noofempo.length != 0){
            if(emp_type.length != 0 ){
                if(businessnature.length == 0){
                    binding.inputGstNo.error =  getString(R.string.empty_empo_business_nature)
                    return false
                }
            }
        }
        if (companyname.length != 0 && address1.length != 0 && pin.length != 0 && city.length != 0 && state.length != 0 && noofempo.length != 0){
            if(emp_type.length != 0 ){
                // A blank GST skips CommonUtils.isValidGST; only a non-blank entry must pass it.
                if(gst.length != 0 && !CommonUtils.isValidGST(gst)){
                    Util.showToastS(getString(R.string.valid_gst))
                    return false
                }
            }
        }
        if (companyname.length != 0 && address1.length != 0 && pin.length != 0 && city.length != 0 && state.length != 0 && noofempo.length != 0){
            if(emp_type.length != 0 ){
                if(!binding.checkTerm.isChecked ){
                    Util.showToastS(getString(R.string.empty_empo_term))
                    return false
                }
            }
        }

        // Passing validation only opens the mPIN dialog; nothing is sent until its submit button
        // is pressed.
        showmPinDialog(gst,companyname,address1,address2,pin,city,state,noofempo)
        return true
    }
}
