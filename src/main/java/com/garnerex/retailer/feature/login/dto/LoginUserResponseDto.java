/*
 * Carries the user profile and session data returned by a login reply, parsed with Gson from the
 * JSON keys named in each SerializedName annotation. ForgetPasswordConfirmResponseDto and
 * SignUpConfirmResponseDto extend it unchanged, so those confirmation replies expose the same
 * fields. Nothing here sets defaults, so a key missing from the reply leaves Strings null,
 * booleans false and ints zero. Most fields are private with a getter and setter, but three are
 * public.
 */
package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

public class LoginUserResponseDto extends GenericResponseDTO {

    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("actorCategory")
    private String actorCategory;
    @SerializedName("actorCreationDate")
    private String actorCreationDate;
    @SerializedName("actorType")
    private String actorType;
    @SerializedName("codCategory")
    private String codCategory;
    /**
     * The JSON key is cppKey, but the accessors are spelled getCppkey and setCppkey, so callers
     * must use that spelling.
     */
    @SerializedName("cppKey")
    private String cppKey;
    /**
     * The balance is kept as the text received; no number parsing happens here.
     */
    @SerializedName("currentBal")
    private String currentBal;
    @SerializedName("isFirstLogin")
    private boolean isFirstLogin;
    @SerializedName("languageName")
    private String languageName;
    @SerializedName("lastLogin")
    private String lastLogin;
    /**
     * This is the only field whose JSON key differs from its Java name: locationTL is stored as
     * locationTimeLimit.
     */
    @SerializedName("locationTL")
    private String locationTimeLimit;
    /**
     * The key and the field are both a capitalised Name; getName and setName read and write it.
     */
    @SerializedName("Name")
    private String Name;
    @SerializedName("pinCode")
    private String pinCode;
    /**
     * Public with no getter or setter, so callers read and assign rememberMeToken directly.
     */
    @SerializedName("rememberMeToken")
    public String rememberMeToken;
    @SerializedName("status")
    private String status;
    @SerializedName("isTrainingComplete")
    private boolean isTrainingComplete;
    /**
     * trainingDayLeft and skipCount are read as ints and stay 0 when their keys are absent.
     */
    @SerializedName("trainingDayLeft")
    private int trainingDayLeft;
    @SerializedName("isBdayDay")
    private boolean isBdayDay;
    @SerializedName("isBdayWeek")
    private boolean isBdayWeek;
    /**
     * customerId is public with no accessors either, while mantraL1 below is public yet also has
     * getMantraL1 and setMantraL1.
     */
    @SerializedName("customerId")
    public String customerId;
    @SerializedName("mantraL1")
    public String mantraL1;
    @SerializedName("isSkipAvailable")
    private boolean isSkipAvailable;
    @SerializedName("freezeFlag")
    private boolean freezeFlag;
    @SerializedName("skipCount")
    private int skipCount;
    @SerializedName("token")
    private String token;


    public String getAccountNumber() {
        return accountNumber;
    }

    public String getActorCategory() {
        return actorCategory;
    }

    public String getActorCreationDate() {
        return actorCreationDate;
    }

    public String getActorType() {
        return actorType;
    }

    public String getCodCategory() {
        return codCategory;
    }

    public String getCppkey() {
        return cppKey;
    }

    public String getCurrentBal() {
        return currentBal;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getLocationTimeLimit() {
        return locationTimeLimit;
    }

    public String getMantraL1() {
        return mantraL1;
    }

    public String getName() {
        return Name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public int getTrainingDayLeft() {
        return trainingDayLeft;
    }

    public boolean isBdayDay() {
        return isBdayDay;
    }

    public boolean isBdayWeek() {
        return isBdayWeek;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public boolean isFreezeFlag() {
        return freezeFlag;
    }

    public boolean isSkipAvailable() {
        return isSkipAvailable;
    }

    public boolean isTrainingComplete() {
        return isTrainingComplete;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActorCategory(String actorCategory) {
        this.actorCategory = actorCategory;
    }

    public void setActorCreationDate(String actorCreationDate) {
        this.actorCreationDate = actorCreationDate;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    /**
     * The boolean setters drop the is prefix, as setBdayDay does for isBdayDay. The JSON keys keep
     * the prefix, because Gson maps by annotation, not by accessor name.
     */
    public void setBdayDay(boolean bdayDay) {
        this.isBdayDay = bdayDay;
    }

    public void setBdayWeek(boolean bdayWeek) {
        this.isBdayWeek = bdayWeek;
    }

    public void setCodCategory(String codCategory) {
        this.codCategory = codCategory;
    }

    public void setCppkey(String cppkey) {
        this.cppKey = cppkey;
    }

    public void setCurrentBal(String currentBal) {
        this.currentBal = currentBal;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public void setFreezeFlag(boolean freezeFlag) {
        this.freezeFlag = freezeFlag;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLocationTimeLimit(String locationTimeLimit) {
        this.locationTimeLimit = locationTimeLimit;
    }

    public void setMantraL1(String mantraL1) {
        this.mantraL1 = mantraL1;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setSkipAvailable(boolean skipAvailable) {
        isSkipAvailable = skipAvailable;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrainingComplete(boolean trainingComplete) {
        isTrainingComplete = trainingComplete;
    }

    public void setTrainingDayLeft(int trainingDayLeft) {
        this.trainingDayLeft = trainingDayLeft;
    }
}
