/*
 * Builds a form inside a given LinearLayout from a list of FieldLineDto, and rebuilds every child
 * view whenever the list is set. A dto whose input type is "D" becomes a dropdown; any other type
 * becomes a text field, with a length limit and, for dynamic "SAN"/"SN" fields, auto-complete
 * suggestions. The views write user edits back into the same dto objects: typing stores the
 * trimmed text and clears the error and the selection, and picking an item stores the chosen
 * dropdown value. The listener is told, by the dto's order id, when a value is selected or when a
 * field has no values and its data must be fetched.
 */
package com.zalmevex.apblib.utility.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.dto.FieldDropdownValueDto;
import com.zalmevex.apblib.cms.dto.FieldLineDto;
import com.zalmevex.apblib.cms.dto.FieldValidationDto;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Inflates input and dropdown views for a list of {@link FieldLineDto}s into a parent layout.
 */
public class OperatorFieldAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<FieldLineDto> mFieldLineDtoList;
    private LinearLayout mParentLayout;

    /**
     * This may be null; item clicks then change nothing and report nothing.
     */
    private OnOperatorFieldAdapterListener mOnOperatorFieldAdapterListener;

    public OperatorFieldAdapter(Context context, LinearLayout parent, OnOperatorFieldAdapterListener onOperatorFieldAdapterListener) {
        mParentLayout = parent;
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mOnOperatorFieldAdapterListener = onOperatorFieldAdapterListener;
        mFieldLineDtoList = new ArrayList<>();
    }

    private View getDropDownView(int position, final FieldLineDto fieldLineDto) {
        // The view is inflated without a parent; its layout params are supplied when
        // notifyDataSetChanged adds it to the parent layout.
        View rootView = mLayoutInflater.inflate(R.layout.item_dropdown, null);
        TextInputLayout textInputLayout = rootView.findViewById(R.id.item_dropdown_textInputLayut);
        final AutoCompleteTextView autoCompleteTextView = rootView.findViewById(R.id.item_dropdown_autoCompleteTextView);

        //ADD ALL DROP DOWN ITEMS IN ARRAY
        ArrayList<String> dropDownValueArrayList = new ArrayList<>();
        for (FieldDropdownValueDto fieldDropdownValueDto : fieldLineDto.getFieldDropdownValueDtoArrayList()) {
            dropDownValueArrayList.add(fieldDropdownValueDto.getLabel());
        }

        //ASSIGN DATA TO UI
        ArrayAdapter<String> dropDownAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, dropDownValueArrayList);
        textInputLayout.setHint(fieldLineDto.getLabel());

        // A value already stored on the dto is shown again, so a choice survives a rebuild of the
        // views.
        if (fieldLineDto.getFieldDropdownValueDtoSelected() != null) {
            autoCompleteTextView.setText(fieldLineDto.getFieldDropdownValueDtoSelected().getLabel());
        } else {
            autoCompleteTextView.setText("");
        }
        autoCompleteTextView.setAdapter(dropDownAdapter);
        // Dropdown rows get no TextChangeListener, so their stored selection changes only through
        // item clicks.
        autoCompleteTextView.setOnItemClickListener(new OnSpinnerItemClickListener(fieldLineDto));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An adapter with no entries shows a snackbar instead of an empty list; otherwise
                // the full list opens.
                if (autoCompleteTextView.getAdapter() != null && autoCompleteTextView.getAdapter().getCount() <= 0) {
                    Util.showSnackBar(autoCompleteTextView, getContext().getString(R.string.we_are_unable_to_fetch_the_options));
                } else {
                    autoCompleteTextView.showDropDown();
                }
            }
        };
        // The row, the text view and the layout share one listener, so a tap anywhere on the field
        // opens the list.
        rootView.findViewById(R.id.item_dropdown_parent).setOnClickListener(onClickListener);
        autoCompleteTextView.setOnClickListener(onClickListener);
        textInputLayout.setOnClickListener(onClickListener);
        return rootView;
    }

    /*
     * Get the list item from array list and set the data.
     */
    private View getInputTextView(int position, final FieldLineDto fieldLineDto) {
        View rootView = mLayoutInflater.inflate(R.layout.item_input_text, null);
        TextInputLayout textInputLayout = rootView.findViewById(R.id.ref_input_text_il);
        AutoCompleteTextView editText = rootView.findViewById(R.id.ref_input_text_et);

        // Numeric Input Type for N and SN
        if (fieldLineDto.getInputType().equalsIgnoreCase("N") || fieldLineDto.getInputType().equalsIgnoreCase("SN")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        textInputLayout.setHint(fieldLineDto.getLabel());

        editText.clearFocus();
        textInputLayout.clearFocus();

        InputFilter[] filterArray = getMaxCharFilter(editText, fieldLineDto);
        editText.setFilters(filterArray);

        // getErrorMsg must be non-null; a message that is non-blank after trimming is shown as the
        // field's error when the view is built.
        if (fieldLineDto.getErrorMsg().trim().isEmpty() == false) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(fieldLineDto.getErrorMsg());
        }

        // The stored value is set before the TextChangeListener is added, so filling the field
        // does not count as typing and does not clear the dto's error or selection.
        editText.setText(fieldLineDto.getRefFieldValue());

        // isDynamic is only consulted for "SAN" and "SN"; other input types never get suggestions.
        if (fieldLineDto.getInputType().equalsIgnoreCase("SAN") || fieldLineDto.getInputType().equalsIgnoreCase("SN")) {
            if (fieldLineDto.isIsDynamic()) {
                setInputTextViewDynamic(position, fieldLineDto, rootView);
            }
        }

        editText.addTextChangedListener(new TextChangeListener(textInputLayout, fieldLineDto));

        return rootView;
    }

    /*
     * get Filter based on the fixed or max value from the local dto
     */
    private InputFilter[] getMaxCharFilter(EditText editText, FieldLineDto fieldLineDto) {
        InputFilter[] oldFilters = editText.getFilters();

        FieldValidationDto localFieldValidationDto = fieldLineDto.getFieldValidationDto();
        // A fixed value of -1 means none is set, so max is used. For example, fixed 10 gives a
        // 10-character limit, and fixed -1 with max 20 gives 20.
        int maxValue = localFieldValidationDto.getFixedValue() != -1 ? localFieldValidationDto.getFixedValue() : localFieldValidationDto.getMax();
        InputFilter[] newFilters;
        if (oldFilters != null && oldFilters.length > 0) {
            newFilters = new InputFilter[oldFilters.length + 1];
            for (int i = 0; i < oldFilters.length; i++) {
                newFilters[i] = oldFilters[i];
            }
            // Filters the view already has are kept, and the length filter is added after them.
            newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(maxValue);
        } else {
            newFilters = new InputFilter[]{new InputFilter.LengthFilter(maxValue)};
        }
        return newFilters;
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * Turns the input text view into an auto-complete field with the dto's dropdown values.
     */
    private void setInputTextViewDynamic(int position, FieldLineDto fieldLineDto, View rootView) {
        TextInputLayout textInputLayout = rootView.findViewById(R.id.ref_input_text_il);
        final AutoCompleteTextView autoCompleteTextView = rootView.findViewById(R.id.ref_input_text_et);
        // A threshold of 1 makes suggestions appear after the first typed character.
        autoCompleteTextView.setThreshold(1);


        //ADD ALL ITEMS IN ARRAY
        ArrayList<String> dropDownValueArrayList = new ArrayList<>();
        for (FieldDropdownValueDto fieldDropdownValueDto : fieldLineDto.getFieldDropdownValueDtoArrayList()) {
            dropDownValueArrayList.add(fieldDropdownValueDto.getLabel());
        }

        //ASSIGN DATA TO UI
        ArrayAdapter<String> dynamicAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, dropDownValueArrayList);

        autoCompleteTextView.setAdapter(dynamicAdapter);
        autoCompleteTextView.setOnItemClickListener(new OnSpinnerItemClickListener(fieldLineDto));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoCompleteTextView.getAdapter() != null && autoCompleteTextView.getAdapter().getCount() <= 0) {
                    Util.showSnackBar(autoCompleteTextView, getContext().getString(R.string.we_are_unable_to_fetch_the_options));
                } else {
                    autoCompleteTextView.showDropDown();
                }
            }
        };
        autoCompleteTextView.setOnClickListener(onClickListener);
        textInputLayout.setOnClickListener(onClickListener);
    }

    public int getCount() {
        return mFieldLineDtoList.size();
    }

    public FieldLineDto getItem(int position) {
        return mFieldLineDtoList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FieldLineDto refKeysModelDto = getItem(position);
        // Type "D", in any case, builds a dropdown; every other type builds a text field.
        if (refKeysModelDto.getInputType().equalsIgnoreCase("D")) {
            return getDropDownView(position, refKeysModelDto);
        } else {
            return getInputTextView(position, refKeysModelDto);
        }
    }

    public void notifyDataSetChanged() {
        if (mParentLayout != null) {
            // Old children and their listeners are dropped, so each call rebuilds the whole form
            // from the current list, in list order.
            mParentLayout.removeAllViews();
        }

        for (int mainCategoryIndex = 0; mainCategoryIndex < mFieldLineDtoList.size(); mainCategoryIndex++) {

            final FieldLineDto fieldLineDto = mFieldLineDtoList.get(mainCategoryIndex);

            View operatorItem = getView(mainCategoryIndex, null, null);
            // Each row fills the parent's width and takes only the height it needs.
            LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParentLayout.addView(operatorItem, parentParams);
        }
    }

    /*
     * Set the list/array of dto
     * @param handoffDtoList
     */
    public void setFieldLineDtoList(ArrayList<FieldLineDto> handoffDtoList) {
        // A null list leaves the current items in place but still rebuilds the views. addAll
        // copies references, so the views write into the caller's dto objects.
        if (handoffDtoList != null) {
            this.mFieldLineDtoList.clear();
            this.mFieldLineDtoList.addAll(handoffDtoList);
        }
        notifyDataSetChanged();
    }

    /**
     * Spinner item click listener
     */
    public class OnSpinnerItemClickListener implements AdapterView.OnItemClickListener {

        private FieldLineDto mFieldLineDto;

        public OnSpinnerItemClickListener(FieldLineDto fieldLineDto) {
            this.mFieldLineDto = fieldLineDto;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mOnOperatorFieldAdapterListener == null) {
                return;
            }
            // A negative position is reported as a selection without changing the dto's stored
            // value.
            if (position < 0) {
                mOnOperatorFieldAdapterListener.onOperatorFieldAdapterFieldSelected(mFieldLineDto.getOrderId());
            } else if (mFieldLineDto.getFieldDropdownValueDtoArrayList().size() == 0) {
                // A field with no values asks the listener to fetch its data instead of selecting
                // anything.
                mOnOperatorFieldAdapterListener.onOperatorFieldAdapterFetchFieldData(mFieldLineDto.getOrderId());
            } else {
                // The clicked label is looked up in the dto's full value list, since the adapter
                // may be showing a filtered subset of those values.
                Object clickedLabel = parent.getItemAtPosition(position);
                // If the clicked label isn't found in the dto's list, the adapter position is used
                // as the index. With duplicate labels, the first match wins. For example, with
                // values A, B, C and a filter showing only C at position 0, the lookup stores C at
                // index 2 rather than A.
                int valueIndex = position;
                for (int i = 0; i < mFieldLineDto.getFieldDropdownValueDtoArrayList().size(); i++) {
                    if (clickedLabel != null && clickedLabel.equals(mFieldLineDto.getFieldDropdownValueDtoArrayList().get(i).getLabel())) {
                        valueIndex = i;
                        break;
                    }
                }
                mFieldLineDto.setFieldDropdownValueDtoSelect(mFieldLineDto.getFieldDropdownValueDtoArrayList().get(valueIndex));
                mOnOperatorFieldAdapterListener.onOperatorFieldAdapterFieldSelected(mFieldLineDto.getOrderId());
            }
        }
    }

    /**
     * input text change listener
     */
    public class TextChangeListener implements TextWatcher {

        private FieldLineDto mFieldLineDto;
        private TextInputLayout mTextInputLayout;

        public TextChangeListener(TextInputLayout textInputLayout, FieldLineDto fieldLineDto) {
            this.mFieldLineDto = fieldLineDto;
            this.mTextInputLayout = textInputLayout;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The trimmed text is stored, so "  12 " is saved as "12".
            String value = s.toString().trim();
            mFieldLineDto.setRefValue(value);

            // The shown error is cleared on every text change, not only on the first.
            mTextInputLayout.setErrorEnabled(false);
            mTextInputLayout.setError("");

            if (mFieldLineDto.getErrorMsg().trim().isEmpty() == false) {
                mFieldLineDto.setErrorMsg("");
            }

            // For dynamic fields, this listener and OnSpinnerItemClickListener share one view. A
            // selection made by an item click survives only if it is stored after this clear.
            mFieldLineDto.setFieldDropdownValueDtoSelect(null);
        }
    }

    /**
     * Operator field adapter listener.
     * Notified when a field value is selected or its field data must be fetched.
     */
    public interface OnOperatorFieldAdapterListener {
        /**
         * orderId is the dto's getOrderId value, which tells the caller which field changed.
         */
        void onOperatorFieldAdapterFieldSelected(int orderId);

        /**
         * This is called when a field with no dropdown values is clicked, so the caller can load
         * them and set the list again.
         */
        void onOperatorFieldAdapterFetchFieldData(int orderId);
    }
}
