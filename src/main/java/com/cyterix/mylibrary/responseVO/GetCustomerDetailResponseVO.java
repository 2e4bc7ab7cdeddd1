/*
 * Carries one customer's details plus the status of the request that fetched them, as nineteen
 * String fields with a getter and setter apiece. Values only flow in and out through these
 * accessors: the class computes nothing and enforces no format, so dates, codes and balances
 * arrive and leave as raw text. It implements Serializable, and because every field is a String,
 * default Java serialization can write the whole object without extra handling.
 */
package com.cyterix.mylibrary.responseVO;

import java.io.Serializable;

public class GetCustomerDetailResponseVO implements Serializable{

    /**
     * Error fields and customer fields share one object, and nothing here clears one group when
     * the other is set, so both can hold values at once.
     */
    private String errorMessage;

    private String custHouse;

    private String custLandmark;

    /**
     * Kept as a String, so leading zeros in a value such as 012345 survive, where an int field
     * would drop them.
     */
    private String custPincode;

    private String custSubDistrict;

    /**
     * Stored as given: no date format is checked or converted, so any text is kept, including an
     * empty string.
     */
    private String custDOB;

    private String custState;

    private String custStreet;

    private String custLocality;

    private String code;

    /**
     * The balance is text, not a number, so arithmetic on it needs parsing by the caller; null
     * means it was never set.
     */
    private String custBalance;

    private String txnId;

    private String feSessionId;

    /**
     * No address syntax is checked; the setter stores whatever reference it receives.
     */
    private String custEmail;

    private String errorCode;

    private String custVTC;

    private String custDistrict;

    private String custName;

    private String custGender;

    public String getErrorMessage ()
    {
        return errorMessage;
    }

    public void setErrorMessage (String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public String getCustHouse ()
    {
        return custHouse;
    }

    public void setCustHouse (String custHouse)
    {
        this.custHouse = custHouse;
    }

    public String getCustLandmark ()
    {
        return custLandmark;
    }

    public void setCustLandmark (String custLandmark)
    {
        this.custLandmark = custLandmark;
    }

    public String getCustPincode ()
    {
        return custPincode;
    }

    public void setCustPincode (String custPincode)
    {
        this.custPincode = custPincode;
    }

    public String getCustSubDistrict ()
    {
        return custSubDistrict;
    }

    public void setCustSubDistrict (String custSubDistrict)
    {
        this.custSubDistrict = custSubDistrict;
    }

    public String getCustDOB ()
    {
        return custDOB;
    }

    public void setCustDOB (String custDOB)
    {
        this.custDOB = custDOB;
    }

    public String getCustState ()
    {
        return custState;
    }

    public void setCustState (String custState)
    {
        this.custState = custState;
    }

    public String getCustStreet ()
    {
        return custStreet;
    }

    public void setCustStreet (String custStreet)
    {
        this.custStreet = custStreet;
    }

    public String getCustLocality ()
    {
        return custLocality;
    }

    public void setCustLocality (String custLocality)
    {
        this.custLocality = custLocality;
    }

    public String getCode ()
    {
        return code;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public String getCustBalance ()
    {
        return custBalance;
    }

    public void setCustBalance (String custBalance)
    {
        this.custBalance = custBalance;
    }

    public String getTxnId ()
    {
        return txnId;
    }

    public void setTxnId (String txnId)
    {
        this.txnId = txnId;
    }

    public String getFeSessionId ()
    {
        return feSessionId;
    }

    public void setFeSessionId (String feSessionId)
    {
        this.feSessionId = feSessionId;
    }

    public String getCustEmail ()
    {
        return custEmail;
    }

    public void setCustEmail (String custEmail)
    {
        this.custEmail = custEmail;
    }

    public String getErrorCode ()
    {
        return errorCode;
    }

    public void setErrorCode (String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getCustVTC ()
    {
        return custVTC;
    }

    public void setCustVTC (String custVTC)
    {
        this.custVTC = custVTC;
    }

    public String getCustDistrict() {
        return custDistrict;
    }

    public void setCustDistrict(String custDistrict) {
        this.custDistrict = custDistrict;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustGender() {
        return custGender;
    }

    public void setCustGender(String custGender) {
        this.custGender = custGender;
    }

    /**
     * Builds a one-line text dump by string concatenation under the label ClassPojo. A field that
     * is still null prints as the word null, for example custName = null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [errorMessage = "+errorMessage+", custHouse = "+custHouse+", custLandmark = "+custLandmark+", custPincode = "+custPincode+", custSubDistrict = "+custSubDistrict+", custDOB = "+custDOB+", custState = "+custState+", custStreet = "+custStreet+", custLocality = "+custLocality+", code = "+code+", custBalance = "+custBalance+", txnId = "+txnId+", feSessionId = "+feSessionId+", custEmail = "+custEmail+", errorCode = "+errorCode+", custVTC = "+custVTC+", custName = "+custName+", custGender = "+custGender+"]";
    }
}
