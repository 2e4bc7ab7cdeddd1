/*
 * Represents a field whose value holds a JSON array of rows of CheckBoxField cells, where the
 * first cell of each row carries that row's checked state. The grid is parsed from the inherited
 * value on first request and cached, and the counting and filtering methods walk it row by row.
 * Only the base fields and selectedValue are parceled, so the grid is rebuilt from the value after
 * unparceling. Each CheckBoxField also tracks a reference value, an error message, and a
 * transaction id and status.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This represents a group of checkbox fields. A group can have an arbitrary number of
 * fields with arbitrary number of rows.
 *
 */

public class FieldCheckBoxGroup extends Field implements Parcelable {

    private String selectedValue;
    /**
     * Cache for getCheckBoxGroupDataList; it stays null until that getter or
     * setCheckBoxGroupDataList runs.
     */
    private List<List<CheckBoxField>> checkBoxGroupValue;

    public static final Parcelable.Creator<FieldCheckBoxGroup> CREATOR =
            new Creator<FieldCheckBoxGroup>() {
                @Override
                public FieldCheckBoxGroup createFromParcel(Parcel source) {
                    return new FieldCheckBoxGroup(source);
                }

                @Override
                public FieldCheckBoxGroup[] newArray(int size) {
                    return new FieldCheckBoxGroup[size];
                }
            };

    /**
     * selectedValue follows the base fields, and the Parcel constructor reads it back at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(selectedValue);
    }

    protected FieldCheckBoxGroup(Parcel in) {
        super(in);
        selectedValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class CheckBoxField extends Field {

        //this represents the disabled field value
        private String mRefFieldValue;
        private String mErrorInputErrorMessage;
        private String txnId;
        private String txnStatus;

        /**
         * Boxed, so a missing JSON key leaves null, which isChecked reports as false.
         */
        private Boolean isChecked;

        @SerializedName("validation")
        FieldValidation validation;

        @Override
        public void clear() {
            // Drops the override and sets the message to "" rather than null; getErrorMsg returns
            // "" either way.
            mRefFieldValue = null;
            mErrorInputErrorMessage = "";
        }

        public String getErrorMsg() {
            return (mErrorInputErrorMessage != null) ?
                    mErrorInputErrorMessage.trim() : "";
        }

        public String getRefFieldValue() {
            return (mRefFieldValue == null) ?
                    getValue() : mRefFieldValue;
        }

        public String getTxnId() {
            return txnId;
        }

        public String getTxnStatus() {
            // A missing status reads as "init".
            return (txnStatus == null) ? "init" : txnStatus;
        }

        public Boolean isChecked() {
            return (isChecked != null) ? isChecked : false;
        }

        public void setChecked(Boolean checked) {
            isChecked = checked;
        }

        @Override
        public FieldValidation getValidation() {
            return validation;
        }

        public void setErrorMsg(String CustomErrorMessage) {
            this.mErrorInputErrorMessage = CustomErrorMessage;
        }

        public void setRefValue(String refFieldValue) {
            mRefFieldValue = refFieldValue;
            // Keeps the trimmed text, so getRefFieldValue returns " 5 " as "5".
            this.mRefFieldValue = refFieldValue.trim();
        }

        public void setTxnId(String txnId) {
            this.txnId = txnId;
        }

        public void setTxnStatus(String txnStatus) {
            this.txnStatus = txnStatus;
        }

        @Override
        public void setValidation(FieldValidation validation) {
            this.validation = validation;
        }
    }

    public FieldCheckBoxGroup() {
    }

    public String getSelectedValue() {
        // A missing selection reads as "0".
        return selectedValue == null ? "0" : selectedValue;
    }

    public List<List<CheckBoxField>> getCheckBoxGroupDataList() {
        // Works like FieldCalculativeGroup's parse: an empty cache is parsed again on every call,
        // backslashes are stripped first, and an empty value gives a new empty list.
        if (checkBoxGroupValue == null || checkBoxGroupValue.size() == 0) {
            String jsonString = getValue();
            //strip backslash escapes before parsing
            jsonString = jsonString.replaceAll("\\\\", "");
            Gson gson = new Gson();
            Type type = new TypeToken<List<List<CheckBoxField>>>() {
            }.getType();
            checkBoxGroupValue = gson.fromJson(jsonString, type);
            if (checkBoxGroupValue == null) {
                checkBoxGroupValue = new ArrayList<>();
            }
        }
        return checkBoxGroupValue;
    }

    /**
     * Counts rows whose first cell is checked, so rows [checked, x], [unchecked] and [checked]
     * give 2. It reads the cached list directly, so getCheckBoxGroupDataList or
     * setCheckBoxGroupDataList must run first, and every row needs at least one cell.
     */
    public int getCheckedCount() {
        int checkedCount = 0;
        for (int i = 0; i < checkBoxGroupValue.size(); i++) {
            if (checkBoxGroupValue.get(i).get(0).isChecked())
                checkedCount++;
        }
        return checkedCount;
    }

    /**
     * Works only on the argument, not on this object, and returns a new group holding that group's
     * rows whose first cell is checked. The rows are the same list objects, so changing a cell in
     * the result also changes it in the source. The new group carries no value, id or other base
     * data.
     */
    public FieldCheckBoxGroup getCheckedDataList(FieldCheckBoxGroup mFieldCheckBoxGroup) {
        FieldCheckBoxGroup fieldCheckBoxGroup = new FieldCheckBoxGroup();
        List<List<CheckBoxField>> checkBoxGroupValue = mFieldCheckBoxGroup.getCheckBoxGroupDataList();
        List<List<CheckBoxField>> tempCheckBoxGroupValue = new ArrayList<>();
        for (int i = 0; i < checkBoxGroupValue.size(); i++) {
            if (checkBoxGroupValue.get(i).get(0).isChecked())
                tempCheckBoxGroupValue.add(checkBoxGroupValue.get(i));
        }
        fieldCheckBoxGroup.setCheckBoxGroupDataList(tempCheckBoxGroupValue);
        return fieldCheckBoxGroup;
    }

    public void setCheckBoxGroupDataList(List<List<CheckBoxField>> checkBoxGroupValue) {
        this.checkBoxGroupValue = checkBoxGroupValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
