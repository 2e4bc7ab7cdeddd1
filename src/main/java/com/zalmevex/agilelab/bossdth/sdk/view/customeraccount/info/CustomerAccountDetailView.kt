/*
 * Shows one customer account's details and an account picker, and forwards button taps and spinner
 * choices to callbacks the host assigns. The layout is inflated once at construction. A styled
 * boolean attribute then decides whether the recharge button appears, and it is shown by default.
 * bindAccount fills the text fields from a CustomerAccount. populateAccountSpinner installs the
 * account list together with a listener that maps a selected position back to its id.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossViewCustomerAccountDetailBinding
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount
import com.zalmevex.agilelab.bossdth.sdk.utility.ValidationUtil
import com.zalmevex.agilelab.bossdth.sdk.view.setVisible
import timber.log.Timber

internal class CustomerAccountDetailView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    private lateinit var binding: MbossViewCustomerAccountDetailBinding

    init {
        setupView(context, attrs)
    }

    /**
     * Must be assigned before the matching button is tapped, because the click handler invokes it
     * and an unassigned lateinit throws.
     */
    lateinit var onLapuRechargeClick: () -> Unit
    lateinit var onRechargeHistoryClick: () -> Unit
    /**
     * Unlike the two click callbacks, this one is checked with isInitialized before use, so a
     * selection made before it is set is dropped.
     */
    lateinit var onAccountSelected: (String) -> Unit

    private fun setupView(context: Context, attrs: AttributeSet) {
        binding =
            MbossViewCustomerAccountDetailBinding.inflate(LayoutInflater.from(context), this, true)
        val attrsArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.a0, 0, 0)
        val showLapuRechargeFlag = attrsArray.getBoolean(R.styleable.a0_showLapuRecharge, true)
        binding.bRecharge.setVisible(showLapuRechargeFlag)
        binding.bRecharge.setOnClickListener { handleLapuRechargeClick(it) }
        binding.button2.setOnClickListener { handleRechargeHistoryClick(it) }

    }

    private fun handleLapuRechargeClick(view: View) {
        onLapuRechargeClick()
    }

    private fun handleRechargeHistoryClick(view: View) {
        onRechargeHistoryClick()
    }

    fun bindAccount(account: CustomerAccount) {
        try {
            // Null fields are skipped rather than cleared, so a view rebound with a sparser
            // account keeps its previous text in those fields.
            account.rtn?.let {
                val rtnValue =
                    ValidationUtil.maskSegment(account.rtn!!, 2, 6)
                binding.textView4.text = rtnValue
            }
            // Writes the empty-string defaults back into the passed account, so the caller's
            // object changes. A first name "A" with a null last name displays as "A " with a
            // trailing space.
            account.firstName = account.firstName ?: ""
            account.lastName = account.lastName ?: ""
            binding.textView3.text = "${account.firstName} ${account.lastName}"
            account.accountBalance?.let {
                binding.textView2.text = "Balance: ${account.accountBalance}"
            }
            account.balanceValidity?.let {
                binding.textView6.text = "Validity: ${account.balanceValidity}"
            }
        } catch (ex: Exception) {
            // Any exception is only logged at debug level, and fields set before the failure keep
            // their new values.
            Timber.d(ex)
        }
    }

    fun populateAccountSpinner(accountIds: List<String>) {
        val spinnerAdapter =
            ArrayAdapter<String>(context, R.layout.B1, accountIds)
        binding.spinner.adapter = spinnerAdapter
        binding.spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // The position indexes the same accountIds list handed to the adapter, so both
                // resolve to the same id.
                if (::onAccountSelected.isInitialized) {
                    onAccountSelected(accountIds[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }
    }

}
