/*
 * Models the body of the login response that Gson fills from JSON. It bundles user details (name,
 * circle, roles, identifier, parent number), the session credentials token and tokenId, several
 * flags, and nested objects for retailer flags, blacklisted services and home-screen info. Each
 * field maps to the JSON key named in its @SerializedName. Fields are reached only through plain
 * getters and setters, with no checks or derived values. LoginResponse holds one instance as its
 * body.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.zalmevex.agilelabs.obtevio.home.bean.RetailerFlagsProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Body {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("circleId")
    @Expose
    private String circleId;
    /**
     * The explicit null matches the default, so the list stays null rather than empty when the
     * JSON has no roles key; callers must check it before iterating.
     */
    @SerializedName("roles")
    @Expose
    private List<String> roles = null;
    /**
     * Token and tokenId are separate keys in separate fields, and nothing here copies one into the
     * other.
     */
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * A primitive flag, so a missing isAgent key leaves it false and false cannot be told apart
     * from absent; the same holds for isFromSSO and isFormVerificationRequired.
     */
    @SerializedName("isAgent")
    @Expose
    private boolean isAgent;
    @SerializedName("userIdentifier")
    @Expose
    private String userIdentifier;
    @SerializedName("parentMsisdn")
    @Expose
    private String parentMsisdn;
    @SerializedName("retailerFlagsProfile")
    @Expose
    private RetailerFlagsProfile retailerFlagsProfile;
    @SerializedName("ecafPosCircle")
    @Expose
    private String ecafPosCircle;
    @SerializedName("isFromSSO")
    @Expose
    private boolean isFromSSO;
    @SerializedName("tokenId")
    @Expose
    private String tokenId;
    /**
     * Null when the response has no blackListedLOBs object, and getBlackListedLOBs then returns
     * null rather than an empty holder.
     */
    @SerializedName("blackListedLOBs")
    @Expose
    private BlackListedLOBs blackListedLOBs;
    @SerializedName("homeScreenInfo")
    @Expose
    private HomeScreenInfo homeScreenInfo;
    @SerializedName("isFormVerificationRequired")
    @Expose
    private boolean isFormVerificationRequired;

    public BlackListedLOBs getBlackListedLOBs ()
    {
        return blackListedLOBs;
    }

    public String getCircleId ()
    {
        return circleId;
    }

    public String getEcafPosCircle ()
    {
        return ecafPosCircle;
    }

    public HomeScreenInfo getHomeScreenInfo() {
        return homeScreenInfo;
    }

    public String getName ()
    {
        return name;
    }

    public String getParentMsisdn ()
    {
        return parentMsisdn;
    }

    public RetailerFlagsProfile getRetailerFlagsProfile ()
    {
        return retailerFlagsProfile;
    }

    public List<String> getRoles ()
    {
        return roles;
    }

    public String getToken ()
    {
        return token;
    }

    public String getTokenId()
    {
        return tokenId;
    }

    public String getUserIdentifier ()
    {
        return userIdentifier;
    }

    public boolean isAgent ()
    {
        return isAgent;
    }

    public boolean isFormVerificationRequired ()
    {
        return isFormVerificationRequired;
    }

    public boolean isFromSSO ()
    {
        return isFromSSO;
    }

    public void setAgent (boolean isAgent)
    {
        this.isAgent = isAgent;
    }

    public void setBlackListedLOBs (BlackListedLOBs blackListedLOBs)
    {
        this.blackListedLOBs = blackListedLOBs;
    }

    public void setCircleId (String circleId)
    {
        this.circleId = circleId;
    }

    public void setEcafPosCircle (String ecafPosCircle)
    {
        this.ecafPosCircle = ecafPosCircle;
    }

    public void setFormVerificationRequired (boolean isFormVerificationRequired)
    {
        this.isFormVerificationRequired = isFormVerificationRequired;
    }

    public void setFromSSO (boolean isFromSSO)
    {
        this.isFromSSO = isFromSSO;
    }

    public void setHomeScreenInfo(HomeScreenInfo homeScreenInfo) {
        this.homeScreenInfo = homeScreenInfo;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public void setParentMsisdn (String parentMsisdn)
    {
        this.parentMsisdn = parentMsisdn;
    }

    public void setRetailerFlagsProfile (RetailerFlagsProfile retailerFlagsProfile)
    {
        this.retailerFlagsProfile = retailerFlagsProfile;
    }

    public void setRoles (List<String> roles)
    {
        this.roles = roles;
    }

    public void setToken (String token)
    {
        this.token = token;
    }

    public void setTokenId (String tokenId)
    {
        this.tokenId = tokenId;
    }

    public void setUserIdentifier (String userIdentifier)
    {
        this.userIdentifier = userIdentifier;
    }

}
