/*
 * Binds a FieldIterativeFetchGroup to a row that holds a nested vertical list of fetch entries, an
 * "add another" button and an amount row. bindData stores the field and then rebuilds everything
 * in inflateIterativeFetch. That method passes this holder to IterativeFetchAdapter as its
 * callback, so the adapter can toggle the button and send amount changes back. valueChanged keeps
 * the shown amount and the stored totalAmount in step. The add button appends an empty entry to
 * the shared fieldList, hides itself and then calls notifyVHChanged.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.adapter.IterativeFetchAdapter
import com.zalmevex.apblib.formbuilder.dto.FieldIterativeFetchGroup
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener

/**
 * FormIterativeFetchVH class is a ViewHolder for {@see com.zalmevex.apblib.formbuilder.dto.FieldIterativeFetchGroup}
 * Used to render iterative fetch
 *
 * @see ItemVH
 * @see FieldIterativeFetchGroup
 */
class FormIterativeFetchVH(itemView: View) : ItemVH<FieldIterativeFetchGroup>(itemView),
    VHValueChangeListener {
    private val rvIterativeFetch: RecyclerView =
        itemView.findViewById(R.id.item_form_recycler)
    private val amountLabel: TextView =
        itemView.findViewById(R.id.item_form_input_text_label)
    private val amountValue: TextView =
        itemView.findViewById(R.id.item_form_input_text_editText)
    private val llAmount: LinearLayout =
        itemView.findViewById(R.id.llAmount)
    private val btnAnother: Button =
        itemView.findViewById(R.id.btn_another)
    /**
     * Set only in bindData, and inflateIterativeFetch and the callbacks read it, so any call
     * before the first bind throws because the property is lateinit.
     */
    private lateinit var mField: FieldIterativeFetchGroup

    init {
        // The inner list sits inside this row of another list, so it does not take part in nested
        // scrolling.
        rvIterativeFetch.isNestedScrollingEnabled = false
    }

    private fun inflateIterativeFetch() {
        // A null parent throws here through the !! operator, so parent must be set before binding.
        val layoutManager = LinearLayoutManager(
            parent!!.context
        )
        layoutManager.orientation = RecyclerView.VERTICAL
        rvIterativeFetch.layoutManager = layoutManager
        val iterativeFetchAdapter =
            IterativeFetchAdapter(mField, this)
        rvIterativeFetch.adapter = iterativeFetchAdapter
        btnAnother.text = FormBuilderUtils.toTitleCase(
            "add another ${mField.label}"
        )
        btnAnother.setOnClickListener { v ->
            mField.fieldList.add(FieldIterativeFetchGroup.IterativeFetchField())
            // The button hides itself after one click, and within this class only
            // isAnotherButtonVisible(true) shows it again; a rebind does not reset it.
            v.visibility = View.GONE
            notifyVHChanged()
        }
        amountLabel.text = "amount to be paid"
        amountValue.text = mField.totalAmount
        // Filters are reassigned on every bind so a recycled view does not keep the previous
        // field's limit. fixedValue takes priority over max, and -1 means unset for both:
        // fixedValue -1 with max 10 gives a 10-character limit. A missing validation object, or
        // isValidationAvailable false, clears the filters.
        mField.amountValidation?.let {
            if (it.isValidationAvailable) {
                if (it.fixedValue != -1)
                    amountValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.fixedValue))
                else {
                    if (it.max != -1) {
                        amountValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.max))
                    } else {
                        amountValue.filters = arrayOf<InputFilter>()
                    }
                }
            } else {
                amountValue.filters = arrayOf<InputFilter>()
            }
        } ?: run {
            amountValue.filters = arrayOf<InputFilter>()
        }
        // The amount row is hidden only when there is exactly one entry and its resultFields is
        // null or empty, for example a fresh single entry. With zero or two or more entries it is
        // shown.
        if (mField.fieldList.size == 1) {
            if ((mField.fieldList[0] as FieldIterativeFetchGroup.IterativeFetchField).resultFields == null) {
                llAmount.visibility = View.GONE
            } else if ((mField.fieldList[0] as FieldIterativeFetchGroup.IterativeFetchField).resultFields.size == 0) {
                llAmount.visibility = View.GONE
            } else {
                llAmount.visibility = View.VISIBLE
            }
        } else {
            llAmount.visibility = View.VISIBLE
        }
    }

    /**
     * Interface callback method for when add another button is visible/invisible
     *
     * @param toShow true -> Visible,
     * false -> Hide
     */
    override fun isAnotherButtonVisible(toShow: Boolean) {
        if (toShow) {
            btnAnother.visibility = View.VISIBLE
        } else {
            btnAnother.visibility = View.GONE
        }
    }

    /**
     * Interface callback method for the amount comparison result; nothing is done with it here
     */
    override fun compareAmtClosureAmt(matched: Boolean) {
    }

    /**
     * Interface callback method, Whenever value is changed update
     * the shown amount value and the stored total amount
     *
     * @param newValue New amount value
     */
    override fun valueChanged(newValue: String) {
        amountValue.text = newValue
        // Storing the value matters because a later bind reads totalAmount back into amountValue.
        mField.totalAmount = newValue
    }

    override fun bindData(field: FieldIterativeFetchGroup) {
        mField = field
        // mField must be assigned before this call because inflateIterativeFetch reads it
        // throughout.
        inflateIterativeFetch()
    }
}
