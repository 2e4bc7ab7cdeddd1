/*
 * Holds one customer registration request as plain String fields, with no parsing, validation or
 * conversion anywhere in the class. Callers fill it through the setters and read it back through
 * the getters, and every field without a starting value stays null until its setter is called. The
 * fields langId, ver, txnType and channel start with fixed values and have no getter or setter, so
 * through normal calls every instance keeps those values. Because it implements Serializable and
 * every field is a String, a whole instance can go through Java serialization as it is. toString
 * joins most of the fields into one readable line.
 */
package com.cyterix.mylibrary.requestVO;

import java.io.Serializable;

public class RegisterCustomerRequestVO implements Serializable{
	/**
	 * Dates such as this one, custDOB and nomineeDob are kept as text, so any format the caller
	 * supplies is stored unchanged and nothing here checks it.
	 */
	private String gaurdianDob;

	private String custLandmark;

	private String nomineeRelationship;

	private String custPincode;

	private String custLocality;

	/**
	 * The amount stays text and is never parsed, so a value like "abc" or an empty string is
	 * stored just as readily as "100".
	 */
	private String amount;

	/**
	 * The mpin is kept as an ordinary String like every other field and appears in the toString
	 * output.
	 */
	private String mpin;

	private String emailId;

	/**
	 * The income fields are not summed or compared with one another, so annualIncome need not
	 * equal agriculturalIncome plus nonAgriculturalIncome.
	 */
	private String agriculturalIncome;

	private String motherMaidenName;

	private String nomineeLname;

	private String occupation;

	private String custHouse;

	private String localState;

	private String aadhaarId;

	private String custMsisdn;

	private String custStreet;

	private String panAckNo;

	/**
	 * The caller supplies this value, and nothing in this class computes it from the other fields
	 * or checks it against them.
	 */
	private String hmac;

	/**
	 * This has no accessor, so it stays "001" in every instance and can be seen only through
	 * toString.
	 */
	private String langId = "001";

	private String custVTC;

	private String custName;

	private String gaurdianLname;

	private String custDOB;

	/**
	 * Like langId, this is fixed at "1.0" because no setter exists, and toString prints it.
	 */
	private String ver = "1.0";

	private String localDistrict;

	private String nomineeFname;

	private String annualIncome;

	private String localCity;

	/**
	 * This is always "MobiRegister", because no method in the class reads or writes it apart from
	 * toString.
	 */
	private String txnType = "MobiRegister";

	private String nomineeDob;

	/**
	 * A String field holds text only, so any binary capture has to be encoded into text before it
	 * is set here.
	 */
	private String biometricData;

	private String custSubDistrict;

	private String nomineeMname;

	private String custState;

	private String localPostalCode;

	private String gaurdianFname;

	private String gaurdianMname;

	private String pan;

	private String feSessionId;

	/**
	 * Like biometricData, photo content must already be text when it is set.
	 */
	private String photo;

	private String localAddress3;

	private String localAddress4;

	private String localAddress1;

	private String localAddress2;

	private String skey;

	private String aadhaarTimestamp;

	private String custGender;

	/**
	 * This stays "MAPP" because it has no setter, while endChannel below is a separate field that
	 * callers can set.
	 */
	private String channel = "MAPP";

	private String nonAgriculturalIncome;

	private String fatherName;

	/**
	 * custCareOf, kuaResponseCode and lob have accessors but are left out of toString.
	 */
	private String custCareOf;
	private String kuaResponseCode;
	private String lob;

	/**
	 * endChannel and acquisitionType also have accessors but do not appear in toString.
	 */
	private String endChannel;
	private String acquisitionType;
	
	/**
	 * Getters follow alphabetical order, not declaration order, and each returns the stored
	 * reference as it is, null if its setter was never called.
	 */
	public String getAadhaarId ()
	{
		return aadhaarId;
	}

	public String getAadhaarTimestamp ()
	{
		return aadhaarTimestamp;
	}

	public String getAcquisitionType()
	{
		return acquisitionType;
	}

	public String getAgriculturalIncome ()
	{
		return agriculturalIncome;
	}

	public String getAmount ()
	{
		return amount;
	}

	public String getAnnualIncome ()
	{
		return annualIncome;
	}

	public String getBiometricData ()
	{
		return biometricData;
	}

	public String getCustCareOf ()
	{
		return custCareOf;
	}

	public String getCustDOB ()
	{
		return custDOB;
	}

	public String getCustGender ()
	{
		return custGender;
	}

	public String getCustHouse ()
	{
		return custHouse;
	}

	public String getCustLandmark ()
	{
		return custLandmark;
	}

	public String getCustLocality ()
	{
		return custLocality;
	}

	public String getCustMsisdn ()
	{
		return custMsisdn;
	}

	public String getCustName ()
	{
		return custName;
	}

	public String getCustPincode ()
	{
		return custPincode;
	}

	public String getCustState ()
	{
		return custState;
	}

	public String getCustStreet ()
	{
		return custStreet;
	}

