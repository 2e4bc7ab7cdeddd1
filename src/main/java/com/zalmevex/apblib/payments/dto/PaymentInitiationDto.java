/*
 * Carries the fields of a payment initiation request, all as strings, between Gson-mapped JSON and
 * Android components through a Parcel. Each field's JSON key comes from its SerializedName
 * annotation. writeToParcel and the Parcel constructor copy the same sixteen fields in one fixed
 * order, and CREATOR links a Parcel back to that constructor. Only getCustomerId and getPaymentBy
 * turn a missing value into an empty string; every other getter can return null.
 */
package com.zalmevex.apblib.payments.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.util.StringUtils;
import com.google.gson.annotations.SerializedName;

//Payment with biomatric
public class PaymentInitiationDto implements Parcelable {

	@SerializedName("paymentFor")
	private String paymentFor;

	@SerializedName("paymentTo")
	private String paymentTo;

	@SerializedName("paymentBy")
	private String paymentBy;

	@SerializedName("purposeCode")
	private String purposeCode;

	@SerializedName("purposeRefID")
	private String purposeRefID;

	@SerializedName("transType")
	private String transType;

	@SerializedName("remarks")
	private String remarks;

	/**
	 * The amount is kept as text, so no numeric parsing or rounding happens here; whatever string
	 * the caller sets is serialized unchanged.
	 */
	@SerializedName("premiumAmt")
	private String premiumAmt;

	@SerializedName("enquiryUrl")
	private String enquiryUrl;

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("insuranceId")
	private String insuranceId;

	@SerializedName("sourceId")
	private String sourceId;

	@SerializedName("paymentMode")
	private String paymentMode;

	/**
	 * This JSON key starts with a capital P, unlike the other keys, so a payload must use
	 * "PaymentType" for Gson to fill this field.
	 */
	@SerializedName("PaymentType")
	private String paymentType;

	@SerializedName("insuranceProductId")
	private String insuranceProductId;

	@SerializedName("biometricConsent")
	private String biometricConsent;

	public String getBiometricConsent() {
		return biometricConsent;
	}

	public String getCustomerId() {
		// Returns "" whenever StringUtils.isEmptyOrNull reports the stored value missing, so
		// callers can concatenate or compare without a null check; getPaymentBy follows the same
		// rule.
		return !StringUtils.isEmptyOrNull(customerId) ? customerId : "";
	}

	public String getEnquiryUrl(){
		return enquiryUrl;
	}

	public String getInsuranceId(){
		return insuranceId;
	}

	public String getInsuranceProductId(){
		return insuranceProductId;
	}

	public String getPaymentBy(){
		return !StringUtils.isEmptyOrNull(paymentBy) ? paymentBy : "";
	}

	public String getPaymentFor(){
		return paymentFor;
	}

	public String getPaymentMode(){
		return paymentMode;
	}

	public String getPaymentTo(){
		return paymentTo;
	}

	public String getPaymentType(){
		return paymentType;
	}

	public String getPremiumAmt(){
		return premiumAmt;
	}

	public String getPurposeCode(){
		return purposeCode;
	}

	public String getPurposeRefID(){
		return purposeRefID;
	}

	public String getRemarks(){
		return remarks;
	}

	public String getSourceId(){
		return sourceId;
	}

	public String getTransType(){
		return transType;
	}

	public void setBiometricConsent(String biometricConsent) {
		this.biometricConsent = biometricConsent;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setEnquiryUrl(String enquiryUrl){
		this.enquiryUrl = enquiryUrl;
	}

	public void setInsuranceId(String insuranceId){
		this.insuranceId = insuranceId;
	}

	public void setInsuranceProductId(String insuranceProductId){
		this.insuranceProductId = insuranceProductId;
	}

	public void setPaymentBy(String paymentBy){
		this.paymentBy = paymentBy;
	}

	public void setPaymentFor(String paymentFor){
		this.paymentFor = paymentFor;
	}

	public void setPaymentMode(String paymentMode){
		this.paymentMode = paymentMode;
	}

	public void setPaymentTo(String paymentTo){
		this.paymentTo = paymentTo;
	}

	public void setPaymentType(String paymentType){
		this.paymentType = paymentType;
	}

	public void setPremiumAmt(String premiumAmt){
		this.premiumAmt = premiumAmt;
	}

	public void setPurposeCode(String purposeCode){
		this.purposeCode = purposeCode;
	}

	public void setPurposeRefID(String purposeRefID){
		this.purposeRefID = purposeRefID;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}

	public void setSourceId(String sourceId){
		this.sourceId = sourceId;
	}

	public void setTransType(String transType){
		this.transType = transType;
	}

	/**
	 * The no-argument constructor lets Gson and callers build an empty instance and fill it
	 * through the setters; every field starts as null.
	 */
	public PaymentInitiationDto() {
	}

	@Override
	public int describeContents() {
		// Zero signals that the parcel holds only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written in a fixed order that the Parcel constructor reads back one for one.
		// Adding, removing or reordering a field here without the same change there shifts every
		// later value into the wrong field. Parcel.writeString accepts null, so unset fields come
		// back as null.
		dest.writeString(this.paymentFor);
		dest.writeString(this.paymentTo);
		dest.writeString(this.paymentBy);
		dest.writeString(this.purposeCode);
		dest.writeString(this.purposeRefID);
		dest.writeString(this.transType);
		dest.writeString(this.remarks);
		dest.writeString(this.premiumAmt);
		dest.writeString(this.enquiryUrl);
		dest.writeString(this.customerId);
		dest.writeString(this.insuranceId);
		dest.writeString(this.sourceId);
		dest.writeString(this.paymentMode);
		dest.writeString(this.paymentType);
		dest.writeString(this.insuranceProductId);
		dest.writeString(this.biometricConsent);
	}

	/**
	 * Reads the strings in the exact order writeToParcel wrote them; for example, the ninth string
	 * read becomes enquiryUrl because enquiryUrl is the ninth one written.
	 */
	protected PaymentInitiationDto(Parcel in) {
		this.paymentFor = in.readString();
		this.paymentTo = in.readString();
		this.paymentBy = in.readString();
		this.purposeCode = in.readString();
		this.purposeRefID = in.readString();
		this.transType = in.readString();
		this.remarks = in.readString();
		this.premiumAmt = in.readString();
		this.enquiryUrl = in.readString();
		this.customerId = in.readString();
		this.insuranceId = in.readString();
		this.sourceId = in.readString();
		this.paymentMode = in.readString();
		this.paymentType = in.readString();
		this.insuranceProductId = in.readString();
		this.biometricConsent = in.readString();
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel
	 * and to allocate typed arrays.
	 */
	public static final Creator<PaymentInitiationDto> CREATOR = new Creator<PaymentInitiationDto>() {
		@Override
		public PaymentInitiationDto createFromParcel(Parcel source) {
			return new PaymentInitiationDto(source);
		}

		@Override
		public PaymentInitiationDto[] newArray(int size) {
			return new PaymentInitiationDto[size];
		}
	};
}
