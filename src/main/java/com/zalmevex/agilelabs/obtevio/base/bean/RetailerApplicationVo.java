/*
 * Holds one retailer's session and profile state in a single mutable object: tokens, OTP, circle
 * and product data, point-of-sale details, feature flags and cached recharge metadata. It
 * implements Serializable. Fields marked with SerializedName map fixed JSON keys for Gson, and
 * unmarked fields use their own names as keys under Gson's default naming. Nearly every member is
 * a plain getter and setter pair. The exceptions are getPosCode, which turns a blank value into an
 * empty string, two setters that write the same Navratna field, and isAPBRetailer, which returns a
 * String.
 */
package com.zalmevex.agilelabs.obtevio.base.bean;

import com.zalmevex.agilelabs.obtevio.airteltv.bean.BannerListResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarPosInfoResponseVO;
import com.zalmevex.agilelabs.obtevio.home.bean.RetailerFlagsProfile;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.IrForeignPassResponse;
import com.zalmevex.agilelabs.obtevio.login.bean.AppFlags;
import com.zalmevex.agilelabs.obtevio.login.bean.BlackListedLOBs;
import com.zalmevex.agilelabs.obtevio.login.bean.ModulesDisplayable;
import com.zalmevex.agilelabs.obtevio.login.bean.RechargesDataResponse;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.NavratnaVo;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * This class is used to store retailer application information.
 */
public final class RetailerApplicationVo implements Serializable {

	/**
	 * These annotation values equal the field names, including the m prefixes. Renaming the Java
	 * field keeps the JSON key, but editing the annotation value stops matching JSON that uses the
	 * old key.
	 */
	@SerializedName("tokenId")
	private String tokenId;
	@SerializedName("mRetailerType")
	private String mRetailerType;
	@SerializedName("mRegister")
	private boolean mRegister;
	@SerializedName("isUserAgent")
	private boolean isUserAgent;
	@SerializedName("jwtToken")
	private String jwtToken;
	@SerializedName("otp")
	private String otp;
	@SerializedName("userIdentifier")
	private String userIdentifier;
	/**
	 * Starts as an empty string rather than null, so a newly built instance returns "" from
	 * isAPBRetailer until something replaces it. A value set explicitly to null still comes back
	 * as null.
	 */
	@SerializedName("isAPBRetailer")
	private String isAPBRetailer="";
	@SerializedName("isNavratnaRetailer")
	private boolean isNavratnaRetailer;
	/**
	 * navratnaVO and isNavaratnaSchemeEnabled have no SerializedName, so under Gson their JSON
	 * keys are the field names themselves.
	 */
	private NavratnaVo navratnaVO;
	private boolean isNavaratnaSchemeEnabled;
	@SerializedName("posData")
	private AadhaarPosInfoResponseVO posData;
	@SerializedName("mCircleDate")
	private String mCircleDate;
	@SerializedName("mCircleList")
	private String mCircleList;
	@SerializedName("mProductList")
	private String mProductList;
	@SerializedName("isDthUser")
	private boolean isDthUser;
	private String ecafPosCircle;
	@SerializedName("mAadharToken")
	private String mAadharToken;
	private boolean contextualSellEnable;

	public boolean isContextualSellEnable() {
		return contextualSellEnable;
	}

	public void setContextualSellEnable(boolean contextualSellEnable) {
		this.contextualSellEnable = contextualSellEnable;
	}

	/**
	 * The SIM-swap flag is held as a String, not a boolean, so callers have to compare text. Its
	 * field is declared below, next to the two Orion flags.
	 */
	public String getIsSimSwapEnable() {
		return isSimSwapEnable;
	}

	public void setIsSimSwapEnable(String isSimSwapEnable) {
		this.isSimSwapEnable = isSimSwapEnable;
	}
	/**
	 * These two flags are separate from isOrionEnabled, and each defaults to false until its own
	 * setter runs.
	 */
	private boolean isOrionEnabledMNP;
	private boolean isOrionEnabledCYN;
	private String isSimSwapEnable;

	public boolean isOrionEnabledMNP() {
		return isOrionEnabledMNP;
	}

	public void setOrionEnabledMNP(boolean orionEnabledMNP) {
		isOrionEnabledMNP = orionEnabledMNP;
	}

	public boolean isOrionEnabledCYN() {
		return isOrionEnabledCYN;
	}

	public void setOrionEnabledCYN(boolean orionEnabledCYN) {
		isOrionEnabledCYN = orionEnabledCYN;
	}

	private String agentType;

	public IrForeignPassResponse getIrForeignPass() {
		return irForeignPass;
	}

	public void setIrForeignPass(IrForeignPassResponse irForeignPass) {
		this.irForeignPass = irForeignPass;
	}

