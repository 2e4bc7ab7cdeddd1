/*
 * Holds one customer account as read from or written to JSON by Gson, with each field bound to its
 * JSON key through @SerializedName, so renaming a Java field leaves the wire format unchanged.
 * Callers read and change it through plain getters and setters. deepCopy builds an independent
 * copy by writing the object to JSON and parsing it back, so only what Gson writes survives the
 * copy. equals and hashCode use accountId alone, so two instances that share an accountId count as
 * the same entry in sets and maps even if every other field differs.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so instances can also travel through Java serialization, and has only
 * the implicit no-argument constructor, which Gson calls before filling fields.
 */
public class CustomerAccount implements Serializable {

    /**
     * The JSON key starts with a capital letter, unlike the others. Gson matches keys by exact
     * case, so "orderId" in a payload would leave this null.
     */
    @SerializedName("OrderId")
    @Nullable
    private String orderid;

    @SerializedName("type")
    @Nullable
    private String type;

    @SerializedName("rtn")
    @Nullable
    private String rtn;

    @SerializedName("firstName")
    @Nullable
    private String firstName;

    @SerializedName("lastName")
    @Nullable
    private String lastName;

    @SerializedName("circle")
    @Nullable
    private String circle;

    @SerializedName("partyId")
    @Nullable
    private String partyId;

    @SerializedName("namePrefix")
    @Nullable
    private String namePrefix;

    @SerializedName("address3")
    @Nullable
    private String address3;

    @SerializedName("address2")
    @Nullable
    private String address2;

    @SerializedName("address1")
    @Nullable
    private String address1;

    @SerializedName("city")
    @Nullable
    private String city;

    @SerializedName("landmark")
    @Nullable
    private String landmark;

    @SerializedName("pin")
    @Nullable
    private String pin;

    @SerializedName("country")
    @Nullable
    private String country;

    @SerializedName("state")
    @Nullable
    private String state;

    /**
     * Marked transient, so default Gson skips it both ways and the "stateCode" key is neither read
     * nor written. Java serialization skips it as well, so it only holds what setStateCodeClone
     * put in during this process, and a deepCopy result has it null.
     */
    @SerializedName("stateCode")
    private transient String stateCodeClone;

    @SerializedName("email")
    @Nullable
    private String email;

    @SerializedName("gender")
    @Nullable
    private String gender;

    @SerializedName("dob")
    @Nullable
    private String dob;

    @SerializedName("segment")
    @Nullable
    private String segment;

    @SerializedName("custClass")
    @Nullable
    private String custClass;

    @SerializedName("dwellingType")
    @Nullable
    private String dwellingType;

    @SerializedName("dwellingUnit")
    @Nullable
    private String dwellingUnit;

    @SerializedName("mduId")
    @Nullable
    private String mduId;

    @SerializedName("accountId")
    @Nullable
    private String accountId;

    /**
     * Boxed Float so a missing or null "accountBalance" stays null instead of becoming 0.0.
     */
    @SerializedName("accountBalance")
    @Nullable
    private Float accountBalance;

    @SerializedName("balanceValidity")
    @Nullable
    private String balanceValidity;

    @SerializedName("lapuNumber")
    @Nullable
    private String lapuNumber;

    /**
     * Stays null when the payload has no "services" key. Code reading it through
     * getCustomerAccountSis has to handle null as well as an empty list.
     */
    @SerializedName("services")
    @Nullable
    private List<CustomerAccountSi> customerAccountSis = null;

    @SerializedName("alternateRtn")
    @Nullable
    private String alternateRtn;

    /**
     * Primitive int bound to the "totalSICount" key. When the key is missing or null, Gson leaves
     * the value at 0.
     */
    @SerializedName("totalSICount")
    @Nullable
    private int currentSICount;

    @SerializedName("monthlyRechargeAmount")
    @Nullable
    private String monthlyRechargeAmount;

    /**
     * The initializer runs in the constructor Gson calls, so a payload without "allowRecharge"
     * leaves this true, not false.
     */
    @SerializedName("allowRecharge")
    @Nullable
    private boolean allowRecharge = true;

    /**
     * Same default as allowRecharge: it stays true unless the payload sends false.
     */
    @SerializedName("allowMultiOrder")
    @Nullable
    private boolean allowMultiOrder = true;


    /**
     * Round-trips through JSON with a fresh Gson, so the nested services list and its elements
     * come back as new objects. Null fields are not written and stay null in the copy. Both
     * booleans and the int are always written, so the copy keeps their current values. For
     * example, allowRecharge = false gives "allowRecharge":false, which reads back as false.
     * stateCodeClone is lost.
     */
    public CustomerAccount deepCopy() {
        Gson gson = new Gson();
        String jsonInString = gson.toJson(this);
        return gson.fromJson(jsonInString, CustomerAccount.class);
    }

