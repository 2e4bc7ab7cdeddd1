/*
 * Carries a user pin code with the circle name, product type and two retailer circle ids, as five
 * plain strings set and read without checks. It extends BaseResponseBean, so it also inherits
 * whatever that base class declares.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.android.postpaid_jk.beans.BaseResponseBean;

public class ValidatePinCodeRequestBeanParam extends BaseResponseBean {

    private String circleName;

    private String productType;

    private String retailerCircleId;

    private String retailerNDSCircleId;

    /**
     * Kept as a String, so a pin code is passed on exactly as entered, with no numeric parsing or
     * length check here.
     */
    private String userPincode;

    public String getCircleName() {
        return circleName;
    }

    public String getProductType() {
        return productType;
    }

    public String getRetailerCircleId() {
        return retailerCircleId;
    }

    public String getRetailerNDSCircleId() {
        return retailerNDSCircleId;
    }

    public String getUserPincode() {
        return userPincode;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRetailerCircleId(String retailerCircleId) {
        this.retailerCircleId = retailerCircleId;
    }

    public void setRetailerNDSCircleId(String retailerNDSCircleId) {
        this.retailerNDSCircleId = retailerNDSCircleId;
    }

    public void setUserPincode(String userPincode) {
        this.userPincode = userPincode;
    }
}
