package com.zalmevex.agilelabs.obtevio.retailerverification.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only the fields marked Expose are written when Gson skips unexposed fields; the Aadhaar, token,
 * consent and location fields below carry no Expose and would be left out then.
 */
public class PosVerifyRequest {
	@Expose
	@SerializedName("images")
	private List<String> images = null;


	@Expose
	@SerializedName("interactionId")
	private String interactionId;

	@Expose
	@SerializedName("oldInteractionId")
	private String oldInteractionId;

	/**
	 * The JSON key keeps the is prefix, while the bean accessors drop it.
	 */
	@Expose
	@SerializedName("isLocalAddressSameAsShopAddress")
	private boolean isLocalAddressSameAsShopAddress;

	@Expose
	@SerializedName("personalDetails")
	private PersonalDetails personalDetails;
	
	
		@Expose
	@SerializedName("address")
	private List<Address> address;
	


	
		@Expose
	@SerializedName("proof")
	private Proof proof;
	
	@Expose
	@SerializedName("formDetails")
	private FormDetails formDetails = null;
	
		/**
		 * Public boxed Boolean, so it can be null when never set, unlike the primitive flags that
		 * default to false.
		 */
		@Expose
	@SerializedName("isNewOnboardingRequired")
    public Boolean isNewOnboardingRequired;
	
	/**
	 * These carry no annotations, so under Gson they use field names as keys and are only written
	 * when unexposed fields are included.
	 */
	private String tnc;
	private String uidToken;
	private List<String> fixedFields;
	private String maskedAadhaarNumber;
	private boolean alreadyVerified;
	private String aadhaarName;
	private boolean faceMatched;
	private boolean consent;

	/**
	 * Boxed so that a missing location stays null instead of reading as 0.0.
	 */
	private Double currentLatitude;
	private Double currentLongitude;
	
	/**
	 * @return the currentLatitude
	 */
	public Double getCurrentLatitude() {
		return currentLatitude;
	}

	/**
	 * @param currentLatitude the currentLatitude to set
	 */
	public void setCurrentLatitude(Double currentLatitude) {
		this.currentLatitude = currentLatitude;
	}

	/**
	 * @return the currentLongitude
	 */
	public Double getCurrentLongitude() {
		return currentLongitude;
	}

	/**
	 * @param currentLongitude the currentLongitude to set
	 */
	public void setCurrentLongitude(Double currentLongitude) {
		this.currentLongitude = currentLongitude;
	}

	/**
	 * @return the aadhaarName
	 */
	public String getAadhaarName() {
		return aadhaarName;
	}

	/**
	 * @param aadhaarName the aadhaarName to set
	 */
	public void setAadhaarName(String aadhaarName) {
		this.aadhaarName = aadhaarName;
	}

	/**
	 * @return the uidToken
	 */
	public String getUidToken() {
		return uidToken;
	}

	/**
	 * @param uidToken the uidToken to set
	 */
	public void setUidToken(String uidToken) {
		this.uidToken = uidToken;
	}

	/**
	 * @return the fixedFields
	 */
	public List<String> getFixedFields() {
		return fixedFields;
	}

	/**
	 * @param fixedFields the fixedFields to set
	 */
	public void setFixedFields(List<String> fixedFields) {
		this.fixedFields = fixedFields;
	}

	/**
	 * @return the maskedAadhaarNumber
	 */
	public String getMaskedAadhaarNumber() {
		return maskedAadhaarNumber;
	}

	/**
	 * @param maskedAadhaarNumber the maskedAadhaarNumber to set
	 */
	public void setMaskedAadhaarNumber(String maskedAadhaarNumber) {
		this.maskedAadhaarNumber = maskedAadhaarNumber;
	}

	/**
	 * @return the alreadyVerified
	 */
	public boolean isAlreadyVerified() {
		return alreadyVerified;
	}

	/**
	 * @param alreadyVerified the alreadyVerified to set
	 */
	public void setAlreadyVerified(boolean alreadyVerified) {
		this.alreadyVerified = alreadyVerified;
	}


	/**
	 * @return the tnc
	 */
	public String getTnc() {
		return tnc;
	}

	/**
	 * @param tnc the tnc to set
	 */
	public void setTnc(String tnc) {
		this.tnc = tnc;
	}

	/**
	 * @return the images
	 */
	public List<String> getImages() {
		return images;
	}

	/**
	 * @param images the images to set
	 */
	public void setImages(List<String> images) {
		this.images = images;
	}

	

	/**
	 * @return the isLocalAddressSameAsShopAddress
	 */
	public boolean isLocalAddressSameAsShopAddress() {
		return isLocalAddressSameAsShopAddress;
	}

	/**
	 * @param isLocalAddressSameAsShopAddress
	 *            the isLocalAddressSameAsShopAddress to set
	 */
	public void setLocalAddressSameAsShopAddress(boolean isLocalAddressSameAsShopAddress) {
		this.isLocalAddressSameAsShopAddress = isLocalAddressSameAsShopAddress;
	}

	/**
	 * @return the personalDetails
	 */
	public PersonalDetails getPersonalDetails() {
		return personalDetails;
	}

	/**
	 * @param personalDetails
	 *            the personalDetails to set
	 */
	public void setPersonalDetails(PersonalDetails personalDetails) {
		this.personalDetails = personalDetails;
	}

	

	/**
	 * @return the interactionId
	 */
	public String getInteractionId() {
		return interactionId;
	}

	/**
	 * @param interactionId
	 *            the interactionId to set
	 */
	public void setInteractionId(String interactionId) {
		this.interactionId = interactionId;
	}

	
	/**
	 * @return the address
	 */
	public List<Address> getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(List<Address> address) {
		this.address = address;
	}

	/**
	 * @return the oldInteractionId
	 */
	public String getOldInteractionId() {
		return oldInteractionId;
	}

	/**
	 * @param oldInteractionId the oldInteractionId to set
	 */
	public void setOldInteractionId(String oldInteractionId) {
		this.oldInteractionId = oldInteractionId;
	}



	/**
	 * @return the proof
	 */
	public Proof getProof() {
		return proof;
	}

	/**
	 * @param proof the proof to set
	 */
	public void setProof(Proof proof) {
		this.proof = proof;
	}
	
	/**
	 * @return the formDetails
	 */
	public FormDetails getFormDetails() {
		return formDetails;
	}

	/**
	 * @param formDetails the formDetails to set
	 */
	public void setFormDetails(FormDetails formDetails) {
		this.formDetails = formDetails;
	}

	/**
	 * @return the isNewOnboardingRequired
	  */
	 public Boolean isNewOnboardingReq() {
	  return isNewOnboardingRequired;
	 }

	 /**
	 * @param isNewOnboardingRequired the isNewOnboardingRequired to set
	 */
	public void setNewOnboardingReq(Boolean isNewOnboardingRequired) {
		this.isNewOnboardingRequired = isNewOnboardingRequired;
	}

	


	/**
	 * @return the faceMatched
	 */
	public boolean isFaceMatched() {
		return faceMatched;
	}

	/**
	 * @param faceMatched the faceMatched to set
	 */
	public void setFaceMatched(boolean faceMatched) {
		this.faceMatched = faceMatched;
	}

	/**
	 * @return the consent
	 */
	public boolean isConsent() {
		return consent;
	}

	/**
	 * @param consent the consent to set
	 */
	public void setConsent(boolean consent) {
		this.consent = consent;
	}

}
