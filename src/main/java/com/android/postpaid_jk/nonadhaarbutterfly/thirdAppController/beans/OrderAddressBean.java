/*
 * Holds a customer address of a third-party-app order as seven string fields, each with a getter
 * and setter and none checked or defaulted, so an unset part reads as null. Both classes are
 * Serializable and can travel through Java serialization. The static nested OrderConnectionBean
 * carries the order's plan id, product, connection and plan types and a CTMyOpDetailBean,
 * independently of any address instance.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

import java.io.Serializable;

/**
 * The customer address of an order placed in a third-party app.
 */
public class OrderAddressBean implements Serializable {

    private String houseNumber;
    private String streetName;
    private String locality;
    private String landmark;
    /**
     * Held as text, so digits are kept exactly as given with no numeric parsing.
     */
    private String pincode;
    private String city;
    private String state;

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /** The connection of the order: its plan, product, connection and plan types and the MyOP plan table. */
    public static class OrderConnectionBean implements Serializable {

        /**
         * It has no setters or constructor and never assigns its fields itself, so each getter
         * returns null unless the fields were filled from outside, such as by reflection.
         */
        private String planId;
        private String productType;
        private String connectionType;
        private String planType;
        private CTMyOpDetailBean createTableMyOpBean;

        public String getPlanId() {
            return planId;
        }

        public String getProductType() {
            return productType;
        }

        public String getConnectionType() {
            return connectionType;
        }

        public String getPlanType() {
            return planType;
        }

        public CTMyOpDetailBean getCreateTableMyOpBean() {
            return createTableMyOpBean;
        }
    }
}
