/*
 * Serializable record of one phone number offered for selection: its display text, price,
 * inventory and location identifiers, type, draft flag and view id. The constructor fills every
 * field except vanityCode, which stays null until setVanityCode is called. Every field can be read
 * and replaced through plain accessors. Implementing Serializable lets an instance be put into a
 * Bundle or Intent extra.
 */
package com.android.postpaid_jk.number.beans;

import java.io.Serializable;

public class NumberBean implements Serializable {

    private String number;
    private String inventoryId;
    /**
     * No unit is fixed here. The adapter divides the price by 100 in one connection state and
     * shows it unchanged in the other.
     */
    private double price;
    private boolean savedInDraft;
    private String numberType;
    private String vanityCode;
    private String viewId;
    private String locationId;


    /**
     * The arguments are not in field order: price comes second and inventoryId third. Swapping two
     * of the String arguments would still compile.
     */
    public NumberBean(String number, double price, String inventoryId, boolean savedInDraft,
                      String numberType, String viewId, String locationId) {
        this.number = number;
        this.price = price;
        this.inventoryId = inventoryId;
        this.savedInDraft = savedInDraft;
        this.numberType = numberType;
        this.viewId = viewId;
        this.locationId = locationId;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberType() {
        return numberType;
    }

    public double getPrice() {
        return price;
    }

    public String getVanityCode() {
        return vanityCode;
    }

    public String getViewId() {
        return viewId;
    }

    public boolean isSavedInDraft() {
        return savedInDraft;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSavedInDraft(boolean savedInDraft) {
        this.savedInDraft = savedInDraft;
    }

    public void setVanityCode(String vanityCode) {
        this.vanityCode = vanityCode;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }
}
