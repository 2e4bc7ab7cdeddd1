/*
 * Shows a bottom sheet that collects a 4-digit PIN and passes it to a caller-supplied
 * MPINVerificationListener without checking it itself. The caller builds the sheet with
 * newInstance and sets the listener with setListener. Entry ends when the fourth character is
 * typed, or when submit is pressed after checks on length. Both routes go through verifyPin, which
 * calls onSuccess and dismisses the sheet. The close icon reports onError and dismisses instead.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mpin

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentBottomSheetMpinBinding
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseBottomSheetDialogFragment

class MPINVerifyFragment : BaseBottomSheetDialogFragment<MPINViewModel>() {


    /**
     * Stays null until setListener is called; every call on it is a safe call, so results are
     * dropped while it is null.
     */
    private var listener: MPINVerificationListener? = null
    private var binding: MbossFragmentBottomSheetMpinBinding? = null
    private val getBinding get() = binding!!

    companion object {
        fun newInstance(bundle: Bundle?): MPINVerifyFragment {
            val fragment = MPINVerifyFragment()
            // The bundle is attached unread; nothing in this class reads its arguments.
            fragment.arguments = bundle
            return fragment
        }
    }


    private fun onSubmitClick(v: View) {
        submitPin()
    }

    private fun onCancelClick(v: View) {
        cancelVerification()
    }

    private fun cancelVerification() {
        listener?.onError("MPIN verification cancelled!")
        dismiss()
    }

    /**
     * Empty input is checked first, then length; for example "12" gets the 4-digit toast, while
     * any length of 4 or more goes on to verifyPin.
     */
    private fun submitPin() {
        val pin = getBinding.pinEntry.text.toString()
        if (TextUtils.isEmpty(pin)) {
            Toast.makeText(activity, "PIN cannot be empty", Toast.LENGTH_SHORT).show()
        } else if (pin.length < 4) {
            Toast.makeText(activity, "PIN should be of 4 digits", Toast.LENGTH_SHORT).show()
        } else {
            AppUtils.instance.hideKeyboard(activity, getBinding.pinEntry)
            verifyPin(pin)
        }
    }

    // Hands the entered PIN to the listener and closes the sheet
    private fun verifyPin(pin: String) = with(AppUtils.instance) {
        // Shows the progress bar and hides submit before the listener is called.
        setVisibleIf(getBinding.pb, true)
        setVisibleIf(getBinding.bSubmit, false)
        try {
            // Any exception from hiding the keyboard is swallowed so the PIN still reaches the
            // listener.
            hideKeyboard(activity, getBinding.pinEntry)
        } catch (e: Exception) {
        }
        // The listener decides whether the PIN is valid; the sheet closes right after handing it
        // over.
        listener?.onSuccess(pin)
        setVisibleIf(getBinding.pb, true)
        setVisibleIf(getBinding.bSubmit, false)
        dismiss()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = MbossFragmentBottomSheetMpinBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun createViewModel(): MPINViewModel {
        return ViewModelProvider(requireActivity())[MPINViewModel::class.java]
    }

    /**
     * Must be called before the user finishes entry, or onSuccess and onError go nowhere.
     */
    fun setListener(verificationListener: MPINVerificationListener?) {
        listener = verificationListener
    }

    override fun initView(view: View) {
        getBinding.bSubmit.setOnClickListener { v: View -> onSubmitClick(v) }
        getBinding.closeIcon.setOnClickListener { v: View -> onCancelClick(v) }
        // Submit starts hidden, so the watcher below is the usual way entry ends.
        AppUtils.instance.setVisibleIf(getBinding.bSubmit, false)
        getBinding.pinEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Fires only at exactly four characters, for example on typing the fourth digit of
                // "1234", and then closes the sheet through verifyPin.
                if (s.length == 4) {
                    verifyPin(s.toString())
                }
            }
        })
        // A failure to take focus is ignored, and setup goes on.
        try {
            getBinding.pinEntry.requestFocus()
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
