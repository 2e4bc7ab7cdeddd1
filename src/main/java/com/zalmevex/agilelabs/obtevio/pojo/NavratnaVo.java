/*
 * Immutable record of one entry with id, retailerNumber, circle, type and circleID. Every field is
 * public final and set once by the constructor, and each @SerializedName gives Gson a JSON key
 * equal to the field name. The getters return the same values as the public fields.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

import com.google.gson.annotations.SerializedName;

public final class NavratnaVo {

    @SerializedName("id")
    public final long id;

    @SerializedName("retailerNumber")
    public final String retailerNumber;

    @SerializedName("circle")
    public final String circle;

    @SerializedName("type")
    public final String type;

    @SerializedName("circleID")
    public final String circleID;

    /**
     * Stores the arguments as given with no checks, so a null string stays null for the life of
     * the object.
     */
    public NavratnaVo(long id, String retailerNumber, String circle, String type, String circleID) {
        this.id = id;
        this.retailerNumber = retailerNumber;
        this.circle = circle;
        this.type = type;
        this.circleID = circleID;
    }

    public String getCircle() {
        return circle;
    }

    public String getCircleID() {
        return circleID;
    }

    public long getId() {
        return id;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public String getType() {
        return type;
    }

}
