/*
 * Bottom sheet that takes an AV pin, validates it through the OrderViewModel scoped to the
 * activity, and moves the order flow on. Text edits show the submit icon only at exactly 16
 * characters. A tap on that icon, or a pin that was selected earlier and is prefilled, calls
 * validatePin. validatePin shows progress and observes the LiveData returned by validateAvPin.
 * Success shows the success icon, then either loads the tariff offer on OrderActivity or opens STB
 * selection. Failure hides every status view. orderRouter is lateinit and is only set in
 * createViewModel, so that must run before any click or success path uses it.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq.avpin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentAvpinBinding
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hideView
import com.zalmevex.agilelab.bossdth.sdk.view.showView
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderActivity
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel

class AvPinFragment : BaseBottomSheetDialogFragment<OrderViewModel>() {
    /**
     * Set in createView and cleared in onDestroyView. Reading _binding outside that window throws.
     */
    private var binding: MbossFragmentAvpinBinding? = null
    private val _binding get() = binding!!
    /**
     * Assigned only in createViewModel.
     */
    lateinit var orderRouter: OrderRouter

    companion object {
        /**
         * The arguments may carry the flag "is_av_pin_editing", which initView reads.
         */
        fun newInstance(arguments: Bundle?): AvPinFragment = AvPinFragment().apply {
            this.arguments = arguments
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = MbossFragmentAvpinBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun initView(view: View) {
        _binding.includedLayout.apply {
            // imageView1 acts as the submit button.
            imageView1.setOnClickListener {
                validateAndSubmit()
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Exactly 16 characters shows submit. For example, typing the 16th character
                    // shows it, and deleting one hides it again.
                    if (s.length == 16) {
                        showSubmitButtonOnly()
                    } else {
                        resetStatusViews()
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            // Starts with every status icon hidden. The setText call below fires onTextChanged
            // again.
            resetStatusViews()

            // The link is shown only when the list of available pins is non-null and non-empty.
            if (!viewModel?.availableAvPinsLiveData()?.value.isNullOrEmpty() && viewModel?.availableAvPinsLiveData()?.value!!.size > 0) {
                tvUseAvailableAVPin.showView()
            } else {
                tvUseAvailableAVPin.hideView()
            }

            tvUseAvailableAVPin.setOnClickListener {
                // Switches to the reversal flow and closes this sheet without saving state.
                orderRouter.openAvPinReversal()
                dismissAllowingStateLoss()
            }

            // When AV Pin is going to be show, we need to initialize the Selected earlier added value
            if (arguments == null ||
                !arguments!!.getBoolean("is_av_pin_editing")
            ) {
                // Prefills only when not editing. setText updates the icons, then the pin is
                // validated at once. A stored pin that is not 16 characters long produces the
                // toast instead.
                if (viewModel?.selectedAvPin?.value != null) {
                    editText.setText(viewModel?.selectedAvPin?.value!!.voucherPin)
                    validateAndSubmit()
                }
            }
        }
    }

    private fun validateAndSubmit() {
        // A null text returns silently without a toast.
        val pin = _binding.includedLayout.editText.text?.toString() ?: return

        // This counts characters, not digits, so any 16-character input passes this check.
        if (pin.length == 16) {
            validatePin(pin)
        } else {
            Toast.makeText(activity, "AvPin should be of 16 digits", Toast.LENGTH_SHORT).show()
        }
    }

    override fun createViewModel(): OrderViewModel {
        CustomDIHandler.apply {
            orderRouter = createOrderRouter(activity as AppCompatActivity)
        }
        // requireActivity scope means this fragment shares one OrderViewModel with the activity
        // and its other fragments.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    private fun showLoading() {
        _binding.includedLayout.apply {
            progressBar.visibility = View.VISIBLE
            imageView4.visibility = View.GONE
            imageView3.visibility = View.GONE
            imageView1.visibility = View.GONE
        }
    }

    private fun showSuccess() {
        _binding.includedLayout.apply {
            progressBar.visibility = View.GONE
            imageView4.visibility = View.VISIBLE
            imageView3.visibility = View.GONE
            imageView1.visibility = View.GONE
        }

        // A tariff can only be loaded when a validation value exists and a tariff is selected.
        // Every other case opens STB selection, and the sheet is dismissed either way.
        if (viewModel?.getAvPinValidation()?.value != null) {
            if (viewModel?.selectedTariff != null) {
                closeOrderActivity()
            } else {
                orderRouter.openStbSelectDelayed()
            }
        } else {
            orderRouter.openStbSelectDelayed()
        }

        dismiss()
    }

    private fun validatePin(pin: String) {
        showLoading()
        // The fragment itself is the lifecycle owner, so delivery stops once it is destroyed.
        viewModel?.validateAvPin(pin)?.observe(this, {
            onValidationResult(it)
        })
    }

    private fun onValidationResult(isSuccess: Boolean) {
        if (isSuccess) {
            showSuccess()
        } else {
            // On failure the submit icon is hidden too. Editing the text back to 16 characters
            // shows it again.
            hideStatusViews()
        }
    }

    private fun closeOrderActivity() {
        // Skips the call when the sheet is detached or the activity is finishing. The cast expects
        // the host to be OrderActivity.
        if (activity != null && !activity!!.isFinishing) {
            (activity as OrderActivity).loadTariffOffer()
        }
    }

    private fun showSubmitButtonOnly() {
        _binding.includedLayout.apply {
            progressBar.visibility = View.GONE
            imageView4.visibility = View.GONE
            imageView3.visibility = View.GONE
            imageView1.visibility = View.VISIBLE
        }
    }

    /**
     * Used after a failed validation.
     */
    private fun hideStatusViews() {
        _binding.includedLayout.apply {
            progressBar.visibility = View.GONE
            imageView4.visibility = View.GONE
            imageView3.visibility = View.GONE
            imageView1.visibility = View.GONE
        }
    }

    /**
     * Used at start-up and whenever the text length is not 16.
     */
    private fun resetStatusViews() {
        _binding.includedLayout.apply {
            progressBar.visibility = View.GONE
            imageView4.visibility = View.GONE
            imageView3.visibility = View.GONE
            imageView1.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that no view references outlive the destroyed view.
        binding = null
    }
}
