/*
 * Immutable record, filled by Gson from the JSON keys id, retailerNumber, type, circle and
 * circleID or built directly through the constructor, exposing each value through a getter.
 */
package com.zalmevex.agilelabs.obtevio.myIncome.bean;

import com.google.gson.annotations.SerializedName;

public final class NavratnaVo {
    @SerializedName("id")
    public final long id;
    @SerializedName("retailerNumber")
    public final String retailerNumber;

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

    @SerializedName("type")
    public final String type;

    @SerializedName("circle")
    public final String circle;

    @SerializedName("circleID")
    public final String circleID;


    /**
     * Argument order is id, retailerNumber, circle, type, circleID, which differs from the field
     * declaration order.
     */
    public NavratnaVo(long id, String retailerNumber, String circle, String type, String circleID) {
        this.id = id;
        this.retailerNumber = retailerNumber;
        this.circle = circle;
        this.type = type;
        this.circleID = circleID;
    }

}
