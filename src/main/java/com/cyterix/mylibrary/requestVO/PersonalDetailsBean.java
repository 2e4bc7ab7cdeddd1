package com.cyterix.mylibrary.requestVO;

import java.io.Serializable;

/**
 * A serializable holder of personal details with no validation; every setter stores its value as
 * given.
 */
public class PersonalDetailsBean implements Serializable{

    /**
     * age is a boxed Integer, so it starts as null rather than zero and can be set back to null.
     */
    private Integer age;

    /**
     * dobPresent is kept separately from dob, and nothing here keeps the two consistent.
     */
    private boolean dobPresent;

    private String dob;

    private String email;

    /**
     * gender is a primitive char, so it starts as the zero character until it is set.
     */
    private char gender;

    private String title;

    private String firstName;

    private String middleName;

    private String lastName;

    private String fatherFirstName;

    private String fatherMiddleName;

    private String fatherLastName;

    private String pan;

    private String adharNumber;

    private String parentId;

    private String alternateNumber;

    private String callingPartyNumber;

    /**
     * consolidatedBilling, dobPresent and qrCodeScanned are primitives and start as false.
     */
    private boolean consolidatedBilling;

    private String profession;
    private String incomeProofForm;
    private String existingOperator;
    /**
     * existingNumCount is held as a String, so any numeric handling is left to callers.
     */
    private String existingNumCount;

    private String existingNumber;

    private String parentMsisdn;

    private String billType;

    private String billedId;

    private String referenceName;

    private String referenceAddress;

    private String referenceNumber;

    /**
     * modifiedDate and createdDate are plain strings; no format is enforced here.
     */
    private String modifiedDate;

    private String createdDate;

    private boolean qrCodeScanned;

	/**
	 * @return Returns the createdDate.
	 */
	public String getCreatedDate() {
		return createdDate;
	}

	/**
	 * @param createdDate The createdDate to set.
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * @return Returns the billType.
	 */
	public String getBillType() {
		return billType;
	}

	/**
	 * @param billType The billType to set.
	 */
	public void setBillType(String billType) {
		this.billType = billType;
	}

	/**
	 * @return Returns the billedId.
	 */
	public String getBilledId() {
		return billedId;
	}

	/**
	 * @param billedId The billedId to set.
	 */
	public void setBilledId(String billedId) {
		this.billedId = billedId;
	}

	/**
	 * @return Returns the modifiedDate.
	 */
	public String getModifiedDate() {
		return modifiedDate;
	}

	/**
	 * @param modifiedDate The modifiedDate to set.
	 */
	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	/**
	 * @return Returns the referenceAddress.
	 */
	public String getReferenceAddress() {
		return referenceAddress;
	}

	/**
	 * @param referenceAddress The referenceAddress to set.
	 */
	public void setReferenceAddress(String referenceAddress) {
		this.referenceAddress = referenceAddress;
	}

	/**
	 * @return Returns the referenceName.
	 */
	public String getReferenceName() {
		return referenceName;
	}

	/**
	 * @param referenceName The referenceName to set.
	 */
	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	/**
	 * @return Returns the referenceNumber.
	 */
	public String getReferenceNumber() {
		return referenceNumber;
	}

	/**
	 * @param referenceNumber The referenceNumber to set.
	 */
	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	/**
   * @return Returns the adharNumber.
   */
  public String getAdharNumber() {
    return adharNumber;
  }
  /**
   * @param adharNumber The adharNumber to set.
   */
  public void setAdharNumber(String adharNumber) {
    this.adharNumber = adharNumber;
  }
  /**
   * @return Returns the age.
   */
  public Integer getAge() {
    // This may return null, so unboxing the result into an int throws NullPointerException while
    // age is unset.
    return age;
  }
  /**
   * @param age The age to set.
   */
  public void setAge(Integer age) {
    this.age = age;
  }

