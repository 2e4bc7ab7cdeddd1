/*
 * Carries the body of a profile update request, holding applicant, nominee, guardian and
 * contribution details, consent objects, an address and some session and version fields. Gson
 * serialises these under the SerializedName keys, and the class can also pass between Android
 * components as a Parcelable. Callers start from the empty constructor and fill the fields through
 * setters; feSessionId, customerTitle and appVersion have setters but no getters. writeToParcel
 * and the Parcel constructor encode every field in one fixed order, and the nested consent and
 * address objects are handled by their own Parcelable code.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApyProfileUpdateRequestDto implements Parcelable {

    /**
     * Leaves every reference field null and both int fields 0 until the setters run.
     */
    public ApyProfileUpdateRequestDto() {

    }

    @Expose
    @SerializedName("bankAccountNumber")
    private String bankAccountNumber;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("applicantName")
    private String applicantName;

    @Expose
    @SerializedName("customerDob")
    private String customerDob;

    @Expose
    @SerializedName("age")
    private String age;

    @Expose
    @SerializedName("maritalStatus")
    private String maritalStatus;

    @Expose
    @SerializedName("spouseName")
    private String spouseName;

    @Expose
    @SerializedName("nomineeName")
    private String nomineeName;

    @Expose
    @SerializedName("nomineeRelation")
    private String nomineeRelation;


    @Expose
    @SerializedName("nomineeDob")
    private String nomineeDob;

    /**
     * The JSON key is nomineeMajorMinorFlag even though the field and its accessors use
     * nomineeMinor; the value is a string, not a boolean.
     */
    @Expose
    @SerializedName("nomineeMajorMinorFlag")
    private String nomineeMinor;

    @Expose
    @SerializedName("otherSchemes")
    private String otherSchemes;

    @Expose
    @SerializedName("incomeTaxPayer")
    private String incomeTaxPayer;

    @SerializedName("fatcaApplicable")
    private String fatcaApplicable;

    @Expose
    @SerializedName("guardianName")
    private String guardianName;

    @Expose
    @SerializedName("guardianDob")
    private String guardianDob;

    /**
     * These three fields are renamed for JSON: pension goes out as minGauranteedPension, plan as
     * contributionplan and amount as contributionAmount, all as strings.
     */
    @Expose
    @SerializedName("minGauranteedPension")
    private String pension;

    @Expose
    @SerializedName("contributionplan")
    private String plan;

    @Expose
    @SerializedName("contributionAmount")
    private String amount;

    /**
     * Primitive, so a contributionId that was never set is sent as 0 rather than left out.
     */
    @Expose
    @SerializedName("contributionId")
    private int contributionId;

    /**
     * Has only a setter, so the request carries whatever session string the caller supplies, under
     * the key feSessionId.
     */
    @SerializedName("feSessionId")
    private String feSessionId;

    /**
     * Serialised as title; with only a setter, the value can be written but not read back from
     * outside.
     */
    @SerializedName("title")
    private String customerTitle;

    /**
     * Sent under complianceConsent, as an ApyConsentDto holding the authMode and description pair.
     */
    @SerializedName("complianceConsent")
    private ApyConsentDto consent;

    @SerializedName("address")
    private ApyAddressDto address;

    /**
     * Primitive int with a setter only; Gson writes 0 when it is never set.
     */
    @SerializedName("appVersion")
    private int appVersion;

    @SerializedName("fatcaConsent")
    private ApyConsentDto fatcaConsent;

    @SerializedName("fatcaTimestamp")
    private String fatcaTimestamp;



    /**
     * Returns the same guardianDob field as getGuardianDob.
     */
    public String getGuardialDob() {
        return this.guardianDob;
    }

    public ApyConsentDto getConsent() {
        return this.consent;
    }

    public void setConsent(ApyConsentDto consent) {
        this.consent = consent;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public ApyAddressDto getAddress() {
        return address;
    }

    public void setAddress(ApyAddressDto address) {
        this.address = address;
    }

    public String getGuardianDob() {
        return guardianDob;
    }

    public void setGuardianDob(String guardianDob) {
        this.guardianDob = guardianDob;
    }

    public String getFatcaApplicable() {
        return fatcaApplicable;
    }

    public void setFatcaApplicable(String fatcaApplicable) {
        this.fatcaApplicable = fatcaApplicable;
    }

    public void setCustomerTitle(String customerTitle) {
        this.customerTitle = customerTitle;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getFatcaTimestamp() {
        return fatcaTimestamp;
    }

    public void setFatcaTimestamp(String fatcaTimestamp) {
        this.fatcaTimestamp = fatcaTimestamp;
    }

    public ApyConsentDto getFatcaConsent() {
        return fatcaConsent;
    }

    public void setFatcaConsent(ApyConsentDto fatcaConsent) {
        this.fatcaConsent = fatcaConsent;
    }

    public String getBankAccountNumber() {
        return this.bankAccountNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public int getContributionId() {
        return contributionId;
    }

    public String getApplicantName() {
        return this.applicantName;
    }

    public String getCustomerDob() {
        return this.customerDob;
    }

    public String getAge() {
        return this.age;
    }

    public String getMaritalStatus() {
        return this.maritalStatus;
    }

    public String getSpouseName() {
        return this.spouseName;
    }

    public String getNomineeName() {
        return this.nomineeName;
    }

    public String getNomineeRelation() {
        return this.nomineeRelation;
    }

    public String getNomineeDob() {
        return this.nomineeDob;
    }

    /**
     * Returns the stored string exactly as it was set, with no conversion to a boolean.
     */
    public String isNomineeMinor() {
        return this.nomineeMinor;
    }

    public String getIncomeTaxPayer() {
        return this.incomeTaxPayer;
    }

    public String getOtherSchemes() {
        return this.otherSchemes;
    }

    public String getGuardianName() {
        return this.guardianName;
    }

    public String getPension() {
        return this.pension;
    }

    public String getPlan() {
        return this.plan;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setCustomerDob(String customerDob) {
        this.customerDob = customerDob;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public void setNomineeRelation(String nomineeRelation) {
        this.nomineeRelation = nomineeRelation;
    }

    public void setNomineeDob(String nomineeDob) {
        this.nomineeDob = nomineeDob;
    }

    public void setNomineeMinor(String nomineeMinor) {
        this.nomineeMinor = nomineeMinor;
    }

    public void setOtherSchemes(String otherSchemes) {
        this.otherSchemes = otherSchemes;
    }

    public void setIncomeTaxPayer(String incomeTaxPayer) {
        this.incomeTaxPayer = incomeTaxPayer;
    }

    public void setGuardianName(String guardialName) {
        this.guardianName = guardialName;
    }

    public void setPension(String pension) {
        this.pension = pension;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setContributionId(int contributionId) {
        this.contributionId = contributionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order fixes the parcel layout. The Parcel constructor below must read in exactly
     * this sequence, with contributionId and appVersion as the only ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankAccountNumber);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.applicantName);
        dest.writeString(this.customerDob);
        dest.writeString(this.age);
        dest.writeString(this.maritalStatus);
        dest.writeString(this.spouseName);
        dest.writeString(this.nomineeName);
        dest.writeString(this.nomineeRelation);
        dest.writeString(this.nomineeDob);
        dest.writeString(this.nomineeMinor);
        dest.writeString(this.otherSchemes);
        dest.writeString(this.incomeTaxPayer);
        dest.writeString(this.fatcaApplicable);
        dest.writeString(this.guardianName);
        dest.writeString(this.guardianDob);
        dest.writeString(this.pension);
        dest.writeString(this.plan);
        dest.writeString(this.amount);
        dest.writeInt(this.contributionId);
        dest.writeString(this.feSessionId);
        dest.writeString(this.customerTitle);
        // Each nested object's class name is written before its contents so readParcelable can
        // find its CREATOR; a null consent, address or fatcaConsent is written as null and read
        // back as null.
        dest.writeParcelable(this.consent, flags);
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.fatcaConsent, flags);
        dest.writeString(this.fatcaTimestamp);
        // appVersion is the last value, so a field added after it needs a matching read after the
        // appVersion read in the constructor.
        dest.writeInt(this.appVersion);
    }

    /**
     * Called through CREATOR.createFromParcel; each assignment takes the next value written by
     * writeToParcel, so the two sequences must change together.
     */
    protected ApyProfileUpdateRequestDto(Parcel in) {
        this.bankAccountNumber = in.readString();
        this.mobileNumber = in.readString();
        this.applicantName = in.readString();
        this.customerDob = in.readString();
        this.age = in.readString();
        this.maritalStatus = in.readString();
        this.spouseName = in.readString();
        this.nomineeName = in.readString();
        this.nomineeRelation = in.readString();
        this.nomineeDob = in.readString();
        this.nomineeMinor = in.readString();
        this.otherSchemes = in.readString();
        this.incomeTaxPayer = in.readString();
        this.fatcaApplicable = in.readString();
        this.guardianName = in.readString();
        this.guardianDob = in.readString();
        this.pension = in.readString();
        this.plan = in.readString();
        this.amount = in.readString();
        this.contributionId = in.readInt();
        this.feSessionId = in.readString();
        this.customerTitle = in.readString();
        // ApyConsentDto's class loader serves both consent and fatcaConsent, and ApyAddressDto's
        // serves address.
        this.consent = in.readParcelable(ApyConsentDto.class.getClassLoader());
        this.address = in.readParcelable(ApyAddressDto.class.getClassLoader());
        this.fatcaConsent = in.readParcelable(ApyConsentDto.class.getClassLoader());
        this.fatcaTimestamp = in.readString();
        this.appVersion = in.readInt();
    }

    /**
     * Needed for the Parcelable contract; newArray only allocates an array whose slots are all
     * null.
     */
    public static final Creator<ApyProfileUpdateRequestDto> CREATOR = new Creator<ApyProfileUpdateRequestDto>() {
        @Override
        public ApyProfileUpdateRequestDto createFromParcel(Parcel source) {
            return new ApyProfileUpdateRequestDto(source);
        }

        @Override
        public ApyProfileUpdateRequestDto[] newArray(int size) {
            return new ApyProfileUpdateRequestDto[size];
        }
    };
}
