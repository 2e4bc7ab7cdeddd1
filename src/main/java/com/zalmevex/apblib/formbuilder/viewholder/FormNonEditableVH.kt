package com.zalmevex.apblib.formbuilder.viewholder

import android.view.View

import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.dto.Field
import com.zalmevex.apblib.view.TypefaceTextView

/**
 * FormNonEditableVH class is a class {@see ItemVH} used to render non-editable form field
 *
 * @see ItemVH
 * @see Field
 */
class FormNonEditableVH(itemView: View) : ItemVH<Field>(itemView) {
    var mTypefacedTextViewLabel: TypefaceTextView
    var mTypefacedTextViewValue: TypefaceTextView

    init {
        mTypefacedTextViewLabel = itemView.findViewById(R.id.item_form_non_editable_label)
        mTypefacedTextViewValue = itemView.findViewById(R.id.item_form_non_editable_value)
    }

    /**
     * A null field sets nothing, so a recycled view keeps its previous label and value.
     */
    override fun bindData(field: Field?) {
        field?.let {
            mTypefacedTextViewLabel.text = field.label
            mTypefacedTextViewValue.text = field.value
        }
    }
}
