package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

/**
 * Describes one item line of an order; all text fields default to null.
 */
public class CTItemsBean {
    private String itemType;
    /**
     * Held as a String, not a Boolean; any value, including null, is stored unchanged.
     */
    private String dbpFlag;
    private String freebiesBooster;
    /**
     * Name kept exactly as spelled so getter and setter names match it for any reflection-based
     * mapping.
     */
    private String freebiesorBoosterPlanName;
    /**
     * Primitive int, so an unset or absent value reads as 0, not null; no range check is made on
     * set.
     */
    private int noOfAllocations;

    /**
     * @return the itemType
     */
    public String getItemType() {
        return itemType;
    }

    /**
     * @return the dbpFlag
     */
    public String getDbpFlag() {
        return dbpFlag;
    }

    /**
     * @return the freebiesBooster
     */
    public String getFreebiesBooster() {
        return freebiesBooster;
    }

    /**
     * @return the freebiesorBoosterPlanName
     */
    public String getFreebiesorBoosterPlanName() {
        return freebiesorBoosterPlanName;
    }

    /**
     * @return the noOfAllocations
     */
    public int getNoOfAllocations() {
        return noOfAllocations;
    }

    /**
     * @param itemType the itemType to set
     */
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * @param dbpFlag the dbpFlag to set
     */
    public void setDbpFlag(String dbpFlag) {
        this.dbpFlag = dbpFlag;
    }

    /**
     * @param freebiesBooster the freebiesBooster to set
     */
    public void setFreebiesBooster(String freebiesBooster) {
        this.freebiesBooster = freebiesBooster;
    }

    /**
     * @param freebiesorBoosterPlanName the freebiesorBoosterPlanName to set
     */
    public void setFreebiesorBoosterPlanName(String freebiesorBoosterPlanName) {
        this.freebiesorBoosterPlanName = freebiesorBoosterPlanName;
    }

    /**
     * @param noOfAllocations the noOfAllocations to set
     */
    public void setNoOfAllocations(int noOfAllocations) {
        this.noOfAllocations = noOfAllocations;
    }

}
