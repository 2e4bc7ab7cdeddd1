/*
 * Binds a FieldRadioGroup to a row that contains a nested vertical list of its radio buttons.
 * bindData stores the field and then builds a new layout manager and RadioGroupAdapter over
 * radioButtonDataList, passing the group itself to the adapter.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.adapter.RadioGroupAdapter
import com.zalmevex.apblib.formbuilder.dto.FieldRadioGroup

/**
 * FormRadioGroupVH class is a ViewHolder for {@see com.zalmevex.apblib.formbuilder.dto.FieldRadioGroup}
 * Used to render radio group
 *
 * @see ItemVH
 * @see FieldRadioGroup
 */
class FormRadioGroupVH(itemView: View) : ItemVH<FieldRadioGroup>(itemView) {
    private val rvRadioButtons: RecyclerView = itemView.findViewById(R.id.item_form_recycler)
    private lateinit var mField: FieldRadioGroup
    init {
        rvRadioButtons.isNestedScrollingEnabled = false
    }

    private fun inflateRadioButtons() {
        mField.radioButtonDataList?.let {
            // Nothing is set up when the list is null or empty, so a recycled row keeps whatever
            // adapter an earlier bind attached.
            if (it.size > 0) {
                val layoutManager = LinearLayoutManager(
                    parent!!.context
                )
                layoutManager.orientation = RecyclerView.VERTICAL
                rvRadioButtons.layoutManager = layoutManager
                // TextUtils.isEmpty is true for null as well as for an empty string, so the !!
                // below runs only when headers holds text.
                val mRadioGroupAdapter: RadioGroupAdapter = if (!TextUtils.isEmpty(mField.headers))
                    RadioGroupAdapter(
                        it,
                        mField.headers!!,
                        mField
                    )
                else
                    RadioGroupAdapter(
                        it,
                        mField
                    )
                rvRadioButtons.adapter = mRadioGroupAdapter
            }
        }
    }

    override fun bindData(v: FieldRadioGroup) {
        mField = v
        inflateRadioButtons()
    }
}
