/*
 * Builds the choices for one dropdown field from a JSON response. The "data" array is parsed with
 * Gson into DropDownValue objects. An entry is kept when its channel list is missing, empty or
 * contains "RAPP", and the kept entries are sorted by trimmed label. The error constructor leaves
 * the list and field id null, and the getters then return an empty list and an empty string.
 * DropDownValue parcels only its label, id, form id and purpose code, not its channel list.
 */
package com.zalmevex.apblib.formbuilder.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.response.meta.MetaResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class DropdownData extends MetaResponse {

    private ArrayList<DropDownValue> mDropDownValueList;
    private String mFieldId;

    public DropdownData(Exception e) {
        super(e);
    }


    public DropdownData(String fieldId, JSONObject jsonObject) {
        super(jsonObject);
        mFieldId = fieldId;
        mDropDownValueList = new ArrayList<>();

        Type type = new TypeToken<ArrayList<DropDownValue>>() {
        }.getType();
        List<DropDownValue> appList = new ArrayList<>();
        // A missing or non-array "data" makes optJSONArray return null, so appList stays empty and
        // the result has no entries.
        if (jsonObject.optJSONArray("data") != null) {
            appList = new Gson().fromJson(jsonObject.optJSONArray("data").toString(), type);
        }
        for (DropDownValue val : appList) {
            // A channel match must be exact and case-sensitive. For example, ["RAPP","WEB"] is
            // kept, ["WEB"] is dropped and [] is kept. A JSON null for "channel" makes the list
            // null, so the entry is kept.
            if (val.channelList == null || val.channelList.size() == 0 || val.channelList.indexOf("RAPP") != -1) {
                mDropDownValueList.add(val);
            }
        }
        if (mDropDownValueList != null && mDropDownValueList.size() > 0) {
            // Compares trimmed labels with String.compareTo, which is case-sensitive, so "Zeta"
            // sorts before "alpha"; a null label compares as "".
            Collections.sort(mDropDownValueList, new Comparator<DropDownValue>() {
                @Override
                public int compare(final DropDownValue object1, final DropDownValue object2) {
                    return object1.getLabel().compareTo(object2.getLabel());
                }
            });
        }
    }

    public ArrayList<DropDownValue> getDropDownValueList() {
        // Returns the stored list itself, so changes by the caller affect it. After the error
        // constructor, each call returns a new empty list.
        return mDropDownValueList == null ? new ArrayList<>() : mDropDownValueList;
    }

    public String getFieldId() {
        return mFieldId == null ? "" : mFieldId;
    }

    public static class DropDownValue implements Parcelable {
        public static final Creator<DropDownValue> CREATOR = new Creator<DropDownValue>() {
            @Override
            public DropDownValue createFromParcel(Parcel in) {
                return new DropDownValue(in);
            }

            @Override
            public DropDownValue[] newArray(int size) {
                return new DropDownValue[size];
            }
        };
        @SerializedName("purposeCode")
        private String purposeCode;
        @SerializedName("formId")
        private String mFormId;
        @SerializedName("id")
        private String mId;
        @SerializedName("label")
        private String mLabel;
        @SerializedName("channel")
        private List<String> channelList = new ArrayList<>();

        /**
         * Reads in the same order writeToParcel writes: label, id, form id, purpose code. The
         * channel list is not parcelled, so it keeps its empty initial list.
         */
        protected DropDownValue(Parcel in) {
            mLabel = in.readString();
            mId = in.readString();
            mFormId = in.readString();
            purposeCode = in.readString();
        }

        public String getFormId() {
            return mFormId != null ? mFormId.trim() : "";
        }

        public String getId() {
            // A missing id reads as "-1"; present values are trimmed.
            return mId != null ? mId.trim() : "-1";
        }

        public String getLabel() {
            return mLabel != null ? mLabel.trim() : "";
        }

        public String getPurposeCode() {
            return purposeCode;
        }

        public void setPurposeCode(String purposeCode) {
            this.purposeCode = purposeCode;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mLabel);
            dest.writeString(mId);
            dest.writeString(mFormId);
            dest.writeString(purposeCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }


    }
}
