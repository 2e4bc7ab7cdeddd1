/*
 * Five private fields holding eSIM choice, existing number, IMSI, SIM number and selected plan.
 */
package com.zalmevex.agilelabs.prepaid.model.connectiontype;

public class CynData {
    private boolean isESimOpted;
    private String existingMobileNumber;
    private String imsi;
    private String simNumber;
    private String selectedPlan;
}
