/*
 * Models a radio group field whose button list is not a separate JSON member but is decoded lazily
 * from the field's own value string, read as a JSON array of RadioButtonData. The selected index
 * is kept beside it, starting at -1, and parcelling delegates to Field.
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

public class FieldRadioGroup extends Field implements Parcelable {
    private List<RadioButtonData> lstRadioButtonData;
    /**
     * Starts at -1, which matches no list position until setSelectedRadioIndex is called.
     */
    private int selectedRadioIndex = -1;

    /**
     * Holds one button's labels and disabled flag, all kept as strings just as they appear in the
     * JSON.
     */
    public static class RadioButtonData {
        @SerializedName("isDisabled")
        private String isDisabled;
        @SerializedName("label1")
        private String label1;
        @SerializedName("label2")
        private String label2;
        @SerializedName("label3")
        private String label3;

        public String getIsDisabled() {
            return this.isDisabled;
        }

        public String getLabel1() {
            return this.label1;
        }

        public String getLabel2() {
            return this.label2;
        }

        public String getLabel3() {
            return this.label3;
        }

        public void setIsDisabled(String isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setLabel1(String label1) {
            this.label1 = label1;
        }

        public void setLabel2(String label2) {
            this.label2 = label2;
        }

        public void setLabel3(String label3) {
            this.label3 = label3;
        }
    }

    public static final Creator<FieldRadioGroup> CREATOR = new Creator<FieldRadioGroup>() {
        public FieldRadioGroup createFromParcel(Parcel in) {
            return new FieldRadioGroup(in);
        }

        public FieldRadioGroup[] newArray(int size) {
            return new FieldRadioGroup[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public FieldRadioGroup() {
    }


    /**
     * Parses getValue() after removing every backslash, so an escaped value such as
     * [{\"label1\":\"A\"}] becomes [{"label1":"A"}] before Gson reads it. A null value, or a parse
     * that yields null, gives an empty list. Only a non-empty result is effectively cached: an
     * empty list is parsed again on each call.
     */
    public List<RadioButtonData> getRadioButtonDataList() {
        if (this.lstRadioButtonData == null || this.lstRadioButtonData.size() == 0) {
            this.lstRadioButtonData = getValue() == null ? null : (List) new Gson().fromJson(getValue().replaceAll("\\\\", ""), new TypeToken<List<RadioButtonData>>() {
            }.getType());
            if (this.lstRadioButtonData == null) {
                this.lstRadioButtonData = new ArrayList();
            }
        }
        return this.lstRadioButtonData;
    }

    public int getSelectedRadioIndex() {
        return this.selectedRadioIndex;
    }

    public void setSelectedRadioIndex(int selectedRadioIndex) {
        this.selectedRadioIndex = selectedRadioIndex;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    protected FieldRadioGroup(Parcel in) {
        super(in);
    }
}
