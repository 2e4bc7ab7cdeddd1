/*
 * Collects one bank account (number, IFSC, holder name) for an employer, checks it on Save and
 * submits it through RegAddAccountViewModel. The employer id comes from the arguments. The IFSC
 * field can also be filled from a result posted under the key "IFSC" by the IFSC search screen.
 * The view model's saved-response LiveData leads to a success dialog that returns to the
 * registration screen, and its error LiveData shows an alert. Both outcomes close the loading
 * dialog that is opened just before the save call.
 */
package com.garnerex.retailer.feature.emporegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zalmevex.apblib.R
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName
import com.zalmevex.apblib.databinding.FragmentEmployerUpdateAccountBinding
import com.zalmevex.apblib.util.DialogUtil
import com.zalmevex.apblib.util.Util
import com.garnerex.core.apbutil.clearError
import com.garnerex.retailer.core.utils.CommonUtils
import com.garnerex.retailer.feature.emporegister.base.EmployerBaseFragment
import com.garnerex.retailer.feature.emporegister.model.AddAccountDTO
import com.garnerex.retailer.feature.emporegister.model.AddAccountResult
import com.garnerex.retailer.feature.emporegister.model.SaveAccountRequest
import com.garnerex.retailer.feature.emporegister.viewmodel.RegAddAccountViewModel

class EmployerUpdateAccountFragment : EmployerBaseFragment() {
    private val viewModel:RegAddAccountViewModel by viewModels()
    private lateinit var binding:FragmentEmployerUpdateAccountBinding
    /**
     * Assigned only inside the arguments block, which is also the only place the Save listener is
     * attached, so it is always set before validate() can read it.
     */
    private lateinit var empployerId:String
    /**
     * Bundle.getInt returns 0 when the "max" or "reject_limit" key is missing.
     */
    private var maxaccount=0
    private var maxRejected=0
    override fun getEventScreenName(): FirebaseScreenName =
            FirebaseScreenName.ADD_ACCOUNT
    override fun getTitle(): String =
            getString(R.string.employer_add_account)
    override fun getEventJourneyName(): FirebaseJourneyName =
            FirebaseJourneyName.EMPLOYER_REGISTRATION

    val list = ArrayList<AddAccountDTO>()
    /**
     * Reused on each save and cleared first, so every request carries exactly one account.
     */
    var newDataList = ArrayList<AddAccountResult>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmployerUpdateAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing "emp_id" gives null, and null.toString() yields the text "null".
            empployerId = it.getString("emp_id").toString()
            maxaccount = it.getInt("max")
            maxRejected = it.getInt("reject_limit")
            // Without arguments no listener is attached, so Save does nothing.
            binding.btnSave.setOnClickListener {
                validate()
            }

        }

        binding.tvIfsc.setOnClickListener{
            startTransaction(EmployerSearchIFSCFragment(), "")
        }

        // Receives the IFSC code picked on the search screen
        parentFragmentManager.setFragmentResultListener("IFSC", viewLifecycleOwner) { key, bundle ->
            val result = bundle.getString("IFSC_CODE")
            binding.etEmpoIfsc.setText(result)
        }

        // Observers are registered here, before any Save click can call saveAddAccount.
        fetchServerData()
        clearError()
    }
    private fun clearError() {

        binding.etAccountNo.clearError(binding.inputAccountNo)
        binding.etEmpoIfsc.clearError(binding.inputEmpoIfsc)
        binding.etAccountName.clearError(binding.inputAccountName)

    }
    private fun fetchServerData() {

        // The emitted value is ignored, so any emission counts as a successful save.
        viewModel.savedaccountResponseData.observe(viewLifecycleOwner, Observer {

            DialogUtil.dismissLoadingDialog()
            showSuccessDialog()

        })


        // Null messages are skipped, so only non-null errors reach handleError.
        viewModel.errorMutableData.observe(viewLifecycleOwner, Observer { errorMessage: String? ->

            errorMessage?.let {
                handleError(it)
            }
        })
    }

    private fun handleError(errorMessage:String?) {
        DialogUtil.dismissLoadingDialog()
        // Falls back to the generic server error text when the message is null.
        Util.showErrorAlert(context, errorMessage ?: getString(R.string.server_error))
    }

    private fun showSuccessDialog() {
        val alertDialog = AlertDialog.Builder(
                requireContext(), R.style.TransparentDialog).create()
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_empo_success_view, null)
        val okButton = dialogView.findViewById<AppCompatButton>(R.id.btn_Ok)
        okButton.setOnClickListener {
            alertDialog.dismiss()
            // The back stack is emptied before the registration screen opens, so Back does not
            // return to this form.
            clearBackStack()
            startTransaction(EmployerRegistrationFragment(), "")

        }
        alertDialog.setView(dialogView)
        // Outside touches cannot close the dialog, so OK is the only way to move on from it.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }
    /**
     * Checks run in order and stop at the first failure, which sets an error on one field only.
     * For example, a nine-character account number such as "123456789" stops at the length check,
     * and the IFSC is never examined.
     */
    private fun validate(){
        val accountName = binding.etAccountName.text.toString()
        val ifsc= binding.etEmpoIfsc.text.toString()
        val accountNo= binding.etAccountNo.text.toString()
        if(accountNo.isEmpty()){
            binding.inputAccountNo.error = getString(R.string.empo_empty_account_no)
            return
        } else if (accountNo.isNotEmpty()&&accountNo.length<10) {
            binding.inputAccountNo.error = getString(R.string.error_valid_account_number)
            return
        }else if(accountNo.isNotEmpty()&&CommonUtils.isValidAccount(accountNo)){
            binding.inputAccountNo.error = getString(R.string.error_valid_account_number)
            return
        }else if(accountNo.isNotEmpty()&&ifsc.isEmpty()){
            binding.inputEmpoIfsc.error = getString(R.string.empo_empty_ifsc)
            return
        }else if(accountNo.isNotEmpty()&&ifsc.isNotEmpty()&&!CommonUtils.isValidIFSCode(ifsc)){
            binding.inputEmpoIfsc.error = getString(R.string.error_account_valid_ifsc)
            return
        }else if(accountNo.isNotEmpty()&&ifsc.isNotEmpty()&&CommonUtils.isValidIFSCode(ifsc)&&accountName.isEmpty()){
            binding.inputAccountName.error=getString(R.string.empo_empty_name)
        }else{
            newDataList.clear()
            // With account "1234567890", name "A" and the given IFSC, the request holds the
            // employer id plus one AddAccountResult built from these three values.
            val account = AddAccountResult(accountNo, accountName, ifsc)
            newDataList.add(account)
            val saveAccountRequest = SaveAccountRequest(empployerId, newDataList)
            DialogUtil.showLoadingDialog(requireContext())
            viewModel.saveAddAccount(saveAccountRequest)
        }
    }


}
