/*
 * Parses a response's data array into SSANValues choices for one field id, keeping only entries
 * that have no channel restriction or that list RAPP among their channels. SSANValues exposes
 * trimmed strings with fallback defaults and travels through Parcel as label, id, form id and
 * enable flag.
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
import java.util.List;

import org.json.JSONObject;

public class SSANData extends MetaResponse {

    private String mFieldId;
    private ArrayList<SSANValues> mSSANValuesList;

    public SSANData(Exception e) {
        super(e);
    }

    /**
     * After the Exception constructor the list is null, so a fresh empty list is returned, and it
     * is not stored.
     */
    public ArrayList<SSANValues> getDropDownValueList() {
        if (this.mSSANValuesList == null) {
            return new ArrayList();
        }
        return this.mSSANValuesList;
    }

    public String getFieldId() {
        return this.mFieldId == null ? "" : this.mFieldId;
    }

    /**
     * A missing or non-array data member leaves the starting empty list, so nothing is added.
     */
    public SSANData(String fieldId, JSONObject res) {
        super(res);
        this.mFieldId = fieldId;
        this.mSSANValuesList = new ArrayList();
        List<SSANValues> ssanDataArrayList = new ArrayList();
        Type listOfSalesresponse = new TypeToken<List<SSANValues>>() {
        }.getType();
        ssanDataArrayList = res.optJSONArray("data") != null ? (List) new Gson().fromJson(res.optJSONArray("data").toString(), listOfSalesresponse) : ssanDataArrayList;
        for (SSANValues ssanValues : ssanDataArrayList) {
            // A null or empty channel list counts as unrestricted and is kept. For example,
            // ["RAPP","WEB"] is kept and ["WEB"] is dropped.
            if (SSANValues.getChannelList(ssanValues) == null || SSANValues.getChannelList(ssanValues).size() == 0 || SSANValues.getChannelList(ssanValues).indexOf("RAPP") != -1) {
                this.mSSANValuesList.add(ssanValues);
            }
        }

    }

    public static class SSANValues implements Parcelable {
        public static final Creator<SSANValues> CREATOR = new Creator<SSANValues>() {
            @Override
            public SSANValues createFromParcel(Parcel source) {
                return new SSANValues(source);
            }

            @Override
            public SSANValues[] newArray(int size) {
                return new SSANValues[size];
            }
        };
        @SerializedName("channel")
        private List<String> channelList = new ArrayList();
        @SerializedName("enableCD")
        private String mEnableCD;
        @SerializedName("formId")
        private String mFormId;
        @SerializedName("id")
        private String mId;
        @SerializedName("label")
        private String mLabel;

        protected SSANValues(Parcel in) {
            this.mLabel = in.readString();
            this.mId = in.readString();
            this.mFormId = in.readString();
            this.mEnableCD = in.readString();
        }

        /**
         * Package-private accessor used by the SSANData constructor's filter; it returns null when
         * the JSON sets channel to null, because Gson then stores null.
         */
        static List getChannelList(SSANValues dropDown) {
            return dropDown.channelList;
        }

        /**
         * A null id or enable flag defaults to "-1", while a null form id or label defaults to "";
         * every present value is trimmed.
         */
        public String getEnableCD() {
            return this.mEnableCD != null ? this.mEnableCD.trim() : "-1";
        }

        public String getFormId() {
            return this.mFormId != null ? this.mFormId.trim() : "";
        }

        public String getId() {
            return this.mId != null ? this.mId.trim() : "-1";
        }

        public String getLabel() {
            return this.mLabel != null ? this.mLabel.trim() : "";
        }

        /**
         * The field order here must match the Parcel constructor: label, id, form id, then enable
         * flag.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mLabel);
            dest.writeString(this.mId);
            dest.writeString(this.mFormId);
            dest.writeString(this.mEnableCD);
        }

        public int describeContents() {
            return 0;
        }
    }
}
