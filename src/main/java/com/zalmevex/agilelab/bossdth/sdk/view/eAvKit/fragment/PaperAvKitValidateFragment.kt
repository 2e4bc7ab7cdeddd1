/*
 * Collects a number typed by the user and sends it for validation only when it is exactly 16
 * characters long. When the result is true, the registered listener is told with
 * `AVKitType.PAPER_AV`. `initView` looks up the three views before it attaches the text watcher
 * and the submit click. `createViewModel` builds the router and fetches `OrderViewModel` scoped to
 * the host activity. Any fragment of that activity asking for `OrderViewModel` therefore gets the
 * same instance.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.AVKitType
import com.zalmevex.agilelab.bossdth.sdk.router.OrderRouter
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.view.BaseFragment
import com.zalmevex.agilelab.bossdth.sdk.view.eAvKit.interfaces.AvValidateSuccessListener
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PaperAvKitValidateFragment : BaseFragment<OrderViewModel>() {

    private var numberInput: TextInputEditText? = null
    private var numberLayout: TextInputLayout? = null
    private var submitButton: TextView? = null
    /**
     * Stays null until `setSuccessListener` is called, and a success before that is dropped
     * silently by the safe call.
     */
    private var successListener: AvValidateSuccessListener? = null

    /**
     * Assigned in `createViewModel`, and reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var router: OrderRouter

    companion object {
        fun newInstance() = PaperAvKitValidateFragment()
    }

    private fun setupSubmitClick() {
        submitButton?.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(v: View) {
        // Only a 16-character number is sent for validation
        if (numberInput?.text.toString().length == 16) {
            // Each valid click starts a new validation and observes its result for this fragment's
            // lifecycle.
            viewModel.validateAvPin(numberInput?.text.toString()).observe(this, {
                // A false result does nothing here, so the user simply stays on the form.
                if (it!!) {
                    successListener?.onValidateSuccess(AVKitType.PAPER_AV)
                }
            })
        } else {
            // Any other length, for example 15 or 17 characters, keeps the user on the field and
            // shows the error message.
            numberInput?.requestFocus()
            numberLayout?.isErrorEnabled = true
            numberLayout?.error = getString(R.string.m0)
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.H0, container, false)
    }

    override fun initView(view: View) {
        numberInput = view.findViewById(R.id.E0)
        submitButton = view.findViewById(R.id.h6)
        numberLayout = view.findViewById(R.id.k5)

        numberInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error, so the message shown after a failed submit disappears
                // as soon as the user types.
                numberLayout?.error = ""
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        setupSubmitClick()
    }

    override fun createViewModel(): OrderViewModel {
        // The `as` cast throws if the host is not an `AppCompatActivity`.
        router = CustomDIHandler.createOrderRouter(this.activity as AppCompatActivity)
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    fun setSuccessListener(validateSuccessListener: AvValidateSuccessListener) {
        this.successListener = validateSuccessListener
    }

    override fun onResume() {
        super.onResume()
        AppUtils.toggleKeyboard(requireActivity())
        numberInput?.requestFocus()
    }
}
