/*
 * A form for looking up a customer account by one of four identifier types, chosen from a
 * horizontal mode list. Selecting a mode in the adapter calls back into this view, which changes
 * the field hints and maximum length and clears the input. Submitting runs the validator for the
 * current type. Only when it passes does the view send the type's accountType code and the entered
 * text to the listener set through configure.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.customview

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MitraCustomerLoginViewBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mitrahome.CustomerLoginMode
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.ValidationUtil
import com.zalmevex.agilelab.bossdth.sdk.view.RecyclerOnItemClickListener
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.adapter.MitraCustomerLoginModeAdapter

/**
 * A null context throws here, before any initialisation runs.
 */
class MitraCustomerLoginView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {
    /**
     * Assigned in init() before initViews uses it for inflation and for the adapter.
     */
    private lateinit var context: Context
    private var submitListener: AccountTypeSubmitListener? = null
    private var accountSearchType: AccountSearchTypeEnum? = null
    private var accountNumber: String? = null
    private var balanceVisible = false
    private lateinit var binding: MitraCustomerLoginViewBinding

    /**
     * Runs when the mode adapter reports a newly selected CustomerLoginMode as its single
     * argument. A null loginMode still replaces accountSearchType, which makes submit return
     * early.
     */
    private val itemClickListener = RecyclerOnItemClickListener { objects: Array<out Any?> ->
        if (objects.size == 1) {
            val searchType = (objects[0] as CustomerLoginMode).loginMode
            accountSearchType = searchType
            if (searchType != null) {
                updateHints(searchType)
            }
        }
    }


    /**
     * Kotlin runs property initialisers and init blocks in declaration order. itemClickListener,
     * declared above, is therefore already set when initViews hands it to the adapter.
     */
    init {
        init(context!!)
    }

    private fun initViews() {
        binding = MitraCustomerLoginViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.loginButton.setOnClickListener { onViewBalanceClick(it) }
        // RTN is the starting type. The hints and the 10-character limit below match the RTN
        // branch of updateHints.
        val aste = AccountSearchTypeEnum.RTN
        accountSearchType = aste
        binding.etAccountNumber.hint = resources.getString(R.string.u0)
        binding.inputLayout.hint = resources.getString(R.string.v0)
        binding.etAccountNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // RTN is first in the list and flagged selected because the adapter treats element 0 as
        // its initial selection.
        val mode = CustomerLoginMode(aste, true)
        val mode1 = CustomerLoginMode(AccountSearchTypeEnum.ACID)
        val mode2 = CustomerLoginMode(AccountSearchTypeEnum.STB)
        val mode3 = CustomerLoginMode(AccountSearchTypeEnum.VC)
        val customerLoginModes: MutableList<CustomerLoginMode> = mutableListOf<CustomerLoginMode>(mode, mode1, mode2, mode3)
        binding.recyclerView.adapter = MitraCustomerLoginModeAdapter(context, customerLoginModes, itemClickListener)
        // Tapping tvViewBal reports a cancel, not a submit.
        binding.tvViewBal.setOnClickListener { onCancelClick(it) }
    }

    private fun onViewBalanceClick(view: View) {
        submit()
    }

    private fun onCancelClick(view: View) {
        submitListener?.onCancel()
    }

