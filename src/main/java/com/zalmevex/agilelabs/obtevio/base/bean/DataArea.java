/*
 * Carries the two request values between Android components as a Parcelable. The shown code sets
 * them only from a parcel and exposes them through getters alone.
 */
package com.zalmevex.agilelabs.obtevio.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a partner app's request asks for: the request type (e.g. RECHARGE, NEW, MNP) and the
 * customer's mobile number.
 */
public class DataArea implements Parcelable {

    private String requestType;
    private String MSISDN;

    public String getRequestType() {
        return requestType;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in this order, and the parcel constructor reads them back in the same order.
        // Changing one side without the other swaps the two values.
        dest.writeString(requestType);
        dest.writeString(MSISDN);
    }

    protected DataArea(Parcel in) {
        requestType = in.readString();
        MSISDN = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel, and newArray only sizes an empty
     * array.
     */
    public static final Creator<DataArea> CREATOR = new Creator<DataArea>() {
        @Override
        public DataArea createFromParcel(Parcel source) {
            return new DataArea(source);
        }

        @Override
        public DataArea[] newArray(int size) {
            return new DataArea[size];
        }
    };
}
