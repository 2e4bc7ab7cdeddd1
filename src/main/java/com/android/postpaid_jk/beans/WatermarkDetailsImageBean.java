/*
 * Keeps one shared set of point-of-sale details (location, CAF number, POS code and name,
 * interaction id, lapu number) plus a FetchLocationWrapper, reached through a lazily created
 * static instance. Callers fill it through the setters and read it back from anywhere via
 * getInstance until resetAll drops it.
 */
package com.android.postpaid_jk.beans;

import android.location.Location;

import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;

public class WatermarkDetailsImageBean {

    private FetchLocationWrapper fetchLocationWrapper;

    /**
     * Starts null and is shared by getInstance, getWatermarkDetailsInstance,
     * setWatermarkDetailsInstance and resetAll.
     */
    private static WatermarkDetailsImageBean watermarkDetailsInstance = null;

    private Location waterMarkLocation;
    private String cafNumber;

    /**
     * Synchronized so two threads can't both see null and build separate instances; later calls
     * return the same object until it is cleared or replaced.
     */
    public static synchronized WatermarkDetailsImageBean getInstance() {

        if (watermarkDetailsInstance == null) {
            watermarkDetailsInstance = new WatermarkDetailsImageBean();
        }
        return watermarkDetailsInstance;
    }

    /**
     * Never creates an instance, so this returns null before the first getInstance call or after
     * resetAll.
     */
    public static WatermarkDetailsImageBean getWatermarkDetailsInstance() {
        return watermarkDetailsInstance;
    }

    /**
     * Replaces the shared instance without the lock getInstance takes; passing null acts like
     * resetAll.
     */
    public static void setWatermarkDetailsInstance(WatermarkDetailsImageBean watermarkDetailsInstance) {
        WatermarkDetailsImageBean.watermarkDetailsInstance = watermarkDetailsInstance;
    }

    private String posCode;
    private String interactionId;
    private String posName;
    private String lapuNumber;

    public String getCafNumber() {
        return cafNumber;
    }

    public FetchLocationWrapper getFetchLocationWrapper() {
        return fetchLocationWrapper;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosName() {
        return posName;
    }

    public Location getWaterMarkLocation() {
        return waterMarkLocation;
    }

    /**
     * Clears only the static reference: this object's fields keep their values for anyone still
     * holding it, and the next getInstance call builds a fresh empty instance.
     */
    public void resetAll() {
        watermarkDetailsInstance = null;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setFetchLocationWrapper(FetchLocationWrapper fetchLocationWrapper) {
        this.fetchLocationWrapper = fetchLocationWrapper;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setWaterMarkLocation(Location waterMarkLocation) {
        this.waterMarkLocation = waterMarkLocation;
    }
}
