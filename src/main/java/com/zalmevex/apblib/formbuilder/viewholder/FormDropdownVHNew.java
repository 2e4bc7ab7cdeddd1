/*
 * Shows a dropdown field as a Spinner with a separate label. bindData rebuilds the options from
 * the field, adds a placeholder entry with id "-1" when nothing is selected, and restores the
 * saved position. The selection listener is attached only when the spinner is touched, so the
 * rebind's own setSelection is not reported. A real choice is stored on the field as a position
 * and passed to FormBuilder by label. The placeholder clears the selection and invalidates the
 * form.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.DropDownAdapter;
import com.zalmevex.apblib.formbuilder.dto.DropDownValueDto;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

public class FormDropdownVHNew extends ItemVH<FieldDropDown> {
    private Spinner mSpinner;
    private TextView tvLabel;
    private FieldDropDown mField;
    private ArrayList<DropDownValueDto> dataList = new ArrayList<>();

    public FormDropdownVHNew(View itemView) {
        super(itemView);
        mSpinner = (Spinner) itemView.findViewById(R.id.item_form_spinner);
        tvLabel = itemView.findViewById(R.id.item_form_input_text_label);
    }

    @Override
    protected void bindData(FieldDropDown data) {
        this.mField = data;

        // Listeners and adapter are cleared first so that a recycled row does not fire callbacks
        // for the previous field while it is rebound.
        mSpinner.setOnTouchListener(null);
        mSpinner.setAdapter(null);
        mSpinner.setOnItemSelectedListener(null);
        if (mField.getDropdownDataList().size() > 0) {
            dataList = new ArrayList<>();
            // The placeholder exists only while nothing is selected, which shifts every real
            // option down by one spinner position.
            if (mField.getDropdownDataSelected() == null) {
                DropDownValueDto _dropDownValueDto = new DropDownValueDto();
                _dropDownValueDto.setLabel(APBLibApp.context.getString(R.string.spinner_default_value));
                _dropDownValueDto.setId("-1");
                dataList.add(_dropDownValueDto);
            }

            for (DropdownData.DropDownValue dropDownValue : mField.getDropdownDataList()) {
                DropDownValueDto dropDownValueDto = new DropDownValueDto();
                dropDownValueDto.setFormId(dropDownValue.getFormId());
                dropDownValueDto.setId(dropDownValue.getId());
                dropDownValueDto.setLabel(dropDownValue.getLabel());
                dataList.add(dropDownValueDto);
            }
            DropDownAdapter adapter = new DropDownAdapter(APBLibApp.context, R.layout.spinner_item, dataList);

            mSpinner.setAdapter(adapter);

            // The saved position is used as the spinner index. When a selection exists there is no
            // placeholder, so the two line up.
            if (mField.getSelectedPosition() != -1) {
                mSpinner.setSelection(mField.getSelectedPosition());
            }
        } else {
            // With no options loaded, the spinner stays empty and a fetch is requested.
            FormBuilder.getInstance().fetchDropDownData(mField);
        }

        tvLabel.setText(mField.getLabel());
        mSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Sizes the popup to parent's width less 8dp, skipped while parent has no width
                // yet.
                if (parent.getWidth() > 0) {
                    mSpinner.setDropDownWidth(parent.getWidth() - Util.dpToPx(parent.getContext(), 8));
                }
                // A new listener replaces the old one on each touch, since
                // setOnItemSelectedListener keeps only one.
                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        if (adapterView.getAdapter() == null || !(adapterView.getAdapter() instanceof ArrayAdapter)) {
                            return;
                        }
                        ArrayAdapter arrayAdapter = (ArrayAdapter) adapterView.getAdapter();
                        DropDownValueDto dropDownValueDto = (DropDownValueDto) arrayAdapter.getItem(i);
                        FormBuilder formBuilder = FormBuilder.getInstance();
                        // Picking the placeholder, or an item that is null, clears the saved
                        // selection and invalidates the form.
                        if (dropDownValueDto == null || dropDownValueDto.getId().equals("-1")) {
                            mField.setDropdownDataSelect(null);
                            mField.setSelectedPosition(-1);
                            formBuilder.invalidateForm();

                            return;
                        }
                        // Converts a spinner index to a position in the field's own list. With the
                        // placeholder present, index 3 is saved as 2.
                        if (dataList.get(0).getId().equals("-1")) {
                            mField.setSelectedPosition(i - 1);

                        } else {
                            mField.setSelectedPosition(i);

                        }
                        // find actual data object
                        for (DropDownValueDto data : dataList) {
                            // The first option whose label matches case-insensitively is the one
                            // reported.
                            if (data.getLabel().equalsIgnoreCase(dropDownValueDto.getLabel())) {
                                formBuilder.setDropDownValueSelected(mField.getId(),
                                        data.getLabel(), data.getFormId());
                                break;
                            }
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // popup.
                return false;
            }
        });
    }
}