	private IrForeignPassResponse irForeignPass;

	/**
	 * Read through isRechargeEncryption and written only through setRechargeEncryption at the end
	 * of the class.
	 */
	private boolean isRechargeEncryption;
	public String getAgentType() {
		return agentType;
	}
	public void setAgentType(String agentType) {
		this.agentType = agentType;
	}


	public boolean isAirtelTvEnabledInRC() {
		return airtelTvEnabledInRC;
	}

	public void setAirtelTvEnabledInRC(boolean airtelTvEnabledInRC) {
		this.airtelTvEnabledInRC = airtelTvEnabledInRC;
	}

	private boolean airtelTvEnabledInRC;

	private String posInfoDate;
	private String frcAmount;
	private String circleNameReceivedFromVerifyPosAPI;


	public String getCircleNameReceivedFromVerifyPosAPI() {
		return circleNameReceivedFromVerifyPosAPI;
	}

	public void setCircleNameReceivedFromVerifyPosAPI(String circleNameReceivedFromVerifyPosAPI) {
		this.circleNameReceivedFromVerifyPosAPI = circleNameReceivedFromVerifyPosAPI;
	}

	public String getFrcAmount() {
		return frcAmount;
	}

	public void setFrcAmount(String frcAmount) {
		this.frcAmount = frcAmount;
	}

	public String getPosInfoDate() {
		return posInfoDate;
	}

	public void setPosInfoDate(String posInfoDate) {
		this.posInfoDate = posInfoDate;
	}


	public void setJKPaymentsEnable(boolean JKPaymentsEnable) {
		isJKPaymentsEnable = JKPaymentsEnable;
	}

    private boolean isJKPaymentsEnable;
    /**
     * The list passed to the setter is stored and returned by reference, so a caller that changes
     * it changes this object's state. roles and webViewConfig behave the same way.
     */
    private List<BannerListResponseVO.BannerDetails> postRechargeBannerDetailsList;
	public List<BannerListResponseVO.BannerDetails> getPostRechargeBannerDetailsList() {
		return postRechargeBannerDetailsList;
	}
	public void setPostRechargeBannerDetailsList(List<BannerListResponseVO.BannerDetails> postRechargeBannerDetailsList) {
		this.postRechargeBannerDetailsList = postRechargeBannerDetailsList;
	}
	public boolean isJKPaymentsEnable() { return isJKPaymentsEnable; }

