/*
 * Binds a FieldCheckBox to a CheckBox and keeps the model's isChecked and the widget in step. User
 * taps go through onCheckedChanged, which toggles the model, while bindData pushes the model's
 * state into the widget.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBox

class FormCheckBoxVH(itemView: View) : ItemVH<FieldCheckBox>(itemView), CompoundButton.OnCheckedChangeListener {
    private val mTypefacedCheckBox: CheckBox = itemView.findViewById(R.id.item_form_checkbox_checkbox)
    private lateinit var mField: FieldCheckBox

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The model is toggled rather than set from isChecked, and the widget is then set from the
        // model, so the model decides the state that is shown.
        mField.toggleChecked()
        mTypefacedCheckBox.isChecked = mField.isChecked
    }

    override fun bindData(v: FieldCheckBox) {
        mField = v
        // Non-editable fields are disabled and unfocusable, so the user cannot change them.
        if (v.isEditable) {
            mTypefacedCheckBox.isEnabled = true
            mTypefacedCheckBox.isFocusable = true

        } else {
            mTypefacedCheckBox.isEnabled = false
            mTypefacedCheckBox.isFocusable = false
        }

        mTypefacedCheckBox.text = v.label
        // The listener is detached while isChecked is set here, so the model is not toggled.
        mTypefacedCheckBox.setOnCheckedChangeListener(null)
        mTypefacedCheckBox.isChecked = mField.isChecked
        mTypefacedCheckBox.setOnCheckedChangeListener(this)

    }

    init {


        mTypefacedCheckBox.setOnCheckedChangeListener(this)

    }
}
