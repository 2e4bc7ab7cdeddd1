/*
 * Carries the consent reply between screens as a Parcelable that holds one nested Parcelable. The
 * outer object writes meta with writeParcelable and reads it back with readParcelable, using
 * MetaBean's class loader. MetaBean writes status, description and code as three strings and reads
 * them back in that same order. Gson fills both classes from JSON through their no-argument
 * constructors.
 */
package com.zalmevex.apblib.debitmandate.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the mandate consent submission; its meta (status "0" for success, and the description)
 * travels to the result screen as a Parcelable.
 */
public class SubmitConsentMandateResponseDto implements Parcelable {
    /**
     * Null when the reply has no meta key; writeParcelable stores the null and reading it back
     * gives null again.
     */
    @SerializedName("meta")
    private MetaBean meta;

    public SubmitConsentMandateResponseDto() {
    }

    protected SubmitConsentMandateResponseDto(Parcel in) {
        // The class loader lets the reader find MetaBean's CREATOR; a loader that cannot see
        // MetaBean makes the read fail.
        this.meta = in.readParcelable(MetaBean.class.getClassLoader());
    }

    public MetaBean getMeta() {
        return meta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.meta, flags);
    }

    public static final Parcelable.Creator<SubmitConsentMandateResponseDto> CREATOR = new Parcelable.Creator<SubmitConsentMandateResponseDto>() {
        @Override
        public SubmitConsentMandateResponseDto createFromParcel(Parcel source) {
            return new SubmitConsentMandateResponseDto(source);
        }

        @Override
        public SubmitConsentMandateResponseDto[] newArray(int size) {
            return new SubmitConsentMandateResponseDto[size];
        }
    };

    public static class MetaBean implements Parcelable {
        /**
         * status is text, so success is compared as the string "0", not the number 0.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("description")
        private String description;
        @SerializedName("code")
        private String code;

        public MetaBean() {
        }

        protected MetaBean(Parcel in) {
            // Reads in the same order that writeToParcel writes; changing either side alone
            // silently swaps values between fields.
            this.status = in.readString();
            this.description = in.readString();
            this.code = in.readString();
        }

        public String getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }

        public String getCode() {
            return code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.status);
            dest.writeString(this.description);
            dest.writeString(this.code);
        }

        public static final Parcelable.Creator<MetaBean> CREATOR = new Parcelable.Creator<MetaBean>() {
            @Override
            public MetaBean createFromParcel(Parcel source) {
                return new MetaBean(source);
            }

            @Override
            public MetaBean[] newArray(int size) {
                return new MetaBean[size];
            }
        };
    }
}
