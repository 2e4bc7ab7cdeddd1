/*
 * Serializable, cloneable description of one selected plan: pricing, brand, account and customer
 * details, and three possible identifiers. equals and hashCode share a three-tier key,
 * planConstructId, then planInventoryItemId, then planCode, so beans behave consistently in hash
 * sets and maps. toString renders the whole bean as JSON through Gson.
 */
package com.android.postpaid_jk.beans;

import com.google.gson.Gson;

import java.io.Serializable;

public class MyPlanBean implements Serializable, Cloneable {
    /**
     * Fixed serial version, so serialized instances stay readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String brand;
    private String pricePlan;
    private String planName;
    /**
     * Price is a String here while pricePoint is an int; the two are stored separately and never
     * derived from each other.
     */
    private String price;
    private String rootAccountNumber;
    private String parentAccountNumber;
    private String customerAccountId;
    private String organizationName;
    private String custType;
    private String custClass;
    private String custValue;
    private String benefits;
    /**
     * Primitive int, so it is 0 when never set.
     */
    private int pricePoint;
    private int noOfFreebies;
    private String networkType;
    private String billPlanBrand;
    private String itemType;
    private String planCode;
    private String planConstructId;
    private String planInventoryItemId;

    /**
     * Public boxed Boolean, so it can be null, and code outside the accessors can change it
     * directly. Unboxing a null returned by getAdvanceRentailPlan throws a NullPointerException.
     */
    public Boolean isAdvanceRentailPlan;

    /**
     * Object.clone makes a field-by-field copy. Every instance field is a String, an int or a
     * Boolean, all immutable, so the clone shares no mutable state with the original.
     */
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

    @Override
    public String toString() {
        // Gson writes every non-static field, including the public isAdvanceRentailPlan, and
        // leaves out the static serialVersionUID. A new Gson instance is built on each call.
        Gson converter = new Gson();
        return converter.toJson(this);
    }

    /**
     * Identity picks one key by priority: planConstructId if set, else planInventoryItemId, else
     * planCode. Two beans are equal only when both pick the same key and its values match.
     */
    @Override
    public boolean equals(Object obj) {
        // Each branch sets this flag and the single return below reports it; a non-MyPlanBean or
        // null argument returns false early.
        boolean boo = false;
        if (planConstructId != null) {
            if (!(obj instanceof MyPlanBean)) {
                return false;
            }
            MyPlanBean mpb = (MyPlanBean) obj;
            // A null planConstructId on the other bean gives false.
            if (planConstructId.equals(mpb.getPlanConstructId())) {
                boo = true;
            } else {
                boo = false;
            }
        } else if (planInventoryItemId != null){
            // Example: this bean has planConstructId null and planInventoryItemId "I1". It equals
            // another bean with a null planConstructId and planInventoryItemId "I1" even when
            // their planCodes differ.
            if (!(obj instanceof MyPlanBean)) {
                return false;
            }
            MyPlanBean mpb = (MyPlanBean) obj;
            // The other bean must have no planConstructId and the same planInventoryItemId.
            if (mpb.getPlanConstructId() == null
                    && planInventoryItemId.equals(mpb.getPlanInventoryItemId())) {
                boo = true;
            } else {
                boo = false;
            }
        } else {
            if (!(obj instanceof MyPlanBean)) {
                return false;
            }
            MyPlanBean mpb = (MyPlanBean) obj;
            // Last fallback; the other bean must have neither id, and planCode values match
            // (two null planCodes count as equal).
            if (mpb.getPlanConstructId() == null && mpb.getPlanInventoryItemId() == null
                    && (planCode == null ? mpb.getPlanCode() == null
                    : planCode.equals(mpb.getPlanCode()))) {
                boo = true;
            } else {
                boo = false;
            }
        }
        return boo;
    }



    /**
     * Hashes the same key as equals for every tier; a bean with all three keys null hashes to 0.
     */
    @Override
    public int hashCode() {
        // Returns the hash of whichever key equals would use. Equal beans pick the same tier and
        // value, so they always hash alike.
        if (this.planConstructId != null) {
            return this.planConstructId.hashCode();
        }
        if (this.planInventoryItemId != null) {
            return this.planInventoryItemId.hashCode();
        }
        return this.planCode != null ? this.planCode.hashCode() : 0;
    }
}
