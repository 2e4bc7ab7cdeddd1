/*
 * Shows a Field as a label and an EditText in a list row and copies edits back into the field. The
 * holder registers itself as the EditText's text listener once, in init. bindData then stores the
 * field, fills both views, picks the keyboard type and briefly blocks focus. Every later text
 * change goes through onTextChanged to the currently bound field. Because the listener is already
 * attached when bindData calls setText, a bound FieldText gets its own value back trimmed, with
 * its error message cleared.
 */
package com.zalmevex.apblib.formbuilder.viewholder

import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.zalmevex.apblib.R
import com.zalmevex.apblib.formbuilder.dto.Field
import com.zalmevex.apblib.formbuilder.dto.FieldText
import com.zalmevex.apblib.formbuilder.utils.FormConstants
import com.zalmevex.apblib.view.TypefaceTextView

class FormEditableVH(itemView: View) : ItemVH<Field>(itemView),
    TextWatcher {
    /**
     * Field from the latest bindData call; it is null before the first bind, and onTextChanged
     * writes to it only when it is a FieldText.
     */
    var mField: Field? = null
    var mTypefacedTextViewLabel: TypefaceTextView
    var mTypefacedEditTextValue: EditText

    init {
        mTypefacedTextViewLabel = itemView.findViewById<View>(R.id.item_form_editable_label) as TypefaceTextView
        mTypefacedEditTextValue = itemView.findViewById<View>(R.id.item_form_editable_value) as EditText
        // Attached once for the holder's lifetime, so it always acts on whatever mField holds at
        // the moment of the change.
        mTypefacedEditTextValue.addTextChangedListener(this@FormEditableVH)
        mTypefacedTextViewLabel.clearFocus()
        mTypefacedEditTextValue.clearFocus()
    }

    override fun bindData(field: Field) {
        mField = field
        mTypefacedTextViewLabel.text = field.label
        // A FieldText shows its refFieldValue; any other Field shows its value.
        if (field is FieldText) mTypefacedEditTextValue.setText(field.refFieldValue) else mTypefacedEditTextValue.setText(
            field.value
        )
        // NUMERIC gets the number keyboard, while any other type, or a null type, gets single-line
        // text without suggestions.
        if (field.inputType != null) {
            val type: FormConstants.TYPE = field.inputType
            when (type) {
                FormConstants.TYPE.NUMERIC -> mTypefacedEditTextValue.setInputType(InputType.TYPE_CLASS_NUMBER)
                else -> mTypefacedEditTextValue.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT)
            }
        } else {
            mTypefacedEditTextValue.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT)
        }
        // Focus stays off for about 10 ms, measured by a Handler on the binding thread's Looper,
        // then both focus flags are switched back on.
        mTypefacedEditTextValue.setFocusable(false)
        // Restore focusability shortly after binding
        Handler().postDelayed(Runnable {
            mTypefacedEditTextValue.setFocusable(true)
            mTypefacedEditTextValue.setFocusableInTouchMode(true)
        }, 10)
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    /**
     * Trims characters up to the space from both ends, so "  12 " is stored as "12", and clears
     * the error on every change.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (mField is FieldText) {
            (mField as FieldText).setRefValue(charSequence.toString().trim { it <= ' ' })
            (mField as FieldText).setErrorMsg("")
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
