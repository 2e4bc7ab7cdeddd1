/*
 * Binds a text field to an EditText inside a TextInputLayout. Typing writes the trimmed text back
 * to the field as its ref value and clears any shown error. bindData fills the text from the ref
 * value when the field is editable, or from its value otherwise. It then shows the field's error
 * message if that message is not blank.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.google.android.material.textfield.TextInputLayout;

public class FormNumberVH extends ItemVH<FieldText> implements TextWatcher {
    TextInputLayout mTextInputLayout;
    EditText mTypefacedEditText;
    private FieldText mField;

    public FormNumberVH(View itemView) {
        super(itemView);
        mTextInputLayout = (TextInputLayout) itemView.findViewById(R.id.item_form_input_number_textInputLayout);
        mTypefacedEditText = (EditText) itemView.findViewById(R.id.item_form_input_number_editText);
        // The watcher is attached once here and stays attached, so every setText in bindData also
        // runs onTextChanged.
        mTypefacedEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every edit and on bindData's setText. Text such as " 42 " is stored as "42".
        mField.setRefValue(charSequence.toString().trim());
        mTextInputLayout.setError("");
        mTextInputLayout.setErrorEnabled(false);
        mField.setErrorMsg("");

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void bindData(FieldText data) {
        this.mField = (FieldText) data;
        // The message is saved before setText because setText fires onTextChanged, which blanks
        // it. It is restored afterwards so a pending error survives the rebind.
        String errorMsg = mField.getErrorMsg();
        // Editable fields show the user's ref value, while read-only fields show the fixed value
        // and cannot take focus.
        if (mField.isEditable()) {

            mTextInputLayout.setFocusable(true);
            mTypefacedEditText.setFocusable(true);
            mTypefacedEditText.setText(mField.getRefFieldValue());
        } else {
            mTextInputLayout.setFocusable(false);
            mTypefacedEditText.setFocusable(false);
            mTypefacedEditText.setText(mField.getValue());
        }

        mField.setErrorMsg(errorMsg);
        mTextInputLayout.setHintAnimationEnabled(false);
        mTextInputLayout.setHint(data.getLabel());

        // A message of only spaces counts as blank, so no error is shown for it.
        if (mField.getErrorMsg().trim().isEmpty()) {
            mTextInputLayout.setError("");
            mTextInputLayout.setErrorEnabled(false);
        } else {
            mTextInputLayout.setErrorEnabled(true);
            mTextInputLayout.setError(mField.getErrorMsg());
        }

    }
}
