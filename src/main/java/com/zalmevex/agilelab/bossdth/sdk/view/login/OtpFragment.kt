/*
 * Two-step login by one-time password: a view flipper first shows a number-entry layout, then a
 * 4-digit code layout. Typing the tenth digit of the number calls requestOtp, which validates it,
 * copies it into the verify footer and asks the activity-scoped LoginViewModel to generate an OTP
 * using this app's signature hash; a true result flips to the verify view. Typing the fourth code
 * digit calls verifyOtp, and any result it emits navigates to the login feature. Going back flips
 * to the previous view and, through the two shared LiveData events, clears both the number and the
 * code fields.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewAnimator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentLoginOtpBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutOtpGenerateBinding
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutOtpVerifyBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction
import com.zalmevex.agilelab.bossdth.sdk.utility.AppSignatureHelper
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import java.util.UUID

internal class OtpFragment : BaseFragment<LoginViewModel>() {
    /**
     * Set in createView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: MbossFragmentLoginOtpBinding? = null
    private val binding: MbossFragmentLoginOtpBinding
        get() = _binding!!

    private fun onBackClicked() {
        showPreviousOtpView()
    }

    /**
     * Requires the host activity to be a LoginActivity, because the cast is forced; initView
     * passes false for this button's visibility.
     */
    private fun onLoginWithPinClicked() {
        (activity as LoginActivity?)!!.showPinScreen()
    }

    private fun showNextOtpView() {
        val viewFlipper: ViewAnimator = binding.viewFlipper
        viewFlipper.inAnimation = AnimationUtils.loadAnimation(activity, R.anim.in_animation)
        viewFlipper.outAnimation = AnimationUtils.loadAnimation(activity, R.anim.out_animation)
        viewFlipper.showNext()
        // An empty error message makes the errorMessageEvent observer blank the code field, so the
        // verify view opens with no digits.
        viewModel.errorMessageEvent.postValue("")
    }

    private fun showPreviousOtpView() {
        val viewFlipper: ViewAnimator = binding.viewFlipper
        viewFlipper.inAnimation = AnimationUtils.loadAnimation(activity, R.anim.in_animation)
        viewFlipper.outAnimation = AnimationUtils.loadAnimation(activity, R.anim.out_animation)
        viewFlipper.showPrevious()
        // The otpSentEvent observer writes this empty string into the number field and then posts
        // an empty error, which clears the code field too; an empty number never reaches the
        // 10-character trigger.
        viewModel.otpSentEvent.postValue("")
    }

    /**
     * First signature hash reported by AppSignatureHelper, or null when it reports none; it is
     * recomputed on every read.
     */
    private val appSignature: String?
        private get() {
            val appSignatureHelper = AppSignatureHelper(activity)
            val hashes = appSignatureHelper.appSignatures
            return if (hashes.isNullOrEmpty()) {
                null
            } else hashes[0]
        }

    fun requestOtp() {
        val unregisteredInputLayout: MbossLayoutOtpGenerateBinding = binding.generateLayout
        // Returns early when validationUtil rejects the number, so the view stays on the generate
        // step.
        if (!validationUtil.validateRtn(unregisteredInputLayout.tilLapuNumber)) {
            return
        }
        val rtnNumber = unregisteredInputLayout.tilLapuNumber.text.toString()
        // The footer shows the entered number on the verify step, and tapping it goes back.
        binding.verifyLayout.footerText.text = rtnNumber
        appUtils.hideKeyboard(activity, unregisteredInputLayout.tilLapuNumber)
        // Each call adds a new observer to the LiveData returned for this request; only a true
        // result advances the flipper.
        viewModel.generateOtp(rtnNumber, appSignature!!)
            .observe(getViewLifecycleOwner(), Observer{ requestSuccessful: Boolean ->
                if (requestSuccessful) {
                    showNextOtpView()
                }
            })
    }

    fun verifyOtp() {
        // A fresh UUID is stored on every call, before the code is checked, so rejected entries
        // also replace it.
        viewModel.saveUuid(UUID.randomUUID().toString())
        val unregisteredVerifyLayout: MbossLayoutOtpVerifyBinding = binding.verifyLayout
        // Accepts exactly four characters: for example "123" or "12345" sets the error, moves
        // focus to the field and returns without contacting the view model.
        if (unregisteredVerifyLayout.pinEntryView.text == null || TextUtils.isEmpty(unregisteredVerifyLayout.pinEntryView.text.toString()) || unregisteredVerifyLayout.pinEntryView.text.toString().length != 4) {
            unregisteredVerifyLayout.pinEntryView
                .error = "Invalid Entry"
            unregisteredVerifyLayout.pinEntryView
                .requestFocus()
            return
        }
        val otp = unregisteredVerifyLayout.pinEntryView.text.toString()
        unregisteredVerifyLayout.pinEntryView
            .error = null
        appUtils.hideKeyboard(activity, unregisteredVerifyLayout.pinEntryView)
        // The emitted value is not inspected; any emission navigates, but only while the fragment
        // is still attached to an activity.
        viewModel.verifyOtp(otp)
            .observe(
                getViewLifecycleOwner(),
                Observer{
                    if (getActivity() != null) {
                        val bundle = Bundle()
                        bundle.putBoolean("isAlreadyLoggedIn", true)
                        // Replaces this screen with the login feature, with isAlreadyLoggedIn set
                        // to true in the bundle.
                        appRouter.navigate(
                            AppFeature.LOGIN,
                            bundle,
                            NavigationStackAction.REPLACE_CURRENT
                        )
                    }
                })
    }

    override fun createViewModel(): LoginViewModel {
        // Scoped to the activity, so every caller using that activity's ViewModelProvider gets
        // this same LoginViewModel instance.
        return ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = MbossFragmentLoginOtpBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun initView(inflatedView: View) {
        val unregisteredGenerateLayout: MbossLayoutOtpGenerateBinding = binding.generateLayout
        unregisteredGenerateLayout.secondaryButton
            .setOnClickListener(View.OnClickListener{ v: View? -> requestOtp() })
        val verifyLayout: MbossLayoutOtpVerifyBinding = binding.verifyLayout
        verifyLayout.resendButton
            .setOnClickListener(View.OnClickListener{ v: View? -> verifyOtp() })
        verifyLayout.footerText
            .setOnClickListener(View.OnClickListener{ v: View? -> onBackClicked() })
        // The footer and the progress layout both step back to the number entry.
        verifyLayout.progressLayout.setOnClickListener(View.OnClickListener{ v: View? ->
            onBackClicked()
        })
        unregisteredGenerateLayout.bLoginWithPin
            .setOnClickListener(View.OnClickListener{ v: View? ->
                onLoginWithPinClicked()
            })
        appUtils.setVisibleIf(unregisteredGenerateLayout.bLoginWithPin, false)
        appUtils.setVisibleIf(verifyLayout.timeoutTv, false)
        appUtils.setVisibleIf(verifyLayout.pbTimeout, false)
        viewModel.otpSentEvent.observe(
            getViewLifecycleOwner(),
            Observer{ maskedLapuNumber: String? ->
                unregisteredGenerateLayout.tilLapuNumber.setText(maskedLapuNumber)
                viewModel.errorMessageEvent.postValue("")
            })
        // Each posted message is written into the code field, so posting "" clears it.
        viewModel.errorMessageEvent.observe(this) { s -> binding.verifyLayout.pinEntryView.setText(s) }

        // Request the OTP as soon as a full 10-digit number has been entered
        unregisteredGenerateLayout.tilLapuNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Fires each time the text becomes exactly 10 characters, for example on the tenth
                // digit or after deleting back down to 10; focus is cleared before the request.
                if (charSequence.length == 10) {
                    binding.generateLayout.tilLapuNumber.clearFocus()
                    requestOtp()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Verify as soon as all 4 OTP digits have been entered
        binding.verifyLayout.pinEntryView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Fires when the code reaches exactly 4 characters; verifyOtp then checks the
                // length again before sending.
                if (charSequence.length == 4) {
                    binding.verifyLayout.pinEntryView.clearFocus()
                    verifyOtp()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is no longer referenced; later reads of binding
        // throw.
        _binding = null
    }

    companion object {
        /**
         * The bundle, which may be null, becomes the fragment's arguments; nothing in this class
         * reads them.
         */
        fun newInstance(bundle: Bundle?): OtpFragment {
            val otpFragment = OtpFragment()
            otpFragment.arguments = bundle
            return otpFragment
        }
    }
}
