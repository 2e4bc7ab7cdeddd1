/*
 * Carries a POS verification request: the user identifier, retailer circle, lob, agent flag and
 * eKYC flag are set in the constructor, and the coordinates are set afterwards through setters.
 * Because the coordinates are primitive doubles, each reads 0.0 until its setter is called.
 */
package com.zalmevex.agilelabs.obtevio.home.bean;

public class VerifyPosRequest {
    private String userIdentifier;
    private String retailerCircle;
    private String lob;
    private boolean isAgent;
    private boolean ekycSupported;
    private double currentLongitude;
    private double currentLatitude;

    public VerifyPosRequest(String userIdentifier, String retailerCircle, String lob, boolean isAgent, boolean ekycSupported) {
        this.userIdentifier = userIdentifier;
        this.retailerCircle = retailerCircle;
        this.lob = lob;
        this.isAgent = isAgent;
        this.ekycSupported = ekycSupported;
    }

    /**
     * Returns the primitive latitude boxed as a Double, while getCurrentLongitude returns a plain
     * double.
     */
    public Double getCurrentLatitude() {
        return currentLatitude;
    }

    public double getCurrentLongitude() {
        return currentLongitude;
    }

    public String getLob() {
        return lob;
    }

    public String getRetailerCircle() {
        return retailerCircle;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public boolean isAgent() {
        return isAgent;
    }

    public boolean isEkycSupported() {
        return ekycSupported;
    }

    /**
     * The setter and the isAgent getter share the isAgent field, which the constructor also fills.
     */
    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setCurrentLatitude(Double currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public void setCurrentLongitude(double currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public void setEkycSupported(boolean ekycSupported) {
        this.ekycSupported = ekycSupported;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setRetailerCircle(String retailerCircle) {
        this.retailerCircle = retailerCircle;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}
