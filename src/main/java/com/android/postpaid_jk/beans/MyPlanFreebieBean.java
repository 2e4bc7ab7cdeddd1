/*
 * Serializable description of one freebie item selectable with a plan: codes, display text, pack
 * type, allocation limit, exclusion list, how many are selected and a VAS charge value. Its
 * identity rules match the booster bean's. equals compares itemCode, plus vasChargeVal when
 * CoreAppUtils.isFeatureEnabled() is false, and hashCode uses itemCode alone.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;

import java.io.Serializable;
import java.util.List;

public class MyPlanFreebieBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String itemCode;
    private String itemId;
    private String itemType;
    private String name;
    private String dispName;
    private String group;
    private String packType;
    private String dispPackType;
    private String productLineType;
    /**
     * Primitive int, so it defaults to 0; nothing here stops selectedCount from going above it.
     */
    private int maxAllocation;
    private String dispScale;
    private int dispUnit;
    private String boosterFreebieFlag;
    private List<String> exclusionList;
    /**
     * Primitive int, starting at 0. It is changed only through setSelectedCount and plays no part
     * in equals or hashCode.
     */
    private int selectedCount;
    private String vasChargeVal;

    @Override
    public boolean equals(Object obj) {
        // The global flag is read on every comparison, so equality between two existing beans can
        // change at runtime.
        if (CoreAppUtils.isFeatureEnabled()) {
            if (!(obj instanceof MyPlanFreebieBean)) {
                return false;

            }
            MyPlanFreebieBean mpb = (MyPlanFreebieBean) obj;
            // Dereferences the argument's itemCode, so an argument whose itemCode is null throws a
            // NullPointerException.
            return mpb.getItemCode().equals(this.itemCode);
        } else {
            if (!(obj instanceof MyPlanFreebieBean)) {
                return false;
            }
            MyPlanFreebieBean mpb = (MyPlanFreebieBean) obj;
            // A null vasChargeVal on the argument acts as a wildcard. Example: this has itemCode
            // "F1" and vasChargeVal "5". An argument with "F1" and null gives true; with "F1" and
            // "7" it gives false.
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

    public int getMaxAllocation() {
        return maxAllocation;
    }

    public String getName() {
        return name;
    }

    public String getPackType() {
        return packType;
    }

    public String getProductLineType() {
        return productLineType;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public String getVasChargeVal() {
        return vasChargeVal;
    }

    @Override
    public int hashCode() {
        // Hashes itemCode alone, which both equals modes require to match, so equal beans share a
        // hash. A null itemCode throws a NullPointerException.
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

    public void setMaxAllocation(int maxAllocation) {
        this.maxAllocation = maxAllocation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public void setProductLineType(String productLineType) {
        this.productLineType = productLineType;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setVasChargeVal(String vasChargeVal) {
        this.vasChargeVal = vasChargeVal;
    }
}
