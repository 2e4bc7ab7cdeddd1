/*
 * Shows a checkbox group as a nested vertical list with an amount line beneath it. bindData sets
 * the headers from the first row of checkBoxGroupDataList and then calls inflateCheckBoxGroup.
 * That method attaches a CheckBoxGroupAdapter that is given this holder as its
 * VHValueChangeListener. Values reported back through valueChanged go both to the amount text and
 * to the field's selectedValue.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.adapter.CheckBoxGroupAdapter
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBoxGroup
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener

class FormCheckBoxGroupVH(itemView: View) : ItemVH<FieldCheckBoxGroup>(itemView), VHValueChangeListener {

    private val rvCheckBoxGroup = itemView.findViewById<RecyclerView>(R.id.item_form_recycler)
    private val amountLabel = itemView.findViewById<TextView>(R.id.item_form_input_text_label)
    private val amountValue = itemView.findViewById<TextView>(R.id.item_form_input_text_editText)
    private val header1 = itemView.findViewById<TextView>(R.id.dataLabel1)
    private val header2 = itemView.findViewById<TextView>(R.id.header2)
    private var mField: FieldCheckBoxGroup? = null

    init {
        // Nested scrolling is off so the checkbox list scrolls together with the outer form.
        rvCheckBoxGroup.isNestedScrollingEnabled = false
    }

    private fun inflateCheckBoxGroup() {
        if (mField!!.checkBoxGroupDataList != null && mField!!.checkBoxGroupDataList.size > 0) {
            val layoutManager = LinearLayoutManager(parent.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            rvCheckBoxGroup.layoutManager = layoutManager
            // The adapter gets this holder as its listener, so its updates arrive in valueChanged.
            val fieldWrapperAdapter = CheckBoxGroupAdapter(mField, this)
            rvCheckBoxGroup.adapter = fieldWrapperAdapter
        }
        amountLabel.text="amount to be paid"
        // The stored selectedValue is shown only when checkedCount is 0; otherwise the amount text
        // is left as valueChanged last set it.
        if (mField!!.checkedCount == 0)
            amountValue.text = mField!!.selectedValue



        // The length cap uses fixedValue first, then max, with -1 meaning unset. With neither set,
        // an empty filter array clears any cap left from a previous bind.
        if (mField!!.validation.isValidationAvailable) {
            if (mField!!.validation.fixedValue != -1)
                amountValue.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        mField!!.validation.fixedValue
                    )
                )
            else if (mField!!.validation.max != -1)
                amountValue.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        mField!!.validation.max
                    )
                )
            else
                amountValue.filters = arrayOf()

        } else
            amountValue.filters = arrayOf()

    }

    override fun valueChanged(newValue: String) {
        amountValue.text = newValue
        // Keeping the value on the field means inflateCheckBoxGroup can show it again when this
        // view is rebound.
        mField!!.selectedValue = newValue

    }

    override fun bindData(mField: FieldCheckBoxGroup?) {
        this.mField = mField

        if (mField != null) {
            if (mField.checkBoxGroupDataList.size > 0) {
                val headerDataList = this.mField!!.checkBoxGroupDataList[0]
                // Headers are taken only when the first row has more than one entry: orderId 1
                // goes to header1, orderId 2 to header2, and any other id is skipped.
                if (headerDataList != null && headerDataList.size > 1) {
                    for (f in headerDataList) {
                        if (f.orderId == 1)
                            header1.text=f.label
                        else if (f.orderId == 2)
                            header2.text=f.label

                    }

                }
                inflateCheckBoxGroup()
            }
        }
    }

    override fun compareAmtClosureAmt(matched: Boolean) {

    }


    public override fun isAnotherButtonVisible(visible: Boolean) {

    }

}