    /**
     * Identity is checked first, so an instance always equals itself even when accountId is null.
     * Otherwise both accountId values must be non-null and equal, so two different accounts with
     * null ids are never equal. Because instanceof is used, a subclass instance can equal a base
     * instance.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof CustomerAccount) {
            return this.accountId != null && this.accountId.equals(((CustomerAccount) obj).accountId);
        } else {
            return false;
        }
    }

    /**
     * Hashes only accountId to stay consistent with equals. Every instance with a null accountId
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        return accountId != null ? accountId.hashCode() : 0;
    }

    @Nullable
    public Float getAccountBalance() {
        return accountBalance;
    }

    @Nullable
    public String getAccountId() {
        return accountId;
    }

    @Nullable
    public String getAddress1() {
        return address1;
    }

    @Nullable
    public String getAddress2() {
        return address2;
    }

    @Nullable
    public String getAddress3() {
        return address3;
    }

    @Nullable
    public String getAlternateRtn() {
        return alternateRtn;
    }

    @Nullable
    public String getBalanceValidity() {
        return balanceValidity;
    }

    @Nullable
    public String getCircle() {
        return circle;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    @Nullable
    public String getCountry() {
        return country;
    }

    /**
     * Returns 0 when the payload carried no "totalSICount".
     */
    public int getCurrentSICount() {
        return currentSICount;
    }

    @Nullable
    public String getCustClass() {
        return custClass;
    }

    /**
     * Returns the stored list itself, so changes made through it change this account. It can
     * return null.
     */
    public List<CustomerAccountSi> getCustomerAccountSis() {
        return customerAccountSis;
    }

    @Nullable
    public String getDob() {
        return dob;
    }

    @Nullable
    public String getDwellingType() {
        return dwellingType;
    }

    @Nullable
    public String getDwellingUnit() {
        return dwellingUnit;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    @Nullable
    public String getGender() {
        return gender;
    }

    @Nullable
    public String getLandmark() {
        return landmark;
    }

    @Nullable
    public String getLapuNumber() {
        return lapuNumber;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }

    @Nullable
    public String getMduId() {
        return mduId;
    }

    @Nullable
    public String getMonthlyRechargeAmount() {
        return monthlyRechargeAmount;
    }

    @Nullable
    public String getNamePrefix() {
        return namePrefix;
    }

    @Nullable
    public String getOrderid() {
        return orderid;
    }

    @Nullable
    public String getPartyId() {
        return partyId;
    }

    @Nullable
    public String getPin() {
        return pin;
    }

    @Nullable
    public String getRtn() {
        return rtn;
    }

    @Nullable
    public String getSegment() {
        return segment;
    }

    @Nullable
    public String getState() {
        return state;
    }

    /**
     * Never filled from JSON. It only returns what setStateCodeClone stored earlier on this same
     * instance.
     */
    public String getStateCodeClone() {
        return stateCodeClone;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public boolean isAllowMultiOrder() {
        return allowMultiOrder;
    }

    public boolean isAllowRecharge() {
        return allowRecharge;
    }

    public void setAccountBalance(@Nullable Float accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountId(@Nullable String accountId) {
        this.accountId = accountId;
    }

    public void setAddress1(@Nullable String address1) {
        this.address1 = address1;
    }

    public void setAddress2(@Nullable String address2) {
        this.address2 = address2;
    }

    public void setAddress3(@Nullable String address3) {
        this.address3 = address3;
    }

    public void setAllowMultiOrder(boolean allowMultiOrder) {
        this.allowMultiOrder = allowMultiOrder;
    }

    public void setAllowRecharge(boolean allowRecharge) {
        this.allowRecharge = allowRecharge;
    }

    public void setAlternateRtn(@Nullable String alternateRtn) {
        this.alternateRtn = alternateRtn;
    }

    public void setBalanceValidity(@Nullable String balanceValidity) {
        this.balanceValidity = balanceValidity;
    }

    public void setCircle(@Nullable String circle) {
        this.circle = circle;
    }

    public void setCity(@Nullable String city) {
        this.city = city;
    }

    public void setCountry(@Nullable String country) {
        this.country = country;
    }

    public void setCurrentSICount(int currentSICount) {
        this.currentSICount = currentSICount;
    }

    public void setCustClass(@Nullable String custClass) {
        this.custClass = custClass;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this account.
     */
    public void setCustomerAccountSis(@Nullable List<CustomerAccountSi> customerAccountSis) {
        this.customerAccountSis = customerAccountSis;
    }

    public void setDob(@Nullable String dob) {
        this.dob = dob;
    }

    public void setDwellingType(@Nullable String dwellingType) {
        this.dwellingType = dwellingType;
    }

    public void setDwellingUnit(@Nullable String dwellingUnit) {
        this.dwellingUnit = dwellingUnit;
    }

    public void setEmail(@Nullable String email) {
        this.email = email;
    }

    public void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
    }

    public void setGender(@Nullable String gender) {
        this.gender = gender;
    }

    public void setLandmark(@Nullable String landmark) {
        this.landmark = landmark;
    }

    public void setLapuNumber(@Nullable String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
    }

    public void setMduId(@Nullable String mduId) {
        this.mduId = mduId;
    }

    public void setMonthlyRechargeAmount(@Nullable String monthlyRechargeAmount) {
        this.monthlyRechargeAmount = monthlyRechargeAmount;
    }

    public void setNamePrefix(@Nullable String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setOrderid(@Nullable String orderid) {
        this.orderid = orderid;
    }

    public void setPartyId(@Nullable String partyId) {
        this.partyId = partyId;
    }

    public void setPin(@Nullable String pin) {
        this.pin = pin;
    }

    public void setRtn(@Nullable String rtn) {
        this.rtn = rtn;
    }

    public void setSegment(@Nullable String segment) {
        this.segment = segment;
    }

    public void setState(@Nullable String state) {
        this.state = state;
    }

    public void setStateCodeClone(String stateCodeClone) {
        this.stateCodeClone = stateCodeClone;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }
}
