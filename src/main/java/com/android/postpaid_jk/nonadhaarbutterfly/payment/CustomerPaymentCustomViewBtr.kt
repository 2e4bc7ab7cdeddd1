/*
 * A layout that inflates a payment form, with a mode spinner and three text inputs, and moves
 * their values to and from the bean returned by TransactionBean.getInstance(). setData fills the
 * spinner with the given modes behind a leading "Select" entry and restores any saved values.
 * saveTransactionDetails writes the current entries back. setData must run first, since saving
 * reads the spinner's selected item.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import com.android.postaid_jnk.databinding.CustomviewPaymentBtrBinding
import com.android.postpaid_jk.beans.TransactionBean

class CustomerPaymentCustomViewBtr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init and attached to this layout, so the form's views exist as soon as the view
     * is constructed.
     */
    private var binding: CustomviewPaymentBtrBinding

    init {
        val layoutInflater = LayoutInflater.from(getContext())
        binding =
            CustomviewPaymentBtrBinding.inflate(layoutInflater, this, true);
    }


    fun saveTransactionDetails(): Boolean {
        val transactionBean = TransactionBean.getInstance()
        // The "Select" placeholder is stored as null, so no payment mode is recorded until a real
        // one is chosen.
        transactionBean.paymentMode =
                if (binding.spinner.selectedItem.toString() == "Select") null else binding.spinner.selectedItem.toString()
        transactionBean.bankAccountNumber = binding.textInput2.text.toString()
        transactionBean.bankName = binding.textInput1.text.toString()
        transactionBean.branchNameAndAddress = binding.textInput3.text.toString()
        return true
    }


    fun setData(listeMode: List<String>?) {

        val payModeStatusList: MutableList<String>? = listeMode?.toMutableList()
        // The list is copied before "Select" is inserted at index 0, so the caller's list is not
        // changed. A null list makes the !! below throw.
        payModeStatusList?.add(0, "Select")

        var transactionBean = TransactionBean.getInstance()
        with(binding.spinner) {
            adapter = ArrayAdapter(
                this@CustomerPaymentCustomViewBtr.context,
                android.R.layout.simple_spinner_dropdown_item,
                payModeStatusList!!
            )
        }
        binding.textInput2.setText(transactionBean.bankAccountNumber)
        binding.textInput1.setText(transactionBean.bankName)
        binding.textInput3.setText(transactionBean.branchNameAndAddress)
        // The spinner's items include the leading "Select" entry, so the index is looked up in that list
        binding.spinner.setSelection(
            findPaymentModeIndex(
                transactionBean.getPaymentMode(),
                payModeStatusList
            )
        )
    }

    /**
     * Returns the first position whose item equals paymentMode, or 0 (the "Select" entry) when
     * nothing matches. For ["Select", "Cash", "Cheque"], "Cheque" gives 2 and a null mode gives 0.
     */
    private fun findPaymentModeIndex(paymentMode: String?, listeMode: List<String>?): Int {
        listeMode?.forEachIndexed { index, s ->
            if (s == paymentMode)
                return index
        }
        return 0
    }

}
