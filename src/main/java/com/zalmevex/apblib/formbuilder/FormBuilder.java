/*
 * Keeps an ordered stack of forms delivered by a server and drives a step-by-step form flow
 * through a listener. A new form enters through setFormData or showCurrentFormData and is
 * published by invalidateForm. getVisibleFieldList cuts each form off at the first field that
 * still needs options or a selection, and asks the listener to fetch what is missing. The listener
 * answers through setDropDownData or setSSANValueData, and the user's choices arrive through the
 * set...Selected methods, which drop later forms and link child fields to their parent.
 * clickPostButton validates every form up to the clicked field's form, then builds a key/value map
 * and hands it to the listener to post or to fetch the next form. The form list, context and
 * listener are static and shared by every instance, so they must be set through the constructor or
 * getInstance(Context, listener) before validation or posting runs, because those paths call
 * mContext and the listener directly.
 */
package com.zalmevex.apblib.formbuilder;

import android.content.Context;
import android.text.TextUtils;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.dto.CmsTransactionData;
import com.zalmevex.apblib.formbuilder.dto.DenominationDTO;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldCalculativeGroup;
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBox2;
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBoxGroup;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.formbuilder.dto.FieldIterativeFetchGroup;
import com.zalmevex.apblib.formbuilder.dto.FieldRadioButton;
import com.zalmevex.apblib.formbuilder.dto.FieldRadioGroup;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.dto.FieldValidation;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.dto.SSANData;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * State is split between static fields, which are shared by every instance and by both getInstance
 * methods, and per-instance fields such as tempForm, feSessionId and showLatestFormData.
 */
public class FormBuilder {

    /**
     * Created lazily by either getInstance method with the no-argument constructor.
     */
    private static FormBuilder instance = null;
    /**
     * Receives every fetch request, post, error and published field list. Some validation paths
     * call it without a null check, so it has to be set before clickPostButton runs.
     */
    private static OnFormBuilderListener mOnFormBuilderListener;
    /**
     * Forms in fetch order, oldest first; the last element is the newest form. It is replaced with
     * a new empty list whenever the two-argument constructor or getInstance(Context, listener)
     * runs, which discards every form fetched so far.
     */
    public static ArrayList<Form> mFormArrayList;
    /**
     * The form currently being checked by isFormDataValid; isValidTextField reads it to find a
     * password field's confirmation children, so it is only meaningful during a validation pass.
     */
    private Form tempForm;
    private String TAG = FormBuilder.class.getSimpleName();
    /**
     * Reset to null by setFormData, generated lazily in clickPostButton and then reused for every
     * later post until the next setFormData.
     */
    private String feSessionId;

    private String dateFormat;
    /**
     * Used to load every error and label string resource, so it must be set before any validation
     * or summary call.
     */
    private static Context mContext;
    /**
     * When true, getVisibleFieldList publishes only the newest form. It is set by
     * showCurrentFormData, set or cleared by removeLatestForm, and cleared by setFormData.
     */
    private boolean showLatestFormData = false;

    /**
     * Because the fields it sets are static, constructing a second FormBuilder resets the listener
     * and empties the form list for every existing instance as well.
     */
    public FormBuilder(Context context, OnFormBuilderListener onFormBuilderListener) {
        mContext = context;
        mOnFormBuilderListener = onFormBuilderListener;
        mFormArrayList = new ArrayList<>();
    }

    /**
     * Leaves the shared context, listener and list untouched. If this is the first call ever made,
     * mFormArrayList is still null and most methods would fail until a setup call runs.
     */
    public static FormBuilder getInstance() {
        if (instance == null) {
            instance = new FormBuilder();
        }
        return instance;
    }

    /**
     * Resets the shared context, listener and form list on every call, even when the instance
     * already exists, so calling it in the middle of a flow drops all forms held so far.
     */
    public static FormBuilder getInstance(Context context, OnFormBuilderListener onFormBuilderListener) {
        mContext = context;
        mOnFormBuilderListener = onFormBuilderListener;
        mFormArrayList = new ArrayList<>();
        if (instance == null) {
            instance = new FormBuilder();
        }
        return instance;
    }

    /**
     * Touches no static state; the context, listener and list must be provided by another path.
     */
    public FormBuilder() {

    }

    /**
     * Discards everything entered after the given field, walking back from the newest form. Forms
     * that do not contain the field are removed whole; in the form that does, fields are cleared
     * from the last one back until the field itself is reached. Example: forms [A, B, C] with the
     * field at index 1 of B's three fields: C is removed, B's field 2 is cleared, and the loop
     * stops at index 1. If no form contains the field, every form is removed and the loop ends
     * when the list is empty.
     */
    private void clearOldFormValues(Field field) {
        // The label lets the inner break leave the while loop once the changed field is reached,
        // rather than only the for loop.
        outer:
        while (mFormArrayList.size() > 0) {
            Form lastForm = mFormArrayList.get(mFormArrayList.size() - 1);
            if (isFormContainField(lastForm, field)) {
                ArrayList<Field> fieldArrayList = lastForm.getFields();
                for (int i = fieldArrayList.size() - 1; i >= 0; i--) {
                    Field lastField = fieldArrayList.get(i);
                    if (lastField.equals(field)) {
                        break outer;
                    } else {
                        lastField.clear();
                    }
                }
            } else {
                mFormArrayList.remove(lastForm);
            }
        }
    }

    /**
     * Builds the option URL for a searchable field and asks the listener to load it. The parent's
     * selected id replaces the placeholder only when the trimmed URL ends with that placeholder.
     * Example: ".../items/{parentId}" whose parent has selected id "17" becomes ".../items/17". If
     * the parent id is empty, the URL is sent with the placeholder unchanged. A null URL sends no
     * request at all.
     */
    private void fetchSearchableTextData(FieldSearchableText fieldSearchableText) {
        String url = fieldSearchableText.getUrl();
        if (url != null) {
            if (url.trim().endsWith("{parentId}")) {
                String parentIdString = getParentValueIdForSSAN(fieldSearchableText);
                if (!parentIdString.isEmpty()) {
                    // String.replace substitutes every occurrence of the placeholder, not only the
                    // trailing one.
                    url = url.replace("{parentId}", parentIdString);
                }
            } else if (url.trim().endsWith("{id}")) {
                String parentIdString = getParentValueIdForSSAN(fieldSearchableText);
                if (!parentIdString.isEmpty()) {
                    url = url.replace("{id}", parentIdString);
                }
            }
            if (mOnFormBuilderListener != null) {
                mOnFormBuilderListener.onFormBuilderFetchSSANData(fieldSearchableText.getId(), url);
            }
        }
    }

    /**
     * Returns the form id only when it names a form that is not yet held, otherwise "". Callers
     * use this to request each follow-up form once: a blank result means "nothing to fetch".
     */
    private String getFetchFormId(String formId) {
        if (formId == null || formId.trim().isEmpty() || isFormAlreadyFetched(formId)) {
            formId = "";
        }
        return formId;
    }

    /**
     * Same rule as getFetchFormId, reading the form id from a searchable option.
     */
    private String getFetchSSANFormId(SSANData.SSANValues ssanValues) {
        String formId = ssanValues.getFormId();
        if (formId == null || formId.trim().isEmpty() || isFormAlreadyFetched(formId)) {
            formId = "";
        }
        return formId;
    }

    /**
     * Normalises a null or blank option id to "".
     */
    private String getFetchSearchableId(SSANData.SSANValues ssanValues) {
        String id = ssanValues.getId();
        if (id == null || id.trim().isEmpty()) {
            id = "";
        }
        return id;
    }

    /**
     * Collects one form's visible fields in order, but stops right after the first field that
     * blocks progress, so fields below an unanswered choice stay hidden. The blocking field is
     * itself included because it is added before its type is checked. Hidden fields are skipped
     * entirely and never block. As a side effect, the method may ask the listener for options or
     * for the next form, so each publish can send those requests again.
     */
    private ArrayList<Field> getFormVisibleFieldList(Form form) {
        ArrayList<Field> fieldList = new ArrayList<>();
        ArrayList<Field> fields = form.getFields();
        for (Field field : fields) {
            if (!field.isVisible()){
                continue;
            }
            fieldList.add(field);
            switch (field.getInputType()) {
                // Dropdown rules. With no options loaded, it requests options and stops. With
                // options but no selection, it stops. With a selection whose form id names a form
                // not yet held, it requests that form and stops. With a blank form id, or one
                // already held, it lets the following fields show.
                case DROPDOWN: {
                    if (field instanceof FieldDropDown) {
                        FieldDropDown dropDown = (FieldDropDown) field;
                        ArrayList<DropdownData.DropDownValue> dropDownValues = dropDown.getDropdownDataList();
                        if (dropDownValues != null && dropDownValues.size() != 0) {
                            if (dropDown.getDropdownDataSelected() != null) {
                                String formId = getFetchFormId(dropDown.getDropdownDataSelected().getFormId());
                                if (formId != null && !formId.trim().isEmpty()) {
                                    if (mOnFormBuilderListener != null) {
                                        mOnFormBuilderListener.onFormBuilderFetchFormData(formId);
                                    }
                                    return fieldList;
                                }
                            } else {
                                return fieldList;
                            }
                        } else {
                            fetchDropDownData(dropDown);
                            return fieldList;
                        }
                    }
                    break;
                }
                // Same rules as the dropdown case, applied to the searchable-option list and its
                // selected entry.
                case SEARCHABLE_DROPDOWN: {
                    if (field instanceof FieldSearchableText) {
                        FieldSearchableText fieldSearchableText = (FieldSearchableText) field;
                        ArrayList<SSANData.SSANValues> ssanValues = fieldSearchableText.getSSANDataList();
                        if (ssanValues != null && ssanValues.size() != 0) {
                            if (fieldSearchableText.getSSANDataSelected() != null) {
                                String formId = getFetchFormId(fieldSearchableText.getSSANDataSelected().getFormId());
                                if (formId != null && !formId.trim().isEmpty()) {
                                    if (mOnFormBuilderListener != null) {
                                        mOnFormBuilderListener.onFormBuilderFetchFormData(formId);
                                    }
                                    return fieldList;
                                }
                            } else {
                                return fieldList;
                            }
                        } else {
                            fetchSearchableTextData(fieldSearchableText);
                            return fieldList;
                        }
                    }
                    break;
                }
                // Searchable text fields stop only when no options are loaded (options are then
                // requested), or when nothing is selected and the field has children. A childless
                // field with no selection does not block.
                case SEARCHABLE_TEXT:
                case SPECIAL_SEARCHABLE_TEXT:
                case SEARCHABLE_NUMERIC:
                case SPECIAL_SEARCHABLE_NUMERIC: {
                    if (field instanceof FieldSearchableText) {
                        FieldSearchableText fieldSearchableText = (FieldSearchableText) field;
                        ArrayList<SSANData.SSANValues> ssanValues = fieldSearchableText.getSSANDataList();
                        if (ssanValues != null && ssanValues.size() != 0) {
                            if (fieldSearchableText.getSSANDataSelected() == null && fieldSearchableText.hasChild()) {
                                return fieldList;
                            }
                        } else {
                            fetchSearchableTextData(fieldSearchableText);
                            return fieldList;
                        }
                    }
                    break;
                }
                // Stops until the denomination group data has been loaded; nothing is requested
                // from here.
                case DENOMINATION:{
                    if (field instanceof DenominationDTO) {
                        if(((DenominationDTO) field).getDenominationGroupData() == null){
                            return fieldList;
                            }
                    }
                    break;
                }
                // Stops while the group holds exactly one entry and that entry has no result
                // fields yet, that is, before the first lookup has returned.
                case ITERATIVE_FETCH:{
                    if (field instanceof FieldIterativeFetchGroup){
                        FieldIterativeFetchGroup iterativeFetchGroup = (FieldIterativeFetchGroup) field;
                        if (iterativeFetchGroup.getFieldList().size() == 1&&
                                (iterativeFetchGroup.getFieldList().get(0).getResultFields()==null
                                ||iterativeFetchGroup.getFieldList().get(0).getResultFields()
                                .size()==0)){
                            return fieldList;
                        }
                    }
                    break;
                }

            }
        }
        return fieldList;
    }

