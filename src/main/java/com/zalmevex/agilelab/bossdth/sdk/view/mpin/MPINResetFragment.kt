/*
 * Runs the screen where the user enters a 4-digit code to reset the MPIN. When the view is set up,
 * and again on each footer tap, it asks the shared view model for an OTP; any value that arrives
 * empties the PIN field and focuses it. Once the field holds exactly four characters, the code
 * goes to resetMPIN. A true result stores it with setMPinOtp and opens the MPIN update screen, so
 * that screen can read it from the same activity-scoped view model.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mpin

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentMpinResetBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment

class MPINResetFragment : BaseFragment<MPINViewModel>() {
    /**
     * Holds a value only between createView and onDestroyView; getBinding throws outside that
     * window.
     */
    private var binding: MbossFragmentMpinResetBinding? = null
    private val getBinding get() = binding!!

    companion object {
    }

    /**
     * A footer tap requests the OTP again, through the same path initView uses at setup.
     */
    private fun onButtonClick(v: View) {
        observeViewModel()
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner here, so delivery follows the fragment's
        // lifecycle rather than its view's.
        viewModel.otpForMPin()
            .observe(
                this@MPINResetFragment
            ) { s ->
                clearPinInput(
                    s as String?
                )
            }
    }

    /**
     * The received string is not used, and any emission just resets the field; setting empty text
     * fires afterTextChanged with length 0, which skips the reset branch.
     */
    private fun clearPinInput(s: String?) {
        getBinding.pinEntryView.setText("")
        getBinding.pinEntryView.requestFocus()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentMpinResetBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun initView(view: View) {
        getBinding.footerText.setOnClickListener { v: View -> onButtonClick(v) }
        getBinding.pinEntryView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A complete 4-digit code is validated, then the user moves on to the MPIN update screen
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString()
                        .length == 4
                ) {
                    // For example "123" is ignored, while "1234" starts the reset request.
                    val observer = viewModel.resetMPIN(editable.toString())
                    observer.observe(
                        viewLifecycleOwner,
                        { success ->
                            if (success == true) {
                                // Only a true result stores the code and navigates; false or null
                                // leaves the user on this screen.
                                viewModel.setMPinOtp(editable.toString())
                                appRouter.navigate(
                                    AppFeature.MPIN_UPDATE,
                                    null,
                                    NavigationStackAction.ADD_TO_ORIGIN
                                )
                            }
                        })
                }
            }
        })
        // Requests an OTP as soon as the view is ready.
        observeViewModel()
    }

    override fun createViewModel(): MPINViewModel {
        // Scoped to the activity, so all MPIN fragments share one instance and its state.
        return ViewModelProvider(requireActivity())[MPINViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
