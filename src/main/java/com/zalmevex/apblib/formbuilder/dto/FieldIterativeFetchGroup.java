/*
 * Models a form field holding a list of iterative fetch entries, each pairing a search value with
 * result sub-fields, plus a URL, total amount and amount validation that Gson reads under the
 * serialized names shown. getFieldList always returns at least one entry, inserting an empty
 * placeholder when needed. getValidFieldList instead returns a separate filtered copy holding only
 * the entries that already carry results. Parcel support is inherited from FieldText through super
 * calls.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FieldIterativeFetchGroup extends FieldText implements Parcelable {
    private List<IterativeFetchField> fieldList;
    @SerializedName("url")
    private String url;
    private String totalAmount;
    @SerializedName("amtValidation")
    private FieldValidation amountValidation;

    public FieldValidation getAmountValidation() {
        return amountValidation;
    }

    /**
     * When the list is null or empty, a single blank IterativeFetchField is stored and returned,
     * so callers can read element 0 without a size check. The stored list is the live one, so
     * edits through it change this field.
     */
    public List<IterativeFetchField> getFieldList() {
        if (this.fieldList == null || this.fieldList.size() == 0) {
            List<IterativeFetchField> list = new ArrayList();
            list.add(new IterativeFetchField());
            this.fieldList = list;
        }
        return this.fieldList;
    }

    /**
     * A null amount reads as "0"; any value that was set, even an empty string, is returned as
     * given.
     */
    public String getTotalAmount() {
        if (this.totalAmount == null) {
            return "0";
        }
        return this.totalAmount;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Builds a new list on each call and never inserts the placeholder that getFieldList adds. For
     * entries A with results [x], B with null and C with [], the result is [A].
     */
    public List<IterativeFetchField> getValidFieldList() {
        List<IterativeFetchField> list = new ArrayList<>();
        if (this.fieldList == null) {
            return list;
        }
        for (int i = 0; i < this.fieldList.size(); i++) {
            if (!isFieldListBlank(((IterativeFetchField) this.fieldList.get(i)).getResultFields())) {
                list.add(this.fieldList.get(i));
            }
        }
        return list;
    }

    public boolean isFieldListBlank(List<IterativeFetchFieldData> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    public void setAmountValidation(FieldValidation fieldValidation) {
        this.amountValidation = fieldValidation;
    }

    public void setFieldList(List<IterativeFetchField> list) {
        this.fieldList = list;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class IterativeFetchFieldData extends Field {
        private String mRefFieldValue;
        @SerializedName("validation")
        FieldValidation validation;

        /**
         * Resets only the reference value, so getRefFieldValue falls back to getValue()
         * afterwards.
         */
        public void clear() {
            this.mRefFieldValue = null;
        }

        public String getRefFieldValue() {
            return this.mRefFieldValue == null ? getValue() : this.mRefFieldValue;
        }

        public FieldValidation getValidation() {
            return this.validation;
        }

        /**
         * Stores the trimmed text; trim runs without a null check, so a null argument throws
         * NullPointerException.
         */
        public void setRefValue(String mRefFieldValue) {
            this.mRefFieldValue = mRefFieldValue;
            this.mRefFieldValue = this.mRefFieldValue.trim();
        }

        public void setValidation(FieldValidation fieldValidation) {
            this.validation = fieldValidation;
        }
    }

    public static class IterativeFetchField {
        List<IterativeFetchFieldData> resultFields;
        String searchField;

        public List<IterativeFetchFieldData> getResultFields() {
            return this.resultFields;
        }

        public String getSearchField() {
            return this.searchField;
        }

        public void setResultFields(List<IterativeFetchFieldData> list) {
            this.resultFields = list;
        }

        public void setSearchField(String searchField) {
            this.searchField = searchField;
        }
    }

    public static final Creator<FieldIterativeFetchGroup> CREATOR = new Creator<FieldIterativeFetchGroup>() {
        public FieldIterativeFetchGroup createFromParcel(Parcel in) {
            return new FieldIterativeFetchGroup(in);
        }

        public FieldIterativeFetchGroup[] newArray(int size) {
            return new FieldIterativeFetchGroup[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    private FieldIterativeFetchGroup(Parcel in) {
        super(in);
    }
}
