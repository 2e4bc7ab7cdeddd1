/*
 * Shows a group of calculative rows in a nested vertical list and checks the total entered through
 * them against the amount due without charges. bindData reads totalAmount, amtWithoutCh and
 * charges from feedItem.formDataMap, copies the first two onto the FieldCalculativeGroup, fills
 * the header labels from the first row, and then calls inflateCalculativeGroup to attach a
 * CalculativeGroupAdapter. The adapter receives this holder as its VHValueChangeListener, so row
 * edits come back through valueChanged. valueChanged colours the total and writes calculatedAmount
 * onto the field. inflateCalculativeGroup and valueChanged dereference mField with !!, so they
 * rely on bindData having run first.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.databinding.ViewCalculativeGroupBinding
import com.zalmevex.apblib.formbuilder.adapter.CalculativeGroupAdapter
import com.zalmevex.apblib.formbuilder.dto.FieldCalculativeGroup
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener
import com.zalmevex.apblib.util.Util

class FormCalculativeGroupVH(itemView: View) : ItemVH<FieldCalculativeGroup>(itemView),
    VHValueChangeListener {
    private var _binding: ViewCalculativeGroupBinding =
        ViewCalculativeGroupBinding.bind(itemView)
    private val binding get() = _binding
    private var mField: FieldCalculativeGroup? = null
    private var totalAmount: String? = null
    /**
     * Target that valueChanged compares the entered total against.
     */
    private var amountWithoutCH: String? = null

    init {
        // The inner list does not scroll on its own, so its rows move with the outer form's
        // scrolling.
        binding.itemFormRecycler.isNestedScrollingEnabled = false
    }

    private fun inflateCalculativeGroup() {
        // With no rows no adapter is set, but the label and length filter below are still applied.
        if (mField!!.calculativeGroupDataList != null && mField!!.calculativeGroupDataList.size > 0) {
            val layoutManager = LinearLayoutManager(parent.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.itemFormRecycler.layoutManager = layoutManager
            // Passing this holder lets the adapter report edits to valueChanged and
            // compareAmtClosureAmt.
            val fieldWrapperAdapter = CalculativeGroupAdapter(mField!!, this)
            binding.itemFormRecycler.adapter = fieldWrapperAdapter
        }
        binding.itemFormInputTextLabel.text="total"
        // fixedValue takes precedence over max, and -1 means unset. fixedValue 6 caps input at 6
        // characters, fixedValue -1 with max 10 caps it at 10, and both at -1 leave it unlimited.
        if (mField!!.validation.isValidationAvailable) {
            if (mField!!.validation.fixedValue != -1) {
                binding.itemFormInputTextEditText.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        mField!!.validation.fixedValue
                    )
                )
            } else if (mField!!.validation.max != -1) {
                binding.itemFormInputTextEditText.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        mField!!.validation.max
                    )
                )
            } else {
                // An empty filter array drops any length cap left over from an earlier bind of
                // this recycled view.
                binding.itemFormInputTextEditText.filters = arrayOf()
            }
        } else {
            binding.itemFormInputTextEditText.filters = arrayOf()
        }
    }


    public override fun isAnotherButtonVisible(visible: Boolean) {

    }

    override fun compareAmtClosureAmt(matched: Boolean) {
        // Only a mismatch is reported; a match shows nothing.
        if (!matched)
            Util.showSnackBar(
                parent,
                parent.context.resources.getString(R.string.cash_drop_amount_validation)
            )
    }

    // Green when the entered total equals the amount without charges, otherwise red with the remaining difference
    override fun valueChanged(newValue: String) {
        // Both values must parse as numbers; a blank entry or the "null" text from a missing key
        // is kept on the field without a comparison.
        val newValueF = newValue.toDoubleOrNull()
        val amountWithoutChF = amountWithoutCH?.toDoubleOrNull()
        binding.itemFormInputTextEditText.text = newValue
        if (newValueF == null || amountWithoutChF == null) {
            mField!!.calculatedAmount = newValue
            return
        }
        // Exact double equality, so the text turns green only when both parse to the same number.
        if (newValueF == amountWithoutChF) {
            binding.itemFormInputTextEditText.setTextColor(
                ContextCompat.getColor(
                    APBLibApp.context,
                    R.color.green
                )
            )
        } else {
            binding.itemFormInputTextEditText.setTextColor(
                ContextCompat.getColor(
                    APBLibApp.context,
                    R.color.red
                )
            )
            // The difference is the amount due minus the entered value, rounded to a whole number
            // by %.0f. Due 1500 and entered 1200.6 show ₹299, while an entry above the amount due
            // gives a negative figure such as ₹-200.
            Util.showSnackBar(
                parent,
                "Amount yet to be adjusted is  \u20b9" + String.format("%.0f", (amountWithoutChF - newValueF))
            )
        }
        // Saved on both the match and mismatch paths, so the field keeps the latest entry whatever
        // its colour.
        mField!!.calculatedAmount = newValue

    }

    override fun bindData(mField: FieldCalculativeGroup?) {
        this.mField = mField
        // All three values come from the shared form data map under the keys totalAmount,
        // amtWithoutCh and charges.
        totalAmount = feedItem.formDataMap["totalAmount"].toString()
        amountWithoutCH = feedItem.formDataMap["amtWithoutCh"].toString()
        val charges = feedItem.formDataMap["charges"].toString()
        // The charges label and value are filled and their row shown only when the charges text is
        // not empty.
        if (!TextUtils.isEmpty(charges)) {
            binding.itemFormInputTextLabel2.text="charges"
            binding.itemFormInputTextEditText2.text=charges
            binding.llAmtCharges.visibility=View.VISIBLE

        }
        mField!!.totalAmount = totalAmount
        mField!!.amountWithoutCH = amountWithoutCH
        binding.itemFormInputTextLabel1.text="amount to be paid"
        binding.itemFormInputTextEditText1.text=totalAmount
        if (mField != null) {
            if (mField.calculativeGroupDataList.size > 0) {
                val headerDataList = mField.calculativeGroupDataList[0]
                // The first row supplies the column headers. orderId 1 goes to dataLabel1 and
                // orderId 2 to header2, other ids are ignored, and a row with only one entry
                // leaves both headers unchanged.
                if (headerDataList != null && headerDataList.size > 1) {
                    for (f in headerDataList) {
                        if (f.orderId == 1) {
                            binding.dataLabel1.text = f.label
                        } else if (f.orderId == 2) {
                            binding.header2.text = f.label
                        }
                    }
                }
                // Reached only when the list has at least one row.
                inflateCalculativeGroup()
            }
        }
    }
}
