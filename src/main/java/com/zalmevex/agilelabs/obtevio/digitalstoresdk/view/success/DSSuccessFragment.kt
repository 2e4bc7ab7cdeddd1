/*
 * Shows the result screen after a store purchase. It inflates its binding in createView and gets
 * the shared DSViewModel from the activity scope. In initView it chooses a success or failure icon
 * and message from the view model's enabled flag. It fills the product details from the selected
 * product and adds the transaction id each time cart data arrives. The binding exists only between
 * createView and onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsFragmentSuccessBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hide
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.show
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.DSViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseFragment
import com.bumptech.glide.Glide

class DSSuccessFragment : DSBaseFragment<DSViewModel>() {

    private var isSuccess: Boolean = false
    /**
     * Throws IllegalStateException if used before createView or after onDestroyView, because
     * checkNotNull fails while _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    companion object {
        fun newInstance() = DSSuccessFragment()

    }

    private var _binding: DsFragmentSuccessBinding? = null

    override fun createView(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): View {
        // Sends "SHOP_ThankYouPage" through the communicator's onError each time the view is
        // created; nothing is sent when communicator is null.
        DigitalStoreSDK.communicator?.onError("SHOP_ThankYouPage")
        _binding = DsFragmentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // Read once here, so the icon and label show viewModel.enabled as it was when the view
        // was set up; later changes are not reflected.
        isSuccess = viewModel.enabled
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // showTransactionId never runs after onDestroyView has cleared _binding.
        viewModel.cartLiveData.observe(viewLifecycleOwner,
                {
                    showTransactionId(it)
                }
        )

        if (isSuccess) {
            binding.image3.setImageResource(R.drawable.ic_success)
            binding.label7.text = "Request taken successfully!"

        } else {
            binding.image3.setImageResource(R.drawable.ic_failure)
            binding.label7.text = "Request failed!"
        }
        // Read once, not observed; if no product is selected, every chain below yields null and
        // all four detail labels and the icon are hidden.
        val selectedItem = viewModel.selectedProductLiveData.value
        selectedItem?.dsStoreItem?.iconUrl?.let {
            Glide.with(requireContext())
                    .load(it)
                    .into(binding.image2)
        }  ?: run {
            binding.image2.hide()
        }
        selectedItem?.dsStoreItem?.name?.let {
            binding.label1.text = it
        }  ?: run {
            binding.label1.hide()
        }
        selectedItem?.duration?.let {
            binding.label2.text = "Validity: $it"
        }  ?: run {
            binding.label2.hide()
        }
        selectedItem?.price?.let {
            binding.label3.text = "\u20b9$it"
        }  ?: run {
            binding.label3.hide()
        }
        // The label shows only when the value is above zero: 5 gives "5 % commission", while 0 or
        // a missing value hides it.
        selectedItem?.dsStoreItem?.commissionPercentage?.let {
            if (it > 0) {
                binding.label4.text = "$it % commission"
            } else {
                binding.label4.hide()
            }
        }  ?: run {
            binding.label4.hide()
        }
        // Tapping image1 closes the hosting activity and leaves the screen.
        binding.image1.setOnClickListener {
            activity?.finish()
        }

    }

    override fun createViewModel(): DSViewModel {
        // Scoped to the activity, so this fragment reads the same selected product and cart data
        // that earlier screens of the activity set.
        return ViewModelProvider(requireActivity()).get(DSViewModel::class.java)
    }



    /**
     * Makes label5 visible on every emission; a null value shows as "Transaction Id: null".
     */
    private fun showTransactionId(it: String?) {
        binding.label5.show()
        binding.label5.text =  "Transaction Id: $it"
    }




    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so later binding access fails fast instead of holding the destroyed
        // view.
        _binding = null
    }
}
