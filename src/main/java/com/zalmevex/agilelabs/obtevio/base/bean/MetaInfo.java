/*
 * Parcelable holder for the three caller values, so that a partner request can be passed between
 * Android components. The shown code fills the fields only from a parcel and offers getters alone.
 */
package com.zalmevex.agilelabs.obtevio.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Who sent a partner app's request: the consumer (calling app) name, its transaction id and the
 * login number it asks for.
 */
public class MetaInfo implements Parcelable {

    private String consumerName;
    private String transactionID;
    private String loginNumber;

    public String getConsumerName() {
        return consumerName;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getLoginNumber() {
        return loginNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order consumerName, transactionID, loginNumber must match the reads in the
        // parcel constructor, or the values land in the wrong fields.
        dest.writeString(consumerName);
        dest.writeString(transactionID);
        dest.writeString(loginNumber);
    }

    protected MetaInfo(Parcel in) {
        consumerName = in.readString();
        transactionID = in.readString();
        loginNumber = in.readString();
    }

    /**
     * Lets Android rebuild an instance from a parcel, and newArray only sizes an empty array.
     */
    public static final Creator<MetaInfo> CREATOR = new Creator<MetaInfo>() {
        @Override
        public MetaInfo createFromParcel(Parcel source) {
            return new MetaInfo(source);
        }

        @Override
        public MetaInfo[] newArray(int size) {
            return new MetaInfo[size];
        }
    };
}
