/*
 * Holds the inputs for replacing a SIM: whether an eSIM is chosen, the reason given, the SIM
 * number and its IMSI. Values are stored and returned as set, and the boolean defaults to false.
 */
package com.zalmevex.agilelabs.prepaid.model.connectiontype;

public class SimSwapData {
    private boolean isESimOpted;
    private String simSwapReason;
    private String simNumber;
    private String imsi;

    public String getImsi() {
        return imsi;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getSimSwapReason() {
        return simSwapReason;
    }

    public boolean isESimOpted() {
        return isESimOpted;
    }

    public void setESimOpted(boolean ESimOpted) {
        isESimOpted = ESimOpted;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setSimSwapReason(String simSwapReason) {
        this.simSwapReason = simSwapReason;
    }
}