  /**
   * @return Returns the alternateNumber.
   */
  public String getAlternateNumber() {
    return alternateNumber;
  }
  /**
   * @param alternateNumber The alternateNumber to set.
   */
  public void setAlternateNumber(String alternateNumber) {
    this.alternateNumber = alternateNumber;
  }
  /**
   * @return Returns the callingPartyNumber.
   */
  public String getCallingPartyNumber() {
    return callingPartyNumber;
  }
  /**
   * @param callingPartyNumber The callingPartyNumber to set.
   */
  public void setCallingPartyNumber(String callingPartyNumber) {
    this.callingPartyNumber = callingPartyNumber;
  }
  /**
   * @return Returns the dob.
   */
  public String getDob() {
    return dob;
  }
  /**
   * @param dob The dob to set.
   */
  public void setDob(String dob) {
    this.dob = dob;
  }
  /**
   * @return Returns the dobPresent.
   */
  public boolean isDobPresent() {
    // This returns false both when dobPresent was set to false and when it was never set.
    return dobPresent;
  }
  /**
   * @param dobPresent The dobPresent to set.
   */
  public void setDobPresent(boolean dobPresent) {
    this.dobPresent = dobPresent;
  }
  /**
   * @return Returns the email.
   */
  public String getEmail() {
    return email;
  }
  /**
   * @param email The email to set.
   */
  public void setEmail(String email) {
    this.email = email;
  }
  /**
   * @return Returns the existingNumCount.
   */
  public String getExistingNumCount() {
    return existingNumCount;
  }
  /**
   * @param existingNumCount The existingNumCount to set.
   */
  public void setExistingNumCount(String existingNumCount) {
    this.existingNumCount = existingNumCount;
  }
  /**
   * @return Returns the existingOperator.
   */
  public String getExistingOperator() {
    return existingOperator;
  }
  /**
   * @param existingOperator The existingOperator to set.
   */
  public void setExistingOperator(String existingOperator) {
    this.existingOperator = existingOperator;
  }
  /**
   * @return Returns the fatherFirstName.
   */
  public String getFatherFirstName() {
    return fatherFirstName;
  }
  /**
   * @param fatherFirstName The fatherFirstName to set.
   */
  public void setFatherFirstName(String fatherFirstName) {
    this.fatherFirstName = fatherFirstName;
  }
  /**
   * @return Returns the fatherLastName.
   */
  public String getFatherLastName() {
    return fatherLastName;
  }
  /**
   * @param fatherLastName The fatherLastName to set.
   */
  public void setFatherLastName(String fatherLastName) {
    this.fatherLastName = fatherLastName;
  }
  /**
   * @return Returns the fatherMiddleName.
   */
  public String getFatherMiddleName() {
    return fatherMiddleName;
  }
  /**
   * @param fatherMiddleName The fatherMiddleName to set.
   */
  public void setFatherMiddleName(String fatherMiddleName) {
    this.fatherMiddleName = fatherMiddleName;
  }
  /**
   * @return Returns the firstName.
   */
  public String getFirstName() {
    return firstName;
  }
  /**
   * @param firstName The firstName to set.
   */
  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }
  /**
   * @return Returns the gender.
   */
  public char getGender() {
    // This returns the zero character while gender has never been set.
    return gender;
  }
  /**
   * @param gender The gender to set.
   */
  public void setGender(char gender) {
    this.gender = gender;
  }
  /**
   * @return Returns the incomeProofForm.
   */
  public String getIncomeProofForm() {
    return incomeProofForm;
  }
  /**
   * @param incomeProofForm The incomeProofForm to set.
   */
  public void setIncomeProofForm(String incomeProofForm) {
    this.incomeProofForm = incomeProofForm;
  }
  /**
   * @return Returns the lastName.
   */
  public String getLastName() {
    return lastName;
  }
  /**
   * @param lastName The lastName to set.
   */
  public void setLastName(String lastName) {
    this.lastName = lastName;
  }
  /**
   * @return Returns the middleName.
   */
  public String getMiddleName() {
    return middleName;
  }
  /**
   * @param middleName The middleName to set.
   */
  public void setMiddleName(String middleName) {
    this.middleName = middleName;
  }
  /**
   * @return Returns the pan.
   */
  public String getPan() {
    return pan;
  }
  /**
   * @param pan The pan to set.
   */
  public void setPan(String pan) {
    this.pan = pan;
  }
  /**
   * @return Returns the profession.
   */
  public String getProfession() {
    return profession;
  }
  /**
   * @param profession The profession to set.
   */
  public void setProfession(String profession) {
    this.profession = profession;
  }
  /**
   * @return Returns the title.
   */
  public String getTitle() {
    return title;
  }
  /**
   * @param title The title to set.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * @return Returns the consolidatedBilling.
   */
  public boolean isConsolidatedBilling() {
    return consolidatedBilling;
  }

  /**
   * @param consolidatedBilling The consolidatedBilling to set.
   */
  public void setConsolidatedBilling(boolean consolidatedBilling) {
    this.consolidatedBilling = consolidatedBilling;
  }

  /**
   * @return Returns the parentId.
   */
  public String getParentId() {
    return parentId;
  }

  /**
   * @param parentId The parentId to set.
   */
  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  /**
   * @return Returns the existingNumber.
   */
  public String getExistingNumber() {
    return existingNumber;
  }

  /**
   * @param existingNumber The existingNumber to set.
   */
  public void setExistingNumber(String existingNumber) {
    this.existingNumber = existingNumber;
  }

  /**
   * @return Returns the parentMsisdn.
   */
  public String getParentMsisdn() {
    return parentMsisdn;
  }

  /**
   * @param parentMsisdn The parentMsisdn to set.
   */
  public void setParentMsisdn(String parentMsisdn) {
    this.parentMsisdn = parentMsisdn;
  }

	/**
	 * @return Returns the qrCodeScanned.
	 */
	public boolean isQrCodeScanned() {
		return qrCodeScanned;
	}
	
	/**
	 * @param qrCodeScanned The qrCodeScanned to set.
	 */
	public void setQrCodeScanned(boolean qrCodeScanned) {
		this.qrCodeScanned = qrCodeScanned;
	}
}
