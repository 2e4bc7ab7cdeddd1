/*
 * Holds a subscriber's name parts, date of birth, circle, subscriber type and msisdn, plus an
 * account number, amount, bill date and due date. It can move these through Gson JSON or an
 * Android Parcel. Every field carries @Expose with a @SerializedName equal to its own name, so
 * JSON keys match the field names. The Parcel constructor and writeToParcel share one field order,
 * which starts with circle rather than following declaration order, and both must change together.
 */
package com.zalmevex.agilelabs.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NpitBean implements Parcelable {

    /**
     * Reads in writeToParcel order: circle, subscriberType, the three name parts, dob, the account
     * fields, and msisdn last. The "" defaults on the name fields are overwritten here, so a null
     * that was written comes back null.
     */
    protected NpitBean(Parcel in) {
        circle = in.readString();
        subscriberType = in.readString();
        fname = in.readString();
        mname = in.readString();
        lname = in.readString();
        dob = in.readString();
        accountNumber = in.readString();
        amount = in.readString();
        dueDate = in.readString();
        billDate = in.readString();
        msisdn = in.readString();
    }

    public NpitBean() {
    }

/**
 * Starts as an empty string rather than null, as do mname and lname. A bean built with the
 * no-argument constructor, including one Gson builds from JSON that lacks these keys, therefore
 * returns "" for them.
 */
@Expose
@SerializedName("fname")
    private String fname = "";

    @Expose
    @SerializedName("mname")
    private String mname = "";

    @Expose
    @SerializedName("lname")
    private String lname = "";


    /**
     * Unlike the name fields, this field and those after it start as null when not set.
     */
    @Expose
    @SerializedName("circle")
    private String circle;

    @Expose
    @SerializedName("subscriberType")
    private String subscriberType;

    @Expose
    @SerializedName("dob")
    private String dob;

    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose

    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("dueDate")
    private String dueDate;
    @Expose

    @SerializedName("billDate")
    private String billDate;


    @Expose
    @SerializedName("msisdn")
    private String msisdn;

public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getCircle() {
        return circle;
    }

    public String getDob() {
        return dob;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getMname() {
        return mname;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getSubscriberType() {
        return subscriberType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes each string in the same order the Parcel constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(circle);
        dest.writeString(subscriberType);
        dest.writeString(fname);
        dest.writeString(mname);
        dest.writeString(lname);
        dest.writeString(dob);
        dest.writeString(accountNumber);
        dest.writeString(amount);
        dest.writeString(dueDate);
        dest.writeString(billDate);
        dest.writeString(msisdn);
    }

    /**
     * Android looks this field up by name to rebuild NpitBean objects. createFromParcel delegates
     * to the protected constructor.
     */
    public static final Creator<NpitBean> CREATOR = new Creator<NpitBean>() {
        @Override
        public NpitBean createFromParcel(Parcel in) {
            return new NpitBean(in);
        }

        @Override
        public NpitBean[] newArray(int size) {
            return new NpitBean[size];
        }
    };
}
