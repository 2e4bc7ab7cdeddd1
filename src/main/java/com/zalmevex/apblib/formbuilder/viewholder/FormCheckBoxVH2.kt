/*
 * Renders a FieldCheckBox2 as a label plus a tappable value box whose style shows the checked
 * state. Each tap on the value flips isChecked on the model and restyles the box. bindData sets
 * the texts, attaches the click listener and applies the style for the current state.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBox2

class FormCheckBoxVH2(itemView: View) : ItemVH<FieldCheckBox2>(itemView),
    View.OnClickListener {
    private val tvLabel: TextView =
        itemView.findViewById(R.id.item_form_input_text_label)
    private val tvValue: TextView =
        itemView.findViewById(R.id.item_form_input_text_value)
    private lateinit var mField: FieldCheckBox2

    private fun setFieldBackground() {
        // Checked uses the red-bordered background with the primary text colour; unchecked uses
        // the grey-bordered one with the label-value colour.
        if (mField.isChecked) {
            tvValue.setBackgroundDrawable(ContextCompat.getDrawable(APBLibApp.context,R.drawable.bg_red_border_corners_rounded))
            tvValue.setTextColor(ContextCompat.getColor(APBLibApp.context,R.color.primary_color))
        } else {
            tvValue.setBackgroundDrawable(ContextCompat.getDrawable(APBLibApp.context,R.drawable.bg_grey_border_corners_rounded))
            tvValue.setTextColor(ContextCompat.getColor(APBLibApp.context,R.color.text_label_value))
        }
    }

    override fun onClick(v: View) {
        mField.isChecked = !mField.isChecked
        setFieldBackground()
    }

    override fun bindData(field: FieldCheckBox2) {
        mField = field
        tvLabel.text = field.label
        tvValue.text = mField.value

        tvValue.setOnClickListener(this)
        // Restyling on every bind keeps a recycled view from showing the previous field's checked
        // look.
        setFieldBackground()
    }

}
