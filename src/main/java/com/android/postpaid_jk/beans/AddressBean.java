package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.other.utils.AppUtils;

import java.io.Serializable;

/**
 * Serializable and Cloneable address; equals compares only the eight location fields,
 * case-insensitively.
 */
public class AddressBean implements Serializable, Cloneable {
    /**
     * The member field addressType.
     */
    private String addressType;
    /**
     * The member field houseNo.
     */
    private String houseNo;
    /**
     * The member field careOf.
     */
    private String careOf;
    /**
     * The member field streetName.
     */
    private String streetName;
    /**
     * The member field landmark.
     */
    private String landmark;
    /**
     * The member field locality.
     */
    private String locality;
    /**
     * The member field createdDate.
     */
    private String createdDate;
    /**
     * The member field modifiedDate.
     */
    private String modifiedDate;
    /**
     * The member field district.
     */
    private String district;
    /**
     * The member field pinCode.
     */
    private String pinCode;
    /**
     * The member field cityName.
     */
    private String cityName;
    /**
     * The member field stateName.
     */
    private String stateName;
    /**
     * The member field country.
     */
    public String country;
    /**
     * The member field id.
     */
    private AddressPKBean id;

    /**
     * Equals.
     *
     * @param arg0 the arg0
     * @return true, if successful
     */
    public boolean equals(Object arg0) {
        // addressType, careOf, country, createdDate, modifiedDate and id are ignored in both
        // checks below.
        boolean result = false;
        // If all eight location fields are blank (per AppUtils.isBlank) on both sides, the result
        // is false. Two fully blank addresses are therefore never equal, not even an object with
        // itself. If any field is non-blank on either side, this check is skipped.
        if ((arg0 instanceof AddressBean)
                && (AppUtils.isBlank(((AddressBean) arg0).getHouseNo()) && AppUtils.isBlank(this.houseNo)) && (AppUtils.isBlank(((AddressBean) arg0).getStreetName()) && AppUtils.isBlank(this.streetName))
                && (AppUtils.isBlank(((AddressBean) arg0).getLocality()) && AppUtils.isBlank(this.locality))
                && (AppUtils.isBlank(((AddressBean) arg0).getLandmark()) && AppUtils.isBlank(this.landmark))
                && (AppUtils.isBlank(((AddressBean) arg0).getDistrict()) && AppUtils.isBlank(this.district))
                && (AppUtils.isBlank(((AddressBean) arg0).getPinCode()) && AppUtils.isBlank(this.pinCode)) && (AppUtils.isBlank(((AddressBean) arg0).getCityName()) && AppUtils.isBlank(this.cityName))
                && (AppUtils.isBlank(((AddressBean) arg0).getStateName()) && AppUtils.isBlank(this.stateName))) {
            return false;
        }
        // Each field must be null on both sides or non-null on both sides and equal ignoring case.
        // For example, houseNo "12A" matches "12a", but null does not match "". Anything other
        // than an AddressBean, including null, gives false.
        if (arg0 instanceof AddressBean
                && ((((AddressBean) arg0).getHouseNo() == null && this.houseNo == null) || (((AddressBean) arg0).getHouseNo() != null && this.houseNo != null && ((AddressBean) arg0)
                .getHouseNo().equalsIgnoreCase(this.houseNo)))
                && ((((AddressBean) arg0).getStreetName() == null && this.streetName == null) || (((AddressBean) arg0).getStreetName() != null && this.streetName != null && ((AddressBean) arg0)
                .getStreetName().equalsIgnoreCase((this.streetName))))
                && ((((AddressBean) arg0).getLocality() == null && this.locality == null) || (((AddressBean) arg0).getLocality() != null && this.locality != null && ((AddressBean) arg0)
                .getLocality().equalsIgnoreCase((this.locality))))
                && ((((AddressBean) arg0).getLandmark() == null && this.landmark == null) || (((AddressBean) arg0).getLandmark() != null && this.landmark != null && ((AddressBean) arg0)
                .getLandmark().equalsIgnoreCase((this.landmark))))
                && ((((AddressBean) arg0).getDistrict() == null && this.district == null) || (((AddressBean) arg0).getDistrict() != null && this.district != null && ((AddressBean) arg0)
                .getDistrict().equalsIgnoreCase((this.district))))
                && ((((AddressBean) arg0).getPinCode() == null && this.pinCode == null) || (((AddressBean) arg0).getPinCode() != null && this.pinCode != null && ((AddressBean) arg0)
                .getPinCode().equalsIgnoreCase((this.pinCode))))
                && ((((AddressBean) arg0).getCityName() == null && this.cityName == null) || (((AddressBean) arg0).getCityName() != null && this.cityName != null && ((AddressBean) arg0)
                .getCityName().equalsIgnoreCase((this.cityName))))
                && ((((AddressBean) arg0).getStateName() == null && this.stateName == null) || (((AddressBean) arg0).getStateName() != null && this.stateName != null && ((AddressBean) arg0)
                .getStateName().equalsIgnoreCase((this.stateName))))) {
            // Reached only when all eight fields passed; result stays false otherwise.
            result = true;
        }
        return result;
    }

