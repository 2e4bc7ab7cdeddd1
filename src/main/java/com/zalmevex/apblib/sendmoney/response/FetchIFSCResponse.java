/*
 * Turns a lookup reply into a list of BankData rows, choosing how to read the JSON from an action
 * tag passed in with the reply. For STATES, DISTRICTS and CITIES the data array holds plain
 * strings; for RETBANKS it holds bank objects with account length limits and a default IFSC; for
 * BRANCHES it holds branch objects. Parsing happens once in the constructor, and only when
 * isSuccessful() holds; results are then read through getArrayList.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchIFSCResponse extends APBResponse {
    /**
     * Starts as an empty list, so an unsuccessful reply, an unknown action or a missing data array
     * all yield an empty list.
     */
    private ArrayList<BankData> arrayList = new ArrayList<>();
    private String action;
    /**
     * Never filled by parsing; it changes only through setIfscCode.
     */
    private String ifscCode;

    public FetchIFSCResponse(String error) {
        super(error);
        parseJsonResponse(mResponse);
    }

    public FetchIFSCResponse(Exception error) {
        super(error);
    }

    public FetchIFSCResponse(JSONObject response, String action) {
        super(response);
        // action must be assigned before parsing, because parseJsonResponse chooses its branch
        // from it.
        this.action = action;
        // Parses the base class's mResponse field rather than the constructor argument.
        parseJsonResponse(mResponse);

    }


    private void parseJsonResponse(JSONObject response) {

        // Action names are compared case-insensitively, so "branches" selects the same branch as
        // "BRANCHES".
        if (isSuccessful()) {
            // States, districts and cities arrive as plain string arrays
            if (action.equalsIgnoreCase("STATES") || action.equalsIgnoreCase("DISTRICTS") || action.equalsIgnoreCase("CITIES")) {
                JSONArray dataArray = response.optJSONArray("data");
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        BankData data = new BankData();
                        // Each string becomes a row with only bankName set; for example, data
                        // ["A","B"] gives two rows whose other fields stay null.
                        data.setBankName(dataArray.optString(i));
                        arrayList.add(data);
                    }
                }
            } else if (action.equalsIgnoreCase("RETBANKS")) {
                JSONArray dataArray = response.optJSONArray("data");
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject mainObject = dataArray.optJSONObject(i);
                        BankData bankData = new BankData();
                        // optString returns an empty string for a missing key, so absent bank
                        // fields become "" rather than null.
                        bankData.setBankName(mainObject.optString("BankName"));
                        bankData.setBankCode(mainObject.optString("BankId"));
                        bankData.setAccMaxLength(mainObject.optString("AccMaxLength"));
                        bankData.setAccMinLength(mainObject.optString("AccMinLength"));
                        bankData.setDefaultIFSC(mainObject.optString("DefaultIFSC"));
                        arrayList.add(bankData);
                    }
                }
            } else if (action.equalsIgnoreCase("BRANCHES")) {
                JSONArray dataArray = response.optJSONArray("data");
                if (dataArray != null && dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject mainObject = dataArray.optJSONObject(i);
                        BankData bankData = new BankData();
                        // Branch rows reuse BankData: the branch name goes into bankName and the
                        // IFSC into bankCode, with the length fields and defaultIFSC left null.
                        bankData.setBankName(mainObject.optString("branchName"));
                        bankData.setBankCode(mainObject.optString("ifscCode"));
                        arrayList.add(bankData);
                    }
                }
            }
        }
    }


    public ArrayList<BankData> getArrayList() {
        return arrayList;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * A non-static inner class, so every row keeps a reference to the FetchIFSCResponse that built
     * it.
     */
    public class BankData {
        String bankName;
        String bankCode;
        String defaultIFSC;
        String accMaxLength;
        String accMinLength;

        public String getAccMaxLength() {
            return accMaxLength;
        }

        public String getAccMinLength() {
            return accMinLength;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getDefaultIFSC() {
            return defaultIFSC;
        }

        public void setAccMaxLength(String accMaxLength) {
            this.accMaxLength = accMaxLength;
        }

        public void setAccMinLength(String accMinLength) {
            this.accMinLength = accMinLength;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setDefaultIFSC(String defaultIFSC) {
            this.defaultIFSC = defaultIFSC;
        }

    }

    /**
     * Replaces the parsed list outright rather than adding to it.
     */
    public void setArrayList(ArrayList<BankData> arrayList) {
        this.arrayList = arrayList;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }
}
