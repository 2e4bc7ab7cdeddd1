/*
 * Four private string fields: IMSI, SIM number, selected plan and mobile number, all null by
 * default.
 */
package com.zalmevex.agilelabs.prepaid.model.connectiontype;

public class SukData {
    private String imsi;
    private String simNumber;
    private String selectedPlan;
    private String mobileNumber;
}
