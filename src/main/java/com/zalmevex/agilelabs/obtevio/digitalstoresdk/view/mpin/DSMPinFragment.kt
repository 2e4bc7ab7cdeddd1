/*
 * Collects a four-digit m-PIN, encrypts it and sends it as a payment request built from checkout
 * data held in the activity-scoped view model. createView registers this fragment as the network
 * controller's listener, so replies come back through onSuccess or onError. initView wires
 * submission two ways: automatically when the input reaches four characters, or through the layout
 * click. On success the view model flag is set and a success screen is stacked on top; on error
 * the PIN is cleared and the server message is shown. The binding exists only between createView
 * and onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.mpin

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSSelectProductItem
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.consent.DSConsentSendOTPResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.DSMpinPaymentRequest
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.DSMpinPaymentResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order.DSOrderCheckoutResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsFragmentMpinBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.network.DSOnWebServiceListener
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.DSUtils
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hideKeyboardFromFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.DSViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.success.DSSuccessFragment
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils

class DSMPinFragment : DSBaseFragment<DSViewModel>(),
    DSOnWebServiceListener<Any> {

    private  var pinBinding:DsFragmentMpinBinding ?=null
    /**
     * Throws once onDestroyView has nulled pinBinding, which is why onSuccess uses pinBinding
     * safely for replies that may arrive after the view is gone.
     */
    private val binding: DsFragmentMpinBinding
        get() = pinBinding!!
    companion object {
        fun newInstance(): DSMPinFragment {

            return DSMPinFragment()
        }
    }

    override fun createView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        // Registering this fragment as the listener is what routes network replies to onSuccess
        // and onError below.
        networkController.init(requireContext(),this)
        pinBinding = DsFragmentMpinBinding.inflate(layoutInflater,container,false)
        return  binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pinBinding = null
    }

    override fun initView(view: View) {
        context?.let {
            binding.includedHeader.apply {
                titleTextView.text = "Enter m-PIN"
                logoImage.setOnClickListener {
                    onBackClicked()
                }
            }
            binding.includedChangeNumberId.apply {
                firstTextView.text = "Purchase for"
                // Tied to viewLifecycleOwner so the observer is dropped with the view; the same
                // store value later becomes customerMsisdn in the request.
                viewModel.storeLiveData.observe(viewLifecycleOwner) {
                    secondTextView.text = it
                }
                titleTextView.isVisible = false

            }
        }
        binding.pinInput.addTextChangedListener(
            object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    // Submit automatically once all four digits are entered
                    if(s.length == 4){
                        this@DSMPinFragment.hideKeyboardFromFragment()
                        // Only an exact length of four submits, so clearing the field with
                        // setText("") after an error does not resubmit.
                        submitMpin(binding.pinInput.text?.toString()!!)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
        )
        binding.layout.setOnClickListener {
            onSubmitClicked()
        }
    }

    private fun onBackClicked(){
        activity?.onBackPressed()
    }

    private fun onSubmitClicked(){
        // Applies the same four-character rule as auto-submit, so "123" only shows the toast.
        if(binding.pinInput.text == null || binding.pinInput.text?.length != 4){
            Toast.makeText(requireContext(), "Please enter 4 digit mpin.", Toast.LENGTH_SHORT).show()
            return
        }
        submitMpin(binding.pinInput.text.toString())
    }

    /**
     * The PIN goes into the request only in this Base64 encrypted form, produced with the
     * application context and the MITRA app name.
     */
    private fun encryptPin(value:String ): String {
        return NativeEncryptionUtils.encryptToBase64(
            DigitalStoreSDK.application,
            value,
            NativeEncryptionUtils.APP_NAME.MITRA
        )
    }

    private fun buildMpinRequest(mPin:String): DSMpinPaymentRequest {
        return DSMpinPaymentRequest().apply {
            // Each field casts a view model LiveData value; a null value or null link gives a null
            // field, while a value of another type throws ClassCastException.
            this.interactionId = (viewModel.serviceLiveData.value as DSConsentSendOTPResponse?)?.responseBody?.body?.token
            this.mpin = encryptPin(mPin)
            this.transactionId = (viewModel.catalogueListLiveData.value as DSOrderCheckoutResponse?)?.responseBody?.body?.transactionId
            this.retailerMsisdn = DigitalStoreSDK.customerId
            this.customerMsisdn = (viewModel.storeLiveData.value as String?)
            this.amount = (viewModel.selectedProductLiveData.value as DSSelectProductItem?)?.price?.toDouble()
        }
    }
    private fun submitMpin(mPin:String){

        // Returning before showLoader means an offline attempt never leaves the loader showing.
        if(!DSUtils.isNetworkConnected(requireContext())){
           DSUtils.showNoInternetDialog(requireContext())
            return
        }
        (activity as DSHomeActivity).showLoader()
        networkController.makeMpinPayment(
          buildMpinRequest(mPin)
        )
    }

    private fun showSuccessScreen(){
        // Using add rather than replace keeps this fragment under the success screen, and the back
        // stack entry lets back return here.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(R.id.fragment_container, DSSuccessFragment.newInstance())
            addToBackStack(DSSuccessFragment::class.simpleName)
            commit()
        }
    }

    override fun onSuccess(response: Any?) {
        (activity as DSHomeActivity?)?.hideLoader()
        // The loader is already hidden, so replies of any other type end with nothing else shown.
        when(response){
            is DSMpinPaymentResponse ->{
                // Statuses other than SUCCESS and ERROR are ignored.
                when (resolveStatus(response.status)) {
                    HTTP_STATUS.SUCCESS -> {
                        handlePaymentSuccess(response)
                    }
                    HTTP_STATUS.ERROR -> {
                        pinBinding?.pinInput?.setText("")
                        // A continueJourney value in meta selects the message dialog; otherwise
                        // only a toast shows the status message.
                        if (response.meta != null && response.meta?.continueJourney != null)
                            showMessage(
                                response.status?.message,
                                response.meta?.continueJourney!!
                            )
                        else
                            showToast(response.status?.message)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun handlePaymentSuccess(response: DSMpinPaymentResponse) {
        // The match ignores case, so "SUCCESS" gives true and "Payment done" gives false; the
        // success screen opens either way.
        viewModel.enabled = response.status?.message.equals("success", ignoreCase = true)
        showSuccessScreen()
    }


    override fun onError(errMsg: String?) {
        (activity as DSHomeActivity?)?.hideLoader()
        // The loader is hidden first, so a failed call never leaves it showing.
        showToast(errMsg)
    }

    override fun createViewModel(): DSViewModel {
        // Scoped to the activity, so this fragment reads the same DSViewModel instance as anything
        // else using that activity scope, which is where buildMpinRequest finds its checkout data.
        return ViewModelProvider(requireActivity()).get(DSViewModel::class.java)
    }
}
