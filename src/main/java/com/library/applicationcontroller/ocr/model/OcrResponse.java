/*
 * Gson model of one OCR reply, covering address lists and identity fields from voter, Aadhaar and
 * PAN documents, plus fields the upload handler fills in. Address replies arrive as raw lines in
 * addresses, which the handler parses into address. Identity replies fill the number and name
 * fields, from which the handler derives proofIdNumber and name. The inherited message signals
 * failure when it is non-null.
 */
package com.library.applicationcontroller.ocr.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OcrResponse extends BaseResponse {
    /**
     * Raw address lines from the server; the handler treats a null list as an identity-document
     * reply.
     */
    @SerializedName("address")
    private List<String> addresses = null;

    /**
     * Structured address built by the handler from addresses and carried over onto later identity
     * replies in a batch.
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

    /**
     * The handler may also set this from a relation prefix such as S/O on an address line.
     */
    @SerializedName("fathers_names")
    private String fathersNames;

    // Voter
    @SerializedName("electors_name")
    private String electorsName;

    @SerializedName("relation_name")
    private String relationName;

    @SerializedName("relation_type")
    private String relationType;

    @SerializedName("voter_id")
    private String voterId;

    @SerializedName("taxer_name")
    private String taxerName;

    @SerializedName("pan_number")
    private String panNumber;

    /**
     * The handler removes spaces when it fills this field.
     */
    @SerializedName("proofIdNumber")
    private String proofIdNumber; //We put the value of Aadhaar Number/Voter ID/PAN Number here.

    /**
     * The handler sets this to the document type value of the upload this reply belongs to.
     */
    @SerializedName("requestId")
    private String requestId;


    public String getAadharNo() {
        return aadharNo;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Returns a raw List, which the handler casts to List<String> when iterating.
     */
    public List getAddresses() {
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
        return this.proofIdNumber;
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

    public void setName(String name) { this.name = name; }

    public void setProofIdNumber(String proofIdNumber) {
        this.proofIdNumber = proofIdNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "OcrResponse{" +
                "addresses=" + addresses +
                ", aadharNo='" + aadharNo + '\'' +
                ", dob='" + dob + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", fathersNames='" + fathersNames + '\'' +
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