    /**
     * Hash code over the eight location fields, case-insensitively, consistent with equals.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int h = ignoreCaseHash(houseNo);
        h = 31 * h + ignoreCaseHash(streetName);
        h = 31 * h + ignoreCaseHash(locality);
        h = 31 * h + ignoreCaseHash(landmark);
        h = 31 * h + ignoreCaseHash(district);
        h = 31 * h + ignoreCaseHash(pinCode);
        h = 31 * h + ignoreCaseHash(cityName);
        h = 31 * h + ignoreCaseHash(stateName);
        return h;
    }

    private static int ignoreCaseHash(String value) {
        if (value == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < value.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
        }
        return h;
    }

    /**
     * Gets the address type.
     *
     * @return the addressType
     */
    public String getAddressType() {
        return addressType;
    }

    /**
     * Gets the care of.
     *
     * @return the careOf
     */
    public String getCareOf() {
        return careOf;
    }

    /**
     * Gets the city name.
     *
     * @return the cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * Gets the country.
     *
     * @return the country
     */
    public String getCountry() {
        return country;
    }

    /**
     * Gets the created date.
     *
     * @return the createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Gets the district.
     *
     * @return the district
     */
    public String getDistrict() {
        return district;
    }

    /**
     * Gets the house no.
     *
     * @return the houseNo
     */
    public String getHouseNo() {
        return houseNo;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public AddressPKBean getId() {
        return id;
    }

    /**
     * Gets the landmark.
     *
     * @return the landmark
     */
    public String getLandmark() {
        return landmark;
    }

    /**
     * Gets the locality.
     *
     * @return the locality
     */
    public String getLocality() {
        return locality;
    }

    /**
     * Gets the modified date.
     *
     * @return the modifiedDate
     */
    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Gets the pin code.
     *
     * @return the pinCode
     */
    public String getPinCode() {
        return pinCode;
    }

    /**
     * Gets the state name.
     *
     * @return the stateName
     */
    public String getStateName() {
        return stateName;
    }

    /**
     * Gets the street name.
     *
     * @return the streetName
     */
    public String getStreetName() {
        return streetName;
    }

    /**
     * Sets the address type.
     *
     * @param addressType the addressType to set
     */
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Sets the care of.
     *
     * @param careOf the careOf to set
     */
    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    /**
     * Sets the city name.
     *
     * @param cityName the cityName to set
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Sets the country.
     *
     * @param country the country to set
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Sets the created date.
     *
     * @param createdDate the createdDate to set
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Sets the district.
     *
     * @param district the district to set
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Sets the house no.
     *
     * @param houseNo the houseNo to set
     */
    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    /**
     * Sets the id.
     *
     * @param id the id to set
     */
    public void setId(AddressPKBean id) {
        this.id = id;
    }

    /**
     * Sets the landmark.
     *
     * @param landmark the landmark to set
     */
    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * Sets the locality.
     *
     * @param locality the locality to set
     */
    public void setLocality(String locality) {
        this.locality = locality;
    }

    /**
     * Sets the modified date.
     *
     * @param modifiedDate the modifiedDate to set
     */
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Sets the pin code.
     *
     * @param pinCode the pinCode to set
     */
    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * Sets the state name.
     *
     * @param stateName the stateName to set
     */
    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * Sets the street name.
     *
     * @param streetName the streetName to set
     */
    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the same AddressPKBean id instance,
     * while its String fields need no copying because strings are immutable.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();

    }
}
