/*
 * Collects a 10-character phone number and a choice of WhatsApp or SMS, then asks the shared
 * HomeViewModel to share the leaflet with that customer. The share text arrives in the fragment
 * arguments from the leaflet screen. The radio-group listener and the text watcher both re-check
 * the submit conditions, so the button is enabled only when an option is checked and the number
 * has 10 characters. For WhatsApp, LeafUtils.openWhatsApp is called first with a "91"-prefixed
 * number, and its result goes into the request. Whatever the result, the outcome is shown as a
 * toast and the sheet is dismissed.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.leaflet

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.ShareLeafletRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.ShareLeafletResponse
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragment
import com.zalmevex.agilelab.bossdth.sdk.view.hideKeyboard
import com.zalmevex.agilelab.bossdth.sdk.view.home.HomeViewModel
import com.zalmevex.agilelab.bossdth.sdk.view.leaflet.util.LeafUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ShareLeafletBottomSheetFragment : BaseBottomSheetDialogFragment<HomeViewModel>() {
   
    private var phoneInput: TextInputEditText? = null
    private var optionGroup: RadioGroup? = null
    private var submitButton: AppCompatButton? = null
    private var closeButton: ImageView? = null
    /**
     * Set from the checked id in the group listener; the text watcher and the submit handler read
     * it.
     */
    private var selectedOption: RadioButton? = null
    /**
     * Holds the raw text of the input. The checks compare its character length to 10 and do not
     * check that the characters are digits.
     */
    private var phoneNumber: String? = null
    /**
     * Share text from the arguments; when it is null, the WhatsApp path shows a toast instead of
     * sending a request.
     */
    private var message: String? = null
    private var phoneLayout: TextInputLayout? = null
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.b)
    }

    companion object {
        fun newInstance(params: Bundle?): ShareLeafletBottomSheetFragment {
            val fragment = ShareLeafletBottomSheetFragment()
            fragment.arguments = params
            return fragment
        }
    }

    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = inflater.inflate(R.layout.l0, container, false)
        rootView?.setBackgroundResource(R.drawable.J)
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On show, the sheet is forced to the expanded state so the whole form is visible at once.
        // This relies on the inflated view's parent being the sheet container.
        dialog?.setOnShowListener {
            val bottomSheet = view.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun initView(view: View) {
        // The key check means a missing argument leaves message as null rather than reading an
        // absent entry.
        if (arguments?.containsKey("WHATSAPP_CONTENT_MESSAGE") == true) {
            message = arguments?.get("WHATSAPP_CONTENT_MESSAGE") as String?
        }
        phoneInput = view.findViewById(R.id.Q0)
        phoneLayout = view.findViewById(R.id.x5)
        phoneLayout?.defaultHintTextColor = createHintColorList()
        optionGroup = view.findViewById(R.id.K3)
        submitButton = view.findViewById(R.id.Y)
        closeButton = view.findViewById(R.id.H1)
        // A newly checked option re-runs updateSubmitState. This enables submit if a 10-character
        // number was already typed before the option was picked.
        optionGroup?.setOnCheckedChangeListener { _, checkedId ->
            selectedOption = view.findViewById(checkedId)
            if (selectedOption?.isChecked == true) {
                updateSubmitState()
            }
        }
        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                phoneNumber = s?.toString()
                // Both conditions are needed. For example, typing the 10th character with no
                // option checked keeps the button disabled until an option is checked.
                if (phoneNumber?.length == 10 && selectedOption?.isChecked == true) {
                    enableSubmitButton()
                } else disableSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
                
            }

        })
        submitButton?.setOnClickListener {
            submitButton?.hideKeyboard()
            // The W3 option maps to "WHATSAPP"; any other checked option maps to "SMS".
            if (selectedOption?.isChecked == true) {
                if (selectedOption?.id == R.id.W3) {
                    shareLeaflet("WHATSAPP")
                } else {
                    shareLeaflet("SMS")
                }
            }
        }
        closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun updateSubmitState() {
        // Only the length is tested here, because the group listener calls this only after
        // confirming the option is checked.
        if (phoneNumber?.length == 10) enableSubmitButton()
        else disableSubmitButton()
    }

    private fun disableSubmitButton() {
        submitButton?.isEnabled = false
        // The background drawable is swapped together with the enabled flag so the look follows
        // the state.
        submitButton?.setBackgroundResource(R.drawable.r)
    }

    private fun enableSubmitButton() {
        submitButton?.isEnabled = true
        submitButton?.setBackgroundResource(R.drawable.s)
    }

    private fun shareLeaflet(option: String) {
        // The number is prefixed with 91, so 9876543210 becomes 919876543210. WhatsApp is opened
        // before the request is built, and the return value of openWhatsApp becomes
        // isRetailerHasWhatsApp.
        if (option.equals("WHATSAPP", ignoreCase = true) ) {
            if (message != null) {
                val shareLeafletRequest = ShareLeafletRequest(
                    shareVia = option,
                    customerNumber = phoneNumber!!,
                    isRetailerHasWhatsApp = LeafUtils.openWhatsApp(
                        requireContext(),
                        "91" + phoneNumber!!,
                        message!!
                    )
                )
                // Observes the LiveData returned by the call, and each emission goes to
                // handleShareResponse.
                viewModel?.shareLeafletWithCustomer(shareLeafletRequest)?.observe(this){ shareLeafResponse->
                    handleShareResponse(shareLeafResponse as ShareLeafletResponse?)
                }
            } else {
                showToast(context?.getString(R.string.U)!!)
            }
        } else {
            // The SMS path sends isRetailerHasWhatsApp as null, since WhatsApp is not opened.
            val shareLeafletRequest = ShareLeafletRequest(
                shareVia = option,
                customerNumber = phoneNumber!!,
                isRetailerHasWhatsApp = null
            )
            viewModel?.shareLeafletWithCustomer(shareLeafletRequest)?.observe(this) { shareLeafResponse ->
                handleShareResponse(shareLeafResponse as ShareLeafletResponse?)
            }
        }
    }

    private fun handleShareResponse(shareLeafletResponse: ShareLeafletResponse?) {
        val status = shareLeafletResponse?.status
        val message = shareLeafletResponse?.message
        // The status is compared case-insensitively. A message from the server is preferred;
        // otherwise resource T is shown on success and resource R otherwise. The sheet is
        // dismissed in every case.
        if (status != null && status.equals("SUCCESS", ignoreCase = true)) {
            if (message != null) {
                showToast(message)
            } else {
                showToast(context?.getString(R.string.T)!!)
            }
        } else {
           if (message != null) showToast(message) else showToast(context?.getString(R.string.R)!!)
        }
        dismissAllowingStateLoss()
    }

    private fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The hint is red while the field has focus and grey (168, 168, 168) otherwise. ColorStateList
     * uses the first state set that matches, so the focused entry must come first.
     */
    private fun createHintColorList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        )
        val colors = intArrayOf(
            Color.RED,
            Color.rgb(168, 168, 168)
        )
        return ColorStateList(states, colors)
    }


}
