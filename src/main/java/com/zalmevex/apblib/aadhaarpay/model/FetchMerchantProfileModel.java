package com.zalmevex.apblib.aadhaarpay.model;

/**
 * The merchant profile check's outcome: whether the retailer is an Aadhaar-pay merchant and, if so,
 * the merchant balance.
 */
public class FetchMerchantProfileModel {
    private boolean retailerMerchant;
    private String merchantBalance;

    public boolean isRetailerMerchant() {
        return retailerMerchant;
    }

    public void setRetailerMerchant(boolean retailerMerchant) {
        this.retailerMerchant = retailerMerchant;
    }

    public String getMerchantBalance() {
        return merchantBalance;
    }

    public void setMerchantBalance(String merchantBalance) {
        this.merchantBalance = merchantBalance;
    }
}
