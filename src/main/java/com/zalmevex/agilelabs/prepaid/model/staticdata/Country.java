package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-bound country entry, also a ClickToSelectEditText choice labelled by its country name.
 */
public class Country  implements ClickToSelectEditText.Listable {

	@SerializedName("countryCode")
	@Expose
	private String countryCode;
	@SerializedName("id")
	@Expose
	private long id;
	/**
	 * The boolean flags read false when their JSON keys are absent.
	 */
	@SerializedName("isFN")
	@Expose
	private boolean isFN;
	@SerializedName("isFNT")
	@Expose
	private boolean isFNT;
	@SerializedName("isLocal")
	@Expose
	private boolean isLocal;
	@SerializedName("isOutstation")
	@Expose
	private boolean isOutstation;
	@SerializedName("isVisaRequired")
	@Expose
	private boolean isVisaRequired;
	/**
	 * The Java name differs from the JSON key "nationalityList"; keep the annotation when renaming
	 * either side.
	 */
	@SerializedName("nationalityList")
	@Expose
	private List<String> nationality = null ;
	@SerializedName("customerType")
	@Expose
	private List<String> customerType  = null ;
	/**
	 * With no no-arg constructor, Gson may build this object without running initializers, so this
	 * false default is the same as Java's own default and nothing else depends on it.
	 */
	@SerializedName("isRtvOtpRequired")
	@Expose
	private boolean isRtvOtpRequired = false ;
	
	@SerializedName("countryName")
	@Expose
	private String countryName;

	/**
	 * 
	 * @return The countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * 
	 * @return The countryName
	 */
	public String getCountryName() {
		return countryName;
	}

	/**
	 * 
	 * @return The customerType
	 */
	public List<String> getCustomerType() {
		return customerType;
	}

	/**
	 * 
	 * @return The id
	 */
	public long getId() {
		return id;
	}

	/**
	 * 
	 * @return The nationality
	 */
	public List<String> getNationality() {
		return nationality;
	}

	/**
	 * 
	 * @return The isFN
	 */
	public boolean isIsFN() {
		return isFN;
	}

	/**
	 * 
	 * @return The isFNT
	 */
	public boolean isIsFNT() {
		return isFNT;
	}

	/**
	 * 
	 * @return The isLocal
	 */
	public boolean isIsLocal() {
		return isLocal;
	}

	/**
	 * 
	 * @return The isOutstation
	 */
	public boolean isIsOutstation() {
		return isOutstation;
	}

	/**
	 * 
	 * @return The isVisaRequired
	 */
	public boolean isIsVisaRequired() {
		return isVisaRequired;
	}
	
	/**
	 * 
	 * @return The isRtvOtpRequired
	 */
	public boolean isRtvOtpRequired() {
		return isRtvOtpRequired;
	}

	/**
	 * 
	 * @param countryCode
	 *            The countryCode
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * 
	 * @param countryName
	 *            The countryName
	 */
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/**
	 * 
	 * @param customerType
	 *            The customerType
	 */
	public void setCustomerType(List<String> customerType) {
		this.customerType = customerType;
	}

	/**
	 * 
	 * @param id
	 *            The id
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * 
	 * @param isFN
	 *            The isFN
	 */
	public void setIsFN(boolean isFN) {
		this.isFN = isFN;
	}

	/**
	 * 
	 * @param isFNT
	 *            The isFNT
	 */
	public void setIsFNT(boolean isFNT) {
		this.isFNT = isFNT;
	}

	/**
	 * 
	 * @param isLocal
	 *            The isLocal
	 */
	public void setIsLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	/**
	 * 
	 * @param isOutstation
	 *            The isOutstation
	 */
	public void setIsOutstation(boolean isOutstation) {
		this.isOutstation = isOutstation;
	}

	/**
	 * 
	 * @param isVisaRequired
	 *            The isVisaRequired
	 */
	public void setIsVisaRequired(boolean isVisaRequired) {
		this.isVisaRequired = isVisaRequired;
	}

	public void setNationality(List<String> nationality) {
		this.nationality = nationality;
	}
	
	
	/**
	 * @param isRtvOtpRequired the isRtvOtpRequired to set
	 */
	public void setRtvOtpRequired(boolean isRtvOtpRequired) {
		this.isRtvOtpRequired = isRtvOtpRequired;
	}

	/**
	 * This is the only constructor, so the class has no implicit no-arg one; Gson then builds
	 * instances without calling it, and countryName comes only from the JSON.
	 */
	public Country(String countryName) {
		this.countryName = countryName;
	}
	
	/**
	 * The picker label is the country name, null when neither the JSON nor the constructor gave
	 * one.
	 */
	@Override
	public String getLabel() {
		return countryName;
	}

}
