/*
 * Holds a retailer profile reply that Gson fills from JSON: accountNumber, ifsc, panNo, gstNo and
 * incomeDetails as plain strings, the code, errCode and messageText fields, and a list of
 * RetDistList entries. Gson builds each list element from the retDistList array using the inner
 * class's own @SerializedName keys. The accessors simply read or replace the stored values.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetailerProfileResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * This is null when the reply has no retDistList key and an empty list when the array is
     * empty, so callers must tell the two apart before iterating.
     */
    @SerializedName("retDistList")
    private List<RetDistList> retDistList;

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * Kept as a raw string. Nothing here checks its length or format, and the same holds for panNo
     * and gstNo.
     */
    @SerializedName("ifsc")
    private String ifsc;
    @SerializedName("code")
    private String code;
    @SerializedName("panNo")
    private String panNo;
    @SerializedName("errCode")
    private String errCode;
    @SerializedName("messageText")
    private String messageText;
    @SerializedName("gstNo")
    private String gstNo;
    /**
     * This is a single string, not a structured object, so a reply that sends an object under
     * incomeDetails makes the Gson parse fail.
     */
    @SerializedName("incomeDetails")
    private String incomeDetails;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getIncomeDetails() {
        return incomeDetails;
    }

    public void setIncomeDetails(String incomeDetails) {
        this.incomeDetails = incomeDetails;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
     * through this DTO.
     */
    public List<RetDistList> getRetDistList() {
        return retDistList;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show up here too.
     */
    public void setRetDistList(List<RetDistList> retDistList) {
        this.retDistList = retDistList;
    }

    /**
     * This is a non-static inner class, so code outside must create one through an instance of
     * RetailerProfileResponseDTO. Each object mirrors one element of the retDistList array.
     */
    public class RetDistList {
        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public void setRetailerName(String retailerName) {
            this.retailerName = retailerName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getDistName() {
            return distName;
        }

        public void setDistName(String distName) {
            this.distName = distName;
        }

        public String getCircle() {
            return circle;
        }

        public void setCircle(String circle) {
            this.circle = circle;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistMobile() {
            return distMobile;
        }

        public void setDistMobile(String distMobile) {
            this.distMobile = distMobile;
        }

        /**
         * Returned exactly as received; no date parsing happens here.
         */
        public String getActorCreationDate() {
            return actorCreationDate;
        }

        public void setActorCreationDate(String actorCreationDate) {
            this.actorCreationDate = actorCreationDate;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(String distributorId) {
            this.distributorId = distributorId;
        }

        @SerializedName("retailerId")
        private String retailerId;
        @SerializedName("retailerName")
        private String retailerName;
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("distName")
        private String distName;
        @SerializedName("circle")
        private String circle;
        @SerializedName("address")
        private String address;
        @SerializedName("distMobile")
        private String distMobile;
        @SerializedName("actorCreationDate")
        private String actorCreationDate;
        @SerializedName("distributorId")
        private String distributorId;
    }
}
