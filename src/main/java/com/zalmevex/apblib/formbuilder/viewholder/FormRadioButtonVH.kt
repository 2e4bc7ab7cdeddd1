package com.zalmevex.apblib.formbuilder.viewholder

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.FormBuilder
import com.zalmevex.apblib.formbuilder.dto.FieldRadioButton

/**
 * FormRadioButtonVH class is a ViewHolder for {@see FieldRadioButton}
 * Used to render Radio button inside radio group
 *
 * @see ItemVH
 * @see FieldRadioButton
 */
class FormRadioButtonVH(itemView: View) : ItemVH<FieldRadioButton>(itemView) {
    private val tvLabel: TextView
    private val radioButton: RadioButton
    private lateinit var mField: FieldRadioButton

    init {
        tvLabel = itemView.findViewById(R.id.item_form_input_text_label)
        radioButton = itemView.findViewById(R.id.item_form_input_radio)
    }

    override fun bindData(fieldRadioButton: FieldRadioButton) {
        mField = fieldRadioButton
        tvLabel.text = fieldRadioButton.label
        radioButton.text = mField.value
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = mField.isChecked
        // Any check change copies the view state into the stored flag. The field is
        // then passed to FormBuilder so the rest of the group can react.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
                mField.isChecked = isChecked
                FormBuilder.getInstance().setRadioCheckChanged(mField)
        }
    }
}
