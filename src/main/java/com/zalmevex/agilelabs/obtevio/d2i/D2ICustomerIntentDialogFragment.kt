/*
 * Shows a bottom sheet that collects a customer's 10-digit mobile number, typed in or picked from
 * contacts, and asks the view model to share a link. The request carries the retailer identifier,
 * the source and the chosen channels. The number is kept in the view model's live event, and that
 * view model is scoped to the activity, so a later opening in change-number mode can prefill the
 * field from it. Every submit is validated first, and an invalid number shows a toast and blocks
 * the request. When the returned LiveData emits, the sheet closes and a custom toast reports
 * success or failure.
 */
package com.zalmevex.agilelabs.obtevio.d2i

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.R
import com.zalmevex.agilelabs.obtevio.airtelallads.utils.AirtelAllAdsUtils
import com.zalmevex.agilelabs.obtevio.base.BaseBottomSheetDialogFragment
import com.zalmevex.agilelabs.obtevio.d2i.repo.D2IRepository
import com.zalmevex.agilelabs.obtevio.d2i.viewmodel.D2ICustomerIntentViewModel
import com.zalmevex.agilelabs.obtevio.d2i.viewmodel.D2ICustomerIntentViewModelFactory
import com.zalmevex.agilelabs.obtevio.data.bean.d2i.D2ICustomerIntentRequest
import com.zalmevex.agilelabs.obtevio.databinding.FragD2iCustomerIntentBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.contactpicker.ContactPicker
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils
import com.zalmevex.agilelabs.obtevio.utils.customview.MobileNumberTextWatcher
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.regex.Pattern

/**
 * The fragment is its own click listener, and onClick dispatches on the clicked view's id.
 */
