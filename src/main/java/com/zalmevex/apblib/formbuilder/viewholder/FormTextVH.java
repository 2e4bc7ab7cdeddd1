/*
 * Binds a plain text form field to an EditText inside a TextInputLayout. The holder is its own
 * text watcher, added once in the constructor. Each edit stores the trimmed text as the field's
 * ref value, clears the error, and then tells the adapter's VHTextWatcher. mField is null while
 * bindData fills the view, and both watcher methods check for that, so text set during binding is
 * neither stored nor reported.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Single-column text field; the watcher copies every edit into the field's ref value and clears
 * its error.
 */
public class FormTextVH extends ItemVH<FieldText> implements TextWatcher {
    TextInputLayout mTextInputLayout;
    EditText mEditText;
    private FieldText mField;

    public FormTextVH(View itemView) {
        super(itemView);
        mTextInputLayout = itemView.findViewById(R.id.item_form_input_text_textInputLayout);
        mEditText = itemView.findViewById(R.id.item_form_input_text_editText);
        // Added once for the holder's whole life; bindData relies on the mField null check instead
        // of detaching it.
        mEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (mField == null) return;
        mField.setRefValue(charSequence.toString().trim());
        mTextInputLayout.setError("");
        mTextInputLayout.setErrorEnabled(false);
        mField.setErrorMsg("");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Not while binding: the adapter's total run rebinds a row, which would notify again.
        if (mField != null && mTextWatcher != null) mTextWatcher.onTextChanged(this, editable);
    }

    @Override
    protected void bindData(FieldText data) {
        // Cleared first so the setText below does not write the previous field's value.
        mField = null;
        // Numeric fields get the number keyboard; every other type gets plain text with
        // suggestions turned off.
        mEditText.setInputType(data.getInputType() == FormConstants.TYPE.NUMERIC
                ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Editable fields show the ref value, read-only ones the value.
        mEditText.setText(data.isEditable() ? data.getRefFieldValue() : data.getValue());
        mEditText.setFocusable(data.isEditable());
        mEditText.setFocusableInTouchMode(data.isEditable());
        // Set only after setText, so edits from here on write to this field.
        mField = data;

        mTextInputLayout.setHintAnimationEnabled(false);
        mTextInputLayout.setHint(data.getLabel());
        // An error made only of blanks counts as no error.
        if (data.getErrorMsg() == null || data.getErrorMsg().trim().isEmpty()) {
            mTextInputLayout.setError("");
            mTextInputLayout.setErrorEnabled(false);
        } else {
            mTextInputLayout.setErrorEnabled(true);
            mTextInputLayout.setError(data.getErrorMsg());
        }
    }
}
