/*
 * Response body for the IFSC fetch, which Gson fills from JSON into a district list and a
 * district-to-branch map. BranchDetail holds one branch's bank, branch, district, IFSC and state
 * strings. DistrictBranchMap wraps a string-keyed map of BranchDetail values. Neither inner class
 * is static, so each instance belongs to an enclosing FetchIFSCRetResponseDTO. No method
 * transforms data; every member is a plain get or set.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class FetchIFSCRetResponseDTO {
    @SerializedName("districtBranchMap")
    private DistrictBranchMap districtBranchMap;
    @SerializedName("districtList")
    private ArrayList<ArrayList<String>> districtList = null;

    public FetchIFSCRetResponseDTO() {
    }

    public DistrictBranchMap getDistrictBranchMap() {
        return districtBranchMap;
    }

    public ArrayList<ArrayList<String>> getDistrictList() {
        return districtList;
    }

    public void setDistrictBranchMap(DistrictBranchMap districtBranchMap) {
        this.districtBranchMap = districtBranchMap;
    }

    public void setDistrictList(ArrayList<ArrayList<String>> districtList) {
        this.districtList = districtList;
    }

    public class BranchDetail {
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("branchName")
        private String branchName;
        @SerializedName("district")
        private String district;
        @SerializedName("ifscCode")
        private String ifscCode;
        @SerializedName("state")
        private String state;

        public BranchDetail() {
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getDistrict() {
            return district;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getState() {
            return state;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    public class DistrictBranchMap {
        private HashMap<String, BranchDetail> branchDetailHashMap = new HashMap<>();

        public DistrictBranchMap() {
        }
    }


}
