/*
 * Holds one permanent address as a serializable, cloneable bean whose equality rests on eight
 * address fields. equals compares house number, street, locality, landmark, district, PIN code,
 * city and state in that order, case-insensitively, and stops at the first mismatch. hashCode
 * folds the same eight fields through hashIgnoreCase, so case differences do not change the hash.
 * The id, careOf and the two date fields take part in neither method.
 */
package com.cyterix.mylibrary.requestVO;

import com.cyterix.mylibrary.StringChecks;

import java.io.Serializable;

public class PermanentAddressBean implements Serializable, Cloneable{

    /**
     * The class implements Cloneable, so super.clone does not throw here and returns a
     * field-by-field copy.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false; an instance of a subclass
        // also passes this check.
        if(!(obj instanceof PermanentAddressBean)){
            return false;
        }
        // The per-field comparison runs only when at least one of these sixteen StringChecks.isNullOrEmpty checks is
        // false; if all are true, equals returns false.
        if(!(StringChecks.isNullOrEmpty(((PermanentAddressBean)obj).getHouseNo())
                && StringChecks.isNullOrEmpty(this.houseNo)
                && StringChecks.isNullOrEmpty(((PermanentAddressBean)obj).getStreetName())
                && StringChecks.isNullOrEmpty(this.streetName)
                && StringChecks.isNullOrEmpty(((PermanentAddressBean)obj).getLocality())
                && StringChecks.isNullOrEmpty(this.locality)
                && StringChecks.isNullOrEmpty(((PermanentAddressBean)obj).getLandmark())
                && StringChecks.isNullOrEmpty(this.landmark)
                && StringChecks.isNullOrEmpty(((PermanentAddressBean)obj).getDistrict())
                && StringChecks.isNullOrEmpty(this.district)
                && StringChecks.isNullOrEmpty(((PermanentAddressBean)obj).getPinCode())
                && StringChecks.isNullOrEmpty(this.pinCode)
                && StringChecks.isNullOrEmpty(((PermanentAddressBean)obj).getCityName())
                && StringChecks.isNullOrEmpty(this.cityName)
                && StringChecks.isNullOrEmpty(((PermanentAddressBean)obj).getStateName())
                && StringChecks.isNullOrEmpty(this.stateName))){
            // Each nested level tests one field. Two nulls count as a match. A null against any
            // non-null value fails, including null against an empty string. Otherwise
            // equalsIgnoreCase decides, so "Main St" matches "MAIN ST".
            if((((PermanentAddressBean)obj).getHouseNo()==null && this.houseNo==null) || (((PermanentAddressBean)obj).getHouseNo()!=null && this.houseNo!=null && ((PermanentAddressBean)obj).getHouseNo().equalsIgnoreCase(this.houseNo))) {
                if((((PermanentAddressBean)obj).getStreetName()==null && this.streetName==null) || (((PermanentAddressBean)obj).getStreetName()!=null && this.streetName!=null && ((PermanentAddressBean)obj).getStreetName().equalsIgnoreCase(this.streetName))) {
                    if((((PermanentAddressBean)obj).getLocality()==null && this.locality==null) || (((PermanentAddressBean)obj).getLocality()!=null && this.locality!=null && ((PermanentAddressBean)obj).getLocality().equalsIgnoreCase(this.locality))) {
                        if((((PermanentAddressBean)obj).getLandmark()==null && this.landmark==null) || (((PermanentAddressBean)obj).getLandmark()!=null && this.landmark!=null && ((PermanentAddressBean)obj).getLandmark().equalsIgnoreCase(this.landmark))) {
                            if((((PermanentAddressBean)obj).getDistrict()==null && this.district==null) || (((PermanentAddressBean)obj).getDistrict()!=null && this.district!=null && ((PermanentAddressBean)obj).getDistrict().equalsIgnoreCase(this.district))) {
                                if((((PermanentAddressBean)obj).getPinCode()==null && this.pinCode==null) || (((PermanentAddressBean)obj).getPinCode()!=null && this.pinCode!=null && ((PermanentAddressBean)obj).getPinCode().equalsIgnoreCase(this.pinCode))) {
                                    if((((PermanentAddressBean)obj).getCityName()==null && this.cityName==null) || (((PermanentAddressBean)obj).getCityName()!=null && this.cityName!=null && ((PermanentAddressBean)obj).getCityName().equalsIgnoreCase(this.cityName))) {
                                        // Reached only after the seven earlier fields matched; the
                                        // empty body lets a state match fall through to the return
                                        // true below.
                                        if((((PermanentAddressBean)obj).getStateName()==null && this.stateName==null) || (((PermanentAddressBean)obj).getStateName()!=null && this.stateName!=null && ((PermanentAddressBean)obj).getStateName().equalsIgnoreCase(this.stateName))) {

                                        }else{
                                            return false;
                                        }
                                    }else{
                                        return false;
                                    }
                                }else{
                                    return false;
                                }
                            }else{
                                return false;
                            }
                        }else{
                            return false;
                        }
                    }else{
                        return false;
                    }
                }else{
                    return false;
                }
            }else{
                // Each else returns false for the field that failed, so the first mismatch ends
                // the comparison and the later getters are never called.
                return false;
            }

        }else{
            return false;
        }
        return true;
    }

    /**
     * Hashes the same eight address fields that equals compares, ignoring case.
     */
    public int hashCode() {
        // Starts from the house number hash, then for each of the next seven fields multiplies by
        // 31 and adds that field's hash. A null field adds 0, and int overflow wraps silently.
        int result = hashIgnoreCase(houseNo);
        result = 31 * result + hashIgnoreCase(streetName);
        result = 31 * result + hashIgnoreCase(locality);
        result = 31 * result + hashIgnoreCase(landmark);
        result = 31 * result + hashIgnoreCase(district);
        result = 31 * result + hashIgnoreCase(pinCode);
        result = 31 * result + hashIgnoreCase(cityName);
        result = 31 * result + hashIgnoreCase(stateName);
        return result;
    }

