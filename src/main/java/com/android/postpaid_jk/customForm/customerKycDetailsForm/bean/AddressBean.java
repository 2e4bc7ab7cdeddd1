/*
 * Serializable, cloneable address record of eight string fields read through getters; no setters
 * are declared. equals compares all eight fields ignoring case, with null matching only null,
 * except that two fully blank addresses are always unequal. clone gives a shallow copy that shares
 * the same String references.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm.bean;

import com.android.postpaid_jk.utils.CommonUtilities;

import java.io.Serializable;

public class AddressBean implements Serializable, Cloneable {

    private String line1;
    private String line2;
    private String landmark;
    private String city;
    private String state;
    private String district;
    private String village;
    private String pincode;

    public String getPincode() {
        return pincode;
    }

    public String getCity() {
        return city;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getLine1() {
        return line1;
    }

    public String getVillage() {
        return village;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts false and is set true only after all eight fields match, so each early return
        // below yields false.
        boolean isAddressEqual = false;

        // A null or non-AddressBean argument skips both blocks and falls through to return false.
        if (obj instanceof AddressBean) {
            AddressBean addressBeanObj = (AddressBean) obj;

            // two completely blank addresses are not treated as equal
            if (CommonUtilities.isBlank(addressBeanObj.getLine1()) && CommonUtilities.isBlank(line1)
                    && CommonUtilities.isBlank(addressBeanObj.getLine2()) && CommonUtilities.isBlank(line2)
                    && CommonUtilities.isBlank(addressBeanObj.getLandmark()) && CommonUtilities.isBlank(landmark)
                    && CommonUtilities.isBlank(addressBeanObj.getVillage()) && CommonUtilities.isBlank(village)
                    && CommonUtilities.isBlank(addressBeanObj.getCity()) && 
                    CommonUtilities.isBlank(city)
                    && CommonUtilities.isBlank(addressBeanObj.getState()) && 
                    CommonUtilities.isBlank(state)
                    && CommonUtilities.isBlank(addressBeanObj.getPincode()) && 
                    CommonUtilities.isBlank(pincode)
                    && CommonUtilities.isBlank(addressBeanObj.getDistrict()) && 
                    CommonUtilities.isBlank(district))  {
                // Reached only when all sixteen values are blank, and this holds even when obj is
                // this same bean, so a blank address is not equal to itself.
                return false;
            }
        }


        if (obj instanceof AddressBean) {
            AddressBean addressBeanObj = (AddressBean) obj;

            // The empty then-branch means the field matches and comparison goes on; a null on one
            // side only, or differing text, ends it. Unlike the blank check above, "" and null
            // count as different here, while "Main St" equals "MAIN ST".
            if ((addressBeanObj.getLine1() == null && line1 == null)
                    || (addressBeanObj.getLine1() != null && line1 != null
                    && addressBeanObj.getLine1().equalsIgnoreCase(line1))) {
            } else {
                return isAddressEqual;
            }

            if ((addressBeanObj.getLine2() == null && line2 == null)
                    || (addressBeanObj.getLine2() != null && line2 != null
                    && addressBeanObj.getLine2().equalsIgnoreCase(line2))) {
            } else {
                return isAddressEqual;
            }

            if ((addressBeanObj.getLandmark() == null && landmark == null)
                    || (addressBeanObj.getLandmark() != null && landmark != null
                    && addressBeanObj.getLandmark().equalsIgnoreCase(landmark))) {
            } else {
                return isAddressEqual;
            }

            if ((addressBeanObj.getVillage() == null && village == null)
                    || (addressBeanObj.getVillage() != null && village != null
                    && addressBeanObj.getVillage().equalsIgnoreCase(village))) {
            } else {
                return isAddressEqual;
            }

            if ((addressBeanObj.getCity() == null && city == null)
                    || (addressBeanObj.getCity() != null && city != null
                    && addressBeanObj.getCity().equalsIgnoreCase(city))) {
            } else {
                return isAddressEqual;
            }

            if ((addressBeanObj.getState() == null && state == null)
                    || (addressBeanObj.getState() != null && state != null
                    && addressBeanObj.getState().equalsIgnoreCase(state))) {
            } else {
                return isAddressEqual;
            }

            // Pincode is compared as text, ignoring case, so " 110001" with a leading space does
            // not equal "110001".
            if ((addressBeanObj.getPincode() == null && pincode == null)
                    || (addressBeanObj.getPincode() != null && pincode != null
                    && addressBeanObj.getPincode().equalsIgnoreCase(pincode))) {
            } else {
                return isAddressEqual;
            }

            if ((addressBeanObj.getDistrict() == null && district == null)
                    || (addressBeanObj.getDistrict() != null && district != null
                    && addressBeanObj.getDistrict().equalsIgnoreCase(district))) {
            } else {
                return isAddressEqual;
            }

            // Only reached when none of the eight checks above returned early.
            isAddressEqual = true;
        }

        return isAddressEqual;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getLine2() {
        return line2;
    }
}
