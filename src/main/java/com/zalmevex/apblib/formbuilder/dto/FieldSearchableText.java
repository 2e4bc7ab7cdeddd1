/*
 * Models a searchable field whose choices arrive as SSANValues lists. It tracks the chosen entry,
 * a reference id and value that fall back to the field value, an error message and a focus flag.
 * setSSANDataList goes through clear(), so loading new choices also drops the previous selection,
 * reference value and messages, and it sorts the choices by label for searchable dropdowns.
 * writeToParcel and the Parcel constructor move the URL, reference value, reference id, choice
 * list and selection in one fixed order.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.formbuilder.dto.SSANData.SSANValues;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FieldSearchableText extends Field {
    private boolean isFocusRequired;
    private String mErrorInputErrorMessage = "";
    @SerializedName("url")
    private String mUrl;
    private String mRefFieldId;
    private String mRefFieldValue;
    private SSANValues mSSanValueSelected;
    private ArrayList<SSANValues> mSSANValueList;
    @SerializedName("parentId")
    private String parentIdString;

    public static Creator<FieldSearchableText> CREATOR = new Creator<FieldSearchableText>() {
        @Override
        public FieldSearchableText createFromParcel(Parcel source) {
            return new FieldSearchableText(source);
        }

        @Override
        public FieldSearchableText[] newArray(int size) {
            return new FieldSearchableText[size];
        }
    };

    /**
     * Empties the choice list in place rather than replacing it, so any list obtained earlier from
     * getSSANDataList is emptied too; mRefFieldId is left unchanged.
     */
    public void clear(){
        super.clear();
        getSSANDataList().clear();
        mSSanValueSelected = null;
        mRefFieldValue = null;
        setServerErrorMessage("");
        setErrorMsg("");
    }

    public String getErrorMsg() {
        return mErrorInputErrorMessage != null ? mErrorInputErrorMessage.trim() : "";
    }

    public String getParentIdString() {
        return this.parentIdString;
    }

    /**
     * Both reference getters fall back to getValue() while their own field is null.
     */
    public String getRefFieldId() {
        return this.mRefFieldId == null ? getValue() : this.mRefFieldId;
    }

    public String getRefFieldValue() {
        return this.mRefFieldValue == null ? getValue() : this.mRefFieldValue;
    }

    /**
     * Created on first use and kept, so callers may add to the returned list directly.
     */
    public ArrayList<SSANValues> getSSANDataList() {
        if (this.mSSANValueList == null) {
            this.mSSANValueList = new ArrayList();
        }
        return this.mSSANValueList;
    }

    public SSANValues getSSANDataSelected() {
        return this.mSSanValueSelected;
    }

    public String getUrl() {
        return this.mUrl;
    }

    public boolean isFocusRequired() {
        return this.isFocusRequired;
    }

    public void setErrorMsg(String msg) {
        this.mErrorInputErrorMessage = msg;
    }

    public void setFocusRequired(boolean focusRequired) {
        this.isFocusRequired = focusRequired;
    }

    public void setParentIdString(String parentIdString) {
        this.parentIdString = parentIdString;
    }

    /**
     * Accepts null, unlike setRefValue, whose trim throws NullPointerException on null.
     */
    public void setRefFieldId(String refFieldId) {
        this.mRefFieldId = refFieldId != null ? refFieldId.trim() : refFieldId;
    }

    public void setRefValue(String refValue) {
        this.mRefFieldValue = refValue.trim();
    }

    /**
     * Clears first, then copies in the new entries; sorting applies only when the input type is
     * SEARCHABLE_DROPDOWN.
     */
    public void setSSANDataList(ArrayList<SSANValues> dropDownList) {
        clear();
        getSSANDataList().addAll(dropDownList);
        if (getInputType() == FormConstants.TYPE.SEARCHABLE_DROPDOWN) {
            sortDataList();
        }
    }

    public void setSSANDataSelect(SSANValues sSANValues) {
        this.mSSanValueSelected = sSANValues;
    }

    /**
     * Orders by trimmed label with String.compareTo, which is case-sensitive, so "Zeta" sorts
     * before "alpha".
     */
    public void sortDataList() {
        Collections.sort(this.mSSANValueList, new Comparator<SSANValues>() {
            @Override
            public int compare(SSANValues lhs, SSANValues rhs) {
                return lhs.getLabel().compareTo(rhs.getLabel());
            }
        });
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly, because Parcel
     * values are positional.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mUrl);
        dest.writeString(this.mRefFieldValue);
        dest.writeString(this.mRefFieldId);
        dest.writeTypedList(mSSANValueList);
        dest.writeParcelable(this.mSSanValueSelected, flags);
    }

    public FieldSearchableText(Parcel source) {
        super(source);
        this.mUrl = source.readString();
        this.mRefFieldValue = source.readString();
        this.mRefFieldId = source.readString();
        this.mSSANValueList = source.createTypedArrayList(SSANValues.CREATOR);
        this.mSSanValueSelected = source.readParcelable(SSANData.SSANValues.class.getClassLoader());
    }
}