    /**
     * Returns 0 for null and also for an empty string, because the loop never runs on "". equals
     * does tell null and "" apart, but beans it finds equal still get equal hashes.
     */
    private static int hashIgnoreCase(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        // Steps by code point rather than by char, advancing 2 over a surrogate pair, so each
        // supplementary character contributes one folded value.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            // Upper-casing and then lower-casing maps each letter to one form, so "12A" and "12a"
            // hash alike: 49, then 31*49+50=1569, then 31*1569+97=48736.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }



    /**
     * Not used by equals or hashCode; clone copies this reference, so a clone shares the same
     * AddressPKBean object with its original.
     */
    private AddressPKBean id;

    private String cityName;

    private String stateName;

    /**
     * Stored and returned only; equals and hashCode ignore it, so two beans that differ only here
     * are equal.
     */
    private String careOf;

    private String locality;

    private String district;

    private String streetName;

    private String houseNo;

    /**
     * Kept as text, so equals compares it as a string: "0400" and "400" differ, and leading zeros
     * are preserved.
     */
    private String pinCode;

    private String landmark;

    /**
     * Like createdDate, a plain string with no format check, and excluded from equals and
     * hashCode.
     */
    private String modifiedDate;

    private String createdDate;

    /**
     * @return Returns the careOf.
     */
    public String getCareOf() {
        return careOf;
    }

    /**
     * @return Returns the cityName.
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * @return Returns the createdDate.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * @return Returns the district.
     */
    public String getDistrict() {
        return district;
    }

    /**
     * @return Returns the houseNo.
     */
    public String getHouseNo() {
        return houseNo;
    }

    /**
     * @return Returns the id.
     */
    public AddressPKBean getId() {
        return id;
    }

    /**
     * @return Returns the landmark.
     */
    public String getLandmark() {
        return landmark;
    }

    /**
     * @return Returns the locality.
     */
    public String getLocality() {
        return locality;
    }

    /**
     * @return Returns the modifiedDate.
     */
    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     * @return Returns the pinCode.
     */
    public String getPinCode() {
        return pinCode;
    }

    /**
     * @return Returns the stateName.
     */
    public String getStateName() {
        return stateName;
    }

    /**
     * @return Returns the streetName.
     */
    public String getStreetName() {
        return streetName;
    }

    /**
     * @param careOf The careOf to set.
     */
    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    /**
     * @param cityName The cityName to set.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * @param createdDate The createdDate to set.
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @param district The district to set.
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * @param houseNo The houseNo to set.
     */
    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    /**
     * @param id The id to set.
     */
    public void setId(AddressPKBean id) {
        // Changing id leaves the results of equals and hashCode unchanged.
        this.id = id;
    }

    /**
     * @param landmark The landmark to set.
     */
    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * @param locality The locality to set.
     */
    public void setLocality(String locality) {
        this.locality = locality;
    }

    /**
     * @param modifiedDate The modifiedDate to set.
     */
    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * @param pinCode The pinCode to set.
     */
    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    /**
     * @param stateName The stateName to set.
     */
    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * @param streetName The streetName to set.
     */
    public void setStreetName(String streetName) {
        // Like the other seven address setters, this changes what equals and hashCode return. A
        // bean held as a HashMap key or HashSet element needs to be removed before the change and
        // added back after it, or it cannot be found again.
        this.streetName = streetName;
    }

}
