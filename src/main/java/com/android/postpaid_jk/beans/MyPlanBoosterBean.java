/*
 * Serializable description of one booster item offered with a plan: codes, display text, pack
 * type, price, allocation limits, MBC grouping and an exclusion list. Identity rests on itemCode.
 * equals also compares vasChargeVal unless CoreAppUtils.isFeatureEnabled() returns true, while
 * hashCode always uses itemCode alone.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;

import java.io.Serializable;
import java.util.List;

public class MyPlanBoosterBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String itemCode;
    private String itemType;
    private String name;
    private String dispName;
    private String group;
    private String price;
    private String pricePlan;
    private String mandatoryFlag;
    private String packType;
    private String dispPackType;
    private String productLineType;
    /**
     * Primitive int, so it defaults to 0 when the source gives no value; no bound is enforced
     * here.
     */
    private int maxAllocation;
    private int pricePoint;
    private String dispScale;
    private int dispUnit;
    private String mbcFlag;
    private String mbcGroup;
    private String itemId;
    private String boosterFreebieFlag;
    /**
     * The setter stores the caller's list and the getter returns it, so changes through either
     * reference are shared.
     */
    private List<String> exclusionList;
    /**
     * Used by equals only when the feature flag is off.
     */
    private String vasChargeVal;

    @Override
    public boolean equals(Object obj) {
        // The flag is read on every call, so the same two beans can compare differently if the
        // flag changes. A bean already stored in a set or map can then be matched differently than
        // when it was added.
        if (CoreAppUtils.isFeatureEnabled()) {
            if (!(obj instanceof MyPlanBoosterBean)) {
                return false;
            }
            MyPlanBoosterBean mpb = (MyPlanBoosterBean) obj;
            // Calls equals on the argument's itemCode, so an argument with a null itemCode throws
            // a NullPointerException instead of returning false.
            return mpb.getItemCode().equals(this.itemCode);
        } else {
            if (!(obj instanceof MyPlanBoosterBean)) {
                return false;
            }
            MyPlanBoosterBean mpb = (MyPlanBoosterBean) obj;
            // A null vasChargeVal on the argument matches any value on this bean. Example: this
            // has itemCode "B1" and vasChargeVal "10". An argument with "B1" and null gives true;
            // with "B1" and "20" it gives false.
            return mpb.getItemCode().equals(this.itemCode) && (mpb.getVasChargeVal() == null || mpb.getVasChargeVal().equals(this.vasChargeVal));
        }

    }

    public String getBoosterFreebieFlag() {
        return boosterFreebieFlag;
    }

    public String getDispName() {
        return dispName;
    }

    public String getDispPackType() {
        return dispPackType;
    }

    public String getDispScale() {
        return dispScale;
    }

    public int getDispUnit() {
        return dispUnit;
    }

    public List<String> getExclusionList() {
        return exclusionList;
    }

    public String getGroup() {
        return group;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getMandatoryFlag() {
        return mandatoryFlag;
    }

    public int getMaxAllocation() {
        return maxAllocation;
    }

    public String getMbcFlag() {
        return mbcFlag;
    }

    public String getMbcGroup() {
        return mbcGroup;
    }

    public String getName() {
        return name;
    }

    public String getPackType() {
        return packType;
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

    public String getProductLineType() {
        return productLineType;
    }

    public String getVasChargeVal() {
        return vasChargeVal;
    }

    @Override
    public int hashCode() {
        // Uses itemCode only, which equals checks in both modes, so equal beans hash alike. A null
        // itemCode throws a NullPointerException.
        return this.itemCode.hashCode();
    }

    public void setBoosterFreebieFlag(String boosterFreebieFlag) {
        this.boosterFreebieFlag = boosterFreebieFlag;
    }

    public void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public void setDispPackType(String dispPackType) {
        this.dispPackType = dispPackType;
    }

    public void setDispScale(String dispScale) {
        this.dispScale = dispScale;
    }

    public void setDispUnit(int dispUnit) {
        this.dispUnit = dispUnit;
    }

    public void setExclusionList(List<String> exclusionList) {
        this.exclusionList = exclusionList;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setMandatoryFlag(String mandatoryFlag) {
        this.mandatoryFlag = mandatoryFlag;
    }

    public void setMaxAllocation(int maxAllocation) {
        this.maxAllocation = maxAllocation;
    }

    public void setMbcFlag(String mbcFlag) {
        this.mbcFlag = mbcFlag;
    }

    public void setMbcGroup(String mbcGroup) {
        this.mbcGroup = mbcGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackType(String packType) {
        this.packType = packType;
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

    public void setProductLineType(String productLineType) {
        this.productLineType = productLineType;
    }

    public void setVasChargeVal(String vasChargeVal) {
        this.vasChargeVal = vasChargeVal;
    }
}
