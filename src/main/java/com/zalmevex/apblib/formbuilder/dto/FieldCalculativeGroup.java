/*
 * Represents a field whose value holds a JSON array of rows, each a list of CalculationField
 * cells, together with three amount strings. The row grid is parsed from the inherited value on
 * first request and cached, while the amounts travel in the parcel after the base Field data. Each
 * CalculationField keeps a reference value that overrides its own value until clear resets it.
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
 * This represents a group of calFields. A group can have an arbitrary number of
 * calFields with arbitrary number of rows. Each calField is definitely part of a group
 *
 */

public class FieldCalculativeGroup extends Field implements Parcelable {

    /**
     * Not parceled: after unparceling it is null, and getCalculativeGroupDataList rebuilds it from
     * getValue.
     */
    private List<List<CalculationField>> calculativeGroupValue;

    private String amountWithoutCH;
    private String calculatedAmount;
    private String totalAmount;

    /**
     * Builds this class directly from the parcel, without the type lookup that Field.CREATOR
     * performs.
     */
    public static final Parcelable.Creator<FieldCalculativeGroup> CREATOR =
            new Creator<FieldCalculativeGroup>() {
                @Override
                public FieldCalculativeGroup createFromParcel(Parcel source) {
                    return new FieldCalculativeGroup(source);
                }

                @Override
                public FieldCalculativeGroup[] newArray(int size) {
                    return new FieldCalculativeGroup[size];
                }
            };

    /**
     * The three amounts follow the base fields, and the Parcel constructor reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(amountWithoutCH);
        dest.writeString(calculatedAmount);
        dest.writeString(totalAmount);
    }

    protected FieldCalculativeGroup(Parcel in) {
        super(in);
        amountWithoutCH = in.readString();
        calculatedAmount = in.readString();
        totalAmount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class CalculationField extends Field {

        //this represents the disabled field value
        private String mRefFieldValue;

        @SerializedName("validation")
        FieldValidation validation;

        @Override
        public void clear() {
            // Clearing drops only the override, so getRefFieldValue falls back to the cell's own
            // trimmed value.
            mRefFieldValue = null;
        }

        public String getRefFieldValue() {
            // The override wins when set; otherwise this gives the trimmed inherited value, or ""
            // when that is null.
            return (mRefFieldValue == null) ?
                    getValue() : mRefFieldValue;
        }

        @Override
        public FieldValidation getValidation() {
            // Returns this cell's own validation, read from the JSON key "validation"; unlike
            // Field.getValidation, it gives null when none was parsed.
            return validation;
        }

        /**
         * Keeps the trimmed text, so " 10 " is stored as "10".
         */
        public void setRefValue(String refFieldValue) {
            mRefFieldValue = refFieldValue;
            this.mRefFieldValue = refFieldValue.trim();
        }

        @Override
        public void setValidation(FieldValidation validation) {
            this.validation = validation;
        }
    }

    public FieldCalculativeGroup() {
    }

    public String getAmountWithoutCH() {
        return amountWithoutCH;
    }

    public String getCalculatedAmount() {
        return calculatedAmount;
    }

    public List<List<CalculationField>> getCalculativeGroupDataList() {
        // Parses only when nothing is cached, so a value that decodes to an empty list is parsed
        // again on each call.
        if (calculativeGroupValue == null || calculativeGroupValue.size() == 0) {
            String jsonString = getValue();
            //strip backslash escapes before parsing
            jsonString = jsonString.replaceAll("\\\\", "");
            Type type = new TypeToken<List<List<CalculationField>>>() {
            }.getType();
            Gson gson = new Gson();
            // Gson returns null for an empty string, which happens when the value is null or
            // blank; malformed JSON throws instead.
            calculativeGroupValue = gson.fromJson(jsonString, type);
            if (calculativeGroupValue == null) {
                calculativeGroupValue = new ArrayList<>();
            }
        }
        return calculativeGroupValue;
    }

    public String getTotalAmount() {
        // A missing total reads as "0", so callers can parse it as a number without a null check.
        return totalAmount == null ? "0" : totalAmount;
    }

    public void setAmountWithoutCH(String amountWithoutCH) {
        this.amountWithoutCH = amountWithoutCH;
    }

    public void setCalculatedAmount(String calculatedAmount) {
        this.calculatedAmount = calculatedAmount;
    }

    public void setCalculativeGroupDataList(List<List<CalculationField>> calculativeGroupValue) {
        this.calculativeGroupValue = calculativeGroupValue;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
