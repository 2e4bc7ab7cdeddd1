/*
 * Holds a retailer's session and profile state in one object: tokens, OTP values, circle and
 * product lists with their dates, retailer-type flags, ROffer validity timing, abp and apb values,
 * and a POS data object. Fields with @SerializedName map to the JSON keys named there under Gson,
 * while the rest take their keys from the field name under the Gson instance's naming policy, so
 * renaming a field changes the key only for the unannotated ones. Every accessor is a plain getter
 * or setter with no validation, so nulls pass through unchanged.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarPosInfoResponseVO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/* Retailer POJO application class
 */
 
public final class RetailerApplicationVo implements Serializable {

	@SerializedName("tokenId")
	private String tokenId;

	@SerializedName("otpToken")
	private String otpToken;

	@SerializedName("mRegister")
	private String mRegister;

	@SerializedName("mCircleId")
	private String mCircleId;

	/**
	 * mCircleList and mProductList are each one String, so any splitting into items is left to
	 * callers.
	 */
	@SerializedName("mCircleList")
	private String mCircleList;

	@SerializedName("posDate")
	private String posDate;

	@SerializedName("mCircleDate")
	private String mCircleDate;

	@SerializedName("mProductList")
	private String mProductList;

	/**
	 * The JSON key is mProductDate with a capital D while the field is mProductdate, so key and
	 * field name differ only in case; the accessors follow the field spelling, getmProductdate and
	 * setmProductdate.
	 */
	@SerializedName("mProductDate")
	private String mProductdate;

	@SerializedName("userIdentifier")
	private String userIdentifier;

	@SerializedName("mRetailerType")
	private String mRetailerType;

	@SerializedName("mNavratnaCircle")
	private String mNavratnaCircle;

	@SerializedName("mPassWord")
	private String mPassWord;

	/**
	 * Starts as an empty string rather than null on any instance made through the implicit no-arg
	 * constructor, and keeps that value unless set or supplied in JSON.
	 */
	@SerializedName("isAPBRetailer")
	private String isAPBRetailer = "";

	private String parentUserIdentifer;

	private String abpMessage;

	/**
	 * Defaults to false; read through isUserAgent() and written through setUserAgent.
	 */
	@SerializedName("isUserAgent")
	private boolean isUserAgent;

	@SerializedName("otp")
	private String otp;
	private String posInfoDate;
	@SerializedName("mLogOut")
	private boolean mLogOut;
	@SerializedName("mCheckNavratna")
	private boolean mCheckNavratna;
	@SerializedName("mSpinnerItem")
	private String mSpinnerItem;
	@SerializedName("mTransactionSearchId")
	private String mTransactionSearchId;
	/**
	 * A Calendar rather than a String; the getter returns this same instance, so a caller that
	 * changes it changes the stored time here too.
	 */
	@SerializedName("savedTimeToCheckRetailerROfferValidity")
	private Calendar savedTimeToCheckRetailerROfferValidity;

	@SerializedName("isRetailerValidForROffers")
	private boolean isRetailerValidForROffers;

	private String abpCode;

	private String apbURL;

	private boolean fciEnabled;

