/*
 * Response of a PIN login, holding a result with the retailer's profile and feature flags, a
 * status, a JWT string and additional attributes. None of its fields carries @SerializedName, so
 * Gson matches each one to the JSON key equal to its field name. Nested objects fill the inner
 * classes Result, AdditionalAttributes, RetailerResponse and Status. Unlike the OTP response types
 * in this package, every getter here returns the stored value as is, null included, without
 * throwing. The Status inner class serves both the top level and RetailerResponse.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.zalmevex.agilelabs.obtevio.home.bean.ObteVioServices;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public final class RetailerLoginPinVo extends BaseResponseVO {

	private Result result;
	private Status status;
	/**
	 * Stored apart from Result.tokenId; no code here derives one from the other.
	 */
	private String jwtToken;
	private AdditionalAttributes additionalAttributes;
	public AdditionalAttributes getAdditionalAttributes() {
		return additionalAttributes;
	}

	public void setAdditionalAttributes(AdditionalAttributes additionalAttributes) {
		this.additionalAttributes = additionalAttributes;
	}

	public String getJwtToken() {
		return jwtToken;
	}

	public void setJwtToken(String jwtToken) {
		this.jwtToken = jwtToken;
	}

	/**
	 * Null when the JSON has no result key, so callers must check it before reading any of the
	 * flags.
	 */
	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * A non-static inner class, so code outside needs an enclosing RetailerLoginPinVo instance to
	 * create one with new.
	 */
	public class Result {

		private String bannerMessage;
		private AppFlags appFlags;
		private String circleId;
		private String userIdentifier;
		
		/**
		 * The boolean flags are primitives and read false when their key is missing. isAPBRetailer
		 * and isSimSwapEnable are Strings and read null instead, so callers must test those two as
		 * text rather than as booleans.
		 */
		private boolean isAgent;
		private boolean isDthUser;
		private boolean displayBanner;
		private String tokenId;
		private String isAPBRetailer;
		private String isSimSwapEnable;
		private boolean contextualSellEnable;
		private boolean isFromSSO;
		private String ecafPosCircle;
		private boolean isRechargeEncryption;
		private boolean isOrionEnabled;
		private boolean isOrionEnabledCYN;
		private boolean isOrionEnabledMNP;
		/**
		 * The amount is kept as a String, so callers must parse it before doing arithmetic.
		 */
		private String frcAmount;
		/**
		 * The JSON key is modulesDisplayable, taken from this field name, even though its
		 * accessors are getModuleDisplayView and setModuleDisplayView.
		 */
		private ModulesDisplayable modulesDisplayable;
		private boolean isJKPaymentsEnable;
		private boolean displayKycUsim;
		private boolean airtelTvEnabledInRC;
		/**
		 * Nested recharge figures, null when the result has no rechargesDataResponse key.
		 */
		private RechargesDataResponse rechargesDataResponse;

		public AppFlags getAppFlags() {
			return appFlags;
		}

		public void setAppFlags(AppFlags appFlags) {
			this.appFlags = appFlags;
		}

		public String getBannerMessage() {
			return bannerMessage;
		}

		public void setBannerMessage(String bannerMessage) {
			this.bannerMessage = bannerMessage;
		}

		public String getCircleId() {
			return circleId;
		}

		public void setCircleId(String circleId) {
			this.circleId = circleId;
		}
		public boolean isAgent() {
			return isAgent;
		}

		public void setAgent(boolean agent) {
			isAgent = agent;
		}
		public boolean isDthUser() {
			return isDthUser;
		}

		public void setDthUser(boolean dthUser) {
			isDthUser = dthUser;
		}
		public boolean isDisplayBanner() {
			return displayBanner;
		}
		public void setDisplayBanner(boolean displayBanner) {
			this.displayBanner = displayBanner;
		}

		public String getUserIdentifier() {
			return userIdentifier;
		}

		public void setUserIdentifier(String userIdentifier) {
			this.userIdentifier = userIdentifier;
		}
		public String getTokenId() {
			return tokenId;
		}

		public void setTokenId(String tokenId) {
			this.tokenId = tokenId;
		}
		public String getIsAPBRetailer() {
			return isAPBRetailer;
		}

		public void setIsAPBRetailer(String isBillPayRetailer) {
			this.isAPBRetailer = isBillPayRetailer;
		}
		public String getIsSimSwapEnable() {
			return isSimSwapEnable;
		}

		public void setIsSimSwapEnable(String isSimSwapEnable) {
			this.isSimSwapEnable = isSimSwapEnable;
		}

		public boolean isContextualSellEnable() {
			return contextualSellEnable;
		}

		public void setContextualSellEnable(boolean contextualSellEnable) {
			this.contextualSellEnable = contextualSellEnable;
		}

		public boolean isFromSSO() {
			return isFromSSO;
		}

		public void setFromSSO(boolean fromSSO) {
			isFromSSO = fromSSO;
		}

		public String getEcafPosCircle() {
			return ecafPosCircle;
		}

		public void setEcafPosCircle(String ecafPosCircle) {
			this.ecafPosCircle = ecafPosCircle;
		}

		public boolean isRechargeEncryption() {
			return isRechargeEncryption;
		}

		public void setRechargeEncryption(boolean rechargeEncryption) {
			isRechargeEncryption = rechargeEncryption;
		}

		public boolean isOrionEnabled() {
			return isOrionEnabled;
		}

		public void setOrionEnabled(boolean orionEnabled) {
			isOrionEnabled = orionEnabled;
		}

		public boolean isOrionEnabledCYN() {
			return isOrionEnabledCYN;
		}

		public void setOrionEnabledCYN(boolean orionEnabledCYN) {
			isOrionEnabledCYN = orionEnabledCYN;
		}

		public boolean isOrionEnabledMNP() {
			return isOrionEnabledMNP;
		}
		public void setOrionEnabledMNP(boolean orionEnabledMNP) {
			isOrionEnabledMNP = orionEnabledMNP;
		}
		public String getFrcAmount() {
			return frcAmount;
		}

		public void setFrcAmount(String frcAmount) {
			this.frcAmount = frcAmount;
		}

		public ModulesDisplayable getModuleDisplayView() {
			return modulesDisplayable;
		}

		public void setModuleDisplayView(ModulesDisplayable modulesDisplayable) {
			this.modulesDisplayable = modulesDisplayable;
		}
		public boolean isJKPaymentsEnable() {
			return isJKPaymentsEnable;
		}

		public void setJKPaymentsEnable(boolean JKPaymentsEnable) {
			isJKPaymentsEnable = JKPaymentsEnable;
		}
		public boolean isDisplayKycUsim() {
			return displayKycUsim;
		}

		public void setDisplayKycUsim(boolean displayKycUsim) {
			this.displayKycUsim = displayKycUsim;
		}


		public boolean isAirtelTvEnabledInRC() {
			return airtelTvEnabledInRC;
		}

		public void setAirtelTvEnabledInRC(boolean airtelTvEnabledInRC) {
			this.airtelTvEnabledInRC = airtelTvEnabledInRC;
		}

		public RechargesDataResponse getRechargesDataResponse() {
			return rechargesDataResponse;
		}

		public void setRechargesDataResponse(RechargesDataResponse rechargesDataResponse) {
			this.rechargesDataResponse = rechargesDataResponse;
		}
	}

	/**
	 * Extra data returned with the login: the home services payload, an OTP display flag, a nested
	 * retailer response, and an update key and URL.
	 */
	public class AdditionalAttributes {
		private ObteVioServices homeResponse;
		/**
		 * A primitive, so an absent displayOTP key reads as false.
		 */
		private boolean	displayOTP;
		private RetailerResponse retailerResponse;
		private String updateKey;
		private String updateUrl;

		public boolean getDisplayOTP() {
			return displayOTP;
		}

		public void setDisplayOTP(boolean displayOTP) {
			this.displayOTP = displayOTP;
		}

		public ObteVioServices getHomeResponse() {
			return homeResponse;
		}

		public void setHomeResponse(ObteVioServices homeResponse) {
			this.homeResponse = homeResponse;
		}

		public RetailerResponse getRetailerResponse ()
		{
			return retailerResponse;
		}

		public void setRetailerResponse (RetailerResponse retailerResponse)
		{
			this.retailerResponse = retailerResponse;
		}

		public  String getUpdateKey()
		{
			return updateKey;
		}

		public void setUpdateKey(String updateKey)
		{
			this.updateKey = updateKey;
		}

		/**
		 * getUpdateURL and getUpdateUrl, like the two setters below, read and write the one
		 * updateUrl field, so each spelling sees the other's writes.
		 */
		public String getUpdateURL()
		{
			return updateUrl;
		}

		public String getUpdateUrl()
		{
			return updateUrl;
		}

		public void setUpdateURL(String updateUrl) {this.updateUrl = updateUrl;}

		public void setUpdateUrl(String updateUrl) {this.updateUrl = updateUrl;}

		/**
		 * Prints only retailerResponse and leaves the other four fields out of the text.
		 */
		@Override
		public String toString()
		{
			return "ClassPojo [retailerResponse = "+retailerResponse+"]";
		}
	}

	/**
	 * A nested response holding an HTTP status kept as a String, a Status, and a payload of any
	 * shape.
	 */
	public class RetailerResponse {
		private String httpStatus;
		private Status status;
		/**
		 * Typed as Object, so Gson builds whatever generic structure the JSON holds (maps, lists,
		 * strings, doubles or booleans), and callers must check the runtime type before casting.
		 */
		private Object responseObject;

		public String getHttpStatus ()
		{
			return httpStatus;
		}

		public void setHttpStatus (String httpStatus)
		{
			this.httpStatus = httpStatus;
		}

		public Status getStatus ()
		{
			return status;
		}

		public void setStatus (Status status)
		{
			this.status = status;
		}

		public Object getResponseObject ()
		{
			return responseObject;
		}

		public void setResponseObject (Object responseObject)
		{
			this.responseObject = responseObject;
		}

		/**
		 * Status defines no toString, so the status part prints in Object's default class-and-hash
		 * form.
		 */
		@Override
		public String toString() {
			return "ClassPojo [httpStatus = " + httpStatus + ", status = " + status + ", responseObject = " + responseObject + "]";
		}
	}

	/**
	 * A mutable pair of message and status code, used both for the top-level status and inside
	 * RetailerResponse; unlike the OTP Status classes, it never throws on blank values.
	 */
	public class Status {
		private String message;
		private String status;

		public String getMessage()
		{
			return message;
		}

		public void setMessage(String message)
		{
			this.message = message;
		}

		public String getStatus ()
		{
			return status;
		}

		public void setStatus (String status)
		{
			this.status = status;
		}

	}

}
