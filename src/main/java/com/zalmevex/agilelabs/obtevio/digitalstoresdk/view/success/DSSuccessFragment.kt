package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.DigitalStoreSDK
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsFragmentSuccessBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.hideView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.util.showView
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.DSViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseFragment
import com.bumptech.glide.Glide

class DSSuccessFragment : DSBaseFragment<DSViewModel>() {

    private var isSuccess: Boolean = false
    /**
     * Throws IllegalStateException if read before createView or after onDestroyView, so binding is
     * only valid while the view exists.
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
        DigitalStoreSDK.communicator?.onError("SHOP_ThankYouPage")
        _binding = DsFragmentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // Read once here, so the icon and label show viewModel.isEnabled as it was when the view
        // was set up; later changes are not reflected.
        isSuccess = viewModel.isEnabled
        // Tied to viewLifecycleOwner so no update reaches binding after onDestroyView. Each
        // emission shows the row; a null id prints "Transaction Id: null".
        viewModel.cartLiveData.observe(viewLifecycleOwner,
                {
                    showTransactionId(it)
                }
        )

        if (isSuccess) {
            binding.icon3.setImageResource(R.drawable.ic_success)
            binding.label7.text = "Request taken successfully!"

        } else {
            binding.icon3.setImageResource(R.drawable.ic_failure)
            binding.label7.text = "Request failed!"
        }
        // Each missing field hides its view. Nothing here shows them again, so a fresh inflate is
        // what resets them.
        val selectedItem = viewModel.selectedProductLiveData.value
        selectedItem?.dsStoreItem?.iconUrl?.let {
            Glide.with(requireContext())
                    .load(it)
                    .into(binding.ivStoreItemIcon)
        }  ?: run {
            binding.ivStoreItemIcon.hideView()
        }
        selectedItem?.dsStoreItem?.name?.let {
            binding.tvStoreItemName.text = it
        }  ?: run {
            binding.tvStoreItemName.hideView()
        }
        selectedItem?.duration?.let {
            binding.tvStoreItemValidity.text = "Validity: $it"
        }  ?: run {
            binding.tvStoreItemValidity.hideView()
        }
        selectedItem?.price?.let {
            binding.tvStoreItemTotal.text = "\u20b9$it"
        }  ?: run {
            binding.tvStoreItemTotal.hideView()
        }
        // A commission of zero or below is hidden the same as a missing one.
        selectedItem?.dsStoreItem?.commissionPercentage?.let {
            if (it > 0) {
                binding.tvCommission.text = "$it % commission"
            } else {
                binding.tvCommission.hideView()
            }
        }  ?: run {
            binding.tvCommission.hideView()
        }
        binding.icon1.setOnClickListener {
            activity?.finish()
        }

    }

    override fun createViewModel(): DSViewModel {
        // Scoped to the activity, so this fragment shares the same DSViewModel instance with the
        // other fragments of that activity.
        return ViewModelProvider(requireActivity()).get(DSViewModel::class.java)
    }



    private fun showTransactionId(it: String?) {
        binding.tvStoreItemTxnId.showView()
        binding.tvStoreItemTxnId.text =  "Transaction Id: $it"
    }




    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