	public String getCustSubDistrict ()
	{
		return custSubDistrict;
	}

	public String getCustVTC ()
	{
		return custVTC;
	}

	public String getEmailId ()
	{
		return emailId;
	}

	public String getEndChannel()
	{
		return endChannel;
	}

	public String getFatherName ()
	{
		return fatherName;
	}

	public String getFeSessionId ()
	{
		return feSessionId;
	}

	public String getGaurdianDob ()
	{
		return gaurdianDob;
	}

	public String getGaurdianFname ()
	{
		return gaurdianFname;
	}

	public String getGaurdianLname ()
	{
		return gaurdianLname;
	}

	public String getGaurdianMname ()
	{
		return gaurdianMname;
	}

	public String getHmac ()
	{
		return hmac;
	}

	public String getKuaResponseCode()
	{
		return kuaResponseCode;
	}

	public String getLob() {
		return lob;
	}

	public String getLocalAddress1 ()
	{
		return localAddress1;
	}

	public String getLocalAddress2 ()
	{
		return localAddress2;
	}

	public String getLocalAddress3 ()
	{
		return localAddress3;
	}

	public String getLocalAddress4 ()
	{
		return localAddress4;
	}

	public String getLocalCity ()
	{
		return localCity;
	}

	public String getLocalDistrict ()
	{
		return localDistrict;
	}

	public String getLocalPostalCode ()
	{
		return localPostalCode;
	}

	public String getLocalState ()
	{
		return localState;
	}

	public String getMotherMaidenName ()
	{
		return motherMaidenName;
	}

	public String getMpin ()
	{
		return mpin;
	}

	public String getNomineeDob ()
	{
		return nomineeDob;
	}

	public String getNomineeFname ()
	{
		return nomineeFname;
	}

	public String getNomineeLname ()
	{
		return nomineeLname;
	}

	public String getNomineeMname ()
	{
		return nomineeMname;
	}

	public String getNomineeRelationship ()
	{
		return nomineeRelationship;
	}

	public String getNonAgriculturalIncome ()
	{
		return nonAgriculturalIncome;
	}

	public String getOccupation ()
	{
		return occupation;
	}

	public String getPan ()
	{
		return pan;
	}

	public String getPanAckNo ()
	{
		return panAckNo;
	}

	public String getPhoto ()
	{
		return photo;
	}

	public String getSkey ()
	{
		return skey;
	}

	/**
	 * Each setter assigns its argument directly with no trimming or checks, so passing null clears
	 * the field and a second call replaces the first value.
	 */
	public void setAadhaarId (String aadhaarId)
	{
		this.aadhaarId = aadhaarId;
	}

	public void setAadhaarTimestamp (String aadhaarTimestamp)
	{
		this.aadhaarTimestamp = aadhaarTimestamp;
	}

	public void setAcquisitionType(String acquisitionType)
	{
		this.acquisitionType = acquisitionType;
	}

	public void setAgriculturalIncome (String agriculturalIncome)
	{
		this.agriculturalIncome = agriculturalIncome;
	}

	public void setAmount (String amount)
	{
		this.amount = amount;
	}

	public void setAnnualIncome (String annualIncome)
	{
		this.annualIncome = annualIncome;
	}

	public void setBiometricData (String biometricData)
	{
		this.biometricData = biometricData;
	}

	public void setCustCareOf (String custCareOf)
	{
		this.custCareOf = custCareOf;
	}

	public void setCustDOB (String custDOB)
	{
		this.custDOB = custDOB;
	}

	public void setCustGender (String custGender)
	{
		this.custGender = custGender;
	}

	public void setCustHouse (String custHouse)
	{
		this.custHouse = custHouse;
	}

	public void setCustLandmark (String custLandmark)
	{
		this.custLandmark = custLandmark;
	}

	public void setCustLocality (String custLocality)
	{
		this.custLocality = custLocality;
	}

	public void setCustMsisdn (String custMsisdn)
	{
		this.custMsisdn = custMsisdn;
	}

	public void setCustName (String custName)
	{
		this.custName = custName;
	}

	public void setCustPincode (String custPincode)
	{
		this.custPincode = custPincode;
	}

	public void setCustState (String custState)
	{
		this.custState = custState;
	}

	public void setCustStreet (String custStreet)
	{
		this.custStreet = custStreet;
	}

	public void setCustSubDistrict (String custSubDistrict)
	{
		this.custSubDistrict = custSubDistrict;
	}

	public void setCustVTC (String custVTC)
	{
		this.custVTC = custVTC;
	}

	public void setEmailId (String emailId)
	{
		this.emailId = emailId;
	}

	public void setEndChannel(String endChannel)
	{
		this.endChannel = endChannel;
	}

	public void setFatherName (String fatherName)
	{
		this.fatherName = fatherName;
	}

	public void setFeSessionId (String feSessionId)
	{
		this.feSessionId = feSessionId;
	}

	public void setGaurdianDob (String gaurdianDob)
	{
		this.gaurdianDob = gaurdianDob;
	}

