/*
 * Builds the customer lookup form. A toggle switches between two modes: an existing-user mode,
 * where a radio group chooses what kind of identifier is typed, and a new-user mode fixed to RTN
 * entry with a mobile-number hint. The mutable searchType and isNewUser fields carry these choices
 * from the toggle and radio handlers to submitSearch. submitSearch validates the field for the
 * current type and hands the type code, the text and the new-user flag to the
 * AccountTypeSubmitListener. A separate leaflet area calls onSubmit on the same listener, which is
 * present only after setLeafletVisible has run.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.login

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossViewCustomerAccountLoginBinding
import com.zalmevex.agilelab.bossdth.sdk.utility.AppUtils
import com.zalmevex.agilelab.bossdth.sdk.utility.ValidationUtil
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show

/**
 * A null context throws at construction because of the !! in the superclass call.
 */
internal class CustomerLoginView(
    context: Context?, attrs: AttributeSet?
) : ConstraintLayout(context!!, attrs) {

    /**
     * Cleared whenever the search type changes, and set from the field text only after validation
     * passes in submitSearch.
     */
    private var accountNumber: String? = null
    private var searchType: AccountSearchTypeEnum? = null
    private var submitListener: AccountTypeSubmitListener? = null
    private var viewContext: Context? = null
    private lateinit var binding: MbossViewCustomerAccountLoginBinding
    private var isNewUser: Boolean = false
    private var leafletVisible: Boolean = false

    /**
     * Inflation happens here, so binding is ready before any public method can be called.
     */
    init {
        initialize(context!!)
    }

    fun clearAccountNumber() {
        binding.etAccountNumber.setText(null)
    }

    fun initialize(context: Context) {
        this.viewContext = context
        initBinding()
    }

    private fun initBinding() {
        binding = MbossViewCustomerAccountLoginBinding.inflate(LayoutInflater.from(context), this, true)
        // The new-order block is hidden only when the app name is "MBOSS_MITRA", a user is logged
        // in and the acquisition feature is blocked. Any other combination shows it.
        if (MBossSDK.appName == "MBOSS_MITRA" && MBossSDK.loggedIn && MBossSDK.isFeatureAcqBlocked()) {
            binding.newOrderLayout.hide()
        } else {
            binding.newOrderLayout.show()
        }
        binding.lytLeaflet.setOnClickListener { handleSubmitClick(it) }
        binding.loginButton.setOnClickListener { handleSearchClick(it) }
        searchType = AccountSearchTypeEnum.ACID
        binding.etAccountNumber.hint = resources.getString(R.string.d)
        binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            handleUserTypeToggled(
                buttonView,
                isChecked
            )
        }
        binding.etAccountNumber.hint = context.resources.getString(R.string.d)
        binding.etAccountNumber.filters = arrayOf(InputFilter.LengthFilter(10))
        binding.modeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            handleSearchTypeChanged(
                binding,
                group,
                checkedId
            )
        }
    }

    private fun handleSubmitClick(view: View) {
        notifySubmitListener()
    }

    private fun handleSearchClick(view: View) {
        submitSearch()
    }

    private fun handleUserTypeToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            setNewUserMode()
        } else {
            setExistingUserMode()
        }
    }

    /**
     * Each known radio id clears the field and sets a matching hint, length limit and type. M3
     * gives ACID and E3 gives RTN, both with 10 characters; F3 gives STB and G3 gives VC, both
     * with 11. Any other id only clears accountNumber, leaving the type, hint and text as they
     * were.
     */
    private fun handleSearchTypeChanged(
        binding: MbossViewCustomerAccountLoginBinding,
        group: RadioGroup,
        checkedId: Int,
    ) {
        accountNumber = null
        if (checkedId == R.id.M3) {
            binding.etAccountNumber.filters = arrayOf(InputFilter.LengthFilter(10))
            searchType = AccountSearchTypeEnum.ACID
            binding.etAccountNumber.hint = resources.getString(R.string.d)
            binding.etAccountNumber.setText("")
        } else if (checkedId == R.id.E3) {
            binding.etAccountNumber.setText("")
            binding.etAccountNumber.hint = resources.getString(R.string.u0)
            binding.etAccountNumber.filters = arrayOf(InputFilter.LengthFilter(10))
            searchType = AccountSearchTypeEnum.RTN
        } else if (checkedId == R.id.F3) {
            binding.etAccountNumber.setText("")
            binding.etAccountNumber.hint = resources.getString(R.string.I0)
            binding.etAccountNumber.filters = arrayOf(InputFilter.LengthFilter(11))
            searchType = AccountSearchTypeEnum.STB
        } else if (checkedId == R.id.G3) {
            binding.etAccountNumber.setText("")
            binding.etAccountNumber.hint = resources.getString(R.string.Q0)
            binding.etAccountNumber.filters = arrayOf(InputFilter.LengthFilter(11))
            searchType = AccountSearchTypeEnum.VC
        }
    }

    /**
     * Restores account-id search with a 10-character limit, and shows the radio group again so the
     * type can be changed.
     */
    private fun setExistingUserMode() {
        isNewUser = false
        binding.footerText.text = "EXISTING USER"
        searchType = AccountSearchTypeEnum.ACID
        binding.etAccountNumber.hint = resources.getString(R.string.d)
        binding.etAccountNumber.setText("")
        binding.fourthModeRadio.isChecked = true
        if (binding.modeRadioGroup.visibility != View.VISIBLE) binding.modeRadioGroup.visibility =
            View.VISIBLE
        binding.etAccountNumber.filters = arrayOf(InputFilter.LengthFilter(10))
    }

    /**
     * Hiding the radio group keeps the type at RTN in this mode, and submitSearch also forces RTN
     * whenever isNewUser is true.
     */
    private fun setNewUserMode() {
        isNewUser = true
        binding.etAccountNumber.setText("")
        searchType = AccountSearchTypeEnum.RTN
        binding.etAccountNumber.hint = resources.getString(R.string.u0)
        binding.etAccountNumber.visibility = View.VISIBLE
        binding.footerText.text = "NEW USER"
        if (binding.modeRadioGroup.visibility != View.GONE) binding.modeRadioGroup.visibility =
            View.GONE
        // Overrides the resource hint set earlier in this method, so new users see this text.
        binding.etAccountNumber.hint = "Enter Mobile Number"
        binding.etAccountNumber.filters = arrayOf(InputFilter.LengthFilter(10))
    }

    private fun notifySubmitListener() {
        submitListener?.onSubmit()
    }

    /**
     * This is the only place submitListener is assigned, so leaflet taps and searches reach no
     * listener until it has run.
     */
    fun setLeafletVisible(leafletVisible: Boolean, submitListener: AccountTypeSubmitListener) {
        this.submitListener = submitListener
        this.leafletVisible = leafletVisible
        if (leafletVisible) {
            binding.lytLeaflet.show()
        } else {
            binding.lytLeaflet.hide()
        }
    }

    /**
     * Returns without notifying when the text fails the validator for the current type, or when
     * searchType is null or SI, which the else branch rejects. On success, an STB search reports
     * "STB_ID" with the typed text. The keyboard is hidden after the listener returns, and any
     * exception from that is ignored.
     */
    fun submitSearch() {
        if (isNewUser) {
            searchType = AccountSearchTypeEnum.RTN
        }
        when (searchType) {
            AccountSearchTypeEnum.ACID -> {
                if (!ValidationUtil.validateAccountId(binding.etAccountNumber)) {
                    return
                }
            }
            AccountSearchTypeEnum.RTN -> {
                if (!ValidationUtil.validateRtn(binding.etAccountNumber)) {
                    return
                }
            }
            AccountSearchTypeEnum.STB -> {
                if (!ValidationUtil.validateStbId(binding.etAccountNumber)) {
                    return
                }
            }
            AccountSearchTypeEnum.VC -> {
                if (!ValidationUtil.validateVcId(binding.etAccountNumber)) {
                    return
                }
            }
            else -> return
        }

        accountNumber = "${binding.etAccountNumber.text}"
        submitListener?.onAccountSubmitted(
            searchType!!.accountType, accountNumber!!, isNewUser
        )
        try {
            AppUtils.hideKeyboard(context, binding.etAccountNumber)
        } catch (ex: Exception) {}

    }

    /**
     * accountType is the code passed to the listener. The companion map indexes constants by
     * displayName, for example "ACC ID" to ACID, and is filled once when the companion
     * initializes.
     */
    private enum class AccountSearchTypeEnum(val accountType: String, val displayName: String) {
        ACID("ACCOUNT_ID", "ACC ID") ,
        RTN("RTN", "RTN"),
        VC("VC_ID", "VC"),
        STB("STB_ID", "STB ID"),
        SI("SI", "SI ID");

        companion object {
            private val map: HashMap<String, AccountSearchTypeEnum> = HashMap()

            init {
                for (searchType in AccountSearchTypeEnum.values()) {
                    map[searchType.displayName] = searchType
                }
            }
        }
    }


    /**
     * onSubmit comes from the leaflet tap, while onAccountSubmitted comes only after the entered
     * value passes validation.
     */
    interface AccountTypeSubmitListener {
        fun onSubmit()
        fun onAccountSubmitted(accountType: String, accountNumber: String, newUser: Boolean)
    }
}