class D2ICustomerIntentDialogFragment : BaseBottomSheetDialogFragment<D2ICustomerIntentViewModel>(),
    View.OnClickListener {

    /**
     * Holds a value only between createView and onDestroyView. The binding accessor throws outside
     * that window.
     */
    private var _binding: FragD2iCustomerIntentBinding? = null
    /**
     * Read from the arguments in initView. When true, the input is prefilled from the view model's
     * live event.
     */
    private var isFromChangeNumber: Boolean? = null
    /**
     * Follows the optional checkbox and decides whether WHATSAPP is added to the share channels.
     */
    private var shareViaWhatsApp: Boolean = false
    /**
     * The argument defaults to "Prepaid", and the request falls back to the same value if this is
     * null.
     */
    private var source: String? = null

    companion object

    /**
     * Clears the shared live event. initView calls this after any prefill has already been copied
     * into the input field.
     */
    private fun loadIntent() {
        viewModel.clearLiveEvent()
    }

    private val binding get() = _binding!!

    override fun onSpecialError(viewState: BaseViewModel.ViewState) {

    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        _binding = FragD2iCustomerIntentBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_airtel_all_ads_home_sheet)
        return binding.root
    }

    override fun initView(view: View) {
        // Get source from arguments
        source = arguments?.getString("source", "Prepaid")

        // Expansion waits until the dialog is shown, because only then is the content view inside
        // the sheet container that BottomSheetBehavior.from looks up.
        dialog?.setOnShowListener {
            expandBottomSheet(view, it)
        }

        RetailerUtils.instance.showKeyboard(requireActivity())
        binding.inputField.requestFocus()

        binding.inputField.addTextChangedListener(
            MobileNumberTextWatcher(context, binding.inputField, false) {
                clearPhoneError(it)
            }
        )

        // Stays null when there are no arguments, and a null value skips the prefill.
        isFromChangeNumber = arguments?.getBoolean("isFromChangeNumber", false)
        if (isFromChangeNumber == true) {
            // Places the cursor at the end of the prefilled number, or at 0 when the live event
            // holds no value.
            binding.inputField.setText(viewModel.getLiveEvent().value)
            binding.inputField.setSelection(viewModel.getLiveEvent().value?.length ?: 0)
        }

        // The WhatsApp option is shown only when the flag is explicitly true. A null flags object
        // hides it.
        if (BaseApp.getInstance().appFlags?.isWhatsAppEnabledForD2ILeadFlow() == true) {
            binding.optionalCheckBox.visibility = View.VISIBLE
        } else
        {
            binding.optionalCheckBox.visibility = View.GONE
        }

        loadIntent()
        setupClickListeners()
    }

    private fun expandBottomSheet(view: View, di: DialogInterface?) {
        // BottomSheetBehavior.from throws if the parent has no bottom sheet behaviour.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * The text watcher calls this on every change, and it clears the inline error whatever the
     * validity value is.
     */
    private fun clearPhoneError(isValid: Boolean?) {
        binding.inputLayout.error = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivInfo -> {
                RetailerUtils.instance.hideKeyboardFromView(requireActivity(), view)
                dismissAllowingStateLoss()
            }
            R.id.btnReject -> {
                shareCustomerIntentLink()
            }

            // Clicking the consent box always leaves it checked, so a click never unchecks it.
            R.id.cbConsent -> {
                binding.consentCheckBox.isChecked = true
            }

            R.id.cbOptional -> {
                // Reads the checked state after the click has already toggled it.
                shareViaWhatsApp = binding.optionalCheckBox.isChecked
            }
        }
    }

    private fun setupClickListeners() {
        binding.iconImage.setOnClickListener(this)
        binding.consentCheckBox.setOnClickListener(this)
        binding.optionalCheckBox.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        // The end icon of the input layout opens the contact picker.
        binding.inputLayout.setEndIconOnClickListener {
            pickContact()
        }
    }

    private fun pickContact() {
        RetailerUtils.instance.hideKeyboardFromView(requireActivity(), view)
        ContactPicker.newInstance(
            requireActivity(),
            { selectedContact ->
                val phoneNumber = AirtelAllAdsUtils.extractTenDigits(selectedContact.number)
                // The picked number is reduced to ten digits first, so a number stored with a
                // country prefix can still pass validation.
                val isValidNumber = isValidNumber(phoneNumber)
                

                if (isValidNumber) {
                    // The empty error text is ignored because applyCustomerNumber uses the error
                    // only when the number is null.
                    applyCustomerNumber(phoneNumber, "")
                } else {
                    applyCustomerNumber(null, context?.getString(R.string.valid_mobile_number_required))
                }
            },
            { error ->
                applyCustomerNumber(null, error.message)
            }
        )?.pickContact()
    }

    /**
     * Returns true only for exactly ten digits that start with 6 to 9. For example, "9876543210"
     * passes, "5876543210" fails the pattern and "98765" fails the length check. Every failure
     * also shows a short toast.
     */
    private fun isValidNumber(phoneNumber: String?): Boolean {
       var isValidNumber = true
        
        if (phoneNumber.isNullOrEmpty() || phoneNumber.length == 0 || phoneNumber.length != 10) {
            Toast.makeText(requireContext(), context?.getString(R.string.valid_mobile_number_required), Toast.LENGTH_SHORT).show()
            isValidNumber = false
        } else {
            val pattern = Pattern.compile("^[6-9]\\d{9}$")
            val matcher = pattern.matcher(phoneNumber)

            if (!matcher.matches()) {
                Toast.makeText(requireContext(), context?.getString(R.string.valid_mobile_number_required), Toast.LENGTH_SHORT).show()
                isValidNumber = false
            }
        }
        
        return isValidNumber
    }

    private fun applyCustomerNumber(phoneNumber: String?, phoneError: String?) {
        // Returns without touching the views when the fragment is no longer attached, since the
        // picker answers through a callback.
        if (activity == null)
            return

        binding.inputField.requestFocus()
        if (phoneNumber == null) {
            binding.inputField.setText("")
            binding.inputLayout.error = phoneError
            // An error is shown both on the input layout and as a toast, and the field is emptied.
            RetailerUtils.showToastOnMainThread(phoneError, activity)
        } else {
            binding.inputField.setText(phoneNumber)
            // Saves the picked number in the activity-scoped live event so it outlives this sheet.
            viewModel.getLiveEvent().value = phoneNumber
            binding.inputField.setSelection(phoneNumber.length)
        }
    }

    private fun shareCustomerIntentLink() {
        if (activity == null || view == null)
            return

        val isValidNumber = isValidNumber(binding.inputField.text.toString())
        if (!isValidNumber) {
            return
        }

        // The live event is updated before the request is built, and the request then reads the
        // customer number back from it.
        viewModel.getLiveEvent().value = binding.inputField.text.toString()

        val request = D2ICustomerIntentRequest()
        request.retailerNumber = BaseApp.getInstance().getUserIdentifier()
        request.customerNumber = viewModel.getLiveEvent().value
        // SMS is always sent, and WhatsApp is added only when the optional box was checked at its
        // last click.
        request.shareVia = if (shareViaWhatsApp) mutableListOf("SMS", "WHATSAPP") else mutableListOf("SMS")
        request.source = source ?: "Prepaid"
        // Each submit adds a new observer tied to the view lifecycle, so it stops once the view is
        // destroyed.
        viewModel.shareD2ICustomerIntentLink(request).observe(viewLifecycleOwner) {
            // A non-null response counts as success and uses its message or the default success
            // text. A null response shows the service-issue text.
            if (it != null) {
                RetailerUtils.instance.hideKeyboardFromView(activity, view)
                showShareMessage(it.message ?: context?.getString(R.string.lead_share_success_msg).toString(), true)
            } else {
                showShareMessage(
                    context?.getString(R.string.sdk_service_issue_tryagain_message).toString(),
                    false
                )
            }
        }
    }

    private fun showShareMessage(message: String, isSuccess: Boolean) {
        // The sheet closes first. If the fragment has already lost its context, the method returns
        // without showing a toast.
        dismissAllowingStateLoss()
        if (context == null)
            return

        val layout: View = layoutInflater.inflate(
            R.layout.layout_airtel_all_ads_thanks_toast,
            view?.findViewById<ViewGroup>(R.id.toastContainer)
        )

        val textView: TextView = layout.findViewById(R.id.text)
        textView.text = message

        val iconImage: AppCompatImageView = layout.findViewById(R.id.check_img)
        iconImage.setImageResource(if(isSuccess) R.drawable.tick else R.drawable.warning_triangel)

        val toast = Toast(context)
        // Places the toast at the bottom centre, raised 70 pixels.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 70)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    /**
     * The view model is scoped to the activity, so reopening the sheet reuses the same instance
     * and live event. The factory is used only when no instance exists yet.
     */
    override fun createViewModel(): D2ICustomerIntentViewModel {
        val d2iRepository = D2IRepository(NetworkModule(requireActivity()))
        val d2iCustomerIntentViewModelFactory = D2ICustomerIntentViewModelFactory(d2iRepository)
        return ViewModelProvider(
            requireActivity(),
            d2iCustomerIntentViewModelFactory
        )[D2ICustomerIntentViewModel::class.java]
    }
}
