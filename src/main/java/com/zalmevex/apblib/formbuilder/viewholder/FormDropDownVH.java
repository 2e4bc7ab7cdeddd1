/*
 * Shows a dropdown field as a non-editable AutoCompleteTextView inside a TextInputLayout. bindData
 * sets the text to the selected label, or to the field label when nothing is chosen, and routes
 * clicks to this holder. On click, if the field already has options, they are copied into
 * DropDownValueDto objects and shown at once. A chosen item is matched back by label and reported
 * to FormBuilder. If there are no options, the click asks FormBuilder to fetch them instead.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.DropDownAdapter;
import com.zalmevex.apblib.formbuilder.dto.DropDownValueDto;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FormDropDownVH extends ItemVH<FieldDropDown> {
    AutoCompleteTextView mTypefaceTextView;
    TextInputLayout mTextInputLayout;
    private FieldDropDown mField;
    private DropDownValueDto mDownValueDto;

    public FormDropDownVH(View itemView) {
        super(itemView);
        mTextInputLayout = (TextInputLayout) itemView.findViewById(R.id.item_form_dropdown_textInputLayout);
        mTypefaceTextView = (AutoCompleteTextView) itemView.findViewById(R.id.item_form_dropdown);
        // Made non-focusable so a tap reaches the click listener rather than starting text entry.
        mTypefaceTextView.setFocusable(false);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Options are rebuilt on every click from the field's current list, so any data fetched
        // since the last click shows up.
        if (mField.getDropdownDataList().size() > 0) {

            ArrayList<DropDownValueDto> dropDownValueDtos = new ArrayList<>();

            for (DropdownData.DropDownValue data : mField.getDropdownDataList()) {
                DropDownValueDto dropDownValueDto = new DropDownValueDto();
                dropDownValueDto.setFormId(data.getFormId());
                dropDownValueDto.setId(data.getId());
                dropDownValueDto.setLabel(data.getLabel());
                dropDownValueDtos.add(dropDownValueDto);
            }
            DropDownAdapter adapter = new DropDownAdapter(APBLibApp.context, R.layout.spinner_item, dropDownValueDtos);
            mTypefaceTextView.setAdapter(adapter);
            // A threshold of 0 lets showDropDown list every option without any typed text.
            mTypefaceTextView.setThreshold(0);
            mTypefaceTextView.showDropDown();
            // A separate copy of the options is kept for the item listener to search, apart from
            // the list handed to the adapter.
            ArrayList<DropDownValueDto> tempList = new ArrayList<>(dropDownValueDtos);

            mTypefaceTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    Util.hideKeyboard(mTypefaceTextView);
                    // Clears focus from both views before the selection is read.
                    resetFocus(mTextInputLayout, mTypefaceTextView);
                    if (adapterView.getAdapter() == null || !(adapterView.getAdapter() instanceof ArrayAdapter)) {
                        return;
                    }
                    ArrayAdapter arrayAdapter = (ArrayAdapter) adapterView.getAdapter();
                    if (!(arrayAdapter.getItem(i) instanceof DropDownValueDto)) {
                        return;
                    }
                    DropDownValueDto dropDownValueDto = (DropDownValueDto) arrayAdapter.getItem(i);

                    // find actual data object
                    for (DropDownValueDto data : tempList) {
                        if (data.getLabel().equalsIgnoreCase(dropDownValueDto.getLabel())) {
                            mDownValueDto = data;
                            FormBuilder.getInstance().setDropDownValueSelected(mField.getId(),
                                    mDownValueDto.getLabel(), mDownValueDto.getFormId());
                            break;
                        }
                    }
                }
            });
        } else {
            // With no options loaded, the click only starts a fetch, so the list opens on a later
            // click.
            FormBuilder.getInstance().fetchDropDownData(mField);
        }

    }

    @Override
    protected void bindData(FieldDropDown data) {
        // The listener and tag are set before the type check, so they are in place even when the
        // method returns early.
        mTypefaceTextView.setOnClickListener(this);
        mTypefaceTextView.setTag(data);
        // Returns early when data is null or not a FieldDropDown, leaving mField as it was.
        if (!(data instanceof FieldDropDown)) {
            return;
        }
        mField = (FieldDropDown) data;
        if (mField.getDropdownDataSelected() == null) {
            mTypefaceTextView.setText(mField.getLabel());
        } else {
            mTypefaceTextView.setText(mField.getDropdownDataSelected().getLabel());
        }
        mTextInputLayout.setHintAnimationEnabled(false);
        mTextInputLayout.setHint(mField.getLabel());

        mTypefaceTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    resetFocus(mTextInputLayout, mTypefaceTextView);
                }
            }
        });
    }

    /**
     * Turning focusability off makes a focused view drop its focus, and the second loop turns it
     * back on. Afterwards every passed view is focusable, including the text view the constructor
     * made non-focusable.
     */
    private void resetFocus(View... fields) {
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                fields[i].setFocusable(false);
            }
            for (int i = 0; i < fields.length; i++) {

                fields[i].setFocusable(true);
            }
        }
    }
}