    public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}
	/**
	 * This is the only field in the class that carries Expose. A Gson instance set to exclude
	 * unexposed fields would read and write just this one field.
	 */
	@SerializedName("blackListedLOBs")
	@Expose
	private BlackListedLOBs blackListedLOBs;
	private ModulesDisplayable modulesDisplayable;
	private String bannerMessage;
	private boolean displayBanner;
	private boolean displayKycUsim;
	private boolean airtelAllAdsInfoCardShownToRetailer;
	private boolean isOrionEnabled;
	@SerializedName("mCircleId")
	private String mCircleId;
	public boolean isRechargeEncryption(){
		return isRechargeEncryption;
	}
	public boolean isNavratnaRetailer(){
		return isNavratnaRetailer;
	}

	/**
	 * Nothing in this class compares rechargeMetadataTimestamp or the cache keys against anything,
	 * so any staleness rule lives outside these accessors.
	 */
	private RechargesDataResponse rechargesDataResponse;
	private String cacheKey;
	private String circleName;
	private String userName;
	private String storeId;
	private String parentUserIdentifer;
	private String rechargeMetadataCacheKey;
	/**
	 * Stored as a raw long, and this class fixes no unit for it. It reads 0 before any set.
	 */
	private long   rechargeMetadataTimestamp;
	private String rechargeMetadataCircleId;
	private String posCode;
	private String posStoreName;
	private String posStoreAddress;
	private String optionalLocationFlowSelectedAnswer;
	private String rechargeLobClickLocationFlowType;
	private List<String> roles;
	/**
	 * Values are typed Object, so a caller has to cast whatever it reads from the map.
	 */
	private HashMap<String, Object> webViewConfig;
	private long rechargeLobClickTimeStamp;
	private RetailerFlagsProfile retailerFlagsProfile;

	/**
	 * The JSON key is mProductsDate with a capital D, while the field and its accessors use
	 * mProductsdate, so the annotation value has to be kept exactly as written.
	 */
	@SerializedName("mProductsDate")
	private long mProductsdate;

	private AppFlags appFlags;


	public void setAppFlags(AppFlags appFlags) {
		this.appFlags = appFlags;
	}

	public AppFlags getAppFlags() {
		return appFlags;
	}

	/**
	 * Sets nothing, so every field starts at its Java default (null, false or 0) except
	 * isAPBRetailer, which starts as an empty string.
	 */
	public RetailerApplicationVo() {

	}

	public String getBannerMessage() {
		return bannerMessage;
	}

	public void setBannerMessage(String bannerMessage) {
		this.bannerMessage = bannerMessage;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public boolean isDisplayBanner() {
		return displayBanner;
	}

	public void setDisplayBanner(boolean displayBanner) {
		this.displayBanner = displayBanner;
	}

	public boolean isDisplayKycUsim() {
		return displayKycUsim;
	}

	public void setDisplayKycUsim(boolean displayKycUsim) {
		this.displayKycUsim = displayKycUsim;
	}

	public boolean isAirtelAllAdsInfoCardShownToRetailer() {
		return airtelAllAdsInfoCardShownToRetailer;
	}

	public void setAirtelAllAdsInfoCardShownToRetailer(boolean airtelAllAdsInfoCardShownToRetailer) {
		this.airtelAllAdsInfoCardShownToRetailer = airtelAllAdsInfoCardShownToRetailer;
	}


	public ModulesDisplayable getModulesDisplayable() {
		return modulesDisplayable;
	}

	public void setModulesDisplayable(ModulesDisplayable modulesDisplayable) {
		this.modulesDisplayable = modulesDisplayable;
	}

	public BlackListedLOBs getBlackListedLOBs() {
		return blackListedLOBs;
	}

	public void setBlackListedLOBs(BlackListedLOBs blackListedLOBs) {
		this.blackListedLOBs = blackListedLOBs;
	}

	public RechargesDataResponse getRechargesDataResponse() {
		return rechargesDataResponse;
	}

	public void setRechargesDataResponse(RechargesDataResponse rechargesDataResponse) {
		this.rechargesDataResponse = rechargesDataResponse;
	}

	public String getCircleName() {
		return circleName;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public String getParentUserIdentifer() {
		return parentUserIdentifer;
	}

	public void setParentUserIdentifer(String parentUserIdentifer) {
		this.parentUserIdentifer = parentUserIdentifer;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getRechargeMetadataCacheKey() {
		return rechargeMetadataCacheKey;
	}

	public void setRechargeMetadataCacheKey(String rechargeMetadataCacheKey) {
		this.rechargeMetadataCacheKey = rechargeMetadataCacheKey;
	}

	public long getRechargeMetadataTimestamp() {
		return rechargeMetadataTimestamp;
	}

	public void setRechargeMetadataTimestamp(long timestamp) {
		this.rechargeMetadataTimestamp =  timestamp;
	}

	public String getRechargeMetadataCircleId() {
		return rechargeMetadataCircleId;
	}

	public void setRechargeMetadataCircleId(String rechargeMetadataCircleId) {
		this.rechargeMetadataCircleId = rechargeMetadataCircleId;
	}

	/**
	 * Returns the stored code only when CommonUtils.isNotBlank accepts it, and an empty string
	 * otherwise. A stored null therefore reaches callers as "", while getPosStoreName and
	 * getPosStoreAddress pass null straight through.
	 */
	public String getPosCode() {
		return CommonUtils.isNotBlank(posCode) ? posCode : "";
	}

	public void setPosCode(String posCode) {
		this.posCode = posCode;
	}

	public String getPosStoreName() {
		return posStoreName;
	}

	public void setPosStoreName(String posStoreName) {
		this.posStoreName = posStoreName;
	}

	public String getPosStoreAddress() {
		return posStoreAddress;
	}

	public void setPosStoreAddress(String posStoreAddress) {
		this.posStoreAddress = posStoreAddress;
	}

	public String getOptionalLocationFlowSelectedAnswer() {
		return optionalLocationFlowSelectedAnswer;
	}

	public void setOptionalLocationFlowSelectedAnswer(String optionalLocationFlowSelectedAnswer) {
		this.optionalLocationFlowSelectedAnswer = optionalLocationFlowSelectedAnswer;
	}

	public String getRechargeLobClickLocationFlowType() {
		return rechargeLobClickLocationFlowType;
	}

	public void setRechargeLobClickLocationFlowType(String rechargeLobClickLocationFlowType) {
		this.rechargeLobClickLocationFlowType = rechargeLobClickLocationFlowType;
	}

	public List<String> getRoles() {
		return roles;
	}

	public void setRoles(List<String> roles) {
		this.roles = roles;
	}

	public HashMap<String, Object> getWebViewConfig() {
		return webViewConfig;
	}

	public void setWebViewConfig(HashMap<String, Object> webViewConfig) {
		this.webViewConfig = webViewConfig;
	}

	public long getRechargeLobClickTimeStamp() {
		return rechargeLobClickTimeStamp;
	}

	public void setRechargeLobClickTimeStamp(long rechargeLobClickTimeStamp) {
		this.rechargeLobClickTimeStamp = rechargeLobClickTimeStamp;
	}

	public RetailerFlagsProfile getRetailerFlagsProfile() {
		return retailerFlagsProfile;
	}

	public void setRetailerFlagsProfile(RetailerFlagsProfile retailerFlagsProfile) {
		this.retailerFlagsProfile = retailerFlagsProfile;
	}

    public String getTokenId() {
        return tokenId;
    }

    public String getmRetailerType() {
        return mRetailerType;
    }

    public void setmRetailerType(String mRetailerType) {
        this.mRetailerType = mRetailerType;
    }

    public boolean getmRegister() {
        return mRegister;
    }

    public void setmRegister(boolean mRegister) {
        this.mRegister = mRegister;
    }

    public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getmCircleList() {
		return mCircleList;
	}

	public String getEcafPosCircle() {
		return ecafPosCircle;
	}

	public void setEcafPosCircle(String ecafPosCircle) {
		this.ecafPosCircle = ecafPosCircle;
	}

	/**
	 * The circle list and the product list are each kept as one String. Whatever format they carry
	 * is not parsed or checked here.
	 */
	public void setmCircleList(String circleList) {
		this.mCircleList = circleList;
	}

	public String getmProductList() {
		return mProductList;
	}

	public void setmProductList(String productList) {
		this.mProductList = productList;
	}

	public long getmProductsdate() {
		return mProductsdate;
	}

	public void setmProductsdate(long productsdate) {
		this.mProductsdate = productsdate;
	}

	public String getmCircleId() {
		return mCircleId;
	}

	public void setmCircleId(String mCircleId) {
		this.mCircleId = mCircleId;
	}

	/**
	 * Sets the boolean isUserAgent flag; it stores no header text.
	 */
	public void setUserAgent(boolean userAgent) {
		this.isUserAgent = userAgent;
	}

	public void setJwtToken(String jwtToken) {
		this.jwtToken = jwtToken;
	}

	/**
	 * Despite the is prefix this returns a String, "" by default, so a caller needs a string
	 * comparison to test it.
	 */
	public String isAPBRetailer() {
		return isAPBRetailer;
	}

	public void setAPBRetailer(String APBRetailer) {
		this.isAPBRetailer = APBRetailer;
	}


	public String getmCircleDate() {
		return mCircleDate;
	}

	public void setmCircleDate(String circleDate) {
		this.mCircleDate = circleDate;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public boolean isDthUser() {
		return isDthUser;
	}

	public void setDthUser(boolean dthUser) {
		isDthUser = dthUser;
	}

	/**
	 * Storing a NavratnaVo leaves isNavratnaRetailer and isNavaratnaSchemeEnabled unchanged; the
	 * three are set independently.
	 */
	public void setNavratnaVO(NavratnaVo navratnaVO) {
		this.navratnaVO = navratnaVO;
	}
	public NavratnaVo getNavratnaVO(){
		return navratnaVO;
	}
	public boolean isUserAgent() {
		return isUserAgent;
	}

	public String getJwtToken() {
		return jwtToken;
	}

	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	/**
	 * Writes the same field as setNavratnaRetailer below, so the two names have the same effect
	 * and whichever runs last wins.
	 */
	public void setIsNavratnaRetailer(boolean isNavratnaRetailer) {
		this.isNavratnaRetailer = isNavratnaRetailer;
	}

	public void setNavratnaRetailer(boolean isNavratnaRetailer) {
		this.isNavratnaRetailer = isNavratnaRetailer;
	}

	public void setNavaratnaSchemeEnabled(boolean navaratnaSchemeEnabled) {
		isNavaratnaSchemeEnabled = navaratnaSchemeEnabled;
	}

	public boolean isNavaratnaSchemeEnabled() {
		return isNavaratnaSchemeEnabled;
	}

	public AadhaarPosInfoResponseVO getPosData() {
		return posData;
	}

	public void setPosData(AadhaarPosInfoResponseVO posData) {
		this.posData = posData;
	}

	public String getmAadharToken() {
		return mAadharToken;
	}

	public void setmAadharToken(String mAadharToken) {
		this.mAadharToken = mAadharToken;
	}

	public boolean isOrionEnabled() {
		return isOrionEnabled;
	}

	public void setOrionEnabled(boolean orionEnabled) {
		isOrionEnabled = orionEnabled;
	}

	/**
	 * Sets the flag read by isRechargeEncryption. The field has no JSON annotation, so under Gson
	 * its key is the field name isRechargeEncryption.
	 */
	public void setRechargeEncryption(boolean rechargeEncryption) {
		isRechargeEncryption = rechargeEncryption;
	}
}
