/*
 * Top-level body of a service request, with each field mapped to a same-named JSON key. It holds
 * account and circle identifiers, a nested GeneralServiceRequest with the problem and slot
 * details, an hdUpgrade flag, and the lapu and si numbers. It can be built empty and filled by
 * setters, or built in one call by the six-argument constructor at the end.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr;

import com.google.gson.annotations.SerializedName;

public class ServiceRequest {

    @SerializedName("accountId")
    private String accountId;

    @SerializedName("circle")
    private String circle;

    @SerializedName("generalServiceRequest")
    private GeneralServiceRequest generalServiceRequest;

    /**
     * A Boolean wrapper, so null is distinct from false. Under Gson's default settings a null
     * hdUpgrade is left out of the JSON rather than sent as false.
     */
    @SerializedName("hdUpgrade")
    private Boolean hdUpgrade;

    @SerializedName("lapuNumber")
    private String lapuNumber;

    @SerializedName("siNumber")
    private String siNumber;


    public ServiceRequest() {
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCircle() {
        return circle;
    }

    public GeneralServiceRequest getGeneralServiceRequest() {
        return generalServiceRequest;
    }

    public Boolean getHdUpgrade() {
        return hdUpgrade;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getSiNumber() {
        return siNumber;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setGeneralServiceRequest(GeneralServiceRequest generalServiceRequest) {
        this.generalServiceRequest = generalServiceRequest;
    }

    public void setHdUpgrade(Boolean hdUpgrade) {
        this.hdUpgrade = hdUpgrade;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setSiNumber(String siNumber) {
        this.siNumber = siNumber;
    }

    /**
     * Sets all six fields at once. A null generalServiceRequest drops that nested object from the
     * default Gson output.
     */
    public ServiceRequest(String accountId, String circle, GeneralServiceRequest generalServiceRequest, Boolean hdUpgrade, String lapuNumber, String siNumber) {
        this.accountId = accountId;
        this.circle = circle;
        this.generalServiceRequest = generalServiceRequest;
        this.hdUpgrade = hdUpgrade;
        this.lapuNumber = lapuNumber;
        this.siNumber = siNumber;
    }
}