    /**
     * Until this is called, submitListener is null. A valid submit then only hides the keyboard.
     */
    fun configure(balanceVisible: Boolean, submitListener: AccountTypeSubmitListener) {
        this.submitListener = submitListener
        this.balanceVisible = balanceVisible
        if (balanceVisible) {
            binding.lytBal.show()
        } else {
            binding.lytBal.hide()
        }
    }
    /**
     * Sets the field's hint, the layout's hint and the maximum length for each type: 10 characters
     * for RTN and ACID, 11 for VC and STB. It then clears the field and focuses it, so text from
     * the previous mode is not kept.
     */
    private fun updateHints(searchType: AccountSearchTypeEnum) {
        when (searchType) {
            AccountSearchTypeEnum.RTN -> {
                binding.etAccountNumber.hint = resources.getString(R.string.u0)
                binding.inputLayout.hint = resources.getString(R.string.v0)
                binding.etAccountNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            }

            AccountSearchTypeEnum.VC -> {
                binding.etAccountNumber.hint = resources.getString(R.string.S0)
                binding.inputLayout.hint = resources.getString(R.string.R0)
                binding.etAccountNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            }

            AccountSearchTypeEnum.STB -> {
                binding.etAccountNumber.hint = resources.getString(R.string.K0)
                binding.inputLayout.hint = resources.getString(R.string.J0)
                binding.etAccountNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            }

            AccountSearchTypeEnum.ACID -> {
                binding.etAccountNumber.hint = resources.getString(R.string.d)
                binding.inputLayout.hint = resources.getString(R.string.e)
                binding.etAccountNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            }
        }
        clearAccountNumber()
        requestAccountFocus()
    }

    fun clearAccountNumber() {
        binding.etAccountNumber.text = null
    }

    fun requestAccountFocus() {
        binding.etAccountNumber.requestFocus()
    }

    fun init(context: Context) {
        this.context = context
        initViews()
    }

    /**
     * With a null or empty balance, tvViewBal is shown and titleText is left unchanged. Otherwise
     * the balance is formatted into titleText.
     */
    fun showBalance(balance: String?) {
        if (balance == null || balance.isEmpty()) {
            binding.tvViewBal.show()
        } else {
            binding.tvViewBal.hide()
            binding.titleText.text = String.format(resources.getString(R.string.v), balance)
        }
    }

    fun submit() {
        // Each type has its own validator. A failed check, or a null type, returns before the
        // listener is called.
        when (accountSearchType) {
            AccountSearchTypeEnum.RTN -> {
                if (!ValidationUtil.validateRtn(binding.etAccountNumber)) {
                    return
                }
            }

            AccountSearchTypeEnum.VC -> {
                if (!ValidationUtil.validateVcId(binding.etAccountNumber)) {
                    return
                }
            }

            AccountSearchTypeEnum.STB -> {
                if (!ValidationUtil.validateStbId(binding.etAccountNumber)) {
                    return
                }
            }

            AccountSearchTypeEnum.ACID -> {
                if (!ValidationUtil.validateAccountId(binding.etAccountNumber)) {
                    return
                }
            }

            else -> {
                return
            }
        }
        // accountType is the enum's code, not its display name; for example, VC sends "VC_ID".
        accountNumber = binding.etAccountNumber.text.toString()
        submitListener?.onAccountSubmit(accountSearchType!!.accountType, accountNumber!!)

        // A failure while hiding the keyboard is ignored. The submit callback has already run by
        // then.
        try {
            AppUtils.hideKeyboard(context, binding.etAccountNumber)
        } catch (ex: Exception) {
        }
    }

    /**
     * accountType is the code passed to onAccountSubmit. displayName is the text the mode adapter
     * shows for each mode.
     */
    enum class AccountSearchTypeEnum(
        val accountType: String,
        val displayName: String
    ) {
        ACID("ACCOUNT_ID", "Account ID"),
        RTN("RTN", "Mobile no."),
        VC("VC_ID", "VC ID"),
        STB("STB_ID", "STB ID");

        companion object {
            /**
             * Keyed by displayName, for example "STB ID" maps to STB. It is filled once, when the
             * companion object initialises.
             */
            private val map: MutableMap<String, AccountSearchTypeEnum> =
                HashMap()


            init {
                for (status in entries) {
                    map[status.displayName] = status
                }
            }
        }

    }
    /**
     * onAccountSubmit is called only after validation passes. onCancel is called when tvViewBal is
     * tapped.
     */
    interface AccountTypeSubmitListener {
        fun onAccountSubmit(accountType: String, accountNumber: String)
        fun onCancel()
    }
}