	@SerializedName("mTmonth")
	private String mTmonth;

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(final String tokenId) {
		this.tokenId = tokenId;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	public void setUserIdentifier(final String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}

	public String getmProductList() {
		return mProductList;
	}

	public void setmProductList(final String mProductList) {
		this.mProductList = mProductList;
	}

	public String getmProductdate() {
		return mProductdate;
	}

	public void setmProductdate(final String mProductdate) {
		this.mProductdate = mProductdate;
	}

	public String getmRegister() {
		return mRegister;
	}

	public void setmRegister(final String mRegister) {
		this.mRegister = mRegister;
	}

	public String getmCircleId() {
		return mCircleId;
	}

	public void setmCircleId(final String mCircleId) {
		this.mCircleId = mCircleId;
	}

	public String getmCircleDate() {
		return mCircleDate;
	}

	public void setmCircleDate(final String mCircleDate) {
		this.mCircleDate = mCircleDate;
	}

	public String getmRetailerType() {
		return mRetailerType;
	}

	public void setmRetailerType(final String mRetailerType) {
		this.mRetailerType = mRetailerType;
	}

	public String getmNavratnaCircle() {
		return mNavratnaCircle;
	}

	public void setmNavratnaCircle(final String mNavratnaCircle) {
		this.mNavratnaCircle = mNavratnaCircle;
	}

	public String getmPassWord() {
		return mPassWord;
	}

	public void setmPassWord(final String mPassWord) {
		this.mPassWord = mPassWord;
	}

	public String getParentUserIdentifer() {
		return parentUserIdentifer;
	}

	public void setParentUserIdentifer(final String parentUserIdentifer) {
		this.parentUserIdentifer = parentUserIdentifer;
	}

	public boolean isUserAgent() {
		return isUserAgent;
	}

	public void setUserAgent(final boolean isUserAgent) {
		this.isUserAgent = isUserAgent;
	}

	public void setIsNavratnaRetailer(final boolean isNavratnaRetailer) {
		this.isNavratnaRetailer = isNavratnaRetailer;
	}

	public boolean isNavratnaRetailer() {
		return isNavratnaRetailer;
	}

	/**
	 * Declared after its accessors, which is allowed because fields are visible throughout the
	 * class; it defaults to false and maps to the key isNavratnaRetailer.
	 */
	@SerializedName("isNavratnaRetailer")
	private boolean isNavratnaRetailer;

	public String getmCircleList() {
		return mCircleList;
	}

	public void setmCircleList(final String mCircleList) {
		this.mCircleList = mCircleList;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(final String otp) {
		this.otp = otp;
	}

	public String getPosInfoDate() {
		return posInfoDate;
	}

	public void setPosInfoDate(final String posInfoDate) {
		this.posInfoDate = posInfoDate;
	}

	public void setOtpToken(final String otpToken) {
		this.otpToken = otpToken;
	}

	public String getOtpToken() {
		return otpToken;
	}

	public String getPosDate() {
		return posDate;
	}

	public void setPosDate(final String posDate) {
		this.posDate = posDate;
	}

	public String getmSpinnerItem() {
		return mSpinnerItem;
	}

	public void setmSpinnerItem(final String mSpinnerItem) {
		this.mSpinnerItem = mSpinnerItem;
	}

	public boolean ismCheckNavratna() {
		return mCheckNavratna;
	}

	public void setmCheckNavratna(final boolean mCheckNavratna) {
		this.mCheckNavratna = mCheckNavratna;
	}

	public boolean ismLogOut() {
		return mLogOut;
	}

	public void setmLogOut(final boolean mLogOut) {
		this.mLogOut = mLogOut;
	}

	public String getmTransactionSearchId() {
		return mTransactionSearchId;
	}

	public void setmTransactionSearchId(final String mTransactionSearchId) {
		this.mTransactionSearchId = mTransactionSearchId;
	}

	/**
	 * Returns the stored Calendar by reference, and null until
	 * setSavedTimeToCheckRetailerROfferValidity has been called.
	 */
	public Calendar getSavedTimeToCheckRetailerROfferValidity() {
		return savedTimeToCheckRetailerROfferValidity;
	}

	public void setSavedTimeToCheckRetailerROfferValidity(
			final Calendar savedTimeToCheckRetailerROfferValidity) {
		this.savedTimeToCheckRetailerROfferValidity = savedTimeToCheckRetailerROfferValidity;
	}

	public boolean isRetailerValidForROffers() {
		return isRetailerValidForROffers;
	}

	public void setRetailerValidForROffers(final boolean isRetailerValidForROffers) {
		this.isRetailerValidForROffers = isRetailerValidForROffers;
	}

	public String geAbpMessage() {
		return abpMessage;
	}

	/**
	 * Returns the abpCode String itself, not a boolean, and null until setAbpCode is called.
	 */
	public String isAbpCode() {
		return abpCode;
	}

	public void setAbpCode(final String abpCode) {
		this.abpCode = abpCode;
	}

	public void setAbpMessage(final String abpMessage) {
		this.abpMessage = abpMessage;
	}

	public void setApbURL(final String apbURL) {
		this.apbURL = apbURL;
	}

	public String getApbURL() {
		return apbURL;
	}

	/**
	 * Returns the stored String, which is an empty string on a fresh instance rather than null;
	 * calling setAPBRetailer(null) makes it null.
	 */
	public String isAPBRetailer() {
		return isAPBRetailer;
	}

	public void setAPBRetailer(final String isAPBRetailer) {
		this.isAPBRetailer = isAPBRetailer;
	}

	/**
	 * Holds an AadhaarPosInfoResponseVO under the key posData; the getter returns the stored
	 * reference without copying it.
	 */
	@SerializedName("posData")
	private AadhaarPosInfoResponseVO posData;

	@SerializedName("deviceId")
	private String deviceId;

	@SerializedName("mAadharToken")
	private String mAadharToken;

	@SerializedName("mApefCustNum")
	private String mApefCustNum;

	private boolean isLoginEnabled;

	/**
	 * Reads the fciEnabled field; a new instance reports false until setFCI_ENABLED(true) is
	 * called.
	 */
	public boolean getFCI_ENABLED() {
		return fciEnabled;
	}

	public void setFCI_ENABLED(final boolean FCI_ENABLED) {
		this.fciEnabled = FCI_ENABLED;
	}

	public AadhaarPosInfoResponseVO getPosData() {
		return posData;
	}

	public void setPosData(final AadhaarPosInfoResponseVO posData) {
		this.posData = posData;
	}

	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	public String getmAadharToken() {
		return mAadharToken;
	}

	public void setmAadharToken(final String mAadharToken) {
		this.mAadharToken = mAadharToken;
	}

	public String getmApefCustNum() {
		return mApefCustNum;
	}

	public void setmApefCustNum(final String mApefCustNum) {
		this.mApefCustNum = mApefCustNum;
	}

	public void setLoginEnabled(final boolean isLoginEnabled) {
		this.isLoginEnabled = isLoginEnabled;
	}

	public boolean isLoginEnabled() {
		return isLoginEnabled;
	}

	public void setmTmonth(final String mTmonth) {
		this.mTmonth = mTmonth;
	}

	public String getmTmonth() {
		return mTmonth;
	}

}
