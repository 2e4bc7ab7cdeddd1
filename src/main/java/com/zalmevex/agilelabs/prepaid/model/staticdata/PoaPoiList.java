package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound document entry used for both POI and POA lists, and a ClickToSelectEditText choice
 * labelled by its name.
 */
public class PoaPoiList implements ClickToSelectEditText.Listable {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("issueAuthority")
	@Expose
	private String issueAuthority;
	/**
	 * The length bounds read 0 when missing from the JSON, and nothing here checks that minLength
	 * is at most maxLength.
	 */
	@SerializedName("maxLength")
	@Expose
	private int maxLength ;
	@SerializedName("minLength")
	@Expose
	private int minLength ;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * ocrScannable and scannable are separate flags, each read on its own; both default to false.
	 */
	@SerializedName("ocrScannable")
	@Expose
	private boolean ocrScannable;
	/**
	 * Marks the entry as POI; the same class also fills the POA list, so this flag is what tells
	 * them apart per entry.
	 */
	@SerializedName("poi")
	@Expose
	private boolean poi;
	@SerializedName("scannable")
	@Expose
	private boolean scannable;

	/**
	 * 
	 * @return The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @return The issueAuthority
	 */
	public String getIssueAuthority() {
		return issueAuthority;
	}

	/**
	 * 
	 * @return The maxLength
	 */
	public int getMaxLength() {
		return maxLength;
	}

	/**
	 * 
	 * @return The minLength
	 */
	public int getMinLength() {
		return minLength;
	}

	/**
	 * 
	 * @return The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @return The ocrScannable
	 */
	public boolean isOcrScannable() {
		return ocrScannable;
	}

	/**
	 * 
	 * @return The poi
	 */
	public boolean isPoi() {
		return poi;
	}

	/**
	 * 
	 * @return The scannable
	 */
	public boolean isScannable() {
		return scannable;
	}

	/**
	 * 
	 * @param id
	 *            The id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @param issueAuthority
	 *            The issueAuthority
	 */
	public void setIssueAuthority(String issueAuthority) {
		this.issueAuthority = issueAuthority;
	}

	/**
	 * 
	 * @param maxLength
	 *            The maxLength
	 */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * 
	 * @param minLength
	 *            The minLength
	 */
	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	/**
	 * 
	 * @param name
	 *            The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @param ocrScannable
	 *            The ocrScannable
	 */
	public void setOcrScannable(boolean ocrScannable) {
		this.ocrScannable = ocrScannable;
	}

	/**
	 * 
	 * @param poi
	 *            The poi
	 */
	public void setPoi(boolean poi) {
		this.poi = poi;
	}

	/**
	 * 
	 * @param scannable
	 *            The scannable
	 */
	public void setScannable(boolean scannable) {
		this.scannable = scannable;
	}
	
	/**
	 * The picker label is the document name.
	 */
	@Override
	public String getLabel() {
		return name;
	}

}
