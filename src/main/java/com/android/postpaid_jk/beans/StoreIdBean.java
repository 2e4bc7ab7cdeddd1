/*
 * Holds one store record as strings, three flags and a feature list, written and read through
 * paired accessors that neither check nor convert anything. Prepaid and postpaid names and
 * addresses live in separate fields, so each setter changes only its own copy. Every field starts
 * unset: the strings and the list are null and the three flags are false until a setter runs. No
 * call order between the accessors is required.
 */
package com.android.postpaid_jk.beans;

import java.util.List;

public class StoreIdBean {

    private String storeId;
    private String lapuNumber;
    private String preStoreName;
    private String postStoreName;
    private String prePaidStoreAddress;
    private String postPaidStoreAddress;
    private String aadharNumber;
    private String circleName;

    /**
     * Kept as text exactly as set; nothing here parses it into a number, so a value such as "499"
     * stays a string for callers to convert.
     */
    private String activationFees;
    /**
     * This and the two flags below are primitives, so an object whose flag setters were never
     * called reports false, never null, from each is accessor.
     */
    private boolean apblAuth;
    private String apblMessage;
    private boolean simSwapEnabled;
    private boolean outstationEnabled;
    private String endChannel;


    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so edits made through either side show in both; it stays null until set.
     */
    private List<String> disableFeatures;


    public String getAadharNumber() {
        return aadharNumber;
    }

    public List<String> getDisableFeatures() {
        return disableFeatures;
    }

    public void setDisableFeatures(List<String> disableFeatures) {
        this.disableFeatures = disableFeatures;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public String getPreStoreName() {
        return preStoreName;
    }

    public void setPreStoreName(String preStoreName) {
        this.preStoreName = preStoreName;
    }

    public String getPostStoreName() {
        return postStoreName;
    }

    public void setPostStoreName(String postStoreName) {
        this.postStoreName = postStoreName;
    }

    public String getPrePaidStoreAddress() {
        return prePaidStoreAddress;
    }

    public void setPrePaidStoreAddress(String prePaidStoreAddress) {
        this.prePaidStoreAddress = prePaidStoreAddress;
    }

    public String getPostPaidStoreAddress() {
        return postPaidStoreAddress;
    }

    public void setPostPaidStoreAddress(String postPaidStoreAddress) {
        this.postPaidStoreAddress = postPaidStoreAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }



    public boolean isApblAuth() {
        return apblAuth;
    }

    public void setApblAuth(boolean apblAuth) {
        this.apblAuth = apblAuth;
    }

    /**
     * Set independently of apblAuth; no accessor keeps the message and the flag consistent with
     * each other.
     */
    public String getApblMessage() {
        return apblMessage;
    }

    public void setApblMessage(String apblMessage) {
        this.apblMessage = apblMessage;
    }

    public boolean isSimSwapEnabled() {
        return simSwapEnabled;
    }

    public void setSimSwapEnabled(boolean simSwapEnabled) {
        this.simSwapEnabled = simSwapEnabled;
    }

    public String getActivationFees() {
        return activationFees;
    }

    public void setActivationFees(String activationFees) {
        this.activationFees = activationFees;
    }

    public String getEndChannel() {
        return endChannel;
    }

    public void setEndChannel(String endChannel) {
        this.endChannel = endChannel;
    }

    public boolean isOutstationEnabled() {
        return outstationEnabled;
    }

    public void setOutstationEnabled(boolean outstationEnabled) {
        this.outstationEnabled = outstationEnabled;
    }
}