	public void setGaurdianFname (String gaurdianFname)
	{
		this.gaurdianFname = gaurdianFname;
	}

	public void setGaurdianLname (String gaurdianLname)
	{
		this.gaurdianLname = gaurdianLname;
	}

	public void setGaurdianMname (String gaurdianMname)
	{
		this.gaurdianMname = gaurdianMname;
	}

	public void setHmac (String hmac)
	{
		this.hmac = hmac;
	}

	public void setKuaResponseCode(String kuaResponseCode)
	{
		this.kuaResponseCode = kuaResponseCode;
	}

	public void setLob(String lob)
	{
		this.lob = lob;
	}

	public void setLocalAddress1 (String localAddress1)
	{
		this.localAddress1 = localAddress1;
	}

	public void setLocalAddress2 (String localAddress2)
	{
		this.localAddress2 = localAddress2;
	}

	public void setLocalAddress3 (String localAddress3)
	{
		this.localAddress3 = localAddress3;
	}

	public void setLocalAddress4 (String localAddress4)
	{
		this.localAddress4 = localAddress4;
	}

	public void setLocalCity (String localCity)
	{
		this.localCity = localCity;
	}

	public void setLocalDistrict (String localDistrict)
	{
		this.localDistrict = localDistrict;
	}

	public void setLocalPostalCode (String localPostalCode)
	{
		this.localPostalCode = localPostalCode;
	}

	public void setLocalState (String localState)
	{
		this.localState = localState;
	}

	public void setMotherMaidenName (String motherMaidenName)
	{
		this.motherMaidenName = motherMaidenName;
	}

	public void setMpin (String mpin)
	{
		this.mpin = mpin;
	}

	public void setNomineeDob (String nomineeDob)
	{
		this.nomineeDob = nomineeDob;
	}

	public void setNomineeFname (String nomineeFname)
	{
		this.nomineeFname = nomineeFname;
	}

	public void setNomineeLname (String nomineeLname)
	{
		this.nomineeLname = nomineeLname;
	}

	public void setNomineeMname (String nomineeMname)
	{
		this.nomineeMname = nomineeMname;
	}

	public void setNomineeRelationship (String nomineeRelationship)
	{
		this.nomineeRelationship = nomineeRelationship;
	}

	public void setNonAgriculturalIncome (String nonAgriculturalIncome)
	{
		this.nonAgriculturalIncome = nonAgriculturalIncome;
	}

	public void setOccupation (String occupation)
	{
		this.occupation = occupation;
	}

	public void setPan (String pan)
	{
		this.pan = pan;
	}

	public void setPanAckNo (String panAckNo)
	{
		this.panAckNo = panAckNo;
	}

	public void setPhoto (String photo)
	{
		this.photo = photo;
	}

	public void setSkey (String skey)
	{
		this.skey = skey;
	}

	@Override
	public String toString()
	{
		// The output begins with the fixed label "ClassPojo" rather than the class name, and a
		// field that was never set prints as "null"; for example, with only custName set to "A" it
		// starts "ClassPojo [gaurdianDob = null, custLandmark = null" and later contains "custName
		// = A".
		return "ClassPojo [gaurdianDob = "+gaurdianDob+", custLandmark = "+custLandmark+", nomineeRelationship = "+nomineeRelationship+", custPincode = "+custPincode+", custLocality = "+custLocality+", amount = "+amount+", mpin = "+mpin+", emailId = "+emailId+", agriculturalIncome = "+agriculturalIncome+", motherMaidenName = "+motherMaidenName+", nomineeLname = "+nomineeLname+", occupation = "+occupation+", custHouse = "+custHouse+", localState = "+localState+", aadhaarId = "+aadhaarId+", custMsisdn = "+custMsisdn+", custStreet = "+custStreet+", panAckNo = "+panAckNo+", hmac = "+hmac+", langId = "+langId+", custVTC = "+custVTC+", custName = "+custName+", gaurdianLname = "+gaurdianLname+", custDOB = "+custDOB+", ver = "+ver+", localDistrict = "+localDistrict+", nomineeFname = "+nomineeFname+", annualIncome = "+annualIncome+",  localCity = "+localCity+", txnType = "+txnType+", nomineeDob = "+nomineeDob+", biometricData = "+biometricData+", custSubDistrict = "+custSubDistrict+", nomineeMname = "+nomineeMname+", custState = "+custState+", localPostalCode = "+localPostalCode+", gaurdianFname = "+gaurdianFname+", gaurdianMname = "+gaurdianMname+", pan = "+pan+", feSessionId = "+feSessionId+", photo = "+photo+", localAddress3 = "+localAddress3+", localAddress4 = "+localAddress4+", localAddress1 = "+localAddress1+", localAddress2 = "+localAddress2+", skey = "+skey+", aadhaarTimestamp = "+aadhaarTimestamp+", custGender = "+custGender+", channel = "+channel+", nonAgriculturalIncome = "+nonAgriculturalIncome+", fatherName = "+fatherName+"]";
	}
	
}
