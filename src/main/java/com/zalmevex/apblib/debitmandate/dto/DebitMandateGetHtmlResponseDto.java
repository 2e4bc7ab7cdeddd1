/*
 * Holds a server reply parsed by Gson, with status strings, a session id and a list of DataBean
 * label/value entries, and can be passed between Android components as a Parcelable. Only the five
 * string fields go through a Parcel. writeToParcel and the Parcel constructor handle formId,
 * messageText, code, errorCode and sessionId, in that order. The data list is not written, so a
 * copy rebuilt from a Parcel has data null.
 */
package com.zalmevex.apblib.debitmandate.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DebitMandateGetHtmlResponseDto implements Parcelable {
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private List<DataBean> data;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("formId")
    private String formId;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("sessionId")
    private String sessionId;

    public DebitMandateGetHtmlResponseDto() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; a new field
        // has to be added at the same position in both.
        dest.writeString(this.formId);
        dest.writeString(this.messageText);
        dest.writeString(this.code);
        dest.writeString(this.errorCode);
        dest.writeString(this.sessionId);
    }

    protected DebitMandateGetHtmlResponseDto(Parcel in) {
        this.formId = in.readString();
        this.messageText = in.readString();
        this.code = in.readString();
        this.errorCode = in.readString();
        this.sessionId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DebitMandateGetHtmlResponseDto> CREATOR = new Parcelable.Creator<DebitMandateGetHtmlResponseDto>() {
        @Override
        public DebitMandateGetHtmlResponseDto createFromParcel(Parcel source) {
                return new DebitMandateGetHtmlResponseDto(source);
        }

        @Override
        public DebitMandateGetHtmlResponseDto[] newArray(int size) {
            return new DebitMandateGetHtmlResponseDto[size];
        }
    };

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getFormId() {
        return formId;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * DataBean does not implement Parcelable; it is filled only by Gson or by its setters.
     */
    public static class DataBean {
        /**
         * A missing isVisible key leaves the primitive default false.
         */
        @SerializedName("isVisible")
        private boolean isVisible;
        @SerializedName("label")
        private String label;
        @SerializedName("value")
        private String value;

        public boolean getIsVisible() {
            return isVisible;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setIsVisible(boolean isVisible) {
            this.isVisible = isVisible;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
