package com.cyterix.mylibrary.requestVO;

import com.cyterix.mylibrary.StringChecks;

import java.io.Serializable;

/**
 * An address bean whose clone is a shallow copy, so the clone shares the same id object.
 */
public class LocalAddressBean implements Serializable, Cloneable{


    /**
     * super.clone copies field references only; the AddressPKBean id is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
         return super.clone();
    }
    
	/**
	 * Compares eight address fields ignoring case; id, careOf, createdDate and modifiedDate are
	 * not compared.
	 */
	public boolean equals(Object obj) {
		if(!(obj instanceof LocalAddressBean)){
			return false;
		}
		// The per-field comparison runs only when at least one of these sixteen StringChecks.isNullOrEmpty checks is
		// false; if all are true, equals returns false.
		if(!(StringChecks.isNullOrEmpty(((LocalAddressBean)obj).getHouseNo())
				&& StringChecks.isNullOrEmpty(this.houseNo)
				&& StringChecks.isNullOrEmpty(((LocalAddressBean)obj).getStreetName())
				&& StringChecks.isNullOrEmpty(this.streetName)
				&& StringChecks.isNullOrEmpty(((LocalAddressBean)obj).getLocality())
				&& StringChecks.isNullOrEmpty(this.locality)
				&& StringChecks.isNullOrEmpty(((LocalAddressBean)obj).getLandmark())
				&& StringChecks.isNullOrEmpty(this.landmark)
				&& StringChecks.isNullOrEmpty(((LocalAddressBean)obj).getDistrict())
				&& StringChecks.isNullOrEmpty(this.district)
				&& StringChecks.isNullOrEmpty(((LocalAddressBean)obj).getPinCode())
				&& StringChecks.isNullOrEmpty(this.pinCode)
				&& StringChecks.isNullOrEmpty(((LocalAddressBean)obj).getCityName())
				&& StringChecks.isNullOrEmpty(this.cityName)
				&& StringChecks.isNullOrEmpty(((LocalAddressBean)obj).getStateName())
				&& StringChecks.isNullOrEmpty(this.stateName))){
			// A field matches when both values are null, or both are non-null and equal ignoring
			// case; a null paired with a non-null value never matches.
			if((((LocalAddressBean)obj).getHouseNo()==null && this.houseNo==null) || (((LocalAddressBean)obj).getHouseNo()!=null && this.houseNo!=null && ((LocalAddressBean)obj).getHouseNo().equalsIgnoreCase(this.houseNo))) {
				if((((LocalAddressBean)obj).getStreetName()==null && this.streetName==null) || (((LocalAddressBean)obj).getStreetName()!=null && this.streetName!=null && ((LocalAddressBean)obj).getStreetName().equalsIgnoreCase(this.streetName))) {
					if((((LocalAddressBean)obj).getLocality()==null && this.locality==null) || (((LocalAddressBean)obj).getLocality()!=null && this.locality!=null && ((LocalAddressBean)obj).getLocality().equalsIgnoreCase(this.locality))) {
						if((((LocalAddressBean)obj).getLandmark()==null && this.landmark==null) || (((LocalAddressBean)obj).getLandmark()!=null && this.landmark!=null && ((LocalAddressBean)obj).getLandmark().equalsIgnoreCase(this.landmark))) {
							if((((LocalAddressBean)obj).getDistrict()==null && this.district==null) || (((LocalAddressBean)obj).getDistrict()!=null && this.district!=null && ((LocalAddressBean)obj).getDistrict().equalsIgnoreCase(this.district))) {
								if((((LocalAddressBean)obj).getPinCode()==null && this.pinCode==null) || (((LocalAddressBean)obj).getPinCode()!=null && this.pinCode!=null && ((LocalAddressBean)obj).getPinCode().equalsIgnoreCase(this.pinCode))) {
									if((((LocalAddressBean)obj).getCityName()==null && this.cityName==null) || (((LocalAddressBean)obj).getCityName()!=null && this.cityName!=null && ((LocalAddressBean)obj).getCityName().equalsIgnoreCase(this.cityName))) {
										// The empty block means all eight fields matched, so
										// control falls through to return true.
										if((((LocalAddressBean)obj).getStateName()==null && this.stateName==null) || (((LocalAddressBean)obj).getStateName()!=null && this.stateName!=null && ((LocalAddressBean)obj).getStateName().equalsIgnoreCase(this.stateName))) {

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
				return false;
			}
			
		}else{
			return false;
		}
		// This is reached only when every one of the eight compared fields matched.
		return true;
	}

	
	
    private AddressPKBean id;
    
    private String cityName;

    private String stateName;

    private String careOf;
    
    private String locality;

    private String district;
    
    private String streetName;

    private String houseNo;
    
    private String pinCode;
    
    private String landmark;
    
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
		this.streetName = streetName;
	}
  
}
