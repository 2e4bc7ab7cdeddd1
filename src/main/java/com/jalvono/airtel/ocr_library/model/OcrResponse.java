/*
 * Holds the per-document fields that Gson fills by their SerializedName keys (aadhar_no, voter_id,
 * pan_number and others), plus the message inherited from BaseResponse. Any key missing from the
 * JSON leaves its field null. Address data can arrive in two forms: a plain list of lines under
 * "address", and a structured Address under "addresse_obj". Some setters let callers overwrite
 * fields after parsing.
 */
package com.jalvono.airtel.ocr_library.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcrResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no "address" key, so callers of getAddresses must check for
     * null.
     */
    @SerializedName("address")
    private List<String> addresses = null;
    /**
     * The key must match the JSON exactly as it is spelled here; changing the string stops this
     * field from being filled.
     */
    @SerializedName("addresse_obj")
    private Address address;
    @SerializedName("aadhar_no")
    private String aadharNo;
    @SerializedName("dob")
    private String dob;
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;

    @SerializedName("electors_name")
    private String electorsName;
    @SerializedName("fathers_names")
    private String fathersNames;
    @SerializedName("relation_name")
    private String relationName;
    @SerializedName("relation_type")
    private String relationType;
    @SerializedName("voter_id")
    private String voterId;

    @SerializedName("pan_number")
    private String panNumber;
    @SerializedName("taxer_name")
    private String taxerName;


    @SerializedName("proofIdNumber")
    private String proofIdNumber;

    @SerializedName("requestId")
    private String requestId;

    public String getAadharNo() {
        return aadharNo;
    }

    public Address getAddress() {
        return address;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public String getDob() {
        return dob;
    }

    public String getElectorsName() {
        return electorsName;
    }

    public String getFathersNames() {
        return fathersNames;
    }

    public String getName() {
        return name;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getProofIdNumber() {
        return proofIdNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getTaxerName() {
        return taxerName;
    }


    public String getVoterId() {
        return voterId;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFathersNames(String fathersNames) {
        this.fathersNames = fathersNames;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProofIdNumber(String proofIdNumber) {
        this.proofIdNumber = proofIdNumber;
    }

    /**
     * requestId has no getter, so a value set here can only be seen through toString.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so null fields print as the word null. It leaves out
        // fathersNames, panNumber and taxerName. The nested Address is printed through its own
        // toString when present, and as null otherwise.
        return "OcrResponse{" +
                "addresses=" + addresses +
                ", aadharNo='" + aadharNo + '\'' +
                ", dob='" + dob + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", electorsName='" + electorsName + '\'' +
                ", relationName='" + relationName + '\'' +
                ", relationType='" + relationType + '\'' +
                ", voterId='" + voterId + '\'' +
                ", proofIdNumber='" + proofIdNumber + '\'' +
                ", requestId='" + requestId + '\'' +
                ", address=" + (address != null ? address.toString() : address) +
                '}';
    }
}
