/*
 * Holds a postal address with Gson-mapped string fields, a boxed id and a local verification flag.
 * Equality and hashing depend on addressType alone. Two addresses of the same type are equal
 * whatever their other fields hold, so a HashSet keeps at most one per type, and List.contains or
 * indexOf match by type. The constructor sets only the type; the other fields come from setters or
 * deserialization.
 */
package com.zalmevex.agilelabs.basedata.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyAccountAddress implements Serializable {

    @SerializedName("addressType")
    @Expose
    private String addressType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contactNo")
    @Expose
    private String contactNo;
    @SerializedName("houseNumber")
    @Expose
    private String houseNumber;
    @SerializedName("streetName")
    @Expose
    private String streetName;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("pinCode")
    @Expose
    private String pinCode;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * The id is a boxed Integer, so it stays null when absent, unlike the int codes in
     * FieldAccess.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("posVerificationType")
    @Expose
    private String posVerificationType;
    @SerializedName("proofDocType")
    @Expose
    private String proofDocType;
    @SerializedName("proofDocNumber")
    @Expose
    private String proofDocNumber;
    @SerializedName("interactionId")
    @Expose
    private String interactionId;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("district")
    @Expose
    private String district;

    private boolean isAlreadyVerified;


    /**
     * Only the type is set here; all strings and the id stay null and the verified flag stays
     * false.
     */
    public MyAccountAddress(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Any object that is not a MyAccountAddress, including null, falls through to the identity
     * check and yields false.
     */
    public  boolean equals(Object obj){
        if(obj instanceof MyAccountAddress){
            MyAccountAddress myAccountAddress = (MyAccountAddress) obj;
            // If the other type is non-null it is compared with this one's, so a null type here
            // never equals a non-null one there. If the other type is null, the two are equal only
            // when this type is also null. For example, two "HOME" addresses with different pin
            // codes are equal.
            return myAccountAddress.addressType != null
                    ? myAccountAddress.addressType.equals(this.addressType)
                    : this.addressType == null;
        }
        return super.equals(obj);

    }

    public String getAddressType() {
        return addressType;
    }

    public String getCity() {
        return city;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getDistrict() {
        return district;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public Integer getId() {
        return id;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLocality() {
        return locality;
    }

    public String getName() {
        return name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPosVerificationType() {
        return posVerificationType;
    }

    public String getProofDocNumber() {
        return proofDocNumber;
    }

    public String getProofDocType() {
        return proofDocType;
    }

    public String getState() {
        return state;
    }

    public String getStreetName() {
        return streetName;
    }

    public boolean isAlreadyVerified() {
        return isAlreadyVerified;
    }

    /**
     * Changing the type changes both equals and hashCode. An address already stored in a HashSet
     * or used as a HashMap key would then sit in the wrong bucket and stop being found.
     */
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * The setter's name drops the "is" prefix but writes isAlreadyVerified; the flag is kept only
     * locally.
     */
    public void setAlreadyVerified(boolean alreadyVerified) {
        isAlreadyVerified = alreadyVerified;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPosVerificationType(String posVerificationType) {
        this.posVerificationType = posVerificationType;
    }

    public void setProofDocNumber(String proofDocNumber) {
        this.proofDocNumber = proofDocNumber;
    }

    public void setProofDocType(String proofDocType) {
        this.proofDocType = proofDocType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * The hash matches equals by using only addressType. A null type gives 119; otherwise the
     * result is 119 plus the string's hash, and int overflow wraps without affecting consistency.
     */
    public int hashCode(){
        return 119+(this.addressType!=null?this.addressType.hashCode():0);
    }

}
