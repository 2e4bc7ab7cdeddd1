package com.android.postpaid_jk.beans;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Cloneable through Object.clone, which is a shallow copy; that is enough because every field is a
 * String, int or Boolean.
 */
public class MyPlanBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    private String brand;
    private String pricePlan;
    private String planName;
    private String price;
    private String rootAccountNumber;
    private String parentAccountNumber;
    private String customerAccountId;
    private String organizationName;
    private String custType;
    private String custClass;
    private String custValue;
    private String benefits;
    private int pricePoint;
    private int noOfFreebies;
    private String networkType;
    private String billPlanBrand;
    private String itemType;
    private String planCode;
    private String planConstructId;
    private String planInventoryItemId;

    /**
     * Public and boxed, so it can be null, meaning not known; callers must not unbox it blindly.
     */
    public Boolean isAdvanceRentailPlan;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Boolean getAdvanceRentailPlan() {
        return isAdvanceRentailPlan;
    }

    public String getBenefits() {
        return benefits;
    }

    public String getBillPlanBrand() {
        return billPlanBrand;
    }

    public String getBrand() {
        return brand;
    }

    public String getCustClass() {
        return custClass;
    }

    public String getCustType() {
        return custType;
    }

    public String getCustValue() {
        return custValue;
    }

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public int getNoOfFreebies() {
        return noOfFreebies;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getParentAccountNumber() {
        return parentAccountNumber;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanConstructId() {
        return planConstructId;
    }

    public String getPlanInventoryItemId() {
        return planInventoryItemId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPrice() {
        return price;
    }

    public String getPricePlan() {
        return pricePlan;
    }

    public int getPricePoint() {
        return pricePoint;
    }

    public String getRootAccountNumber() {
        return rootAccountNumber;
    }

    public void setAdvanceRentailPlan(Boolean advanceRentailPlan) {
        isAdvanceRentailPlan = advanceRentailPlan;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public void setBillPlanBrand(String billPlanBrand) {
        this.billPlanBrand = billPlanBrand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCustClass(String custClass) {
        this.custClass = custClass;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustValue(String custValue) {
        this.custValue = custValue;
    }

    public void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNoOfFreebies(int noOfFreebies) {
        this.noOfFreebies = noOfFreebies;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setParentAccountNumber(String parentAccountNumber) {
        this.parentAccountNumber = parentAccountNumber;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanConstructId(String planConstructId) {
        this.planConstructId = planConstructId;
    }

    public void setPlanInventoryItemId(String planInventoryItemId) {
        this.planInventoryItemId = planInventoryItemId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPricePlan(String pricePlan) {
        this.pricePlan = pricePlan;
    }

    public void setPricePoint(int pricePoint) {
        this.pricePoint = pricePoint;
    }

    public void setRootAccountNumber(String rootAccountNumber) {
        this.rootAccountNumber = rootAccountNumber;
    }

    /**
     * Renders the bean as JSON with Gson, so every field including nulls omitted by Gson shows in
     * logs.
     */
    @Override
    public String toString() {
        Gson converter = new Gson();
        return converter.toJson(this);
    }

    /**
     * Identity picks one key by priority: planConstructId if set, else planInventoryItemId, else
     * planCode. Only this object's key decides which field is compared.
     */
    @Override
    public boolean equals(Object obj) {
        boolean boo = false;
        if (planConstructId != null) {
            if (!(obj instanceof MyPlanBean)) {
                return false;
            }
            MyPlanBean mpb = (MyPlanBean) obj;
            // Calls equals on the other bean's value, so a null planConstructId there throws
            // NullPointerException instead of returning false.
            if (mpb.getPlanConstructId().equals(planConstructId)) {
                boo = true;
            } else {
                boo = false;
            }
        } else if (planInventoryItemId != null){
            if (!(obj instanceof MyPlanBean)) {
                return false;
            }
            MyPlanBean mpb = (MyPlanBean) obj;
            // Same rule for the inventory id: the other bean must carry a non-null
            // planInventoryItemId.
            if (mpb.getPlanInventoryItemId().equals(planInventoryItemId)) {
                boo = true;
            } else {
                boo = false;
            }
        } else {
            if (!(obj instanceof MyPlanBean)) {
                return false;
            }
            MyPlanBean mpb = (MyPlanBean) obj;
            // Last fallback; throws NullPointerException if the other bean has no planCode, and
            // two beans with all three keys null make this throw too.
            if (mpb.getPlanCode().equals(planCode)) {
                boo = true;
            } else {
                boo = false;
            }
        }
        return boo;
    }



    /**
     * Hashes the same key as equals for the first two tiers; a bean keyed only by planCode throws
     * NullPointerException here, so such beans cannot go in hash-based collections.
     */
    @Override
    public int hashCode() {
        if (this.planConstructId != null) {
            return this.planConstructId.hashCode();
        }
        return this.planInventoryItemId.hashCode();
    }
}