    /**
     * Returns this field's own selected option id, or "" when nothing is selected.
     */
    private String getParentIdForSSAN(FieldSearchableText fieldSearchableText) {
        String parentIdString = "";
        if (fieldSearchableText.getSSANDataSelected() != null) {
            parentIdString = fieldSearchableText.getSSANDataSelected().getId();
        }
        return parentIdString;
    }

    /**
     * Resolves the dropdown's parent to that parent's selected option id. Forms are searched
     * newest first, and ids are compared trimmed and case-insensitively against the unmodified
     * parentIdString. The matched parent must already have a selection, because its selected value
     * is dereferenced directly. Returns "" when no parent is set or none matches.
     */
    private String getParentValueId(FieldDropDown fieldDropDown) {
        String parentIdString = fieldDropDown.getParentIdString();
        if (TextUtils.isEmpty(parentIdString)) {
            return "";
        }
        for (int formIndex = mFormArrayList.size() - 1; formIndex >= 0; formIndex--) {
            ArrayList<Field> fieldArrayList = mFormArrayList.get(formIndex).getFields();
            for (Field field : fieldArrayList) {
                if (field instanceof FieldDropDown) {
                    if (field.getId().trim().equalsIgnoreCase(parentIdString)) {
                        return ((FieldDropDown) field).getDropdownDataSelected().getId();
                    }
                } else if (field instanceof FieldSearchableText) {
                    if (field.getId().trim().equalsIgnoreCase(parentIdString)) {
                        return ((FieldSearchableText) field).getSSANDataSelected().getId();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same lookup as getParentValueId, for a searchable field's parent; either a dropdown or a
     * searchable field can be the parent.
     */
    private String getParentValueIdForSSAN(FieldSearchableText fieldSearchableText) {
        String parentIdString = fieldSearchableText.getParentIdString();
        if (TextUtils.isEmpty(parentIdString)) {
            return "";
        }
        for (int formIndex = mFormArrayList.size() - 1; formIndex >= 0; formIndex--) {
            ArrayList<Field> fieldArrayList = mFormArrayList.get(formIndex).getFields();
            for (Field field : fieldArrayList) {
                if (field instanceof FieldSearchableText) {
                    if (field.getId().trim().equalsIgnoreCase(parentIdString)) {
                        return ((FieldSearchableText) field).getSSANDataSelected().getId();
                    }
                } else if (field instanceof FieldDropDown) {
                    if (field.getId().trim().equalsIgnoreCase(parentIdString)) {
                        return ((FieldDropDown) field).getDropdownDataSelected().getId();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Exact, case-sensitive id match across every field of every held form.
     */
    private boolean isFieldAlreadyFetched(String id) {
        for (Form form : mFormArrayList) {
            for (Field field : form.getFields()) {
                if (field.getId().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive form id match. This is the test setFormData and getFetchFormId use to
     * decide whether a form is already held.
     */
    private boolean isFormAlreadyFetched(String formId) {
        for (Form form : mFormArrayList) {
            if (form.getFormId().equals(formId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Membership is decided by Field.equals; a null form or null field gives false.
     */
    private boolean isFormContainField(Form lastForm, Field field) {
        if (lastForm != null && field != null) {
            ArrayList<Field> fieldArrayList = lastForm.getFields();
            for (Field lastField : fieldArrayList) {
                if (lastField.equals(field)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Validates forms from the oldest up to and including the one whose id equals formId, and
     * skips the forms after it. It returns false at the first invalid field, leaving that field's
     * message to the helper or setting it inline. If formId matches no form, every form is
     * validated. tempForm is set to each form before its fields are checked.
     */
    private boolean isFormDataValid(String formId) {
        boolean status = true;
        for (Form form : mFormArrayList) {
            if (status) {
                tempForm = form;
                // Both accumulate across one form's linked text fields in field order. A
                // "linkedCount" field is checked at the point the loop reaches it, so it only
                // counts the linked fields placed before it. Example: three linked fields with two
                // filled in, then a linkedCount field whose value is "3": since 3 > 2, the error
                // is built from the two count resources, the "3" and the comma-joined labels of
                // all three fields.
                String fieldLabels = "";
                int linkedCount = 0;
                for (Field field : form.getFields()) {
                    switch (field.getInputType()) {
                        case TEXT:
                        case NUMERIC:
                        case PASSWORD:
                        case PASSWORD_NUMERIC: {
                            FieldText fieldText = (FieldText) field;
                            // Hidden text fields skip the rule checks but still take part in
                            // linked counting below.
                            if (fieldText.isVisible()) {
                                if (!isValidTextField(fieldText)) {
                                    return false;
                                }
                            }
                            // Only fields whose own form id matches the enclosing form's id,
                            // compared case-insensitively, take part in linked counting.
                            if (form.getFormId().equalsIgnoreCase(fieldText.getFormId())) {
                                if ("true".equalsIgnoreCase(fieldText.isLinked())) {
                                    if (fieldLabels.isEmpty()) {
                                        fieldLabels = fieldLabels + fieldText.getLabel();
                                    } else {
                                        fieldLabels = fieldLabels + "," + fieldText.getLabel();
                                    }
                                    if (fieldText.getRefFieldValue().length() > 0) {
                                        linkedCount++;
                                    }
                                }
                                if ("linkedCount".equalsIgnoreCase(fieldText.getPostKey())) {
                                    if (!TextUtils.isEmpty(fieldText.getRefFieldValue())) {
                                        // The linkedCount field's value must be an integer string;
                                        // Integer.valueOf throws otherwise, and this method does
                                        // not catch the exception.
                                        if (Integer.valueOf(fieldText.getRefFieldValue()) > linkedCount) {
                                            return showGroupErrorMessage(mContext.getString(R.string.apb_cms_atleast_message) + fieldText.getRefFieldValue() + mContext.getString(R.string.apb_cms_outof_message) +
                                                    fieldLabels);
                                        }
                                    }
                                }
                            }
                            // Reached only when the field passed, so any earlier inline error is
                            // cleared.
                            fieldText.setErrorMsg("");
                            break;
                        }

                        case SPECIAL_SEARCHABLE_TEXT:
                        case SEARCHABLE_TEXT:
                        case SEARCHABLE_NUMERIC:
                        case SPECIAL_SEARCHABLE_NUMERIC:
                        case SEARCHABLE_DROPDOWN: {
                            // Searchable fields are checked whether visible or not.
                            FieldSearchableText fieldText = (FieldSearchableText) field;
                            if (!isValidSearchableField(fieldText)) {
                                return false;
                            }
                            fieldText.setErrorMsg("");
                            break;
                        }
                        case CALENDER: {
                            FieldText fieldText = (FieldText) field;
                            // A date is required; an empty value fails with an inline message.
                            if (fieldText.getRefFieldValue().isEmpty()) {
                                fieldText.setErrorMsg(mContext.getString(R.string.message_empty_data) + FormBuilderUtils.toTitleCase(fieldText.getLabel()));
                                return false;
                            }
                            fieldText.setErrorMsg("");
                            break;
                        }
                        case DROPDOWN: {
                            FieldDropDown fieldDropDown = (FieldDropDown) field;
                            // A missing dropdown selection fails without setting any message.
                            if (fieldDropDown.getDropdownDataSelected() == null) {
                                return false;
                            }
                            break;
                        }
                        case ITERATIVE_FETCH: {
                            if (!isValidIterativeFetchGroup((FieldIterativeFetchGroup) field)) {
                                return false;
                            }
                            break;
                        }
                        // Single radio buttons and checkboxes are never validated here.
                        case RADIO:
                        case CHECKBOX: {
                            break;
                        }
                        case CHECKBOXGROUP: {
                            if (!isValidCheckBoxGroup((FieldCheckBoxGroup) field)) {
                                return false;
                            }
                            break;
                        }
                        case CALCULATIVEGROUP: {
                            if (!isValidCalculativeGroup((FieldCalculativeGroup) field)) {
                                return false;
                            }
                            break;
                        }
                        case RADIOGROUP: {
                            FieldRadioGroup fieldRadioGroup = (FieldRadioGroup) field;

                            // An index of -1 means no option is chosen; that is reported through
                            // the listener rather than inline.
                            if (fieldRadioGroup.getSelectedRadioIndex() == -1) {

                                String message = mContext.getString(R.string.radio_not_selected) + " " + FormBuilderUtils.toTitleCase(fieldRadioGroup.getLabel());
                                mOnFormBuilderListener.onFormBuilderShowError(message);
                                return false;
                            }
                            if (!isValidRadioGroup(fieldRadioGroup)) {
                                return false;
                            }
                            break;
                        }

                        // Action buttons and any type not listed above pass without checks.
                        case SUBMIT:
                        case FETCH:
                        default:
                            break;
                    }
                }
            }
            // After the target form has been handled, status turns false so every later form is
            // skipped.
            if (form.getFormId().equals(formId)) {
                status = false;
            }
        }
        return true;
    }

    /**
     * Reports whether other fields depend on this searchable field.
     */
    private boolean isHaveDependentChild(FieldSearchableText fieldSearchableText) {
        return fieldSearchableText.hasChild();
    }

    /**
     * Passes only when three things hold. The calculated amount equals the amount without charges,
     * compared as parsed doubles. Every row's entered denomination (orderId 3) is at least its
     * actual denomination (orderId 2). The group total passes the group's own validation. A
     * blank or non-numeric total or amount without charges fails the check.
     */
    private boolean isValidCalculativeGroup(FieldCalculativeGroup fieldCalculativeGroup) {
        //check for AmountWithoutCh and total amount
        try {
            if (Double.parseDouble(fieldCalculativeGroup.getCalculatedAmount()) != Double.parseDouble(fieldCalculativeGroup.getAmountWithoutCH())) {
                return false;
            }
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
        // First pass: each editable cell in every row that has active validation must pass
        // isValidField against its own entered value.
        List<List<FieldCalculativeGroup.CalculationField>> calculationFieldList = fieldCalculativeGroup.getCalculativeGroupDataList();
        for (int i = 0; i < calculationFieldList.size(); i++) {

            for (FieldCalculativeGroup.CalculationField calculationField : calculationFieldList.get(i)) {

                FieldValidation validation = calculationField.getValidation();
                if (validation != null) {
                    if (validation.isValidationAvailable()) {
                        if (calculationField.isEditable()) {
                            boolean isValid = isValidField(calculationField, validation, calculationField.getRefFieldValue());
                            if (!isValid) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // Amount to Deposit
        for (int i = 0; i < calculationFieldList.size(); i++) {
            // When several cells in a row share an order id, the last one read wins.
            String actualDenom = "", enteredDenom = "";
            for (FieldCalculativeGroup.CalculationField calculationField : calculationFieldList.get(i)) {
                if (calculationField.getOrderId() == 2) {
                    actualDenom = calculationField.getRefFieldValue();
                }
                if (calculationField.getOrderId() == 3) {
                    enteredDenom = calculationField.getRefFieldValue();
                }
            }
            // A row with a blank actual or entered value fails. Both values must parse as floats,
            // because Float.parseFloat throws on other text and the exception is not caught here.
            // An empty row list passes this pass.
            if (actualDenom != null && !actualDenom.isEmpty() && !"".equalsIgnoreCase(actualDenom)) {
                float denom1 = Float.parseFloat(actualDenom);
                if (enteredDenom != null && !enteredDenom.isEmpty() && !"".equalsIgnoreCase(enteredDenom)) {
                    float denom2 = Float.parseFloat(enteredDenom);
                    if (denom2 < denom1) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        // The total goes through the group's own rules; a null total fails inside isValidField
        // without any message.
        FieldValidation validation = fieldCalculativeGroup.getValidation();
        boolean isValid = isValidField(fieldCalculativeGroup, validation, (fieldCalculativeGroup.getTotalAmount()));
        if (!isValid) {
            return false;
        }
        return true;
    }

    /**
     * The first cell of each row acts as that row's master checkbox. Rows whose master is
     * unchecked are skipped entirely; every cell of a checked row is validated. After that, the
     * group's selected value is checked against the group's own rules. Each row must contain at
     * least one cell, since get(0) is read unconditionally.
     */
    private boolean isValidCheckBoxGroup(FieldCheckBoxGroup fieldCheckBoxGroup) {
        List<List<FieldCheckBoxGroup.CheckBoxField>> dataList = fieldCheckBoxGroup.getCheckBoxGroupDataList();
        for (int i = 0; i < dataList.size(); i++) {
            FieldCheckBoxGroup.CheckBoxField master = dataList.get(i).get(0);
            if (master.isChecked()) {
                for (FieldCheckBoxGroup.CheckBoxField checkBoxField : dataList.get(i)) {
                    FieldValidation validation = checkBoxField.getValidation();
                    if (validation != null) {
                        if (validation.isValidationAvailable()) {
                            if (checkBoxField.isEditable()) {
                                boolean isValid = isValidField(checkBoxField, validation, (checkBoxField.getRefFieldValue()));
                                if (!isValid) {
                                    return isValid;
                                }
                            }
                        }
                    }
                }
            }
        }
        FieldValidation validation = fieldCheckBoxGroup.getValidation();
        return isValidField(fieldCheckBoxGroup, validation, fieldCheckBoxGroup.getSelectedValue());
    }

    /**
     * Shared checker for group fields and their cells; every failure is reported through the
     * listener. A null value fails silently, and a missing or inactive validation accepts any
     * non-null value. Checks run in this order: empty, fixed length, minimum length, maximum
     * length, numeric range, regex. Each length check is disabled by -1. The length and regex
     * messages name the amount rather than the field's label.
     */
    private boolean isValidField(Field field, FieldValidation validation, String fieldValue) {
        if (fieldValue == null) {
            return false;
        }
        int len = fieldValue.length();
        if (validation != null && validation.isValidationAvailable()) {
            String message;
            if (len == 0) {
                message = mContext.getString(R.string.message_empty_data) + FormBuilderUtils.toTitleCase(field.getLabel());
                return showGroupErrorMessage(message);
            } else if ((validation.getFixedValue() != -1) && len != validation.getFixedValue()) {
                message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be), FormBuilderUtils.toTitleCase("amount to be paid"), validation.getFixedValue());
                return showGroupErrorMessage(message);
            } else if ((validation.getMin() != -1) && len < validation.getMin()) {

                message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_greater_then_digits), FormBuilderUtils.toTitleCase("amount to be paid"), validation.getMin());
                return showGroupErrorMessage(message);
            } else if ((validation.getMax() != -1) && len > validation.getMax()) {
                message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_less_then_digits), FormBuilderUtils.toTitleCase("amount to be paid"), validation.getMax());
                return showGroupErrorMessage(message);
            }
            // Range rule: the minimum always applies, while the maximum applies only when it is
            // greater than 0. Example: a calculative group with maxValue 1000 and a value of
            // "1500" fails with the "less than or equal" message; with maxValue 0 the same value
            // passes. A value that does not parse shows the generic server error instead.
            if (field.getInputType().equals(FormConstants.TYPE.NUMERIC)) {
                try {
                    if (Double.parseDouble(fieldValue) < validation.getMinValue()) {
                        message = FormBuilderUtils.toTitleCase(field.getLabel()) + " " + mContext.getString(R.string.should_be_greater_than_or_equal_to) + " " + validation.getMinValue();
                        return showGroupErrorMessage(message);
                    } else if (validation.getMaxValue() > 0 && Double.parseDouble(fieldValue) > validation.getMaxValue()) {
                        message = FormBuilderUtils.toTitleCase(field.getLabel()) + " " + mContext.getString(R.string.should_be_less_than_or_equal_to) + " " + validation.getMaxValue();
                        return showGroupErrorMessage(message);
                    }
                } catch (Exception e) {
                    mOnFormBuilderListener.onFormBuilderShowError(mContext.getString(R.string.server_error));
                    return false;
                }
            } else if (field.getInputType().equals(FormConstants.TYPE.CHECKBOXGROUP) || field.getInputType().equals(FormConstants.TYPE.ITERATIVE_FETCH) || field.getInputType().equals(FormConstants.TYPE.CALCULATIVEGROUP)) {
                try {
                    if (Double.parseDouble(fieldValue) < validation.getMinValue()) {
                        message = FormBuilderUtils.toTitleCase("amount to be paid") + " " + mContext.getString(R.string.should_be_greater_than_or_equal_to) + " " + validation.getMinValue();
                        return showGroupErrorMessage(message);
                    } else if (validation.getMaxValue() > 0 && Double.parseDouble(fieldValue) > validation.getMaxValue()) {

                        message = FormBuilderUtils.toTitleCase("amount to be paid") + " " + mContext.getString(R.string.should_be_less_than_or_equal_to) + " " + validation.getMaxValue();
                        return showGroupErrorMessage(message);
                    }
                } catch (Exception e) {
                    mOnFormBuilderListener.onFormBuilderShowError(mContext.getString(R.string.server_error));
                    return false;
                }
            }

            // find() accepts a match anywhere in the value, so an unanchored pattern such as \d+
            // accepts "ab12"; only anchors force a whole-value match.
            Pattern pattern = Pattern.compile(validation.getRegex());
            Matcher matcher = pattern.matcher(fieldValue);
            if (!matcher.find()) {
                message = field.getServerErrorMessage().isEmpty() ? mContext.getString(R.string.message_enter_valid_data) + FormBuilderUtils.toTitleCase("amount to be paid") : field.getServerErrorMessage();
                return showGroupErrorMessage(message);
            }
        }
        return true;
    }

    /**
     * Validates every editable result field that has active rules, across all valid entries, and
     * then checks the group total against the group's amount rules. It stops at the first failure,
     * whose message has already been shown by isValidField.
     */
    private boolean isValidIterativeFetchGroup(FieldIterativeFetchGroup fieldIterativeFetchGroup) {
        List<FieldIterativeFetchGroup.IterativeFetchField> validFieldList = fieldIterativeFetchGroup.getValidFieldList();
        for (int i = 0; i < validFieldList.size(); i++) {
            List<FieldIterativeFetchGroup.IterativeFetchFieldData> fieldDataList = validFieldList.get(i).getResultFields();
            for (FieldIterativeFetchGroup.IterativeFetchFieldData iterativeFetchFieldData : fieldDataList) {
                FieldValidation validation = iterativeFetchFieldData.getValidation();
                if (validation != null && validation.isValidationAvailable()) {
                    if (iterativeFetchFieldData.isEditable()) {
                        boolean isValid = isValidField(iterativeFetchFieldData, validation, iterativeFetchFieldData.getRefFieldValue());
                        if (!isValid) {
                            return isValid;
                        }
                    }
                }
            }
        }
        return isValidField(fieldIterativeFetchGroup, fieldIterativeFetchGroup.getAmountValidation(), (fieldIterativeFetchGroup.getTotalAmount()));
    }

    /**
     * Validates the second label of the chosen option. The caller has already ruled out index -1.
     * The name used in messages is the second pipe-separated header when present, e.g. headers
     * "Bill|Amount" give "Amount"; otherwise it is the title-cased field label. Unlike the text
     * checker, later checks overwrite the message instead of returning early, so the last failing
     * check wins: a value that is both too short and fails the regex reports only the regex
     * message. At most one error reaches the listener.
     */
    private boolean isValidRadioGroup(FieldRadioGroup fieldRadioGroup) {
        FieldRadioGroup.RadioButtonData radioButtonData = fieldRadioGroup.getRadioButtonDataList().get(fieldRadioGroup.getSelectedRadioIndex());
        FieldValidation validation = fieldRadioGroup.getValidation();
        String message = "";
        String key1 = "";
        if (!TextUtils.isEmpty(fieldRadioGroup.getHeaders())) {
            if (fieldRadioGroup.getHeaders().split("\\|").length > 1) {
                key1 = FormBuilderUtils.toTitleCase(fieldRadioGroup.getHeaders().split("\\|")[1]);
            }
        }
        if (TextUtils.isEmpty(key1)) {
            key1 = FormBuilderUtils.toTitleCase(fieldRadioGroup.getLabel());
        }
        if (validation != null && validation.isValidationAvailable()) {
            int len = radioButtonData.getLabel2().length();
            if (len == 0) {
                message = mContext.getString(R.string.message_empty_data) + key1;
            } else if ((validation.getFixedValue() != -1) && len != validation.getFixedValue()) {
                message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be), key1, validation.getFixedValue());
            } else if ((validation.getMin() != -1) && len < validation.getMin()) {
                if (fieldRadioGroup.getSubType() == FormConstants.TYPE.NUMERIC) {
                    message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_greater_then_digits), key1, validation.getMin());
                } else {
                    message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_greater_then), key1, validation.getMin());
                }
            } else if ((validation.getMax() != -1) && len > validation.getMax()) {
                if (fieldRadioGroup.getSubType() == FormConstants.TYPE.NUMERIC) {
                    message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_less_then_digits), key1, validation.getMax());
                } else {
                    message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_less_then), key1, validation.getMax());
                }
            }
            // Parsed as a long. A value that is not an integer is only logged, so the range check
            // is skipped and the regex below still runs.
            if (fieldRadioGroup.getSubType().equals(FormConstants.TYPE.NUMERIC)) {
                try {
                    if (Long.parseLong(radioButtonData.getLabel2()) < validation.getMinValue()) {
                        message = key1 + " " + mContext.getString(R.string.should_be_greater_than_or_equal_to) + " " + validation.getMinValue();
                    } else if (validation.getMaxValue() > 0 && Long.parseLong(radioButtonData.getLabel2()) > validation.getMaxValue()) {
                        message = key1 + " " + mContext.getString(R.string.should_be_less_than_or_equal_to) + " " + validation.getMaxValue();
                    }
                } catch (Exception e) {
                    LogUtils.debugLog(TAG, e.getMessage());
                }
            }

            Pattern pattern = Pattern.compile(validation.getRegex());
            Matcher matcher = pattern.matcher(radioButtonData.getLabel2());
            if (!matcher.find()) {
                message = (fieldRadioGroup.getServerErrorMessage().isEmpty() ? (mContext.getString(R.string.message_enter_valid_data) + key1) : fieldRadioGroup.getServerErrorMessage());
            }
        }
        if (!TextUtils.isEmpty(message)) {
            mOnFormBuilderListener.onFormBuilderShowError(message);
            return false;
        }
        return true;
    }

    /**
     * An empty value fails with an inline message. When options are loaded, the typed value must
     * equal one option's label, compared case-insensitively. When no options are loaded, any
     * non-empty value passes.
     */
    private boolean isValidSearchableField(FieldSearchableText field) {
        String refValue = field.getRefFieldValue();
        if (refValue != null && !refValue.isEmpty()){
            ArrayList<SSANData.SSANValues> ssanValues = field.getSSANDataList();
            if (ssanValues.size() > 0) {
                for (SSANData.SSANValues values : ssanValues) {
                    if (values.getLabel().equalsIgnoreCase(refValue)) {
                        return true;
                    }
                }
                field.setServerErrorMessage(field.getServerErrorMessage());
                String errorMSg = mContext.getString(R.string.entered_data_mismatch) + FormBuilderUtils.toTitleCase(field.getLabel());
                field.setErrorMsg(errorMSg);
                return false;
            }
        } else {
            field.setErrorMsg(mContext.getString(R.string.message_empty_data) + FormBuilderUtils.toTitleCase(field.getLabel()));
            return false;
        }
        return true;
    }

    /**
     * Checks one text field. The validation object must be non-null, since it is dereferenced
     * directly. Emptiness is an error only when the regex does not match "". A non-empty value
     * then faces the length limits, the regex, the numeric range and, for passwords, the
     * confirmation check. Errors go inline or to the listener through showErrorMessage.
     */
    private boolean isValidTextField(FieldText fieldText) {
        String message = "";
        FieldValidation validation = fieldText.getValidation();
        if (validation.isValidationAvailable()) {
            int len = fieldText.getRefFieldValue().length();
            final Pattern pattern = Pattern.compile(validation.getRegex());
            final Matcher matcher = pattern.matcher(fieldText.getRefFieldValue());
            // A regex that matches "" makes the field optional. Example: ^\d{10}$ does not match
            // "", so an empty value is reported as missing; ^\d*$ does, so an empty value passes
            // every remaining check.
            if (!pattern.matcher("").find() && len == 0) {
                message = mContext.getString(R.string.message_empty_data) + FormBuilderUtils.toTitleCase(fieldText.getLabel());
                return showErrorMessage(fieldText, message);
            } else if (len > 0) {
                if ((validation.getFixedValue() != -1) && len != validation.getFixedValue()) {
                    message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be), FormBuilderUtils.toTitleCase(fieldText.getLabel()), validation.getFixedValue());
                    return showErrorMessage(fieldText, message);
                } else if ((validation.getMin() != -1) && len < validation.getMin()) {
                    if (fieldText.getInputType() == FormConstants.TYPE.NUMERIC) {
                        message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_greater_then_digits), FormBuilderUtils.toTitleCase(fieldText.getLabel()), validation.getMin());
                    } else {
                        message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_greater_then), FormBuilderUtils.toTitleCase(fieldText.getLabel()), validation.getMin());
                    }
                    return showErrorMessage(fieldText, message);
                } else if ((validation.getMax() != -1) && len > validation.getMax()) {
                    if (fieldText.getInputType() == FormConstants.TYPE.NUMERIC) {
                        message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_less_then_digits), FormBuilderUtils.toTitleCase(fieldText.getLabel()), validation.getMax());
                    } else {
                        message = MessageFormat.format(mContext.getString(R.string.number_of_char_should_be_less_then), FormBuilderUtils.toTitleCase(fieldText.getLabel()), validation.getMax());
                    }
                    return showErrorMessage(fieldText, message);
                }
                if (!matcher.find()) {
                    message = fieldText.getServerErrorMessage().isEmpty() ? (mContext.getString(R.string.message_enter_valid_data) + FormBuilderUtils.toTitleCase(fieldText.getLabel())) : fieldText.getServerErrorMessage();
                    return showErrorMessage(fieldText, message);
                }
                // The range is checked only after the regex has passed, using the same rule as
                // isValidField: the minimum always applies and the maximum only when it is above
                // 0.
                if (fieldText.getInputType().equals(FormConstants.TYPE.NUMERIC)) {
                    try {
                        if (Double.parseDouble(fieldText.getRefFieldValue()) < validation.getMinValue()) {
                            message = FormBuilderUtils.toTitleCase(fieldText.getLabel()) + " " + mContext.getString(R.string.should_be_greater_than_or_equal_to) + " " + validation.getMinValue();
                            return showErrorMessage(fieldText, message);
                        } else if (validation.getMaxValue() > 0 && Double.parseDouble(fieldText.getRefFieldValue()) > validation.getMaxValue()) {
                            message = FormBuilderUtils.toTitleCase(fieldText.getLabel()) + " " + mContext.getString(R.string.should_be_less_than_or_equal_to) + " " + validation.getMaxValue();
                            return showErrorMessage(fieldText, message);
                        }
                    } catch (Exception e) {
                        mOnFormBuilderListener.onFormBuilderShowError(mContext.getString(R.string.server_error));
                        return false;
                    }
                }

                // A password field with children must equal its first FieldText child in tempForm,
                // and the method returns after comparing with that child. The child is validated
                // first; if the child fails, the parent's error is cleared so only the child's
                // message remains. This relies on tempForm being set by isFormDataValid.
                if (fieldText.getInputType().equals(FormConstants.TYPE.PASSWORD) || fieldText.getInputType().equals(FormConstants.TYPE.PASSWORD_NUMERIC)) {
                    if (fieldText.hasChild()) {
                        for (Field field : tempForm.getFields()) {
                            if (fieldText.getChildIdList().contains(field.getId())) {
                                if (field instanceof FieldText) {
                                    FieldText childText = (FieldText) field;
                                    if (!isValidTextField(childText)) {
                                        fieldText.setErrorMsg("");
                                        return false;
                                    } else {
                                        if (!childText.getRefFieldValue().equals(fieldText.getRefFieldValue())) {
                                            message = FormBuilderUtils.toTitleCase(fieldText.getLabel()) + mContext.getString(R.string.field_do_not_match);
                                            return showErrorMessage(fieldText, message);
                                        }
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Keeps every form up to and including the first one whose id matches, compared
     * case-insensitively, and removes all forms after it. Example: [A, B, C, D] with "b" leaves
     * [A, B]. If nothing matches, nothing is removed.
     */
    private void removeSubsequentForms(String formId) {
        boolean found = false;
        int index = 0;
        for (; index < mFormArrayList.size(); index++) {
            if (found) {
                mFormArrayList.remove(mFormArrayList.get(index));
                // Removing an element shifts the next form into the current index, so the index is
                // stepped back to check that slot again.
                index--;
            } else if (mFormArrayList.get(index).getFormId().equalsIgnoreCase(formId)) {
                found = true;
            }
        }
    }

    /**
     * A hidden or two-column field cannot show an inline error, so the message goes to the
     * listener; any other field gets the message inline. It returns false so callers can return
     * its result directly.
     */
    private boolean showErrorMessage(FieldText fieldText, String message) {
        if (!fieldText.isVisible() || fieldText.getFieldLayout() == FormConstants.FIELD_LAYOUT.TWO_COLUMN) {
            mOnFormBuilderListener.onFormBuilderShowError(message);
        } else {
            fieldText.setErrorMsg(message);
        }
        return false;
    }

    /**
     * Group errors always go to the listener, which must be non-null here.
     */
    private boolean showGroupErrorMessage(String message) {
        mOnFormBuilderListener.onFormBuilderShowError(message);
        return false;
    }

    /**
     * Links each child field in every held form back to this field by id, but only where the
     * child's parent is unset (empty or "-1"); a parent set explicitly is kept. getParentValueId
     * and getParentValueIdForSSAN later resolve that id to substitute it into the child's URL.
     */
    private void updateDependentFields(Field field) {
        if (field.hasChild()) {
            for (Form form : mFormArrayList) {
                for (Field subField : form.getFields()) {
                    if (field.getChildIdList().contains(subField.getId())) {
                        if (subField instanceof FieldSearchableText) {
                            FieldSearchableText fieldSearchableText = (FieldSearchableText) subField;
                            if (TextUtils.isEmpty(fieldSearchableText.getParentIdString()) || fieldSearchableText.getParentIdString().equals("-1")) {
                                fieldSearchableText.setParentIdString(field.getId());
                            }
                        } else if (subField instanceof FieldDropDown) {
                            FieldDropDown fieldDropDown = (FieldDropDown) subField;
                            if (TextUtils.isEmpty(fieldDropDown.getParentIdString()) || fieldDropDown.getParentIdString().equals("-1")) {
                                fieldDropDown.setParentIdString(field.getId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for action buttons. Validation covers every form up to the one holding the
     * clicked field; on failure, the list is republished so inline errors become visible. After
     * that, only SUBMIT, FETCH and DENIALFETCH act, and only when the field belongs to a held
     * form. SUBMIT posts the map, while FETCH and DENIALFETCH request a new form with it.
     */
    public void clickPostButton(Field field, String nextFormUrl) {
        if (!isFormDataValid(getFormId(field))) {
            invalidateForm();
            return;
        }
        if (field.getInputType().equals(FormConstants.TYPE.SUBMIT) ||
                field.getInputType().equals(FormConstants.TYPE.FETCH) || field.getInputType().equals(FormConstants.TYPE.DENIALFETCH)) {
            if (!getFormId(field).trim().isEmpty()) {

                HashMap<String, String> nextFormJSON = new HashMap<>();
                HashMap<String, String> formData = getFormDataMap();
                // These fixed keys are added after the field values, so they overwrite any field
                // posted under the same key. The stored mobile number is prefixed with "91" and
                // defaults to "" when none is stored.
                formData.put("customerId", "91" + APBSharedPrefrenceUtil.getString("mobileNo", ""));
                formData.put("feId", "RAPP");
                // The clicked field's post key must be non-null, since equals is called on it.
                if(field.getPostKey().equals("ccm")) {
                    formData.put("sessionId", field.getSessionid());
                }

                // The same session id is reused on repeated clicks until setFormData clears it.
                if (TextUtils.isEmpty(feSessionId)) {
                    feSessionId = Util.getInsuranceSessionId();
                }
                formData.put("feSessionId", feSessionId);
                if (mOnFormBuilderListener != null) {
                    if (field.getInputType().equals(FormConstants.TYPE.SUBMIT))
                        mOnFormBuilderListener.onFormBuilderPostForm(field.getActionUrl(), formData);

                    if (field.getInputType().equals(FormConstants.TYPE.DENIALFETCH))
                        mOnFormBuilderListener.onFormBuilderGetNewForm(field.getActionUrl(), formData);

                    if (field.getInputType().equals(FormConstants.TYPE.FETCH))
                        mOnFormBuilderListener.onFormBuilderGetNewForm(field.getActionUrl(), formData);
                }
            }
        }
    }

    /**
     * Builds the dropdown's option URL and asks the listener to load it, with the same placeholder
     * rules as fetchSearchableTextData: the parent's selected id replaces a trailing placeholder,
     * an empty parent id leaves the URL unchanged, and a null URL sends nothing. The listener's
     * answer is expected through setDropDownData.
     */
    public void fetchDropDownData(FieldDropDown fieldDropDown) {
        String url = fieldDropDown.getUrl();
        if (url != null) {
            if (url.trim().endsWith("{parentId}")) {
                String parentIdString = getParentValueId(fieldDropDown);
                if (!parentIdString.isEmpty()) {
                    url = url.replace("{parentId}", parentIdString);
                }
            } else if (url.trim().endsWith("{id}")) {
                String parentIdString = getParentValueId(fieldDropDown);
                if (!parentIdString.isEmpty()) {
                    url = url.replace("{id}", parentIdString);
                }
            }
            if (mOnFormBuilderListener != null) {
                mOnFormBuilderListener.onFormBuilderFetchDropDownData(fieldDropDown.getId(), url);
            }
        }
    }

    /**
     * Public entry for reloading a searchable field's options; null is ignored.
     */
    public void fetchSANListData(FieldSearchableText fieldSearchableText) {
        if (fieldSearchableText != null) {
            fetchSearchableTextData(fieldSearchableText);
        }
    }

    /**
     * Searches newest form first and, within each form, from the last field, so when the same id
     * appears in several forms the newest occurrence is returned. A null or blank id returns null.
     */
    public Field getField(String id) {
        if (id != null) {
            if (!id.trim().isEmpty()) {
                for (int formIndex = mFormArrayList.size() - 1; formIndex >= 0; formIndex--) {
                    ArrayList<Field> fieldArrayList = mFormArrayList.get(formIndex).getFields();
                    for (int fieldIndex = fieldArrayList.size() - 1; fieldIndex >= 0; fieldIndex--) {
                        Field field = fieldArrayList.get(fieldIndex);
                        if (field.getId().equals(id)) {
                            return field;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the post body from every held form, keyed by post key. The LinkedHashMap keeps
     * first-insertion order; a later field with the same post key replaces the value but keeps the
     * original position. The first pass sets singleChannelFlag when any field has value "singleCG"
     * and post key "txnType", both compared case-insensitively.
     */
    public HashMap<String, String> getFormDataMap() {
        HashMap<String, String> formMap = new LinkedHashMap<>();
        boolean singleChannelFlag = false;
        for (Form form : mFormArrayList) {
            for (Field field : form.getFields()) {
                if(field.getValue()!=null && field.getValue().equalsIgnoreCase("singleCG"))
                {
                    if(field.getPostKey()!=null && field.getPostKey().equalsIgnoreCase("txnType"))
                    {
                        singleChannelFlag = true;
                    }
                }
            }
        }
        for (Form form : mFormArrayList) {
            for (Field field : form.getFields()) {
                switch (field.getInputType()) {
                    case TEXT:
                    case NUMERIC: {
                        FieldText fieldText = (FieldText) field;
                        formMap.put(field.getPostKey(), fieldText.getRefFieldValue());
                        break;
                    }

                    case DROPDOWN: {
                        FieldDropDown fieldDropDown = (FieldDropDown) field;
                        // Posts the selected option's id. A selection must exist, which validation
                        // guarantees for the forms it checked.
                        formMap.put(field.getPostKey(), fieldDropDown.getDropdownDataSelected().getId());
                        break;
                    }

                    case SPECIAL_SEARCHABLE_TEXT:
                    case SEARCHABLE_TEXT:
                    case SEARCHABLE_NUMERIC:
                    case SPECIAL_SEARCHABLE_NUMERIC:
                    case SEARCHABLE_DROPDOWN: {
                        FieldSearchableText fieldSearchableText = (FieldSearchableText) field;
                        // Posts the selected reference id rather than the visible text.
                        formMap.put(field.getPostKey(), fieldSearchableText.getRefFieldId());
                        break;
                    }
                    case RADIOGROUP: {
                        FieldRadioGroup fieldRadioGroup = (FieldRadioGroup) field;
                        if (fieldRadioGroup.getSelectedRadioIndex() != -1 && fieldRadioGroup.getRadioButtonDataList().size() > 0) {
                            FieldRadioGroup.RadioButtonData radioButtonData = fieldRadioGroup.getRadioButtonDataList().get(fieldRadioGroup.getSelectedRadioIndex());
                            // The pipe-separated post keys map onto the chosen option's labels in
                            // order. Example: "billNo|amount" posts billNo = label1 and amount =
                            // label2. With three keys, the second and third must both be non-empty
                            // before label2 and label3 are posted. With one key, or more than
                            // three, only label1 is posted.
                            String[] postKeyArray = fieldRadioGroup.getHeadersPostKey().split("\\|");
                            if (postKeyArray.length > 0) {

                                formMap.put(postKeyArray[0], radioButtonData.getLabel1());

                                if (postKeyArray.length == 2) {

                                    if (!TextUtils.isEmpty(postKeyArray[1])) {
                                        formMap.put(postKeyArray[1], radioButtonData.getLabel2());
                                    }
                                } else if (postKeyArray.length == 3) {

                                    if (!TextUtils.isEmpty(postKeyArray[1]) && !TextUtils.isEmpty(postKeyArray[2])) {
                                        formMap.put(postKeyArray[1], radioButtonData.getLabel2());
                                        formMap.put(postKeyArray[2], radioButtonData.getLabel3());
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // One transaction record is built per valid entry. Its unique reference is the
                    // entry's search value when the whole group is flagged, otherwise the value of
                    // a result field flagged as unique, where the last flagged field wins. The
                    // result field with order id 1 supplies the header and value for the result
                    // screen. The list is posted as JSON under "cmsTxnData", a key that a later
                    // checkbox group can overwrite.
                    case ITERATIVE_FETCH: {
                        FieldIterativeFetchGroup iterativeFetchGroup;
                        iterativeFetchGroup = (FieldIterativeFetchGroup) field;
                        List<CmsTransactionData> cmsTransactionDataList = new ArrayList<>();
                        for (FieldIterativeFetchGroup.IterativeFetchField iterativeField : iterativeFetchGroup.getValidFieldList()) {
                            CmsTransactionData cmsTransactionData = new CmsTransactionData();
                            for (FieldIterativeFetchGroup.IterativeFetchFieldData fieldData : iterativeField.getResultFields()) {
                                if (iterativeFetchGroup.isUniqueReference()) {
                                    cmsTransactionData.setUniqueRefNo(iterativeField.getSearchField());
                                } else if (fieldData.isUniqueReference()) {
                                    cmsTransactionData.setUniqueRefNo(fieldData.getRefFieldValue());
                                }
                                if (!TextUtils.isEmpty(fieldData.getPostKey()) && !TextUtils.isEmpty(fieldData.getRefFieldValue())) {
                                    cmsTransactionData.getFieldFormData().put(fieldData.getPostKey(), fieldData.getRefFieldValue());
                                }
                                if (!TextUtils.isEmpty(fieldData.getSmsLabel()) && !TextUtils.isEmpty(fieldData.getRefFieldValue())) {
                                    cmsTransactionData.getFieldMsgFormData().put(fieldData.getSmsLabel(), fieldData.getRefFieldValue());
                                }
                                //get the result fields
                                if (fieldData.getOrderId() == 1) {
                                    cmsTransactionData.setHeaderResultScreen(FormBuilderUtils.toTitleCase(fieldData.getLabel()));
                                    cmsTransactionData.setValueResultScreen(fieldData.getRefFieldValue());
                                }
                            }
                            if (!TextUtils.isEmpty(iterativeFetchGroup.getPostKey())) {
                                cmsTransactionData.getFieldFormData().put(iterativeFetchGroup.getPostKey(), iterativeField.getSearchField());
                            }
                            if (!TextUtils.isEmpty(iterativeFetchGroup.getSmsLabel())) {
                                cmsTransactionData.getFieldMsgFormData().put(iterativeFetchGroup.getSmsLabel(), iterativeField.getSearchField());
                            }
                            cmsTransactionDataList.add(cmsTransactionData);
                        }
                        String json = new Gson().toJson(cmsTransactionDataList);
                        formMap.put("cmsTxnData", json);
                        break;
                    }
                    // Each row becomes a map of post key to entered value, and the rows are posted
                    // as a JSON array under the group's post key. The group total goes under
                    // "amount", which a later single-channel checkbox group would replace.
                    case CALCULATIVEGROUP: {
                        FieldCalculativeGroup fieldCalculativeGroup;
                        fieldCalculativeGroup = (FieldCalculativeGroup) field;

                        List<Map<String, String>> allDenomList = new ArrayList<>();
                        for (List<FieldCalculativeGroup.CalculationField> dataList : fieldCalculativeGroup.getCalculativeGroupDataList()) {

                            Map<String, String> denomHashMap = new HashMap<>();
                            for (FieldCalculativeGroup.CalculationField fieldData : dataList) {
                                if (!TextUtils.isEmpty(fieldData.getPostKey())) {
                                    denomHashMap.put(fieldData.getPostKey(), fieldData.getRefFieldValue());
                                }
                            }
                            allDenomList.add(denomHashMap);
                        }
                        Gson gson = new Gson();
                        formMap.put(fieldCalculativeGroup.getPostKey(), gson.toJson(allDenomList));
                        formMap.put("amount", fieldCalculativeGroup.getTotalAmount());
                        break;
                    }

                    case CHECKBOXGROUP: {

                        FieldCheckBoxGroup fieldCheckBoxGroup;

                        fieldCheckBoxGroup = (FieldCheckBoxGroup) field;
                        List<CmsTransactionData> cmsTransactionDataList = new ArrayList<>();
                        // In single-channel mode, the checked rows are posted as a JSON list of
                        // post-key maps, together with the amount. The flag is then cleared, so
                        // only the first checkbox group reached uses this format, and any later
                        // group is posted as transaction records instead.
                        if (singleChannelFlag) {
                            List<HashMap<String, String>> chekedData = new ArrayList<>();
                            FieldCheckBoxGroup nFieldCheckBoxGroup = fieldCheckBoxGroup.getCheckedDataList(fieldCheckBoxGroup);
                            for (int checkedIndex = 0; checkedIndex < nFieldCheckBoxGroup.getCheckBoxGroupDataList().size(); checkedIndex++) {
                                HashMap<String, String> rowValue = new HashMap<>();
                                for (FieldCheckBoxGroup.CheckBoxField fieldData : nFieldCheckBoxGroup.getCheckBoxGroupDataList().get(checkedIndex)) {
                                    if (!TextUtils.isEmpty(fieldData.getPostKey()) && !TextUtils.isEmpty(fieldData.getRefFieldValue())) {
                                        rowValue.put(fieldData.getPostKey(), fieldData.getRefFieldValue());
                                    }
                                }
                                chekedData.add(rowValue);
                            }
                            formMap.put(fieldCheckBoxGroup.getPostKey(), new Gson().toJson(chekedData));
                            formMap.put("amount", fieldCheckBoxGroup.getSelectedValue());
                            singleChannelFlag = false;
                        }
                        else {
                            // Otherwise, each row returned by getCheckedDataList becomes a
                            // transaction record built with the same rules as the iterative-fetch
                            // case, except that the unique reference always comes from a flagged
                            // cell.
                            FieldCheckBoxGroup nFieldCheckBoxGroup = fieldCheckBoxGroup.getCheckedDataList(fieldCheckBoxGroup);
                            for (int checkedIndex = 0; checkedIndex < nFieldCheckBoxGroup.getCheckBoxGroupDataList().size(); checkedIndex++) {
                                CmsTransactionData cmsTransactionData = new CmsTransactionData();
                                for (FieldCheckBoxGroup.CheckBoxField fieldData : nFieldCheckBoxGroup.getCheckBoxGroupDataList().get(checkedIndex)) {
                                    if (fieldData.isUniqueReference()) {
                                        cmsTransactionData.setUniqueRefNo(fieldData.getRefFieldValue());
                                    }
                                    if (!TextUtils.isEmpty(fieldData.getPostKey()) && !TextUtils.isEmpty(fieldData.getRefFieldValue())) {
                                        cmsTransactionData.getFieldFormData().put(fieldData.getPostKey(), fieldData.getRefFieldValue());
                                    }
                                    if (!TextUtils.isEmpty(fieldData.getSmsLabel()) && !TextUtils.isEmpty(fieldData.getRefFieldValue())) {
                                        cmsTransactionData.getFieldMsgFormData().put(fieldData.getSmsLabel(), fieldData.getRefFieldValue());
                                    }
                                    //get the result fields
                                    if (fieldData.getOrderId() == 1) {
                                        cmsTransactionData.setHeaderResultScreen(FormBuilderUtils.toTitleCase(fieldData.getLabel()));
                                        cmsTransactionData.setValueResultScreen(fieldData.getRefFieldValue());
                                    }
                                }
                                cmsTransactionDataList.add(cmsTransactionData);
                            }

                            String json = new Gson().toJson(cmsTransactionDataList);
                            formMap.put("cmsTxnData", json);
                        }
                        break;
                    }
                    // An unchecked checkbox leaves its key out entirely instead of posting an
                    // empty value.
                    case CHECKBOX: {
                        FieldCheckBox2 fieldCheckBox2 = (FieldCheckBox2) field;
                        if (fieldCheckBox2.isChecked()) {
                            formMap.put(field.getPostKey(), field.getValue());
                        }
                        break;
                    }
                    case RADIO: {
                        FieldRadioButton fieldRadioButton = (FieldRadioButton) field;
                        if (fieldRadioButton.isChecked()) formMap.put(field.getPostKey(), field.getValue());
                        break;
                    }
                    case CALENDER: {
                        FieldText fieldText = (FieldText) field;
                        String dateInString = fieldText.getRefFieldValue();

                        // The date is converted from its display format to the output format only
                        // when an output format is set; otherwise the entered text is posted as it
                        // is.
                        if (TextUtils.isEmpty(fieldText.getOutputFormat())) {
                            formMap.put(field.getPostKey(), dateInString);
                        } else {
                            String date = DateUtils.changeDateFormat(dateInString, field.getDisplayFormat(), field.getOutputFormat());
                            formMap.put(field.getPostKey(), date);
                        }
                        break;
                    }
                    // Action buttons and denial messages post nothing.
                    case SUBMIT: {
                        break;
                    }
                    case DENIAL_MSG:
                        break;

                    case FETCH: {
                        break;
                    }

                    // Rebuilds the denomination data as three maps: lower notes, coins and higher
                    // notes, each keyed by the string form of the entry's key. It is posted as one
                    // nested JSON object under the field's post key. The group data must already
                    // be loaded; getFormVisibleFieldList keeps later fields hidden until it is.
                    // When two entries share a key, the last one wins.
                    case DENOMINATION: {

                        Map<String, Integer> notesMap = new HashMap<>();
                        Map<String, Integer> coinsMap;
                        Map<String, Integer> higherNotesMap;
                        DenominationDTO denominationDTO;
                        denominationDTO = (DenominationDTO) field;

                        coinsMap = new HashMap<>();
                        higherNotesMap = new HashMap<>();


                        List<DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes> lowerNotes = denominationDTO.
                                getDenominationGroupData().getLowerDenomination().getNotesList();

                        List<DenominationDTO.FieldDenomination.LowerDenomination.Coins> coinsList = denominationDTO.
                                getDenominationGroupData().getLowerDenomination().getCoinsList();

                        List<DenominationDTO.FieldDenomination.HigherDenomination.Notes> higherNotesList = denominationDTO.
                                getDenominationGroupData().getHigherDenomination().getNotesList();

                        for (DenominationDTO.FieldDenomination.LowerDenomination.LowerNotes lowerNote : lowerNotes) {
                            notesMap.put(String.valueOf(lowerNote.getKey()), lowerNote.getValue());
                        }

                        for (DenominationDTO.FieldDenomination.LowerDenomination.Coins coin : coinsList) {
                            coinsMap.put(String.valueOf(coin.getKey()), coin.getCoinValue());
                        }

                        for (DenominationDTO.FieldDenomination.HigherDenomination.Notes higherNote : higherNotesList) {
                            higherNotesMap.put(String.valueOf(higherNote.getKey()), higherNote.getValue());
                        }
                        DenominationDTO.FieldDenomination.LowerDenomination lowerDenomination =
                                new DenominationDTO.FieldDenomination.LowerDenomination(notesMap, coinsMap);
                        DenominationDTO.FieldDenomination.HigherDenomination higherDenomination =
                                new DenominationDTO.FieldDenomination.HigherDenomination(higherNotesMap);
                        DenominationDTO.FieldDenomination fieldDenomination =
                                new DenominationDTO.FieldDenomination(lowerDenomination, higherDenomination);
                        Gson gson = new Gson();

                        formMap.put(field.getPostKey(), gson.toJson(fieldDenomination));

                        break;

                    }

                    case CHECKBOX_DESC:{
                        final FieldCheckBox2 fieldCheckBox2 = (FieldCheckBox2) field;

                        if (fieldCheckBox2.isChecked()) {
                            formMap.put(field.getPostKey(), field.getValue());
                        }

                        break;
                    }

                    // Every other type, including the password types, is posted as text. Such a
                    // field must be a FieldText, or the cast throws.
                    default: {
                        FieldText fieldText = (FieldText) field;
                        formMap.put(field.getPostKey(), fieldText.getRefFieldValue());
                        break;
                    }
                }
            }
        }
        return formMap;
    }

    /**
     * Returns the id of the newest form that contains the field, or "" when no held form does.
     * clickPostButton and removeSANSelection rely on the "" result to mean "not in any form".
     */
    public String getFormId(Field field) {
        for (int formIndex = mFormArrayList.size() - 1; formIndex >= 0; formIndex--) {
            Form form = mFormArrayList.get(formIndex);
            if (isFormContainField(form, field)) {
                ArrayList<Field> fieldArrayList = form.getFields();
                for (int i = fieldArrayList.size() - 1; i >= 0; i--) {
                    Field formField = fieldArrayList.get(i);
                    if (formField.equals(field)) {
                        return form.getFormId();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds the confirmation summary, mostly keyed by display label. tempIdMap records the first
     * label seen for each post key, and this runs before the visibility check, so hidden fields
     * also claim post keys. Example: a hidden field registers key "amt", its label never enters
     * the summary, and a later visible field with key "amt" is then skipped.
     */
    public HashMap<String, String> getFormSummaryDataMap() {
        HashMap<String, String> formMap = new LinkedHashMap<>();
        HashMap<String, String> tempIdMap = new HashMap<>();
        ArrayList<String> msgIdArrayList = new ArrayList<>();
        for (int formIndex = 0; formIndex <= mFormArrayList.size() - 1; formIndex++) {
            Form form = mFormArrayList.get(formIndex);
            ArrayList<Field> fields = form.getFields();
            for (Field field : fields) {
                // For a repeated post key, the later field is skipped unless the first field's
                // label is already in the summary. If it is, the entry under the later field's own
                // label is removed and re-added below, so a same-label field in a newer form moves
                // to the end with its new value.
                if (tempIdMap.containsKey(field.getPostKey())) {
                    String key = tempIdMap.get(field.getPostKey());
                    if (formMap.containsKey(key)) {
                        formMap.remove(field.getLabel());
                    } else {
                        continue;
                    }
                } else {
                    tempIdMap.put(field.getPostKey(), field.getLabel());
                }

                if (!field.isVisible()) {
                    continue;
                }
                switch (field.getInputType()) {
                    case TEXT:
                    case NUMERIC:
                    case PASSWORD:
                    case PASSWORD_NUMERIC: {
                        FieldText fieldText = (FieldText) field;
                        if (!TextUtils.isEmpty(fieldText.getRefFieldValue())) {
                            // Shown through Util.maskFieldValue; empty values are left out of the
                            // summary.
                            formMap.put(field.getLabel(), Util.maskFieldValue(field));
                        }
                        break;
                    }
                    case DROPDOWN: {
                        FieldDropDown fieldDropDown = (FieldDropDown) field;
                        formMap.put(field.getLabel(), fieldDropDown.getDropdownDataSelected().getLabel());
                        break;
                    }

                    case SPECIAL_SEARCHABLE_TEXT:
                    case SEARCHABLE_TEXT:
                    case SEARCHABLE_NUMERIC:
                    case SPECIAL_SEARCHABLE_NUMERIC:
                    case SEARCHABLE_DROPDOWN: {
                        final FieldSearchableText fieldSearchableText = (FieldSearchableText) field;
                        formMap.put(field.getLabel(), fieldSearchableText.getRefFieldValue());
                        break;
                    }

                    case CALENDER: {
                        final FieldText fieldText = (FieldText) field;
                        if (!TextUtils.isEmpty(fieldText.getRefFieldValue())) {
                            formMap.put(field.getLabel(), fieldText.getRefFieldValue());
                        }

                        break;
                    }
                    case RADIOGROUP: {
                        final FieldRadioGroup fieldRadioGroup = (FieldRadioGroup) field;
                        if (fieldRadioGroup.getSelectedRadioIndex() != -1 && fieldRadioGroup.getRadioButtonDataList().size() > 0) {
                            FieldRadioGroup.RadioButtonData radioButtonData = fieldRadioGroup.getRadioButtonDataList().get(fieldRadioGroup.getSelectedRadioIndex());
                            // Exactly two headers produce two rows, named by the headers. Any
                            // other count produces one row, with the first label as the name and
                            // the second label as the value.
                            String[] label = fieldRadioGroup.getHeaders().split("\\|");

                            if (label.length == 2) {
                                formMap.put(label[0], radioButtonData.getLabel1());
                                formMap.put(label[1], radioButtonData.getLabel2());
                            } else {
                                formMap.put(radioButtonData.getLabel1(), radioButtonData.getLabel2());
                            }
                        }

                        break;
                    }
                    case ITERATIVE_FETCH: {
                        FieldIterativeFetchGroup iterativeFetchGroup;
                        iterativeFetchGroup = (FieldIterativeFetchGroup) field;
                        // The iterative, calculative and checkbox groups all write the same amount
                        // key, so the last such group in form order decides the value shown.
                        formMap.put(mContext.getString(R.string.apb_cms_amount_to_be_paid), iterativeFetchGroup.getTotalAmount());
                        break;
                    }
                    case CALCULATIVEGROUP: {
                        FieldCalculativeGroup fieldCalculativeGroup;
                        fieldCalculativeGroup = (FieldCalculativeGroup) field;
                        formMap.put(mContext.getString(R.string.apb_cms_amount_to_be_paid), fieldCalculativeGroup.getTotalAmount());
                        break;
                    }
                    case CHECKBOXGROUP: {
                        FieldCheckBoxGroup fieldCheckBoxGroup;
                        fieldCheckBoxGroup = (FieldCheckBoxGroup) field;
                        // Shown as checked rows over total rows, e.g. 2 of 5 rows gives "2/5".
                        formMap.put(mContext.getString(R.string.apb_cms_selected_values), fieldCheckBoxGroup.getCheckedCount() + "/" + fieldCheckBoxGroup.getCheckBoxGroupDataList().size());
                        formMap.put(mContext.getString(R.string.apb_cms_amount_to_be_paid), fieldCheckBoxGroup.getSelectedValue());
                        break;
                    }
                    case CHECKBOX: {
                        FieldCheckBox2 fieldCheckBox2 = (FieldCheckBox2) field;
                        if (fieldCheckBox2.isChecked()) formMap.put(field.getLabel(), field.getValue());
                        break;
                    }
                    case RADIO: {
                        FieldRadioButton fieldRadioButton = (FieldRadioButton) field;
                        if (fieldRadioButton.isChecked()) formMap.put(field.getLabel(), field.getValue());
                        break;
                    }
                    case SUBMIT:
                    case FETCH:
                    case DENOMINATION:
                    case DENIAL_MSG:
                        break;

                    case CHECKBOX_DESC:{
                        // Unlike a plain checkbox, this entry is added whether or not it is
                        // checked.
                        formMap.put(field.getLabel(), field.getValue());

                        break;
                    }
                    // Falls back to the post key, not the label, as the summary name.
                    default: {
                        FieldText fieldText = (FieldText) field;
                        formMap.put(field.getPostKey(), fieldText.getRefFieldValue());
                    }
                }

            }
        }
        return formMap;
    }

    /**
     * Collects values for the confirmation message from fields that have an SMS label, in form
     * order, keyed by that label. Fields without an SMS label are skipped whatever their type.
     */
    public HashMap<String, String> getMsgDataMap() {
        HashMap<String, String> msgMap = new LinkedHashMap<>();
        for (int formIndex = 0; formIndex < mFormArrayList.size(); formIndex++) {
            Form form = mFormArrayList.get(formIndex);
            for (Field field : form.getFields()) {
                if (!TextUtils.isEmpty(field.getSmsLabel())) {
                    switch (field.getInputType()) {
                        case TEXT:
                        case NUMERIC: {
                            FieldText fieldText = (FieldText) field;
                            msgMap.put(field.getSmsLabel(), fieldText.getRefFieldValue());
                            break;
                        }
                        case DROPDOWN: {
                            FieldDropDown fieldDropDown = (FieldDropDown) field;
                            msgMap.put(field.getSmsLabel(), fieldDropDown.getDropdownDataSelected().getLabel());
                            break;
                        }
                        case SPECIAL_SEARCHABLE_TEXT:
                        case SEARCHABLE_TEXT:
                        case SEARCHABLE_NUMERIC:
                        case SPECIAL_SEARCHABLE_NUMERIC:
                        case SEARCHABLE_DROPDOWN: {
                            final FieldSearchableText fieldSearchableText = (FieldSearchableText) field;
                            msgMap.put(field.getSmsLabel(), fieldSearchableText.getRefFieldValue());
                            break;
                        }
                        case RADIOGROUP: {
                            final FieldRadioGroup fieldRadioGroup = (FieldRadioGroup) field;
                            if (fieldRadioGroup.getSelectedRadioIndex() != -1 && fieldRadioGroup.getRadioButtonDataList().size() > 0) {
                                FieldRadioGroup.RadioButtonData radioButtonData = fieldRadioGroup.getRadioButtonDataList().get(fieldRadioGroup.getSelectedRadioIndex());
                                // Two pipe-separated SMS labels map to label1 and label2. A single
                                // label takes label2 when the identifier is "1" and label1
                                // otherwise. Three or more labels add nothing. The identifier must
                                // be non-null, since switching on a null string throws.
                                String[] label = fieldRadioGroup.getSmsLabel().split("\\|");
                                if (label.length > 0) {
                                    if (label.length == 2) {
                                        msgMap.put(label[0], radioButtonData.getLabel1());
                                        msgMap.put(label[1], radioButtonData.getLabel2());
                                    } else if (label.length == 1) {
                                        switch (fieldRadioGroup.getIdentifier()) {
                                            case "1":
                                                msgMap.put(label[0], radioButtonData.getLabel2());
                                                break;

                                            case "0":
                                            default:
                                                msgMap.put(label[0], radioButtonData.getLabel1());
                                                break;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case CHECKBOX: {
                            FieldCheckBox2 fieldCheckBox2 = (FieldCheckBox2) field;
                            if (fieldCheckBox2.isChecked()) {
                                msgMap.put(field.getSmsLabel(), field.getValue());
                            }
                            break;
                        }
                        case RADIO: {
                            FieldRadioButton fieldRadioButton = (FieldRadioButton) field;
                            if (fieldRadioButton.isChecked()) {
                                msgMap.put(field.getSmsLabel(), field.getValue());
                            }
                            break;
                        }
                        case CALENDER: {
                            FieldText fieldText = (FieldText) field;
                            msgMap.put(field.getSmsLabel(), fieldText.getRefFieldValue());
                            break;
                        }
                        case SUBMIT:
                        case FETCH:
                        // Group transactions carry their own message values inside "cmsTxnData",
                        // so nothing is added here.
                        case ITERATIVE_FETCH:{
                            break;
                        }
                        case CHECKBOX_DESC:{
                            // This type is keyed by its post key rather than its SMS label.
                            msgMap.put(field.getPostKey(), field.getValue());
                            break;
                        }
                        default: {
                            FieldText fieldText = (FieldText) field;
                            msgMap.put(field.getSmsLabel(), fieldText.getRefFieldValue());
                            break;
                        }
                    }
                }
            }
        }
        return msgMap;
    }

    /**
     * Returns the value of the first field flagged as unique reference that has something to
     * report, scanning forms in order; "" means none was found. Text, dropdown and searchable
     * fields return even an empty value. A flagged date, checkbox, radio button or radio group
     * without a value, or a flagged action button, skips the rest of its form and moves on to the
     * next form, not to the next field.
     */
    public String getUniqueReference() {
        formLoop:
        for (Form form : mFormArrayList) {
            for (Field field : form.getFields()) {
                if (field.isUniqueReference()) {
                    switch (field.getInputType()) {
                        case TEXT:
                        case NUMERIC: {
                            FieldText fieldText = (FieldText) field;
                            return fieldText.getRefFieldValue();
                        }
                        case DROPDOWN: {
                            FieldDropDown fieldDropDown = (FieldDropDown) field;
                            return fieldDropDown.getDropdownDataSelected().getLabel();
                        }
                        case SPECIAL_SEARCHABLE_TEXT:
                        case SEARCHABLE_TEXT:
                        case SEARCHABLE_NUMERIC:
                        case SPECIAL_SEARCHABLE_NUMERIC:
                        case SEARCHABLE_DROPDOWN: {
                            final FieldSearchableText fieldSearchableText = (FieldSearchableText) field;
                            return fieldSearchableText.getRefFieldValue();
                        }
                        case CALENDER: {
                            final FieldText fieldText = (FieldText) field;
                            if (!TextUtils.isEmpty(fieldText.getRefFieldValue())) {
                                return fieldText.getRefFieldValue();
                            }
                            continue formLoop;
                        }

                        case CHECKBOX: {
                            FieldCheckBox2 fieldCheckBox2 = (FieldCheckBox2) field;
                            if (fieldCheckBox2.isChecked()) {
                                return field.getValue();
                            }
                            continue formLoop;
                        }
                        case RADIO: {
                            FieldCheckBox2 fieldCheckBox2 = (FieldCheckBox2) field;
                            if (fieldCheckBox2.isChecked()) {
                                return field.getValue();
                            }
                            continue formLoop;
                        }

                        case RADIOGROUP: {
                            final FieldRadioGroup fieldRadioGroup = (FieldRadioGroup) field;
                            if (fieldRadioGroup.getSelectedRadioIndex() != -1 && fieldRadioGroup.getRadioButtonDataList().size() > 0) {
                                FieldRadioGroup.RadioButtonData radioButtonData = fieldRadioGroup.getRadioButtonDataList().get(fieldRadioGroup.getSelectedRadioIndex());

                                // A sub-label of "1" selects the option's second label; anything
                                // else selects the first.
                                switch (fieldRadioGroup.getSubLabel()) {
                                    case "1":
                                        return radioButtonData.getLabel2();

                                    case "0":
                                    default:
                                        return radioButtonData.getLabel1();
                                }
                            }
                            continue formLoop;
                        }

                        case SUBMIT:
                        case FETCH:
                            continue formLoop;
                        default: {
                            FieldText fieldText = (FieldText) field;
                            return fieldText.getRefFieldValue();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Publishes either the newest form only or every form in order, depending on
     * showLatestFormData. Each form is cut off at its first blocking field, so in all-forms mode a
     * blocked earlier form does not hide the later ones.
     */
    public ArrayList<Field> getVisibleFieldList() {
        ArrayList<Field> fieldList = new ArrayList<>();
        if (showLatestFormData) {
            if (mFormArrayList != null) {
                if (mFormArrayList.size() > 0) {
                    Form lastForm = mFormArrayList.get(mFormArrayList.size() - 1);
                    fieldList.addAll(getFormVisibleFieldList(lastForm));
                }
            }
        } else {
            for (Form form : mFormArrayList) {
                fieldList.addAll(getFormVisibleFieldList(form));
            }
        }
        return fieldList;
    }

    /**
     * Empties the form stack and publishes the resulting empty field list.
     */
    public void init() {
        mFormArrayList.clear();
        invalidateForm();
    }

    /**
     * The only path that sends a field list to the listener; without a listener it does nothing,
     * including the fetch requests getFormVisibleFieldList would trigger.
     */
    public void invalidateForm() {
        if (mOnFormBuilderListener != null) {
            ArrayList<Field> visibleFieldList = getVisibleFieldList();
            mOnFormBuilderListener.onFormBuilderInvalidateList(visibleFieldList);
        }
    }

    /**
     * Pops the newest form, if any, and sets the display mode before republishing.
     */
    public void removeLatestForm(boolean showLatestData) {
        this.showLatestFormData = showLatestData;
        if (mFormArrayList != null && mFormArrayList.size() > 0) {
            mFormArrayList.remove(mFormArrayList.size() - 1);
        }
        invalidateForm();
    }

    /**
     * Acts only when an option is selected: forms after this field's form are dropped, the
     * selection is cleared and the list is republished, and the field is then flagged to take
     * focus.
     */
    public void removeSANSelection(FieldSearchableText fieldSearchableText) {
        if (fieldSearchableText.getSSANDataSelected() != null) {
            removeSubsequentForms(getFormId(fieldSearchableText));
            fieldSearchableText.setSSANDataSelect(null);
            invalidateForm();
            fieldSearchableText.setFocusRequired(true);
        }
    }

    /**
     * Listener callback carrying dropdown options. A single option is auto-selected only for a
     * non-editable field. The list is not republished here, so the caller has to call
     * invalidateForm for the change to show.
     */
    public void setDropDownData(String parentFieldId, ArrayList<DropdownData.DropDownValue> dropdownDataList) {
        final Field field = getField(parentFieldId);
        if (field != null) {
            if (field instanceof FieldDropDown) {
                FieldDropDown fieldDropDown = (FieldDropDown) field;
                fieldDropDown.setDropdownDataList(dropdownDataList);
                if (dropdownDataList.size() == 1 && !field.isEditable()) {
                    fieldDropDown.setDropdownDataSelect(dropdownDataList.get(0));
                }
            }
        }
    }

    /**
     * Selects the first option whose trimmed label equals the trimmed value and whose form id
     * matches exactly. Fields after it are then cleared, later forms dropped, and child fields
     * linked. The list is republished even when no option matched.
     */
    public void setDropDownValueSelected(String parentFieldId, String value, String formId) {
        final Field field = getField(parentFieldId);
        if (field != null) {
            if (field instanceof FieldDropDown) {
                FieldDropDown fieldDropDown = (FieldDropDown) field;
                for (DropdownData.DropDownValue dropDownValue : fieldDropDown.getDropdownDataList()) {
                    if (dropDownValue.getLabel().trim().equals(value.trim()) && dropDownValue.getFormId().equals(formId)) {
                        fieldDropDown.setDropdownDataSelect(dropDownValue);
                        clearOldFormValues(field);
                        updateDependentFields(field);
                        break;
                    }
                }
            }
        }
        invalidateForm();
    }

    public void setError(String message) {
        if (mOnFormBuilderListener != null) {
            mOnFormBuilderListener.onFormBuilderShowError(message);
        }
    }

    /**
     * Appends a newly received form, switches back to showing all forms and clears the session id.
     * When a form with the same id is already held, remove(form) runs before the append so the new
     * form becomes the newest entry; which element is removed is decided by Form.equals. A null
     * form is ignored.
     */
    public void setFormData(Form form, String responseType) {
        feSessionId = null;
        if (form != null) {
            showLatestFormData = false;
            if (isFormAlreadyFetched(form.getFormId())) {
                mFormArrayList.remove(form);
            }
            mFormArrayList.add(form);
            invalidateForm();
        }
    }

    /**
     * Keeps radio buttons within one form mutually exclusive. When the given button is checked,
     * every other radio button in its form is unchecked. When it is unchecked, nothing changes but
     * the list is still republished. Only the first form with the matching id is processed, and
     * nothing happens when the button is in no held form.
     */
    public void setRadioCheckChanged(FieldRadioButton fieldRadioButton) {
        String formId = getFormId(fieldRadioButton);
        if (!TextUtils.isEmpty(formId)) {
            for (Form form : mFormArrayList) {
                if (form.getFormId().equals(formId)) {
                    for (Field field : form.getFields()) {
                        if (field instanceof FieldRadioButton) {
                            if (fieldRadioButton.isChecked() && !field.equals(fieldRadioButton)) {
                                FieldRadioButton fieldRadioButton2 = (FieldRadioButton) field;
                                fieldRadioButton2.setChecked(false);
                            }
                        }
                    }
                    invalidateForm();
                    return;
                }
            }
        }
    }

    /**
     * Selects the option whose id matches exactly. It then clears the fields after this one, drops
     * later forms and links child fields, and republishes even when no option matched.
     */
    public void setSANDataSelected(String parentFieldId, String value, String id) {
        Field field = getField(parentFieldId);
        if (field != null) {
            if (field instanceof FieldSearchableText) {
                FieldSearchableText fieldSearchableText = (FieldSearchableText) field;
                for (SSANData.SSANValues values : fieldSearchableText.getSSANDataList()) {
                    if (values.getId().equals(id)) {
                        fieldSearchableText.setSSANDataSelect(values);
                        clearOldFormValues(field);
                        updateDependentFields(field);
                        break;
                    }
                }
            }
        }
        invalidateForm();
    }

    /**
     * Replaces the option list with the single given entry and selects it. Only editable fields
     * also get the reference value and id, which getFormDataMap posts. Unlike the id-based
     * overload, later forms are not dropped and child fields are not linked.
     */
    public void setSANDataSelected(String parentFieldId, SSANData.SSANValues ssanValues) {
        Field field = getField(parentFieldId);
        if (field != null) {
            if (field instanceof FieldSearchableText) {
                ArrayList<SSANData.SSANValues> ssanList = new ArrayList<>();
                ssanList.add(ssanValues);
                FieldSearchableText fieldSearchableText = (FieldSearchableText) field;
                fieldSearchableText.setSSANDataList(ssanList);
                fieldSearchableText.setSSANDataSelect(ssanValues);
                fieldSearchableText.setValue(ssanValues.getLabel());
                if (field.isEditable()) {
                    fieldSearchableText.setRefValue(ssanValues.getLabel());
                    fieldSearchableText.setRefFieldId(ssanValues.getId());
                } else {
                    fieldSearchableText.setValue(ssanValues.getLabel());
                }
            }
        }
        invalidateForm();
    }

    /**
     * Listener callback with searchable options. A single option is auto-selected, and its label
     * shown, only for a non-editable field. The list is not republished here.
     */
    public void setSSANValueData(String parentFieldId, ArrayList<SSANData.SSANValues> ssanValues) {
        Field field = getField(parentFieldId);
        if (field != null) {
            if (field instanceof FieldSearchableText) {
                FieldSearchableText fieldSearchableText = (FieldSearchableText) field;
                fieldSearchableText.setSSANDataList(ssanValues);
                if (ssanValues.size() == 1 && !field.isEditable()) {
                    fieldSearchableText.setSSANDataSelect(ssanValues.get(0));
                    field.setValue(ssanValues.get(0).getLabel());
                }
            }
        }
    }
    /**
     * Works like setFormData but switches to showing only the newest form, and keeps the current
     * session id.
     */
    public void showCurrentFormData(Form form, String responseType) {
        if (form != null) {
            showLatestFormData = true;
            if(isFormAlreadyFetched(form.getFormId())){
                mFormArrayList.remove(form );
            }
            mFormArrayList.add(form);
            invalidateForm();
        }
    }

    /**
     * Implemented by the host screen. It receives the published field list, requests for options
     * and forms, the post data and error messages. onFormBuilderFetchFormData is passed a form id,
     * despite its parameter name.
     */
    public interface OnFormBuilderListener {
        void onFormBuilderInvalidateList(ArrayList<Field> fieldArrayList);

        void onFormBuilderFetchFormData(String url);

        void onFormBuilderFilterSSANData(String url, ArrayList<String> params, String value);

        void onFormBuilderFetchDropDownData(String fieldId, String url);

        void onFormBuilderFetchSSANData(String fieldId, String url);

        void onFormBuilderPostForm(String url, HashMap<String, String> formData);

        void onFormBuilderGetNewForm(String url, HashMap<String, String> formData);

        void onFormBuilderShowError(String message);

        void onFetchSearchableDependentFieldData(FieldSearchableText fieldSearchableText, String formValue);

        void onFetchFormData(String url, String s);

        void onFormBuilderShowDropDownOption(String id, HashMap<String, String> formMap, String selectedData);


    }
}
