/*
 * Describes one booster pack offered on a plan, with display, pricing, grouping and flag fields.
 * Its identity is itemCode alone: equals and hashCode both use it, so two beans with the same code
 * but different prices count as one in a HashSet and as equal in List.contains.
 * JK10BrowsePlanAdapter shows pricePoint, dispName and gstText and passes the bean to its pack
 * listener on tap.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.bean;

import java.io.Serializable;
import java.util.List;

public class MyPlanBoosterBean implements Serializable {

    /**
     * A fixed serialVersionUID makes Java serialization use this value instead of one computed
     * from the class's members.
     */
    private static final long serialVersionUID = 1L;

    private String boosterFreebieFlag;
    private String dispName;
    private String dispPackType;
    private String dispScale;
    private int dispUnit;
    private List<String> exclusionList;
    private String group;
    /**
     * May be null; the row adapter hides its GST line in that case and unescapes the text
     * otherwise.
     */
    private String gstText;
    private String itemCode;
    private String itemId;
    private String itemType;
    private String mandatoryFlag;
    private int maxAllocation;
    private String mbcFlag;
    private String mbcGroup;
    private String name;
    private String packType;
    /**
     * Whole-number price shown after the currency label, e.g. 199.
     */
    private int pricePoint;
    private String productLineType;
    private String vasChargeVal;


    /**
     * Compares only itemCode: two beans with code "B1" are equal whatever their other fields hold.
     * The argument's itemCode must be non-null or getItemCode().equals throws
     * NullPointerException. A null itemCode on this side just gives false.
     */
    @Override
    public boolean equals(Object object){
        if(object instanceof MyPlanBoosterBean) {
            MyPlanBoosterBean obj = (MyPlanBoosterBean)object;
            return obj.getItemCode().equals(this.itemCode);
        }
        return false;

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

    public String getGstText() {
        return gstText;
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

    public int getPricePoint() {
        return pricePoint;
    }

    public String getProductLineType() {
        return productLineType;
    }

    public String getVasChargeVal() {
        return vasChargeVal;
    }

    /**
     * Hashes itemCode so that equal beans share a hash, as HashMap and HashSet require. Throws
     * NullPointerException when itemCode is null.
     */
    @Override
    public int hashCode() {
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

    public void setGstText(String gstText) {
        this.gstText = gstText;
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
