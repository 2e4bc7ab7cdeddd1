/*
 * Carries the data gathered while registering a customer between Android components as a
 * Parcelable. Callers set the public fields directly. writeToParcel and the Parcel constructor
 * write and read the same nine values in the same order, and any added field must go in at the
 * same position on both sides.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerRegistrationBlock implements Parcelable{
    public String customerId;
    public String customerFirstName;
    public String customerLastName;
    public String dateofBirth;
    public String address;
    public String pincode;
    public String mpin;
    public boolean isSuccess;

    public CustomerRegistrationBlock() {
    }

    /**
     * Declared after the constructor, but parcelled last, after isSuccess.
     */
    public String newCustomer;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.customerFirstName);
        dest.writeString(this.customerLastName);
        dest.writeString(this.dateofBirth);
        dest.writeString(this.address);
        dest.writeString(this.pincode);
        dest.writeString(this.mpin);
        // isSuccess becomes a single byte, 1 for true, and the constructor reads any non-zero byte
        // back as true.
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeString(this.newCustomer);
    }

    protected CustomerRegistrationBlock(Parcel in) {
        this.customerId = in.readString();
        this.customerFirstName = in.readString();
        this.customerLastName = in.readString();
        this.dateofBirth = in.readString();
        this.address = in.readString();
        this.pincode = in.readString();
        this.mpin = in.readString();
        this.isSuccess = in.readByte() != 0;
        this.newCustomer = in.readString();
    }

    /**
     * The Parcel machinery looks up this static CREATOR to rebuild instances through the protected
     * constructor.
     */
    public static final Creator<CustomerRegistrationBlock> CREATOR = new Creator<CustomerRegistrationBlock>() {
        @Override
        public CustomerRegistrationBlock createFromParcel(Parcel source) {
            return new CustomerRegistrationBlock(source);
        }

        @Override
        public CustomerRegistrationBlock[] newArray(int size) {
            return new CustomerRegistrationBlock[size];
        }
    };
}
