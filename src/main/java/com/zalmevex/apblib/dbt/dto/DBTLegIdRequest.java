/*
 * Gson request body for one leg of a DBT journey. It holds the flow the user chose, a current and
 * a selected bank (each as IIN and name), and the customer number, channel, content id, leg id and
 * reference token. All fields are plain strings with no checks or defaults, and by default Gson
 * leaves null fields out of the JSON it writes.
 */
package com.zalmevex.apblib.dbt.dto;

import com.google.gson.annotations.SerializedName;

public class DBTLegIdRequest {

    @SerializedName("channel")
    private String channel;
    @SerializedName("contentId")
    private String contentId;
    /**
     * The current* and selected* pairs let a receiver compare two banks by IIN and by name. Set
     * IIN and name together, because this class does nothing to keep a pair consistent.
     */
    @SerializedName("currentBankIIN")
    private String currentBankIIN;
    @SerializedName("currentBankName")
    private String currentBankName;
    @SerializedName("custMsisdn")
    private String custMsisdn;
    @SerializedName("dbtRefToken")
    private String dbtRefToken;
    /**
     * Not restricted here. DBTConstant lists flow keys such as FIRST_TIME_LINK, MITIGATION_SCREEN
     * and WRONG_BANK_SELECTED, and the value is sent exactly as set.
     */
    @SerializedName("flowSelected")
    private String flowSelected;
    /**
     * Identifies the journey step being reported. It travels alongside dbtRefToken but is set
     * independently of it.
     */
    @SerializedName("legId")
    private String legId;
    @SerializedName("selectedBankIIN")
    private String selectedBankIIN;
    @SerializedName("selectedBankName")
    private String selectedBankName;

    public String getChannel() {
        return channel;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCurrentBankIIN() {
        return currentBankIIN;
    }

    public String getCurrentBankName() {
        return currentBankName;
    }

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public String getDbtRefToken() {
        return dbtRefToken;
    }

    public String getFlowSelected() {
        return flowSelected;
    }

    public String getLegId() {
        return legId;
    }

    public String getSelectedBankIIN() {
        return selectedBankIIN;
    }

    public String getSelectedBankName() {
        return selectedBankName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCurrentBankIIN(String currentBankIIN) {
        this.currentBankIIN = currentBankIIN;
    }

    public void setCurrentBankName(String currentBankName) {
        this.currentBankName = currentBankName;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }

    public void setDbtRefToken(String dbtRefToken) {
        this.dbtRefToken = dbtRefToken;
    }

    public void setFlowSelected(String flowSelected) {
        this.flowSelected = flowSelected;
    }

    public void setLegId(String legId) {
        this.legId = legId;
    }

    public void setSelectedBankIIN(String selectedBankIIN) {
        this.selectedBankIIN = selectedBankIIN;
    }

    public void setSelectedBankName(String selectedBankName) {
        this.selectedBankName = selectedBankName;
    }
}
