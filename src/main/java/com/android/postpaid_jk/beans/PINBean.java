/*
 * A Serializable record of a PIN code with its city, district and state. equals compares pin code,
 * city name and state name ignoring case, and treats two nulls as equal. District takes no part in
 * equality, so two beans that differ only in district compare equal.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class PINBean implements Serializable {

        private String cityName;
        private String district;
        private String pinCode;
        private String stateName;

        /**
         * Sets only the pin code; city, district and state stay null.
         */
        public PINBean(String pinCode) {
            super();
            this.pinCode = pinCode;
        }

        public PINBean() {
        }

        @Override
        public boolean equals(Object obj) {
            // A null argument or any other type fails instanceof and falls through to false.
            if (obj instanceof PINBean) {
                PINBean b = (PINBean) obj;

                // For each of pin, city and state, the clause is true when both values are null,
                // or when both are non-null and equalsIgnoreCase matches. For example,
                // ("110001","Delhi",null) equals ("110001","DELHI",null), but a null city never
                // equals an empty city "".
                return (b.getPinCode() == null && pinCode == null ||
                        (b.getPinCode() != null && pinCode != null && b
                                .getPinCode().equalsIgnoreCase(pinCode)))
                        && (b.getCityName() == null && cityName == null ||
                        (b.getCityName() != null && cityName != null && b
                                .getCityName().equalsIgnoreCase(cityName)))
                        && (b.getStateName() == null && stateName == null ||
                        (b.getStateName() != null && stateName != null && b
                                .getStateName().equalsIgnoreCase(stateName)));
            }
            return false;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrict() {
            return district;
        }

    public String getPinCode() {
        return pinCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
